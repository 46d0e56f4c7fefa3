/*
 * Lets the user choose email and/or push delivery for five alert types, with one switch pair per
 * type. onCreate binds the views, attaches the presenter and asks it to load the account. The
 * presenter answers with showAlertSettings, which sets every switch, enables or disables the
 * premium pairs, and only then attaches one shared change listener. Each later toggle rebuilds the
 * whole alert list from all ten switches and sends it through presenter.updateAlerts. A progress
 * dialog is shown before each request and dismissed through hideLoading on success or failure.
 */
package com.gc.androidbats.userhome.ui.account.alerts.delivery;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.AlertRoute;
import com.gc.androidbats.core.models.enums.AlertType;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.userhome.model.UserAccount;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import app.injector.main.MainActivityInjector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AlertDeliveryActivity extends BaseLoginActivity implements AlertDeliveryView {

    Toolbar toolbar;

    /**
     * The email and push switches are paired per alert type. getEmailSwitch and getPushSwitch are
     * the only mapping from an AlertType to its pair.
     */
    SwitchCompat switchTeamAnnouncementsEmail;

    SwitchCompat switchTeamAnnouncementsPush;

    SwitchCompat switchScheduleUpdatesEmail;

    SwitchCompat switchScheduleUpdatesPush;

    SwitchCompat switchGameStatusEmail;

    SwitchCompat switchGameStatusPush;

    SwitchCompat switchInGameUpdatesEmail;

    SwitchCompat switchInGameUpdatesPush;

    SwitchCompat switchPlayerActivityEmail;

    SwitchCompat switchPlayerActivityPush;

    TextView scheduleUpdatesTitle;

    /**
     * Set by the members injector. It must be injected before onCreate reaches attachView, or that
     * call fails with a null reference.
     */
    AlertDeliveryPresenter presenter;

    @Override
    protected void onSessionReady(MainActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    /**
     * Walks the five types in a fixed order and keeps only those with at least one route switched
     * on. For example, if only announcements email is on, the result is one setting: ANNOUNCEMENTS
     * with [EMAIL]. If every switch is off, the result is an empty list, not null, and it is still
     * sent.
     */
    private List<UserAccount.AlertSetting> initSession(){
        List<UserAccount.AlertSetting> sessionList = new ArrayList<>();

        UserAccount.AlertSetting teamAnnouncements = buildAlertSetting(AlertType.ANNOUNCEMENTS);
        if(teamAnnouncements != null){
            sessionList.add(teamAnnouncements);
        }
        UserAccount.AlertSetting scheduleUpdates = buildAlertSetting(AlertType.SCHEDULE_UPDATE);
        if(scheduleUpdates != null){
            sessionList.add(scheduleUpdates);
        }
        UserAccount.AlertSetting gameStatus = buildAlertSetting(AlertType.GAME_START_END);
        if(gameStatus != null){
            sessionList.add(gameStatus);
        }
        UserAccount.AlertSetting inGameUpdates = buildAlertSetting(AlertType.IN_GAME_UPDATE);
        if(inGameUpdates != null){
            sessionList.add(inGameUpdates);
        }
        UserAccount.AlertSetting playerActivity = buildAlertSetting(AlertType.PLAYER_ACTIVITY);
        if(playerActivity != null){
            sessionList.add(playerActivity);
        }
        return sessionList;
    }

    private void loadAlertSettings() {
        // The dialog stays up until showAlertSettings or showError calls hideLoading.
        showProgress(getString(R.string.loading));
        presenter.loadUserAccount();
    }

    private void bindSwitchListeners() {
        // One listener serves all ten switches. It ignores which switch changed and always sends
        // the full current state, so each toggle produces one update request.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
            List<UserAccount.AlertSetting> inSession = initSession();
            if(inSession != null){
                showProgress(getString(R.string.loading));
                presenter.updateAlerts(inSession);
            }
        };

        switchTeamAnnouncementsEmail.setOnCheckedChangeListener(onCheckedChangeListener);
        switchTeamAnnouncementsPush.setOnCheckedChangeListener(onCheckedChangeListener);

        switchScheduleUpdatesEmail.setOnCheckedChangeListener(onCheckedChangeListener);
        switchScheduleUpdatesPush.setOnCheckedChangeListener(onCheckedChangeListener);

        switchGameStatusEmail.setOnCheckedChangeListener(onCheckedChangeListener);
        switchGameStatusPush.setOnCheckedChangeListener(onCheckedChangeListener);

        switchPlayerActivityEmail.setOnCheckedChangeListener(onCheckedChangeListener);
        switchPlayerActivityPush.setOnCheckedChangeListener(onCheckedChangeListener);

        switchInGameUpdatesEmail.setOnCheckedChangeListener(onCheckedChangeListener);
        switchInGameUpdatesPush.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * The email route is added before push. Email on with push off gives [EMAIL], both on gives
     * [EMAIL, PUSH], and both off returns null so the caller omits the type.
     */
    private UserAccount.AlertSetting buildAlertSetting(AlertType type) {
        List<AlertRoute> routes = new ArrayList<>();
        SwitchCompat emailSwitch = getEmailSwitch(type);
        if (emailSwitch != null && emailSwitch.isChecked()) {
            routes.add(AlertRoute.EMAIL);
        }
        SwitchCompat pushSwitch = getPushSwitch(type);
        if (pushSwitch != null && pushSwitch.isChecked()) {
            routes.add(AlertRoute.PUSH);
        }
        if (routes.isEmpty()) {
            return null;
        } else {
            return new UserAccount.AlertSetting(type, routes);
        }
    }

    /**
     * Returns null for a null type or any constant not listed, and every caller skips a null
     * switch.
     */
    private SwitchCompat getEmailSwitch(AlertType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case ANNOUNCEMENTS:
                return switchTeamAnnouncementsEmail;
            case SCHEDULE_UPDATE:
                return switchScheduleUpdatesEmail;
            case GAME_START_END:
                return switchGameStatusEmail;
            case IN_GAME_UPDATE:
                return switchInGameUpdatesEmail;
            case PLAYER_ACTIVITY:
                return switchPlayerActivityEmail;
            default:
                return null;
        }
    }

    /**
     * Mirrors getEmailSwitch for the push column, and returns null in the same cases.
     */
    private SwitchCompat getPushSwitch(AlertType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case ANNOUNCEMENTS:
                return switchTeamAnnouncementsPush;
            case SCHEDULE_UPDATE:
                return switchScheduleUpdatesPush;
            case GAME_START_END:
                return switchGameStatusPush;
            case IN_GAME_UPDATE:
                return switchInGameUpdatesPush;
            case PLAYER_ACTIVITY:
                return switchPlayerActivityPush;
            default:
                return null;
        }
    }

    /**
     * setChecked calls an attached OnCheckedChangeListener when the state changes. On the first
     * load no listener is attached yet, so restoring states sends no updates.
     */
    public void setSwitchStates(AlertType type, boolean email, boolean push) {
        SwitchCompat emailSwitch = getEmailSwitch(type);
        if (emailSwitch != null) {
            emailSwitch.setChecked(email);
        }
        SwitchCompat pushSwitch = getPushSwitch(type);
        if (pushSwitch != null) {
            pushSwitch.setChecked(push);
        }
    }

    @Override
    public void showError(Throwable error) {
        // Dismisses any progress dialog left by a load or update before the toast appears.
        hideLoading();
        timber.log.Timber.e(error);
        showToast(getString(R.string.network_error));
    }

    @Override
    public void showAlertSettings(List<UserAccount.AlertSetting> settings, boolean canReceivePremiumAlerts) {
        // settings must be non-null. Types missing from the list keep their current switch states.
        for (UserAccount.AlertSetting setting : settings) {
            boolean email = false, push = false;
            List<AlertRoute> routes = setting.routes;
            // A setting with null or empty routes turns both of its switches off.
            if (routes != null && !routes.isEmpty()) {
                email = setting.routes.contains(AlertRoute.EMAIL);
                push = setting.routes.contains(AlertRoute.PUSH);
            }
            setSwitchStates(setting.type, email, push);
        }

        // Without premium access these pairs are disabled but keep their checked state, so
        // initSession still includes them in every update.
        switchInGameUpdatesEmail.setEnabled(canReceivePremiumAlerts);
        switchInGameUpdatesPush.setEnabled(canReceivePremiumAlerts);
        switchPlayerActivityEmail.setEnabled(canReceivePremiumAlerts);
        switchPlayerActivityPush.setEnabled(canReceivePremiumAlerts);

        // Listeners are attached only after the switches show the loaded settings.
        bindSwitchListeners();
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts_delivery);

        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Attached before loading, so the presenter has a view to call back when the account
        // arrives.
        presenter.attachView(this);
        loadAlertSettings();
    }

    /**
     * Called after loading, after a successful save and after an error. Each call schedules its
     * own delayed dismissal, and timer errors are only logged.
     */
    @Override
    public void hideLoading() {
        // Dismisses the progress indicator after a short delay, on the main thread.
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> dismissProgress(), timber.log.Timber::e);
    }
}
