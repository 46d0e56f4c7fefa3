/*
 * Supplies a TournamentHomeComponent for a given key; GameChangerApp implements it.
 */
package com.gc.androidbats.application;

import com.gc.androidbats.tournamenthome.di.TournamentHomeComponent;

public interface TournamentComponentProvider {

    TournamentHomeComponent getTournamentHomeComponent(String stream);
}
