package com.gc.androidbats.shared.ui.playbyplay;

/**
 * Returning null makes renderTemplate try the team ids next.
 */
public interface EntityNameResolver {
    /**
     * Resolves the display name of a player or team id, or null if the id is unknown.
     */
    String resolveName(String id);
}
