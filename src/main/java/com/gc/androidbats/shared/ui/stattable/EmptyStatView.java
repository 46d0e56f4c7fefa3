/*
 * A white panel, stacked vertically and centred horizontally, that inflates the empty-stats layout
 * into itself and shows a caller-supplied message in its one bound label.
 */
package com.gc.androidbats.shared.ui.stattable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.gc.android.R;

public class EmptyStatView extends LinearLayout {

    TextView messageLabel;

    public EmptyStatView(Context context) {
        this(context, null);
    }

    public EmptyStatView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.partial_empty_stats, this);
        // Binding must follow the inflate so tv_message exists; messageLabel stays null until this
        // runs, so setMessage depends on it.
        ButterKnife.bind(this);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }

    public void setMessage(String message) {
        messageLabel.setText(message);
    }
}
