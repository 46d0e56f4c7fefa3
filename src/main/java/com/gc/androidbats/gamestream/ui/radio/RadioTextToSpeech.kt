/*
 * Wraps an Android TextToSpeech engine for reading announcements aloud. Factory.create builds the
 * engine asynchronously and yields the wrapper only after initialization reports success, at which
 * point the init block sets the language, rate, pitch and voice. speak queues a leading silence,
 * the text and a trailing silence, then returns a Completable driven by the shared progress stream
 * that ProgressListener feeds from the engine's utterance callbacks. shutdown releases the engine.
 */
package com.gc.androidbats.gamestream.ui.radio

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import rx.Completable
import rx.Observable
import rx.Single
import rx.SingleEmitter
import rx.Subscriber
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import java.util.Locale

class RadioTextToSpeech private constructor(val tts: TextToSpeech) {

  companion object Factory {
    fun create(context: Context): Single<RadioTextToSpeech> {
      val v = TtsInitAction(context)
      // Nothing is built until subscription; each subscriber gets its own engine.
      return Single.fromEmitter(v)
    }

    private class TtsInitAction(private val context: Context) : Action1<SingleEmitter<RadioTextToSpeech>> {
      override fun call(subscriber: SingleEmitter<RadioTextToSpeech>) {
        // The listener needs the engine, which only exists once the constructor returns, so it
        // reads it later through this one-slot array.
        var holder = arrayOfNulls<TextToSpeech?>(1)
        holder[0] = TextToSpeech(context, InitListener(subscriber, holder), "com.google.android.tts")
      }
      private class InitListener(private val subscriber: SingleEmitter<RadioTextToSpeech>,
                                 private val holder: Array<TextToSpeech?>) : TextToSpeech.OnInitListener {
        override fun onInit(status: Int) {
          if (status == TextToSpeech.SUCCESS) {
            try {
              subscriber.onSuccess(RadioTextToSpeech(holder[0]!!))
            } catch (e: Exception) {
              subscriber.onError(e)
            }
          } else {
            // Any non-success status is reported as an Error whose message is the numeric status.
            subscriber.onError(Error(status.toString()))
          }
        }
      }
    }
  }

  // Preferred voice, selected when the engine offers it
  private val voiceName = "en-us-x-sfg#female_3-local"

  private val subscriptions = CompositeSubscription()

  /**
   * Creates a single shared stream on first use. Subscribing installs a ProgressListener on the
   * wrapped engine, and share lets concurrent subscribers reuse that one listener.
   */
  val TextToSpeech.progress: Observable<PlaybackState> by lazy {
    Observable.create<PlaybackState> { emitter ->
      tts.setOnUtteranceProgressListener(ProgressListener(emitter))
    }.share()
  }

  init {
    tts.setLanguage(Locale.US)

    tts.setVoice(tts.getDefaultVoice())
    tts.setSpeechRate(1.0f)
    tts.setPitch(1.0f)

    // getVoices may return null, in which case the safe calls skip the scan and the default voice
    // stays.
    tts.getVoices()?.toTypedArray()?.forEach(fun(value) {
      if (value.name == voiceName) {
        tts.setVoice(value)
        return
      }
    })


  }
  fun speak(text: String, waitInSeconds: Double, paddingInSeconds: Double): Completable {
    timber.log.Timber.i("RadioTextToSpeech will speak: $text")
    // All three steps use QUEUE_ADD, so they play in order after anything already queued. toLong
    // truncates, so 1.5 becomes 1.
    tts.playSilentUtterance(waitInSeconds.toLong(), TextToSpeech.QUEUE_ADD, null)
    SpeechFilterKt.speakWithFilter(tts, text, TextToSpeech.QUEUE_ADD, null, null)
    tts.playSilentUtterance(paddingInSeconds.toLong(), TextToSpeech.QUEUE_ADD, "")
    // Completes on the first DONE event after subscription. The stream itself never completes.
    return tts.progress.takeFirst { it == PlaybackState.DONE }.toCompletable()
  }

  fun shutdown() {
    tts.shutdown()
    subscriptions.unsubscribe()
  }

  /**
   * Forwards each engine callback as a PlaybackState and ignores the utterance id.
   */
  private class ProgressListener(private val emitter: Subscriber<in PlaybackState>) : UtteranceProgressListener() {
    override fun onDone(utteranceId: String?) {
      emitter.onNext(PlaybackState.DONE)
    }

    override fun onError(utteranceId: String?) {
      emitter.onNext(PlaybackState.ERROR)
    }

    override fun onStart(utteranceId: String?) {
      emitter.onNext(PlaybackState.START)
    }
  }
}
