/*
 * Runs opponent search for one team and hands the pick back to its caller as an activity result.
 * Callers start it with createIntent, which stores the team id; onCreate then builds the presenter
 * and adds the search fragment. A plain team pick, or a roster chosen in the RosterShareFragment
 * that onOpponentRosterSelected swaps in, is written as JSON under "selectedRoster" before the
 * activity finishes. The caller decodes that JSON with parseRoster. Filter choices go from
 * FilterBottomSheet back to the presenter through onFilterChanged.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare.RosterShareContract;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.game.sync.TeamRepository;
import app.injector.main.MainActivityInjector;
import app.util.JsonUtilsKt;
import app.util.KeyboardUtilsKt;

import com.gc.android.R;
import com.gc.androidbats.core.services.roster.RosterService;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.shared.ui.filter.FilterBottomSheet;
import com.gc.androidbats.shared.ui.filter.FilterBottomSheet;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare.RosterShareContract.Roster;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare.RosterShareFragment;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

public final class OpponentSearchActivity extends BaseLoginActivity implements OpponentSelectionListener,
    OpponentSearchFragment.PresenterProvider, RosterShareFragment.RosterShareListener, FilterBottomSheet.OnFilterChangedListener {

  public static final Companion companion = new Companion(null);

  private OpponentSearchView presenter;

  public TeamRepository repository;

  private String teamId;

  public static final Intent createIntent(Context context, String teamId) {
    return companion.createIntent(context, teamId);
  }

  public static final RosterShareContract.Roster parseRoster(Intent intent) {
    return companion.parseRoster(intent);
  }

  @Override
  public OpponentSearchView getPresenter() {
    return presenter;
  }

  @Override
  public void onOpponentSelected(OpponentSearchContract.Team team) {
    Intrinsics.checkParameterIsNotNull(team, "team");
    // Wraps the team in a Roster with an empty list, so this result has the same JSON shape as one
    // from onRosterChosen and parseRoster reads both.
    setResult(Activity.RESULT_OK,
        new Intent().putExtra("selectedRoster", JsonUtilsKt.toJson(new RosterShareContract.Roster(team, CollectionsKt.emptyList())))
    );
    finish();
  }

  @Override
  public void onOpponentRosterSelected(OpponentSearchContract.Team team,
                                       RosterService.RosterProperties properties) {
    Intrinsics.checkParameterIsNotNull(team, "team");
    Intrinsics.checkParameterIsNotNull(properties, "properties");
    // Hides the keyboard before the swap. Adding the transaction to the back stack lets dismiss or
    // the back button return to the search fragment.
    KeyboardUtilsKt.hideKeyboard(this, null);
    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.fragment, RosterShareFragment.FACTORY.newInstance(team, properties));
    transaction.addToBackStack(null);
    transaction.commit();
  }

  @Override
  public void onSearchEvent(SearchData filter) {
    Intrinsics.checkParameterIsNotNull(filter, "filter");
    FilterBottomSheet.companion.newInstance(filter.getFilters(), filter.getItems()).show(this.getSupportFragmentManager(), FilterBottomSheet.companion.getTAG());
  }

  @Override
  public void onRosterChosen(RosterShareContract.Roster roster) {
    Intrinsics.checkParameterIsNotNull(roster, "roster");
    setResult(Activity.RESULT_OK, new Intent().putExtra("selectedRoster", JsonUtilsKt.toJson(roster)));
    finish();
  }

  @Override
  protected void onSessionReady(MainActivityInjector injector) {
    if (injector != null) {
      injector.inject(this);
    }
  }

  @Override
  public void onFilterChanged(Map<String, ? extends Set<String>> filter) {
    Intrinsics.checkParameterIsNotNull(filter, "filter");
    // The presenter is null after onDestroy, so a filter change that arrives late is dropped.
    OpponentSearchView presenter = this.presenter;
    if (presenter != null) {
      presenter.setFilters(filter);
    }
  }

  @Override
  public void close() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_singlefragment);
    // A missing teamId extra becomes an empty string, so teamId is never null.
    String teamIdExtra = this.getIntent().getStringExtra("teamId");
    if (teamIdExtra == null) {
      teamIdExtra = "";
    }
    this.teamId = teamIdExtra;
    // repository is passed with its value at this moment, so a later injection never reaches this
    // presenter.
    this.presenter = new OpponentSearchPresenter2(teamId, this,
        new DefaultPresenterFactory(this, repository), repository);
    // When the activity is recreated, the fragment manager restores the search fragment itself,
    // and adding it again would stack a second copy.
    if (savedInstanceState == null) {
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.fragment, OpponentSearchFragment.Factory.create());
      transaction.commit();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // From here on getPresenter returns null, so callers of it must handle null.
    this.presenter = null;
  }

  @Override
  public void dismiss() {
    // Pops the top back-stack entry; in this activity only onOpponentRosterSelected pushes one.
    this.getSupportFragmentManager().popBackStack();
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final Intent createIntent(Context context, String teamId) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(teamId, "teamId");
      Intent intent = new Intent(context, OpponentSearchActivity.class).putExtra("teamId", teamId);
      Intrinsics.checkExpressionValueIsNotNull(
          intent,
          "Intent(context, Opponent…putExtra(TEAM_ID, teamId)"
      );
      return intent;
    }

    /**
     * Returns null when the intent is null or has no selectedRoster extra. Otherwise Gson decodes
     * the JSON using the type captured by RosterTypeToken.
     */
    public final RosterShareContract.Roster parseRoster(Intent intent) {
      if (intent != null) {
        String json = intent.getStringExtra("selectedRoster");
        if (json != null) {
          return (RosterShareContract.Roster) new Gson().fromJson(
                  json,
                  (new RosterTypeToken()).getType()
          );
        }
      }
      return null;
    }
  }
}
