/*
 * Builds a horizontal row of equal-width text labels, one per position, and restyles them to show
 * which positions are filled. The constructor adds labels for the first nine Position constants,
 * and setShortFielderFilled adds or removes one extra short-fielder label at the end.
 * positionViews holds exactly the labels currently in the row, so setFilledPositions styles only
 * those. A short-fielder label added after setFilledPositions starts unfilled until
 * setFilledPositions is called again.
 */
package com.gc.androidbats.shared.ui.lineup;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gc.android.R;
import com.gc.sabertooth.baseball.models.enums.Position;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A row of position labels, one per position, in which the filled positions are highlighted.
 */
public class FilledPositionIndicatorView extends LinearLayout{

    /**
     * An EnumMap iterates in enum declaration order, whatever order the labels were added in.
     */
    private EnumMap<Position, TextView> positionViews;

    public FilledPositionIndicatorView(Context context) {
        this(context, null);
    }

    public FilledPositionIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.position_checklist_height));

        positionViews = new EnumMap<>(Position.class);
        for (Position position : getIndicatedPositions()) {
            addIndicator(position);
        }
    }

    /**
     * The first nine positions, which are always shown. Short fielder is added separately.
     */
    private static List<Position> getIndicatedPositions() {
        // Depends on the declaration order of Position, and throws if the enum has fewer than nine
        // constants.
        return Arrays.asList(Position.values()).subList(0, 9);
    }

    private void styleIndicator(TextView tv, boolean filled){
        tv.setTextColor(ContextCompat.getColor(getContext(),
                filled ? R.color.green_dark : R.color.cool_gray));
        tv.setTypeface(tv.getTypeface(), filled ? Typeface.BOLD : Typeface.NORMAL);
    }

    private void addIndicator(Position position) {
        TextView tv = createIndicator(position);
        positionViews.put(position, tv);
        addView(tv);
    }

    private TextView createIndicator(Position position) {
        TextView tv = new TextView(getContext());
        // With width 0 and weight 1, the labels split the row equally: nine labels each get a
        // ninth, ten each get a tenth.
        tv.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tv.setGravity(Gravity.CENTER);
        tv.setText(position.getValue());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        styleIndicator(tv, false);
        return tv;
    }

    /**
     * Adds or removes the short fielder indicator.
     */
    public void setShortFielderFilled(boolean isShortFielderFilled){
        // Calling this twice with the same value changes nothing. An added label goes at the end,
        // after the nine, in the unfilled style.
        if (isShortFielderFilled && !positionViews.containsKey(Position.SHORT_FIELDER)) {
            addIndicator(Position.SHORT_FIELDER);
        } else if (!isShortFielderFilled && positionViews.containsKey(Position.SHORT_FIELDER)){
            // Map.remove returns the label it drops, so the same TextView is taken out of the
            // layout.
            removeView(positionViews.remove(Position.SHORT_FIELDER));
        }
    }

    /**
     * @param filled the positions to show as filled.
     */
    public void setFilledPositions(Collection<Position> filled){
        // Every label whose position is not in filled goes back to the unfilled style. Positions
        // in filled that have no label are ignored.
        for (Map.Entry<Position, TextView> position : positionViews.entrySet()) {
            styleIndicator(position.getValue(), filled.contains(position.getKey()));
        }
    }
}
