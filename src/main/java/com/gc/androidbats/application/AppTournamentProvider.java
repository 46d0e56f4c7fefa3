/*
 * Marker interface adding nothing beyond TournamentComponentProvider; GameChangerApp implements
 * it.
 */
package com.gc.androidbats.application;

public interface AppTournamentProvider extends TournamentComponentProvider {
}
