/*
 * Call-out bubble with a down-arrow layout holding one text label. Its hold animation shows it and
 * then hides it. Placement is done from outside by RunnerAnimations.
 */
package com.gc.androidbats.gamestream.ui.live.baserunner;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;

import app.util.animation.ViewAnimations;

import rx.Completable;

public class CallOutView extends LinearLayout {

    /**
     * This is assigned by ButterKnife in init and cleared when the binding is unbound.
     */
    TextView callOutText;

    public CallOutView(final Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.partial_gamestream_callout_down_arrow, this);
        ButterKnife.bind(this);
    }

    /**
     * The hold time comes from an integer resource and is passed to ViewAnimations.showThenHide
     * for this view.
     */
    public Completable createHoldAnimation() {
        return ViewAnimations.showThenHide(this,
                getResources().getInteger(R.integer.game_stream_call_out_hold_duration));
    }

    public void setText(final String text) {
        callOutText.setText(text);
    }
}
