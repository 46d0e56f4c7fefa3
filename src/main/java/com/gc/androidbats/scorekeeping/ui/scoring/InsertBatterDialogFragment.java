/*
 * Shows a dialog for entering a new batter's number, first name and last name, and emits the
 * result as a UIPlayer through the RxDialogFragment base. newInstance stores the batter index,
 * team id and placeholder flag as arguments. onViewCreated binds the views, attaches listeners,
 * then reads those arguments to set the title and team id and to decide whether the placeholder
 * option shows. The done button stays disabled until some field has text, and the placeholder
 * option emits null instead of a player.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.RefreshableFragment;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.widget.RxDialogFragment;

import app.util.StringUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func3;

/**
 * Dialog fragment to fill in attributes for a new player object.
 */
public class InsertBatterDialogFragment extends RxDialogFragment<UIPlayer> implements RefreshableFragment {
  public static final String TAG = InsertBatterDialogFragment.class.getSimpleName();
  private static final String ARGUMENT_BATTER_INDEX = "ARGUMENT_BATTER_INDEX";
  private static final String ARGUMENT_ALLOW_PLACEHOLDERS = "ARGUMENT_ALLOW_PLACEHOLDERS";
  private static final String ARGUMENT_TEAM_ID = "ARGUMENT_TEAM_ID";
  /**
   * Read from the arguments in onViewCreated, after bindListeners has run. The done listener reads
   * it at click time, so it is set by then.
   */
  private String teamId;

  TextView title;
  EditText number;
  EditText firstName;
  EditText lastName;
  Button doneButton;
  View separator;
  TextView insertPlaceholders;

  /**
   * For batter index 3 this yields the insert string, a space, "3" directly followed by
   * StringUtils.getResourceString's text for 3, a space, then the batter string.
   */
  private static String buildTitle(Context context, int batterIndex) {
    StringBuilder builder = new StringBuilder();
    return builder
        .append(context.getString(R.string.insert))
        .append(" ")
        .append(batterIndex)
        .append(StringUtils.getResourceString(context, batterIndex))
        .append(" ")
        .append(context.getString(R.string.batter))
        .toString();
  }

  /**
   * Kept in the fragment's arguments bundle so the values are available again if the system
   * recreates the fragment.
   */
  public static InsertBatterDialogFragment newInstance(int batterIndex, String teamId, boolean allowPlaceholders) {
    InsertBatterDialogFragment fragment = new InsertBatterDialogFragment();
    Bundle args = new Bundle();
    args.putInt(ARGUMENT_BATTER_INDEX, batterIndex);
    args.putBoolean(ARGUMENT_ALLOW_PLACEHOLDERS, allowPlaceholders);
    args.putString(ARGUMENT_TEAM_ID, teamId);
    fragment.setArguments(args);
    return fragment;
  }

  private void bindListeners() {
    doneButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String first = firstName.getText().toString().trim();
        String last = lastName.getText().toString().trim();
        String num = number.getText().toString().trim();
        // Dismisses before emitting. The fields are trimmed, so a number holding only spaces
        // becomes an empty string in the player.
        dismiss();
        emitResult(new UIPlayer(teamId, num, first, last));
      }
    });

    // Clears a name field holding only a leading space; enables "done" once any field has text.
    Observable<Boolean> buttonState = Observable.combineLatest(
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(number),
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(firstName),
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(lastName),
        new Func3<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent, com.jakewharton.rxbinding.widget.TextViewTextChangeEvent, com.jakewharton.rxbinding.widget.TextViewTextChangeEvent, Boolean>() {
          // combineLatest waits until all three fields have reported, and RxBinding reports each
          // field's current text on subscribe, so the button state is set at once. Clearing a
          // field fires a new event, which recomputes the state. Example: number "12" with empty
          // names gives true, and all fields empty gives false.
          @Override public Boolean call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent numChange, com.jakewharton.rxbinding.widget.TextViewTextChangeEvent firstChange, com.jakewharton.rxbinding.widget.TextViewTextChangeEvent lastChange) {
            if (firstChange.text().length() == 1 && firstChange.text().charAt(0) == ' ') {
              firstName.setText("");
              return false;
            } else if (lastChange.text().length() == 1 && lastChange.text().charAt(0) == ' ') {
              lastName.setText("");
              return false;
            } else {
              return numChange.text().length() > 0 || firstChange.text().length() > 0 || lastChange.text().length() > 0;
            }
          }
        });

    buttonState.subscribe(new Action1<Boolean>() {
      @Override public void call(Boolean enabled) {
        doneButton.setEnabled(enabled);
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    return inflater.inflate(R.layout.dialog_insert_batter, container);
  }

  /**
   * A null result sets this choice apart from a player entry. Unlike the done button, it emits
   * before dismissing.
   */
  public void onInsertPlaceholdersClick() {
    emitResult(null);
    dismiss();
  }

  @Override
  public void onResume() {
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    // Widens the dialog to the screen width and keeps the keyboard shown while it is open; applied
    // before super.onResume.
    params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
    getDialog().getWindow().setAttributes(params);
    super.onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Binding must come first because bindListeners and the title use the bound views. A missing
    // index argument falls back to batter 1.
    ButterKnife.bind(this, view);
    bindListeners();
    int batterIndex = getArguments().getInt(ARGUMENT_BATTER_INDEX, 1);
    title.setText(buildTitle(getContext(), batterIndex));

    boolean allowPlaceholders = getArguments().getBoolean(ARGUMENT_ALLOW_PLACEHOLDERS, false);
    teamId = getArguments().getString(ARGUMENT_TEAM_ID);

    separator.setVisibility(allowPlaceholders ? View.VISIBLE : View.GONE);
    insertPlaceholders.setVisibility(allowPlaceholders ? View.VISIBLE : View.GONE);

    number.requestFocus();
  }

  /**
   * Reloads the title; before the view is bound there is nothing to reload.
   */
  @Override
  public void refresh() {
    if (title != null) {
      title.setText(buildTitle(getContext(), getArguments().getInt(ARGUMENT_BATTER_INDEX, 1)));
    }
  }
}
