/*
 * Collects name, birthday, email and password for a new account, keeps the create button enabled
 * only while every field passes its check, and hands the trimmed values to AccountCreatePresenter.
 * Each check is an RxBinding stream over one field's text. setupValidation combines all of them to
 * drive the button, and combines each one with focus changes so that an error appears once the
 * user leaves an invalid field. The birthday can only be chosen through a date dialog, and it is
 * checked against static bounds that onCreate resets. When the presenter reports success, the role
 * extra decides which UserHomeActivity launch event follows.
 */
package com.gc.androidbats.onboarding.ui.accountcreate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.LaunchEvent;
import com.gc.androidbats.repository.models.basic.UserRole;
import com.gc.androidbats.shared.ui.widget.BirthDateDialogFragment;
import com.gc.androidbats.userhome.ui.UserHomeActivity;
import com.google.android.material.textfield.TextInputLayout;

import app.injector.ui.ActivityModule;
import app.session.SessionFactory;
import app.ui.base.AppComponentActivity;
import app.util.SpannableUtils;
import app.util.ViewUtils;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import rx.Observable;

public class AccountCreateActivity
    extends AppComponentActivity
    implements AccountCreateView {

  AccountCreatePresenter presenter;

  TextView createAccountErrorMessage;

  Toolbar toolbar;

  TextInputLayout firstNameLayout;

  EditText firstNameEditText;

  TextInputLayout lastNameLayout;

  EditText lastNameEditText;
  
  FrameLayout birthdayContainer;

  TextInputLayout birthdayLayout;

  EditText birthdayEditText;

  TextInputLayout emailLayout;

  EditText emailEditText;

  TextInputLayout passwordLayout;

  EditText passwordEditText;

  Button createAccountButton;

  TextView termsMessageTextView;

  /**
   * Latest birthday accepted: the moment onCreate ran, minus 13 years. It is static, so every
   * instance shares it and each onCreate resets it. isValidBirthday and the picker's default both
   * read it.
   */
  private static Calendar maxBirthDate;
  /**
   * Earliest bound: the current date and time, with the year forced to 1900.
   */
  private static Calendar minBirthDate;

  /**
   * Birthday last chosen in the picker. It is null until the first pick, then reused so the dialog
   * reopens on that date.
   */
  private Calendar selectedBirthday;

  @Override
  public void injectComponent(SessionFactory sessionFactory) {
    // Fills presenter through injection, and onCreate relies on it being set by the time it calls
    // attachView.
    sessionFactory.createViewComponent(new ActivityModule(this))
        .inject(this);
  }

  @Override
  protected SnowplowEvent getAnalyticsComponent() {
    return null;
  }

  public static Intent createIntent(Context context, UserRole.Role role) {
    // The role travels under the key EXTRA_ROLE, the same key onAccountCreated reads back.
    return new Intent(context, AccountCreateActivity.class).putExtra("EXTRA_ROLE", role);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_create);
    // Views must be bound before the setup calls below, which all dereference the bound fields.
    ButterKnife.bind(this);

    setupToolbar();
    setupValidation();
    setupTermsMessage();
    // isValidBirthday reads these bounds only after the birthday text parses. With typing
    // disabled, that text comes only from the picker, which opens after onCreate has set them.
    maxBirthDate = Calendar.getInstance();
    maxBirthDate.add(Calendar.YEAR, -13);
    minBirthDate = Calendar.getInstance();
    minBirthDate.set(Calendar.YEAR, 1900);

    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    if (presenter != null) {
      presenter.detachView();
    }

    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // RoleSplitActivity finishes itself when it opens this screen, so back starts it again instead
    // of returning to it.
    Intent roleSplitActivity = new Intent(this, RoleSplitActivity.class);
    startActivity(roleSplitActivity);
    finish();
  }

  public void onCreateAccountClicked() {
    // Values are trimmed to match the trimmed lengths the validators check, so a password typed as
    // " abc123 " is sent as abc123.
    String firstName = firstNameEditText.getText().toString().trim();
    String lastName = lastNameEditText.getText().toString().trim();
    String email = emailEditText.getText().toString().trim();
    String password = passwordEditText.getText().toString().trim();
    presenter.createAccount(firstName, lastName, email, password);
    ViewUtils.hideKeyboard(this);
    // The request is asynchronous, and the progress dialog stays up until onAccountCreated or
    // onAccountCreateError dismisses it.
    showProgress(getString(R.string.creating_account));
  }

  public void onBirthdayClicked(){
    showBirthdayPicker();
  }

  @Override
  public void onAccountCreated() {
    dismissProgress();
    // A missing extra yields null, which falls to the team-search branch, as FAN does.
    UserRole.Role role =
        (UserRole.Role) getIntent().getSerializableExtra("EXTRA_ROLE");

    if (role == UserRole.Role.ADMIN) {
      launchTeamCreate();
    } else {
      launchTeamSearch();
    }

    // Finishing removes this form from the back stack, so back from the home screen does not
    // return to it.
    finish();
  }

  @Override
  public void onAccountCreateError(String errorMessage) {
    dismissProgress();
    // A server message from an ErrorResponseException is shown on the email field. Any other
    // failure, or a server error without a message, shows the generic banner, which the next field
    // edit hides again.
    if (errorMessage != null) {
      emailLayout.setError(errorMessage);
    } else {
      createAccountErrorMessage.setVisibility(View.VISIBLE);
    }
  }

  /**
   * SpannableUtils turns each token string found in the terms text into a link to its URL.
   * LinkMovementMethod makes those spans respond to taps.
   */
  private void setupTermsMessage() {
    String termsMessage = getString(R.string.account_create_terms);

    HashMap<String, ClickableSpan> clickableSpanMap = new HashMap<>();
    clickableSpanMap.put(getString(R.string.account_create_terms_privacy_token),
        createLinkSpan(getString(R.string.account_create_terms_privacy_url)));
    clickableSpanMap.put(getString(R.string.account_create_terms_terms_token),
        createLinkSpan(getString(R.string.account_create_terms_terms_url)));
    clickableSpanMap.put(getString(R.string.account_create_terms_license_token),
        createLinkSpan(getString(R.string.account_create_terms_license_url)));
    termsMessageTextView.setText(SpannableUtils.buildClickableText(termsMessage, clickableSpanMap));
    termsMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void setupValidation() {
    // combineLatest emits only after all five streams have produced a value, then again on every
    // change. allTrue reduces the five results, so the button is enabled only when all of them
    // pass.
    Observable.combineLatest(
        lengthAtLeast(firstNameEditText, 1),
        lengthAtLeast(lastNameEditText, 1),
        birthdayValid(birthdayEditText),
        emailValid(emailEditText),
        passwordLengthValid(),
        AccountCreateActivity::allTrue)
        .subscribe(new rx.Subscriber<Boolean>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            timber.log.Timber.e(e);
          }

          @Override public void onNext(Boolean isValid) {
            // Any edit hides the generic failure banner left by a previous attempt.
            createAccountErrorMessage.setVisibility(View.GONE);
            createAccountButton.setEnabled(isValid);
          }
        });

    // Each call below subscribes a fresh validity stream, separate from the ones feeding the
    // button.
    showErrorWhenInvalid(emailEditText, emailValid(emailEditText), emailLayout,
        getString(R.string.invalid_email));
    showErrorWhenInvalid(passwordEditText, passwordLengthValid(), passwordLayout,
        getString(R.string.invalid_password));
    showErrorWhenInvalid(birthdayEditText, birthdayValid(birthdayEditText), birthdayLayout,
            getString(R.string.invalid_birthday));
    birthdayContainer.setVisibility(View.VISIBLE);
    // Focusing the field opens the picker, and a tap also opens it through the click binding.
    // setKeyListener(null) blocks typing, so the text only ever comes from the picker.
    birthdayEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) showBirthdayPicker();
    });
    birthdayEditText.setKeyListener(null);
  }

  private void setupToolbar() {
    toolbar.setTitle(R.string.create_your_account);
    setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
    toolbar.setNavigationOnClickListener(v -> onBackPressed());
  }

  private Observable<Boolean> passwordLengthValid() {
    // Six or more characters after trimming are required: "abc12 " fails with 5, while "abc123"
    // passes.
    return lengthAtLeast(passwordEditText, 6);
  }

  /**
   * Matches the whole text against Android's EMAIL_ADDRESS pattern, re-evaluated on every text
   * change.
   */
  private static Observable<Boolean> emailValid(TextView textView) {
    return com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(textView)
        .map(event -> Patterns.EMAIL_ADDRESS.matcher(event.text())
            .matches());
  }

  /**
   * Parses the text with the pattern MMM dd, yyyy in English. It returns true only when the date
   * falls strictly between minBirthDate and maxBirthDate, and returns false for unparseable text,
   * including empty text. Parsed dates sit at midnight while maxBirthDate carries the time
   * onCreate ran, so a birthday on the day exactly 13 years back still counts as earlier and
   * passes.
   */
  private static boolean isValidBirthday(String time) {
    boolean invalid = false;
    Calendar selectedBirthDate = Calendar.getInstance();
    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);

    try {
      selectedBirthDate.setTime(sdf.parse(time));
    } catch (ParseException e) {
      return false;
    }

    // minBirthDate keeps today's month and day, so within 1900 only dates after the current day of
    // the year pass the lower bound.
    if(selectedBirthDate.compareTo(maxBirthDate) < 0
            && selectedBirthDate.compareTo(minBirthDate) > 0 ) {
      invalid = true;
    }

    return invalid;
  }

  private Observable<Boolean> birthdayValid(TextView textView){
    return com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(textView)
            .map(event -> isValidBirthday(event.text().toString()));
  }

  /**
   * A length of 1 makes a field required: whitespace-only text trims to zero and fails.
   */
  private static Observable<Boolean> lengthAtLeast(TextView textView, int length) {
    return com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(textView)
        .map(event -> event.text()
            .toString()
            .trim()
            .length() >= length);
  }

  /**
   * Shows errorMessage on inputLayout only while the field is unfocused and invalid, and clears it
   * otherwise, so no error appears while the user is still typing.
   */
  private static void showErrorWhenInvalid(EditText editText, Observable<Boolean> isValid,
      TextInputLayout inputLayout, CharSequence errorMessage) {
    // skip(1) drops the first combined value, which arrives as soon as both streams report their
    // starting state, so fields are not flagged before the user has touched them.
    Observable.combineLatest(
        com.jakewharton.rxbinding.view.RxView.focusChanges(editText),
        isValid,
        (isFocused, valid) -> !isFocused && !valid)
        .skip(1)
        .subscribe(new rx.Subscriber<Boolean>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            timber.log.Timber.e(e);
          }

          @Override
          public void onNext(Boolean showError) {
            CharSequence error = showError ? errorMessage : null;
            inputLayout.setError(error);
          }
        });
  }

  /**
   * A null entry counts as false, and an empty argument list returns true.
   */
  private static boolean allTrue(Boolean... bools) {
    for (Boolean b : bools) {
      if (b == null || !b) {
        return false;
      }
    }

    return true;
  }

  public void showBirthdayPicker() {
    if(selectedBirthday == null) {
      // Cloned so that later set() calls change only this copy and never the shared maxBirthDate
      // bound. The first picker therefore opens 13 years back.
      selectedBirthday = (Calendar) maxBirthDate.clone();
    }
    BirthDateDialogFragment.newInstance(selectedBirthday)
            .showAndObserve(getSupportFragmentManager(), BirthDateDialogFragment.TAG)
            .subscribe(calendar -> {
              int year = calendar.get(Calendar.YEAR);
              int month = calendar.get(Calendar.MONTH);
              int day = calendar.get(Calendar.DAY_OF_MONTH);
              // Only the year, month and day are copied; the clone's time of day stays.
              selectedBirthday.set(year, month, day);
              // Written with the same pattern string isValidBirthday parses. Setting the text
              // fires the text-change validators.
              birthdayEditText.setText(DateFormat.format("MMM dd, yyyy", selectedBirthday));
              // After 100 ms, focus moves to email and the keyboard is requested. The birthday
              // field losing focus is what lets its error show if the date is out of range.
              emailEditText.postDelayed(() -> {
                emailEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(emailEditText, InputMethodManager.SHOW_IMPLICIT);
              }, 100);


            }, timber.log.Timber::e);

  }

  /**
   * Both launchers pass a LaunchEvent to UserHomeActivity and suppress the transition animation,
   * and onAccountCreated finishes this activity after either one.
   */
  private void launchTeamSearch() {
    Intent intent = UserHomeActivity.createIntent(AccountCreateActivity.this, LaunchEvent.LAUNCH_TEAM_SEARCH_IF_NO_TEAM);
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    startActivity(intent);
  }

  private void launchTeamCreate() {
    Intent intent = UserHomeActivity.createIntent(AccountCreateActivity.this, LaunchEvent.LAUNCH_TEAM_CREATE_IF_NO_TEAM);
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    startActivity(intent);
  }
}
