/*
 * Player model for the scorekeeping screens, immutable apart from the public selected flag. The
 * convenience constructors fill in defaults and all funnel into the twelve-argument constructor.
 * createModel and update move data into the repository Player, and the name methods build display
 * labels from first name, last name and jersey number. The playerWith methods return a new copy
 * with one field replaced instead of changing this one.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Player.Hand;
import com.gc.sabertooth.baseball.models.enums.Position;

import app.game.sync.ProcessIdentity;
import app.util.StringUtils;

public class UIPlayer {

  public final String id;
  public final String teamId;
  public final String number;
  public final String firstName;
  public final String lastName;
  public final Player.Status status;
  public final Position position;
  public final DpFlexState dpFlexState;
  public final boolean isFieldingOnly;
  public final Hand battingSide;
  public final Hand throwingHand;
  public final String previousId;

  /**
   * When built from a repository Player, position defaults to EXTRA_HITTER, DP/flex state to
   * NEITHER, isFieldingOnly to false and previousId to null.
   */
  public UIPlayer(Player player) {
    this(
        player.getId(),
        player.getTeamId(),
        player.getJerseyNumber(),
        player.getFirstName(),
        player.getLastName(),
        player.getStatus(),
        Position.EXTRA_HITTER,
        DpFlexState.NEITHER,
        false,
        player.getBatHand(),
        player.getThrowHand(),
        null);
  }

  /**
   * Leaves number, names, position, DP/flex state and both hands null, with isFieldingOnly false.
   */
  public UIPlayer(String id, String teamId, Player.Status status) {
    this(id, teamId, null, null, null, status, null, null, null, null);
  }

  public UIPlayer(String teamId, String number, String firstName, String lastName) {
    this(teamId, number, firstName, lastName, null, null);
  }

  // Creates a player with a freshly generated id.
  public UIPlayer(String teamId, String number, String firstName, String lastName,
      Hand battingSide, Hand throwingHand) {
    this(ProcessIdentity.getIdentity(), teamId, number, firstName, lastName, Player.Status.ACTIVE, Position.EXTRA_HITTER, DpFlexState.NEITHER, battingSide, throwingHand);
  }

  /**
   * Unlike the seven-argument form, this leaves position, DP/flex state and both hands null
   * instead of defaulting them.
   */
  public UIPlayer(String id, String teamId, String number, String firstName, String lastName) {
    this(id, teamId, number, firstName, lastName, Player.Status.ACTIVE, null,null, null, null);
  }

  public UIPlayer(String id, String teamId, String number, String firstName, String lastName,
      Hand battingSide, Hand throwingHand) {
    this(id, teamId, number, firstName, lastName, Player.Status.ACTIVE, Position.EXTRA_HITTER,
        DpFlexState.NEITHER, battingSide, throwingHand);
  }

  public UIPlayer(String id, String teamId, String number, String firstName, String lastName,
      Player.Status status, Position position, DpFlexState dpFlexState, Hand battingSide,
      Hand throwingHand) {
    this(
        id,
        teamId,
        number,
        firstName,
        lastName,
        status,
        position,
        dpFlexState,
        false,
        battingSide,
        throwingHand,
        null);
  }

  public UIPlayer(String id, String teamId, String number, String firstName, String lastName,
      Player.Status status, Position position, DpFlexState dpFlexState, boolean isFieldingOnly,
      Hand battingSide, Hand throwingHand, String previousId) {
    this.id = id;
    this.teamId = teamId;
    this.number = number;
    this.firstName = firstName;
    this.lastName = lastName;
    this.status = status;
    this.position = position;
    this.dpFlexState = dpFlexState;
    this.isFieldingOnly = isFieldingOnly;
    this.battingSide = battingSide;
    this.throwingHand = throwingHand;
    this.previousId = previousId;
  }

  /**
   * Carries id, team, status, names, number and both hands into a new Player. Position, DP/flex
   * state, isFieldingOnly, previousId and selected are not passed, and two constructor slots get
   * null.
   */
  public Player createModel() {
    return new Player(
        id,
        teamId,
        status,
        firstName,
        lastName,
        number,
        null,
        battingSide,
        throwingHand,
        null);
  }

  /**
   * Appends the jersey number to nameFirstDotLast, adding a comma only when a name exists. First
   * "John", last "Smith" and number "7" give "J. Smith, #7"; with both names blank the result is
   * just "#7".
   */
  public String firstDotLastCommaNumber() {
    String name = nameFirstDotLast();
    if (!StringUtils.isBlank(number)) {
      if (!StringUtils.isBlank(name)) {
        name += ", ";
      }
      name += "#" + number;
    }
    return name;
  }

  /**
   * Falls back to the number only when both names are blank; blank names and number "12" give
   * "#12".
   */
  public String firstDotLastOrNumber() {
    String basicName = nameFirstDotLast();
    if (StringUtils.isBlank(basicName)) {
      return "#" + number;
    } else {
      return basicName;
    }
  }

  /**
   * Same fallback as firstDotLastOrNumber, but built on nameFirstLast, which drops the period
   * after the initial.
   */
  public String firstLastOrNumber() {
    String basicName = nameFirstLast();
    if (StringUtils.isBlank(basicName)) {
      return "#" + number;
    } else {
      return basicName;
    }
  }

  /**
   * Uses last name, or first name if last is blank, then appends the number. Blank last, first
   * "Ana" and number "3" give "Ana, #3".
   */
  public String lastOrFirstCommaNumber() {
    String name = "";
    if (!StringUtils.isBlank(lastName)) {
      name += lastName;
    } else if (!StringUtils.isBlank(firstName)) {
      name += firstName;
    }

    if (!StringUtils.isBlank(number)) {
      if (!StringUtils.isBlank(name)) {
        name += ", ";
      }
      name += "#" + number;
    }
    return name;
  }

  /**
   * Returns the first non-blank of last name and first name, otherwise "#" plus the number.
   */
  public String lastOrFirstOrNumber() {
    if(!StringUtils.isBlank(lastName)){
      return lastName;
    } else if(!StringUtils.isBlank(firstName)) {
      return firstName;
    } else {
      return "#" + number;
    }
  }

  /**
   * When both names are present, shortens the first to its initial, so "John" and "Smith" give "J.
   * Smith". With only one name present, that name is returned whole.
   */
  public String nameFirstDotLast() {
    if (StringUtils.isBlank(firstName) && StringUtils.isBlank(lastName)) {
      return "";
    } else if(StringUtils.isBlank(firstName)) {
      return lastName;
    } else if(StringUtils.isBlank(lastName)){
      return firstName;
    } else {
      return String.format("%s. %s", firstName.charAt(0), lastName);
    }
  }

  public String nameFirstLast() {
    if (StringUtils.isBlank(firstName) && StringUtils.isBlank(lastName)) {
      return "";
    } else if(StringUtils.isBlank(firstName)) {
      return lastName;
    } else if(StringUtils.isBlank(lastName)){
      return firstName;
    } else {
      // Same as nameFirstDotLast without the period, so "John" and "Smith" give "J Smith".
      return String.format("%s %s", firstName.charAt(0), lastName);
    }
  }

  /**
   * Joins number, first and last name with single spaces and skips the parts that are null. It
   * checks for null rather than blank and adds no "#", so "7", "Ann" and "Lee" give "7 Ann Lee".
   */
  public String nameNumberFirstLast() {
    String result = "";
    if (number != null) {
      result = result + number;
    }
    if (firstName != null) {
      if (result.length() > 0) {
        result = result + " ";
      }
      result = result + firstName;
    }
    if (lastName != null) {
      if (result.length() > 0) {
        result = result + " ";
      }
      result = result + lastName;
    }
    return result;
  }

  /**
   * Puts the number first with a "#", then a comma only if some name follows, then the last name,
   * or the first name if last is blank. Number "9" and last "Cruz" give "#9, Cruz".
   */
  public String numberCommaLast() {
    String first = "";
    if (!StringUtils.isBlank(number)) {
      first = first + "#" + number;
      if (!StringUtils.isBlank(firstName) || !StringUtils.isBlank(lastName)) {
        first += ", ";
      }
    }

    if (!StringUtils.isBlank(lastName)) {
      first += lastName;
    } else if (!StringUtils.isBlank(firstName)) {
      first += firstName;
    }
    return first;
  }

  /**
   * Each playerWith copy keeps every field except the one passed in. It passes null for
   * previousId, and as a new object it gets selected back at its default of true.
   */
  public UIPlayer playerWithBattingSide(Hand battingSide) {
    return new UIPlayer(
        id,
        teamId,
        number,
        firstName,
        lastName,
        status,
        position,
        dpFlexState,
        isFieldingOnly,
        battingSide,
        throwingHand,
        null);
  }

  public UIPlayer playerWithDpFlexState(DpFlexState dpFlexState) {
    return new UIPlayer(
        id,
        teamId,
        number,
        firstName,
        lastName,
        status,
        position,
        dpFlexState,
        isFieldingOnly,
        battingSide,
        throwingHand,
        null);
  }

  public UIPlayer playerWithFirstName(String firstName) {
    return new UIPlayer(
        id,
        teamId,
        number,
       firstName,
        lastName,
        status,
        position,
        dpFlexState,
        isFieldingOnly,
        battingSide,
        throwingHand,
        null);
  }

  public UIPlayer playerWithIsFieldingOnly(boolean isFieldingOnly) {
    return new UIPlayer(
        id,
        teamId,
        number,
        firstName,
        lastName,
        status,
        position,
        dpFlexState,
        isFieldingOnly,
        battingSide,
        throwingHand,
        null);
  }

  public UIPlayer playerWithJerseyNumber(String jerseyNumber) {
    return new UIPlayer(
        id,
        teamId,
       jerseyNumber,
        firstName,
        lastName,
        status,
        position,
        dpFlexState,
        isFieldingOnly,
        battingSide,
        throwingHand,
        null);
  }

  public UIPlayer playerWithLastName(String lastName) {
    return new UIPlayer(
        id,
        teamId,
        number,
        firstName,
        lastName,
        status,
        position,
        dpFlexState,
        isFieldingOnly,
        battingSide,
        throwingHand,
        null);
  }

  public UIPlayer playerWithPosition(Position position) {
    return new UIPlayer(
        id,
        teamId,
        number,
        firstName,
        lastName,
        status,
        position,
        dpFlexState,
        isFieldingOnly,
        battingSide,
        throwingHand,
        null);
  }

  public UIPlayer playerWithThrowingHand(Hand throwingHand) {
    return new UIPlayer(
        id,
        teamId,
        number,
        firstName,
        lastName,
        status,
        position,
        dpFlexState,
        isFieldingOnly,
        battingSide,
        throwingHand,
        null);
  }

  /**
   * The only mutable field. It starts true on every new instance, including each playerWith copy,
   * and is parceled apart from the constructor arguments.
   */
  public boolean selected = true;

  /**
   * Writes number, names and both hands onto the given Player and returns that same instance. Id,
   * team and status are left unchanged.
   */
  public Player update(Player player) {
    player.setJerseyNumber(number);
    player.setFirstName(firstName);
    player.setLastName(lastName);
    player.setBatHand(battingSide);
    player.setThrowHand(throwingHand);
    return player;
  }
}
