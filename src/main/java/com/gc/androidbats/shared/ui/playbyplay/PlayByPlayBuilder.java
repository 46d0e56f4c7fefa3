package com.gc.androidbats.shared.ui.playbyplay;

import com.gc.androidbats.gamestream.ui.radio.AnnouncementFormatter;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ui.model.HalfInning;
import com.gc.sabertooth.baseball.models.enums.InningHalf;
import com.gc.sabertooth.baseball.models.event.EventCode;
import com.gc.sabertooth.baseball.models.state.playbyplay.AtBat;
import com.gc.sabertooth.baseball.models.state.playbyplay.BaseRunningOnPlay;
import com.gc.sabertooth.baseball.models.state.playbyplay.ChildEvent;
import com.gc.sabertooth.baseball.models.state.playbyplay.ChildPitch;
import com.gc.sabertooth.baseball.models.state.playbyplay.Participant;
import com.gc.sabertooth.baseball.models.state.playbyplay.ParticipantRole;

import text.template.core.TokenPresentation;

import app.util.ListUtils;
import app.util.StringUtils;

import timber.log.Timber;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Turns at bats into a newest-first list of display items, putting inning headers where the half
 * inning changes.
 */
public class PlayByPlayBuilder {

  /**
   * This set is filled once in the static block and shared by all instances, and its events are
   * dropped from pitch summaries.
   */
  private static Set<EventCode> lineupEventCodes = new HashSet<>();

  private String awayTeamId;
  private String homeTeamId;

  private String awayTeamName;
  private String homeTeamName;

  private String awayTeamShortCode;
  private String homeTeamShortCode;

  private EntityNameResolver nameResolver;

  static {
    lineupEventCodes.add(EventCode.FILL_LINEUP);
    lineupEventCodes.add(EventCode.CLEAR_POSITION_BY_ID);
    lineupEventCodes.add(EventCode.FILL_LINEUP_INDEX);
    lineupEventCodes.add(EventCode.FILL_POSITION);
    lineupEventCodes.add(EventCode.SQUASH_LINEUP_INDEX);
    lineupEventCodes.add(EventCode.REORDER_LINEUP);
    lineupEventCodes.add(EventCode.GOTO_LINEUP_INDEX);
    lineupEventCodes.add(EventCode.CLEAR_ENTIRE_LINEUP);
    lineupEventCodes.add(EventCode.CLEAR_ALL_POSITIONS);
    // MESSAGE is hidden from pitch summaries but buildEventItems still shows it as a separate
    // item.
    lineupEventCodes.add(EventCode.MESSAGE);
  }

  public PlayByPlayBuilder(Team homeTeam, Team awayTeam, final EntityNameResolver nameResolver) {
    this(homeTeam.getId(), homeTeam.getName(), homeTeam.getShortCode(),
        awayTeam.getId(), awayTeam.getName(), awayTeam.getShortCode(),
        nameResolver);
  }

  public PlayByPlayBuilder(String homeTeamId, String homeTeamName, String homeTeamShortCode,
                           String awayTeamId, String awayTeamName, String awayTeamShortCode,
                           EntityNameResolver nameResolver) {

    this.homeTeamId = homeTeamId;
    this.homeTeamName = homeTeamName;
    this.homeTeamShortCode = homeTeamShortCode;
    this.awayTeamId = awayTeamId;
    this.awayTeamName = awayTeamName;
    this.awayTeamShortCode = awayTeamShortCode;
    this.nameResolver = nameResolver;
  }

  /**
   * Creates an inning header item.
   *
   * @param inning The inning/half to describe
   */
  private PlayByPlayItem.InningItem createInningItem(HalfInning inning) {
    return new PlayByPlayItem.InningItem(
        inning.half,
        inning.inning,
        battingTeamName(inning.half),
        StringUtils.getOrdinalSuffix(inning.inning));
  }

  /**
   * Replaces player and team ids with their respective names. Ids the resolver doesn't know
   * fall back to the home and away team names.
   *
   * @param template The template we want to prettify
   * @return A human-readable representation of the template, or the template itself if it
   * could not be parsed
   */
  private String renderTemplate(String template) {
    TokenPresentation.Builder t;
    TokenPresentation r;

    try {
      t = new TokenPresentation.Builder();

      t.setReplaceable(true);

      r = t.build(new ByteArrayInputStream(template.getBytes(StandardCharsets.UTF_8)),
          StandardCharsets.UTF_8);

    } catch (IOException e) {
      Timber.e("Exception building templator");
      Timber.e(e.getLocalizedMessage());
      return template;
    }

    // Tokens are taken to be entity ids, and ids that cannot be resolved are left as they were in
    // the output.
    for (Map.Entry<String, String> token : r.getTokens().entrySet()) {
      String value;

      String entityId = token.getKey();
      value = nameResolver.resolveName(entityId);

      if (value == null) {
        // The resolver is asked first, so a player whose name resolves wins over the team id
        // fallback.
        if (entityId.equals(homeTeamId)) {
          value = homeTeamName;
        } else if (entityId.equals(awayTeamId)) {
          value = awayTeamName;
        } else {
          Timber.w("Entity with id " + entityId + " not found during PbP rendering");
          continue;
        }
      }

      r.replace(token.getKey(), value);
    }

    return r.render();
  }

  /**
   * Inserts an inning header before every item that starts a new half inning.
   *
   * @param plays The input list where headers must be added
   */
  private void insertInningHeaders(List<PlayByPlayItem> plays) {
    // Inning -1 never matches a real item, so the first item always gets a header.
    HalfInning inningTracker = new HalfInning(InningHalf.TOP, -1);

    for (int i = 0; i < plays.size(); i++) {
      PlayByPlayItem item = plays.get(i);
      HalfInning itemInning = new HalfInning(item.half, item.inning);

      // The header is put at index i, so the item moves to i+1 and is then checked again, matches
      // the tracker and gets no second header.
      if (!itemInning.equals(inningTracker)) {
        plays.add(i, createInningItem(itemInning));
        inningTracker = itemInning;
      }
    }
  }

  private String battingTeamName(final InningHalf half) {
    return half == InningHalf.TOP ? awayTeamName : homeTeamName;
  }

  private String describeBatter(String batterName) {
    return nameResolver.resolveName(batterName) + " at bat";
  }

  /**
   * "Hides" lineup events. Filling the pitcher position is let through for Sabertooth at bats.
   */
  private boolean shouldShowEvent(ChildEvent ev, Boolean isSabertooth) {
    // Events that are not lineup events are always shown, and of the lineup codes only
    // FILL_POSITION can be let back through.
    boolean eventStatus = !lineupEventCodes.contains(ev.code);

    // If this is a fill position event and "pitcher" is specified, we should show it
    eventStatus = eventStatus || (ev.code == EventCode.FILL_POSITION &&
        ev.template.toLowerCase().contains("pitcher") &&
        isSabertooth);

    return eventStatus;
  }

  /**
   * Joins the event template with the templates of its participants.
   *
   * @param event The event to evaluate
   * @return A human-readable event string
   */
  private String buildEventText(ChildEvent event) {
    StringBuilder sb = new StringBuilder(event.template);
    for (Participant p : event.participants) {
      if (p.template == null) {
        continue;
      }

      sb.append(", ");
      sb.append(p.template);
    }

    sb.append('.');
    return sb.toString();
  }

  /**
   * Creates a summary of the pitches from an at bat. Also adds any child events (i.e. balks) which
   * might have happened during the at-bat. Child events are positioned before a given pitch.
   */
  private String buildPitchSummary(final AtBat at) {
    List<String> pitchDescriptions = new ArrayList<>();
    for (ChildPitch p : at.pitches) {
      pitchDescriptions.add(p.template);
    }

    Map<Integer, List<String>> pitchToEventMap = new HashMap<>();
    for (ChildEvent e : at.childEvents) {
      // A null isSabertooth counts as true, so pitcher fills are shown.
      if (!shouldShowEvent(e, at.isSabertooth != null ? at.isSabertooth : true)) {
        continue;
      }

      if (e.code == EventCode.SUB_PLAYERS && !e.template.contains("pitcher")) {
        // Needs at least two participants, and if either of the first two is on base the event is
        // described as a pinch runner.
        if (e.situation.bases.values().contains(e.participants.get(1).playerId) ||
            e.situation.bases.values().contains(e.participants.get(0).playerId)) {
          e.template = AnnouncementFormatter.describePinchRunner(e);
        } else {
          // The return value is not used here, so e.template only changes if formatLineupChange
          // changes the event itself.
          AnnouncementFormatter.formatLineupChange(e);
        }
      }

      // Events are grouped by the pitch index they come before, and an index equal to the pitch
      // count means after the last pitch.
      Integer pitchIsh = e.beforePitchIndex;

      List<String> eAgg = pitchToEventMap.get(pitchIsh);

      if (eAgg == null) {
        eAgg = new ArrayList<>();
      }

      eAgg.add(e.template);
      pitchToEventMap.put(pitchIsh, eAgg);
    }

    List<String> pitchSummary = new ArrayList<>();
    // For example, with pitches [B, S] and an event at index 1, this gives "B, event, S.".
    for (int i = 0; i < pitchDescriptions.size(); i++) {
      List<String> eAgg = pitchToEventMap.get(i);

      if (eAgg != null) {
        pitchSummary.addAll(eAgg);
      }

      pitchSummary.add(pitchDescriptions.get(i));
    }

    // events that come after the last pitch
    List<String> endGameEvents = pitchToEventMap.get(pitchDescriptions.size());

    if (endGameEvents != null) {
      pitchSummary.addAll(endGameEvents);
    }

    StringBuilder sb = new StringBuilder();
    for (String s : pitchSummary) {
      if (sb.length() != 0) {
        sb.append(", ");
      }

      sb.append(s);
    }

    // With no pitches and no events the result stays an empty string with no trailing period.
    if (sb.length() != 0) {
      sb.append('.');
    }

    return sb.toString();
  }

  /**
   * Determines if the half inning or the inning changed during the at bat. Returns false if the
   * result has no half.
   */
  private boolean hasInningChanged(AtBat at) {
    InningHalf result = at.result.situation.half;

    if (result == null) {
      return false;
    }

    // Assumes initialSituation.half and inning are not null, while the result's half may be null.
    return !at.initialSituation.half.equals(result) ||
        !at.initialSituation.inning.equals(at.result.situation.inning);
  }

  /**
   * Calculates the number of outs after the play: 3 if the inning changed, otherwise the outs
   * of the result.
   * <p>
   * Note: this will return null if outs were not changed since the beginning of an at-bat
   */
  private Integer outsAfterPlay(AtBat at) {
    // An inning change means the half ended, so 3 is reported no matter what the result's outs
    // are.
    if (hasInningChanged(at)) {
      return 3;
    }

    if (!at.initialSituation.outs.equals(at.result.situation.outs)) {
      return at.result.situation.outs;
    }

    return null;
  }

  /**
   * Builds a score summary if the play has a type and the score changed, otherwise null.
   */
  private PlayByPlayItem.PlayItem.ScoreSummary scoreChange(AtBat at) {
    // Without a play type no score is shown, even if the runs changed.
    if (at.result.playType == null) {
      return null;
    }

    if (!at.initialSituation.awayScore.equals(at.result.situation.awayScore) ||
        !at.initialSituation.homeScore.equals(at.result.situation.homeScore)) {
      return new PlayByPlayItem.PlayItem.ScoreSummary(
          awayTeamShortCode, homeTeamShortCode, at.result.situation.awayScore,
          at.result.situation.homeScore);
    }

    return null;
  }

  /**
   * Builds a string representing what happened during the play.
   */
  private String buildPlayText(final AtBat at) {
    StringBuilder sb = new StringBuilder(at.template);

    Set<String> runnersInPlay = new HashSet<>();

    for (BaseRunningOnPlay run : at.baseRunningOnPlayEvents) {
      sb.append(", ");
      sb.append(run.template);

      for (Participant p : run.participants) {
        // Runners mentioned in base running events are recorded so they are not described a second
        // time below.
        if (p.role == ParticipantRole.RUNNER) {
          runnersInPlay.add(p.playerId);
        }
      }
    }

    // add in the runners who changed bases but were not part of a base running event
    for (Participant p : at.participants) {
      if (p.role == ParticipantRole.RUNNER && p.baseChanged && p.template != null
          && !runnersInPlay.contains(p.playerId)) {
        sb.append(", ");
        sb.append(p.template);
      }
    }

    sb.append('.');

    return sb.toString();
  }


  /**
   * Builds a list of items that represent only "events" which occurred in a game (balks and
   * messages), from the last child event to the first.
   */
  public List<PlayByPlayItem> buildEventItems(final AtBat at) {
    List<PlayByPlayItem> events = new ArrayList<>();

    // Walks backward so that the newest event comes first, matching the newest-first order of the
    // list.
    for (int i = at.childEvents.size() - 1; i >= 0; i--) {
      ChildEvent ev = at.childEvents.get(i);

      if (ev.code == EventCode.BALK) {
        PlayByPlayItem.PlayItem balkItem;
        String templateString = "Balk";

        balkItem = new PlayByPlayItem.PlayItem(
            templateString, at.initialSituation.half, at.initialSituation.inning,
            battingTeamName(at.initialSituation.half), null,
            buildEventText(ev), createScore(ev), null);

          events.add(balkItem);
      } else if (ev.code == EventCode.MESSAGE) {
        PlayByPlayItem.MessageItem messageItem = new PlayByPlayItem.MessageItem(
            ev.template, null, at.initialSituation.half, at.initialSituation.inning,
            battingTeamName(at.initialSituation.half));

        events.add(messageItem);
      }
    }



    return events;
  }

  /**
   * Builds the items for the current at bat: a play item headed by the batter, followed by the
   * at bat's event items.
   */
  public List<PlayByPlayItem> buildAtBatItems(final AtBat at, String notificationAnnouncement) {
    List<PlayByPlayItem> playByPlays = new ArrayList<>();

    PlayByPlayItem.PlayItem nbaItem = new PlayByPlayItem.PlayItem(
        describeBatter(notificationAnnouncement), at.initialSituation.half,
        at.initialSituation.inning, battingTeamName(at.initialSituation.half),
        buildPitchSummary(at),
        null,
        scoreChange(at), outsAfterPlay(at));
    playByPlays.add(nbaItem);


    playByPlays.addAll(buildEventItems(at));

    return playByPlays;
  }

  /**
   * Builds the items of the current at bat followed by those of the history, then renders the
   * templates and inserts the inning headers.
   */
  public List<PlayByPlayItem> buildHistoryItems(final AtBat current,
                                                final String notifAnnouncement,
                                                final List<AtBat> history) {
    List<PlayByPlayItem> playByPlays = new ArrayList<>();

    // Uses notifAnnouncement as the batter id for describeBatter, since it is passed to
    // resolveName.
    if (notifAnnouncement != null) {
      List<PlayByPlayItem> currItems = buildAtBatItems(current, notifAnnouncement);
      playByPlays.addAll(currItems);
    } else {
      // without an announcement, only the messages from the event items are shown
      List<PlayByPlayItem> currItems = buildEventItems(current);
      playByPlays.addAll(ListUtils.filter(currItems, (PlayByPlayItem i) -> {

        if (i instanceof PlayByPlayItem.MessageItem) {
          return true;
        }

        return false;
      }));
    }

    // History at bats are added from the last one to the first
    for (int i = history.size() - 1; i >= 0; i--) {
      AtBat at = history.get(i);
      List<PlayByPlayItem> playItems = buildPlayItems(at);

      playByPlays.addAll(playItems);
    }
    // Rendering has to happen before the headers are inserted, and it only touches PlayItems, so
    // messages keep their raw templates.
    renderTemplates(playByPlays);

    insertInningHeaders(playByPlays);

    return playByPlays;
  }

  /**
   * Renders the description and pitch templates of every play item.
   */
  private void renderTemplates(List<PlayByPlayItem> items) {
    for (PlayByPlayItem item : items) {
      if (item instanceof PlayByPlayItem.PlayItem) {
        PlayByPlayItem.PlayItem play = (PlayByPlayItem.PlayItem) item;
        String desc = play.description;

        if (desc != null) {
          play.description = renderTemplate(desc);
        }

        String pitches = play.pitches;

        if (pitches != null) {
          play.pitches = renderTemplate(pitches);
        }
      }
    }
  }


  public List<PlayByPlayItem> buildPlayItems(AtBat at) {
    List<PlayByPlayItem> playByPlays = new ArrayList<>();

    PlayByPlayItem.PlayItem pbpItem = new PlayByPlayItem.PlayItem(
        at.headline, at.initialSituation.half, at.initialSituation.inning,
        battingTeamName(at.initialSituation.half), buildPitchSummary(at),
        buildPlayText(at), scoreChange(at), outsAfterPlay(at));
    playByPlays.add(pbpItem);

    // add in the associated events
    playByPlays.addAll(buildEventItems(at));

    return playByPlays;
  }

  private PlayByPlayItem.PlayItem.ScoreSummary createScore(ChildEvent e) {
    for (Participant p : e.participants) {
      // Gives the score after the event only when some participant scored, otherwise null.
      if (p.scored) {
        return new PlayByPlayItem.PlayItem.ScoreSummary(
            awayTeamShortCode, homeTeamShortCode, e.situation.awayScore, e.situation.homeScore);
      }
    }

    return null;
  }
}
