package com.gc.androidbats.gamestream.ui.radio;

import android.content.Context;

import kotlin.jvm.internal.Ref.DoubleRef;

import rx.Completable;
import rx.Single;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class RadioAnnouncer {

  private final Context context;
  private RadioTextToSpeech textToSpeech;

  public RadioAnnouncer(Context context) {
    this.context = context;
  }

  /**
   * Gets a speech engine, then speaks the text with the given pauses before and after it. Nothing
   * is spoken until the returned Completable is subscribed.
   */
  public final Completable speak(String text, double preDelay, double postDelay) {
    return getTextToSpeech()
            .flatMapCompletable(new TimedSpeakCall<RadioTextToSpeech, Completable>(text, preDelay, postDelay));
  }

  /**
   * Speaks every deferred line first, then every summary line. Each line asks for the speech
   * engine as it starts, so all lines share the one engine.
   */
  public final Completable speakAnnouncements(List<String> deferredAnnouncements,
      List<String> summaryAnnouncements) {
    Completable completable;

    // If both lists are empty, the method returns an already completed Completable and never asks
    // for a speech engine.
    if (deferredAnnouncements.isEmpty()
        && summaryAnnouncements.isEmpty()) {
      completable = Completable.complete();
    } else {

      List<Completable> deferredCompletableList = new ArrayList<>(deferredAnnouncements.size());
      for (String text : deferredAnnouncements) {
        deferredCompletableList.add(getTextToSpeech()
                        .flatMapCompletable(new DeferredSpeakCall<>(text, this, 500D))
        );
      }

      List<Completable> summaryCompletableList = new ArrayList<>(summaryAnnouncements.size());
      for (String text : summaryAnnouncements) {
        // Each summary line gets its own holder, so one line's pause does not change another's.
        final DoubleRef delay = new DoubleRef();
        // the last summary line gets a longer pause when nothing was deferred before it
        if (deferredAnnouncements.isEmpty()
            && Objects.equals(text, summaryAnnouncements.get(summaryAnnouncements.size() - 1))) {
          delay.element = 3000;
        } else {
          delay.element = 500;
        }
        summaryCompletableList.add(getTextToSpeech()
                        .flatMapCompletable(new SummarySpeakCall<>(text, delay))
        );
      }

      // Each list is chained with concat, so its lines play one after another in list order.
      completable = Completable
              .concat(deferredCompletableList)
              .concatWith(
                Completable.concat(summaryCompletableList)
        );
    }
    return completable;
  }

  /**
   * On subscription, asks the factory for an engine only if none is stored yet, and stores it.
   * shutdown only reaches the engine stored last.
   */
  public final Single<RadioTextToSpeech> getTextToSpeech() {
    return Single.defer(new Callable<Single<RadioTextToSpeech>>() {
      @Override public Single<RadioTextToSpeech> call() {
        // One engine serves every line, so queued lines are spoken in turn rather than over each other
        if (textToSpeech != null) {
          return Single.just(textToSpeech);
        }
        return RadioTextToSpeech.Factory.create(context)
            .doOnSuccess(new Action1<RadioTextToSpeech>() {
              @Override public void call(RadioTextToSpeech radioTextToSpeech) {
                textToSpeech = radioTextToSpeech;
              }

            });
      }
    });
  }

  /**
   * Does nothing if no engine has been obtained yet.
   */
  public final void shutdown() {
    if (textToSpeech != null) {
      textToSpeech.shutdown();
    }
  }

}
