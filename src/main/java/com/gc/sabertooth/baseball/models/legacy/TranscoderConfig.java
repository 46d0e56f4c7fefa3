/*
 * Holds two team ids and a string-to-string membership map, each stored by the constructor exactly
 * as passed.
 */
package com.gc.sabertooth.baseball.models.legacy;

import java.util.Map;

public class TranscoderConfig {
	
	private String homeTeamId;
	private String awayTeamId;
	private Map<String, String> playerTeamMembership;
	
	public TranscoderConfig(String homeTeamId, String awayTeamId, Map<String, String> playerTeamMembership) {
		this.homeTeamId = homeTeamId;
		this.awayTeamId = awayTeamId;
		this.playerTeamMembership = playerTeamMembership;
	}
	
}
