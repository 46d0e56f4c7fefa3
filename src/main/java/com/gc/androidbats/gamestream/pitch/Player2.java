/*
 * Holds a player as the stream shows it, as an immutable value made through a chained Builder.
 * Every field is optional and stays null when not set. Equality covers all five fields, with each
 * reference field compared null-safely.
 */
package com.gc.androidbats.gamestream.pitch;

import com.gc.androidbats.repository.models.basic.Player;

import java.util.Objects;

/**
 * A player as the stream shows it: display name, longer details, team and batting hand.
 */
public final class Player2 {
  private final String id;
  private final String name;
  private final String details;
  private final String teamId;
  private final Player.Hand batHand;

  private Player2(Builder builder) {
    this.id = builder.id;
    this.name = builder.name;
    this.details = builder.details;
    this.teamId = builder.teamId;
    this.batHand = builder.batHand;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String id() {
    return id;
  }

  public String name() {
    return name;
  }

  public String details() {
    return details;
  }

  public String teamId() {
    return teamId;
  }

  public Player.Hand batHand() {
    return batHand;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Player2)) {
      return false;
    }
    Player2 other = (Player2) o;
    // The details count toward equality, so two players who differ only in details are not equal.
    return Objects.equals(id, other.id) && Objects.equals(name, other.name) && Objects.equals(details, other.details)
        && Objects.equals(teamId, other.teamId) && batHand == other.batHand;
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, details, teamId, batHand);
  }

  @Override
  public String toString() {
    // Leaves out the details so that log lines stay short.
    return "Player2{id=" + id + ", name=" + name + ", teamId=" + teamId + ", batHand=" + batHand + "}";
  }

  /**
   * The builder can also be made directly, because its constructor is not private. Building does
   * not check anything, so a player with no id can be built.
   */
  public static final class Builder {
    private String id;
    private String name;
    private String details;
    private String teamId;
    private Player.Hand batHand;

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setDetails(String details) {
      this.details = details;
      return this;
    }

    public Builder setTeamId(String teamId) {
      this.teamId = teamId;
      return this;
    }

    public Builder setBatHand(Player.Hand batHand) {
      this.batHand = batHand;
      return this;
    }

    public Player2 build() {
      return new Player2(this);
    }
  }
}
