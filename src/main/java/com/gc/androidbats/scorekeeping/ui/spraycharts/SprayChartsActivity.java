/*
 * Shows spray charts one player at a time from a list of player ids passed in the launching
 * intent. onCreate reads the team, ids, batting flag and selected player, and puts the selected
 * player at the front of the list when it is absent. stopUiHelper then swaps in a new
 * SprayChartsFragment for the current index. The toolbar arrows, wired through FlipperView and the
 * click listeners, call showNext and showPrevious, which move the index with wraparound and
 * rebuild the fragment. The fragment's state is held in presenterState through getState and
 * setState, and the Companion builds the launching intent and plays the slide transitions.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.resources.ResourceIds;
import app.util.ViewExtensionsKt;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SprayChartsActivity extends ScorekeepingBaseActivity implements SprayChartsFragment.SprayChartsHost, SprayChartsController {

    public static final Companion companion = new Companion(null);

    /**
     * Raw map from resource id to view, created on first use by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Held for the fragment through the SprayChartsHost getter and setter.
     */
    private SprayChartsFragment.State presenterState;
    private String teamId;
    /**
     * Starts empty so that the size checks in showNext and showPrevious never see null.
     */
    private List<String> playerIds = CollectionsKt.emptyList();
    /**
     * Zero-based position in playerIds of the player whose chart is shown.
     */
    private int selectedIndex;
    private boolean batting = true;

    public static final Intent createIntent(Context context, String teamId, String selectedPlayerId, List<String> playerIds, Boolean battingSide) {
        return companion.createIntent(context, teamId, selectedPlayerId, playerIds, battingSide);
    }

    public static final Unit overrideTransition(Activity activity, boolean isEnter) {
        return companion.overrideTransition(activity, isEnter);
    }

    @Override
    protected void onSessionLaunched(ScorekeepingComponent scorekeepingComponent, ScorekeepingActivity.LaunchReason launchReason) {
    }

    @Override
    public SprayChartsFragment.State getState() {
        return this.presenterState;
    }

    @Override
    public void setState(SprayChartsFragment.State state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        this.presenterState = state;
    }

    @Override
    public void onPlayerChanged(UIPlayer player) {
        Intrinsics.checkParameterIsNotNull(player, "player");
        // The title view is looked up through the cache, and its text comes from
        // lastOrFirstCommaNumber.
        TextView singlefragmentTitle = (TextView) findCachedView(ResourceIds.singlefragment_title);
        Intrinsics.checkExpressionValueIsNotNull(singlefragmentTitle, "singlefragment_title");
        singlefragmentTitle.setText(player.lastOrFirstCommaNumber());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scorekeeping_spraycharts);

        // All extras are read before stopUiHelper, which builds the fragment from teamId,
        // playerIds, selectedIndex and batting.
        teamId = getIntent().getStringExtra("teamId");
        playerIds = this.getIntent().getStringArrayListExtra("playerIds");
        if (playerIds == null) {
            playerIds = CollectionsKt.emptyList();
        }
        // Without a "batting" extra, the batting side is assumed.
        batting = getIntent().getBooleanExtra("batting", true);
        String selectedPlayerId = getIntent().getStringExtra("selectedPlayerId");
        int index = 0;
        if (selectedPlayerId != null) {
            // Linear search that leaves ix at the match position or at -1: ids [a, b, c] with b
            // selected give 1.
            Iterator itr = playerIds.iterator();
            int  ix = 0;
            while (true) {
                if (!itr.hasNext()) {
                    ix = -1;
                    break;
                }
                if (Intrinsics.areEqual((Object) (String) itr.next(), (Object) selectedPlayerId)) {
                    break;
                }
                ++ix;
            }
            if (ix == -1) {
                // A selected id that is not in the list is prepended, so it sits at index 0 and
                // index keeps its default: [a, b, c] with d selected becomes [d, a, b, c].
                List playersWithSelected = CollectionsKt.plus(CollectionsKt.listOf(selectedPlayerId), playerIds);
                playerIds = playersWithSelected;
                // Default already set.
            } else {
                index = ix;

            }
        }
        selectedIndex = index;
        stopUiHelper();
        ImageButton backButton = (ImageButton) findCachedView(ResourceIds.singlefragment_back_button);
        // The back button shows a close icon; its click finishes the activity and plays the
        // slide-out transition.
        backButton.setImageDrawable(getDrawable(R.drawable.ic_close_white_24dp));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
                companion.overrideTransition(SprayChartsActivity.this, false);
            }
        });
        Toolbar singlefragmentToolbar = (Toolbar) findCachedView(ResourceIds.singlefragment_toolbar);
        Intrinsics.checkExpressionValueIsNotNull(singlefragmentToolbar, "singlefragment_toolbar");
        FlipperView flipperView = new FlipperView(singlefragmentToolbar, this);
        // The arrows appear only when there are at least two players to move between.
        flipperView.setFlippersVisible(playerIds.size() > 1);
    }

    private final void stopUiHelper() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // getOrNull yields null when the list is empty or the index is out of range, so the
        // fragment may receive a null player id.
        ft.replace(R.id.fragment, SprayChartsFragment.Companion.newInstance(teamId, CollectionsKt.getOrNull(playerIds, selectedIndex), batting));
        ft.commit();
    }

    @Override
    public void showNext() {
        Number len = playerIds.size();
        // An empty list leaves the index untouched, which also avoids a modulo by zero.
        if (!(len.intValue() > 0)) {
            len = null;
        }
        if (len != null) {
            int value = len.intValue();
            // Wraps past the end: with 3 players, index 2 moves to 0.
            selectedIndex = (selectedIndex + 1) % value;
            stopUiHelper();
        }
    }

    @Override
    public void showPrevious() {
        Number len = playerIds.size();
        if (!(len.intValue() > 0)) {
            len = null;
        }
        if (len != null) {
            int value = len.intValue();
            // Adding the size keeps the operand non-negative before the modulo: with 3 players,
            // index 0 moves to (0 + 3 - 1) % 3 = 2.
            selectedIndex = (selectedIndex + value - 1) % value;
            stopUiHelper();
        }
    }

    public View findCachedView(int resourceId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View result = (View) this.viewCache.get(resourceId);
        // A view that findViewById does not find is stored as null and is therefore looked up
        // again on the next call.
        if (result == null) {
            View view = findViewById(resourceId);
            this.viewCache.put(resourceId, view);
            result = view;
        }
        return result;
    }

    /**
     * Binds the toolbar's flipper container and its left and right arrows; the left arrow calls
     * showPrevious and the right arrow calls showNext on the controller.
     */
    public static final class FlipperView {
        private final LinearLayout flippers;

        public FlipperView(View root, SprayChartsController controller) {
            Intrinsics.checkParameterIsNotNull(root, "root");
            Intrinsics.checkParameterIsNotNull(controller, "controller");
            View flippersView = root.findViewById(ResourceIds.singlefragment_flippers);

            this.flippers = (LinearLayout) flippersView;
            ImageView leftFlipper = (ImageView) root.findViewById(ResourceIds.singlefragment_flipper_left);
            leftFlipper.setOnClickListener(new PreviousClickListener(controller));

            ImageView rightFlipper = (ImageView) root.findViewById(ResourceIds.singlefragment_flipper_right);
            rightFlipper.setOnClickListener(new NextClickListener(controller));

        }

        public final void setFlippersVisible(boolean isVisible) {
            LinearLayout flippers = this.flippers;
            Intrinsics.checkExpressionValueIsNotNull(flippers, "flippers");
            ViewExtensionsKt.setVisibleOrGone(flippers, isVisible);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, String teamId, String selectedPlayerId, List<String> playerIds, Boolean battingSide) {
            // The ids are copied into an ArrayList because putStringArrayListExtra takes that
            // type; a null list stays null.
            Intent intent = (new Intent(context, SprayChartsActivity.class)).putExtra("teamId", teamId).putExtra("selectedPlayerId", selectedPlayerId).putStringArrayListExtra("playerIds", playerIds != null ? new ArrayList<>(playerIds) : null).putExtra("batting", battingSide);
            if (intent != null) {
                Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(context, SprayCha\u2026Extra(BATTING, batting)!!");
                return intent;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        /**
         * Enter slides in from the bottom and exit slides out to the bottom. Returns null without
         * acting when activity is null, and Unit otherwise.
         */
        public final Unit overrideTransition(Activity activity, boolean isEnter) {
            Unit result = null;
            if (isEnter) {
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
                    result = Unit.INSTANCE;
                }

                return result;
            } else if (!isEnter) {
                if (activity != null) {
                    activity.overridePendingTransition(0, R.anim.slide_out_bottom);
                    result = Unit.INSTANCE;
                }

                return result;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
