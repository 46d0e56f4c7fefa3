// Stand-in for the app's back-end: a small working server (OkHttp MockWebServer on 127.0.0.1, a
// free port) that serves the API and push endpoints the app's Retrofit interfaces declare, keeping
// its state in memory. The app's API base is baseUrl() + "api/", its push base is baseUrl().
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import standin.server.StandInState.User;

public final class StandInServer {

    /** The client key and secret the app signs its client auth request with (ClientAuthService). */
    public static final String APP_CLIENT_KEY = "YOUR_API_KEY";
    public static final String APP_CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    private final StandInState state = new StandInState();
    private final StandInDispatcher dispatcher = new StandInDispatcher(state);
    private MockWebServer server;

    public StandInServer() {
        state.clientSecrets.put(APP_CLIENT_KEY, APP_CLIENT_SECRET);
    }

    /** Starts on 127.0.0.1 at a free port and returns the base URL, http://127.0.0.1:PORT/. */
    public synchronized String start() throws IOException {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(dispatcher);
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        }
        return baseUrl();
    }

    public synchronized void shutdown() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    public synchronized String baseUrl() {
        if (server == null) {
            throw new IllegalStateException("Server not started");
        }
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** Base of ClientAuthApi, MiscApi and AndroidBatsApi (what EndpointProvider.apiUrl() gives). */
    public String apiUrl() {
        return baseUrl() + "api/";
    }

    /** Base of PushStreamApi (what EndpointProvider.pushUrl() gives). */
    public String pushUrl() {
        return baseUrl();
    }

    /** Number of endpoints served. */
    public int endpointCount() {
        return dispatcher.routeCount();
    }

    // ---- test-only calls ----

    /** Adds an account that can log in with this password; returns the user id. */
    public String seedUser(String email, String password, String firstName, String lastName) {
        synchronized (state) {
            if (state.userByEmail(email) != null && state.userByEmail(email).passwordHash != null) {
                throw new IllegalArgumentException("User exists: " + email);
            }
            User user = state.userByEmail(email);
            if (user == null) {
                user = state.addUser(email, firstName, lastName, null);
            }
            user.firstName = firstName;
            user.lastName = lastName;
            // The app sends the md5 hex of the password (LoginPresenter, AccountCreatePresenter).
            user.passwordHash = StandInState.md5Hex(password);
            return user.id;
        }
    }

    public String seedUser(String email, String password) {
        int at = email.indexOf('@');
        return seedUser(email, password, at > 0 ? email.substring(0, at) : email, "Tester");
    }

    /** The client backups answered so far, each with the bucket and path the upload goes to. */
    public List<JsonObject> clientBackups() {
        synchronized (state) {
            List<JsonObject> backups = new ArrayList<>();
            for (JsonObject backup : state.backups) {
                backups.add(backup.deepCopy());
            }
            return backups;
        }
    }

    /** Sets the user's access level: "free", "partial" (Plus) or "full" (Premium). */
    public void setAccessLevel(String email, String accessLevel) {
        synchronized (state) {
            requireUser(email).accessLevel = checkLevel(accessLevel);
        }
    }

    /** Ends the user's sessions: the app's next signed request is refused, as for a lapsed session. */
    public void endSessions(String email) {
        synchronized (state) {
            requireUser(email).tokens.clear();
        }
    }

    /**
     * Gives the user a subscription record; type google/apple/recurly/trial/coupon, billing cycle
     * month/year/once, expiry as yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. Access level is set with its own call.
     */
    public void setSubscription(String email, String type, String billingCycle, String expiresDate,
                                int amountInCents, boolean autoRenewing, boolean trialPeriod) {
        synchronized (state) {
            JsonObject subscription = new JsonObject();
            subscription.addProperty("type", type);
            subscription.addProperty("billing_cycle", billingCycle);
            subscription.addProperty("expires_date", expiresDate);
            subscription.addProperty("amount_in_cents", amountInCents);
            subscription.addProperty("ar", autoRenewing);
            subscription.addProperty("is_trial_period", trialPeriod);
            requireUser(email).subscription = subscription;
        }
    }

    /** Sets a team's access level ("free", "partial", "full"). */
    public void setTeamAccessLevel(String teamId, String accessLevel) {
        synchronized (state) {
            if (!state.teams.containsKey(teamId)) {
                throw new IllegalArgumentException("Unknown team " + teamId);
            }
            state.teamAccessLevels.put(teamId, checkLevel(accessLevel));
        }
    }

    /** Sets who may see a team's stats: OPEN, CONFIRMED_FULL, CONFIRMED_INDIVIDUAL or NONE. */
    public void setTeamStatAccess(String teamId, String statAccess) {
        synchronized (state) {
            state.teams.get(teamId).addProperty("stat_access", statAccess);
        }
    }

    /** Links the user to a team's player as SELF or PAR, status "active" or "pending" (a join request). */
    public void addPlayerRole(String email, String teamId, String playerId, String role, String status) {
        synchronized (state) {
            state.putRole(requireUser(email).id, playerId, "player", role,
                    StandInState.str(state.teams.get(teamId), "sport"), teamId, status);
        }
    }

    /** Posts an announcement on a team's news feed; returns its id. */
    public String addAnnouncement(String teamId, String authorEmail, String title, String message) {
        synchronized (state) {
            if (!state.teams.containsKey(teamId)) {
                throw new IllegalArgumentException("Unknown team " + teamId);
            }
            User author = requireUser(authorEmail);
            JsonObject post = new JsonObject();
            String id = state.newId();
            post.addProperty("id", id);
            post.addProperty("author_id", author.id);
            post.addProperty("author_name", (author.firstName + " " + author.lastName).trim());
            post.addProperty("date", (int) (System.currentTimeMillis() / 1000));
            post.addProperty("message", message);
            post.addProperty("title", title);
            state.news.computeIfAbsent(teamId, k -> new ArrayList<>()).add(post);
            state.datesFor(teamId).news = state.nextSaveDate();
            return id;
        }
    }

    /** Creates a tournament run by the admin; sport BASEB or SOFTB. Returns its id. */
    public String addTournament(String name, String sport, String adminEmail) {
        synchronized (state) {
            User admin = requireUser(adminEmail);
            String id = state.newId();
            JsonObject tournament = new JsonObject();
            tournament.addProperty("_id", id);
            tournament.addProperty("_type", "tournament");
            tournament.addProperty("save_date", state.nextSaveDate());
            tournament.addProperty("status", "active");
            tournament.addProperty("name", name);
            tournament.addProperty("sport", sport);
            tournament.addProperty("style", "pool");
            tournament.addProperty("strict_privacy_enabled", false);
            tournament.addProperty("prepaid", false);
            tournament.addProperty("access_level", "free");
            tournament.add("teams", new JsonArray());
            tournament.add("schedule", new JsonArray());
            state.tournaments.put(id, tournament);
            state.putRole(admin.id, id, "tournament", "ADM", sport, null, "active");
            return id;
        }
    }

    /** The last saved game the named team plays in (what a notification about it names), or null. */
    public String lastGameOf(String teamName) {
        synchronized (state) {
            String found = null;
            for (JsonObject game : state.games.values()) {
                for (String side : new String[] {"home", "away"}) {
                    JsonObject team = state.teams.get(StandInState.idOf(game.get(side)));
                    if (team != null && (teamName.equals(StandInState.str(team, "long_name"))
                            || teamName.equals(StandInState.str(team, "short_name")))) {
                        found = StandInState.str(game, "_id");
                    }
                }
            }
            return found;
        }
    }

    /** Adds a radio promo the radio-promos endpoint lists. */
    public void addRadioPromo(String name, String url) {
        synchronized (state) {
            JsonObject promo = new JsonObject();
            promo.addProperty("name", name);
            promo.addProperty("url", url);
            state.radioPromos.add(promo);
        }
    }

    /** Order numbers of the Google purchases the user's app sent for verification. */
    public List<String> purchaseOrders(String email) {
        synchronized (state) {
            List<String> orders = new ArrayList<>();
            for (JsonObject purchase : requireUser(email).purchases) {
                orders.add(StandInState.str(purchase, "order_number"));
            }
            return Collections.unmodifiableList(orders);
        }
    }

    private User requireUser(String email) {
        User user = state.userByEmail(email);
        if (user == null) {
            throw new IllegalArgumentException("Unknown user " + email);
        }
        return user;
    }

    private static String checkLevel(String level) {
        if (!"free".equals(level) && !"partial".equals(level) && !"full".equals(level)) {
            throw new IllegalArgumentException("Access level must be free, partial or full: " + level);
        }
        return level;
    }

    /** Start command: java standin.server.StandInServer [email password]...; runs until killed. */
    public static void main(String[] args) throws IOException, InterruptedException {
        StandInServer server = new StandInServer();
        String base = server.start();
        for (int i = 0; i + 1 < args.length; i += 2) {
            server.seedUser(args[i], args[i + 1]);
        }
        System.out.println("api " + server.apiUrl());
        System.out.println("push " + server.pushUrl());
        System.out.println("base " + base);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.shutdown();
            } catch (IOException ignored) {
                // The process is ending anyway.
            }
        }));
        Thread.currentThread().join();
    }
}
