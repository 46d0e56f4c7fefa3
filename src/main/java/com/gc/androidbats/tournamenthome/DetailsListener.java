/*
 * Callback contract for receiving a TournamentDetails value to display.
 */
package com.gc.androidbats.tournamenthome;

public interface DetailsListener {
   void show(TournamentDetails details);
}
