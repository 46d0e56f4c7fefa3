/*
 * Shows one row per score stream. onCreateViewHolder inflates item_resume_stream into a Holder,
 * and onBindViewHolder runs the base binding, then fills the row from the item at that position.
 * StreamItem is an immutable value holding a stream's id, scores, scorer details, inning and half.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.streamselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;
import com.gc.sabertooth.baseball.models.enums.InningHalf;

import app.util.StringUtils;

public class StreamsAdapter extends BaseListAdapter<StreamsAdapter.StreamItem, StreamsAdapter.Holder> {

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The base adapter's binding runs first; the holder then sets only its four text views.
        holder.bind(getItem(position));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resume_stream, parent, false);
        return new Holder(view);
    }

    static class StreamItem {
        public final String streamId;
        public final int homeScore;
        public final int awayScore;
        public final String scorerFirstName;
        public final String scorerLastName;
        public final String scorerEmail;
        public final int inning;
        public final InningHalf inningHalf;

        public StreamItem(String streamId, int homeScore, int awayScore, String scorerFirstName, String scorerLastName, String scorerEmail, int inning, InningHalf inningHalf) {
            this.streamId = streamId;
            this.homeScore = homeScore;
            this.awayScore = awayScore;
            this.scorerFirstName = scorerFirstName;
            this.scorerLastName = scorerLastName;
            this.scorerEmail = scorerEmail;
            this.inning = inning;
            this.inningHalf = inningHalf;
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView inning;
        TextView scores;
        TextView scorer;
        TextView email;

        private Context getContext() {
            return itemView.getContext();
        }

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(StreamItem item) {
            String accId = item.streamId;

            email.setText(item.scorerEmail);

            String inningText;
            // The inning number and the text StringUtils.getResourceString returns for it are
            // joined, then placed into the top or bottom template.
            String inningNumber = item.inning + StringUtils.getResourceString(getContext(), item.inning);
            inningText = getContext().getString(R.string.top_of_the_inning, inningNumber);
            // Top is the default; only BOTTOM switches the template, so a null or any other half
            // shows as top.
            if (item.inningHalf == InningHalf.BOTTOM) {
                inningText = getContext().getString(R.string.bottom_of_the_inning, inningNumber);
            }
            inning.setText(inningText);

            // First and last names are joined with one space, so an account without a scorer reads
            // "Unknown Unknown".
            scorer.setText(getContext().getString(R.string.stream_scorer, item.scorerFirstName + " " + item.scorerLastName));
            // The away score comes first: away 3 and home 5 read "3-5".
            scores.setText(item.awayScore + "-" + item.homeScore);
        }
    }
}
