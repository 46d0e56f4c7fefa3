/*
 * Horizontal RadioGroup whose radio buttons are drawn as joined segments and addressed by index.
 * setItems builds one button per label and checks the first. Backgrounds are chosen as left,
 * middle or right by position unless borderless is set. Each button's id and tag are its index,
 * and clicks go through updateSelection, which notifies the listener only when the index changes.
 * currentSelection is saved in a Bundle alongside the parent state and checked again on restore,
 * because the buttons do not save their own state.
 */
package com.gc.androidbats.shared.ui.widget;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.gc.android.R;

import java.util.ArrayList;
import java.util.List;

public class SegmentedControl extends RadioGroup {

    /**
     * Buttons in index order, rebuilt by each setItems call.
     */
    private List<SegmentButton> segments;
    private SelectionListener selectionListener;

    private boolean borderless = false;
    /**
     * Index of the selected segment; setItems resets it to 0 and updateSelection keeps it in step
     * with clicks.
     */
    private int currentSelection;

    public SegmentedControl(Context context) {
        super(context);
        initialize();
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private SegmentButton createSegment(int index, int totalSegments, String text) {
        SegmentButton button;

        // Borderless overrides position. With three items, index 0 is left, 1 middle and 2 right;
        // with two, only left and right appear. setBorderless affects only segments built by a
        // later setItems call.
        if (borderless) {
            button = new SegmentButton(getContext());
        } else if (index == 0) {
            button = new LeftSegmentButton(getContext());

        } else if (index == totalSegments - 1) {
            button = new RightSegmentButton(getContext());

        } else {
            button = new MiddleSegmentButton(getContext());
        }
        button.setText(text);
        // Using the index as the view id lets RadioGroup's check(index) select the segment
        // directly.
        button.setId(index);
        button.setTag(index);
        // Ids repeat across controls, so the checked segment is restored from currentSelection.
        button.setSaveEnabled(false);

        // Each listener captures its own index, so a click reports that segment's position.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSelection(index);
            }
        });
        return button;
    }

    /**
     * Initialize the given segment group.
     */
    private void initialize() {
        setOrientation(RadioGroup.HORIZONTAL);
        segments = new ArrayList<>();
    }

    private void updateSelection(int selection) {
        // Clicking the already selected segment does nothing. The listener runs before
        // currentSelection changes, so getCurrentSelection inside the callback still returns the
        // old index.
        if (selection != this.currentSelection) {
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(SegmentedControl.this, selection);
            }
            this.currentSelection = selection;
        }
    }

    public int getCurrentSelection() {
        return this.currentSelection;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Parcelable superState;
        // Only a Bundle from onSaveInstanceState carries currentSelection; any other state goes
        // straight to the parent and the current index is kept.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            currentSelection = bundle.getInt("currentSelection", 0);
            superState = bundle.getParcelable("superState");
        } else {
            superState = state;
        }
        super.onRestoreInstanceState(superState);
        // Checks the restored index after the parent has restored, without calling the selection
        // listener.
        check(currentSelection);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putInt("currentSelection", currentSelection);
        return bundle;
    }

    public void setBorderless(boolean borderless) {
        this.borderless = borderless;
    }

    public void setCurrentSelection(int selection) {
        // Clears the old check before checking the new index; the listener fires only if the index
        // differs from currentSelection.
        clearCheck();
        check(selection);
        updateSelection(selection);
    }

    public void setItems(List<String> items) {
        // A null list or fewer than two labels throws IllegalArgumentException before any existing
        // views are removed.
        if (items == null || items.size() < 2) {
            throw new IllegalArgumentException("Cannot create a SegmentedControl with fewer than 2 items");
        }
        removeAllViews();
        segments = new ArrayList<>();
        for(int i = 0; i < items.size(); i++) {
            SegmentButton button = createSegment(i, items.size(), items.get(i));
            addView(button);
            segments.add(button);
        }
        clearCheck();
        check(0);
        // Set directly, so rebuilding the items never notifies the listener.
        currentSelection = 0;
    }

    public void setItems(Integer... items) {
        List<String> list = new ArrayList<>();

        for (Integer item: items) {
            // Each Integer is treated as a string resource id and resolved through the context.
            list.add(this.getContext().getString(item));
        }
        setItems(list);
    }

    public void setOnSelectionChangeListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public interface SelectionListener {
        void onSelectionChanged(SegmentedControl segmentedControl, int selectedIndex);
    }

    /**
     * Default segment which has no borders
     */
    static class SegmentButton extends AppCompatRadioButton {

        public SegmentButton(Context context) {
            super(context);
            setButtonDrawable(null);
            // Before API 23 only the Context overload of setTextAppearance exists.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                setTextAppearance(context, R.style.Font_Body4);
            } else {
                setTextAppearance(R.style.Font_Body4);
            }
            setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.segment_min_width));
            setAllCaps(true);
            setTextColor(getResources().getColorStateList(R.color.segment_borderless_text_color));
            setGravity(Gravity.CENTER);
            // Weight 1 on each segment gives every segment an equal share of the width.
            setLayoutParams(new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.MATCH_PARENT,
                1));
        }

    }

    /**
     * First left segment of a segment group
     */
    static class LeftSegmentButton extends SegmentButton {

        /**
         * The left, middle and right segments differ only in background drawable; all three swap
         * the borderless text colour for the bordered one.
         */
        public LeftSegmentButton(Context context) {
            super(context);
            setTextColor(this.getResources().getColorStateList(R.color.segment_text_color));
            setBackground(this.getResources().getDrawable(R.drawable.segment_left, null));
        }
    }

    /**
     * Middle segment of a segment group
     */
    static class MiddleSegmentButton extends SegmentButton {

        public MiddleSegmentButton(Context context) {
            super(context);
            setTextColor(this.getResources().getColorStateList(R.color.segment_text_color));
            setBackground(this.getResources().getDrawable(R.drawable.segment_middle, null));
        }
    }

    /**
     * Right segment of a segment group
     */
    static class RightSegmentButton extends SegmentButton {

        public RightSegmentButton(Context context) {
            super(context);
            setTextColor(this.getResources().getColorStateList(R.color.segment_text_color));
            setBackground(this.getResources().getDrawable(R.drawable.segment_right, null));
        }
    }

}
