/*
 * Creates test data by calling the harness server's HTTP API the way the app does. The constructor
 * seeds a user, runs client auth and then user auth to get a user session token, and can also
 * write that token into the app's preferences so the app starts signed in. Every later call (team,
 * game, practice, stream, addEvents, follow) goes through send, which signs the request with the
 * current token, so none of them works before construction finishes. save wraps an entity under
 * its kind, posts it to kind/save and returns the server's id, which callers feed into refs for
 * later entities.
 */
package com.gc.androidbats.gamestream;

import android.content.Context;

import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.BallInPlayResult;
import com.gc.sabertooth.baseball.models.event.BallInPlayType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.Defender;
import com.gc.sabertooth.bridge.ComponentStream;
import com.gc.sabertooth.bridge.SabertoothEvent;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.game.sync.ProcessIdentity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.server.StandInServer;
import testsupport.AppHarness;

/**
 * Test set-up through the back-end stand-in's own API: logs a seeded user in (client auth, then
 * uauth), leaves that session where a previous log-in leaves it, and saves teams, games, streams
 * and scored events the way a scorer's device would.
 */
public final class StreamSeed {
    /**
     * Waits up to 60 seconds for each response, so a slow server fails the seeding call with an
     * IOException instead of hanging the test.
     */
    private final OkHttpClient http = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();
    private final String api;
    public final String email;
    public final String userId;
    /**
     * Starts null, then holds the client session token, then the user session token; send signs
     * each request with whichever is current and sends it unsigned while it is null.
     */
    private String token;

    public StreamSeed(AppHarness harness, String email, String password) throws IOException {
        this(harness, email, password, true);
    }

    /** With signIn false the session stays off this device: someone else's account. */
    public StreamSeed(AppHarness harness, String email, String password, boolean signIn) throws IOException {
        this.api = harness.server.apiUrl();
        this.email = email;
        this.userId = harness.server.seedUser(email, password);
        // Seconds since the epoch. The same string goes into the body and into the HMAC, so the
        // server can recompute the authkey from the body.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject auth = new JsonObject();
        auth.addProperty("client", StandInServer.APP_CLIENT_KEY);
        auth.addProperty("timestamp", time);
        // The authkey is the HMAC-MD5 of the client key followed by the timestamp, keyed by the
        // client secret, written as 32 hex digits.
        auth.addProperty("authkey", hmacMd5(StandInServer.APP_CLIENT_KEY + time, StandInServer.APP_CLIENT_SECRET));
        auth.addProperty("version", "11.6.0.0");
        // token is still null here, so this first request goes out unsigned and carries no email
        // header.
        token = post("auth", auth, false).get("session_token").getAsString();
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        // The password is sent as its MD5 hex digest, never as plain text.
        user.addProperty("password", md5Hex(password));
        JsonObject login = new JsonObject();
        login.add("user", user);
        // This request is signed with the client session token from the auth step; its user
        // session token then replaces that token for every later call.
        token = post("uauth", login, false).getAsJsonObject("response").get("user_session_token").getAsString();
        // Without signIn the seed still acts as this user on the server, but the app's stored
        // session is left untouched.
        if (!signIn) {
            return;
        }
        // commit rather than apply, so the session is written before the test goes on to launch
        // any activity.
        harness.app.getSharedPreferences("globalSharedPreferences_DUSTY", Context.MODE_PRIVATE).edit()
                .putString("userToken", token).putString("userId", userId).putString("userEmail", email)
                .putString("userFirstName", "Casey").putString("userLastName", "Coach").commit();
    }

    public String team(String name) throws IOException {
        return team(name, null);
    }

    /** A team of the season ("Fall 2026", as the app's team create names it), or of none. */
    public String team(String name, String season) throws IOException {
        JsonObject team = new JsonObject();
        if (season != null) {
            team.addProperty("season_name", season);
        }
        team.addProperty("long_name", name);
        team.addProperty("short_name", name);
        // The first three letters upper-cased, e.g. "Hawks" gives "HAW"; a name shorter than three
        // characters makes substring throw.
        team.addProperty("shortcode", name.substring(0, 3).toUpperCase());
        team.addProperty("sport", "BASEB");
        team.addProperty("age_group", "youth");
        team.addProperty("status", "ACT");
        // The first save creates the team without a roster, so its id exists before the players'
        // ids and team refs are built from it.
        String teamId = save("team", team);
        JsonArray players = new JsonArray();
        for (int i = 1; i <= 9; i++) {
            JsonObject player = new JsonObject();
            // Player ids are TEAMID-1 to TEAMID-9; lineups builds the same ids, so the two must
            // stay in step.
            player.addProperty("_id", teamId + "-" + i);
            player.addProperty("first_name", name + "Player");
            player.addProperty("last_name", "No" + i);
            player.addProperty("number", String.valueOf(i));
            player.add("team", ref(teamId, "team"));
            players.add(ref(save("player", player), "player"));
        }
        JsonObject roster = new JsonObject();
        roster.add("players", players);
        // The second save sends the same object with _id set, which updates the team with a roster
        // of the nine player refs; its id is returned.
        team.addProperty("_id", teamId);
        team.add("roster", roster);
        return save("team", team);
    }

    /** The user follows the team, as the app links a fan to it. */
    public void follow(String teamId) throws IOException {
        JsonObject team = ref(teamId, "team");
        team.addProperty("role", "FAN");
        JsonObject body = new JsonObject();
        body.add("team", team);
        // Links the seeded user, named by userId in the path, to the team with role FAN.
        post("user/" + userId + "/link", body, true);
    }

    public String game(String homeId, String awayId, String tournamentId, String utcStart) throws IOException {
        return game(homeId, awayId, tournamentId, utcStart, null);
    }

    /** A game played at the given place ({"type","name","address","coords":{"lat","lon"}}), or at none. */
    public String game(String homeId, String awayId, String tournamentId, String utcStart, JsonObject place) throws IOException {
        return game(homeId, awayId, tournamentId, utcStart, place, null);
    }

    /** A game at the place, with the coach's notes (or none). */
    public String game(String homeId, String awayId, String tournamentId, String utcStart, JsonObject place, String notes) throws IOException {
        JsonObject game = new JsonObject();
        // place and notes may be null; Gson then stores JSON null for them instead of leaving the
        // keys out.
        game.add("geocoded_location", place);
        game.addProperty("notes", notes);
        game.add("home", ref(homeId, "team"));
        game.add("away", ref(awayId, "team"));
        game.addProperty("sport", "BASEB");
        game.addProperty("status", "ACT");
        game.addProperty("utc_start", utcStart);
        // An offset of 0 keeps the start exactly the UTC time given.
        game.addProperty("utc_offset", 0);
        game.addProperty("tournament_id", tournamentId);
        JsonArray category = new JsonArray();
        // The category follows tournamentId: null gives "League", anything else gives
        // "Tournament".
        category.add(tournamentId == null ? "League" : "Tournament");
        game.add("category", category);
        return save("game", game);
    }

    /** A practice of the team, saved as the coach's other device saves it; its id. */
    public String practice(String teamId, long startMillis, long minutes) throws IOException {
        // The id is made on the client and put in the PUT path, so the caller gets it without
        // reading the response.
        String id = ProcessIdentity.getIdentity();
        JsonObject practice = new JsonObject();
        // start_ts is in whole seconds; the division drops the milliseconds.
        practice.addProperty("start_ts", startMillis / 1000);
        practice.addProperty("duration", minutes);
        practice.add("recipients", new JsonArray());
        send("PUT", "v2/team/" + teamId + "/calendar/events/" + id, practice, true);
        return id;
    }

    /** A live stream of the game holding the events, as the scorer's device saves them. */
    public String liveStream(String gameId, String homeId, String awayId, List<? extends SabertoothEvent> events) throws IOException {
        return stream(gameId, homeId, awayId, "LIV", events);
    }

    /** A stream of the game in the given status (LIV live, CPT final) holding the events. */
    public String stream(String gameId, String homeId, String awayId, String status, List<? extends SabertoothEvent> events) throws IOException {
        // Defaults the scoring engine major version to 4.
        return stream(gameId, homeId, awayId, status, 4, events);
    }

    /** A stream scored with the given major version of the scoring engine. */
    public String stream(String gameId, String homeId, String awayId, String status, int majorVersion,
                         List<? extends SabertoothEvent> events) throws IOException {
        JsonObject stream = new JsonObject();
        stream.addProperty("game_id", gameId);
        stream.addProperty("home_id", homeId);
        stream.addProperty("away_id", awayId);
        stream.addProperty("status", status);
        stream.addProperty("sabertooth_major_version", majorVersion);
        // The seeded user is the stream's scorer.
        stream.add("scorer", ref(userId, "user"));
        // The stream is saved before its events, because each event record carries the stream's
        // id.
        String streamId = save("stream", stream);
        addEvents(streamId, events);
        return streamId;
    }

    /** Events the scorer's device saves to the stream later. */
    public void addEvents(String streamId, List<? extends SabertoothEvent> events) throws IOException {
        JsonArray saved = new JsonArray();
        for (SabertoothEvent event : events) {
            JsonObject record = new JsonObject();
            record.addProperty("_id", event.getId());
            // Each event is serialised whole by Gson into event_data; the record's _id is the
            // event's own id.
            record.add("event_data", JsonParser.parseString(new Gson().toJson(event)));
            record.addProperty("stream_id", streamId);
            saved.add(record);
        }
        JsonObject body = new JsonObject();
        body.add("events", saved);
        // All events go in one request; an empty list posts an empty array.
        post("stream/" + streamId + "/save_sabertooth_events", body, true);
    }

    /** Hawks at home to Owls, a final stream of two doubles by the Owls' first batters: {homeId, awayId, gameId}. */
    public String[] finalGameOfTwoDoubles() throws IOException {
        String homeId = team("Hawks");
        String awayId = team("Owls");
        String gameId = game(homeId, awayId, null, "2024-05-01T17:00:00.000Z");
        // Copied into an ArrayList because Arrays.asList has a fixed size and the two plays must
        // be appended.
        List<BaseballEvent> plays = new ArrayList<>(Arrays.asList(lineups(homeId, awayId)));
        for (int i = 0; i < 2; i++) {
            // Two identical line-drive doubles to left field. No pitches precede them, so they
            // come straight after the line-ups.
            plays.add(new BaseballEvent.BallInPlay(Collections.singletonList(new Defender(Position.LEFT_FIELDER, false, 0.5, 0.5)),
                    BallInPlayType.LINE_DRIVE, BallInPlayResult.DOUBLE));
        }
        // CPT makes the stream final.
        stream(gameId, homeId, awayId, "CPT", plays);
        return new String[] {homeId, awayId, gameId};
    }

    /** Teams set, both line-ups filled with the teams' players, TEAMID-1 to TEAMID-9 in order. */
    public static BaseballEvent[] lineups(String homeId, String awayId) {
        // 37 slots: one SetTeams and four events for each of the nine batting slots (1 + 4 × 9).
        BaseballEvent[] events = new BaseballEvent[37];
        events[0] = new BaseballEvent.SetTeams(homeId, awayId);
        // Only SetTeams gets a component stream set here.
        events[0].setComponentStream(ComponentStream.HEAD);
        Position[] positions = Position.values();
        // Slot i fills indexes 4i−3 to 4i in the order away FillLineup, away FillPosition, home
        // FillLineup, home FillPosition; i=1 fills 1–4 and i=9 fills 33–36, so no index is left
        // null.
        for (int i = 1; i <= 9; i++) {
            events[4 * i - 3] = new BaseballEvent.FillLineup(awayId, awayId + "-" + i);
            // The i-th Position constant in declaration order goes to player i of both teams; this
            // needs at least nine constants.
            events[4 * i - 2] = new BaseballEvent.FillPosition(awayId, awayId + "-" + i, positions[i - 1]);
            events[4 * i - 1] = new BaseballEvent.FillLineup(homeId, homeId + "-" + i);
            events[4 * i] = new BaseballEvent.FillPosition(homeId, homeId + "-" + i, positions[i - 1]);
        }
        return events;
    }

    private String save(String kind, JsonObject entity) throws IOException {
        JsonObject body = new JsonObject();
        body.add(kind, entity);
        // The response holds the saved entity under the same kind key, and its _id is returned.
        return post(kind + "/save", body, true).getAsJsonObject(kind).get("_id").getAsString();
    }

    private static JsonObject ref(String id, String type) {
        JsonObject ref = new JsonObject();
        // A $id/$ref pair refers to an entity by its id and its type.
        ref.addProperty("$id", id);
        ref.addProperty("$ref", type);
        return ref;
    }

    private JsonObject post(String path, JsonObject body, boolean asUser) throws IOException {
        return send("POST", path, body, asUser);
    }

    private JsonObject send(String method, String path, JsonObject body, boolean asUser) throws IOException {
        String url = api + path;
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        Request.Builder request = new Request.Builder().url(url)
                .method(method, RequestBody.create(MediaType.parse("application/json"), body.toString()));
        if (token != null) {
            // The hash is the HMAC-MD5 of the MD5 hex of the full URL plus the timestamp, keyed by
            // the current token; the URL includes the api base.
            request.header("gc-auth-timestamp", time).header("gc-auth-hash", hmacMd5(md5Hex(url + time), token));
        }
        if (asUser) {
            // Only user-level calls carry the email header; the two auth calls pass asUser false.
            request.header("gc-auth-email", email);
        }
        // Success is judged from the body alone: a JSON object with an "error" key becomes an
        // IOException naming the path and holding the full text.
        String text = http.newCall(request.build()).execute().body().string();
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        if (json.has("error")) {
            throw new IOException(path + ": " + text);
        }
        return json;
    }

    private static String md5Hex(String text) {
        try {
            // %032x pads the non-negative BigInteger to 32 hex digits, which keeps the leading
            // zeros of the 16-byte digest.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            // Checked exceptions from the digest lookup are rethrown unchecked, so callers need no
            // try.
            throw new IllegalStateException(e);
        }
    }

    private static String hmacMd5(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            // The message is encoded as US-ASCII and the key as UTF-8; the output is padded to 32
            // hex digits as in md5Hex.
            return String.format("%032x", new BigInteger(1, mac.doFinal(text.getBytes(StandardCharsets.US_ASCII))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
