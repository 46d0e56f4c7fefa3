/*
 * Shows a bottom sheet that asks which side a team is on and emits a Boolean through the inherited
 * emitResult stream. newInstance stores the team name and the current home flag as fragment
 * arguments. onCreateView reads them back to set the title and build three rows, each carrying the
 * Boolean it emits when tapped. Cancelling the sheet emits false.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.recyclerview.GenericAdapter;
import com.gc.androidbats.shared.ui.recyclerview.ItemViewHolder;
import com.gc.androidbats.shared.ui.widget.RxBottomSheetDialog;

import java.util.Arrays;

public class HomeAwayPicker extends RxBottomSheetDialog<Boolean> {

  public static final String TAG = HomeAwayPicker.class.getSimpleName();

  private static final String ARG_TEAM_NAME = "ARG_TEAM_NAME";
  private static final String ARG_IS_HOME = "ARG_IS_HOME";

  TextView title;

  TextView prompt;

  RecyclerView recyclerView;

  /**
   * The values are kept in an arguments Bundle rather than in fields, so they are still there when
   * the framework recreates the fragment.
   */
  public static HomeAwayPicker newInstance(final String teamName, final boolean isHome) {
    final HomeAwayPicker picker = new HomeAwayPicker();
    final Bundle args = new Bundle();
    args.putString(ARG_TEAM_NAME, teamName);
    args.putBoolean(ARG_IS_HOME, isHome);
    picker.setArguments(args);

    return picker;
  }

  @Override
  public void onCancel(final DialogInterface dialog) {
    // false is emitted before super runs, so subscribers get an answer even when the sheet is
    // dismissed without a choice.
    emitResult(false);
    super.onCancel(dialog);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.dialog_bottom_sheet_list, container, false);
    ButterKnife.bind(this, view);

    // This depends on the instance having been built with newInstance; without arguments,
    // getArguments() returns null and this line throws.
    bindTitle(getArguments().getString(ARG_TEAM_NAME));
    populateOptions(getArguments().getBoolean(ARG_IS_HOME));

    return view;
  }

  private void bindTitle(final String teamName) {
    title.setText(getString(R.string.home_away_title, teamName));
    title.setAllCaps(false);
    prompt.setVisibility(View.GONE);
  }

  /**
   * When isHome is true, away_batting emits true, home_fielding emits false and leave_as_is emits
   * false; when isHome is false, the first two values swap. The third row emits false in both
   * cases.
   */
  private void populateOptions(final boolean isHome) {
    OptionAdapter adapter = new OptionAdapter();
    adapter.setItems(Arrays.asList(
        new Option(R.string.away_batting, isHome),
        new Option(R.string.home_fielding, !isHome),
        new Option(R.string.leave_as_is, false)));

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
  }

  private static class Option {

    final int titleRes;
    final boolean selected;

    Option(final int titleRes,
        final boolean selected) {
      this.titleRes = titleRes;
      this.selected = selected;
    }
  }

  private class OptionAdapter extends GenericAdapter<Option> {

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
      final Option option = getItem(position);
      holder.setText(getString(option.titleRes));
      holder.setItemClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
          emitResult(option.selected);
          // dismiss() is called right after the emit so the result reaches subscribers first.
          dismiss();
        }
      });

      // Position 2 is the leave_as_is row, and it is the only row given blue text here.
      if (position == 2) {
        holder.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
      }
    }
  }
}
