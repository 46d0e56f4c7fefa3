/*
 * Dialog that lets the user enter a duration in minutes on a keypad and emits the chosen value as
 * its result. Factory stores the starting minutes in the arguments under "minutes". onCreate reads
 * that value into a TimeInputPresenter that lives as long as the fragment. Each onCreateView
 * builds a fresh KeypadViewImpl and attaches it to that presenter, and onDestroyView detaches it
 * again. The presenter reports the final choice through onMinutesSelected.
 */
package com.gc.androidbats.shared.ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gc.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DurationDialogFragment extends RxDialogFragment<Integer> implements TimeController {

  private TimeView ui;
  private Presenter presenter;
  private HashMap viewCache;

  @Override
  public void onMinutesSelected(int minutes) {
    this.emitResult(minutes);
    this.dismiss();
  }

  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override
  public void onCreate(Bundle saved) {
    super.onCreate(saved);
    Bundle args = this.getArguments();
    // Without arguments the start value is 0; the key must match the one written in
    // Factory.newInstance.
    this.presenter = new TimeInputPresenter((TimeController) this, args != null ?
            args.getInt("minutes") :
            0);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
           Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    // Inflated without attaching, since the fragment framework adds the returned view to the
    // container itself.
    View view = inflater.inflate(R.layout.dialog_duration,
            container, false);
    if (view == null) {
      return null;
    }
    // A new keypad is built on every view creation while the presenter from onCreate is reused, so
    // presenter state outlives the view.
    this.ui = new KeypadViewImpl(view);
    Presenter currentPresenter = this.presenter;
    if (currentPresenter == null) {
      // Throws when onCreate has not run, since presenter is only assigned there.
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    TimeView currentUi = ui;
    if (currentUi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ui");
      throw null;
    }
    currentPresenter.attach(currentUi);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    Presenter currentPresenter = this.presenter;
    if (currentPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    } else {
      // Pairs with attach in onCreateView; a recreated view is attached to the same presenter
      // again.
      currentPresenter.detach();
      clearViewCache();
    }
  }

  public static final DurationDialogFragment newInstance(int minutes) {
    return DurationDialogFragment.Companion.newInstance(minutes);
  }

  static {
    // TAG becomes the class's simple name, "DurationDialogFragment"; the null branch throws
    // instead of storing null.
    String simpleName = DurationDialogFragment.class.getSimpleName();
    if (simpleName == null) {
      Intrinsics.throwNpe();
      throw null;
    }

    TAG = simpleName;
  }

  public static final class Factory {

    /**
     * Writes minutes under the same "minutes" key that onCreate reads back.
     */
    public final DurationDialogFragment newInstance(int minutes) {
      DurationDialogFragment fragment = new DurationDialogFragment();
      Bundle args = new Bundle();
      args.putInt("minutes", minutes);
      fragment.setArguments(args);
      return fragment;
    }

    private Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final String TAG;
  /**
   * Shared Factory instance behind the static newInstance.
   */
  public static final DurationDialogFragment.Factory Companion = new DurationDialogFragment.Factory((DefaultConstructorMarker) null);

}
