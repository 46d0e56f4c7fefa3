/*
 * Connects the add/edit player activity to its layout. The constructor finds each view by id,
 * casts it to the field's type and assigns it to the activity's package-private fields. The three
 * text fields get watchers that report every change to the activity. The toolbar action, the
 * choice fields and both buttons get debounced click listeners that call the activity's handler
 * methods. unbind clears all those fields and can run only once.
 */
package com.gc.androidbats.shared.ui.addeditplayer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BaseAddEditPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Watchers on the number and name fields; each forwards every change to the matching activity
   * method.
   */
  private TextWatcher numberWatcher;
  private TextWatcher firstNameWatcher;
  private TextWatcher lastNameWatcher;

  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private BaseAddEditPlayerActivity target;

  public BaseAddEditPlayerActivity_ViewBinding(final BaseAddEditPlayerActivity target, View source) {
    this.target = target;
    // The required-view lookups throw if the id is missing from the layout, and the quoted text
    // names the field or method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_add_edit_player, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_edit_action, "field 'doneButton' and method 'doneButtonClicked'");
    target.doneButton = Utils.castView(view, R.id.tv_add_edit_action, "field 'doneButton'", TextView.class);
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a fast
    // double tap reaches doneButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneButtonClicked();
      }
    });

    view = Utils.findRequiredView(source, R.id.et_number_add_edit, "field 'number' and method 'jerseyNumberChanged'");
    target.number = Utils.castView(view, R.id.et_number_add_edit, "field 'number'", EditText.class);
    // Only onTextChanged does any work. Every edit, including text set from code, calls
    // jerseyNumberChanged, which reads the whole field rather than the changed range.
    numberWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.jerseyNumberChanged();
      }
    };
    ((TextView) view).addTextChangedListener(numberWatcher);

    view = Utils.findRequiredView(source, R.id.et_first_name_add_edit, "field 'firstName' and method 'firstNameChanged'");
    target.firstName = Utils.castView(view, R.id.et_first_name_add_edit, "field 'firstName'", EditText.class);
    // Same pattern as the number watcher, forwarding each change to firstNameChanged.
    firstNameWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.firstNameChanged();
      }
    };
    ((TextView) view).addTextChangedListener(firstNameWatcher);

    view = Utils.findRequiredView(source, R.id.et_last_name_add_edit, "field 'lastName' and method 'lastNameChanged'");
    target.lastName = Utils.castView(view, R.id.et_last_name_add_edit, "field 'lastName'", EditText.class);
    // Same pattern again, forwarding each change to lastNameChanged.
    lastNameWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.lastNameChanged();
      }
    };
    ((TextView) view).addTextChangedListener(lastNameWatcher);

    // Each layout is bound apart from its edit field, because the set...Visible methods hide the
    // whole layout and not just the field.
    target.positionLayout = Utils.findRequiredViewAsType(source, R.id.til_position_add_edit, "field 'positionLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_position_add_edit, "field 'position' and method 'positionClicked'");
    target.position = Utils.castView(view, R.id.et_position_add_edit, "field 'position'", TextInputEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.positionClicked();
      }
    });

    target.dpFlexLayout = Utils.findRequiredViewAsType(source, R.id.til_dpflex_add_edit, "field 'dpFlexLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_dpflex_add_edit, "field 'dpFlex' and method 'dpFlexClicked'");
    target.dpFlex = Utils.castView(view, R.id.et_dpflex_add_edit, "field 'dpFlex'", TextInputEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dpFlexClicked();
      }
    });

    // The divider is bound as a plain View, since it is only shown or hidden together with the
    // batting and throwing fields.
    target.divider = Utils.findRequiredView(source, R.id.divider_add_edit, "field 'divider'");
    target.battingSideLayout = Utils.findRequiredViewAsType(source, R.id.til_batting_hand, "field 'battingSideLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_batting_hand, "field 'battingSide' and method 'battingSideClicked'");
    target.battingSide = Utils.castView(view, R.id.et_batting_hand, "field 'battingSide'", EditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.battingSideClicked();
      }
    });

    target.throwingHandLayout = Utils.findRequiredViewAsType(source, R.id.til_throwing_hand, "field 'throwingHandLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_throwing_hand, "field 'throwingHand' and method 'throwingHandClicked'");
    target.throwingHand = Utils.castView(view, R.id.et_throwing_hand, "field 'throwingHand'", EditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.throwingHandClicked();
      }
    });

    target.playerRequirement = Utils.findRequiredViewAsType(source, R.id.tv_add_edit_player_requirement, "field 'playerRequirement'", TextView.class);
    // The save-and-close button calls the same doneButtonClicked as the toolbar action, so both
    // share its saveEnabled check.
    view = Utils.findRequiredView(source, R.id.btn_save_and_close, "field 'saveAndClose' and method 'doneButtonClicked'");
    target.saveAndClose = Utils.castView(view, R.id.btn_save_and_close, "field 'saveAndClose'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneButtonClicked();
      }
    });

    // This one view serves both as save-and-add-another and, after the activity relabels it in
    // edit mode, as delete. Either way, a click goes to saveAddAnotherOrDeleteClicked.
    view = Utils.findRequiredView(source, R.id.tv_add_another_delete, "field 'saveAndAddAnotherOrDelete' and method 'saveAddAnotherOrDeleteClicked'");
    target.saveAndAddAnotherOrDelete = Utils.castView(view, R.id.tv_add_another_delete, "field 'saveAndAddAnotherOrDelete'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveAddAnotherOrDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseAddEditPlayerActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.doneButton = null;
    target.number = null;
    target.firstName = null;
    target.lastName = null;
    target.positionLayout = null;
    target.position = null;
    target.dpFlexLayout = null;
    target.dpFlex = null;
    target.divider = null;
    target.battingSideLayout = null;
    target.battingSide = null;
    target.throwingHandLayout = null;
    target.throwingHand = null;
    target.playerRequirement = null;
    target.saveAndClose = null;
    target.saveAndAddAnotherOrDelete = null;
  }
}
