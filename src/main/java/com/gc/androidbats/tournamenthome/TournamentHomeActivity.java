/*
 * Hosts the tournament home screen. onCreate builds the tournament component from the intent's
 * extras, creates a presenter with this activity as its view, and adds the home fragment. Back,
 * fab, game taps and option choices go to the presenter. The presenter answers through the view
 * methods, which show an options sheet or a scoreboard, or open the game editor with request code
 * 101 for a new game and 102 for an edit. Editor results come back through onActivityResult, and
 * other request codes go to a scorekeeping presenter. That presenter is attached in onResume and
 * disposed in onPause.
 */
package com.gc.androidbats.tournamenthome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.resources.ResourceIds;
import app.game.sync.TeamRepository;
import app.holder.GameWithTeams;
import app.injector.main.MainActivityInjector;
import app.util.RunOrNullKt;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.repository.models.basic.Tournament;
import com.gc.androidbats.scorekeeping.ScorekeepingNavigatorImpl;
import com.gc.androidbats.scorekeeping.ScorekeepingPresenter;
import com.gc.androidbats.shared.ui.optiondialog.OptionSelectionDialog;
import com.gc.androidbats.tournamenthome.di.TournamentHomeComponent;
import com.gc.androidbats.tournamenthome.di.TournamentHomeComponent.UserRole;
import com.gc.androidbats.tournamenthome.game.Game2;
import com.gc.androidbats.tournamenthome.game.Team2;
import com.gc.androidbats.tournamenthome.game.TournamentGameActivity;
import com.gc.androidbats.tournamenthome.ScheduleFragment2.ScheduleListener;
import com.gc.androidbats.tournamenthome.presenter.TournamentPresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TournamentHomeActivity extends BaseLoginActivity implements PresenterHost, TournamentHomeView,
      ScheduleListener, OptionSelectionDialog.OptionListener {
   /**
    * Built through the marker constructor because the no-argument constructor is private. It only
    * assembles launch intents.
    */
   public static final TournamentHomeActivity.Launcher launcher = new TournamentHomeActivity.Launcher(null);
   /**
    * Filled by TournamentHomeInjector and handed to both presenters in onCreate. It must be set
    * before the presenters are built.
    */
   public TeamRepository repository;
   public TournamentPresenter service;
   private TournamentHomePresenter presenter;
   /**
    * The game whose options sheet is open, so the key the sheet reports can be tied back to a
    * game. It is not saved with instance state.
    */
   private ScheduledGame pendingGame;
   /**
    * Handles scoreboard selection and request codes other than 101 and 102. It is null until
    * onCreate has a component.
    */
   private ScorekeepingPresenter resultHandler;
   private ScorekeepingNavigatorImpl scoreKeeper;
   private HashMap _$_findViewCache;
   private final Map<GameOption, Integer> optionLabels = MapsKt.mapOf(
         TuplesKt.to(GameOption.EDIT, Integer.valueOf(com.gc.android.R.string.edit_game_details)),
         TuplesKt.to(GameOption.DOWNLOAD, Integer.valueOf(com.gc.android.R.string.download_game)),
         TuplesKt.to(GameOption.SCORE, Integer.valueOf(com.gc.android.R.string.score_game)),
         TuplesKt.to(GameOption.CONTINUE_SCORING, Integer.valueOf(com.gc.android.R.string.resume_scoring)));

   // Selection reported by the hosted home fragment, if it is currently shown.
   private final Integer getFragmentSelection() {
      Fragment fragment = getSupportFragmentManager().findFragmentById(com.gc.android.R.id.fragment);
      TournamentHomeFragment homeFragment = (TournamentHomeFragment) (!(fragment instanceof TournamentHomeFragment) ? null
            : fragment);
      return homeFragment != null ? homeFragment.getCurrentPage() : null;
   }

   /**
    * Must run after setPresenter, because whether the fab appears depends on shouldShowFab. If
    * there is no presenter, the fab stays hidden.
    */
   private final void setupListeners() {
      ((ImageButton) _$_findCachedViewById(ResourceIds.singlefragment_back_button)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            TournamentHomeActivity.this.finish();
         }
      });
      TournamentHomePresenter presenter = getPresenter();
      if (presenter != null && presenter.shouldShowFab()) {
         ((FloatingActionButton) _$_findCachedViewById(ResourceIds.fab)).show();
         ((FloatingActionButton) _$_findCachedViewById(ResourceIds.fab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               TournamentHomePresenter presenter = TournamentHomeActivity.this.getPresenter();
               if (presenter != null) {
                  // The selection can be null when the hosted fragment is not the home fragment.
                  // The presenter receives that null as it is.
                  presenter.onFragmentSelected(TournamentHomeActivity.access$getFragmentSelection(TournamentHomeActivity.this));
               }
            }
         });
      } else {
         ((FloatingActionButton) _$_findCachedViewById(ResourceIds.fab)).hide();
      }
   }

   public static final Intent createIntent(Context context, String tournamentId, UserRole userRole) {
      return launcher.createIntent(context, tournamentId, userRole);
   }

   /**
    * Copies a scheduled game into the editor's model. The date is wrapped in a Calendar, and a
    * missing team becomes a null Team2, not a placeholder.
    */
   private final Game2 toGameDetails(ScheduledGame game, boolean editable) {
      String id = game.getId();
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(game.getDate());
      int arriveTime = game.getArriveTime();
      String location = game.getLocation();
      String notes = game.getNotes();
      TeamInfo homeInfo = game.getHomeTeam();
      Team2 homeTeam = homeInfo != null ? new Team2(homeInfo.getId(), homeInfo.getName()) : null;
      TeamInfo awayInfo = game.getAwayTeam();
      Team2 awayTeam = awayInfo != null ? new Team2(awayInfo.getId(), awayInfo.getName()) : null;
      return new Game2(editable, id, calendar, arriveTime, location, notes, homeTeam, awayTeam);
   }

   /**
    * Static bridge that lets the anonymous fab listener reach the private selection lookup.
    */
   public static final Integer access$getFragmentSelection(TournamentHomeActivity activity) {
      return activity.getFragmentSelection();
   }

   /**
    * Builds the sheet title as "away @ home", with "TBD" for a missing team or name. For example,
    * an away team "Tigers" and no home team gives "Tigers @ TBD".
    */
   private final String buildMatchupTitle(ScheduledGame game) {
      StringBuilder builder = new StringBuilder();
      TeamInfo awayTeam = game.getAwayTeam();
      String awayName;
      if (awayTeam == null || (awayName = awayTeam.getName()) == null) {
         awayName = "TBD";
      }
      StringBuilder matchup = builder.append(awayName).append(" @ ");
      TeamInfo homeTeam = game.getHomeTeam();
      String homeName;
      if (homeTeam == null || (homeName = homeTeam.getName()) == null) {
         homeName = "TBD";
      }
      return matchup.append(homeName).toString();
   }

   // Teams without an id or a name are left out.
   private final List<Team2> toTeams(List<Tournament.Team> teams) {
      ArrayList<Team2> result = new ArrayList<>();
      for (Tournament.Team team : teams) {
         Team2 converted;
         if (team.getId() != null && team.getName() != null) {
            converted = new Team2(team.getId(), team.getName());
         } else {
            converted = null;
         }
         if (converted != null) {
            result.add(converted);
         }
      }
      return result;
   }

   /**
    * Looks views up once and then serves them from a map. A null result is stored but fails the
    * null check, so a missing view is looked up again on every call.
    */
   public View _$_findCachedViewById(int viewId) {
      if (_$_findViewCache == null) {
         _$_findViewCache = new HashMap<>();
      }
      View view = (View) _$_findViewCache.get(viewId);
      if (view == null) {
         view = findViewById(viewId);
         _$_findViewCache.put(viewId, view);
      }
      return view;
   }

   @Override
   public TournamentHomePresenter getPresenter() {
      return presenter;
   }

   @Override
   public void onGameSelected(ScheduledGame game) {
      TournamentHomePresenter presenter = getPresenter();
      if (presenter != null) {
         presenter.onGameSelected(game);
      }
   }

   @Override
   public void showGameOptions(ScheduledGame game, List<? extends GameOption> options) {
      pendingGame = game;
      OptionSelectionDialog.Factory companion = OptionSelectionDialog.Companion;
      String title = buildMatchupTitle(game);
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) options, 10));
      for (GameOption option : options) {
         String key = option.name();
         Integer labelRes = optionLabels.get(option);
         String label;
         if (labelRes == null || (label = getString(labelRes.intValue())) == null) {
            label = option.name();
         }
         list.add(new Pair<>(key, label));
      }
      companion.newInstance(title, list).show(getSupportFragmentManager(), "gameOptionsSheet");
   }

   @Override
   public void startGameActivity(ScheduledGame game, boolean editable, List<Tournament.Team> teams, List<String> locations) {
      startActivityForResult(TournamentGameActivity.Companion.newIntent(this,
            toTeams(teams), locations, toGameDetails(game, editable), null), 102);
   }

   public void setPresenter(TournamentHomePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   protected void onSessionReady(MainActivityInjector injector) {
      if (injector != null) {
         injector.inject(this);
      }
   }

   @Override
   public void showScoreboard(GameWithTeams game) {
      ScorekeepingPresenter resultHandler = this.resultHandler;
      if (resultHandler != null) {
         resultHandler.onGameSelected(game);
      }
   }

   @Override
   public void startNewGame(Date date, List<Tournament.Team> teams, List<String> locations) {
      // Passing no game and only a date opens the editor for a new game under request code 101.
      startActivityForResult(TournamentGameActivity.Companion.newIntent(this, toTeams(teams), locations, null, date), 101);
   }

   @Override
   public boolean isRefreshing() {
      TournamentHomePresenter presenter = getPresenter();
      boolean refreshed;
      if (presenter != null) {
         presenter.refresh();
         refreshed = true;
      } else {
         refreshed = false;
      }
      return refreshed;
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
      if (requestCode != 101 && requestCode != 102) {
         ScorekeepingPresenter resultHandler = this.resultHandler;
         if (resultHandler != null && !resultHandler.onActivityResult(this, requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
         } else {
            TournamentHomePresenter presenter = getPresenter();
            if (presenter != null) {
               presenter.refresh();
            }
         }
      } else if (resultCode != -1) {
         if (resultCode == 1) {
            String gameId = TournamentGameActivity.Companion.getGameId(intent);
            if (gameId != null) {
               TournamentHomePresenter presenter = getPresenter();
               if (presenter != null) {
                  presenter.onGameIdReceived(gameId);
               }
            }
         }
      } else {
         Game2 details = TournamentGameActivity.Companion.getGame(intent);
         if (details != null) {
            TournamentHomePresenter presenter = getPresenter();
            if (presenter != null) {
               presenter.onGameDetailsReceived(details);
            }
         }
      }
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(com.gc.android.R.layout.activity_tournament_home);
      scoreKeeper = new ScorekeepingNavigatorImpl(this);
      // The tournament id comes from the extra that Launcher.createIntent sets. Without a
      // component the screen cannot work, so the activity finishes at once.
      TournamentHomeComponent component = getAppComponent().getTournamentHomeComponent(getIntent().getStringExtra("tournamentId"));
      if (component != null) {
         final class RoleProvider extends Lambda<UserRole> implements Function0<UserRole> {
            RoleProvider() {
               super(0);
            }

            @Override
            public final UserRole invoke() {
               String roleName = TournamentHomeActivity.this.getIntent().getStringExtra("userRole");
               UserRole role;
               if (roleName != null) {
                  UserRole.Companion companion = UserRole.Companion;
                  role = companion.fromRoleName(roleName);
               } else {
                  role = null;
               }
               return role;
            }
         }
         // A missing or unreadable role falls back to the scorekeeper role.
         UserRole role = RunOrNullKt.runOrNull(new RoleProvider());
         UserRole userRole = role == null ? UserRole.Scorekeeper.INSTANCE : role;
         // Injection must come before the presenters are built, because it fills repository and
         // service, which both constructors receive.
         component.inject(this);
         String tournamentId = component.getTournamentId();
         setPresenter(new TournamentHomePresenter2(service, tournamentId, userRole, this, repository));
         ScorekeepingPresenter scorekeepingPresenter = new ScorekeepingPresenter(repository);
         scorekeepingPresenter.setAutoScoring(true);
         resultHandler = scorekeepingPresenter;
         // On recreation the fragment manager restores the home fragment from the bundle. Adding
         // it only when bundle is null prevents a second copy.
         if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(com.gc.android.R.id.fragment, TournamentHomeFragment.companion.newInstance());
            transaction.commit();
         }
         setupListeners();
      } else {
         finish();
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Clearing the navigator means a later onResume will not attach it again. The app-level
      // tournament-home state is then torn down.
      scoreKeeper = null;
      GameChangerApp.getInstance(this).tearDownTournamentHome();
   }

   @Override
   protected void onPause() {
      // Paired with onResume: the scorekeeping handler is attached with the navigator on resume
      // and disposed here, so it is only active while the screen is in the foreground.
      super.onPause();
      ScorekeepingPresenter resultHandler = this.resultHandler;
      if (resultHandler != null) {
         resultHandler.dispose();
      }
   }

   @Override
   public void onRestoreInstanceState(Bundle bundle) {
      super.onRestoreInstanceState(bundle);
      // pendingGame does not survive recreation, so a restored options sheet would report a choice
      // with no game. The sheet is dismissed instead, and state loss is allowed because the sheet
      // is being thrown away.
      pendingGame = null;
      Fragment fragment = getSupportFragmentManager().findFragmentByTag("gameOptionsSheet");
      DialogFragment dialog = (DialogFragment) (fragment instanceof DialogFragment ? fragment : null);
      if (dialog != null) {
         dialog.dismissAllowingStateLoss();
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      ScorekeepingNavigatorImpl scoreKeeper = this.scoreKeeper;
      if (scoreKeeper != null) {
         ScorekeepingPresenter resultHandler = this.resultHandler;
         if (resultHandler != null) {
            resultHandler.attachView(scoreKeeper);
         }
      }
   }

   @Override
   public void showTournamentName(String tournamentName) {
      TextView title = (TextView) _$_findCachedViewById(ResourceIds.singlefragment_title);
      title.setText(tournamentName);
   }

   /**
    * Keys are enum names from showGameOptions. A key that is not a GameOption name makes valueOf
    * throw, and the result of runOrNull is null-checked before the presenter is called.
    * pendingGame is cleared after every selection, even when no game was pending.
    */
   @Override
   public void onOptionSelected(final String optionKey) {
      ScheduledGame game = pendingGame;
      if (game != null) {
         final class OptionKeyProvider extends Lambda<GameOption> implements Function0<GameOption> {
            OptionKeyProvider() {
               super(0);
            }

            @Override
            public final GameOption invoke() {
               return GameOption.valueOf(optionKey);
            }
         }
         GameOption option = RunOrNullKt.runOrNull(new OptionKeyProvider());
         if (option != null) {
            TournamentHomePresenter presenter = getPresenter();
            if (presenter != null) {
               presenter.onGameOptionSelected(game, option);
            }
         }
      }
      pendingGame = null;
   }

   /**
    * Builds the launch intent that onCreate reads.
    */
   public static final class Launcher {
      private Launcher() {
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * userRole must not be null, because its role name is read right away. The "tournamentId"
       * and "userRole" keys must match what onCreate reads.
       */
      public final Intent createIntent(Context context, String tournamentId, UserRole userRole) {
         Intent intent = new Intent(context, TournamentHomeActivity.class).putExtra("tournamentId", tournamentId)
               .putExtra("userRole", userRole.getRoleName());
         return intent;
      }
   }
}
