/*
 * Turns live ball-in-play data into a SprayChart for one team and player. It asks the presenter
 * for its mode on every emission.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import com.gc.androidbats.shared.ui.spraycharts.SprayChart;
import com.gc.sabertooth.baseball.models.enums.SprayChartCategory;
import com.gc.sabertooth.baseball.models.state.SprayChartData;

import rx.functions.Func1;

/**
 * Converts ball in play data to spray chart information
 */
final class BipDataMapper implements Func1<SprayChartData, SprayChart> {
    private final String teamId;
    private final String playerId;
    private final SprayChartPresenter presenter;

    BipDataMapper(String teamId, String playerId, SprayChartPresenter presenter) {
        this.teamId = teamId;
        this.playerId = playerId;
        this.presenter = presenter;
    }

    @Override
    public SprayChart call(SprayChartData data) {
        // Season mode reads the OFFENSE category and any other mode reads DEFENSE. The mode is
        // read on each call, so a later setFilter changes the category used by later emissions.
        return SprayChart.factory.fromBipList(data.getBipList(teamId,
                SprayChartPresenter.isSeasonMode(presenter) ? SprayChartCategory.OFFENSE : SprayChartCategory.DEFENSE, playerId));
    }
}
