// Stand-in for the app's back-end: the request dispatcher of the stand-in server. It routes every
// endpoint of the app's Retrofit interfaces (AndroidBatsApi, MiscApi, ClientAuthApi, PushStreamApi)
// by method and path, checks the client and user signatures the app sends, and answers from the
// in-memory StandInState in the JSON shapes the app's response models read.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import standin.server.StandInState.Role;
import standin.server.StandInState.SaveDates;
import standin.server.StandInState.User;

import static standin.server.StandInState.arr;
import static standin.server.StandInState.idOf;
import static standin.server.StandInState.obj;
import static standin.server.StandInState.str;

final class StandInDispatcher extends Dispatcher {

    private static final int PUBLIC = 0;
    private static final int CLIENT = 1;
    private static final int USER = 2;
    private static final int SEARCH_BATCH = 25;
    private static final String[] ALERT_TYPES =
            {"announcements", "schedule-update", "game-start-end", "in-game-updates", "player-activity"};

    private interface Handler {
        MockResponse handle(Req r, User u);
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final int access;
        final Handler handler;

        Route(String method, String pattern, int access, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.access = access;
            this.handler = handler;
        }
    }

    private static final class Req {
        final RecordedRequest raw;
        final String method;
        final HttpUrl url;
        final List<String> segments;
        final List<String> args = new ArrayList<>();
        final String bodyText;
        JsonElement body;

        Req(RecordedRequest raw) {
            this.raw = raw;
            this.method = raw.getMethod();
            // A request sent through the JVM's proxy setting names the whole URL on its request line.
            String target = raw.getRequestLine().split(" ")[1];
            this.url = target.startsWith("http") ? HttpUrl.parse(target) : raw.getRequestUrl();
            List<String> segs = new ArrayList<>(url.pathSegments());
            segs.removeIf(String::isEmpty);
            // The API base ends in "/api/"; the push base has no prefix.
            if (!segs.isEmpty() && segs.get(0).equals("api")) {
                segs.remove(0);
            }
            this.segments = segs;
            this.bodyText = raw.getBody().readUtf8();
        }

        String arg(int i) {
            return args.get(i);
        }

        String header(String name) {
            return raw.getHeader(name);
        }

        JsonObject json() {
            if (body == null) {
                body = bodyText.isEmpty() ? new JsonObject() : JsonParser.parseString(bodyText);
            }
            if (!body.isJsonObject()) {
                throw new JsonParseException("Expected a JSON object body");
            }
            return body.getAsJsonObject();
        }

        /** The URL strings the app's AuthHashInterceptor may have hashed. */
        Collection<String> signedUrls() {
            Set<String> urls = new LinkedHashSet<>();
            String host = header("Host");
            if (host != null) {
                urls.add("http://" + host + url.encodedPath() + (url.encodedQuery() != null ? "?" + url.encodedQuery() : ""));
            }
            urls.add(url.toString());
            urls.add(url.encodedPath());
            urls.add(raw.getPath());
            return urls;
        }

        String baseUrl() {
            String host = header("Host");
            return "http://" + (host != null ? host : url.host() + ":" + url.port()) + "/";
        }
    }

    private final StandInState state;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();

    StandInDispatcher(StandInState state) {
        this.state = state;
        // ClientAuthApi
        on("POST", "auth", PUBLIC, this::clientAuth);
        // PushStreamApi (push base)
        on("GET", "push/game/*/stream", PUBLIC, (r, u) -> push(r, r.arg(0), null));
        on("GET", "push/game/*/stream/*", PUBLIC, (r, u) -> push(r, r.arg(0), r.arg(1)));
        // MiscApi (signed with the client token)
        on("POST", "uauth", CLIENT, this::userAuth);
        on("POST", "user/create", CLIENT, this::createUser);
        on("POST", "team/search", CLIENT, this::searchTeams);
        on("POST", "v2/support/client-backups", CLIENT, this::clientBackup);
        // AndroidBatsApi (signed with the user session token)
        on("POST", "sauth", USER, this::sessionAuth);
        on("POST", "user/invite", USER, this::inviteFans);
        on("GET", "user/*", USER, this::getUser);
        on("GET", "user/*/subscription", USER, this::getSubscription);
        on("POST", "user/*/link", USER, this::linkUser);
        on("GET", "v2/account", USER, this::getAccount);
        on("PUT", "v2/account", USER, this::putAccount);
        on("GET", "v2/roles", USER, this::getRoles);
        on("PUT", "v2/roles/*", USER, this::putRoleAlerts);
        on("POST", "push_notifications/firebase/update", USER, this::pushToken);
        on("POST", "v2/subscription/google", USER, this::googlePurchase);
        on("POST", "team/save", USER, this::saveTeam);
        on("GET", "team/*", USER, this::getTeam);
        on("POST", "team/*/delete", USER, this::deleteTeam);
        on("GET", "team/*/players", USER, this::teamPlayers);
        on("POST", "team/*/link-new-season", USER, this::linkNewSeason);
        on("POST", "teams/changed", USER, this::teamsChanged);
        on("GET", "schedule/*", USER, this::schedule);
        on("GET", "v2/team/*/calendar", USER, this::calendar);
        on("PUT", "v2/team/*/calendar/events/*", USER, this::putPractice);
        on("DELETE", "v2/team/*/calendar/events/*", USER, this::deletePractice);
        on("GET", "v2/team/*/news", USER, this::teamNews);
        on("GET", "v2/team/*/stats", USER, this::teamStats);
        on("GET", "team/*/player/*/stats", USER, this::playerStats);
        on("GET", "v2/team/*/users", USER, this::teamUsers);
        on("POST", "v2/team/*/users", USER, (r, u) -> coregister(r, u, r.arg(0), null));
        on("POST", "v2/team/*/players/*/users", USER, (r, u) -> coregister(r, u, r.arg(0), r.arg(1)));
        on("PUT", "v2/team/*/users/*/roles/*", USER, this::putRelationship);
        on("DELETE", "v2/team/*/users/*/roles/*", USER, this::deleteRelationship);
        on("GET", "team/*/rsvps", USER, this::teamRsvps);
        on("GET", "team/*/rsvp/*", USER, this::eventRsvp);
        on("POST", "team/*/rsvp/*/response", USER, this::respondRsvp);
        on("GET", "game/*", USER, this::getGame);
        on("POST", "game/save", USER, this::saveGame);
        on("GET", "game/*/recap", USER, this::recap);
        on("GET", "live_games", USER, this::liveGames);
        on("GET", "player/*", USER, this::getPlayer);
        on("POST", "player/save", USER, this::savePlayer);
        on("GET", "stream/*", USER, this::getStream);
        on("POST", "stream/save", USER, this::saveStream);
        on("POST", "stream/*/save_sabertooth_events", USER, this::saveEvents);
        on("GET", "v2/tournament/*", USER, this::getTournament);
        on("GET", "maxpreps/team/*/*/*/*/*/players", USER, this::maxPreps);
        on("GET", "radio-promos", USER, this::radioPromos);
        on("GET", "v2/url-builder", USER, this::urlBuilder);
    }

    int routeCount() {
        return routes.size();
    }

    private void on(String method, String pattern, int access, Handler handler) {
        routes.add(new Route(method, pattern, access, handler));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Req r = new Req(request);
        synchronized (state) {
            try {
                for (Route route : routes) {
                    if (!route.method.equals(r.method) || !matches(route, r)) {
                        continue;
                    }
                    User user = null;
                    if (route.access == CLIENT && !signed(r, state.clientTokens)) {
                        return unauthorized();
                    }
                    if (route.access == USER) {
                        user = state.userByEmail(r.header("gc-auth-email"));
                        if (user == null || !signed(r, user.tokens)) {
                            return unauthorized();
                        }
                    }
                    return route.handler.handle(r, user);
                }
                return error(404, "data", "No such endpoint: " + r.method + " " + String.join("/", r.segments));
            } catch (JsonParseException | IllegalStateException | ClassCastException | UnsupportedOperationException e) {
                return error(400, "data", "Bad request body: " + e.getMessage());
            }
        }
    }

    private boolean matches(Route route, Req r) {
        if (route.pattern.length != r.segments.size()) {
            return false;
        }
        r.args.clear();
        for (int i = 0; i < route.pattern.length; i++) {
            String seg = r.segments.get(i);
            if (route.pattern[i].equals("*")) {
                r.args.add(seg);
            } else if (!route.pattern[i].equals(seg)) {
                return false;
            }
        }
        return true;
    }

    /** The app signs with hmacMd5(md5Hex(url + timestamp), token); see AuthHashInterceptor. */
    private boolean signed(Req r, Collection<String> tokens) {
        String hash = r.header("gc-auth-hash");
        String timestamp = r.header("gc-auth-timestamp");
        if (hash == null || timestamp == null) {
            return false;
        }
        for (String token : tokens) {
            for (String url : r.signedUrls()) {
                if (hash.equalsIgnoreCase(StandInState.hmacMd5(StandInState.md5Hex(url + timestamp), token))) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- responses ----

    private MockResponse ok(JsonElement body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    private MockResponse success() {
        JsonObject body = new JsonObject();
        body.addProperty("result", "success");
        return ok(body);
    }

    private MockResponse error(int code, String type, String info) {
        JsonObject error = new JsonObject();
        error.addProperty("type", type);
        error.addProperty("info", info);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return ok(body).setResponseCode(code);
    }

    private MockResponse unauthorized() {
        return error(401, "auth", "Not authorized");
    }

    private MockResponse forbidden() {
        return error(403, "forbidden", "Not allowed for this user");
    }

    private MockResponse notFound(String what, String id) {
        return error(404, "data", "Unknown " + what + " " + id);
    }

    // ---- JSON views of the state ----

    private JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("_id", user.id);
        json.addProperty("email", user.email);
        json.addProperty("first_name", user.firstName);
        json.addProperty("last_name", user.lastName);
        json.addProperty("access_level", user.accessLevel);
        return json;
    }

    private JsonObject userAuthJson(User user) {
        String token = state.newId();
        user.tokens.add(token);
        JsonObject tokenJson = new JsonObject();
        tokenJson.addProperty("user_session_token", token);
        JsonObject json = new JsonObject();
        json.addProperty("result", "success");
        json.add("response", tokenJson);
        json.add("user", userJson(user));
        return json;
    }

    private JsonObject teamJson(String teamId) {
        JsonObject team = state.teams.get(teamId).deepCopy();
        team.addProperty("access_level", state.teamAccessLevels.getOrDefault(teamId, "free"));
        team.addProperty("save_date", state.datesFor(teamId).team);
        if (obj(team, "roster") == null) {
            JsonObject roster = new JsonObject();
            roster.add("players", new JsonArray());
            team.add("roster", roster);
        }
        return team;
    }

    private String teamName(String teamId) {
        JsonObject team = state.teams.get(teamId);
        String name = str(team, "short_name");
        return name != null ? name : str(team, "long_name");
    }

    private String ownerOf(JsonObject team) {
        return idOf(obj(team, "owning_team"));
    }

    private List<String> rosterIds(String teamId) {
        List<String> ids = new ArrayList<>();
        JsonArray list = arr(obj(state.teams.get(teamId), "roster"), "players");
        if (list != null) {
            for (JsonElement element : list) {
                String id = idOf(element);
                if (id != null) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    private String homeId(JsonObject game) {
        return idOf(obj(game, "home"));
    }

    private String awayId(JsonObject game) {
        return idOf(obj(game, "away"));
    }

    /** Streams of the game, most recently saved last. */
    private List<JsonObject> streamsOf(String gameId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject stream : state.streams.values()) {
            if (gameId.equals(str(stream, "game_id"))) {
                result.add(stream);
            }
        }
        result.sort(Comparator.comparingLong(s -> StandInState.parseMillis(str(s, "save_date"))));
        return result;
    }

    /** Play status of the game: the status of its latest stream, NEW without one. */
    private String playStatus(String gameId) {
        List<JsonObject> streams = streamsOf(gameId);
        String status = streams.isEmpty() ? null : str(streams.get(streams.size() - 1), "status");
        return status != null ? status : "NEW";
    }

    private JsonObject gameJson(String gameId) {
        JsonObject game = state.games.get(gameId).deepCopy();
        List<JsonObject> streams = streamsOf(gameId);
        if (!streams.isEmpty()) {
            JsonArray accounts = new JsonArray();
            for (JsonObject stream : streams) {
                JsonObject scorer = new JsonObject();
                User user = state.users.get(idOf(obj(stream, "scorer")));
                if (user != null) {
                    scorer.addProperty("email", user.email);
                    scorer.addProperty("first_name", user.firstName);
                    scorer.addProperty("last_name", user.lastName);
                    scorer.addProperty("user_id", user.id);
                }
                JsonObject sources = new JsonObject();
                sources.addProperty("stream_id", idOf(stream));
                sources.add("sabertooth_major_version", stream.get("sabertooth_major_version"));
                JsonObject account = new JsonObject();
                account.add("scorer", scorer);
                JsonArray scores = new JsonArray();
                for (Map.Entry<String, JsonElement> score : obj(replayOf(stream), "scores").entrySet()) {
                    JsonObject teamScore = new JsonObject();
                    teamScore.addProperty("team_id", score.getKey());
                    teamScore.add("score", score.getValue());
                    scores.add(teamScore);
                }
                account.add("scores", scores);
                account.add("state", replayOf(stream).get("state"));
                account.add("sources", sources);
                account.addProperty("status", str(stream, "status"));
                account.addProperty("save_ts", StandInState.parseMillis(str(stream, "save_date")) / 1000.0);
                accounts.add(account);
            }
            game.add("accounts", accounts);
        }
        JsonObject gameState = new JsonObject();
        gameState.addProperty("status", playStatus(gameId));
        if (!streams.isEmpty()) {
            JsonObject scores = obj(replayOf(streams.get(streams.size() - 1)), "scores");
            gameState.add("home", scores.get(homeId(game)));
            gameState.add("away", scores.get(awayId(game)));
        }
        game.add("state", gameState);
        game.addProperty("recapstatus", "CPT".equals(playStatus(gameId)) ? "CPT" : "NEW");
        if ("CPT".equals(playStatus(gameId))) {
            game.addProperty("recap_title", teamName(awayId(game)) + " at " + teamName(homeId(game)));
        }
        return game;
    }

    private boolean isTeamAdmin(User u, String teamId) {
        return teamId != null && state.hasTeamRole(u.id, teamId, "ADM");
    }

    /** Admin of the team, of the team that owns it (opponents), or of the game's tournament. */
    private boolean canEditGame(User u, JsonObject game) {
        for (String teamId : new String[]{homeId(game), awayId(game)}) {
            if (isTeamAdmin(u, teamId) || state.hasTeamRole(u.id, teamId, "SKP")) {
                return true;
            }
            JsonObject team = teamId == null ? null : state.teams.get(teamId);
            if (team != null && isTeamAdmin(u, ownerOf(team))) {
                return true;
            }
        }
        String tournamentId = str(game, "tournament_id");
        Role role = tournamentId == null ? null : state.findRole(u.id, tournamentId);
        return role != null && ("ADM".equals(role.role) || "LADM".equals(role.role));
    }

    private void touchSchedule(String teamId) {
        if (teamId != null && state.teams.containsKey(teamId)) {
            state.datesFor(teamId).schedule = state.nextSaveDate();
        }
    }

    private void touchTournament(String tournamentId) {
        JsonObject tournament = tournamentId == null ? null : state.tournaments.get(tournamentId);
        if (tournament != null) {
            tournament.addProperty("save_date", state.nextSaveDate());
        }
    }

    private static String wireRoleToCommunity(String role) {
        switch (role) {
            case "ADM":
            case "LADM":
                return "admin";
            case "SELF":
                return "player";
            case "PAR":
                return "family";
            default:
                return "fan";
        }
    }

    private static String communityRoleToWire(String role) {
        switch (role == null ? "" : role.toLowerCase(Locale.US)) {
            case "admin":
                return "ADM";
            case "player":
                return "SELF";
            case "family":
                return "PAR";
            default:
                return "FAN";
        }
    }

    // ---- ClientAuthApi ----

    private MockResponse clientAuth(Req r, User u) {
        JsonObject body = r.json();
        String client = str(body, "client");
        String timestamp = str(body, "timestamp");
        String authKey = str(body, "authkey");
        String secret = client == null ? null : state.clientSecrets.get(client);
        if (secret == null || timestamp == null || authKey == null
                || !authKey.equalsIgnoreCase(StandInState.hmacMd5(client + timestamp, secret))) {
            return unauthorized();
        }
        String token = state.newId();
        state.clientTokens.add(token);
        JsonObject json = new JsonObject();
        json.addProperty("result", "success");
        json.addProperty("client_id", client);
        json.addProperty("session_token", token);
        return ok(json);
    }

    // ---- MiscApi ----

    private MockResponse userAuth(Req r, User u) {
        JsonObject login = obj(r.json(), "user");
        User user = state.userByEmail(str(login, "email"));
        String password = str(login, "password");
        if (user == null || user.passwordHash == null || password == null
                || !user.passwordHash.equalsIgnoreCase(password)) {
            return error(200, "auth", "Invalid email or password");
        }
        return ok(userAuthJson(user));
    }

    private MockResponse createUser(Req r, User u) {
        JsonObject created = obj(r.json(), "user");
        String email = str(created, "email");
        String password = str(created, "password");
        if (email == null || email.trim().isEmpty() || !email.contains("@") || password == null || password.isEmpty()) {
            return error(200, "data", "Email and password are required");
        }
        User user = state.userByEmail(email);
        if (user != null && user.passwordHash != null) {
            return error(200, "dup_user", "An account already exists for " + email.trim());
        }
        if (user == null) {
            user = state.addUser(email, null, null, null);
        }
        // An account invited by email only is claimed by whoever creates it.
        user.firstName = str(created, "first_name");
        user.lastName = str(created, "last_name");
        user.passwordHash = password.toLowerCase(Locale.US);
        user.alertRoutes = arr(created, "default_alert_routes");
        JsonObject json = new JsonObject();
        json.addProperty("result", "success");
        json.add("user", userJson(user));
        return ok(json);
    }

    private MockResponse searchTeams(Req r, User u) {
        JsonObject body = r.json();
        String query = str(body, "query");
        String[] words = query == null ? new String[0] : query.trim().toLowerCase(Locale.US).split("\\s+");
        Map<String, String> filters = new LinkedHashMap<>();
        JsonArray filterList = arr(body, "filters");
        if (filterList != null) {
            for (JsonElement element : filterList) {
                filters.put(str(element.getAsJsonObject(), "f"), str(element.getAsJsonObject(), "v"));
            }
        }
        List<String> hits = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : state.teams.entrySet()) {
            JsonObject team = entry.getValue();
            if (!"ACT".equals(str(team, "status")) || !matchesFilters(team, filters)) {
                continue;
            }
            JsonObject loc = obj(team, "loc");
            String text = String.join(" ", Arrays.asList(str(team, "short_name"), str(team, "long_name"),
                    str(team, "school_name"), str(team, "organization"), str(team, "mascot"),
                    str(team, "league_name"), str(loc, "city"), str(loc, "name"))).toLowerCase(Locale.US);
            boolean all = true;
            for (String word : words) {
                all &= word.isEmpty() || text.contains(word);
            }
            if (all) {
                hits.add(entry.getKey());
            }
        }
        int start = Math.max(1, body.has("start") ? body.get("start").getAsInt() : 1);
        JsonArray teams = new JsonArray();
        for (int i = start - 1; i < hits.size() && i < start - 1 + SEARCH_BATCH; i++) {
            String teamId = hits.get(i);
            JsonObject team = teamJson(teamId);
            JsonArray managers = new JsonArray();
            for (Role role : state.roles) {
                if (teamId.equals(role.entityId) && "ADM".equals(role.role) && state.users.containsKey(role.userId)) {
                    managers.add(userJson(state.users.get(role.userId)));
                }
            }
            team.add("managers", managers);
            team.add("teamgroups", new JsonArray());
            teams.add(team);
        }
        JsonObject meta = new JsonObject();
        // The request counts from 1; the answer gives the page's offset, from which the app adds
        // batch_size to ask for the next page.
        meta.addProperty("start", start - 1);
        meta.addProperty("batch_size", SEARCH_BATCH);
        meta.addProperty("hits", hits.size());
        JsonObject json = new JsonObject();
        json.add("meta", meta);
        json.add("teams", teams);
        return ok(json);
    }

    private boolean matchesFilters(JsonObject team, Map<String, String> filters) {
        for (Map.Entry<String, String> filter : filters.entrySet()) {
            String value = filter.getValue();
            if (filter.getKey() == null || value == null || value.isEmpty() || value.equals("all")) {
                continue;
            }
            String actual;
            switch (filter.getKey()) {
                case "sport":
                    actual = str(team, "sport");
                    value = value.equals("softball") ? "SOFTB" : value.equals("baseball") ? "BASEB" : value;
                    break;
                case "age":
                    actual = str(team, "age_group");
                    String[] ages = {"youth", "prep", "college", "adult"};
                    value = value.matches("[0-3]") ? ages[Integer.parseInt(value)] : value;
                    break;
                case "season":
                    actual = str(team, "season_name");
                    break;
                case "city":
                case "state":
                    actual = str(obj(team, "loc"), filter.getKey());
                    break;
                case "mp_school_id":
                    actual = str(obj(team, "mp_info"), "mp_school_id");
                    break;
                default:
                    actual = str(team, filter.getKey());
            }
            if (actual == null || !actual.equalsIgnoreCase(value)) {
                return false;
            }
        }
        return true;
    }

    private MockResponse clientBackup(Req r, User u) {
        JsonObject body = r.json();
        JsonArray userIds = arr(body, "user_ids");
        String owner = userIds != null && userIds.size() > 0 && !userIds.get(0).isJsonNull()
                ? userIds.get(0).getAsString() : str(body, "email");
        JsonObject backup = new JsonObject();
        String id = state.newId();
        backup.addProperty("_id", id);
        backup.addProperty("email", str(body, "email"));
        backup.add("user_id", userIds != null ? userIds : new JsonArray());
        backup.addProperty("bucket", "standin-client-backups");
        backup.addProperty("path", "backups/" + owner + "/" + id + ".realm");
        backup.addProperty("platform", r.header("gc-app-type"));
        backup.addProperty("version", r.header("gc-app-version"));
        state.backups.add(backup);
        JsonObject json = new JsonObject();
        json.addProperty("result", "success");
        json.add("data", backup);
        return ok(json);
    }

    // ---- AndroidBatsApi: users, accounts, roles, purchases ----

    private MockResponse sessionAuth(Req r, User u) {
        if (!u.email.equalsIgnoreCase(String.valueOf(str(r.json(), "email")).trim())) {
            return error(200, "forbidden", "A session can only be renewed for its own user");
        }
        return ok(userAuthJson(u));
    }

    private MockResponse getUser(Req r, User u) {
        User user = state.users.get(r.arg(0));
        if (user == null) {
            return notFound("user", r.arg(0));
        }
        JsonObject json = new JsonObject();
        json.addProperty("result", "success");
        json.add("user", userJson(user));
        return ok(json);
    }

    private MockResponse getSubscription(Req r, User u) {
        User user = state.users.get(r.arg(0));
        if (user == null) {
            return notFound("user", r.arg(0));
        }
        if (!user.id.equals(u.id)) {
            return forbidden();
        }
        JsonObject subscription = new JsonObject();
        if (!"free".equals(user.accessLevel)) {
            if (user.subscription != null) {
                subscription = user.subscription.deepCopy();
            }
            subscription.addProperty("access_level", user.accessLevel);
        }
        JsonObject json = new JsonObject();
        json.add("subscription", subscription);
        return ok(json);
    }

    private MockResponse linkUser(Req r, User u) {
        if (!r.arg(0).equals(u.id)) {
            return forbidden();
        }
        JsonObject body = r.json();
        JsonObject teamRef = obj(body, "team");
        String teamId = idOf(teamRef);
        if (teamId == null || !state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        String role = str(teamRef, "role");
        if (state.findRole(u.id, teamId) == null) {
            state.putRole(u.id, teamId, "team", role != null ? role : "FAN",
                    str(state.teams.get(teamId), "sport"), teamId, "active");
        }
        JsonObject json = new JsonObject();
        json.add("user", userJson(u));
        if (body.has("return_links") && body.get("return_links").getAsBoolean()) {
            JsonArray teams = new JsonArray();
            teams.add(teamJson(teamId));
            JsonObject links = new JsonObject();
            links.add("teams", teams);
            json.add("links", links);
        }
        return ok(json);
    }

    /** Links a user, by email, to a team or player; an unknown email gets an invited-only user. */
    private void linkByEmail(String email, String teamId, String playerId, String wireRole, String status) {
        User user = state.userByEmail(email);
        if (user == null) {
            user = state.addUser(email, null, null, null);
        }
        String sport = str(state.teams.get(teamId), "sport");
        if (playerId != null && ("SELF".equals(wireRole) || "PAR".equals(wireRole))) {
            state.putRole(user.id, playerId, "player", wireRole, sport, teamId, status);
        } else if (state.findRole(user.id, teamId) == null || "ADM".equals(wireRole)) {
            state.putRole(user.id, teamId, "team", wireRole, sport, teamId, status);
        }
    }

    private MockResponse inviteFans(Req r, User u) {
        JsonObject body = r.json();
        String teamId = str(body, "team_id");
        if (teamId == null || !state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        if (!state.hasTeamRole(u.id, teamId)) {
            return forbidden();
        }
        String emails = str(body, "emails");
        for (String email : emails == null ? new String[0] : emails.split(",")) {
            if (email.trim().isEmpty()) {
                continue;
            }
            JsonObject invite = new JsonObject();
            invite.addProperty("team_id", teamId);
            invite.addProperty("email", email.trim());
            invite.addProperty("invited_by", u.id);
            invite.addProperty("save_date", state.nextSaveDate());
            state.invites.add(invite);
            User invited = state.userByEmail(email);
            if (invited == null || state.findRole(invited.id, teamId) == null) {
                linkByEmail(email, teamId, null, "FAN", "pending");
            }
        }
        return success();
    }

    private MockResponse getAccount(Req r, User u) {
        JsonObject account = u.account != null ? u.account.deepCopy() : new JsonObject();
        if (u.account == null) {
            JsonArray alerts = new JsonArray();
            for (String type : ALERT_TYPES) {
                JsonObject alert = new JsonObject();
                alert.addProperty("type", type);
                JsonArray routes = new JsonArray();
                if (u.alertRoutes != null) {
                    routes.addAll(u.alertRoutes);
                } else {
                    routes.add("Push");
                }
                alert.add("routes", routes);
                alerts.add(alert);
            }
            account.add("alerts", alerts);
        }
        account.addProperty("_id", u.id);
        account.addProperty("email", u.email);
        account.addProperty("first_name", u.firstName);
        account.addProperty("last_name", u.lastName);
        boolean premium = !"free".equals(u.accessLevel);
        account.addProperty("can_receive_premium_alerts", premium);
        account.addProperty("canReceivePremiumAlerts", premium);
        return ok(account);
    }

    private MockResponse putAccount(Req r, User u) {
        u.account = r.json().deepCopy();
        return success();
    }

    private MockResponse getRoles(Req r, User u) {
        List<String> types = r.url.queryParameterValues("type");
        List<String> sports = r.url.queryParameterValues("sport");
        JsonArray list = new JsonArray();
        for (Role role : state.rolesOf(u.id)) {
            if ((!types.isEmpty() && !types.contains(role.type)) || (!sports.isEmpty() && !sports.contains(role.sport))) {
                continue;
            }
            JsonObject json = new JsonObject();
            boolean pending = "pending".equals(role.status);
            json.addProperty("role", pending && !"FAN".equals(role.role) ? "REQ" : role.role);
            json.addProperty("id", role.entityId);
            json.addProperty("type", role.type);
            json.addProperty("sport", role.sport);
            json.addProperty("receives_alerts", role.receivesAlerts);
            list.add(json);
        }
        return ok(list);
    }

    private MockResponse putRoleAlerts(Req r, User u) {
        Role role = state.findRole(u.id, r.arg(0));
        if (role == null) {
            return notFound("role entity", r.arg(0));
        }
        JsonObject body = r.json();
        role.alertSettings = body.deepCopy();
        JsonElement receives = body.get("receives_alerts");
        if (receives != null && receives.isJsonPrimitive()) {
            role.receivesAlerts = receives.getAsBoolean();
        }
        return success();
    }

    private MockResponse pushToken(Req r, User u) {
        JsonObject body = r.json();
        String token = str(body, "firebase_token");
        if (token == null) {
            return error(200, "data", "firebase_token is required");
        }
        u.pushTokens.put(token, body.deepCopy());
        return success();
    }

    /** Purchases are recorded for verification only; they never change the user's access level. */
    private MockResponse googlePurchase(Req r, User u) {
        JsonObject purchase = r.json().deepCopy();
        purchase.addProperty("received", state.nextSaveDate());
        purchase.addProperty("verified", false);
        u.purchases.add(purchase);
        return success();
    }

    // ---- AndroidBatsApi: teams ----

    private MockResponse getTeam(Req r, User u) {
        if (!state.teams.containsKey(r.arg(0))) {
            return notFound("team", r.arg(0));
        }
        JsonObject json = new JsonObject();
        json.add("team", teamJson(r.arg(0)));
        return ok(json);
    }

    private MockResponse saveTeam(Req r, User u) {
        JsonObject team = obj(r.json(), "team");
        if (team == null) {
            return error(200, "data", "team is required");
        }
        team = team.deepCopy();
        String teamId = idOf(team);
        if (teamId == null) {
            teamId = state.newId();
        }
        boolean isNew = !state.teams.containsKey(teamId);
        String owner = ownerOf(team);
        if (!isNew && !isTeamAdmin(u, teamId) && !isTeamAdmin(u, ownerOf(state.teams.get(teamId)))) {
            return forbidden();
        }
        if (isNew && owner != null && state.teams.containsKey(owner) && !isTeamAdmin(u, owner)) {
            return forbidden();
        }
        team.remove("id");
        team.remove("$id");
        team.remove("$ref");
        team.addProperty("_id", teamId);
        team.addProperty("_type", "team");
        JsonObject loc = obj(team, "loc");
        // The server names the team's place ("City, ST") when the app sends a city without a name.
        if (str(loc, "name") == null && str(loc, "city") != null) {
            loc.addProperty("name", str(loc, "state") == null ? str(loc, "city") : str(loc, "city") + ", " + str(loc, "state"));
        }
        state.teams.put(teamId, team);
        String date = state.nextSaveDate();
        SaveDates dates = state.datesFor(teamId);
        dates.team = date;
        if (isNew) {
            dates.schedule = date;
            dates.calendar = date;
            dates.news = date;
            dates.rsvps = date;
            if (owner == null && "ACT".equals(str(team, "status"))) {
                state.putRole(u.id, teamId, "team", "ADM", str(team, "sport"), teamId, "active");
            }
        }
        touchSchedule(owner);
        JsonObject json = new JsonObject();
        json.add("team", teamJson(teamId));
        return ok(json);
    }

    /** An admin deletes the team; anyone else leaves it (their roles on it are removed). */
    private MockResponse deleteTeam(Req r, User u) {
        String teamId = r.arg(0);
        JsonObject team = state.teams.get(teamId);
        if (team == null) {
            return notFound("team", teamId);
        }
        if (isTeamAdmin(u, teamId)) {
            team.addProperty("status", "DEL");
            state.datesFor(teamId).team = state.nextSaveDate();
        }
        state.roles.removeIf(role -> role.userId.equals(u.id) && teamId.equals(role.teamId));
        return success();
    }

    private MockResponse teamPlayers(Req r, User u) {
        if (!state.teams.containsKey(r.arg(0))) {
            return notFound("team", r.arg(0));
        }
        JsonArray roster = new JsonArray();
        for (String playerId : rosterIds(r.arg(0))) {
            JsonObject player = state.players.get(playerId);
            if (player == null) {
                continue;
            }
            JsonObject json = new JsonObject();
            json.addProperty("player_id", playerId);
            json.addProperty("fname", str(player, "first_name"));
            json.addProperty("lname", str(player, "last_name"));
            json.addProperty("num", str(player, "number"));
            String bat = str(player, "bat_hand");
            String thr = str(player, "throw_hand");
            json.addProperty("b", bat != null ? bat : "R");
            json.addProperty("t", thr != null ? thr : "R");
            roster.add(json);
        }
        JsonObject json = new JsonObject();
        json.add("roster", roster);
        return ok(json);
    }

    /** The new season team inherits the old team's members and the player links it names. */
    private MockResponse linkNewSeason(Req r, User u) {
        String teamId = r.arg(0);
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        if (!isTeamAdmin(u, teamId)) {
            return forbidden();
        }
        JsonObject link = obj(r.json(), "link_new_season");
        String parentId = str(link, "parent_team_id");
        if (parentId == null || !state.teams.containsKey(parentId)) {
            return notFound("team", parentId);
        }
        String sport = str(state.teams.get(teamId), "sport");
        for (Role role : new ArrayList<>(state.roles)) {
            if ("team".equals(role.type) && parentId.equals(role.entityId) && state.findRole(role.userId, teamId) == null) {
                state.putRole(role.userId, teamId, "team", role.role, sport, teamId, role.status);
            }
        }
        JsonObject playerLinks = obj(link, "link_players");
        if (playerLinks != null) {
            for (Map.Entry<String, JsonElement> entry : playerLinks.entrySet()) {
                String newPlayerId = entry.getValue().isJsonNull() ? null : entry.getValue().getAsString();
                for (Role role : new ArrayList<>(state.roles)) {
                    if (newPlayerId != null && entry.getKey().equals(role.entityId)) {
                        state.putRole(role.userId, newPlayerId, "player", role.role, sport, teamId, role.status);
                    }
                }
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("team_id", teamId);
        record.add("link_new_season", link.deepCopy());
        state.seasonLinks.add(record);
        state.datesFor(teamId).team = state.nextSaveDate();
        return success();
    }

    private static boolean changed(String serverDate, String clientDate) {
        return serverDate != null && clientDate != null && !serverDate.equals(clientDate);
    }

    private MockResponse teamsChanged(Req r, User u) {
        JsonObject teams = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : r.json().entrySet()) {
            if (!state.teams.containsKey(entry.getKey()) || !entry.getValue().isJsonObject()) {
                continue;
            }
            JsonObject query = entry.getValue().getAsJsonObject();
            SaveDates dates = state.datesFor(entry.getKey());
            JsonObject record = new JsonObject();
            record.addProperty("team_changed", changed(dates.team, str(query, "team_save_date")));
            record.addProperty("schedule_changed", changed(dates.schedule, str(query, "schedule_save_date")));
            record.addProperty("calendar_changed", changed(dates.calendar, str(query, "calendar_save_date")));
            record.addProperty("team_news_changed", changed(dates.news, str(query, "team_news_save_date")));
            record.addProperty("rsvps_changed", changed(dates.rsvps, str(query, "rsvps_save_date")));
            teams.add(entry.getKey(), record);
        }
        JsonObject json = new JsonObject();
        json.add("teams", teams);
        return ok(json);
    }

    private MockResponse schedule(Req r, User u) {
        String teamId = r.arg(0);
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        JsonArray games = new JsonArray();
        for (Map.Entry<String, JsonObject> entry : state.games.entrySet()) {
            if (teamId.equals(homeId(entry.getValue())) || teamId.equals(awayId(entry.getValue()))) {
                games.add(gameJson(entry.getKey()));
            }
        }
        JsonArray opponents = new JsonArray();
        for (Map.Entry<String, JsonObject> entry : state.teams.entrySet()) {
            if (teamId.equals(ownerOf(entry.getValue()))) {
                opponents.add(teamJson(entry.getKey()));
            }
        }
        JsonObject schedule = new JsonObject();
        schedule.add("games", games);
        schedule.add("archive", new JsonArray());
        schedule.addProperty("save_date", state.datesFor(teamId).schedule);
        schedule.add("opponents", opponents);
        JsonObject json = new JsonObject();
        json.add("schedule", schedule);
        return ok(json);
    }

    private Map<String, JsonObject> practicesOf(String teamId) {
        Map<String, JsonObject> map = state.practices.get(teamId);
        if (map == null) {
            map = new LinkedHashMap<>();
            state.practices.put(teamId, map);
        }
        return map;
    }

    private MockResponse calendar(Req r, User u) {
        String teamId = r.arg(0);
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        JsonArray events = new JsonArray();
        for (JsonObject practice : practicesOf(teamId).values()) {
            events.add(practice.deepCopy());
        }
        JsonObject json = new JsonObject();
        json.addProperty("team_id", teamId);
        json.addProperty("save_date", state.datesFor(teamId).calendar);
        json.add("events", events);
        return ok(json);
    }

    private MockResponse putPractice(Req r, User u) {
        String teamId = r.arg(0);
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        if (!isTeamAdmin(u, teamId)) {
            return forbidden();
        }
        JsonObject practice = r.json().deepCopy();
        practice.addProperty("id", r.arg(1));
        practicesOf(teamId).put(r.arg(1), practice);
        state.datesFor(teamId).calendar = state.nextSaveDate();
        return success();
    }

    /** Deleting a practice the server never got is not an error, so offline deletes still sync. */
    private MockResponse deletePractice(Req r, User u) {
        String teamId = r.arg(0);
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        if (!isTeamAdmin(u, teamId)) {
            return forbidden();
        }
        if (practicesOf(teamId).remove(r.arg(1)) != null) {
            state.datesFor(teamId).calendar = state.nextSaveDate();
        }
        return success();
    }

    private MockResponse teamNews(Req r, User u) {
        String teamId = r.arg(0);
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        List<JsonObject> posts = new ArrayList<>(state.news.getOrDefault(teamId, Collections.emptyList()));
        posts.sort((a, b) -> Long.compare(b.get("date").getAsLong(), a.get("date").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject post : posts) {
            list.add(post.deepCopy());
        }
        JsonObject json = new JsonObject();
        json.addProperty("_id", teamId);
        json.add("posts", list);
        json.addProperty("save_date", state.datesFor(teamId).news);
        return ok(json);
    }

    // ---- AndroidBatsApi: stats (replayed from the stored streams' events) ----

    /** Rate stats: recomputed from the summed counts, never summed. */
    private static final List<String> RATES = Arrays.asList("AVG", "SLG", "OBP", "OPS", "S%", "ERA", "WHIP");
    private final Map<String, JsonObject> replays = new LinkedHashMap<>();

    /** The stream's events replayed with the scoring rules (StreamReplay); kept until the stream changes. */
    private JsonObject replayOf(JsonObject stream) {
        JsonArray refs = eventRefs(stream);
        String key = idOf(stream) + "@" + str(stream, "save_date") + "#" + refs.size();
        JsonObject replay = replays.get(key);
        if (replay == null) {
            JsonArray records = new JsonArray();
            for (JsonElement ref : refs) {
                JsonObject event = state.events.get(idOf(ref));
                if (event != null) {
                    records.add(event);
                }
            }
            replay = StreamReplay.replay("SOFTB".equals(str(stream, "sport")), records);
            replays.put(key, replay);
        }
        return replay;
    }

    /** Games of the team whose latest stream is complete. */
    private List<String> completedGames(String teamId) {
        List<String> result = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : state.games.entrySet()) {
            JsonObject game = entry.getValue();
            if ((teamId.equals(homeId(game)) || teamId.equals(awayId(game)))
                    && !"DEL".equals(str(game, "status")) && "CPT".equals(playStatus(entry.getKey()))) {
                result.add(entry.getKey());
            }
        }
        return result;
    }

    /** The team's stats in the game's final stream: {stats, players: {id: {stats}}}, or null. */
    private JsonObject gameStats(String gameId, String teamId) {
        List<JsonObject> streams = streamsOf(gameId);
        return obj(obj(replayOf(streams.get(streams.size() - 1)), "stats"), teamId);
    }

    /** Adds each count of the categories ({offense: {AB: 3}, ...}) into the totals; rates are left. */
    private static void addCounts(JsonObject totals, JsonObject categories) {
        for (Map.Entry<String, JsonElement> category : categories.entrySet()) {
            JsonObject sum = obj(totals, category.getKey());
            if (sum == null) {
                totals.add(category.getKey(), sum = new JsonObject());
            }
            for (Map.Entry<String, JsonElement> stat : category.getValue().getAsJsonObject().entrySet()) {
                if (!RATES.contains(stat.getKey())) {
                    double before = sum.has(stat.getKey()) ? sum.get(stat.getKey()).getAsDouble() : 0;
                    sum.addProperty(stat.getKey(), before + stat.getValue().getAsDouble());
                }
            }
        }
    }

    /** The rates of summed counts, with the scoring script's formulas. */
    private static void addRates(JsonObject totals, int regulationInnings) {
        JsonObject o = obj(totals, "offense");
        JsonObject d = obj(totals, "defense");
        if (o != null) {
            double ab = num(o, "AB");
            if (ab > 0) {
                o.addProperty("AVG", num(o, "H") / ab);
                o.addProperty("SLG", num(o, "TB") / ab);
            }
            double obpBase = ab + num(o, "BB") + num(o, "HBP") + num(o, "SF");
            if (obpBase > 0) {
                o.addProperty("OBP", (num(o, "H") + num(o, "BB") + num(o, "HBP")) / obpBase);
            }
            if (o.has("OBP") && o.has("SLG")) {
                o.addProperty("OPS", num(o, "OBP") + num(o, "SLG"));
            }
        }
        if (d != null) {
            if (num(d, "#P") > 0) {
                d.addProperty("S%", num(d, "TS") / num(d, "#P"));
            }
            if (num(d, "IP") > 0) {
                d.addProperty("ERA", num(d, "ER") * regulationInnings / num(d, "IP"));
                d.addProperty("WHIP", (num(d, "BB") + num(d, "H")) / num(d, "IP"));
            }
        }
    }

    private static double num(JsonObject stats, String key) {
        return stats.has(key) ? stats.get(key).getAsDouble() : 0;
    }

    /** The app's stat collection: {id, offense: [{s, v}], defense: [...], general: [...]}. */
    private static JsonObject statCollection(String id, JsonObject categories) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        for (String category : new String[]{"offense", "defense", "general"}) {
            JsonArray stats = new JsonArray();
            JsonObject values = categories == null ? null : obj(categories, category);
            if (values != null) {
                for (Map.Entry<String, JsonElement> stat : values.entrySet()) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("s", stat.getKey());
                    entry.add("v", stat.getValue());
                    stats.add(entry);
                }
            }
            json.add(category, stats);
        }
        return json;
    }

    private int regulationInnings(String teamId) {
        return "SOFTB".equals(str(state.teams.get(teamId), "sport")) ? 7 : 9;
    }

    private MockResponse teamStats(Req r, User u) {
        String teamId = r.arg(0);
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        List<String> games = completedGames(teamId);
        JsonObject teamTotals = new JsonObject();
        Map<String, JsonObject> playerTotals = new LinkedHashMap<>();
        for (String playerId : rosterIds(teamId)) {
            playerTotals.put(playerId, new JsonObject());
        }
        for (String gameId : games) {
            JsonObject stats = gameStats(gameId, teamId);
            if (stats == null) {
                continue;
            }
            addCounts(teamTotals, obj(stats, "stats"));
            for (Map.Entry<String, JsonElement> player : obj(stats, "players").entrySet()) {
                if (playerTotals.containsKey(player.getKey())) {
                    addCounts(playerTotals.get(player.getKey()), obj(player.getValue().getAsJsonObject(), "stats"));
                }
            }
        }
        JsonObject general = obj(teamTotals, "general");
        if (general == null) {
            teamTotals.add("general", general = new JsonObject());
        }
        general.addProperty("GP", games.size());
        JsonArray players = new JsonArray();
        for (Map.Entry<String, JsonObject> player : playerTotals.entrySet()) {
            addRates(player.getValue(), regulationInnings(teamId));
            players.add(statCollection(player.getKey(), player.getValue()));
        }
        addRates(teamTotals, regulationInnings(teamId));
        JsonObject json = new JsonObject();
        json.add("player", players);
        json.add("team", statCollection(teamId, teamTotals));
        json.addProperty("version", state.datesFor(teamId).schedule);
        return ok(json);
    }

    private MockResponse playerStats(Req r, User u) {
        String teamId = r.arg(0);
        String playerId = r.arg(1);
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        if (!state.players.containsKey(playerId)) {
            return notFound("player", playerId);
        }
        JsonArray games = new JsonArray();
        JsonObject totals = new JsonObject();
        for (String gameId : completedGames(teamId)) {
            JsonObject stats = gameStats(gameId, teamId);
            JsonObject player = stats == null ? null : obj(obj(stats, "players"), playerId);
            if (player != null) {
                addCounts(totals, obj(player, "stats"));
                JsonObject game = new JsonObject();
                game.addProperty("id", gameId);
                game.add("stats", statCollection(playerId, obj(player, "stats")));
                games.add(game);
            }
        }
        addRates(totals, regulationInnings(teamId));
        JsonObject bips = new JsonObject();
        bips.add("BIP", new JsonArray());
        JsonObject lists = new JsonObject();
        lists.add("offense", bips);
        lists.add("defense", bips.deepCopy());
        JsonObject stats = new JsonObject();
        stats.add("totals", statCollection(playerId, totals));
        stats.add("games", games);
        stats.add("lists", lists);
        JsonObject json = new JsonObject();
        json.add("stats", stats);
        return ok(json);
    }

    // ---- AndroidBatsApi: team community ----

    private MockResponse teamUsers(Req r, User u) {
        String teamId = r.arg(0);
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        Map<String, JsonArray> rolesByUser = new LinkedHashMap<>();
        for (Role role : state.roles) {
            if (!teamId.equals(role.teamId) || !state.users.containsKey(role.userId)) {
                continue;
            }
            JsonObject json = new JsonObject();
            json.addProperty("id", role.entityId);
            json.addProperty("role", wireRoleToCommunity(role.role));
            json.addProperty("type", role.type);
            json.addProperty("status", role.status);
            rolesByUser.computeIfAbsent(role.userId, k -> new JsonArray()).add(json);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : rolesByUser.entrySet()) {
            User user = state.users.get(entry.getKey());
            JsonObject json = userJson(user);
            json.addProperty("id", user.id);
            json.add("roles", entry.getValue());
            list.add(json);
        }
        return ok(list);
    }

    private MockResponse coregister(Req r, User u, String teamId, String playerId) {
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        if (playerId != null && !state.players.containsKey(playerId)) {
            return notFound("player", playerId);
        }
        if (!state.hasTeamRole(u.id, teamId)) {
            return forbidden();
        }
        JsonObject body = r.json();
        String email = str(body, "email");
        if (email == null || !email.contains("@")) {
            return error(400, "data", "A valid email is required");
        }
        String wireRole = communityRoleToWire(str(body, "role"));
        if ("ADM".equals(wireRole) && !isTeamAdmin(u, teamId)) {
            return forbidden();
        }
        linkByEmail(email, teamId, playerId, wireRole, "active");
        return success();
    }

    private MockResponse putRelationship(Req r, User u) {
        String teamId = r.arg(0);
        String userId = r.arg(1);
        String playerId = r.arg(2);
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        if (!state.users.containsKey(userId)) {
            return notFound("user", userId);
        }
        if (!state.players.containsKey(playerId)) {
            return notFound("player", playerId);
        }
        if (!u.id.equals(userId) && !isTeamAdmin(u, teamId)) {
            return forbidden();
        }
        JsonObject body = r.json();
        String role = str(body, "role");
        String status = str(body, "status");
        state.putRole(userId, playerId, "player", role != null ? role : "PAR",
                str(state.teams.get(teamId), "sport"), teamId, status != null ? status : "active");
        return success();
    }

    private MockResponse deleteRelationship(Req r, User u) {
        String teamId = r.arg(0);
        String userId = r.arg(1);
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        if (!u.id.equals(userId) && !isTeamAdmin(u, teamId)) {
            return forbidden();
        }
        state.roles.removeIf(role -> role.userId.equals(userId) && role.entityId.equals(r.arg(2)));
        return success();
    }

    // ---- AndroidBatsApi: RSVPs ----

    /** "game" or "practice" when the event belongs to the team, else null. */
    private String eventType(String teamId, String eventId) {
        JsonObject game = state.games.get(eventId);
        if (game != null && (teamId.equals(homeId(game)) || teamId.equals(awayId(game)))) {
            return "game";
        }
        return practicesOf(teamId).containsKey(eventId) ? "practice" : null;
    }

    private JsonObject rsvpJson(String teamId, String eventId) {
        JsonArray responses = new JsonArray();
        for (JsonObject response : state.rsvps.getOrDefault(teamId, Collections.emptyMap())
                .getOrDefault(eventId, Collections.emptyList())) {
            responses.add(response.deepCopy());
        }
        JsonObject json = new JsonObject();
        json.addProperty("_id", eventId);
        json.addProperty("event_type", eventType(teamId, eventId));
        json.add("responses", responses);
        return json;
    }

    private MockResponse teamRsvps(Req r, User u) {
        String teamId = r.arg(0);
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        JsonArray list = new JsonArray();
        // Every game and practice of the team has its RSVP, answered or not, as eventRsvp answers.
        List<String> eventIds = new ArrayList<>(state.games.keySet());
        eventIds.addAll(practicesOf(teamId).keySet());
        for (String eventId : eventIds) {
            if (eventType(teamId, eventId) != null) {
                list.add(rsvpJson(teamId, eventId));
            }
        }
        JsonObject json = new JsonObject();
        json.add("rsvps", list);
        json.addProperty("save_date", state.datesFor(teamId).rsvps);
        return ok(json);
    }

    private MockResponse eventRsvp(Req r, User u) {
        String teamId = r.arg(0);
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        if (eventType(teamId, r.arg(1)) == null) {
            return notFound("event", r.arg(1));
        }
        JsonObject json = new JsonObject();
        json.add("rsvp", rsvpJson(teamId, r.arg(1)));
        return ok(json);
    }

    private MockResponse respondRsvp(Req r, User u) {
        String teamId = r.arg(0);
        String eventId = r.arg(1);
        if (!state.teams.containsKey(teamId)) {
            return notFound("team", teamId);
        }
        if (eventType(teamId, eventId) == null) {
            return notFound("event", eventId);
        }
        if (!state.hasTeamRole(u.id, teamId)) {
            return forbidden();
        }
        JsonObject body = r.json();
        String status = str(body, "status");
        if (!"confirmed".equals(status) && !"declined".equals(status)) {
            return error(400, "data", "status must be confirmed or declined");
        }
        String date = state.nextSaveDate();
        JsonObject response = new JsonObject();
        response.addProperty("id", str(body, "for_id") != null ? str(body, "for_id") : u.id);
        response.addProperty("type", str(body, "for_type"));
        response.addProperty("status", status);
        response.addProperty("actor_id", u.id);
        response.addProperty("save_date", date);
        state.rsvps.computeIfAbsent(teamId, k -> new LinkedHashMap<>())
                .computeIfAbsent(eventId, k -> new ArrayList<>()).add(response);
        state.datesFor(teamId).rsvps = date;
        return success();
    }

    // ---- AndroidBatsApi: games, players, live games, recaps ----

    private MockResponse getGame(Req r, User u) {
        if (!state.games.containsKey(r.arg(0))) {
            return notFound("game", r.arg(0));
        }
        JsonObject json = new JsonObject();
        json.add("game", gameJson(r.arg(0)));
        return ok(json);
    }

    private MockResponse saveGame(Req r, User u) {
        JsonObject game = obj(r.json(), "game");
        if (game == null) {
            return error(200, "data", "game is required");
        }
        game = game.deepCopy();
        String gameId = idOf(game);
        if (gameId == null) {
            gameId = state.newId();
        }
        JsonObject old = state.games.get(gameId);
        if (!canEditGame(u, game) || (old != null && !canEditGame(u, old))) {
            return forbidden();
        }
        game.remove("id");
        game.remove("$id");
        game.remove("$ref");
        game.remove("accounts");
        game.remove("state");
        game.addProperty("_id", gameId);
        game.addProperty("_type", "game");
        game.addProperty("save_date", state.nextSaveDate());
        state.games.put(gameId, game);
        Set<String> touched = new LinkedHashSet<>(Arrays.asList(homeId(game), awayId(game)));
        if (old != null) {
            touched.add(homeId(old));
            touched.add(awayId(old));
            touchTournament(str(old, "tournament_id"));
        }
        for (String teamId : touched) {
            touchSchedule(teamId);
        }
        touchTournament(str(game, "tournament_id"));
        JsonObject json = new JsonObject();
        json.add("game", gameJson(gameId));
        return ok(json);
    }

    private JsonObject recapNode(String type, String id, String name, String content) {
        JsonObject node = new JsonObject();
        node.addProperty("type", type);
        if (id != null) {
            node.addProperty("id", id);
            node.addProperty("team_id", id);
            node.addProperty("name", name);
            node.addProperty("is_first_mention", true);
            node.addProperty("is_active", true);
        }
        if (content != null) {
            node.addProperty("content", content);
        }
        return node;
    }

    /** Only finished games have a recap; it names both teams and the scorer of the final stream. */
    private MockResponse recap(Req r, User u) {
        String gameId = r.arg(0);
        JsonObject game = state.games.get(gameId);
        if (game == null) {
            return notFound("game", gameId);
        }
        if (!"CPT".equals(playStatus(gameId))) {
            return notFound("recap for game", gameId);
        }
        String away = awayId(game);
        String home = homeId(game);
        JsonArray title = new JsonArray();
        title.add(recapNode("team", away, teamName(away), null));
        title.add(recapNode("text", null, null, " at "));
        title.add(recapNode("team", home, teamName(home), null));
        JsonArray paragraph = new JsonArray();
        paragraph.add(recapNode("text", null, null, "Final: "));
        paragraph.add(recapNode("team", away, teamName(away), null));
        paragraph.add(recapNode("text", null, null, " played at "));
        paragraph.add(recapNode("team", home, teamName(home), null));
        String location = str(game, "location");
        paragraph.add(recapNode("text", null, null, location != null ? " (" + location + ")." : "."));
        List<JsonObject> streams = streamsOf(gameId);
        User scorer = state.users.get(idOf(obj(streams.get(streams.size() - 1), "scorer")));
        if (scorer != null) {
            paragraph.add(recapNode("text", null, null, " Scored by " + scorer.firstName + " " + scorer.lastName + "."));
        }
        JsonArray paragraphs = new JsonArray();
        paragraphs.add(paragraph);
        JsonObject recap = new JsonObject();
        recap.addProperty("_id", gameId);
        recap.addProperty("game_utc_start", str(game, "utc_start"));
        recap.add("title", title);
        recap.add("paragraphs", paragraphs);
        JsonObject json = new JsonObject();
        json.add("recap", recap);
        return ok(json);
    }

    private MockResponse liveGames(Req r, User u) {
        JsonArray games = new JsonArray();
        for (Map.Entry<String, JsonObject> entry : state.games.entrySet()) {
            JsonObject game = entry.getValue();
            if ("DEL".equals(str(game, "status")) || !"LIV".equals(playStatus(entry.getKey()))) {
                continue;
            }
            JsonObject json = new JsonObject();
            json.addProperty("game_id", entry.getKey());
            json.addProperty("away_id", awayId(game));
            json.addProperty("away_name", state.teams.containsKey(awayId(game)) ? teamName(awayId(game)) : null);
            json.addProperty("home_id", homeId(game));
            json.addProperty("home_name", state.teams.containsKey(homeId(game)) ? teamName(homeId(game)) : null);
            json.addProperty("sport", str(game, "sport"));
            json.addProperty("save_date", str(game, "save_date"));
            games.add(json);
        }
        JsonObject json = new JsonObject();
        json.add("games", games);
        return ok(json);
    }

    private MockResponse getPlayer(Req r, User u) {
        JsonObject player = state.players.get(r.arg(0));
        if (player == null) {
            return notFound("player", r.arg(0));
        }
        JsonObject json = new JsonObject();
        json.add("player", player.deepCopy());
        return ok(json);
    }

    private MockResponse savePlayer(Req r, User u) {
        JsonObject player = obj(r.json(), "player");
        if (player == null) {
            return error(200, "data", "player is required");
        }
        player = player.deepCopy();
        String playerId = idOf(player);
        if (playerId == null) {
            playerId = state.newId();
        }
        String teamId = idOf(obj(player, "team"));
        JsonObject team = teamId == null ? null : state.teams.get(teamId);
        if (team != null && !isTeamAdmin(u, teamId) && !isTeamAdmin(u, ownerOf(team))) {
            return forbidden();
        }
        player.remove("id");
        player.remove("$id");
        player.remove("$ref");
        player.addProperty("_id", playerId);
        player.addProperty("_type", "player");
        player.addProperty("save_date", state.nextSaveDate());
        state.players.put(playerId, player);
        if (team != null) {
            state.datesFor(teamId).team = state.nextSaveDate();
        }
        JsonObject json = new JsonObject();
        json.add("player", player.deepCopy());
        return ok(json);
    }

    // ---- AndroidBatsApi: streams and events; PushStreamApi ----

    private JsonArray eventRefs(JsonObject stream) {
        JsonArray refs = arr(stream, "events");
        return refs != null ? refs : new JsonArray();
    }

    /** The stream with its events resolved from references to the stored events. */
    private JsonObject streamWithEvents(JsonObject stored) {
        JsonObject stream = stored.deepCopy();
        JsonArray events = new JsonArray();
        for (JsonElement ref : eventRefs(stored)) {
            JsonObject event = state.events.get(idOf(ref));
            if (event != null) {
                events.add(event.deepCopy());
            }
        }
        stream.add("events", events);
        return stream;
    }

    private MockResponse getStream(Req r, User u) {
        JsonObject stream = state.streams.get(r.arg(0));
        if (stream == null) {
            return notFound("stream", r.arg(0));
        }
        JsonObject json = new JsonObject();
        json.add("stream", streamWithEvents(stream));
        return ok(json);
    }

    private MockResponse saveStream(Req r, User u) {
        JsonObject stream = obj(r.json(), "stream");
        if (stream == null) {
            return error(200, "data", "stream is required");
        }
        stream = stream.deepCopy();
        String streamId = idOf(stream);
        if (streamId == null) {
            streamId = state.newId();
        }
        String gameId = str(stream, "game_id");
        JsonObject game = gameId == null ? null : state.games.get(gameId);
        if (game != null && !canEditGame(u, game)) {
            return forbidden();
        }
        // A game's stream is scored in the game's sport.
        if (game != null && str(stream, "sport") == null) {
            stream.add("sport", game.get("sport"));
        }
        JsonObject old = state.streams.get(streamId);
        JsonArray refs = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement ref : eventRefs(stream)) {
            if (idOf(ref) != null && seen.add(idOf(ref))) {
                refs.add(eventRef(idOf(ref)));
            }
        }
        // Events saved for this stream before its first save keep their place.
        if (old != null) {
            for (JsonElement ref : eventRefs(old)) {
                if (seen.add(idOf(ref))) {
                    refs.add(eventRef(idOf(ref)));
                }
            }
        }
        stream.remove("id");
        stream.remove("$id");
        stream.remove("$ref");
        stream.add("events", refs);
        stream.addProperty("_id", streamId);
        stream.addProperty("_type", "stream");
        stream.addProperty("save_date", state.nextSaveDate());
        state.streams.put(streamId, stream);
        touchSchedule(str(stream, "home_id"));
        touchSchedule(str(stream, "away_id"));
        if (game != null) {
            touchSchedule(homeId(game));
            touchSchedule(awayId(game));
            touchTournament(str(game, "tournament_id"));
        }
        JsonObject json = new JsonObject();
        json.add("stream", stream.deepCopy());
        return ok(json);
    }

    private JsonObject eventRef(String id) {
        JsonObject ref = new JsonObject();
        ref.addProperty("$id", id);
        ref.addProperty("$ref", "event");
        return ref;
    }

    private MockResponse saveEvents(Req r, User u) {
        String streamId = r.arg(0);
        JsonObject stream = state.streams.get(streamId);
        JsonObject game = stream == null ? null : state.games.get(str(stream, "game_id"));
        if (game != null && !canEditGame(u, game)) {
            return forbidden();
        }
        JsonArray events = arr(r.json(), "events");
        if (events == null) {
            return error(200, "data", "events are required");
        }
        JsonArray saved = new JsonArray();
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject().deepCopy();
            String eventId = idOf(event);
            if (eventId == null) {
                eventId = state.newId();
            }
            event.remove("id");
            event.addProperty("_id", eventId);
            event.addProperty("_type", "event");
            if (str(event, "stream_id") == null) {
                event.addProperty("stream_id", streamId);
            }
            event.addProperty("save_date", state.nextSaveDate());
            state.events.put(eventId, event);
            if (stream != null) {
                boolean known = false;
                for (JsonElement ref : eventRefs(stream)) {
                    known |= eventId.equals(idOf(ref));
                }
                if (!known) {
                    JsonArray refs = eventRefs(stream);
                    refs.add(eventRef(eventId));
                    stream.add("events", refs);
                }
            }
            saved.add(event.deepCopy());
        }
        JsonObject json = new JsonObject();
        json.add("events", saved);
        return ok(json);
    }

    /**
     * The game's stream (the named one, or its latest) with the events after {@code index}; the
     * marker is the index to ask from next time.
     */
    private MockResponse push(Req r, String gameId, String streamId) {
        JsonObject game = state.games.get(gameId);
        if (game == null) {
            return notFound("game", gameId);
        }
        JsonObject stream;
        if (streamId != null) {
            stream = state.streams.get(streamId);
            if (stream == null || !gameId.equals(str(stream, "game_id"))) {
                return notFound("stream", streamId);
            }
        } else {
            List<JsonObject> streams = streamsOf(gameId);
            if (streams.isEmpty()) {
                return notFound("stream for game", gameId);
            }
            stream = streams.get(streams.size() - 1);
        }
        JsonArray refs = eventRefs(stream);
        int index = 0;
        String indexParam = r.url.queryParameter("index");
        if (indexParam != null && indexParam.matches("\\d+")) {
            index = Math.min(Integer.parseInt(indexParam), refs.size());
        }
        JsonArray chunk = new JsonArray();
        for (int i = index; i < refs.size(); i++) {
            JsonObject event = state.events.get(idOf(refs.get(i)));
            if (event != null) {
                chunk.add(event.deepCopy());
            }
        }
        JsonArray eventLists = new JsonArray();
        eventLists.add(chunk);
        JsonArray players = new JsonArray();
        JsonObject names = new JsonObject();
        for (String teamId : new String[]{homeId(game), awayId(game)}) {
            if (teamId == null || !state.teams.containsKey(teamId)) {
                continue;
            }
            for (String playerId : rosterIds(teamId)) {
                JsonObject player = state.players.get(playerId);
                if (player != null) {
                    players.add(player.deepCopy());
                    String first = str(player, "first_name");
                    String last = str(player, "last_name");
                    names.addProperty(playerId, ((first != null ? first : "") + " " + (last != null ? last : "")).trim());
                }
            }
        }
        JsonObject pushStream = stream.deepCopy();
        pushStream.add("players", players);
        JsonObject json = new JsonObject();
        json.add("stream", pushStream);
        json.add("game", gameJson(gameId));
        json.add("players", names);
        json.add("events", eventLists);
        json.addProperty("latest", true);
        json.addProperty("marker", String.valueOf(refs.size()));
        return ok(json);
    }

    // ---- AndroidBatsApi: tournaments, MaxPreps, radio promos, URL builder ----

    private JsonObject tournamentTeam(String teamId) {
        JsonObject team = state.teams.get(teamId);
        int fans = 0;
        int requests = 0;
        for (Role role : state.roles) {
            if (teamId.equals(role.teamId)) {
                fans += "FAN".equals(role.role) ? 1 : 0;
                requests += "pending".equals(role.status) ? 1 : 0;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", teamId);
        json.addProperty("status", str(team, "status"));
        json.addProperty("code", str(team, "shortcode"));
        json.addProperty("name", teamName(teamId));
        json.addProperty("short_name", str(team, "short_name"));
        json.addProperty("long_name", str(team, "long_name"));
        json.addProperty("sport", str(team, "sport"));
        json.addProperty("fans", fans);
        json.addProperty("nreq", requests);
        json.addProperty("prepaid", false);
        return json;
    }

    private void addGameTeam(JsonObject json, String prefix, String teamId) {
        JsonObject team = teamId == null ? null : state.teams.get(teamId);
        json.addProperty(prefix + "id", teamId);
        json.addProperty(prefix + "tbd", team == null || "TBD".equals(str(team, "status")));
        if (team != null) {
            json.addProperty(prefix + "code", str(team, "shortcode"));
            json.addProperty(prefix + "name", teamName(teamId));
            json.addProperty(prefix + "long_name", str(team, "long_name"));
            json.addProperty(prefix + "season", str(team, "season_name"));
            json.addProperty(prefix + "orphan", team.has("orphan") && !team.get("orphan").isJsonNull()
                    && team.get("orphan").getAsBoolean());
        }
    }

    private MockResponse getTournament(Req r, User u) {
        String tournamentId = r.arg(0);
        JsonObject stored = state.tournaments.get(tournamentId);
        if (stored == null) {
            return notFound("tournament", tournamentId);
        }
        JsonObject json = stored.deepCopy();
        Set<String> teamIds = new LinkedHashSet<>();
        JsonArray schedule = new JsonArray();
        for (Map.Entry<String, JsonObject> entry : state.games.entrySet()) {
            JsonObject game = entry.getValue();
            if (!tournamentId.equals(str(game, "tournament_id")) || "DEL".equals(str(game, "status"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("game_id", entry.getKey());
            item.addProperty("location", str(game, "location"));
            item.addProperty("utc_start", str(game, "utc_start"));
            item.add("category", game.has("category") ? game.get("category").deepCopy() : JsonNull.INSTANCE);
            item.addProperty("sport", str(game, "sport"));
            item.add("minutes_before", game.has("minutes_before") ? game.get("minutes_before").deepCopy() : JsonNull.INSTANCE);
            item.addProperty("notes", str(game, "notes"));
            item.addProperty("is_h2h", false);
            item.addProperty("playstatus", playStatus(entry.getKey()));
            item.addProperty("save_date", str(game, "save_date"));
            addGameTeam(item, "h_", homeId(game));
            addGameTeam(item, "a_", awayId(game));
            JsonObject gameState = new JsonObject();
            gameState.addProperty("status", playStatus(entry.getKey()));
            item.add("state", gameState);
            schedule.add(item);
            for (String teamId : new String[]{homeId(game), awayId(game)}) {
                if (teamId != null && state.teams.containsKey(teamId)) {
                    teamIds.add(teamId);
                }
            }
        }
        JsonArray teams = new JsonArray();
        for (String teamId : teamIds) {
            teams.add(tournamentTeam(teamId));
        }
        json.add("teams", teams);
        json.add("schedule", schedule);
        return ok(json);
    }

    private MockResponse maxPreps(Req r, User u) {
        String schoolId = r.arg(0);
        JsonArray players = new JsonArray();
        for (Map.Entry<String, JsonObject> entry : state.teams.entrySet()) {
            JsonObject team = entry.getValue();
            JsonObject info = obj(team, "mp_info");
            if (info == null || !schoolId.equals(str(info, "mp_school_id"))
                    || !sameOrAbsent(str(team, "sport"), r.arg(1)) || !sameOrAbsent(str(info, "level"), r.arg(2))
                    || !sameOrAbsent(str(info, "season"), r.arg(3)) || !sameOrAbsent(str(info, "year"), r.arg(4))) {
                continue;
            }
            for (String playerId : rosterIds(entry.getKey())) {
                JsonObject player = state.players.get(playerId);
                if (player != null) {
                    JsonObject json = new JsonObject();
                    json.addProperty("first_name", str(player, "first_name"));
                    json.addProperty("last_name", str(player, "last_name"));
                    json.addProperty("number", str(player, "number"));
                    players.add(json);
                }
            }
        }
        JsonObject json = new JsonObject();
        json.add("players", players);
        return ok(json);
    }

    /** Sport codes (BASEB) and path names (baseball) compare by their first letters. */
    private static boolean sameOrAbsent(String stored, String asked) {
        if (stored == null || asked == null) {
            return true;
        }
        String a = stored.toLowerCase(Locale.US);
        String b = asked.toLowerCase(Locale.US);
        return a.equals(b) || (a.length() >= 4 && b.length() >= 4 && a.substring(0, 4).equals(b.substring(0, 4)));
    }

    private MockResponse radioPromos(Req r, User u) {
        JsonArray media = new JsonArray();
        for (JsonObject promo : state.radioPromos) {
            media.add(promo.deepCopy());
        }
        JsonObject json = new JsonObject();
        json.add("media", media);
        return ok(json);
    }

    private MockResponse urlBuilder(Req r, User u) {
        String spec = r.url.queryParameter("url_builder_json");
        if (spec == null) {
            return error(400, "data", "url_builder_json is required");
        }
        JsonObject request = JsonParser.parseString(spec).getAsJsonObject();
        String action = str(request, "action");
        String facet = str(request, "facet");
        HttpUrl.Builder url = HttpUrl.get(r.baseUrl()).newBuilder()
                .addPathSegment("web").addPathSegment(action != null ? action : "view")
                .addPathSegment(facet != null ? facet : "stats");
        JsonArray refs = arr(request, "entity_refs");
        for (JsonElement element : refs != null ? refs : new JsonArray()) {
            String type = str(element.getAsJsonObject(), "type");
            String id = str(element.getAsJsonObject(), "id");
            Map<String, JsonObject> store = "game".equals(type) ? state.games : "team".equals(type) ? state.teams : null;
            if (store == null || id == null || !store.containsKey(id)) {
                return notFound(String.valueOf(type), id);
            }
            url.addQueryParameter(type, id);
        }
        JsonObject json = new JsonObject();
        json.addProperty("url", url.build().toString());
        return ok(json);
    }
}
