/*
 * Hosts the live game tab: it inflates the field layout, binds its child views, and links the
 * field image to the fielder labels and the runner layer. showGame and showStatus switch between
 * the spinner, the pregame text and the field, and fill in fielder names and floaters. applyUpdate
 * hands each game update to the runner layer for animation. Binding must finish before the
 * listener wiring, because the child view fields are null until then.
 */
package com.gc.androidbats.gamestream.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.GameDataSource;
import com.gc.androidbats.gamestream.pitch.GameState;
import com.gc.androidbats.gamestream.pitch.GameStatus;
import com.gc.androidbats.gamestream.pitch.GameUpdate;
import com.gc.androidbats.gamestream.tabs.Tab;
import com.gc.androidbats.gamestream.ui.live.floaters.FloaterContainerLayout;
import com.gc.sabertooth.baseball.models.enums.Position;

import java.util.EnumMap;
import java.util.Map;

import rx.Completable;

public class LiveView extends RelativeLayout implements Tab {

    public LiveView(Context context) {
        this(context,null);
    }

    public LiveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.partial_live_game_stream, this);

        // Fills pregame, spinner, floaters, runners, fielders and fieldView from the inflated
        // layout.
        ButterKnife.bind(this);

        // The fielder labels and the runner layer both receive fielder points; only the runner
        // layer receives base points.
        fieldView.addPositionListener(fielders);
        fieldView.addPositionListener(runners);
        fieldView.setBaseLocationListeners(runners);

        // Starts in a loading state: spinner shown, field players and floaters hidden.
        setFieldPlayersVisible(false);
        this.floaters.setVisibility(GONE);
        this.spinner.setVisibility(VISIBLE);
    }

    public Completable applyUpdate(GameUpdate update){
        return runners.animatePlay(update);
    }

    public void showGame(GameStatus status, GameDataSource playerStore, GameState state) {
        // Status is applied first, which also hides the spinner.
        showStatus(status, state.getFrame().part().isTop());

        Map<Position,String> fielders = new EnumMap<>(Position.class);

        for(Map.Entry<Position,String> entry : state.getFielders().entrySet() ) {
            String color = entry.getValue();

            // Each value in the state's fielders is a player id looked up in the store's names; an
            // id without a name gives null, which keeps that label's default text.
            fielders.put(entry.getKey(), (String) playerStore.getPlayerNames().get(color));
        }

        this.fielders.setFielderNames(fielders);

        floaters.update(playerStore, state);
    }

    public void showGameEnded() {
        pregame.setText(R.string.gamestream_ended);
        // Reuses the pregame layout to show the game-ended text.
        showPregame();
    }

    private void showStatus(GameStatus status, boolean isTop) {
        spinner.setVisibility(GONE);

        switch (status) {
            case PREGAME:
                showPregame();
                break;
            case FINAL:
                showGameEnded();
                break;
            default:
                pregame.setVisibility(GONE);
                this.floaters.setVisibility(VISIBLE);
                // Outside pregame and final, fielders and runners show only while the half-inning
                // is not the top one.
                setFieldPlayersVisible(!isTop);
        }
    }

    public void showPregame() {
        spinner.setVisibility(GONE);
        pregame.setVisibility(VISIBLE);
        this.floaters.setVisibility(GONE);
        setFieldPlayersVisible(false);
    }

    public void setSoftballMode(){
        // Swaps the field image for the softball one and switches the runner layer to softball
        // drawables.
        fieldView.updateImageMatrix();
        runners.enableSoftball();
    }


    /**
     * Set by LiveView_ViewBinding during ButterKnife.bind and cleared on unbind.
     */
    TextView pregame;
    ViewGroup spinner;
    FloaterContainerLayout floaters;
    LiveFieldLayout runners;
    FielderContainerLayout fielders;
    FieldView fieldView;

    private void setFieldPlayersVisible(boolean setVisible) {
        int visibility = setVisible ? VISIBLE : GONE;

        runners.setVisibility(visibility);
        fielders.setVisibility(visibility);
    }

    public void setPaywallVisible(boolean isVisible, OnClickListener listener) {
        this.floaters.setUpgradeVisible(isVisible, listener);
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(R.string.live);
    }

    @Override
    public View getView() {
        return this;
    }
}
