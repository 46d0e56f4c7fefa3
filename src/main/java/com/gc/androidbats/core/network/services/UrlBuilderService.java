/*
 * Asks the API for a URL by sending an escaped JSON description of an action, a facet and the
 * entities involved. getEditStatsUrl assembles that description for a game and its team.
 * encodeRequest turns it into JSON through Gson and percent-encodes it, and the resulting string
 * is the request passed to the API.
 */
package com.gc.androidbats.core.network.services;

import android.net.Uri;

import androidx.annotation.Keep;

import app.network.api.AndroidBatsApi;

import com.gc.androidbats.core.network.models.responses.UrlBuilderResponse;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class UrlBuilderService extends ResponseService {
    private final AndroidBatsApi api;

    public UrlBuilderService(AndroidBatsApi api) {
        this.api = api;
    }

    public Observable<UrlBuilderResponse> getEditStatsUrl(String gameId, String teamId) {
        // For example, game g1 and team t1 produce JSON with action "edit", facet "stats" and
        // entity_refs [{"type":"game","id":"g1"},{"type":"team","id":"t1"}], with the game listed
        // first.
        String request = encodeRequest(Action.EDIT, Facet.STATS,
                new Entity(Entity.Type.GAME, gameId),
                new Entity(Entity.Type.TEAM, teamId)
        );

        return api.getUrlBuilder(request);
    }

    private static String encodeRequest(Action action, Facet facet, Entity... entities) {
        return new UrlBuilderRequest(action, facet, Arrays.asList(entities)).toEscapedJson();
    }

    @Keep private static class UrlBuilderRequest {
        final Action action;
        final Facet facet;
        @SerializedName("entity_refs") final List<Entity> entities;

        UrlBuilderRequest(Action action, Facet facet, List<Entity> entities) {
            this.action = action;
            this.facet = facet;
            this.entities = entities;
        }

        String toEscapedJson() {
            String json = new Gson().toJson(this);
            // Uri.encode escapes braces, quotes and brackets, so a quote becomes %22, but it
            // leaves ':' and ',' as they are in the encoded string.
            return Uri.encode(json, ":,");
        }
    }

    @Keep private static class Entity {
        final Type type;
        final String id;

        Entity(Type type, String id) {
            this.type = type;
            this.id = id;
        }


        @Keep
        enum Type {
            /**
             * The entity types serialize as the lowercase strings "team" and "game".
             */
            @SerializedName("team") TEAM,
            @SerializedName("game") GAME;
        }
    }

    @Keep
    private enum Facet {
        @SerializedName("stats") STATS;
    }

    @Keep
    private enum Action {
        @SerializedName("edit") EDIT,
        @SerializedName("view") VIEW;
    }
}
