/*
 * Immutable flags describing how a runner was put out. The constructor sets the public final
 * fields once, in declaration order, and the parcel reader relies on that parameter order.
 */
package com.gc.sabertooth.baseball.models.state;

public class RunnerOutActionContext {
	public final boolean caughtStealing;
	public final boolean caughtTaggingUp;
	public final boolean didNotTag;
	public final boolean pickedOff;
	public final boolean doubledOff;
	public final boolean outOnLastPlay;

	public RunnerOutActionContext(
		boolean caughtStealing,
		boolean caughtTaggingUp,
		boolean didNotTag,
		boolean pickedOff,
		boolean doubledOff,
		boolean outOnLastPlay) {
		this.caughtStealing = caughtStealing;
		this.caughtTaggingUp = caughtTaggingUp;
		this.didNotTag = didNotTag;
		this.pickedOff = pickedOff;
		this.doubledOff = doubledOff;
		this.outOnLastPlay = outOnLastPlay;
	}
}
