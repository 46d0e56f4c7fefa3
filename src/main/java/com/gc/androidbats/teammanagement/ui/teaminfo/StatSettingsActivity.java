/*
 * Lets the user pick who may see the team's stats from one radio button per access level. CHOICES
 * and CHOICE_TEXT are parallel arrays, and button i has id i + 1. The stored level arrives through
 * observeStatAccess and is checked in showStatAccess, while a user's pick goes to setStatAccess;
 * the showingState flag keeps these two apart. The presenter is injected from the team's component
 * in onSessionReady, and all subscriptions share one CompositeSubscription that is ended in
 * onDestroy.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent;

import app.injector.main.MainActivityInjector;

import rx.subscriptions.CompositeSubscription;

/**
 * Stat settings of the team: one choice of who may see the team's stats; a pick is saved at once.
 */
public class StatSettingsActivity extends BaseLoginActivity {
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";
    /**
     * Must stay the same length and order as CHOICE_TEXT: entry i of one labels entry i of the
     * other.
     */
    private static final Team.StatAccess[] CHOICES = {
        Team.StatAccess.OPEN, Team.StatAccess.CONFIRMED_FULL, Team.StatAccess.CONFIRMED_INDIVIDUAL, Team.StatAccess.NONE};
    private static final int[] CHOICE_TEXT = {
        R.string.stat_access_open, R.string.stat_access_confirmed_full, R.string.stat_access_confirmed_individual, R.string.stat_access_none};

    StatSettingsPresenter presenter;

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private RadioGroup choices;
    /**
     * True only while showStatAccess is checking a button.
     */
    private boolean showingState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a presenter, nothing is built or subscribed.
        if (isFinishing() || presenter == null) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        toolbar.setTitle(R.string.stat_settings);
        root.addView(toolbar);
        choices = new RadioGroup(this);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        choices.setPadding(padding, padding, padding, padding);
        for (int i = 0; i < CHOICES.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids start at 1 so that RadioGroup's -1 for "none checked" and 0 never match a
            // choice, e.g. NONE at index 3 gets id 4.
            button.setId(i + 1);
            button.setText(CHOICE_TEXT[i]);
            choices.addView(button);
        }
        root.addView(choices);
        setContentView(root);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        choices.setOnCheckedChangeListener((group, checkedId) -> {
            // Only a pick by the user is saved, not the stored value being shown.
            if (!showingState && checkedId > 0) {
                // checkedId - 1 maps back to the CHOICES index, e.g. id 2 saves CONFIRMED_FULL;
                // the result is ignored and errors are only logged.
                subscriptions.add(presenter.setStatAccess(CHOICES[checkedId - 1]).subscribe(ignored -> {
                }, timber.log.Timber::e));
            }
        });
        subscriptions.add(presenter.observeStatAccess().subscribe(this::showStatAccess, timber.log.Timber::e));
    }

    private void showStatAccess(Team.StatAccess statAccess) {
        showingState = true;
        // A level not in CHOICES checks nothing and leaves the previous button checked.
        for (int i = 0; i < CHOICES.length; i++) {
            if (CHOICES[i] == statAccess) {
                // check fires the listener synchronously while showingState is true, so the stored
                // value isn't saved back.
                choices.check(i + 1);
            }
        }
        showingState = false;
    }

    @Override
    protected void onSessionReady(MainActivityInjector mainActivityInjector) {
        // Gets the component for the team id from the intent; if there is none, the activity
        // finishes without injection.
        TeamHomeComponent component = TeamSettingsComponents.obtain(this, getIntent().getStringExtra(EXTRA_TEAM_ID));
        if (component == null) {
            finish();
            return;
        }
        component.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Ends the stored-level stream and any save still running.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
