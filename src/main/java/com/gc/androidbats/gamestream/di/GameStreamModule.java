/*
 * Holds one game stream's game id and stream key and builds the objects that depend on them: an
 * RSVP service, a loader, a presenter, a tear-down action and a radio promo service. The
 * constructor records the game id in LoggingContext, and the action from provideTearDown removes
 * it again, so that action is meant to run when the stream's scope ends. Each provide method
 * constructs a new object on every call.
 */
package com.gc.androidbats.gamestream.di;

import com.gc.androidbats.core.services.rsvp.NoOpRsvpService;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.core.services.rsvp.RSVPServiceImpl;
import com.gc.androidbats.gamestream.GameStreamLoader;
import com.gc.androidbats.gamestream.GameStreamPresenter;
import com.gc.androidbats.gamestream.GameStreamPresenter2;
import com.gc.androidbats.util.logging.LoggingContext;

import app.game.sync.TeamRepository;
import app.lifecycle.Scope;
import app.network.wiring.ApiService;
import app.promo.RadioPromoService;
import app.team.membership.TeamAssociationManager;
import app.team.refresh.TeamRefreshService;

import com.danikula.videocache.HttpProxyCacheServer;

public class GameStreamModule {
    private String gameId;
    private String streamKey;

    /**
     * Arguments come stream key first, then game id, the reverse of the field order; both are
     * Strings, so swapping them at a call site still compiles.
     */
    public GameStreamModule(String streamKey, String gameId) {
        this.gameId = gameId;
        this.streamKey = streamKey;
        LoggingContext.put(LoggingContext.Key.VIEWING_GAME_STREAM_GAME_ID, gameId);
    }

    public RSVPService provideRsvpService(TeamRepository context) {
        // Only a null stream key selects the no-op service; any other key builds the real service,
        // and the same key is given to its TeamAssociationManager.
        if (getStreamKey() == null) {
            return new NoOpRsvpService();
        }
        return new RSVPServiceImpl(context, getStreamKey(), new TeamAssociationManager(context, getStreamKey()));
    }

    public GameStreamLoader provideGameInteractor(TeamRepository context, ApiService session) {
        return new GameStreamLoader(context, session, getGameId());
    }

    public GameStreamPresenter2 provideGameStreamPresenter(GameStreamLoader gameState, TeamRepository context,
                                                           String gameId,
                                                           String streamKey,
                                                           TeamRefreshService schedule, RSVPService rsvpService) {
        return new GameStreamPresenter(gameState, context, gameId, streamKey, schedule, rsvpService);
    }

    public Scope<GameStreamModule> provideTearDown(RSVPService rsvpService) {
        // Removes the logging key before tearing down the RSVP service, so the game id leaves the
        // logging context even if tearDown throws.
        return () -> {
            LoggingContext.remove(LoggingContext.Key.VIEWING_GAME_STREAM_GAME_ID);
            rsvpService.tearDown();
        };
    }

    public RadioPromoService provideGameStreamRepository(ApiService session, HttpProxyCacheServer client) {
        return new RadioPromoService(session, client);
    }

    public String getGameId() {
        return gameId;
    }

    public String getStreamKey() {
        return streamKey;
    }
}
