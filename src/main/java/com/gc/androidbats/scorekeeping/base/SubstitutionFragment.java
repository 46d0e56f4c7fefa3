/*
 * Base fragment for substitution screens: it builds intents for SubstitutionActivity and can
 * receive the launched scorekeeping component through its host. Each intent carries the team id
 * and an action naming the change, plus one extra for the base, position, batter index or player.
 * The host is captured in onAttach only if it is a LaunchCallbackHolder and released in onDetach,
 * so subscribeToManager does nothing while detached.
 */
package com.gc.androidbats.scorekeeping.base;

import android.content.Context;
import android.content.Intent;

import com.gc.androidbats.core.ui.BaseFragment;
import com.gc.androidbats.scorekeeping.LaunchCallbackHolder;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.ui.substitution.SubstitutionActivity;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;

import kotlin.Unit;

import rx.functions.Action1;

public class SubstitutionFragment extends BaseFragment {

    /**
     * Host as launch-callback holder; null before attach, after detach, or when the host doesn't
     * implement the interface.
     */
    protected LaunchCallbackHolder scorekeepingListener;

    private Intent createTeamIntent(String teamId) {
        return new Intent(getContext(), SubstitutionActivity.class)
                .putExtra("EXTRA_TEAM_ID", teamId);
    }

    /**
     * Registers through the host; the callback checks the host again because it can run after
     * onDetach, and null components never reach the caller's callback.
     */
    protected void subscribeToManager(Action1<ScorekeepingComponent> callback) {

        if(scorekeepingListener != null) {
            scorekeepingListener.setLaunchCallback((component, reason) -> {
                if(scorekeepingListener != null) {

                    if(component != null) {
                        callback.call(component);

                    }
                }

                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The Base enum goes in as a Serializable extra under EXTRA_BASE.
     */
    public Intent createPlaceRunnerIntent(String teamId, Base base) {
        return createTeamIntent(teamId)
                .setAction("ACTION_PLACE_RUNNER")
                .putExtra("EXTRA_BASE", base);
    }

    /** A runner substitution at a base goes through the place-runner action. */
    public Intent createRunnerSubIntent(String teamId, Base base) {
        return createPlaceRunnerIntent(teamId, base);
    }

    public Intent createFielderSubIntent(String teamId, Position position) {
        return createTeamIntent(teamId)
                .setAction("ACTION_SUB_FIELDER")
                .putExtra("EXTRA_POSITION", position);
    }

    public Intent createBatterSubIntent(String teamId, int index) {
        return createTeamIntent(teamId)
                .setAction("ACTION_SUB_BATTER")
                .putExtra("EXTRA_BATTER_INDEX", index);
    }

    /**
     * Courtesy and pinch runners share the EXTRA_PLAYER_ID key; only the action tells them apart.
     */
    public Intent createCourtesyRunnerIntent(String teamId, String playerId) {
        return createTeamIntent(teamId)
                .setAction("ACTION_COURTESY_RUNNER")
                .putExtra("EXTRA_PLAYER_ID", playerId);
    }

    public Intent createPinchRunnerIntent(String teamId, String runnerId) {
        return createTeamIntent(teamId)
                .setAction("ACTION_PINCH_RUNNER")
                .putExtra("EXTRA_PLAYER_ID", runnerId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reset first so that attaching to a host that isn't a holder leaves no stale reference.
        scorekeepingListener = null;
        if(context instanceof LaunchCallbackHolder) {
            scorekeepingListener = (LaunchCallbackHolder) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        scorekeepingListener = null;
    }
}
