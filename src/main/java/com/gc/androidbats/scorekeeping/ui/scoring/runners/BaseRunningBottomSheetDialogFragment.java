/*
 * Bottom sheet that lists the base-running actions open to one runner, either the ways it reached
 * base safely or the ways it was put out, and emits the chosen action as a PlayPair. A factory
 * method stores the safe/out flag and a parcel-wrapped context in the arguments, and onCreate
 * restores them. onCreateView then binds the views, sets the title and builds the list from
 * whichever context matches the flag. Tapping a row emits that row's PlayPair and dismisses the
 * sheet; any other dismissal emits null instead, guarded by notifyOnDismiss.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.RefreshableFragment;
import com.gc.androidbats.shared.ui.recyclerview.ItemViewHolder;
import com.gc.androidbats.shared.ui.recyclerview.GenericAdapter;
import com.gc.androidbats.shared.ui.widget.RxBottomSheetDialog;
import com.gc.sabertooth.baseball.models.event.BaseRunningPlayFlavor;
import com.gc.sabertooth.baseball.models.event.BaseRunningPlayType;
import com.gc.sabertooth.baseball.models.state.RunnerOutActionContext;
import com.gc.sabertooth.baseball.models.state.RunnerSafeActionContext;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import f.d.a.h.z0.snowplow.SnowplowTracker;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class BaseRunningBottomSheetDialogFragment extends RxBottomSheetDialog<PlayPair>
    implements RefreshableFragment {

  public static final String TAG = BaseRunningBottomSheetDialogFragment.class.getSimpleName();
  private static final String ARG_IS_SAFE = "ARG_IS_SAFE";
  private static final String ARG_OUT_ACTION_CONTEXT = "ARG_OUT_ACTION_CONTEXT";
  private static final String ARG_SAFE_ACTION_CONTEXT = "ARG_SAFE_ACTION_CONTEXT";
  TextView title;
  TextView prompt;
  RecyclerView recyclerView;
  /**
   * Set from the arguments in onCreate; picks the title, prompt, colour and which context builds
   * the list.
   */
  private boolean isSafe;
  /**
   * Only the context matching isSafe is put into the arguments and used by setUpList.
   */
  private RunnerSafeActionContext safeContext;
  private RunnerOutActionContext outContext;
  private ActionAdapter adapter;

  /**
   * Whether dismissing the sheet emits a null (cancel) result. Cleared when the user
   * selects an action, so that no cancel result follows the selection.
   */
  private boolean notifyOnDismiss = true;

  /**
   * A null context is still accepted and only logged; the sheet then shows an empty list, since
   * buildOutActions adds nothing for null, not even Other.
   */
  public static BaseRunningBottomSheetDialogFragment newOutInstance(
      RunnerOutActionContext outActionContext) {
    BaseRunningBottomSheetDialogFragment fragment = new BaseRunningBottomSheetDialogFragment();
    Bundle args = new Bundle();
    args.putBoolean(ARG_IS_SAFE, false);
    args.putParcelable(ARG_OUT_ACTION_CONTEXT, Parcels.wrap(outActionContext));
    fragment.setArguments(args);
    if (outActionContext == null) {
      timber.log.Timber.e("Creating runner out actionsheet with no context");
    }
    return fragment;
  }

  public static BaseRunningBottomSheetDialogFragment newSafeInstance(
      RunnerSafeActionContext safeActionContext) {
    BaseRunningBottomSheetDialogFragment fragment = new BaseRunningBottomSheetDialogFragment();
    Bundle args = new Bundle();
    args.putBoolean(ARG_IS_SAFE, true);
    args.putParcelable(ARG_SAFE_ACTION_CONTEXT, Parcels.wrap(safeActionContext));
    fragment.setArguments(args);
    if (safeActionContext == null) {
      timber.log.Timber.e("Creating runner safe actionsheet with no context");
    }
    return fragment;
  }

  /**
   * Appends t only when condition holds and hands back the same list; callers ignore the return
   * value.
   */
  private static <T> List<T> addIf(List<T> list, boolean condition, T t) {
    if (condition) {
      list.add(t);
    }
    return list;
  }

  /**
   * Protected hook whose return value onCreate passes to the tracker; here it supplies no event.
   */
  protected SnowplowEvent createComponent() {
    return null;
  }

  /**
   * Rows appear in insertion order: flagged actions first, then offensive interference, out on
   * appeal and other, which are always present for a non-null context. Example: a context with
   * only pickedOff set yields Picked off, Offensive interference, Out on appeal, Other.
   */
  private List<ActionItem> buildOutActions(RunnerOutActionContext actionContext) {
    List<ActionItem> items = new ArrayList<>();
    if (actionContext != null) {
      addIf(items,
          actionContext.caughtStealing,
          new ActionItem(R.string.caught_stealing, BaseRunningPlayType.CAUGHT_STEALING));
      // Caught tagging up, did not tag and doubled off all use OUT_ON_LAST_PLAY and differ only by
      // flavor; the plain out on last play row carries no flavor.
      addIf(items, actionContext.caughtTaggingUp,
          new ActionItem(R.string.caught_tagging_up, BaseRunningPlayType.OUT_ON_LAST_PLAY,
              BaseRunningPlayFlavor.CAUGHT_TAGGING));
      addIf(items,
          actionContext.didNotTag,
          new ActionItem(R.string.did_not_tag, BaseRunningPlayType.OUT_ON_LAST_PLAY,
              BaseRunningPlayFlavor.DID_NOT_TAG));
      addIf(items,
          actionContext.pickedOff,
          new ActionItem(R.string.picked_off, BaseRunningPlayType.PICKED_OFF));
      addIf(items,
          actionContext.doubledOff,
          new ActionItem(R.string.doubled_off, BaseRunningPlayType.OUT_ON_LAST_PLAY,
              BaseRunningPlayFlavor.DOUBLED_OFF));
      addIf(items,
          actionContext.outOnLastPlay,
          new ActionItem(R.string.out_on_last_play, BaseRunningPlayType.OUT_ON_LAST_PLAY));
      items.add(new ActionItem(R.string.offensive_interference,
          BaseRunningPlayType.OFFENSIVE_INTERFERENCE));
      items.add(new ActionItem(R.string.out_on_appeal, BaseRunningPlayType.OUT_ON_APPEAL));
      items.add(new ActionItem(R.string.other, BaseRunningPlayType.OTHER_OUT));
    }
    return items;
  }

  /**
   * Same pattern as buildOutActions, with Other as the one unconditional row; a context with no
   * flags set gives a list holding only Other.
   */
  private List<ActionItem> buildSafeActions(RunnerSafeActionContext actionContext) {
    List<ActionItem> items = new ArrayList<>();
    if (actionContext != null) {
      addIf(items,
          actionContext.attemptedPickoff,
          new ActionItem(R.string.attempted_pickoff, BaseRunningPlayType.ATTEMPTED_PICKOFF));
      addIf(items,
          actionContext.stoleBase,
          new ActionItem(R.string.stole_base, BaseRunningPlayType.STOLE_BASE));
      addIf(items, actionContext.defensiveIndifference,
          new ActionItem(R.string.indifference, BaseRunningPlayType.DEFENSIVE_INDIFFERENCE));
      // On throw and tagged up share ADVANCED_ON_LAST_PLAY with on last play and are told apart by
      // flavor alone.
      addIf(items,
          actionContext.onThrow,
          new ActionItem(R.string.on_throw, BaseRunningPlayType.ADVANCED_ON_LAST_PLAY,
              BaseRunningPlayFlavor.ON_THE_THROW));
      // Throwing error, on different error and fielding error all emit ADVANCED_ON_ERROR with a
      // null flavor, so the result does not say which of these rows was tapped.
      addIf(items,
          actionContext.throwingError,
          new ActionItem(R.string.throwing_error, BaseRunningPlayType.ADVANCED_ON_ERROR));
      addIf(items,
          actionContext.onLastPlay,
          new ActionItem(R.string.on_last_play, BaseRunningPlayType.ADVANCED_ON_LAST_PLAY));
      addIf(items,
          actionContext.taggedUp,
          new ActionItem(R.string.tagged_up, BaseRunningPlayType.ADVANCED_ON_LAST_PLAY,
              BaseRunningPlayFlavor.TAGGED_UP));
      addIf(items,
          actionContext.onSamePitch,
          new ActionItem(R.string.on_same_pitch, BaseRunningPlayType.ON_SAME_PITCH));
      addIf(items,
          actionContext.wildPitch,
          new ActionItem(R.string.wild_pitch, BaseRunningPlayType.WILD_PITCH));
      addIf(items,
          actionContext.passedBall,
          new ActionItem(R.string.passed_ball, BaseRunningPlayType.PASSED_BALL));
      addIf(items,
          actionContext.onSameError,
          new ActionItem(R.string.on_same_error, BaseRunningPlayType.ON_SAME_ERROR));
      addIf(items,
          actionContext.onDifferentError,
          new ActionItem(R.string.on_different_error, BaseRunningPlayType.ADVANCED_ON_ERROR));
      addIf(items,
          actionContext.fieldingError,
          new ActionItem(R.string.fielding_error, BaseRunningPlayType.ADVANCED_ON_ERROR));
      addIf(items,
          actionContext.didNotAdvance,
          new ActionItem(R.string.did_not_advance, BaseRunningPlayType.REMAINED_ON_LAST_PLAY));
      addIf(items,
          actionContext.fieldersChoice,
          new ActionItem(R.string.pm_fc, BaseRunningPlayType.FIELDERS_CHOICE_ATTEMPTED_PICKOFF));
      items.add(new ActionItem(R.string.other, BaseRunningPlayType.OTHER_ADVANCE));
    }
    return items;
  }

  private void updateTitle() {
    // Uses the views bound in onCreateView, so it must run after ButterKnife.bind.
    title.setText(isSafe ? R.string.safe : R.string.out);
    title.setTextColor(getResources().getColor(isSafe ? R.color.green : R.color.red));
    prompt.setText(isSafe ? R.string.safe_prompt : R.string.out_prompt);
  }

  /**
   * Needs isSafe and the contexts read in onCreate; a new adapter is made on each call.
   */
  private void setUpList() {
    adapter = new ActionAdapter();
    List<ActionItem> items =
        isSafe ? buildSafeActions(safeContext) : buildOutActions(outContext);
    adapter.setItems(items);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments is expected to be non-null, which holds when the sheet is built through
    // newOutInstance or newSafeInstance.
    isSafe = getArguments().getBoolean(ARG_IS_SAFE);
    safeContext = Parcels.unwrap(getArguments().getParcelable(ARG_SAFE_ACTION_CONTEXT));
    outContext = Parcels.unwrap(getArguments().getParcelable(ARG_OUT_ACTION_CONTEXT));
    // Runs once per fragment creation, tracking whatever createComponent returns.
    SnowplowTracker.fromContext(getContext()).track(createComponent());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view =
        inflater.inflate(R.layout.dialog_bottom_sheet_list, container, false);
    // Binds before updateTitle and setUpList, which both read the bound views.
    ButterKnife.bind(this, view);

    updateTitle();
    setUpList();

    return view;
  }

  /**
   * The null result is emitted before super.onDismiss, and only while no row has been selected.
   */
  @Override public void onDismiss(DialogInterface dialog) {
    if (notifyOnDismiss) {
      emitResult((PlayPair) null);
    }
    super.onDismiss(dialog);
  }

  /**
   * Rebinds the action rows so their labels are read from the resources again.
   */
  @Override
  public void refresh() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Called from the row click listener in ActionAdapter.
   */
  void dismissSheet() {
    dismiss();
  }

  /**
   * Each bound row shows its label and, on tap, emits the row's PlayPair and closes the sheet.
   */
  class ActionAdapter extends GenericAdapter<ActionItem> {
    @Override public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
      final ActionItem item = getItem(position);
      viewHolder.setText(getString(item.labelRes));
      viewHolder.setItemClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          emitResult(item.action);
          // Must be cleared before dismissSheet, otherwise the onDismiss it triggers would also
          // emit a null result after the chosen action.
          notifyOnDismiss = false;
          dismissSheet();
        }
      });
    }
  }

  /**
   * Pairs a string resource id for the row text with the PlayPair emitted when the row is tapped.
   */
  static class ActionItem {
    int labelRes;
    PlayPair action;

    /**
     * No flavor is given, so the PlayPair gets a null flavor.
     */
    ActionItem(int labelRes, BaseRunningPlayType type) {
      this.labelRes = labelRes;
      this.action = new PlayPair(type, null);
    }

    ActionItem(int labelRes, BaseRunningPlayType type, BaseRunningPlayFlavor flavor) {
      this.labelRes = labelRes;
      this.action = new PlayPair(type, flavor);
    }
  }
}
