/*
 * The private base constructor means the nested classes here are the only subclasses, and each has
 * a single INSTANCE, so events carry no data and can be compared by identity. A receiver reads the
 * new values back through ManualOverridesView. Score fields have no event of their own, and a
 * change of inning half is reported as InningEdited.
 */
package com.gc.androidbats.scorekeeping.ui.manualoverrides;

// Events emitted by the manual overrides screen when the user edits a value or resets the game.
public abstract class ManualOverrideEvent {

  private ManualOverrideEvent() {
  }

  public static final class ResetGame extends ManualOverrideEvent {
    public static final ResetGame INSTANCE = new ResetGame();

    private ResetGame() {
    }
  }

  public static final class InningEdited extends ManualOverrideEvent {
    public static final InningEdited INSTANCE = new InningEdited();

    private InningEdited() {
    }
  }

  public static final class OutsEdited extends ManualOverrideEvent {
    public static final OutsEdited INSTANCE = new OutsEdited();

    private OutsEdited() {
    }
  }

  public static final class StrikesEdited extends ManualOverrideEvent {
    public static final StrikesEdited INSTANCE = new StrikesEdited();

    private StrikesEdited() {
    }
  }

  public static final class BallsEdited extends ManualOverrideEvent {
    public static final BallsEdited INSTANCE = new BallsEdited();

    private BallsEdited() {
    }
  }
}
