/*
 * Bundles the data the event details tab needs for one game into an immutable value. Equality
 * covers every field, so two bundles with the same content count as equal even when built
 * separately.
 */
package com.gc.androidbats.gamestream.pitch;

import app.holder.GameWithTeams;

import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.repository.models.basic.Game;

import java.util.Objects;

/**
 * What the event details tab shows for a game: the game, whether the viewer administers the
 * streaming team, the RSVP event and access, and the game with its teams.
 */
public final class GameStreamParams {
  private final Game game;
  private final boolean admin;
  private final RSVPService.Event event;
  private final RSVPService.AccessStatus eventAccess;
  private final GameWithTeams details;

  public GameStreamParams(Game game, Boolean admin, RSVPService.Event event, RSVPService.AccessStatus eventAccess,
                          GameWithTeams details) {
    this.game = game;
    // A null flag counts as not an admin; unboxing null directly would throw a
    // NullPointerException.
    this.admin = admin != null && admin;
    this.event = event;
    this.eventAccess = eventAccess;
    this.details = details;
  }

  public Game getGame() {
    return game;
  }

  public boolean isAdmin() {
    return admin;
  }

  public RSVPService.Event getEvent() {
    return event;
  }

  public RSVPService.AccessStatus getEventAccess() {
    return eventAccess;
  }

  public GameWithTeams getDetails() {
    return details;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GameStreamParams)) {
      return false;
    }
    GameStreamParams other = (GameStreamParams) o;
    // Both the flag and all four references must match, with nulls equal to nulls, which keeps
    // hashCode below consistent with equals.
    return admin == other.admin && Objects.equals(game, other.game) && Objects.equals(event, other.event)
        && eventAccess == other.eventAccess && Objects.equals(details, other.details);
  }

  @Override
  public int hashCode() {
    return Objects.hash(game, admin, event, eventAccess, details);
  }

  @Override
  public String toString() {
    // Prints only the game's id and leaves out the game-with-teams value, so the text stays short;
    // a null game prints "null".
    return "GameStreamParams{game=" + (game != null ? game.getId() : null) + ", admin=" + admin + ", event=" + event
        + ", eventAccess=" + eventAccess + "}";
  }
}
