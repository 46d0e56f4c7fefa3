/*
 * Keeps one scorekeeping session for the process. A session setup (ids, mode, sport, launch
 * reason, lineups) is saved to shared preferences, and a manager built from it assembles a
 * ScorekeepingGraph in the background, turns it into a ScorekeepingComponent and publishes that
 * through a BehaviorSubject. The static entry points forward to Companion, which tears down the
 * current instance before start, startPractice or restart replaces it, and which rebuilds an
 * instance from the saved setup in obtain when none is held. Screens call setLaunchCallback to
 * receive the first component together with the current launch reason, and teardown releases the
 * graph scope and cancels the manager's subscriptions.
 */
package com.gc.androidbats.scorekeeping;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.repository.datastore.InMemoryDatastore;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingGraph;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingGraphBuilder;
import com.gc.androidbats.scorekeeping.model.PracticeScorekeepingFixture;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.model.ParcelableLineup;

import app.game.sync.TeamRepository;
import app.lifecycle.Scope;
import app.di3.AppComponent;
import app.util.RunOrNullKt;
import app.util.RxExtensionsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public final class ScorekeepingManager implements LaunchCallbackHolder {
   /**
    * Not final because Companion.updateLaunchReason swaps in a new setup on a live manager;
    * readers such as the launch callback see the latest one.
    */
   private SessionSetup setup;
   private final CompositeSubscription subscriptions;
   /**
    * Receives exactly the value the constructor's subscription produces, which is null when graph
    * or session creation failed, so subscribers must expect a null component.
    */
   private final BehaviorSubject<ScorekeepingComponent> componentSubject;
   public static final Companion Companion = new Companion();
   /**
    * The single live manager; written only by Companion and replaced or nulled on start, restart
    * and clear.
    */
   private static ScorekeepingManager instance;

   @NotNull
   public final Mode getMode() {
      // A saved setup may carry no mode, for instance when the stored name could not be parsed;
      // callers then see OWNED_TEAM, although createComponent refuses a null mode.
      Mode mode = this.setup.getMode();
      if (mode == null) {
         mode = Mode.OWNED_TEAM;
      }

      return mode;
   }

   @Override
   public void setLaunchCallback(@NotNull final Function2<? super ScorekeepingComponent, ? super ScorekeepingActivity.LaunchReason, Unit> block) {
      // take(1) on the BehaviorSubject fires at once with the held value if one exists, otherwise
      // waits for the constructor's emission, and then completes.
      Observable<ScorekeepingComponent> firstComponent = this.componentSubject.take(1);
      Subscription subscription = firstComponent.subscribe(new Action1<ScorekeepingComponent>() {
         @Override
         public final void call(ScorekeepingComponent component) {
            // The launch reason is read when the component arrives, not at registration, so an
            // updateLaunchReason in between is reflected.
            block.invoke(component, ScorekeepingManager.this.setup.getLaunchReason());
         }
      }, new Action1<Throwable>() {
         @Override
         public final void call(Throwable throwable) {
            Timber.e(throwable);
         }
      });
      // Tying the subscription to the composite lets teardown drop a callback that is still
      // waiting for its component.
      RxExtensionsKt.disposeWith(subscription, this.subscriptions);
   }

   public final boolean hasComponent() {
      // Also true after a failed build, since failure pushes null into the subject.
      return this.componentSubject.hasValue();
   }

   /**
    * Chooses the graph source by mode; a null mode throws IllegalStateException rather than
    * guessing. The result can be null, for practice without a sport.
    */
   private final Observable<ScorekeepingComponent> createComponent(Context context) {
      Mode mode = this.setup.getMode();
      if (mode == null) {
         throw new IllegalStateException("Missing scorekeeping mode".toString());
      }

      Observable<ScorekeepingComponent> component;
      switch (mode) {
         case PRACTICE: {
            Sport sport = this.setup.getSport();
            if (sport != null) {
               GameChangerApp app = GameChangerApp.getInstance(context);
               component = this.createPracticeComponent(app, sport);
               break;
            }
            // With no sport a practice graph cannot be built; the constructor then logs the
            // failure and the subject never gets a value, so launch callbacks never fire.
            component = null;
            break;
         }
         case TOURNAMENT:
         case OWNED_TEAM: {
            GameChangerApp app = GameChangerApp.getInstance(context);
            String gameId = this.setup.getGameId();
            String teamId = this.setup.getTeamId();
            // Missing game or team ids are passed on as empty strings, while a null stream id is
            // passed unchanged and rejected in createTournamentComponent.
            component = this.createTournamentComponent(app, gameId != null ? gameId : "", teamId != null ? teamId : "", this.setup.getStreamId(), this.setup.getHomeLineup(), this.setup.getAwayLineup());
            break;
         }
         default:
            // Only reachable by a Mode constant outside the three handled cases.
            throw new NoWhenBranchMatchedException();
      }

      return component;
   }

   private final Observable<ScorekeepingComponent> createPracticeComponent(final GameChangerApp app, Sport sport) {
      // A restart (swap sides) names the new stream and the lineups; the practice store still
      // holds the game they belong to, so the game is built from them as for a real game.
      String streamId = this.setup.getStreamId();
      // With no stream id the whole practice game comes from the sport's fixture; otherwise
      // fromIds uses the fixture's game and home ids with a repository over a new
      // InMemoryDatastore.
      Observable<ScorekeepingGraph> graph = streamId == null ? ScorekeepingGraphBuilder.fromFixture(sport, app.getBaseContext())
              : ScorekeepingGraphBuilder.fromIds(PracticeScorekeepingFixture.GAME_ID, PracticeScorekeepingFixture.HOME_ID, streamId,
                    this.setup.getHomeLineup(), this.setup.getAwayLineup(), PracticeScorekeepingFixture.storedRepository(app.getBaseContext(),
                          new InMemoryDatastore(PracticeScorekeepingFixture.SCORER_ID, PracticeScorekeepingFixture.TAG)), app.getBaseContext());
      // Each emitted graph becomes a session component created by the app's user component.
      return graph.map(new Func1<ScorekeepingGraph, ScorekeepingComponent>() {
         @Override
         public ScorekeepingComponent call(ScorekeepingGraph graph) {
            return app.getUserComponent().createSession(graph);
         }
      });
   }

   /**
    * Builds a real-game graph from ids through the session component's team repository. When no
    * session component exists it logs and emits a single null instead of failing.
    */
   private final Observable<ScorekeepingComponent> createTournamentComponent(final GameChangerApp app, String gameId, String teamId, String streamId, ParcelableLineup homeLineup, ParcelableLineup awayLineup) {
      Observable<ScorekeepingComponent> component;
      AppComponent sessionComponent = app.getSessionComponent();
      if (sessionComponent != null) {
         TeamRepository teamRepo = sessionComponent.getAppConfig();
         if (streamId == null) {
            // A null stream id ends the build with a NullPointerException here. Setups that pass
            // createIfValid, and those made by start, always carry one.
            Intrinsics.throwNpe();
         }
         component = ScorekeepingGraphBuilder.fromIds(gameId, teamId, streamId, homeLineup, awayLineup, teamRepo, app.getBaseContext()).map(new Func1<ScorekeepingGraph, ScorekeepingComponent>() {
            @Override
            public ScorekeepingComponent call(ScorekeepingGraph graph) {
               return app.getUserComponent().createSession(graph);
            }
         });
      } else {
         Timber.e("No user component while trying to create scorekeeping");
         // The null flows through the constructor's subscriber into the subject, so waiting launch
         // callbacks receive a null component.
         component = Observable.just(null);
      }

      return component;
   }

   private final void teardown() {
      // The graph scope is torn down only when a non-null component with a graph provider was
      // produced; a pending or failed build has nothing to release.
      if (this.componentSubject.hasValue()) {
         ScorekeepingComponent component = this.componentSubject.getValue();
         if (component != null) {
            Scope<ScorekeepingGraph> graphProvider = component.getGraphProvider();
            if (graphProvider != null) {
               graphProvider.tearDown();
            }
         }
      }

      // In RxJava 1 an unsubscribed CompositeSubscription immediately unsubscribes anything added
      // later, so callbacks registered on a torn-down manager never run and a still-running build
      // is cancelled.
      this.subscriptions.unsubscribe();
   }

   private ScorekeepingManager(Context context, SessionSetup setup) {
      // Must be assigned before createComponent, which reads the mode, ids and lineups from it.
      this.setup = setup;
      this.subscriptions = new CompositeSubscription();
      this.componentSubject = BehaviorSubject.create();
      Observable<ScorekeepingComponent> component = this.createComponent(context);
      if (component != null) {
         // Switching to the main thread makes the subject emit there, so launch callbacks waiting
         // for the first value run on the main thread.
         Observable<ScorekeepingComponent> onMainThread = component.observeOn(AndroidSchedulers.mainThread());
         if (onMainThread != null) {
            Subscription subscription = onMainThread.subscribe(new Action1<ScorekeepingComponent>() {
               @Override
               public final void call(ScorekeepingComponent result) {
                  ScorekeepingManager.this.componentSubject.onNext(result);
               }
            }, new Action1<Throwable>() {
               @Override
               public final void call(Throwable throwable) {
                  Timber.e(throwable);
                  // Pushing null on error still releases callbacks waiting in setLaunchCallback
                  // instead of leaving them hanging.
                  ScorekeepingManager.this.componentSubject.onNext(null);
               }
            });
            if (subscription != null) {
               RxExtensionsKt.disposeWith(subscription, this.subscriptions);
               return;
            }
         }
      }

      // Reached when createComponent gives no observable, as for practice without a sport.
      Timber.e("Failed creating scorekeeping builder");
   }

   /**
    * Delegates to restart, so it returns null when the saved setup is missing or incomplete.
    */
   public static final ScorekeepingManager create(@NotNull Context context, @NotNull String streamId, @Nullable ParcelableLineup homeLineup, @Nullable ParcelableLineup awayLineup) {
      return Companion.restart(context, streamId, homeLineup, awayLineup);
   }

   /**
    * Returns the live manager or one rebuilt from the saved setup; null when nothing valid is
    * saved.
    */
   public static final ScorekeepingManager obtain(@NotNull Context context) {
      return Companion.obtain(context);
   }

   public static final void clearSession(@NotNull Context context) {
      Companion.clear(context);
   }

   public static final void updateLaunchReason(@NotNull Context context, @NotNull ScorekeepingActivity.LaunchReason reason) {
      Companion.updateLaunchReason(context, reason);
   }

   public static final void startPractice(@NotNull Context context, @NotNull Sport sport) {
      Companion.startPractice(context, sport);
   }

   public static final void start(@NotNull Context context, @NotNull String gameId, @NotNull String teamId, @NotNull String streamId, @NotNull ScorekeepingActivity.LaunchReason launchReason, @NotNull Mode mode) {
      Companion.start(context, gameId, teamId, streamId, launchReason, mode);
   }

   /**
    * Immutable description of a session; equals, hashCode and toString cover all eight fields.
    * Lineups exist only in memory because saveSession does not store them.
    */
   public static final class SessionSetup {
      @Nullable
      private final String gameId;
      @Nullable
      private final String teamId;
      @Nullable
      private final String streamId;
      @NotNull
      private final ScorekeepingActivity.LaunchReason launchReason;
      @Nullable
      private final ScorekeepingManager.Mode mode;
      @Nullable
      private final ParcelableLineup homeLineup;
      @Nullable
      private final ParcelableLineup awayLineup;
      @Nullable
      private final Sport sport;

      @Nullable
      public final String getGameId() {
         return this.gameId;
      }

      @Nullable
      public final String getTeamId() {
         return this.teamId;
      }

      @Nullable
      public final String getStreamId() {
         return this.streamId;
      }

      @NotNull
      public final ScorekeepingActivity.LaunchReason getLaunchReason() {
         return this.launchReason;
      }

      @Nullable
      public final ScorekeepingManager.Mode getMode() {
         return this.mode;
      }

      @Nullable
      public final ParcelableLineup getHomeLineup() {
         return this.homeLineup;
      }

      @Nullable
      public final ParcelableLineup getAwayLineup() {
         return this.awayLineup;
      }

      @Nullable
      public final Sport getSport() {
         return this.sport;
      }

      public SessionSetup(@Nullable String gameId, @Nullable String teamId, @Nullable String streamId, @NotNull ScorekeepingActivity.LaunchReason launchReason, @Nullable ScorekeepingManager.Mode mode, @Nullable ParcelableLineup homeLineup, @Nullable ParcelableLineup awayLineup, @Nullable Sport sport) {
         super();
         this.gameId = gameId;
         this.teamId = teamId;
         this.streamId = streamId;
         this.launchReason = launchReason;
         this.mode = mode;
         this.homeLineup = homeLineup;
         this.awayLineup = awayLineup;
         this.sport = sport;
      }

      // Each set bit of the mask makes the matching argument take its default value.
      public SessionSetup(String gameId, String teamId, String streamId, ScorekeepingActivity.LaunchReason launchReason, ScorekeepingManager.Mode mode, ParcelableLineup homeLineup, ParcelableLineup awayLineup, Sport sport, int mask, DefaultConstructorMarker marker) {
         // The sport bit is tested the opposite way from the others, but with the same effect: a
         // set bit gives null.
         this((mask & 1) != 0 ? null : gameId,
                 (mask & 2) != 0 ? null : teamId,
                 (mask & 4) != 0 ? null : streamId,
                 (mask & 8) != 0 ? ScorekeepingActivity.LaunchReason.NEW_SCORING : launchReason,
                 (mask & 16) != 0 ? ScorekeepingManager.Mode.OWNED_TEAM : mode,
                 (mask & 32) != 0 ? null : homeLineup,
                 (mask & 64) != 0 ? null : awayLineup,
                 (mask & 128) == 0 ? sport : null);
      }

      /**
       * Mask 255 sets every default: null ids, lineups and sport, NEW_SCORING as launch reason and
       * OWNED_TEAM as mode.
       */
      public SessionSetup() {
         this(null, null, null, null, null, null, null, null, 255, null);
      }

      @NotNull
      public final ScorekeepingManager.SessionSetup copy(@Nullable String gameId, @Nullable String teamId, @Nullable String streamId, @NotNull ScorekeepingActivity.LaunchReason launchReason, @Nullable ScorekeepingManager.Mode mode, @Nullable ParcelableLineup homeLineup, @Nullable ParcelableLineup awayLineup, @Nullable Sport sport) {
         return new ScorekeepingManager.SessionSetup(gameId, teamId, streamId, launchReason, mode, homeLineup, awayLineup, sport);
      }

      // Each set bit of the mask keeps the matching value of the original.
      public static ScorekeepingManager.SessionSetup copy$default(ScorekeepingManager.SessionSetup original, String gameId, String teamId, String streamId, ScorekeepingActivity.LaunchReason launchReason, ScorekeepingManager.Mode mode, ParcelableLineup homeLineup, ParcelableLineup awayLineup, Sport sport, int mask, Object unused) {
         // For example mask 247 sets every bit except 8, so only the launch reason is taken from
         // the arguments and the rest is kept.
         return original.copy((mask & 1) != 0 ? original.gameId : gameId,
                 (mask & 2) != 0 ? original.teamId : teamId,
                 (mask & 4) != 0 ? original.streamId : streamId,
                 (mask & 8) != 0 ? original.launchReason : launchReason,
                 (mask & 16) != 0 ? original.mode : mode,
                 (mask & 32) != 0 ? original.homeLineup : homeLineup,
                 (mask & 64) != 0 ? original.awayLineup : awayLineup,
                 (mask & 128) != 0 ? original.sport : sport);
      }

      @Override
      public String toString() {
         return "SessionSetup(gameId=" + this.gameId + ", teamId=" + this.teamId + ", streamId=" + this.streamId + ", launchReason=" + this.launchReason + ", mode=" + this.mode + ", homeLineup=" + this.homeLineup + ", awayLineup=" + this.awayLineup + ", sport=" + this.sport + ")";
      }

      @Override
      public int hashCode() {
         // Null fields add 0. Each field is added and the running total is multiplied by 31 before
         // the next one, the last field being added without a multiply.
         int result = (this.gameId != null ? this.gameId.hashCode() : 0) * 31;
         result = (result + (this.teamId != null ? this.teamId.hashCode() : 0)) * 31;
         result = (result + (this.streamId != null ? this.streamId.hashCode() : 0)) * 31;
         result = (result + (this.launchReason != null ? this.launchReason.hashCode() : 0)) * 31;
         result = (result + (this.mode != null ? this.mode.hashCode() : 0)) * 31;
         result = (result + (this.homeLineup != null ? this.homeLineup.hashCode() : 0)) * 31;
         result = (result + (this.awayLineup != null ? this.awayLineup.hashCode() : 0)) * 31;
         return result + (this.sport != null ? this.sport.hashCode() : 0);
      }

      @Override
      public boolean equals(@Nullable Object other) {
         // Identical references are equal at once; otherwise another SessionSetup must match every
         // field, nulls included, as Intrinsics.areEqual treats two nulls as equal.
         if (this != other) {
            if (other instanceof ScorekeepingManager.SessionSetup) {
               ScorekeepingManager.SessionSetup that = (ScorekeepingManager.SessionSetup)other;
               if (Intrinsics.areEqual(this.gameId, that.gameId) && Intrinsics.areEqual(this.teamId, that.teamId) && Intrinsics.areEqual(this.streamId, that.streamId) && Intrinsics.areEqual(this.launchReason, that.launchReason) && Intrinsics.areEqual(this.mode, that.mode) && Intrinsics.areEqual(this.homeLineup, that.homeLineup) && Intrinsics.areEqual(this.awayLineup, that.awayLineup) && Intrinsics.areEqual(this.sport, that.sport)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }
   }

   @Keep
   public static enum Mode {
      OWNED_TEAM,
      PRACTICE,
      TOURNAMENT;
   }

   public static final class Companion {
      public final void clearSession(@NotNull Context context) {
         this.clear(context);
      }

      /**
       * Tears down the live manager before the replacement is saved and built, so its graph scope
       * and pending callbacks are released first.
       */
      public final void start(@NotNull Context context, @NotNull String gameId, @NotNull String teamId, @NotNull String streamId, @NotNull ScorekeepingActivity.LaunchReason launchReason, @NotNull Mode mode) {
         ScorekeepingManager current = ScorekeepingManager.instance;
         if (current != null) {
            current.teardown();
         }

         // Mask 224 sets bits 32, 64 and 128, so both lineups and the sport take their null
         // defaults and every other value comes from the arguments.
         this.saveAndStart(context, new SessionSetup(gameId, teamId, streamId, launchReason, mode, null, null, null, 224, null));
      }

      public final void startPractice(@NotNull Context context, @NotNull Sport sport) {
         ScorekeepingManager current = ScorekeepingManager.instance;
         if (current != null) {
            current.teardown();
         }

         // Mask 111 sets bits 1, 2, 4, 8, 32 and 64: ids and lineups become null and the reason
         // NEW_SCORING, while PRACTICE and the sport are taken as given.
         this.saveAndStart(context, new SessionSetup(null, null, null, null, ScorekeepingManager.Mode.PRACTICE, null, null, sport, 111, null));
      }

      /**
       * Does nothing when no setup is saved. Otherwise it rewrites the saved launch reason and
       * hands the new setup to the live manager.
       */
      public final void updateLaunchReason(@NotNull Context context, @NotNull ScorekeepingActivity.LaunchReason reason) {
         SessionSetup saved = this.loadSession(context);
         if (saved != null) {
            // Mask 247 keeps every saved value except the launch reason.
            SessionSetup setup = SessionSetup.copy$default(saved, null, null, null, reason, null, null, null, null, 247, null);
            if (setup != null) {
               ScorekeepingManager.Companion.saveSession(context, setup);
               if (setup != null) {
                  // obtain can build a manager here from the just-saved setup when none is live,
                  // and that manager already carries the new reason.
                  ScorekeepingManager manager = this.obtain(context);
                  if (manager != null) {
                     // The setup assigned was loaded from preferences, so its lineups are null
                     // even if the live manager was created with lineups by restart.
                     manager.setup = setup;
                  }
               }
            }
         }

      }

      public final void clear(@NotNull Context context) {
         // Saved preferences are cleared first and the instance is nulled last, so a later obtain
         // finds neither a live manager nor a setup to rebuild from.
         this.clearSaved(context);
         ScorekeepingManager current = ScorekeepingManager.instance;
         if (current != null) {
            current.teardown();
         }

         ScorekeepingManager.instance = null;
      }

      @Nullable
      public final ScorekeepingManager restart(@NotNull final Context context, @NotNull final String streamId, @Nullable final ParcelableLineup homeLineup, @Nullable final ParcelableLineup awayLineup) {
         ScorekeepingManager current = ScorekeepingManager.instance;
         if (current != null) {
            current.teardown();
         }

         ScorekeepingManager manager = this.createIfValid(context, new Function1<SessionSetup, ScorekeepingManager>() {
            @Override
            public ScorekeepingManager invoke(SessionSetup it) {
               // Mask 147 sets bits 1, 2, 16 and 128, keeping the saved game id, team id, mode and
               // sport and taking the stream id, lineups and RESTARTED from here.
               return new ScorekeepingManager(context, SessionSetup.copy$default(it, null, null, streamId, ScorekeepingActivity.LaunchReason.RESTARTED, null, homeLineup, awayLineup, null, 147, null));
            }
         });
         // The instance is replaced even by null, so after an invalid saved setup the torn-down
         // manager is no longer reachable.
         ScorekeepingManager.instance = manager;
         return manager;
      }

      @Nullable
      public final ScorekeepingManager obtain(@NotNull final Context context) {
         // A live manager is returned as is, even if its setup no longer matches preferences.
         ScorekeepingManager manager = ScorekeepingManager.instance;
         if (manager == null) {
            manager = this.createIfValid(context, new Function1<SessionSetup, ScorekeepingManager>() {
               @Override
               public ScorekeepingManager invoke(SessionSetup it) {
                  return new ScorekeepingManager(context, it);
               }
            });
            // Only a successful rebuild is cached, so later calls try the preferences again.
            if (manager != null) {
               ScorekeepingManager.instance = manager;
            } else {
               manager = null;
            }
         }

         return manager;
      }

      /**
       * Returns the result of the factory only for a saved setup that has what its mode needs;
       * anything else yields null without calling it.
       */
      private final ScorekeepingManager createIfValid(Context context, Function1<? super SessionSetup, ScorekeepingManager> create) {
         SessionSetup setup = this.loadSession(context);
         // PRACTICE needs a sport; OWNED_TEAM and TOURNAMENT need game, team and stream ids. A
         // setup with a null mode fails both tests.
         return setup != null && (setup.getMode() == Mode.PRACTICE && setup.getSport() != null || (setup.getMode() == Mode.OWNED_TEAM || setup.getMode() == Mode.TOURNAMENT) && setup.getGameId() != null && setup.getTeamId() != null && setup.getStreamId() != null) ? create.invoke(setup) : null;
      }

      private final void saveAndStart(Context context, SessionSetup setup) {
         this.saveSession(context, setup);
         // The new manager replaces the instance without any teardown here; start and
         // startPractice do that first.
         ScorekeepingManager.instance = new ScorekeepingManager(context, setup);
      }

      private final void saveSession(Context context, SessionSetup setup) {
         SharedPreferences.Editor editor = this.preferences(context).edit();
         // Passing null to putString removes the key, so absent values stay absent when loaded.
         editor.putString("gameId", setup.getGameId());
         editor.putString("teamId", setup.getTeamId());
         editor.putString("streamId", setup.getStreamId());
         Mode mode = setup.getMode();
         editor.putString("mode", mode != null ? mode.name() : null);
         Sport sport = setup.getSport();
         editor.putString("sport", sport != null ? sport.name() : null);
         // The launch reason is never null, and loadSession treats a missing reason as no saved
         // session.
         editor.putString("launchReason", setup.getLaunchReason().name());
         // apply writes to disk later but updates the in-memory preferences at once, so an
         // immediate loadSession or obtain sees the new values.
         editor.apply();
      }

      private final void clearSaved(Context context) {
         this.preferences(context).edit().clear().apply();
      }

      private final SessionSetup loadSession(Context context) {
         final SharedPreferences preferences = this.preferences(context);
         String gameId = preferences.getString("gameId", null);
         String teamId = preferences.getString("teamId", null);
         String streamId = preferences.getString("streamId", null);
         // valueOf throws for a name that is not a constant; each parse runs inside runOrNull.
         ScorekeepingActivity.LaunchReason launchReason = RunOrNullKt.runOrNull(new Function0<ScorekeepingActivity.LaunchReason>() {
            @Override
            public ScorekeepingActivity.LaunchReason invoke() {
               String value = preferences.getString("launchReason", null);
               return value != null ? ScorekeepingActivity.LaunchReason.valueOf(value) : null;
            }
         });
         Mode mode = RunOrNullKt.runOrNull(new Function0<ScorekeepingManager.Mode>() {
            @Override
            public ScorekeepingManager.Mode invoke() {
               String value = preferences.getString("mode", null);
               return value != null ? ScorekeepingManager.Mode.valueOf(value) : null;
            }
         });
         Sport sport = RunOrNullKt.runOrNull(new Function0<Sport>() {
            @Override
            public Sport invoke() {
               String value = preferences.getString("sport", null);
               return value != null ? Sport.valueOf(value) : null;
            }
         });
         // Without a launch reason the whole setup is treated as absent, even if ids are stored.
         if (launchReason != null) {
            // Mask 96 sets bits 32 and 64, so the lineups, which are never saved, come back null;
            // the mode is passed as loaded and may be null.
            return new ScorekeepingManager.SessionSetup(gameId, teamId, streamId, launchReason, mode, null, null, sport, 96, null);
         }

         return null;
      }

      private final SharedPreferences preferences(Context context) {
         // Mode 0 is Context.MODE_PRIVATE. Every saved field lives in this one file, which
         // clearSaved wipes completely.
         return context.getSharedPreferences("scorekeepingSessionSetup", 0);
      }

      private Companion() {
      }
   }
}
