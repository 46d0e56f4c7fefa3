/*
 * Turns an ordered stream of game-stream payloads into GameUpdate records. Each payload is fed to
 * a transcoder bridge, chosen by the payload's major version and kept for as long as payloads
 * belong to the same game. The bridge's state after its newest one or two events becomes a
 * GameState, paired with lookups for the state before or after any event. Consecutive play-by-play
 * snapshots are diffed into pitch, base-running, lineup, balk and play events, and each event is
 * wrapped in an unpublished GameUpdate. A published record follows each context, and payloads must
 * arrive in order because both stages keep state between items.
 */
package com.gc.androidbats.gamestream;

import app.convert.GameMapper;
import app.convert.TeamMapper;
import app.util.BridgeFactory;
import app.util.RxUtils;
import com.gc.androidbats.gamestream.pitch.GameDataSource;
import com.gc.androidbats.gamestream.pitch.GameEvent;
import com.gc.androidbats.gamestream.pitch.GameState;
import com.gc.androidbats.gamestream.pitch.GameStatus;
import com.gc.androidbats.gamestream.pitch.GameStreamState;
import com.gc.androidbats.gamestream.pitch.GameUpdate;
import com.gc.androidbats.gamestream.pitch.PlayCategory;
import com.gc.androidbats.gamestream.ui.radio.AnnouncementFormatter;
import com.gc.sabertooth.baseball.models.GameContext;
import com.gc.sabertooth.baseball.models.PlayerName;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.EventCode;
import com.gc.sabertooth.baseball.models.event.PitchResult;
import com.gc.sabertooth.baseball.models.legacy.TranscoderConfig;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.baseball.models.state.playbyplay.AtBat;
import com.gc.sabertooth.baseball.models.state.playbyplay.BaseRunningOnPlay;
import com.gc.sabertooth.baseball.models.state.playbyplay.ChildEvent;
import com.gc.sabertooth.baseball.models.state.playbyplay.ChildPitch;
import com.gc.sabertooth.baseball.models.state.playbyplay.FullPlayByPlay;
import com.gc.sabertooth.baseball.models.state.playbyplay.Participant;
import com.gc.sabertooth.baseball.models.state.playbyplay.ParticipantRole;
import com.gc.sabertooth.baseball.models.state.playbyplay.PlayType;
import com.gc.sabertooth.bridge.Bridge;
import com.gc.sabertooth.bridge.SabertoothEvent;

import transcoder.EventSink;
import transcoder.LegacyTranscoder;
import transcoder.SabertoothTranscoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

final class GameStreamMapper {

  /**
   * Maps the scorekeeping half-inning to a display frame, and names the break instead when the
   * last event closed a half. Example: top of 5 with the half just ended gives (4, END), and
   * bottom of 5 just ended gives (5, MID); otherwise the result is (5, TOP) or (5, BOTTOM).
   */
  private static GameState.GameFrame inningKeyOf(ScorekeepingState state) {
    switch (state.inningHalf()) {
      case TOP: {
        boolean eventHasEndInningHalf = state.lastEventEndedInningHalf();
        int inning = state.inning();
        GameState.GameFrame.InningPart inningPart;

        if (eventHasEndInningHalf) {
          inning--;
          inningPart = GameState.GameFrame.InningPart.END;
        } else {
          inningPart = GameState.GameFrame.InningPart.TOP;
        }

        return GameState.GameFrame.of(inning, inningPart);
      }
      case BOTTOM: {
        boolean eventHasEndInningHalf = state.lastEventEndedInningHalf();
        return GameState.GameFrame.of(
            state.inning(),
            eventHasEndInningHalf
                ? GameState.GameFrame.InningPart.MID
                : GameState.GameFrame.InningPart.BOTTOM
        );
      }
    }
    // Reached only when inningHalf is neither TOP nor BOTTOM, since both cases return.
    throw new IllegalStateException("Inning half was not top or bottom");
  }

  /**
   * Holds one zipped item of publishRecords: the event context, the events diffed into it, and the
   * record from buildEventRecord.
   */
  private static class ZipTriple<T1, T2, T3> {

    final T1 first;
    final T2 second;
    final T3 third;

    ZipTriple(T1 first, T2 second, T3 third) {
      this.first = first;
      this.second = second;
      this.third = third;
    }

  }

  /**
   * Holds the state after one of the bridge's newest events. The two lookups resolve an event id
   * to the bridge's state before or after that event, and they stay bound to the bridge that was
   * current when the transition was made.
   */
  private static class StateTransition {

    final GameState state;
    final Func1<String, Single<GameState>> beforeState;
    final Func1<String, Single<GameState>> afterState;

    StateTransition(GameState state, Func1<String, Single<GameState>> beforeState, Func1<String, Single<GameState>> afterState) {
      this.state = state;
      this.beforeState = beforeState;
      this.afterState = afterState;
    }

  }

  /**
   * Wraps a transition with its payload's data source and status; sabertoothFlag is true whenever
   * the payload carries a major version.
   */
  private static class EventContext {

    final StateTransition stateTransition;
    final GameDataSource gameSource;
    final GameStatus gameStatus;
    final Boolean sabertoothFlag;

    EventContext(StateTransition stateTransition, GameDataSource gameSource, GameStatus gameStatus, Boolean sabertoothFlag) {
      this.stateTransition = stateTransition;
      this.gameSource = gameSource;
      this.gameStatus = gameStatus;
      this.sabertoothFlag = sabertoothFlag;
    }

  }

  /**
   * Picks the transcoder for a payload. No major version selects the legacy transcoder configured
   * from the data source, versions above 4 are rejected, and any other version gets a
   * SabertoothTranscoder. Example: version 3 gives a SabertoothTranscoder, while version 5 throws
   * UnsupportedStreamException.
   */
  private static Bridge<EventSink, ?> createBridgeFromPayload(GameStreamState gamePayload) throws BridgeFactory.UnsupportedStreamException {
    GameDataSource dataSource = gamePayload.getDataSource();
    GameContext ctx = createGameContext(dataSource);
    Integer majorVersion = gamePayload.getMajorVersion();
    if (majorVersion == null) {
      return createBridge(ctx, dataSource);
      
    } else if (majorVersion > 4) {
      throw new BridgeFactory.UnsupportedStreamException();

    } else {
      return new SabertoothTranscoder(ctx);
    }

  }

  private static Bridge<EventSink, ?> createBridge(GameContext ctx, GameDataSource dataSource) {
    Map<String, String> options = dataSource.getOptions();
    TranscoderConfig config = new TranscoderConfig(dataSource.getGameId(), dataSource.getStreamId(), options);
    return new LegacyTranscoder(config, ctx);
  }

  /**
   * Starts the context with an empty player-name map; sport, age group and innings come from the
   * data source through the mappers.
   */
  private static GameContext createGameContext(GameDataSource dataSource) {
    Map<String, PlayerName> legacyGameContextArgs = new HashMap<>();
    return new GameContext(
        legacyGameContextArgs,
        GameMapper.toSabertoothSport(dataSource.getSport()),
        TeamMapper.toSabertoothAgeGroup(dataSource.getAgeGroup()),
        dataSource.getInnings()
    );
  }

  /**
   * Emits the bridge's state after each of the last numberOfEvents output events, oldest first.
   * fromIndex is clamped at 0 so a short output is taken whole: with 10 events and 2 requested it
   * reads indices 8 and 9, and with a single event it reads only index 0.
   */
  private static Observable<EventSink> lastStatesOf(final Bridge<EventSink, ?> bridge, final int numberOfEvents) {
    return bridge.outStream().flatMapObservable(
        payload -> {
          int size = payload.size();
          int fromIndex = Math.max(size - numberOfEvents, 0);
          return Observable.from(payload.subList(fromIndex, size));
        })
        .map(SabertoothEvent::getId)
        .map(bridge::getStateAfterEvent);

  }

  /**
   * Counts as the same game only when the payload id, game id and stream id all match.
   */
  private static boolean isSameGame(GameStreamState payloadOne, GameStreamState payloadTwo) {
    return payloadOne.getId().equals(payloadTwo.getId()) &&
        payloadOne.getDataSource().getGameId().equals(payloadTwo.getDataSource().getGameId()) &&
        payloadOne.getDataSource().getStreamId().equals(payloadTwo.getDataSource().getStreamId());
  }

  /**
   * Returns a stateful function whose bridge and previousState fields carry over between calls, so
   * one instance must see a single, ordered payload stream.
   */
  private static Func1<GameStreamState, Observable<StateTransition>> createEventProcessor() {
    return new Func1<GameStreamState, Observable<StateTransition>>() {

      Bridge<EventSink, ? extends SabertoothEvent> bridge;

      GameStreamState previousState;

      @Override
      public Observable<StateTransition> call(final GameStreamState gameStreamState) {

        // A payload for the game already loaded reuses the bridge and re-reads only its newest
        // state. The first payload, or one for another game, builds a fresh bridge and reads its
        // last two states. previousState changes only in this branch, so later payloads are
        // compared with the payload that built the bridge.
        int eventsSubset = previousState != null && isSameGame(previousState, gameStreamState)
            ? 1
            : 2;

        if (eventsSubset == 2) { // Recreate bridge
          previousState = gameStreamState;

          try {
            bridge = createBridgeFromPayload(gameStreamState);

          } catch (BridgeFactory.UnsupportedStreamException e) {
            // An unsupported version surfaces as an error on this payload's observable rather than
            // as an exception thrown from call.
            return Observable.error(e);
          }

        }

        // Copied to a local so the deferred read and the before/after lookups keep using this
        // bridge even after a later call replaces the field.
        final Bridge<EventSink, ? extends SabertoothEvent> currentBridge = bridge;
        // The payload's events are applied first. defer makes lastStatesOf read the output only
        // after that completes, so the states read include this payload's events.
        return currentBridge.updateFromPushPayload(
            gameStreamState.getEventIds(),
            gameStreamState.getEvents()
        )
            .andThen(Observable.defer(() -> lastStatesOf(currentBridge, eventsSubset)))
            .flatMapSingle(GameStreamMapper::fromStateFeed)
            .map(gameState -> new StateTransition(gameState, s -> fromStateFeed(currentBridge.getStateBeforeEvent(s)), s -> fromStateFeed(currentBridge.getStateAfterEvent(s))));
      }

    };
  }

  /**
   * Waits for all five sink parts, then builds one GameState. Counts, scores and frame come from
   * the scorekeeping state, with scores looked up by home and away team id and the next three
   * batters listed.
   */
  private static Single<GameState> buildGameState(EventSink sink) {
    return Single.zip(
        sink.state(),
        sink.linescore(),
        sink.boxscore(),
        sink.play(),
        sink.announcements(),
        (state, linescore, boxscore, play, announcements) -> {
          GameState.Builder builder = GameState.builder();
          builder.setBalls(state.getSituation().getBalls().intValue());
          builder.setStrikes(state.getSituation().getStrikes());
          builder.setOuts(state.getSituation().getOuts());
          builder.setHomeScore(state.getSituation().getScores().get(state.getHomeTeamId()));
          builder.setAwayScore(state.getSituation().getScores().get(state.getAwayTeamId()));
          builder.setFrame(inningKeyOf(state));
          builder.setFielders(state.currentFielders());
          builder.setBaserunners(state.baserunners());
          builder.setCurrentBatterId(state.currentBatterId());
          builder.setUpcomingBatters(state.upcomingBatters(3));
          builder.setLinescore(linescore);
          builder.setBoxscore(boxscore);
          builder.setPlay(play);
          builder.setAnnouncements(announcements);
          return builder.build();
        });
  }

  static Single<GameState> fromStateFeed(EventSink eventSink) {
    return buildGameState(eventSink);
  }

  private static boolean hasResultPlayType(AtBat atBat) {
    return atBat.result.playType != null;
  }

  /**
   * Sabertooth here means a major version is present, matching the no-version test that picks the
   * legacy transcoder.
   */
  private static boolean hasSabertoothFlag(GameStreamState state) {
    return state.getMajorVersion() != null;
  }

  /**
   * Stamps the flag on the current at-bat and on every completed at-bat, so buildChildEvents can
   * read it per at-bat.
   */
  private static void applySabertoothFlag(GameState state, Boolean isSabertooth) {
    state.getPlayByPlay().currentAtBat.isSabertooth = isSabertooth;
    for (AtBat atBat : state.getPlayByPlay().completedAtBats) {
      atBat.isSabertooth = isSabertooth;
    }
  }

  /**
   * Applies the same stamping to the context's own state before its play-by-play is diffed.
   */
  private static void syncSabertoothFlag(EventContext eventContext) {
    eventContext.stateTransition.state.getPlayByPlay().currentAtBat.isSabertooth = eventContext.sabertoothFlag;
    for (AtBat atBat : eventContext.stateTransition.state.getPlayByPlay().completedAtBats) {
      atBat.isSabertooth = eventContext.sabertoothFlag;
    }
  }

  /**
   * Keeps the positions of FIELDER participants in participant order, duplicates included.
   */
  private static List<Position> fieldersPositions(List<Participant> participants) {
    List<Position> fielders = new ArrayList<>();
    for (Participant participant : participants) {
      if (participant.role == ParticipantRole.FIELDER) {
        fielders.add(participant.position);
      }
    }
    return fielders;
  }

  /**
   * One event processor serves the whole stream. concatMap handles payloads one at a time and in
   * order, which the processor's stored bridge depends on.
   */
  private static Observable<EventContext> mapToEventContexts(Observable<GameStreamState> gameStreamPayloads) {
    Func1<GameStreamState, Observable<StateTransition>> eventProcessor = createEventProcessor();
    return gameStreamPayloads.concatMap(payload -> eventProcessor
        .call(payload)
        .map(transition -> {
          EventContext context = new EventContext(
              transition,
              payload.getDataSource(),
              payload.getStatus(),
              hasSabertoothFlag(payload)
          );
          syncSabertoothFlag(context);
          return context;
        })
    );
  }

  /**
   * Compares by reference against the last pitch, and only when the at-bat has a result. Both
   * callers loop over the pitches, so the list is never empty here.
   */
  private static boolean isFinalPitchOfBat(AtBat atBat, ChildPitch childPitch) {
    return hasResultPlayType(atBat) && atBat.pitches.get(atBat.pitches.size() - 1) == childPitch;
  }

  /**
   * Checks left, then right, then center by substring; any other template gives null.
   */
  private static Position parsePosition(String template) {
    if (template.contains("left field")) {
      return Position.LEFT_FIELDER;

    } else if (template.contains("right field")) {
      return Position.RIGHT_FIELDER;

    } else if (template.contains("center field")) {
      return Position.CENTER_FIELDER;
    }
    return null;
  }

  private static List<GameEvent> buildAtBatEvents(AtBat atBat) {
    // order: pitch events before result pitch or base running (if exist)
    // order: base running occurs after pitch but before next (if exists) pitch or result pitch (if exist)

    List<GameEvent> atBatEvents = buildChildEvents(atBat);

    if (hasResultPlayType(atBat)) {
      atBatEvents.add(buildAtBatResult(atBat));
    }

    return atBatEvents;
  }

  /**
   * Leaves out pitches that produced the result, whether they match the result's event id or are
   * the final pitch of a decided at-bat, because buildAtBatResult reports them in the PlayEvent.
   */
  private static List<GameEvent.PitchEvent> buildPitchEvents(AtBat atBat) {
    List<GameEvent.PitchEvent> pitchEvents = new ArrayList<>();
    for (ChildPitch childPitch : atBat.pitches) {
      if (!childPitch.eventId.equals(atBat.result.eventId) && !isFinalPitchOfBat(atBat, childPitch)) {
        GameEvent.PitchEvent.Builder builder = GameEvent.PitchEvent.builder();
        builder.setTemplate(childPitch.template);
        builder.setEventId(childPitch.eventId);
        builder.setResult(childPitch.result);
        pitchEvents.add(builder.build());
      }
    }
    return pitchEvents;
  }

  private static List<GameEvent> buildChildEvents(AtBat atBat) {
    List<GameEvent> gameEvents = new ArrayList<>();
    Boolean isSabertoothGame = atBat.isSabertooth;

    // An at-bat without a flag is treated as Sabertooth, which matters only for the FILL_POSITION
    // check below.
    isSabertoothGame = isSabertoothGame == null
        ? true
        : isSabertoothGame;

    List<GameEvent.PitchEvent> pitchEvents = buildPitchEvents(atBat);
    gameEvents.addAll(pitchEvents);

    // Child events are handled in list order, and codes other than the five checked add nothing.
    // Lineup and balk events are appended at the end, after every pitch event.
    for (ChildEvent childEvent : atBat.childEvents) {
      if (childEvent.code == EventCode.BASE_RUNNING) {
        GameEvent.BaseRunningEvent.Builder builder = GameEvent.BaseRunningEvent.builder();
        List<GameEvent.BaseChange> baseChanges = toBaseChanges(childEvent.participants);
        builder.setEventId(childEvent.eventId);
        builder.setBaseChanges(baseChanges);
        builder.setHeadline(childEvent.headline);

        GameEvent.BaseRunningEvent baseRunningEvent = builder.build();
        // Inserts the base-running event just before the first pitch at or after beforePitchIndex.
        // If there is none, it is appended. beforePitchIndex counts pitch events only, so events
        // inserted earlier are skipped.
        int i = 0;
        int pitchIndex = 0;
        // Example: with events [pitch, pitch, pitch] and beforePitchIndex 1, the loop stops at i =
        // 1 and the list becomes [pitch, base running, pitch, pitch]. With beforePitchIndex 3 the
        // loop runs to the end and the event is appended.
        while (i < gameEvents.size()) {
          if (gameEvents.get(i) instanceof GameEvent.PitchEvent) {
            if (pitchIndex >= childEvent.beforePitchIndex) {
              break;
            }
            pitchIndex += 1;
          }
          i += 1;
        }
        if (i < gameEvents.size()) {
          gameEvents.add(i, baseRunningEvent);
        } else {
          gameEvents.add(baseRunningEvent);
        }

      } else if (childEvent.code == EventCode.SUB_PLAYERS && !childEvent.template.contains("pitcher")) { // not doing anything with pitcher pinch hitter
        // A substitution counts as a pinch runner when either of the first two participants stands
        // on a base in the event's situation. This reads participants 0 and 1, so the event needs
        // at least two participants, and the rewritten template is stored on the child event
        // itself.
        if (childEvent.situation.bases.values().contains(childEvent.participants.get(1).playerId) ||
            childEvent.situation.bases.values().contains(childEvent.participants.get(0).playerId)) {
          String transformedTemplate = AnnouncementFormatter.describePinchRunner(childEvent);
          childEvent.template = transformedTemplate;
        } else {
          AnnouncementFormatter.formatLineupChange(childEvent);
        }

        GameEvent.LineupChangeEvent.Builder builder = GameEvent.LineupChangeEvent.builder();
        builder.setEventId(childEvent.eventId);
        builder.setSourceEventId(childEvent.eventId);
        builder.setHeadline(childEvent.headline);
        builder.setTemplate(childEvent.template);
        builder.setEventCode(childEvent.code);

        gameEvents.add(builder.build());

      } else if (childEvent.code == EventCode.REPLACE_RUNNER
          || childEvent.code == EventCode.GOTO_LINEUP_INDEX
          || ((childEvent.code == EventCode.FILL_POSITION) && (childEvent.template.toLowerCase().contains("at pitcher") && isSabertoothGame))) {
        // These pass through with their own template. A FILL_POSITION counts only when its
        // template mentions "at pitcher", in any case, and the at-bat is Sabertooth.
        GameEvent.LineupChangeEvent.Builder builder = GameEvent.LineupChangeEvent.builder();
        builder.setEventId(childEvent.eventId);
        builder.setSourceEventId(childEvent.eventId);
        builder.setHeadline(childEvent.headline);
        builder.setTemplate(childEvent.template);
        builder.setEventCode(childEvent.code);
        gameEvents.add(builder.build());

      } else if (childEvent.code == EventCode.BALK) {
        // Balks carry base changes like base running, but they are appended rather than placed
        // between pitches.
        List<GameEvent.BaseChange> baseChanges = toBaseChanges(childEvent.participants);
        GameEvent.BalkEvent.Builder builder = GameEvent.BalkEvent.builder();
        builder.setEventId(childEvent.eventId);
        builder.setSourceEventId(childEvent.eventId);
        builder.setHeadline(childEvent.headline);
        builder.setBaseChanges(baseChanges);
        builder.setTemplate(childEvent.template);
        gameEvents.add(builder.build());
      }
    }

    return gameEvents;
  }

  /**
   * Builds the PlayEvent for an at-bat that has a result. Its source id is the id of the last
   * base-running-on-play event, or the result's own id when there are none. Each such event's base
   * changes follow the at-bat's own.
   */
  private static GameEvent.PlayEvent buildAtBatResult(final AtBat atBat) {
    String baseRunningEventIdOfResult = atBat.result.eventId;
    List<GameEvent.BaseChange> baseChanges = toBaseChanges(atBat.participants);

    for (BaseRunningOnPlay baseRunningOnPlay : atBat.baseRunningOnPlayEvents) {
      baseRunningEventIdOfResult = baseRunningOnPlay.eventId;
      baseChanges.addAll(toBaseChanges(baseRunningOnPlay.participants));
    }

    PitchResult pitchResult = null;
    Position position = null;
    // The position comes from the last participant whose fielding order starts with 0. A home run
    // then replaces it with the field named in the template, which can be null.
    for (Participant participant : atBat.participants) {
      List<Integer> fieldOrder = participant.fieldingOrder;

      if ((fieldOrder != null) && !fieldOrder.isEmpty() && (participant.fieldingOrder.get(0) == 0)) {
        position = participant.position;
      }
    }

    PlayCategory category = PlayCategory.fromTemplate(atBat.template);

    if (atBat.result.playType == PlayType.HOME_RUN) {
      position = parsePosition(atBat.template);
    }

    // Takes the result of the final pitch, so pitchResult stays null when no pitch qualifies.
    for (ChildPitch childPitch : atBat.pitches) {
      if (isFinalPitchOfBat(atBat, childPitch)) {
        pitchResult = childPitch.result;
      }
    }

    GameEvent.PlayEvent.Builder builder = GameEvent.PlayEvent.builder();
    builder.setEventId(atBat.result.eventId);
    builder.setSourceEventId(baseRunningEventIdOfResult);
    builder.setPlayType(atBat.result.playType);
    builder.setFielders(fieldersPositions(atBat.participants));
    builder.setBaseChanges(baseChanges);
    builder.setPosition(position);
    builder.setPlayCategory(category);
    builder.setHeadline(atBat.headline);
    builder.setPitchResult(pitchResult);
    return builder.build();
  }

  /**
   * Skips participants who have no base and are neither out nor scored. A missing base is reported
   * as HOME, so a batter put out with no base becomes HOME with active false and scored false.
   */
  private static List<GameEvent.BaseChange> toBaseChanges(List<Participant> participants) {
    List<GameEvent.BaseChange> participantsList = new ArrayList<>();
    for (Participant participant : participants) {

      if (participant.base == null && !participant.out && !participant.scored) {
        continue;
      }

      GameEvent.BaseChange.Builder builder = GameEvent.BaseChange.builder();
      builder.setPlayerId(participant.playerId);
      builder.setBase(participant.base == null ? Base.HOME : participant.base);
      builder.setActive(!participant.out);
      builder.setScored(participant.scored);
      participantsList.add(builder.build());
    }
    return participantsList;
  }

  /**
   * Returns the new at-bat's events minus any equal to an event of the previous snapshot. This
   * relies on GameEvent equality, and removeAll drops every equal copy.
   */
  private static List<GameEvent> diffAtBatEvents(final AtBat previousAtBat, final AtBat atBat) {
    List<GameEvent> atBatEvents = buildAtBatEvents(atBat);
    atBatEvents.removeAll(buildAtBatEvents(previousAtBat));
    return atBatEvents;
  }

  private static List<GameEvent> diffPlayByPlay(final FullPlayByPlay previousPlay,
                                                final FullPlayByPlay play) {
    int previousCompletedCount = previousPlay.completedAtBats.size();
    int completedCount = play.completedAtBats.size();

    // When at-bats were completed, the first new one was the previous current at-bat, so it is
    // diffed against that. Any later completed at-bats and the new current at-bat contribute all
    // of their events. Example: 4 completed before and 6 now diffs completed[4] and adds all of
    // completed[5] and of the current at-bat.
    if (completedCount > previousCompletedCount) {
      List<GameEvent> atBatEvents = diffAtBatEvents(previousPlay.currentAtBat, play.completedAtBats.get(previousCompletedCount));
      for (AtBat completedAtBat : play.completedAtBats.subList(previousCompletedCount + 1, completedCount)) {
        atBatEvents.addAll(buildAtBatEvents(completedAtBat));
      }
      atBatEvents.addAll(buildAtBatEvents(play.currentAtBat));
      return atBatEvents;
    }

    // With the same count, only the current at-bat changed, plus any base running added to the
    // last completed at-bat.
    if (completedCount == previousCompletedCount) {
      List<GameEvent> gameEvents = diffAtBatEvents(previousPlay.currentAtBat, play.currentAtBat);
      gameEvents.addAll(diffBaseRunning(previousPlay.completedAtBats, play.completedAtBats));
      return gameEvents;
    }

    // Fewer completed at-bats than before yields no events.
    return new ArrayList<>();
  }

  // diff base running of last 2 atbats
  private static List<GameEvent.BaseRunningEvent> diffBaseRunning(
      List<AtBat> completedAtBatsBefore,
      List<AtBat> completedAtBats
  ) {

    List<GameEvent.BaseRunningEvent> baseRunningGameEvents = new ArrayList<>();

    // Needs at least one at-bat on each side. Events of the last completed at-bat whose ids are
    // absent from the previous snapshot's last at-bat count as new.
    if (completedAtBatsBefore.size() > 0 && completedAtBats.size() > 0) {

      AtBat previousAtBat = completedAtBatsBefore.get(completedAtBatsBefore.size() - 1);
      AtBat atBat = completedAtBats.get(completedAtBats.size() - 1);

      // look at all base running events of the atbat and see if it changed from the previous atbat base running events

      List<BaseRunningOnPlay> baseRunningEventsDiff = new ArrayList<>();

      for (BaseRunningOnPlay baseRunningOnPlay : atBat.baseRunningOnPlayEvents) {

        boolean found = false;

        for (BaseRunningOnPlay baseRunningOnPlayBefore : previousAtBat.baseRunningOnPlayEvents) {
          if (baseRunningOnPlayBefore.eventId.equals(baseRunningOnPlay.eventId)) {
            found = true;
            break;
          }
        }

        if (!found) {
          baseRunningEventsDiff.add(baseRunningOnPlay);
        }
      }

      for (BaseRunningOnPlay baseRunningOnPlay : baseRunningEventsDiff) {
        String headline = "On Throw";
        String template = baseRunningOnPlay.template;
        // The headline stays On Throw when the template mentions throw in any case. Otherwise it
        // becomes On Last Play, and " on last play." is appended to the template.
        if (!template.toLowerCase().contains("throw")) {
          headline = "On Last Play";
          template += " on last play.";
        }

        GameEvent.BaseRunningEvent.Builder builder = GameEvent.BaseRunningEvent.builder();
        builder.setEventId(baseRunningOnPlay.eventId);
        builder.setBaseChanges(toBaseChanges(baseRunningOnPlay.participants));
        builder.setHeadline(headline);
        builder.setTemplate(template);
        baseRunningGameEvents.add(builder.build());
      }

    }
    return baseRunningGameEvents;
  }

  private static GameEvent.GameEndEvent buildEndGameEvent() {
    GameEvent.GameEndEvent.Builder builder = GameEvent.GameEndEvent.builder();
    builder.setEventCode(EventCode.END_GAME.toString());
    return builder.build();
  }

  /**
   * When the status first turns FINAL, the record carries a GameEndEvent with the current
   * context's source, status and state. Otherwise it carries no event and describes the previous
   * context, using its state as both before and after. Both kinds are published, unlike the
   * per-event updates.
   */
  private static GameUpdate buildEventRecord(EventContext previous, EventContext current) {
    if (current.gameStatus == GameStatus.FINAL && previous.gameStatus != GameStatus.FINAL) {
      GameUpdate.Builder builder = GameUpdate.builder();
      builder.setEvent(buildEndGameEvent());
      builder.setSource(current.gameSource);
      builder.setStatus(current.gameStatus);
      builder.setBeforeState(current.stateTransition.state);
      builder.setAfterState(current.stateTransition.state);
      builder.setPublished(true);
      return builder.build();

    } else {
      GameUpdate.Builder builder = GameUpdate.builder();
      builder.setSource(previous.gameSource);
      builder.setStatus(previous.gameStatus);
      builder.setBeforeState(previous.stateTransition.state);
      builder.setAfterState(previous.stateTransition.state);
      builder.setPublished(true);
      return builder.build();
    }
  }

  /**
   * Resolves the before and after states from the event's ids through the transition's lookups. It
   * then stamps the Sabertooth flag on both and wraps them as an unpublished update.
   */
  private static Single<GameUpdate> buildStateUpdate(GameEvent gameEvent, EventContext eventContext) {
    return Single.zip(
        eventContext.stateTransition.beforeState.call(gameEvent.getBeforeId()),
        eventContext.stateTransition.afterState.call(gameEvent.getAfterId()),
        (beforeState, afterState) -> {
          applySabertoothFlag(beforeState, eventContext.sabertoothFlag);
          applySabertoothFlag(afterState, eventContext.sabertoothFlag);
          GameUpdate.Builder builder = GameUpdate.builder();
          builder.setSource(eventContext.gameSource);
          builder.setEvent(gameEvent);
          builder.setBeforeState(beforeState);
          builder.setAfterState(afterState);
          builder.setPublished(false);
          builder.setStatus(eventContext.gameStatus);
          return builder.build();
        });
  }

  /**
   * publish shares one subscription among the three branches, so the stateful processor upstream
   * runs once per payload rather than once per branch. The startWith empty list gives the first
   * context no events. For each triple, state updates are emitted in event order, then the record.
   */
  private static Observable<GameUpdate> publishRecords(Observable<EventContext> eventContexts) {
    // zip current state with diff of current and previous play with EventContext (and thereby build EventRecord)
    return eventContexts.publish(contextObservable -> Observable.zip(
        contextObservable,
        contextObservable
            .map(c -> c.stateTransition.state.getPlayByPlay())
            .compose(RxUtils.pairwise(GameStreamMapper::diffPlayByPlay))
            .startWith(new ArrayList<GameEvent>()),
        contextObservable.compose(RxUtils.pairwise(GameStreamMapper::buildEventRecord)),
        ZipTriple::new
    ).concatMap(gameComponentTriple -> Observable.from(gameComponentTriple.second)
        .compose(RxUtils.concatMapCall(gameEvent -> buildStateUpdate(gameEvent, gameComponentTriple.first)))
        .concatWith(Observable.just(gameComponentTriple.third))));
  }

  /**
   * Entry point that turns payloads into event contexts, then turns those contexts into the
   * ordered update stream.
   */
  static Observable<GameUpdate> buildEventStream(Observable<GameStreamState> gameStreamPayloads) {
    return gameStreamPayloads
        .compose(GameStreamMapper::mapToEventContexts)
        .compose(GameStreamMapper::publishRecords);
  }

}
