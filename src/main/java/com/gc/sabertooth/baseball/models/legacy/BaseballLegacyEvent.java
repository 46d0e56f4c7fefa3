package com.gc.sabertooth.baseball.models.legacy;

import com.gc.sabertooth.bridge.SabertoothEvent;

import com.google.gson.annotations.SerializedName;

public class BaseballLegacyEvent extends SabertoothEvent {

	@SerializedName("_id")
	private String mId;
	
	@SerializedName("code")
	private String mCode;
	
	@SerializedName("properties")
	private BaseballEventProperties mProperties;
	
	public BaseballLegacyEvent(String libVersion) {
		super();
	}
	
	/**
	 * Builds a pitch event with a new generated id, with intentional always false.
	 */
	public static BaseballLegacyEvent pitchEvent(String libVersion, String pitch, String swing) {
		BaseballLegacyEvent event = new BaseballLegacyEvent(libVersion);
				
		event.mCode = "pitch";
		// The serialized id is the event's own generated id, so every pitch event has its own.
		event.mId = event.getId();
		event.mProperties = new BaseballEventProperties();
		event.mProperties.mPitch = pitch;
		event.mProperties.mSwing = swing;
		event.mProperties.mIntentional = false;
		
		return event;
	}
	
	/**
	 * Nested payload serialized under "properties"; intentional serializes as false unless set.
	 */
	private static class BaseballEventProperties {
		@SerializedName("pitch")
		private String mPitch;
		
		@SerializedName("swing")
		private String mSwing;
		
		@SerializedName("intentional")
		private boolean mIntentional;
	}

}
