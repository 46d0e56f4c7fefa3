package com.gc.androidbats.scorekeeping.model;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlaceholdersManager {
  public static final String TAG = "PlaceholdersManager";

  /**
   * Example: with a lineup length of 9 and three players, FillLineupIndex events target indices 9,
   * 10 and 11. If no batter is current, a GotoLineupIndex to 9 follows. The events are wrapped in
   * one Transaction.
   */
  public static BaseballEvent.Transaction activationEventForPlayers(List<UIPlayer> players, String teamId, ScorekeepingState state) {
    List<BaseballEvent> events = new ArrayList<>();
    int lineupLength = state.lineupLength(teamId);

    // mash players in at end of lineup
    for (int i = 0; i < players.size(); i++) {
      UIPlayer newPlayer = players.get(i);
      events.add(new BaseballEvent.FillLineupIndex(teamId, newPlayer.id, lineupLength + i));
    }

    // we auto-insert a goto to the first added player if there is currently no batter
    if (state.currentBatterIndex() == null) {
      events.add(new BaseballEvent.GotoLineupIndex(teamId, lineupLength));
    }
    return new BaseballEvent.Transaction(events);
  }

  /**
   * Returns fewer than potentialPlayerCount players when the 26 letter indices run out or are
   * taken. It returns an empty list when the count is zero or negative.
   */
  public static List<UIPlayer> getPlaceholderPlayers(int potentialPlayerCount, String teamId, PlayerReadStore playerReadStore) {
    Collection<UIPlayer> currentRoster = playerReadStore.getRoster(teamId);
    List<UIPlayer> players = new ArrayList<>();
    Set<String> existingUsernames = new HashSet<>();
    for (UIPlayer existingPlayer : currentRoster) {
      // Blank last names are skipped, so only real names can block a stub.
      if (!StringUtils.isBlank(existingPlayer.lastName)) {
        existingUsernames.add(existingPlayer.lastName);
      }
    }

    int nameIndex = 0;
    // use the stub, unless that is already taken
    while (nameIndex < 26 && players.size() < potentialPlayerCount) {
      String username = "Player" + StringUtils.letterAt(nameIndex);
      if (!existingUsernames.contains(username)) {
        players.add(new UIPlayer(teamId, null, null, username));
      }
      nameIndex++;
    }

    return players;
  }
}
