/*
 * Shows the scorekeeping play-by-play list above a line score. onCreateView inflates the layout,
 * binds the views and builds the list, then waits for the dependency component. When the component
 * arrives, the fields are injected and both presenters are given their views. The play-by-play
 * presenter pushes formatted items through showPlays to the adapter, and it is detached again in
 * onDestroyView.
 */
package com.gc.androidbats.scorekeeping.ui.playbyplay;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.scorekeeping.base.SubstitutionFragment;
import com.gc.androidbats.scorekeeping.base.presenter.ScoreboardPresenter;
import com.gc.androidbats.shared.ui.linescore.LineScoreLayout;
import com.gc.androidbats.shared.ui.playbyplay.PlayByPlayAdapter;
import com.gc.androidbats.shared.ui.playbyplay.PlayByPlayItem;
import com.gc.androidbats.shared.ui.recyclerview.DividerDecoration;

import java.util.List;

public class PlayByPlayFragment extends SubstitutionFragment implements PlayByPlayView2 {

    public static PlayByPlayFragment newInstance() {
        return new PlayByPlayFragment();
    }

    PlayByPlayPresenter presenter;

    ScoreboardPresenter lineScorePresenter;

    RecyclerView playByPlayRecyclerView;

    LineScoreLayout lineScoreLayout;

    private PlayByPlayAdapter adapter;

    /**
     * Needs playByPlayRecyclerView to be bound already. It creates the adapter, adds the divider
     * decoration and sets a vertical linear layout manager.
     */
    private void setUpRecyclerView() {
        adapter = new PlayByPlayAdapter(getContext());
        playByPlayRecyclerView.setAdapter(adapter);

        Drawable divider = getContext().getDrawable(R.drawable.divider_recycler);
        DividerDecoration decoration = new DividerDecoration(divider, true);
        playByPlayRecyclerView.addItemDecoration(decoration);

        playByPlayRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_scorekeeping_play_by_play, container, false);
        // Fills playByPlayRecyclerView and lineScoreLayout from root; both are used right after,
        // so binding must come first.
        ButterKnife.bind(this, root);

        // Runs before any presenter is attached, so adapter already exists by the time showPlays
        // can be called.
        setUpRecyclerView();

        // Injection happens only inside this callback, so presenter and lineScorePresenter stay
        // null until it runs.
        subscribeToManager(component -> {
            component.inject(this);
            presenter.attachView(this);
            lineScorePresenter.attachView(lineScoreLayout);
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        // Covers a view destroyed before the injection callback ran, when presenter is still null.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on first display.
        GameChangerApp.getAppDependencies().logViewItem("plays_scorekeeping");
    }

    @Override
    public void showPlays(List<PlayByPlayItem> history) {
        // Hands the full history list from the presenter to the adapter.
        adapter.setItems(history);
    }
}
