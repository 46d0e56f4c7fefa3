/*
 * A single table cell view that inflates a text label and a bottom border from a layout, binds
 * them with ButterKnife, and keeps its bold flag, border flag and pixel text size in fields so
 * other cells can copy its style. Callers restyle it through the setters, and setHighlighted
 * switches between white text on a highlight background and off-black text with no background.
 */
package com.gc.androidbats.shared.ui.linescore;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;


import butterknife.ButterKnife;

import com.gc.android.R;

import io.github.inflationx.calligraphy3.TypefaceUtils;

/**
 * Cell in a linescore table whose text can be highlighted.
 */
class HighlightTableCell extends RelativeLayout {

    /**
     * Assigned by HighlightTableCell_ViewBinding during ButterKnife.bind, so it stays
     * package-visible and is null until init runs the bind.
     */
    TextView text;

    View bottomBorder;

    private float textSize;
    private boolean bold;
    private boolean showBottomBorder;

    private Typeface boldTypeface;
    private Typeface regularTypeface;

    public HighlightTableCell(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.partial_highlight_table_cell, this);
        ButterKnife.bind(this);

        // Roboto Medium serves as the bold face, and setBold switches the label between these two
        // loaded typefaces.
        boldTypeface = TypefaceUtils.load(getResources().getAssets(), "fonts/Roboto-Medium.ttf");
        regularTypeface = TypefaceUtils.load(getResources().getAssets(), "fonts/Roboto-Regular.ttf");

        setHighlighted(false);
        setGravity(4);

        bold = false;
        showBottomBorder = false;
        // These defaults apply when no attributes are given; with attributes, the size falls back
        // to the extra-small dimension instead.
        textSize = getResources().getDimensionPixelSize(R.dimen.text_small_body);

        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HighlightTableCell);
            // Styleable indices are 0 for bold, 1 for the bottom border, 2 for the initial text
            // and 3 for the text size.
            bold = a.getBoolean(0, false);
            showBottomBorder = a.getBoolean(1, false);
            textSize = a.getDimension(3, getResources().getDimensionPixelSize(R.dimen.text_xsmall_body));
            String initialText = a.getString(2);

            text.setText(initialText);

            a.recycle();
        }

        setBold(bold);
        setBottomBorderShown(showBottomBorder);
        // This goes through setTextSize below, which first divides the pixel value by the display
        // density.
        setTextSize(textSize);
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Stores the size in pixels so getTextSize returns what was set; for example, 42 px at a
     * density of 3.0 becomes 14 sp on the label.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        float scaledDensity = getResources().getDisplayMetrics().density;
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize / scaledDensity);
    }

    public void setTextColorRes(int color) {
        text.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setText(String text) {
        this.text.setText(text);
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        text.setTypeface(bold ? boldTypeface : regularTypeface);
    }

    public void setTextSizeRes(int resource) {
        textSize = getResources().getDimension(resource);
        setTextSize(textSize);
    }

    /**
     * Turning the highlight off also resets the text color to off-black, overriding any color set
     * through setTextColorRes.
     */
    public void setHighlighted(boolean hightlighted) {

        text.setTextColor(hightlighted ? getResources().getColor(R.color.white) : getResources().getColor(R.color.off_black));

        if (hightlighted) {
            text.setTextColor(getResources().getColor(R.color.white));
            text.setBackground(getResources().getDrawable(R.drawable.background_table_cell_highlighted));

            // An empty highlighted cell shows 0, so a highlighted inning cell displays a score
            // before any runs are recorded.
            if (TextUtils.isEmpty(text.getText())) {
                text.setText("0");
            }
        } else {
            text.setBackground(null);
            text.setTextColor(getResources().getColor(R.color.off_black));
        }
    }

    public boolean isBold() {
        return bold;
    }

    public void setBottomBorderShown(boolean shown) {
        showBottomBorder = shown;
        bottomBorder.setVisibility(shown ? VISIBLE : GONE);
    }

    public boolean isBottomBorderShown() {
        return showBottomBorder;
    }
}
