package com.gc.androidbats.gamestream.ui.live.floaters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class PlayerFloater_ViewBinding implements Unbinder {
    public PlayerFloater_ViewBinding(PlayerFloater target, View view) {
        // Both views come from partial_player_info_floater inside the content frame.
        target.playerName = Utils.findRequiredViewAsType(
                view, R.id.tv_name_player_floater, "field 'playerName'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(
                view, R.id.tv_detail_player_floater, "field 'detail'", TextView.class);
    }
}
