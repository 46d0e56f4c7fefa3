/*
 * Connects the finalize screen's layout to its fields. The constructor looks up the toolbar, the
 * five pitcher dropdowns and the save button by id and assigns them to the activity, and unbind
 * sets them back to null.
 */
package com.gc.androidbats.scorekeeping.ui.finalizegame;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.TextInputDropdownView;

public class FinalizeGameActivity_ViewBinding implements Unbinder {

    private FinalizeGameActivity target;

    /**
     * Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
     * type there, fails here rather than leaving a null field. The quoted field name is used in
     * that failure message.
     */
    public FinalizeGameActivity_ViewBinding(FinalizeGameActivity finalizeGameActivity, View view) {
        this.target = finalizeGameActivity;
        finalizeGameActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_finalize_game, "field 'toolbar'", Toolbar.class);

        finalizeGameActivity.winningPitcher = Utils.findRequiredViewAsType(view, R.id.tid_winning_pitcher, "field 'winningPitcher'", TextInputDropdownView.class);
        finalizeGameActivity.losingPitcher = Utils.findRequiredViewAsType(view, R.id.tid_losing_pitcher, "field 'losingPitcher'", TextInputDropdownView.class);
        finalizeGameActivity.savePitcher = Utils.findRequiredViewAsType(view, R.id.tid_save, "field 'savePitcher'", TextInputDropdownView.class);

        finalizeGameActivity.awayBlownSavePitcher = Utils.findRequiredViewAsType(view, R.id.tid_blown_save_away, "field 'awayBlownSavePitcher'", TextInputDropdownView.class);
        finalizeGameActivity.homeBlownSavePitcher = Utils.findRequiredViewAsType(view, R.id.tid_blown_save_home, "field 'homeBlownSavePitcher'", TextInputDropdownView.class);

        finalizeGameActivity.saveAndFinalizeButton = Utils.findRequiredViewAsType(view, R.id.bt_save_finalize_game, "field 'saveAndFinalizeButton'", Button.class);
    }

    @Override
    public void unbind() {
        FinalizeGameActivity target = this.target;
        // Unbind may run once per binding; a second call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later call hit the guard above; then every bound
        // field is set to null.
        this.target = null;
        target.toolbar = null;
        target.winningPitcher = null;
        target.losingPitcher = null;
        target.savePitcher = null;
        target.awayBlownSavePitcher = null;
        target.homeBlownSavePitcher = null;
        target.saveAndFinalizeButton = null;
    }
}
