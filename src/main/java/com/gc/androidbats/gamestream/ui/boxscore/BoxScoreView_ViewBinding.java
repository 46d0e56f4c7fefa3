/*
 * Finds each of BoxScoreView's bound views by id in the inflated layout and assigns it to the
 * matching field. A required lookup throws if an id is missing, and a typed lookup also throws if
 * the view has a different class, so the layout and the field types must stay in step. unbind does
 * nothing, so the fields keep their references.
 */
package com.gc.androidbats.gamestream.ui.boxscore;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.gamestream.ui.paywall.PayWallLayout;
import com.gc.androidbats.shared.ui.linescore.LineScoreLayout;
import com.gc.androidbats.shared.ui.stattable.StatGlossaryView;

public class BoxScoreView_ViewBinding implements Unbinder {

    public BoxScoreView_ViewBinding(BoxScoreView target, View source) {
        target.paywallSpinner = Utils.findRequiredViewAsType(source, R.id.paywall_spinner_box_score, "field 'paywallSpinner'", ViewGroup.class);
        target.paywall = Utils.findRequiredViewAsType(source, R.id.paywall_box_score, "field 'paywall'", PayWallLayout.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_box_score, "field 'spinner'", ViewGroup.class);
        target.pregame = Utils.findRequiredViewAsType(source, R.id.pregame_box_score, "field 'pregame'", ViewGroup.class);
        target.lineScoreLayout = Utils.findRequiredViewAsType(source, R.id.linescore_gs, "field 'lineScoreLayout'", LineScoreLayout.class);
        target.topTeamBoxScore = Utils.findRequiredViewAsType(source, R.id.top_team_box_score, "field 'topTeamBoxScore'", TeamBoxScoreView.class);
        target.bottomTeamBoxScore = Utils.findRequiredViewAsType(source, R.id.bottom_team_box_score, "field 'bottomTeamBoxScore'", TeamBoxScoreView.class);
        target.glossary = Utils.findRequiredViewAsType(source, R.id.glossary_bs_gs, "field 'glossary'", StatGlossaryView.class);
        // These three are plain View lookups with no class check, so any view type with the id is
        // accepted.
        target.buttonsBar = Utils.findRequiredView(source, R.id.stats_buttonbar, "field 'buttonsBar'");
        target.editStats = Utils.findRequiredView(source, R.id.btn_edit_stats, "field 'editStats'");
        target.fullStats = Utils.findRequiredView(source, R.id.btn_full_stats, "field 'fullStats'");
    }

    /**
     * Empty, so unbinding clears none of the fields.
     */
    public void unbind() {

    }
}
