/*
 * Immutable set of flags describing what happened on a pitch, plus an IllegalPitchState. All
 * fields are public and final, so a changed context means building a new one.
 */
package com.gc.sabertooth.baseball.models.state;

public class PitchActionContext {

	public final boolean fieldersChoice;
	public final boolean droppedThirdStrike;
	
	public final boolean doublePlay;
	public final boolean fieldersChoiceDoublePlay;
	
	public final boolean triplePlay;
	public final boolean fieldersChoiceTriplePlay;

	public final boolean infieldFly;
	public final boolean sacrificeFly;
	public final boolean sacrificeBunt;
	public final boolean foulTip;
	public final boolean balk;
	
	public final boolean placeBatter;
	public final boolean foulBuntBatterOut;
	
	/**
	 * The constructor accepts null here; the parcel wrapper writes a null state as a null name.
	 */
	public final IllegalPitchState illegalPitch;

	/**
	 * Takes positional booleans in field order. The parcel reader passes its values in exactly
	 * this order, so reordering parameters would silently swap flags.
	 */
	public PitchActionContext(
		boolean fieldersChoice,
		boolean droppedThirdStrike,
		boolean doublePlay,
		boolean fieldersChoiceDoublePlay,
		boolean triplePlay,
		boolean fieldersChoiceTriplePlay,
		boolean infieldFly,
		boolean sacrificeFly,
		boolean sacrificeBunt,
		boolean foulTip,
		boolean balk,
		boolean placeBatter,
		boolean foulBuntBatterOut,
		IllegalPitchState illegalPitch) {
		this.fieldersChoice = fieldersChoice;
		this.droppedThirdStrike = droppedThirdStrike;
		this.doublePlay = doublePlay;
		this.fieldersChoiceDoublePlay = fieldersChoiceDoublePlay;
		this.triplePlay = triplePlay;
		this.fieldersChoiceTriplePlay = fieldersChoiceTriplePlay;
		this.infieldFly = infieldFly;
		this.sacrificeFly = sacrificeFly;
		this.sacrificeBunt = sacrificeBunt;
		this.foulTip = foulTip;
		this.balk = balk;
		this.placeBatter = placeBatter;
		this.foulBuntBatterOut = foulBuntBatterOut;
		this.illegalPitch = illegalPitch;
	}

	/**
	 * Sets every flag to false and illegalPitch to NONE rather than null.
	 */
	public static PitchActionContext initialContext() {
		return new PitchActionContext(
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			IllegalPitchState.NONE
		);
	}

}
