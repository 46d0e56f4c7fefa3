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
		super(libVersion);
	}
	
	/**
	 * Builds a pitch event whose id is set to the library version string, with intentional always
	 * false.
	 */
	public static BaseballLegacyEvent pitchEvent(String libVersion, String pitch, String swing) {
		BaseballLegacyEvent event = new BaseballLegacyEvent(libVersion);
				
		event.mCode = "pitch";
		// The id is set from libVersion rather than from any generated value, so every pitch event
		// built here shares that id.
		event.mId = libVersion;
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
