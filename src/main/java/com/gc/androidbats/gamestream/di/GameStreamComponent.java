/*
 * Exposes the game stream graph: a tear-down action, injection into the activity and radio
 * service, and the game id and stream key strings.
 */
package com.gc.androidbats.gamestream.di;

import com.gc.androidbats.gamestream.GameStreamActivity;
import com.gc.androidbats.gamestream.ui.radio.RadioService;

import app.lifecycle.Scope;

public interface GameStreamComponent {
    Scope<GameStreamModule> getTearDownAction();
    void inject(GameStreamActivity target);
    void inject(RadioService target);
    String getGameId();
    String getStreamKey();
}
