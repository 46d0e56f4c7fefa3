package com.gc.androidbats.gamestream.pitch;

import com.gc.androidbats.gamestream.pitch.GameEvent.BalkEvent;
import com.gc.androidbats.gamestream.pitch.GameEvent.BaseChange;
import com.gc.androidbats.gamestream.pitch.GameEvent.BaseRunningEvent;
import com.gc.androidbats.gamestream.pitch.GameEvent.GameEndEvent;
import com.gc.androidbats.gamestream.pitch.GameEvent.LineupChangeEvent;
import com.gc.androidbats.gamestream.pitch.GameEvent.PitchEvent;
import com.gc.androidbats.gamestream.pitch.GameEvent.PlayEvent;
import com.gc.androidbats.gamestream.ui.radio.AnnouncementFormatter;
import com.gc.sabertooth.baseball.models.event.EventCode;
import com.gc.sabertooth.baseball.models.event.PitchResult;
import com.gc.sabertooth.baseball.models.state.playbyplay.BaseRunningOnPlay;
import com.gc.sabertooth.baseball.models.state.playbyplay.ChildEvent;
import com.gc.sabertooth.baseball.models.state.playbyplay.FullPlayByPlay;
import com.gc.sabertooth.baseball.models.state.playbyplay.Participant;
import com.gc.sabertooth.baseball.models.state.playbyplay.ParticipantRole;
import com.gc.sabertooth.baseball.models.state.playbyplay.PlayType;
import com.gc.sabertooth.baseball.models.state.radio.Announcements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class responsible for converting a game update into announcements, narration and
 * cues used to trigger UI/audio effects.
 */
public final class RadioCueBuilder {

  private final Map<String, String> playerNames;

  private boolean gameEnded;
  private List<String> announcements;
  private List<? extends PlayOutcome> cues;
  private List<String> narration;

  public RadioCueBuilder(GameUpdate update) {
    // Maps team ids to team names so narration templates can fill in team names.
    playerNames =
        MapsKt.mapOf(TuplesKt.to(update.game().homeTeamId(), update.game().homeTeamName()),
            TuplesKt.to(update.game().awayTeamId(), update.game().awayTeamName()));
    // The narration step reads gameEnded, so this assignment has to come before buildNarration.
    gameEnded = checkGameEnd(update);
    announcements = buildAnnouncements(update);
    narration = buildNarration(update);
    cues = buildCues(update);
  }

  /**
   * Returns the announcements that must be played for this update.
   */
  public List<String> getAnnouncements() {
    return announcements;
  }

  /**
   * Returns {@code true} if the game has ended, {@code false} if not.
   */
  public boolean getGameEnded() {
    return gameEnded;
  }

  /**
   * Returns the {@link PlayOutcome PlayOutcomes} triggered as a result of this update.
   */
  public List<PlayOutcome> getCues() {
    return (List<PlayOutcome>) cues;
  }

  /**
   * Returns the narrative of the current event.
   */
  public List<String> getNarration() {
    return narration;
  }

  /**
   * True only for a GameEndEvent whose code equals END_GAME's string form and whose update status
   * is FINAL; either alone is not enough.
   */
  private boolean checkGameEnd(GameUpdate update) {
    GameEvent event = update.event();
    return (event instanceof GameEndEvent && Intrinsics.areEqual(event.code(),
        EventCode.END_GAME.toString()))
        && update.status() == GameStatus.FINAL;
  }

  /**
   * Order matters: inning intro first, then batter intro, then the situation. An update that
   * changes nothing produces an empty list.
   */
  private List<String> buildAnnouncements(GameUpdate update) {
    ArrayList<String> announcements = new ArrayList<>();
    GameState.GameFrame.InningPart part = update.stateAfter().frame().part();
    Announcements spokenText = update.stateAfter().announcements();
    if (part == GameState.GameFrame.InningPart.MID || part == GameState.GameFrame.InningPart.END) {
      announcements.add(spokenText.inningIntro);
    }

    if (!Intrinsics.areEqual(update.stateBefore().batter(), update.stateAfter().batter())) {
      announcements.add(spokenText.batterIntro);
    }
    // Add the situation when something was announced, unless it is the inning intro.
    if (!announcements.isEmpty() && !announcements.contains(spokenText.inningIntro)) {
      announcements.add(spokenText.situation);
    }
    return announcements;
  }

  /**
   * Only pitch, play, base running and balk events produce cues; every other event type yields an
   * empty list.
   */
  private List<PlayOutcome> buildCues(GameUpdate update) {
    GameEvent event = update.event();
    List<PlayOutcome> cues;
    if (event instanceof PitchEvent) {
      PitchEvent pitchEvent = (PitchEvent) event;
      PitchResult result = pitchEvent.pitchResult();
      GameState state = update.stateAfter();
      cues = pitchCues(result, state);
    } else if (event instanceof PlayEvent) {
      PlayEvent playEvent = (PlayEvent) event;
      GameState state = update.stateAfter();
      cues = playCues(playEvent, state);
    } else if (event instanceof BaseRunningEvent) {
      BaseRunningEvent baseRunningEvent = (BaseRunningEvent) event;
      GameState stateBefore = update.stateBefore();
      GameState stateAfter = update.stateAfter();
      cues = baseRunningCues(baseRunningEvent, stateBefore, stateAfter);
    } else if (event instanceof BalkEvent) {
      cues = CollectionsKt.listOf(PlayOutcome.BALK);
    } else {
      cues = CollectionsKt.emptyList();
    }
    return cues;
  }

  /**
   * Collects candidate templates in spoken order, drops null ones and fills in names. Several
   * branches call last() on play-by-play lists, which throws if the list is empty.
   */
  private List<String> buildNarration(GameUpdate update) {
    List<String> contenders = new ArrayList<>();
    List<String> narration = new ArrayList<>();

    // Get the current part of the inning.
    GameState.GameFrame.InningPart part = update.stateAfter().frame().part();

    // Get the current play by play.
    FullPlayByPlay playByPlay = update.stateAfter().playByPlay();

    // Use the event to generate the narration
    GameEvent event = update.event();
    if (event instanceof PlayEvent) {
      // Add the narration from the latest completed at bat
      contenders.add(CollectionsKt.last(playByPlay.completedAtBats).template);

      // Grab any base running events on the latest completed at bat
      Set<String> oftenSet = new HashSet<>();
      // Records the last participant of each base running event so that the runner's own template
      // is not narrated a second time below.
      for (BaseRunningOnPlay baseEvent : CollectionsKt.last(playByPlay.completedAtBats).baseRunningOnPlayEvents) {

        // Grab the id of the last player in this event and add it to the set
        oftenSet.add(CollectionsKt.last(baseEvent.participants).playerId);

        // Add this event template to the contender list
        contenders.add(baseEvent.template);
      }

      // Iterate through all the participants in the play
      for (Participant participant : CollectionsKt.last(playByPlay.completedAtBats).participants) {

        // If the runner that participated in the play is not in the pool of players
        // that already ran, then add that player's template to the contender list.
        if (participant.role == ParticipantRole.RUNNER && !oftenSet.contains(participant.playerId)) {
          contenders.add(participant.template);
        }
      }
      // If any runner scored on the play, announce the score.
      List<BaseChange> baseChanges = ((PlayEvent) event).baseChanges();
      boolean containsWhere = CueUtils.containsWhere(baseChanges, ScoringBaseChangeCheck.INSTANCE);
      if (containsWhere) {
        contenders.add(update.stateAfter()
                              .announcements().score);
      }
    } else if (event instanceof BaseRunningEvent) {
      BaseRunningEvent baseRunningEvent = (BaseRunningEvent) event;
      // Add the base event's template if it exists.
      if (baseRunningEvent.template() == null) {
        // If the base move doesn't contain a template, take the latest child event template
        // from play by play.
        if (playByPlay.currentAtBat.childEvents.size() > 0) {
          List<ChildEvent> childEvents = playByPlay.currentAtBat.childEvents;
          contenders.add(CollectionsKt.last(childEvents).template);
        } else if (CollectionsKt.last(playByPlay.completedAtBats).childEvents.size() > 0) {
          // The last at bat has a child event, use that one's template.
          List<ChildEvent> childEvents = CollectionsKt.last(playByPlay.completedAtBats).childEvents;
          contenders.add(CollectionsKt.last(childEvents).template);
        }
      } else {
        contenders.add(baseRunningEvent.template());
      }
      // If a runner scored on this base event, announce the score.
      List<BaseChange> baseChanges = baseRunningEvent.baseChange();
      boolean containsWhere = CueUtils.containsWhere(baseChanges, ScoringBaseChangeCheck.INSTANCE);
      if (containsWhere) {
        contenders.add(update.stateAfter()
                              .announcements().score);
      }
    } else if (event instanceof PitchEvent) {
      contenders.add(update.stateAfter()
                           .announcements().count);
    } else if (event instanceof LineupChangeEvent) {
      LineupChangeEvent lineupChangeEvent = (LineupChangeEvent) event;
      // A lineup jump reintroduces the batter unless the last pitch was put in play. A jump after
      // a ball in play adds nothing.
      if (lineupChangeEvent.eventCode() == EventCode.GOTO_LINEUP_INDEX && playByPlay.currentAtBat.result.lastPitchResult
          != PitchResult.BALL_IN_PLAY) {
        contenders.add(update.stateAfter().announcements().batterIntro);
      } else if (lineupChangeEvent.eventCode() != EventCode.GOTO_LINEUP_INDEX) {
        contenders.add(lineupChangeEvent.text());
      }
    } else if (event instanceof GameEndEvent) {
      if (gameEnded) {
        contenders.add(update.stateAfter()
                             .announcements().gameEnd);
      }
    } else if (event instanceof BalkEvent) {
      BalkEvent balkEvent = (BalkEvent) event;
      contenders.add(balkEvent.message());

      // Iterate through all the participants in the play
      for (Participant participant : CollectionsKt.last(playByPlay.currentAtBat.childEvents).participants) {

        // Add the template of every runner in the play.
        if (participant.role == ParticipantRole.RUNNER) {
          contenders.add(participant.template);
        }
      }

      // If a runner scored on this base event, announce the score.
      List<BaseChange> baseChanges = balkEvent.baseChange();
      boolean containsWhere = CueUtils.containsWhere(baseChanges, ScoringBaseChangeCheck.INSTANCE);
      if (containsWhere) {
        contenders.add(update.stateAfter()
                             .announcements().score);
      }
    }

    // Add the end of the inning indicator.
    if ((part == GameState.GameFrame.InningPart.MID || part == GameState.GameFrame.InningPart.END)
        && !gameEnded) {
      contenders.add(update.stateAfter()
                           .announcements().inningEnd);
    }

    // Iterate through the added templates and fill in the player and team names.
    for (String template : contenders) {
      // Templates can be null, for example when a runner has none, and are skipped rather than
      // formatted.
      if (template != null) {
        narration.add(AnnouncementFormatter.Companion.fillTemplate(template, update.game()
                                                                                    .players(),
            playerNames, update.stateAfter().playByPlay().currentAtBat.participants));
      }
    }

    return narration;
  }

  /**
   * Maps a pitch to one cue, using the count after the pitch. Counts outside the handled cases, or
   * results that are not listed, give an empty list.
   */
  private List<PlayOutcome> pitchCues(PitchResult pitchResult, GameState state) {
    PlayOutcome outcome = null;
    switch (pitchResult) {
      case FOUL: // Fall through.
      case FOUL_TIP: // Fall through.
      case FOUL_BUNT:
        outcome = PlayOutcome.FOUL;
        break;
      case BALL: // Fall through.
      case INTENTIONAL_BALL: // Fall through.
      case ILLEGAL_PITCH:
        // A ball count of zero after a ball means the count was reset by ball four.
        switch (state.balls()) {
          // For example, a count of 3-1 followed by a ball reads back as balls == 0, which means
          // ball four.
          case 0:
            outcome = PlayOutcome.BALL_FOUR;
            break;
          case 1:
            outcome = PlayOutcome.BALL_ONE;
            break;
          case 2:
            outcome = PlayOutcome.BALL_TWO;
            break;
          case 3:
            outcome = PlayOutcome.BALL_THREE;
            break;
        }
        break;
      case STRIKE_LOOKING:
        // A strike count of zero after a strike means the count was reset by strike three.
        switch (state.strikes()) {
          // For example, a count of 1-2 followed by a called strike reads back as strikes == 0,
          // which means strike three.
          case 0:
            outcome = PlayOutcome.STRIKE_THREE_LOOKING;
            break;
          case 1:
            outcome = PlayOutcome.STRIKE_ONE_LOOKING;
            break;
          case 2:
            outcome = PlayOutcome.STRIKE_TWO_LOOKING;
            break;
        }
        break;
      case STRIKE_SWINGING:
        switch (state.strikes()) {
          case 0:
            outcome = PlayOutcome.STRIKE_THREE_SWINGING;
            break;
          case 1:
            outcome = PlayOutcome.STRIKE_ONE_SWINGING;
            break;
          case 2:
            outcome = PlayOutcome.STRIKE_TWO_SWINGING;
            break;
        }
        break;
      case BALL_IN_PLAY:
        // The play event that follows supplies the cue for a ball in play.
        outcome = null;
        break;
    }
    return CueUtils.listOfNonNull(outcome);
  }

  /**
   * Returns at most the play cue followed by SCORE. A null play type still allows SCORE.
   */
  private List<PlayOutcome> playCues(PlayEvent play, GameState state) {
    PlayOutcome outcome = null;
    PlayType type = play.playType();
    if (type != null) {
      switch (type) {
        case TRIPLE: // Fall through.
        case SINGLE: // Fall through.
        case DOUBLE: // Fall through.
        case HOME_RUN:
          outcome = PlayOutcome.BALL_IN_PLAY_HIT;
          break;
        case WALK:
          if (play.pitchResult() == PitchResult.BALL || play.pitchResult() == PitchResult.INTENTIONAL_BALL) {
            outcome = PlayOutcome.BALL_FOUR;
          } else {
            outcome = PlayOutcome.WALK;
          }
          break;
        case DOUBLE_PLAY: // Fall through.
        case BATTER_OUT_ADVANCE_RUNNERS: // Fall through.
        case BATTER_OUT:
        case FIELDERS_CHOICE:
        case FIELDERS_CHOICE_DOUBLE_PLAY:
        case TRIPLE_PLAY:
        case SACRIFICE_BUNT:
        case SACRIFICE_BUNT_ERROR:
        case SACRIFICE_FLY:
        case SACRIFICE_FLY_ERROR:
        case INFIELD_FLY:
          outcome = PlayOutcome.BALL_IN_PLAY_OUT;
          break;
        case ERROR:
          outcome = PlayOutcome.ERROR;
          break;
        case HIT_BY_PITCH:
          outcome = PlayOutcome.HIT_BY_PITCH;
          break;
        case DROPPED_THIRD_STRIKE:
          if (play.pitchResult() == PitchResult.STRIKE_SWINGING) {
            outcome = PlayOutcome.DROPPED_THIRD_STRIKE_SWINGING_SAFE;
          } else {
            outcome = PlayOutcome.DROPPED_THIRD_STRIKE_LOOKING_SAFE;
          }
          break;
        case DROPPED_THIRD_STRIKE_BATTER_OUT:
          if (play.pitchResult() == PitchResult.STRIKE_SWINGING) {
            outcome = PlayOutcome.DROPPED_THIRD_STRIKE_SWINGING_OUT;
          } else {
            outcome = PlayOutcome.DROPPED_THIRD_STRIKE_LOOKING_OUT;
          }
          break;
        case STRIKEOUT:
          if (play.pitchResult() == PitchResult.FOUL_TIP) {
            outcome = PlayOutcome.FOUL_TIP_OUT;
          } else if (play.pitchResult() != null) {
            // Reuses the pitch mapping so the strikeout gets the strike-three cue for a swinging
            // or called pitch. The state must already show strikes reset to zero.
            outcome = CollectionsKt.firstOrNull(pitchCues(play.pitchResult(), state));
          }
          break;
        case CATCHER_INTERFERENCE:
          if (play.pitchResult() == PitchResult.BALL || play.pitchResult() == PitchResult.INTENTIONAL_BALL) {
            outcome = PlayOutcome.BALL_FOUR;
          } else {
            outcome = PlayOutcome.WALK;
          }
          break;
        case OFFENSIVE_INTERFERENCE:
          outcome = PlayOutcome.OFFENSIVE_INTERFERENCE;
          break;
        case OTHER_OUT:
          outcome = PlayOutcome.OTHER_OUT;
          break;
        // These play types produce no play cue of their own.
        case NEXT_HALF: // Fall through.
        case INNING_OVERRIDE:
          break;
      }
    }
    List<BaseChange> baseChanges = play.baseChanges();
    boolean containsWhere = CueUtils.containsWhere(baseChanges, ScoringBaseChangeCheck.INSTANCE);
    return CueUtils.listOfNonNull(
        outcome,
        // Add score only if the outcome doesn't already start with cheers.
        containsWhere ? (outcome == null || outcome.getEvents() == null
            || ArraysKt.first(outcome.getEvents()) != AudioCue.CHEERS_SHORT)
            ? PlayOutcome.SCORE
            : null
            : null
    );
  }

  /**
   * A slide always plays. An out cue plays only when the out count rose, and a score cue plays
   * when any runner scored.
   */
  private List<PlayOutcome> baseRunningCues(BaseRunningEvent baseRunning, GameState before, GameState after) {
    List<BaseChange> baseChanges = baseRunning.baseChange();
    boolean containsWhere = CueUtils.containsWhere(baseChanges, ScoredBaseChangeCheck.INSTANCE);
    return CueUtils.listOfNonNull(
        PlayOutcome.BASE_RUNNING_SLIDE,
        after.outs() - before.outs() > 0 ? PlayOutcome.BASE_RUNNING_OUT : null,
        containsWhere ? PlayOutcome.SCORE : null
    );
  }

}
