/*
 * Supplies the shared floater frame: a vertical elevated card with a title, a separator and a
 * content frame. Subclasses inflate their own layouts into the content frame, or hide the title
 * and separator.
 */
package com.gc.androidbats.gamestream.ui.live.floaters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.android.R;

class InfoFloater extends LinearLayout {
    protected TextView title;
    protected View separator;
    protected ViewGroup contentFrame;

    public InfoFloater(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The fields are looked up right after inflation, so subclass constructors, which run
        // after this one, can use them at once.
        inflate(context, R.layout.partial_floating_info, this);
        title = (TextView) findViewById(R.id.tv_title_floating_info);
        separator = findViewById(R.id.separator_floating_info);
        contentFrame = (ViewGroup) findViewById(R.id.frame_content_floating_info);

        setOrientation(VERTICAL);
        setElevation(getResources().getDimensionPixelSize(R.dimen.xxxsmall));
        setBackgroundResource(R.drawable.bg_gs_floating_info);
    }
}
