/*
 * Shows a game's plays as a tab: a recycler list of play items, with overlays for a loading
 * spinner, a pregame notice and a pay wall. The constructor inflates the layout, binds the child
 * views and wires the list's divider, layout manager and adapter, so the view fields are ready
 * before any show call. showGame turns the game data and current state into history items through
 * a play-by-play builder and gives them to the adapter. showPregame and setPaywallVisible only
 * change which overlays are visible.
 */
package com.gc.androidbats.gamestream.ui.playbyplay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.GameDataSource;
import com.gc.androidbats.gamestream.pitch.GameState;
import com.gc.androidbats.gamestream.pitch.GameStatus;
import com.gc.androidbats.gamestream.tabs.Tab;
import com.gc.androidbats.gamestream.ui.paywall.PayWallLayout;
import com.gc.androidbats.shared.ui.playbyplay.PlayByPlayAdapter;
import com.gc.androidbats.shared.ui.playbyplay.PlayByPlayBuilder;
import com.gc.androidbats.shared.ui.playbyplay.PlayByPlayItem;
import com.gc.androidbats.shared.ui.recyclerview.DividerDecoration;

import java.util.List;

public class PlayByPlayView extends RelativeLayout implements Tab {
    ViewGroup paywallSpinner;
    PayWallLayout paywall;
    ViewGroup spinner;
    ViewGroup pregame;
    RecyclerView recyclerView;

    PlayByPlayAdapter adapter;
    PlayByPlayBuilder playState;

    public PlayByPlayView(Context context) {
        this(context, null);
    }

    public PlayByPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PlayByPlayView.inflate(getContext(), R.layout.partial_plays_game_stream, this);
        ButterKnife.bind(this);
        setupRecycler();
    }

    /**
     * Creates a builder from the home and away team ids, names and short codes, plus a lookup that
     * turns a player id into a name through the data source's player name map, cast to String.
     */
    private static PlayByPlayBuilder buildState(GameDataSource data) {
        return new PlayByPlayBuilder(data.getHomeTeamId(), data.getHomeTeamName(), data.getHomeShortCode(),
                data.getAwayTeamId(), data.getAwayTeamName(), data.getAwayShortCode(),
                id -> (String) data.getPlayerNames().get(id));
    }

    private void setupRecycler() {
        Drawable drawable = getContext().getDrawable(R.drawable.divider_recycler);
        DividerDecoration divider =
                new DividerDecoration(drawable, true);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PlayByPlayAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    public void showPregame() {
        spinner.setVisibility(GONE);
        pregame.setVisibility(VISIBLE);
    }

    public void showGame(GameStatus status, GameDataSource data, GameState current) {
        spinner.setVisibility(GONE);
        // The builder is replaced on each call, built from the data passed in this time.
        playState = buildState(data);
        List<PlayByPlayItem> state = playState.buildHistoryItems(
                current.getAtBats().currentAtBat,
                current.getCurrentBatterId(),
                current.getAtBats().completedAtBats
        );

        // Only the pregame status shows the pregame panel; every other status hides it.
        boolean pregameVisible = status == GameStatus.PREGAME;

        pregame.setVisibility(pregameVisible ? VISIBLE : GONE);
        // For a final game whose third item is an inning item, the first two items are left out.
        // For example, items [a, b, inning, c, d] are shown as [inning, c, d]. The size check
        // keeps get(2) inside the list.
        if (status == GameStatus.FINAL
                && state.size() >= 3
                && state.get(2) instanceof PlayByPlayItem.InningItem) {
            adapter.setItems(state.subList(2, state.size()));
        } else {
            adapter.setItems(state);
        }
    }

    public void setPaywallVisible(boolean isVisible, OnClickListener dismissClickListener) {
        paywall.setDismissClickListener(dismissClickListener);
        // Bringing the pay wall to the front draws it above the list and other overlays; the pay
        // wall spinner is hidden whether the pay wall is shown or not.
        paywall.bringToFront();
        paywall.setVisibility(isVisible ? VISIBLE : GONE);
        paywallSpinner.setVisibility(GONE);
    }

    @Override public CharSequence getTitle() {
        return getResources().getString(R.string.tab_plays);
    }

    @Override public View getView() {
        return this;
    }
}
