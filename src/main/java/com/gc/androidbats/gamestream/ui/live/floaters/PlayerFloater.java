/*
 * Base for floaters that show one player: it inflates a name-and-detail layout into the content
 * frame and binds both text views, which subclasses fill on update.
 */
package com.gc.androidbats.gamestream.ui.live.floaters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;

class PlayerFloater extends InfoFloater {
    TextView playerName;
    TextView detail;

    public PlayerFloater(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.partial_player_info_floater, contentFrame);
        ButterKnife.bind(this);
    }
}
