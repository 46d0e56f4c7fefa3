/*
 * Shows a list of play-by-play items in a RecyclerView, with one of three row kinds per item.
 * getItemViewType maps each item's class to a view-type constant, onCreateViewHolder inflates the
 * matching layout and holder for that constant, and onBindViewHolder casts the holder and the item
 * back by the same constant, so all three must agree. PlayHolder reads text colors through the
 * adapter's context, which is why it is an inner class and the other holders are static.
 */
package com.gc.androidbats.shared.ui.playbyplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;

/**
 * Displays play-by-play data in a scrolling view
 */
public class PlayByPlayAdapter extends BaseListAdapter<PlayByPlayItem, RecyclerView.ViewHolder> {

  // View types of the rows in the play by play list
  final static int INNING_ITEM_VIEW = 10;
  final static int PLAY_ITEM_VIEW = 11;
  final static int MESSAGE_ITEM_VIEW = 12;

  /**
   * Used only by PlayHolder to look up the green score color and the red outs color.
   */
  private Context context;

  public PlayByPlayAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getItemViewType(int position) {
    // Any item that is neither a PlayItem nor a MessageItem, such as an InningItem, gets the
    // inning row type; a new item subclass would land here too and then fail the InningItem cast
    // in onBindViewHolder.
    PlayByPlayItem pbpItem = items.get(position);

    if (pbpItem instanceof PlayByPlayItem.PlayItem) {
      return PLAY_ITEM_VIEW;
    } else if (pbpItem instanceof PlayByPlayItem.MessageItem) {
      return MESSAGE_ITEM_VIEW;
    }

    return INNING_ITEM_VIEW;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);

    // The type is derived again from the item; the casts below hold only because
    // onCreateViewHolder built this holder for the same type.
    switch (getItemViewType(position)) {
      case INNING_ITEM_VIEW:
        ((InningHolder) holder).bind((PlayByPlayItem.InningItem) getItem(position));
        break;
      case PLAY_ITEM_VIEW:
        ((PlayHolder) holder).bind((PlayByPlayItem.PlayItem) getItem(position));
        break;
      case MESSAGE_ITEM_VIEW:
        ((MessageHolder) holder).bind((PlayByPlayItem.MessageItem) getItem(position));
        break;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;

    switch (viewType) {
      case INNING_ITEM_VIEW:
        View inningView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_play_by_play_inning, parent, false);
        holder = new InningHolder(inningView);
        break;
      case MESSAGE_ITEM_VIEW:
        View messageView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_play_by_play_message, parent, false);
        holder = new MessageHolder(messageView);
        break;
      // This default branch is what creates PlayHolder for PLAY_ITEM_VIEW; any unrecognized type
      // also gets a play row.
      default:
        View root = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_play_by_play, parent, false);
        holder = new PlayHolder(root);
        break;
    }

    return holder;
  }

  /**
   * Shows the description of at bats (or relevant events) throughout the game.
   */
  class PlayHolder extends RecyclerView.ViewHolder {

    TextView playHeader;

    TextView divider;

    TextView headerExtra;

    TextView pitches;

    TextView playDescription;

    public PlayHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    /**
     * A score change takes priority over outs, so a play with both shows only the score, e.g. away
     * code AWY at 3 and home code HOM at 2 gives "AWY 3 - 2 HOM" in green. Each branch sets
     * visibility explicitly because a recycled holder may still be showing the previous play's
     * extra.
     */
    private void bindHeaderExtra(PlayByPlayItem.PlayItem play) {
      if (play.score != null) {
        divider.setVisibility(View.VISIBLE);
        headerExtra.setVisibility(View.VISIBLE);

        PlayByPlayItem.PlayItem.ScoreSummary score = play.score;

        String scoreString = String.format("%s %d - %d %s", score.awayName, score.awayScore,
            score.homeScore, score.homeName);

        headerExtra.setText(scoreString);
        headerExtra.setTextColor(context.getResources().getColor(R.color.green));
      } else if (play.outs != null) {
        divider.setVisibility(View.VISIBLE);
        headerExtra.setVisibility(View.VISIBLE);

        // Singular only for exactly one; 0, 2 or 3 become "0 Outs", "2 Outs" or "3 Outs".
        if (play.outs == 1) {
          headerExtra.setText("1 Out");
        } else {
          headerExtra.setText(play.outs + " Outs");
        }

        headerExtra.setTextColor(context.getResources().getColor(R.color.red));
      } else {
        divider.setVisibility(View.GONE);
        headerExtra.setVisibility(View.GONE);
      }
    }

    private void bindPitches(PlayByPlayItem.PlayItem play) {
      String pitchesString = play.pitches;
      // Only null hides the line; an empty string still leaves the view visible with no text.
      if (pitchesString == null) {
        pitches.setVisibility(View.GONE);
      } else {
        pitches.setVisibility(View.VISIBLE);
        pitches.setText(pitchesString);
      }
    }

    private void bindDescription(PlayByPlayItem.PlayItem play) {
      String description = play.description;
      if (description != null) {
        playDescription.setText(description);
        playDescription.setVisibility(View.VISIBLE);
      } else {
        playDescription.setVisibility(View.GONE);
      }
    }

    /**
     * Every view is set on each call, so nothing from the play a recycled row showed before
     * carries over.
     */
    public void bind(PlayByPlayItem.PlayItem play) {
      playHeader.setText(play.header);
      bindHeaderExtra(play);
      bindPitches(play);
      bindDescription(play);
    }

  }

  /**
   * Holds a free-form message item, titled with its sender when there is one.
   */
  static class MessageHolder extends RecyclerView.ViewHolder {

    TextView title;

    TextView content;

    public MessageHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    public void bind(PlayByPlayItem.MessageItem message) {
      // With a sender, the title comes from a format string that takes the sender; otherwise a
      // fixed title string is used.
      if (message.getSender() != null) {
        title.setText(itemView.getContext().getString(R.string.pbp_fan_message_title_with_sender,
            message.getSender()));
      } else {
        title.setText(R.string.pbp_fan_message_title);
      }

      content.setText(message.getContent());
    }

  }

  /**
   * Holds the inning announcement (i.e. "Top of the 1st - Big Lions")
   */
  static class InningHolder extends RecyclerView.ViewHolder  {

    TextView inningText;

    public InningHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    /**
     * describe() calls any half other than TOP "Bottom" and appends the inning number with its
     * ordinal suffix and the batting team.
     */
    public void bind(PlayByPlayItem.InningItem inningItem) {
      inningText.setText(inningItem.describe());
    }

  }
}
