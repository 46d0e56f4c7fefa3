/*
 * Bridges a radio button tap to the adapter's (position, selected) callback. It holds the button
 * to read its state and the view holder to read its current adapter position.
 */
package com.gc.androidbats.shared.ui.filter;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import kotlin.jvm.functions.Function2;

// Reports the clicked radio button's position and checked state.
final class RadioClickListener implements View.OnClickListener {
    RadioClickListener(AppCompatRadioButton button, FilterSelectionAdapter.RadioValueViewHolder viewHolder,
            Function2 listener) {
        this.button = button;
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        // Runs after the click has toggled the button, so isChecked reflects the new state. The
        // position may be NO_POSITION mid-layout.
        this.listener.invoke(viewHolder.getAdapterPosition(), button.isChecked());
    }

    final AppCompatRadioButton button;
    final FilterSelectionAdapter.RadioValueViewHolder viewHolder;
    final Function2 listener;
}
