/*
 * Base fragment for team home tabs: it binds a subclass presenter from the host activity's
 * component, drives a swipe-to-refresh indicator and launches the game stream screen for a result.
 * A swipe calls the subclass's Refreshable and starts a five-second timer that hides the spinner
 * whether or not a result arrives; the presenter can also hide it through setRefreshing. A
 * one-shot flag, cleared on every resume, lets only the first stream start request through.
 * Returning from that screen triggers a refresh.
 */
package com.gc.androidbats.teammanagement.ui.teamhome;

import android.content.Intent;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseFragment;
import com.gc.androidbats.gamestream.GameStreamActivity;

import app.holder.GameWithTeams;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class TeamHomeFragment extends BaseFragment implements TeamHomeView {

    /**
     * Set when a stream launch is taken and cleared in onResume, so several start requests between
     * two resumes open only one stream screen.
     */
    private boolean streamStarted;
    private SwipeRefreshLayout swipeRefresh;
    private Subscription refreshSubscription;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindPresenter(((TeamHomeActivity) getActivity()).getTeamHomeComponent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11 is the request code used when starting the game stream
        if (requestCode == 11) {
            getRefreshable().refresh();
        }
    }

    @Override
    public void onPause() {
        // A pending spinner timer is cancelled while paused, so no timer callback reaches the
        // layout until the next swipe starts another.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag on each resume re-enables stream launches, for example after coming
        // back from the stream screen that was started for a result.
        streamStarted = false;
    }

    protected void setupSwipeRefresh(final SwipeRefreshLayout swipeRefresh, final Refreshable refreshable) {
        this.swipeRefresh = swipeRefresh;
        // The spinner is shown as soon as the layout is set up and stays until
        // setRefreshing(false) is called or a swipe's timer hides it.
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(() -> {
            refreshable.refresh();
            // The timer emits once after five seconds on the main thread and hides the spinner,
            // even when refresh never reports back, as happens for a synced team whose refresh
            // reports neither success nor error.
            this.refreshSubscription = Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefresh.setRefreshing(false);
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        swipeRefresh.setRefreshing(false);
                    }
                });
        });
    }

    @Override
    public void startGameStream(final GameWithTeams game, final boolean opened) {
        if (takeStreamStartFlag()) {
            final Intent gameActivity = GameStreamActivity.createGameIntent(getActivity(), game, opened);
            startActivityForResult(gameActivity, 11);
        }
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        // Copied to a local and null-checked because the presenter may call this before
        // setupSwipeRefresh has stored a layout.
        final SwipeRefreshLayout refresher = this.swipeRefresh;
        if (refresher != null) {
            refresher.setRefreshing(refreshing);
        }
    }

    @Override
    public void showNoNetworkError() {
        TeamHomeHelper.showNoNetworkToast(getContext());
    }

    protected abstract Refreshable getRefreshable();

    protected abstract void bindPresenter(com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent component);

    /**
     * Test-and-set: the first call after a resume returns true, and every later call returns false
     * until onResume clears the flag. For example, two quick taps give true and then false, so
     * only one intent is started.
     */
    public boolean takeStreamStartFlag() {
        final boolean alreadyStarted = streamStarted;
        streamStarted = true;
        return !alreadyStarted;
    }
}
