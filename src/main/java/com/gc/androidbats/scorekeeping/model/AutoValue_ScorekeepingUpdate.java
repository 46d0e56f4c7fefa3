/*
 * Holds one immutable scorekeeping snapshot: the current and optional previous ScorekeepingState,
 * the stats and player sources, both teams, settings, and the optional out type and event that led
 * to it. The private constructor rejects null for the eight required properties. Values are built
 * only through the nested Builder, whose build() checks the same required set first. equals and
 * hashCode cover all eleven properties, so two updates built from equal inputs compare equal and
 * hash alike.
 */
package com.gc.androidbats.scorekeeping.model;

import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ui.model.ScorekeepingSettings;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.BatterOutType;
import com.gc.androidbats.scorekeeping.presenter.StatsDataSource;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.bridge.SabertoothEvent;

/**
 * Instances come only from Builder.build(); the constructor is private and no setters exist, so
 * every field is fixed after construction.
 */
final class AutoValue_ScorekeepingUpdate extends ScorekeepingUpdate {

  /**
   * The fields from state through scorekeepingSettings are required and never null once
   * constructed; homeTeamOpponent is primitive, so it cannot be null.
   */
  private final ScorekeepingState state;
  private final StatsDataSource stateAccessor;
  private final PlayerReadStore playerReadStore;
  private final UpdateType updateType;
  private final Team homeTeam;
  private final Team awayTeam;
  private final boolean homeTeamOpponent;
  private final ScorekeepingSettings scorekeepingSettings;
  /**
   * batterOutType, sabertoothEvent and previousState are optional and may stay null, for example
   * when there is no earlier state to compare against.
   */
  private final BatterOutType batterOutType;
  private final SabertoothEvent sabertoothEvent;
  private final ScorekeepingState previousState;

  private AutoValue_ScorekeepingUpdate(
      ScorekeepingState state,
      StatsDataSource stateAccessor,
      PlayerReadStore playerReadStore,
      UpdateType updateType,
      Team homeTeam,
      Team awayTeam,
      boolean homeTeamOpponent,
      ScorekeepingSettings scorekeepingSettings,
      BatterOutType batterOutType,
      SabertoothEvent sabertoothEvent,
      ScorekeepingState previousState) {
    // Checks run in declaration order, so when several required values are null only the first
    // one's name appears in the NullPointerException.
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    if (stateAccessor == null) {
      throw new NullPointerException("Null stateAccessor");
    }
    this.stateAccessor = stateAccessor;
    if (playerReadStore == null) {
      throw new NullPointerException("Null playerReadStore");
    }
    this.playerReadStore = playerReadStore;
    if (updateType == null) {
      throw new NullPointerException("Null updateType");
    }
    this.updateType = updateType;
    if (homeTeam == null) {
      throw new NullPointerException("Null homeTeam");
    }
    this.homeTeam = homeTeam;
    if (awayTeam == null) {
      throw new NullPointerException("Null awayTeam");
    }
    this.awayTeam = awayTeam;
    this.homeTeamOpponent = homeTeamOpponent;
    if (scorekeepingSettings == null) {
      throw new NullPointerException("Null scorekeepingSettings");
    }
    this.scorekeepingSettings = scorekeepingSettings;
    // The optional values are stored without checks; getters can return null for these three.
    this.batterOutType = batterOutType;
    this.sabertoothEvent = sabertoothEvent;
    this.previousState = previousState;
  }

  @Override
  public ScorekeepingState getState() {
    return state;
  }

  @Override
  public StatsDataSource getStateAccessor() {
    return stateAccessor;
  }

  @Override
  public PlayerReadStore getPlayerReadStore() {
    return playerReadStore;
  }

  @Override
  public UpdateType getUpdateType() {
    return updateType;
  }

  @Override
  public Team getHomeTeam() {
    return homeTeam;
  }

  @Override
  public Team getAwayTeam() {
    return awayTeam;
  }

  @Override
  public boolean isHomeTeamOpponent() {
    return homeTeamOpponent;
  }

  @Override
  public ScorekeepingSettings getScorekeepingSettings() {
    return scorekeepingSettings;
  }

  @Override
  public BatterOutType getBatterOutType() {
    return batterOutType;
  }

  @Override
  public SabertoothEvent getSabertoothEvent() {
    return sabertoothEvent;
  }

  @Override
  public ScorekeepingState getPreviousState() {
    return previousState;
  }

  @Override
  public String toString() {
    // A null optional field is printed as "null" by string concatenation instead of throwing.
    return "ScorekeepingUpdate{"
        + "state=" + state + ", "
        + "stateAccessor=" + stateAccessor + ", "
        + "playerReadStore=" + playerReadStore + ", "
        + "updateType=" + updateType + ", "
        + "homeTeam=" + homeTeam + ", "
        + "awayTeam=" + awayTeam + ", "
        + "homeTeamOpponent=" + homeTeamOpponent + ", "
        + "scorekeepingSettings=" + scorekeepingSettings + ", "
        + "batterOutType=" + batterOutType + ", "
        + "sabertoothEvent=" + sabertoothEvent + ", "
        + "previousState=" + previousState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ScorekeepingUpdate and reads the other side through its getters, so a different
    // subclass with equal properties also compares equal.
    if (o instanceof ScorekeepingUpdate) {
      ScorekeepingUpdate that = (ScorekeepingUpdate) o;
      return (this.state.equals(that.getState()))
           && (this.stateAccessor.equals(that.getStateAccessor()))
           && (this.playerReadStore.equals(that.getPlayerReadStore()))
           && (this.updateType.equals(that.getUpdateType()))
           && (this.homeTeam.equals(that.getHomeTeam()))
           && (this.awayTeam.equals(that.getAwayTeam()))
           && (this.homeTeamOpponent == that.isHomeTeamOpponent())
           && (this.scorekeepingSettings.equals(that.getScorekeepingSettings()))
           && (this.batterOutType == null ? that.getBatterOutType() == null : this.batterOutType.equals(that.getBatterOutType()))
           && (this.sabertoothEvent == null ? that.getSabertoothEvent() == null : this.sabertoothEvent.equals(that.getSabertoothEvent()))
           && (this.previousState == null ? that.getPreviousState() == null : this.previousState.equals(that.getPreviousState()));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and then XORs in one field. The first
    // state's hash is combined with 1 * 1000003 = 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= state.hashCode();
    h$ *= 1000003;
    h$ ^= stateAccessor.hashCode();
    h$ *= 1000003;
    h$ ^= playerReadStore.hashCode();
    h$ *= 1000003;
    h$ ^= updateType.hashCode();
    h$ *= 1000003;
    h$ ^= homeTeam.hashCode();
    h$ *= 1000003;
    h$ ^= awayTeam.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the boolean mixes
    // in like a boxed Boolean.
    h$ ^= homeTeamOpponent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= scorekeepingSettings.hashCode();
    h$ *= 1000003;
    // A null optional field contributes 0, which keeps hashCode consistent with the null-tolerant
    // equals.
    h$ ^= (batterOutType == null) ? 0 : this.batterOutType.hashCode();
    h$ *= 1000003;
    h$ ^= (sabertoothEvent == null) ? 0 : this.sabertoothEvent.hashCode();
    h$ *= 1000003;
    h$ ^= (previousState == null) ? 0 : this.previousState.hashCode();
    return h$;
  }

  /**
   * Fields stay nullable here so build() can report which required values were never set.
   */
  static final class Builder extends ScorekeepingUpdate.Builder {
    private ScorekeepingState state;
    private StatsDataSource stateAccessor;
    private PlayerReadStore playerReadStore;
    private UpdateType updateType;
    private Team homeTeam;
    private Team awayTeam;
    /**
     * Boxed Boolean rather than boolean so that "never set" (null) can be told apart from an
     * explicit false.
     */
    private Boolean homeTeamOpponent;
    private ScorekeepingSettings scorekeepingSettings;
    private BatterOutType batterOutType;
    private SabertoothEvent sabertoothEvent;
    private ScorekeepingState previousState;
    Builder() {
    }
    /**
     * Copies every property of an existing update, so a caller can change a few values and build a
     * modified copy.
     */
    Builder(ScorekeepingUpdate source) {
      this.state = source.getState();
      this.stateAccessor = source.getStateAccessor();
      this.playerReadStore = source.getPlayerReadStore();
      this.updateType = source.getUpdateType();
      this.homeTeam = source.getHomeTeam();
      this.awayTeam = source.getAwayTeam();
      this.homeTeamOpponent = source.isHomeTeamOpponent();
      this.scorekeepingSettings = source.getScorekeepingSettings();
      this.batterOutType = source.getBatterOutType();
      this.sabertoothEvent = source.getSabertoothEvent();
      this.previousState = source.getPreviousState();
    }
    @Override
    public ScorekeepingUpdate.Builder setState(ScorekeepingState state) {
      // Setters store whatever they get, null included; missing required values are caught only in
      // build().
      this.state = state;
      return this;
    }
    @Override
    public ScorekeepingUpdate.Builder setStateAccessor(StatsDataSource stateAccessor) {
      this.stateAccessor = stateAccessor;
      return this;
    }
    @Override
    public ScorekeepingUpdate.Builder setPlayerReadStore(PlayerReadStore playerReadStore) {
      this.playerReadStore = playerReadStore;
      return this;
    }
    @Override
    public ScorekeepingUpdate.Builder setUpdateType(UpdateType updateType) {
      this.updateType = updateType;
      return this;
    }
    @Override
    public ScorekeepingUpdate.Builder setHomeTeam(Team homeTeam) {
      this.homeTeam = homeTeam;
      return this;
    }
    @Override
    public ScorekeepingUpdate.Builder setAwayTeam(Team awayTeam) {
      this.awayTeam = awayTeam;
      return this;
    }
    @Override
    public ScorekeepingUpdate.Builder setHomeTeamOpponent(boolean homeTeamOpponent) {
      this.homeTeamOpponent = homeTeamOpponent;
      return this;
    }
    @Override
    public ScorekeepingUpdate.Builder setScorekeepingSettings(ScorekeepingSettings scorekeepingSettings) {
      this.scorekeepingSettings = scorekeepingSettings;
      return this;
    }
    @Override
    public ScorekeepingUpdate.Builder setBatterOutType(BatterOutType batterOutType) {
      this.batterOutType = batterOutType;
      return this;
    }
    @Override
    public ScorekeepingUpdate.Builder setSabertoothEvent(SabertoothEvent sabertoothEvent) {
      this.sabertoothEvent = sabertoothEvent;
      return this;
    }
    @Override
    public ScorekeepingUpdate.Builder setPreviousState(ScorekeepingState previousState) {
      this.previousState = previousState;
      return this;
    }
    @Override
    public ScorekeepingUpdate build() {
      // Collects the names of all unset required properties before failing. For example, with
      // state and homeTeam unset, the message is "Missing required properties: state homeTeam".
      String missing = "";
      if (this.state == null) {
        missing += " state";
      }
      if (this.stateAccessor == null) {
        missing += " stateAccessor";
      }
      if (this.playerReadStore == null) {
        missing += " playerReadStore";
      }
      if (this.updateType == null) {
        missing += " updateType";
      }
      if (this.homeTeam == null) {
        missing += " homeTeam";
      }
      if (this.awayTeam == null) {
        missing += " awayTeam";
      }
      if (this.homeTeamOpponent == null) {
        missing += " homeTeamOpponent";
      }
      if (this.scorekeepingSettings == null) {
        missing += " scorekeepingSettings";
      }
      // The optional properties are never checked, so leaving them unset still builds.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // homeTeamOpponent is unboxed here. It cannot be null at this point, because build()
      // returned early with an exception otherwise.
      return new AutoValue_ScorekeepingUpdate(
          this.state,
          this.stateAccessor,
          this.playerReadStore,
          this.updateType,
          this.homeTeam,
          this.awayTeam,
          this.homeTeamOpponent,
          this.scorekeepingSettings,
          this.batterOutType,
          this.sabertoothEvent,
          this.previousState);
    }
  }

}
