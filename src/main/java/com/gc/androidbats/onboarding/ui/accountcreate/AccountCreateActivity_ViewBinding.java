/*
 * Wires AccountCreateActivity's layout to its fields. The constructor looks up each view by id,
 * casts it to the field's type and assigns it, and it attaches click handlers for the birthday
 * field and the create button. unbind clears the same fields and can run only once. The activity's
 * setup code in onCreate depends on all of these fields already being assigned.
 */
package com.gc.androidbats.onboarding.ui.accountcreate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.google.android.material.textfield.TextInputLayout;

public class AccountCreateActivity_ViewBinding implements Unbinder {
  @SuppressWarnings("UnusedParameters")
  private AccountCreateActivity target;

  public AccountCreateActivity_ViewBinding(final AccountCreateActivity target,
      final View source) {
    this.target = target;
    // Each lookup is required, so a missing id or a wrong view type fails here, and the quoted
    // text names the field in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_account_create, "field 'toolbar'", Toolbar.class);
    target.firstNameLayout = Utils.findRequiredViewAsType(source, R.id.til_first_name_account_create, "field 'firstNameLayout'", TextInputLayout.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.et_first_name_account_create, "field 'firstNameEditText'", EditText.class);
    target.lastNameLayout = Utils.findRequiredViewAsType(source, R.id.til_last_name_account_create, "field 'lastNameLayout'", TextInputLayout.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.et_last_name_account_create, "field 'lastNameEditText'", EditText.class);
    target.birthdayContainer = Utils.findRequiredViewAsType(source, R.id.birthday_account_create_container, "field 'birthdayContainer'", FrameLayout.class);
    target.birthdayLayout = Utils.findRequiredViewAsType(source, R.id.til_birthday_account_create, "field 'birthdayLayout'", TextInputLayout.class);
    View view;
    // The birthday view is looked up once and serves both as a field and as a click target for
    // onBirthdayClicked. The debouncing listener drops clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.et_birthday_account_create, "field 'birthdayEditText' and method 'onBirthdayClicked'");
    target.birthdayEditText = Utils.castView(view, R.id.et_birthday_account_create, "field 'birthdayEditText'", EditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          final View v) {
        target.onBirthdayClicked();
      }
    });
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.til_email_account_create, "field 'emailLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.et_email_account_create, "field 'emailEditText'", EditText.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.til_password_account_create, "field 'passwordLayout'", TextInputLayout.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.et_password_account_create, "field 'passwordEditText'", EditText.class);
    // Create button taps go to onCreateAccountClicked, debounced against taps in quick succession.
    view = Utils.findRequiredView(source, R.id.btn_create_account, "field 'createAccountButton' and method 'onCreateAccountClicked'");
    target.createAccountButton = Utils.castView(view, R.id.btn_create_account, "field 'createAccountButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          final View v) {
        target.onCreateAccountClicked();
      }
    });
    target.createAccountErrorMessage = Utils.findRequiredViewAsType(source, R.id.account_create_failed, "field 'createAccountErrorMessage'", TextView.class);
    target.termsMessageTextView = Utils.findRequiredViewAsType(source, R.id.tv_terms_message, "field 'termsMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountCreateActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Only the fields are cleared; the click listeners set in the constructor stay on the views.
    target.toolbar = null;
    target.firstNameLayout = null;
    target.firstNameEditText = null;
    target.lastNameLayout = null;
    target.lastNameEditText = null;
    target.birthdayContainer = null;
    target.birthdayLayout = null;
    target.birthdayEditText = null;
    target.emailLayout = null;
    target.emailEditText = null;
    target.passwordLayout = null;
    target.passwordEditText = null;
    target.createAccountButton = null;
    target.createAccountErrorMessage = null;
    target.termsMessageTextView = null;
  }
}
