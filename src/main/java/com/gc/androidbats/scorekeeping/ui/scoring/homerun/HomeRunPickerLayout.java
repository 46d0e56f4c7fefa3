/*
 * Shows an overlay of three field areas and reports the one tapped as a HomeRunLocation through an
 * Rx Observable. observeLocation makes the overlay visible and returns an Observable whose
 * subscribe call stores its subscriber in a shared field. A tap, wired by the view binding to the
 * three click methods, hides the overlay and passes the location to that stored subscriber. Only
 * the latest subscriber is kept, and it is never completed.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.homerun;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.sabertooth.baseball.models.event.HomeRunLocation;

import rx.Observable;
import rx.Subscriber;

/**
 * Renders an overlay which allows selecting {@link com.gc.sabertooth.baseball.models.event.HomeRunLocation}
 */
public class HomeRunPickerLayout extends RelativeLayout {

    /**
     * Most recent subscriber of observeLocation; each new subscription overwrites it, and it stays
     * null until the first one.
     */
    private Subscriber<? super HomeRunLocation> subscriber;

    public HomeRunPickerLayout(final Context context) {
        super(context);
        initViews();
    }

    public HomeRunPickerLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomeRunPickerLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public HomeRunPickerLayout(final Context context,
                               final AttributeSet attrs,
                               final int defStyleAttr,
                               final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * The overlay is hidden before emitting, so a tap with no subscriber yet still closes it and
     * the location is dropped.
     */
    private void selectLocation(final HomeRunLocation location) {
        setVisibility(GONE);
        if (subscriber != null) {
            subscriber.onNext(location);
        }
    }

    private void initViews() {
        // Inflation must come before binding, since the click targets exist only once the layout
        // is attached to this view.
        inflate(getContext(), R.layout.partial_homerun_location, this);
        ButterKnife.bind(this);
    }

    public Observable<HomeRunLocation> observeLocation() {
        setVisibility(VISIBLE);
        return Observable.create(new Observable.OnSubscribe<HomeRunLocation>() {
            @Override
            public void call(final Subscriber<? super HomeRunLocation> subscriber) {
                HomeRunPickerLayout.this.subscriber = subscriber;
            }
        });
    }

    public void onCenterFieldClicked(final ImageView clickedView) {
        selectLocation(HomeRunLocation.CENTER_FIELD);
    }

    public void onLeftFieldClicked(final ImageView clickedView) {
        selectLocation(HomeRunLocation.LEFT_FIELD);
    }

    public void onRightFieldClicked(final ImageView clickedView) {
        selectLocation(HomeRunLocation.RIGHT_FIELD);
    }
}
