/*
 * Feeds PitchMenuItem rows to a RecyclerView and publishes clicked items as a stream. SPACE items
 * are shown as plain separators, every other kind as a row with icon, label and chevron. Binding a
 * row attaches a click listener that pushes the row's item into a BehaviorSubject. That subject
 * replays the last clicked item to anyone who subscribes later, and observeSelections exposes it
 * read-only.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;

import rx.Observable;
import rx.subjects.BehaviorSubject;

class PitchMenuAdapter extends BaseListAdapter<PitchMenuItem, RecyclerView.ViewHolder> {

    private final BehaviorSubject<PitchMenuItem> selections = BehaviorSubject.create();

    Observable<PitchMenuItem> observeSelections() {
        return selections.asObservable();
    }

    /**
     * Type 1 is the separator and 0 every other kind; onCreateViewHolder and onBindViewHolder rely
     * on these same two numbers.
     */
    @Override
    public int getItemViewType(final int position) {
        PitchMenuItem item =  getItem(position);
        switch (item.kind) {
            case SPACE:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Separators get no binding and no click listener, so they can never be selected.
        if (getItemViewType(position) == 0) {
            final PitchMenuItem item = getItem(position);
            PitchMenuViewHolder pitchHolder = (PitchMenuViewHolder) holder;
            pitchHolder.bind(item);
            // The listener captures this position's item, and rebinding a recycled holder replaces
            // it, so a click reports the item last bound to that holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selections.onNext(item);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_separator, parent, false);
                holder = new SeparatorViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_pitch_menu, parent, false);
                holder = new PitchMenuViewHolder(view);
                break;
        }
        return holder;
    }

    static class PitchMenuViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView optionName;
        ImageView chevron;

        PitchMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private static void setTextColorRes(
                TextView textView, final int colorRes) {
            textView.setTextColor(
                    ContextCompat
                            .getColor(textView.getContext(), colorRes));
        }

        void bind(PitchMenuItem item) {
            optionName.setText(item.labelRes);
            // BLUE tints both label and chevron and DEFAULT clears the chevron filter, while RED
            // changes only the label colour, leaving the chevron's filter as the holder last had
            // it.
            switch (item.color) {
                case BLUE:
                    setTextColorRes(optionName, R.color.blue);
                    int colorInt = ContextCompat
                            .getColor(chevron.getContext(), R.color.blue);
                    chevron.setColorFilter(colorInt);
                    break;
                case RED:
                    setTextColorRes(optionName, R.color.red);
                    break;
                case DEFAULT:
                    setTextColorRes(optionName, R.color.off_black);
                    chevron.setColorFilter(null);
            }
            // An iconRes of 0 means no icon, and the image is removed from layout rather than left
            // blank.
            if (item.iconRes != 0) {
                icon.setImageResource(item.iconRes);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }

            // Only STEP items, which open a further screen, show the chevron.
            chevron.setVisibility(item.kind == PitchMenuItem.ItemKind.STEP ? View.VISIBLE : View.GONE);
        }
    }

    private static class SeparatorViewHolder extends RecyclerView.ViewHolder {

        SeparatorViewHolder(View itemView) {
            super(itemView);
        }
    }
}
