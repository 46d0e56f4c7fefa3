/*
 * Bottom sheet offering a rollover choice or adding a batter at the next index. It emits true for
 * rollover and false for adding through the RxBottomSheetDialog base, then dismisses. The team
 * name and next index travel in the arguments bundle and fill the texts in onCreateView.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;

import app.util.StringUtils;
import com.gc.androidbats.shared.ui.widget.RxBottomSheetDialog;

public class LineupRolloverBottomSheetDialogFragment extends RxBottomSheetDialog<Boolean> {

  public static final String TAG = LineupRolloverBottomSheetDialogFragment.class.getSimpleName();
  public static final String ARG_TEAM_NAME = "ARG_TEAM_NAME";
  public static final String ARG_NEXT_INDEX = "ARG_NEXT_INDEX";

  TextView title;
  TextView addPlayer;

  public static LineupRolloverBottomSheetDialogFragment newInstance(String teamName, int nextBatterIndex) {
    LineupRolloverBottomSheetDialogFragment fragment = new LineupRolloverBottomSheetDialogFragment();
    Bundle args = new Bundle();
    args.putString(ARG_TEAM_NAME, teamName);
    args.putInt(ARG_NEXT_INDEX, nextBatterIndex);
    fragment.setArguments(args);
    return fragment;
  }

  public void addBatter() {
    emitResult(false);
    dismiss();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is inflated without attaching and bound here rather than in onViewCreated, so the
    // title and add texts are set before the view is returned.
    View view = inflater.inflate(R.layout.dialog_lineup_rollover, container, false);
    ButterKnife.bind(this, view);

    String team = getArguments().getString(ARG_TEAM_NAME);
    title.setText(getString(R.string.end_of_lineup, team));

    int index = getArguments().getInt(ARG_NEXT_INDEX);
    // With index 10 this is "10" followed by StringUtils.getResourceString's text for 10; a
    // missing argument gives 0.
    String batterIndex = index + StringUtils.getResourceString(getContext(), index);
    addPlayer.setText(getString(R.string.add_batter, batterIndex));
    return view;
  }

  public void rollover() {
    emitResult(true);
    dismiss();
  }
}
