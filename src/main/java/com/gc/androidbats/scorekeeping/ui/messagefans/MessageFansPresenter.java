package com.gc.androidbats.scorekeeping.ui.messagefans;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;

/**
 * Sends a scorer's note to the fans following the game: the text goes into the scoring stream as
 * a MESSAGE event.
 */
public class MessageFansPresenter extends BasePresenter<MessageFansView> {
    private final ScorekeepingView eventSink;

    public MessageFansPresenter(ScorekeepingView eventSink) {
        this.eventSink = eventSink;
    }

    public void onMessageChanged(CharSequence text) {
        if (isViewAttached()) {
            getView().setSendEnabled(text != null && text.toString().trim().length() > 0);
        }
    }

    /**
     * Blank messages are not sent.
     */
    public void sendMessage(String content, String sender) {
        if (content == null || content.trim().isEmpty()) {
            return;
        }
        eventSink.addEvent(new BaseballEvent.Message(content.trim(), sender));
        if (isViewAttached()) {
            getView().showMessageSent();
        }
    }
}
