/*
 * Base screen for scorekeeping that ties each activity to the ScorekeepingManager found for it. It
 * shows a progress dialog until the manager reports a launched component, then hands that
 * component to the subclass through onSessionLaunched. A missing manager, a failed restart or a
 * null component shows an error toast or closes the screen. Relogin runs through the injected
 * LoginPresenter, which is attached on resume and detached on pause. A relogin request only stores
 * the email and disables fragments; the dialog opens later through onReloginRequested.
 */
package com.gc.androidbats.scorekeeping.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseActivity;
import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.ReloginView;
import com.gc.androidbats.scorekeeping.LaunchCallbackHolder;
import com.gc.androidbats.scorekeeping.ScorekeepingManager;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.model.GameLineups;
import com.gc.androidbats.scorekeeping.ui.model.ParcelableLineup;
import com.gc.androidbats.shared.ui.login.LoginForm;
import com.gc.androidbats.shared.ui.widget.ProgressDialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;

import com.jakewharton.rxbinding.view.RxView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rx.Subscriber;

import timber.log.Timber;

public abstract class ScorekeepingBaseActivity extends BaseActivity implements ReloginView, LaunchCallbackHolder, ReloginListener {

    /**
     * Set by BaseActivityMembersInjector; attached as the view on resume and detached on pause.
     */
    LoginPresenter uiHelper;

    /**
     * Held between requests so a hidden dialog can be shown again; null after
     * dismissReloginDialog, so the next request builds a new one.
     */
    private MaterialDialog mReloginDialog;
    /**
     * Email from the last showRelogin call; onReloginRequested does nothing until it is set.
     */
    private String mPendingEmail;
    /**
     * Read once in onCreate from the manager's mode.
     */
    private boolean mTournamentMode;

    private void stopUiHelper() {
        if (uiHelper != null) {
            uiHelper.detachView();
        }
    }

    /**
     * Detaches the login presenter, then creates a new manager for the game with the home and away
     * lineups, both null when lineups is null. On success it shows progress and registers the
     * launch callback again; otherwise the error toast also closes the screen.
     */
    protected void restartSession(String gameId, GameLineups lineups) {
        ParcelableLineup homeLineup = null;
        ParcelableLineup awayLineup = null;

        if (lineups != null) {
            homeLineup = lineups.homeLineup;
            awayLineup = lineups.awayLineup;
        }

        stopUiHelper();

        if(ScorekeepingManager.create(this, gameId,
                homeLineup,
                awayLineup) != null) {

            showProgressIfNotReady();
            observeManager();

        } else {
            Timber.e("Failed restarting session");
            showErrorToast();
        }
    }

    /**
     * Progress appears only while a manager exists but has no component yet; with no manager
     * nothing is shown.
     */
    protected void showProgressIfNotReady() {

        ScorekeepingManager manager = ScorekeepingManager.obtain(this);

        if(manager != null && !manager.hasComponent()) {
            showProgressDialog();
        }
    }

    abstract protected void onSessionLaunched(ScorekeepingComponent component, ScorekeepingActivity.LaunchReason launchReason);

    /**
     * Passes the callback on to this activity's manager; with no manager the callback is dropped.
     */
    @Override
    public void setLaunchCallback(Function2<? super ScorekeepingComponent, ? super ScorekeepingActivity.LaunchReason, Unit> launchCallback) {
        ScorekeepingManager manager = ScorekeepingManager.obtain(this);
        if(manager != null) {
            manager.setLaunchCallback(launchCallback);
        }
    }

    protected void launchResumedScoring() {
        ScorekeepingManager.updateLaunchReason(this, ScorekeepingActivity.LaunchReason.RESUMED_SCORING);
    }

    /**
     * Starts or resumes the session named by the launch setup, with a progress dialog until it is
     * ready.
     */
    protected void loadScorekeeping() {
        showProgressIfNotReady();
    }

    /**
     * Moves scoring to the given stream, with new lineups when given.
     */
    protected void loadGame(String gameId, GameLineups lineups) {
        restartSession(gameId, lineups);
    }

    /**
     * Once sides are settled, a relaunch resumes scoring instead of asking again.
     */
    protected void onSidesConfirmed() {
        launchResumedScoring();
    }

    /**
     * Subclass hook; both the error toast and a missing manager in onCreate end here.
     */
    protected void closeScreen() {
        finish();
    }

    protected boolean allowsExitWithoutConfirm() {
        return true;
    }

    /**
     * Anchor view for the snackbars in showMessage; defaults to the content view.
     */
    protected View getCurrentTabView() {
        return getContentView();
    }

    public void showMessage(String message) {
        Snackbar.make(getCurrentTabView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void openHelpWithDetails(String details) {
        super.openHelpWithDetails(details);
    }

    /**
     * When true, a launched component's cleanup is started if it isn't already active.
     */
    protected boolean isProgressEnabled() {
        return true;
    }

    /**
     * Dismisses and drops the held dialog, so showReloginDialog builds a fresh one next time.
     */
    private void dismissReloginDialog() {
        if(mReloginDialog != null) {
            mReloginDialog.dismiss();
            mReloginDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTournamentMode = false;

        // Keeps the display awake for as long as the scoring screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ScorekeepingManager manager = ScorekeepingManager.obtain(this);
        // Without a manager the screen closes at once, and mTournamentMode stays false.
        if(manager == null) {
            Timber.e("Missing scorekeeping manager for activity: "+getClass().getSimpleName());
            closeScreen();
        } else {
            mTournamentMode = manager.getMode() == ScorekeepingManager.Mode.TOURNAMENT;
        }
    }

    private void dismissProgressDialog() {
        DialogFragment progressDialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG);
        if(progressDialog != null) {
            // dismissAllowingStateLoss() is called on a fragment found by tag, so a missing dialog is simply ignored.
            progressDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * The callback first dismisses the progress dialog in both cases; a null component means the
     * launch failed and ends the screen through the error toast.
     */
    private void observeManager() {
        ScorekeepingManager manager = ScorekeepingManager.obtain(this);
        if(manager != null) {
            manager.setLaunchCallback((scorekeepingComponent, launchReason) -> {
                dismissProgressDialog();
                if(scorekeepingComponent != null) {

                    // Cleanup starts only once: an active cleanup is left running, and subclasses
                    // that disable progress skip it.
                    if(isProgressEnabled() && !scorekeepingComponent.getCleanup().isActive()) {
                        scorekeepingComponent.getCleanup().start();
                    }
                    onSessionLaunched(scorekeepingComponent, launchReason);
                } else {
                    showErrorToast();
                }

                return Unit.INSTANCE;
            });
        }
    }


    protected void registerNetworkReceiver() {
        // Attaches only when not yet attached, so repeated resumes don't attach twice; onPause
        // detaches.
        if(uiHelper != null && !uiHelper.isViewAttached()) {
            uiHelper.attachView(this);
        }
    }

    public boolean isTournamentMode() {
        return mTournamentMode;
    }

    /**
     * Fragments that implement AuthStateListener get the flag; all others are skipped.
     */
    private void setFragmentsEnabled(Boolean enabled) {
        for(Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AuthStateListener) {
                ((AuthStateListener) fragment).onAuthStateChanged(enabled);
            }
        }
    }

    private void signInWithCredentials(String email, String password) {
        uiHelper.login(email, password);
    }

    private void signOut() {
        uiHelper.logout();
    }

    /**
     * Reuses the held dialog if there is one, showing it only if it is hidden. Otherwise it builds
     * the sign-in dialog, fills in the email when known and wires up the form and buttons.
     */
    private void showReloginDialog(String email) {
        if(mReloginDialog != null) {
            if(!mReloginDialog.isShowing()) {
                mReloginDialog.show();
            }
            return;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.please_sign_in);
        builder.customView(R.layout.dialog_sk_relogin, false);
        builder.cancelable(true);
        mReloginDialog = builder.build();

        // Resizes the window for the keyboard so the form stays reachable.
        mReloginDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final LoginForm form = (LoginForm) mReloginDialog.findViewById(R.id.relogin_login_form);
        final View loginButton = mReloginDialog.findViewById(R.id.relogin_login_button);
        final View cancelButton = mReloginDialog.findViewById(R.id.relogin_cancel_button);
        final TextView switchAccount = (TextView) mReloginDialog.findViewById(R.id.relogin_switch_account);

        // A known email is filled in and the form is put in its login-started state.
        if(email != null) {
            form.setEmail(email);
            form.onLoginStarted();
        }

        // The login button is enabled only while the form's validity stream reports true.
        form.observeValidity().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                loginButton.setEnabled(aBoolean);
            }
        });

        // Submitting from the form signs in directly, without the progress message or dialog
        // release that the login button adds.
        form.observeSubmit().subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            @Override
            public void onNext(Object o) {

                signInWithCredentials(form.getEmail(), form.getPassword());
            }
        });

        // Progress shows and the dialog is released before the sign-in call, so a later relogin
        // request builds a new dialog.
        RxView.clicks(loginButton).subscribe(aVoid -> {
            String progressMessage = getResources().getString(R.string.signing_in);
            showProgress(progressMessage);
            dismissReloginDialog();
            signInWithCredentials(form.getEmail(), form.getPassword());
        }, Timber::e);

        RxView.clicks(switchAccount).subscribe(aVoid -> {
            signOut();
        }, Timber::e);

        // Cancel only hides the dialog and keeps the instance, so a later request shows the same
        // dialog again.
        RxView.clicks(cancelButton).subscribe(aVoid -> {
            mReloginDialog.dismiss();
        }, Timber::e);

        // Raises the soft keyboard each time the dialog is shown.
        mReloginDialog.setOnShowListener(dialogInterface -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        });

        mReloginDialog.show();
    }

    @Override
    public void showRelogin(String email) {

        // Only records the email and disables fragments; the dialog appears once
        // onReloginRequested is called.
        mPendingEmail = email;

        setFragmentsEnabled(false);

    }

    @Override public void openLanding() {
        goToLanding();
    }

    /**
     * Clears progress and the dialog, then turns back on the fragments that showRelogin turned
     * off.
     */
    @Override
    public void dismissRelogin() {
        dismissProgress();
        dismissReloginDialog();

        setFragmentsEnabled(true);
    }

    @Override
    public void onReloginCancelled() {
        // The form error shows only while a dialog instance is held, and the login button path has
        // already released it; progress is dismissed either way.
        if(mReloginDialog != null) {
            LoginForm form = (LoginForm) mReloginDialog.findViewById(R.id.relogin_login_form);
            if(form != null) {
                form.showLoginError();
            }
        }
        dismissProgress();
    }

    @Override
    public void onReloginRequested() {
        if(mPendingEmail != null) {
            showReloginDialog(mPendingEmail);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fragments are turned back on at each resume, before the presenter is attached again.
        setFragmentsEnabled(true);

        registerNetworkReceiver();
    }

    @Override
    protected void onPause() {

        // Pairs with the attach in registerNetworkReceiver during onResume.
        if(uiHelper != null) {
            uiHelper.detachView();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);


        // Registers the launch callback after creation; restartSession registers it again for a
        // new session.
        observeManager();
    }

    /**
     * Ends with closeScreen, so every caller's failure path also leaves the screen.
     */
    private void showErrorToast() {
        Toast.makeText(getApplicationContext(),
                getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        closeScreen();
    }

    private void showProgressDialog() {

        // Shown under the tag that dismissProgressDialog later looks up.
        ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance("Please Wait");
        progressDialog.showAndObserve(getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }


}
