/*
 * Marker view for one base runner. It inflates its layout, binds a name label and a background
 * frame, and exposes the offsets RunnerAnimations uses to position it. Backgrounds change either
 * instantly through setStatus or with a crossfade through animateBackground. It also stores a base
 * chosen by its callers.
 */
package com.gc.androidbats.gamestream.ui.live.baserunner;

import android.content.Context;
import android.graphics.Point;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.BaseStatus;
import com.gc.sabertooth.baseball.models.enums.Base;

import app.util.animation.ViewAnimations;

import rx.Completable;

public class BaseRunnerView extends RelativeLayout {

    /**
     * These fields are assigned by ButterKnife in init. They are null before binding and after
     * unbinding.
     */
    TextView runnerName;

    FrameLayout runnerBackground;

    /**
     * This is only stored and returned here and is not used for positioning.
     */
    private Base base;

    public BaseRunnerView(final Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.partial_gamestream_base_runner, this);
        ButterKnife.bind(this);
    }

    /**
     * For a left-handed batter, x = width + margin. For a right-handed batter, x = -margin. y is
     * the vertical center. With width 80 and margin 10, the offsets are (90, h/2) and (-10, h/2).
     * Subtracting these in placeRunner puts the view left or right of home with a gap of the
     * margin.
     */
    public Point getBatterOffset(final boolean isLeft) {
        final int x = isLeft ?
                getWidth() + getResources().getDimensionPixelSize(R.dimen.game_stream_batter_label_horizontal_margin) :
                0 - getResources().getDimensionPixelSize(R.dimen.game_stream_batter_label_horizontal_margin);
        final int y = getHeight() / 2;
        return new Point(x, y);
    }

    public Completable animateBackground(final int drawableResource, final int duration) {
        return ViewAnimations.crossfadeBackground(runnerBackground, drawableResource, duration);
    }

    public Base getBase() {
        return base;
    }

    /**
     * Despite the name, this is the view's center measured from its top-left corner. For example,
     * 80x40 gives (40,20).
     */
    public Point getTopLeftOffset() {
        final int width = getWidth() / 2;
        final int height = getHeight() / 2;
        return new Point(width, height);
    }

    public void setBase(final Base base) {
        this.base = base;
    }

    /**
     * NONE and any status not listed get the normal background. The change is immediate and not
     * animated, and a null status makes the switch throw NullPointerException.
     */
    public void setStatus(final BaseStatus status) {
        FrameLayout view = runnerBackground;
        int resource;
        switch (status) {
            case SAFE:
                resource = R.drawable.gamestream_base_runner_safe;
                break;
            case BATTING:
                resource = R.drawable.gamestream_base_runner_batting;
                break;
            case OUT:
                resource = R.drawable.gamestream_base_runner_out;
                break;
            default:
                resource = R.drawable.gamestream_base_runner_normal;
        }
        view.setBackground(getResources().getDrawable(resource));
    }

    public void setText(final String text) {
        runnerName.setText(text);
    }
}
