/*
 * A prompt bar that shows a message with an optional cancel button and reports the outcome through
 * an Observable. promptUser shows the prompt only when subscribed and keeps that subscriber.
 * onCancel sends the subscriber true, then dismiss hides the bar and completes it; dismiss alone
 * completes it without a value. showing follows the state that promptUser and dismiss set.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class ScoringPromptView extends RelativeLayout {
    public Button cancelPrompt;
    public TextView prompt;
    /**
     * Only the latest subscription is kept, because a new subscription overwrites this field.
     */
    private Subscriber<? super Boolean> pendingSubscriber;
    private boolean showing;

    public ScoringPromptView(final Context context) {
        super(context);
        initViews();
    }

    public ScoringPromptView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ScoringPromptView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ScoringPromptView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Every constructor ends here; bind must follow inflate so prompt and cancelPrompt exist when
     * ButterKnife fills them.
     */
    private void initViews() {
        showing = false;
        inflate(getContext(), R.layout.partial_scoring_prompt, this);
        ButterKnife.bind(this);
    }

    public void dismiss() {
        showing = false;
        setVisibility(GONE);
        // Read into a local and cleared after completing, so a later dismiss or onCancel signals
        // nobody.
        final Observer pending = pendingSubscriber;
        if (pending != null) pending.onCompleted();
        pendingSubscriber = null;
    }

    /**
     * Unlike promptUser, this changes only the text and the cancel button; the bar's visibility
     * and showing stay as they are.
     */
    public void setPromptText(final Spannable promptText, final boolean cancellable) {
        prompt.setText(promptText);
        cancelPrompt.setVisibility(cancellable ? VISIBLE : GONE);
    }

    public void setPromptText(final String promptText, final boolean cancellable) {
        prompt.setText(promptText);
        cancelPrompt.setVisibility(cancellable ? VISIBLE : GONE);
    }

    public Observable<Boolean> promptUser(final Spannable promptText, final boolean cancellable) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override public void call(final Subscriber<? super Boolean> subscriber) {
                cancelPrompt.setVisibility(cancellable ? VISIBLE : GONE);
                pendingSubscriber = subscriber;
                prompt.setText(promptText);
                setVisibility(VISIBLE);
                showing = true;
            }
        });
    }

    public boolean isShowing() {
        return showing;
    }

    public void onCancel() {
        final Observer pending = pendingSubscriber;
        if (pending != null) pending.onNext(true);
        dismiss();
    }
}
