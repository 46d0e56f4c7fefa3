package com.gc.androidbats.scorekeeping.ui.spraycharts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.SubstitutionFragment;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.spraycharts.SprayChartView;
import com.gc.androidbats.shared.ui.spraycharts.render.RadialSprayChart;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Spray chart of one player, for this game or the season. The host keeps the chosen scope in a
 * State, so it stays the same when the host flips to the next player.
 */
public class SprayChartsFragment extends SubstitutionFragment implements SprayChartsMvpView {
    public static final Companion Companion = new Companion();

    private static final String ARG_TEAM_ID = "teamId";
    private static final String ARG_PLAYER_ID = "playerId";
    private static final String ARG_BATTING = "batting";

    SprayChartPresenter presenter;

    private final PublishSubject<SprayChartsNavigation> navigation = PublishSubject.create();
    private SprayChartsHost host;
    private SprayChartView chartView;
    private TextView message;
    private Button gameButton;
    private Button seasonButton;

    /** What the host remembers between players. */
    public static final class State {
        public final SprayChartsScope scope;

        public State(SprayChartsScope scope) {
            this.scope = scope;
        }
    }

    public interface SprayChartsHost {
        State getState();

        void setState(State state);

        void onPlayerChanged(UIPlayer player);
    }

    public static final class Companion {
        private Companion() {
        }

        public SprayChartsFragment newInstance(String teamId, String playerId, boolean batting) {
            SprayChartsFragment fragment = new SprayChartsFragment();
            Bundle args = new Bundle();
            args.putString(ARG_TEAM_ID, teamId);
            args.putString(ARG_PLAYER_ID, playerId);
            args.putBoolean(ARG_BATTING, batting);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = context instanceof SprayChartsHost ? (SprayChartsHost) context : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        gameButton = new Button(context);
        gameButton.setText(R.string.spray_charts_game);
        gameButton.setOnClickListener(v -> navigation.onNext(SprayChartsNavigation.Previous.INSTANCE));
        seasonButton = new Button(context);
        seasonButton.setText(R.string.spray_charts_season);
        seasonButton.setOnClickListener(v -> navigation.onNext(SprayChartsNavigation.Next.INSTANCE));
        buttons.addView(gameButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(seasonButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        message = new TextView(context);
        root.addView(message);
        chartView = new SprayChartView(context);
        chartView.setVisualizer(new RadialSprayChart(context));
        root.addView(chartView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        subscribeToManager(component -> {
            if (presenter == null) {
                component.inject(this);
                Bundle args = getArguments() != null ? getArguments() : new Bundle();
                presenter.setFilter(args.getString(ARG_TEAM_ID), args.getString(ARG_PLAYER_ID), args.getBoolean(ARG_BATTING, true));
                presenter.bindView(this);
                // The scope chosen for the previous player is restored.
                State state = host != null ? host.getState() : null;
                if (state != null && state.scope == SprayChartsScope.GAME) {
                    navigation.onNext(SprayChartsNavigation.Previous.INSTANCE);
                }
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setState(SprayChartsScope scope, SprayChartsState state) {
        if (host != null) {
            host.setState(new State(scope));
        }
        gameButton.setEnabled(scope != SprayChartsScope.GAME);
        seasonButton.setEnabled(scope != SprayChartsScope.SEASON);
        if (state instanceof SprayChartsState.Content) {
            message.setVisibility(View.GONE);
            chartView.setVisibility(View.VISIBLE);
            chartView.setDataSource(((SprayChartsState.Content) state).getData());
        } else {
            chartView.setVisibility(View.GONE);
            message.setVisibility(View.VISIBLE);
            message.setText(state instanceof SprayChartsState.Loading ? R.string.loading : R.string.spray_charts_empty);
        }
    }

    @Override
    public void showPlayerTitle(UIPlayer uiPlayer) {
        if (host != null) {
            host.onPlayerChanged(uiPlayer);
        }
    }

    @Override
    public Observable<SprayChartsNavigation> getCharts() {
        return navigation;
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }
}
