/*
 * Drives the whole app from the launcher through a scripted list of steps read from a system
 * property, printing and saving a picture of every screen reached. run builds the splash and then,
 * for each step, calls perform, then settle, then show. settle acts as the system: it launches the
 * activities the app asked for, runs started services and delivers finished screens' results. show
 * prints the texts and draws every window. The stack of Screen entries is the state everything
 * shares: current reads its top, windows and find search that screen's windows from the top down,
 * and settle and launchIntent push and pop it.
 */
package device;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gc.androidbats.onboarding.ui.deeplink.DeeplinkedSplashActivity;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.convert.SeasonUtils;
import standin.server.StandInServer;
import testsupport.AppHarness;
import com.gc.androidbats.gamestream.StreamSeed;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part for a run of the app under Robolectric; not a test. It starts the app with
 * the back-end stand-in (see AppHarness), launches the launcher activity and
 * walks the app with the steps given in -Ddevice.steps, printing every screen reached with its
 * visible texts and windows (dialogs, popups, sheets) and saving a PNG of it in target/screens.
 * As Android does, it starts screens in the order they were asked for, hands a screen's result
 * to the caller's onActivityResult when it finishes, runs the services the app starts, and lets
 * back close the top window first.
 *
 * Steps, separated by ';': user:EMAIL=PASSWORD[=TEAM[@SEASON],TEAM] (an account on the server,
 * with the teams it manages, of the current season unless named), expire:EMAIL (the user's
 * session lapses on the server), follow:EMAIL=TEAM[@SEASON]
 * (someone else's team that the user follows meanwhile on the server), tournament:EMAIL=NAME (a
 * tournament the user directs, with a game of someone else's teams, meanwhile on the server),
 * game:HOME=AWAY=PLACE=NOTES (another coach's game, with its place and notes, meanwhile on the server),
 * type:ID=TEXT or type:LABEL=TEXT (a field with no id, by the label above it), enter:ID
 * (the keyboard's action key in that field), tap:ID,
 * tap-text:TEXT (a disabled view does nothing), drag:ID, drag:LAYOUT_ID=N, drag:LIST_ID=N>M (row N
 * to row M), menu:TEXT (an item of the shown popup menu or the screen's options menu, by
 * title or id), row:LIST_ID=N, long:ID or long:LIST_ID=N, pick:SPINNER_ID=TEXT, pull[:ID]
 * (pull to refresh), notify:KEY=VALUE,... (a notification tap; game=TEAM names the team's last
 * game), link:URL (a link tapped in a browser or mail; {TEAM} in it names the team's last game),
 * back, wait:MILLIS. IDs are resource names (R.id).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    /** A started screen: who started it, with what, and the request code it waits a result under. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        /**
         * -1 when the screen was not started for a result; settle delivers a result only for codes
         * of zero or more.
         */
        final int requestCode;
        /**
         * Null for the launcher screen, which therefore never has a result handed anywhere.
         */
        final Activity caller;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Activity caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }
    }

    /**
     * Started screens, bottom first; the last entry is the current screen that every step acts on.
     */
    private final List<Screen> stack = new ArrayList<>();
    /**
     * Seeds keyed by account email, so follow can find the user's seed; generated owners and
     * coaches take the map size into their emails to keep them distinct.
     */
    private final Map<String, StreamSeed> seeds = new HashMap<>();
    /**
     * Running services by class name; a service is created once, and later start requests reuse
     * its controller.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Start id given to each start command, increasing from 1 over the whole run.
     */
    private int serviceStarts;
    /**
     * Screenshot counter; its two-digit file prefix keeps the pictures in the order the screens
     * were reached.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        AppHarness harness = new AppHarness().start();
        try {
            Intent launcher = new Intent(harness.app, SplashActivity.class);
            // The launcher goes on the stack with request code -1 and no caller.
            stack.add(new Screen(Robolectric.buildActivity(SplashActivity.class, launcher).setup(), launcher, -1, null));
            // Settles before the first show, so the splash's routing has run and the first printed
            // screen is wherever the splash sent the app.
            settle();
            show();
            // An empty property yields one empty step, which the loop skips, so the run only shows
            // the launch screen.
            String steps = System.getProperty("device.steps", "");
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                System.out.println("> " + step);
                perform(step, harness);
                settle();
                // Once every screen has finished there is nothing to act on, so the remaining
                // steps are skipped.
                if (current() == null) {
                    System.out.println("CLOSED: the app has no screen left");
                    break;
                }
                show();
            }
        } finally {
            // Stops the harness even when a step throws, so the failure surfaces after the
            // shutdown.
            harness.stop();
        }
    }

    private void perform(String step, AppHarness harness) throws Exception {
        StandInServer server = harness.server;
        // The verb is the text before the first colon and the argument is everything after it, so
        // arguments such as URLs may contain colons; back has no colon and gets an empty argument.
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        // Captured before the step runs; steps that start screens only queue them, and settle
        // launches them afterwards.
        Activity activity = current();
        switch (verb) {
            case "user": {
                // Splits into at most three parts, so the team list keeps any further '='. With
                // only an email and a password, the account is created on the server with no seed
                // stored, so follow cannot name it later.
                String[] parts = arg.split("=", 3);
                if (parts.length < 3) {
                    server.seedUser(parts[0], parts[1]);
                } else {
                    StreamSeed seed = new StreamSeed(harness, parts[0], parts[1]);
                    seeds.put(parts[0], seed);
                    // Teams are comma separated, and each may carry @SEASON; empty entries, such
                    // as one left by a trailing comma, are skipped.
                    for (String team : parts[2].split(",")) {
                        if (!team.isEmpty()) {
                            seed.team(name(team), season(team));
                        }
                    }
                }
                break;
            }
            case "follow": {
                // Someone else's team, which the user follows meanwhile from another device.
                String[] parts = arg.split("=", 2);
                StreamSeed seed = seeds.get(parts[0]);
                if (seed == null) {
                    throw new IllegalArgumentException("follow needs user:" + parts[0] + "=PASSWORD=TEAMS first");
                }
                // The owner's email joins the seed count with the team name stripped of non-word
                // characters; for example, with one seed stored, team Blue Jays gives
                // owner1.BlueJays before the domain.
                String owner = "owner" + seeds.size() + "." + name(parts[1]).replaceAll("\\W", "") + "@example.com";
                StreamSeed other = new StreamSeed(harness, owner, "secret123", false);
                seeds.put(owner, other);
                // The user's seed follows the other owner's team, created in the named season or
                // the current one.
                seed.follow(other.team(name(parts[1]), season(parts[1])));
                break;
            }
            case "expire":
                // The user's session lapses meanwhile on the server.
                server.endSessions(arg);
                break;
            case "tournament": {
                // A tournament the user directs, made meanwhile on the server; its days show its games.
                String[] parts = arg.split("=", 2);
                // The user before '=' directs the tournament. Its game below belongs to a newly
                // seeded coach, so the user directs games whose teams they do not own.
                String tournamentId = server.addTournament(parts[1], "BASEB", parts[0]);
                // The seed count in the email keeps each generated coach distinct from the earlier
                // ones.
                StreamSeed coach = new StreamSeed(harness, "coach" + seeds.size() + "@example.com", "secret123", false);
                seeds.put(coach.email, coach);
                coach.game(coach.team("Hawks"), coach.team("Owls"), tournamentId, "2026-05-01T17:00:00.000Z");
                break;
            }
            case "game": {
                // Another coach's game of his teams, saved meanwhile on the server with its place and notes.
                String[] parts = arg.split("=", 4);
                StreamSeed coach = new StreamSeed(harness, "coach" + seeds.size() + "@example.com", "secret123", false);
                seeds.put(coach.email, coach);
                // The place is a JSON object of type basic with the given name, passed with the
                // notes to the game seed.
                JsonObject place = new JsonObject();
                place.addProperty("type", "basic");
                place.addProperty("name", parts[2]);
                coach.game(coach.team(parts[0]), coach.team(parts[1]), null, "2026-05-01T17:00:00.000Z", place, parts[3]);
                break;
            }
            case "type": {
                // If the first part resolves to an id, the first shown EditText inside that view
                // is filled in, so a wrapping layout works. An unknown id resolves to 0, and the
                // part is then read as label text for fieldUnder.
                String[] parts = arg.split("=", 2);
                // Typing into a search view or a text input layout types into its text field.
                int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
                (id != 0 ? firstShown(find(parts[0]), EditText.class) : fieldUnder(parts[0])).setText(parts[1]);
                break;
            }
            case "enter": {
                // The keyboard's action key (search, done, next) in the field.
                EditText field = firstShown(find(arg), EditText.class);
                // Masks the action bits out of the IME options; a field with no declared action
                // gets DONE, so its editor listener still receives an action.
                int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                break;
            }
            case "tap": {
                // A tap on a text input layout (a dropdown field) lands on its text field.
                View view = find(arg);
                // A clickable view is tapped itself. A non-clickable one is tapped through its
                // first shown EditText, or as itself when it has none.
                View field = view.isClickable() ? null : firstShown(view, EditText.class);
                tap(field != null ? field : view);
                break;
            }
            case "tap-text": {
                View view = null;
                List<View> windows = windows();
                // Searches windows from the top down, so text in a dialog wins over the same text
                // on the screen below.
                for (int i = windows.size() - 1; i >= 0 && view == null; i--) {
                    view = findText(windows.get(i), arg);
                }
                if (view == null) {
                    throw new IllegalArgumentException("no view shows \"" + arg + "\"");
                }
                // Climbs to the nearest clickable ancestor but stops below a list, so that list
                // rows are clicked through the list.
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AbsListView)) {
                    view = (View) view.getParent();
                }
                if (!view.isClickable() && view.getParent() instanceof AbsListView) {
                    // A row of a list (a dialog's choices): the list clicks its item, as under a finger.
                    AbsListView list = (AbsListView) view.getParent();
                    // Takes the adapter position of the row, not its child index, because the list
                    // may be scrolled.
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    tap(view);
                }
                break;
            }
            case "menu":
                chooseMenuItem(activity, arg);
                break;
            case "row":
                row(arg).performClick();
                break;
            case "long":
                (arg.contains("=") ? row(arg) : find(arg)).performLongClick();
                break;
            case "drag": {
                // Presses on the view (or child N of the layout), moves it up a little and lets go.
                String[] parts = arg.split("=", 2);
                // The form LIST_ID=FROM>TO goes to dragRow. The other forms drag a view, or child
                // N of a layout, 20 pixels upward.
                if (parts.length > 1 && parts[1].contains(">")) {
                    String[] rows = parts[1].split(">");
                    dragRow(parts[0], Integer.parseInt(rows[0]), Integer.parseInt(rows[1]));
                    break;
                }
                View view = parts.length > 1 ? ((ViewGroup) find(parts[0])).getChildAt(Integer.parseInt(parts[1])) : find(arg);
                float x = view.getX() + view.getWidth() / 2f;
                float y = view.getY() + view.getHeight() / 2f;
                // The three events share one down time and are spaced 50 ms apart, ending 20
                // pixels above the starting point.
                long now = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y - 20, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y - 20, 0));
                break;
            }
            case "pick": {
                String[] parts = arg.split("=", 2);
                AdapterView<?> spinner = (AdapterView<?>) find(parts[0]);
                Adapter adapter = spinner.getAdapter();
                int position = -1;
                // Builds each item's view from the adapter and searches it for the text; the first
                // match is kept and ends the loop.
                for (int i = 0; i < adapter.getCount() && position < 0; i++) {
                    if (findText(adapter.getView(i, null, spinner), parts[1]) != null) {
                        position = i;
                    }
                }
                if (position < 0) {
                    throw new IllegalArgumentException("no item \"" + parts[1] + "\" in " + parts[0]);
                }
                spinner.setSelection(position);
                break;
            }
            case "pull": {
                // A pull that is let go past the threshold calls the layout's refresh listener.
                SwipeRefreshLayout layout = arg.isEmpty() ? firstShown(SwipeRefreshLayout.class) : (SwipeRefreshLayout) find(arg);
                // Reads the layout's private listener field reflectively and calls it directly, so
                // no drag gesture or threshold needs to be simulated.
                Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
                break;
            }
            case "notify": {
                // A tapped notification opens the deep-link splash in a new task with its extras.
                Intent intent = new Intent(harness.app, DeeplinkedSplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                for (String extra : arg.split(",")) {
                    String[] parts = extra.split("=", 2);
                    // action sets the intent action, game=TEAM puts that team's last game id under
                    // game_id, and any other pair is added as a string extra.
                    if (parts[0].equals("action")) {
                        intent.setAction(parts[1]);
                    } else if (parts[0].equals("game")) {
                        intent.putExtra("game_id", server.lastGameOf(parts[1]));
                    } else {
                        intent.putExtra(parts[0], parts[1]);
                    }
                }
                // Started from the application context, so settle picks it up like any other
                // request and credits it to the current screen.
                harness.app.startActivity(intent);
                break;
            }
            // Each {TEAM} is matched lazily, so a URL can hold several, and each is replaced by
            // that team's last game id on the server.
            case "link": {
                // A tapped link: a view intent with the URL, to the app's activity whose intent filter takes it, else outside.
                Uri url = Uri.parse(Pattern.compile("\\{(.*?)}").matcher(arg).replaceAll(m -> server.lastGameOf(m.group(1))));
                Intent intent = new Intent(Intent.ACTION_VIEW, url).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // resolveActivity names the app's activity that matches, or null when none does;
                // launchIntent then prints a component-less intent as outside instead of opening
                // it.
                harness.app.startActivity(intent.setComponent(intent.resolveActivity(harness.app.getPackageManager())));
                break;
            }
            case "back":
                back(activity);
                break;
            case "wait": {
                // Real time passes along with the main looper's clock, for debounces and background work.
                long end = System.currentTimeMillis() + Long.parseLong(arg);
                // Sleeps and advances the main looper in slices of at most 50 ms, so background
                // threads get real time while delayed main-thread work comes due; wait:120 runs
                // slices of roughly 50, 50 and 20.
                for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
                    Thread.sleep(Math.min(50, left));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
                }
                break;
            }
            default:
                // An unknown verb ends the run; run's finally block still stops the harness.
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** A finger's tap: a disabled view takes it and does nothing. */
    private static void tap(View view) {
        // Prints instead of clicking, because performClick runs the click listener even on a
        // disabled view.
        if (view.isEnabled()) {
            view.performClick();
        } else {
            System.out.println("  DISABLED: the tap does nothing");
        }
    }

    /**
     * Drags row FROM of the list to row TO as a finger does: presses the row's drag handle (a view
     * with a touch listener), else holds the row for a long press, then moves a quarter row at a
     * time until the row stands at TO, and lets go.
     */
    private void dragRow(String listId, int from, int to) {
        RecyclerView list = (RecyclerView) find(listId);
        View row = row(listId + "=" + from);
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
        View press = row;
        // The press point is the first descendant, in depth-first order, that has a height and a
        // touch listener; when there is none, the row itself is pressed.
        for (View view : allShown(row, View.class)) {
            if (press == row && view.getHeight() > 0 && shadowOf(view).getOnTouchListener() != null) {
                press = view;
            }
        }
        // Window coordinates are used, because every event goes to the window's root view.
        int[] at = new int[2];
        press.getLocationInWindow(at);
        float x = at[0] + press.getWidth() / 2f;
        float y = at[1] + press.getHeight() / 2f;
        View root = list.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A press on the row itself is held for one second of looper time, so a long press can
        // begin the drag.
        if (press == row) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Allows at most four moves per row of distance plus eight spare, and stops once the row's
        // adapter position reaches TO; a drag from 1 to 3 allows 16 moves.
        for (int i = 0; i < 4 * Math.abs(to - from) + 8 && holder.getAdapterPosition() != to; i++) {
            // Each move is a quarter of a row's height, downward when TO is greater than FROM and
            // upward when it is smaller.
            y += Math.signum(to - from) * row.getHeight() / 4f;
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            // Laid out at once: a held drag at the list's edge scrolls it every frame, so the looper never idles.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        // Lets go where the last move left the finger, whether or not the row reached TO.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The team name before '@', or the whole string when no season is given.
     */
    private static String name(String team) {
        return team.contains("@") ? team.substring(0, team.indexOf('@')) : team;
    }

    /** The season named after '@' ("Fall 2026"), else the current one, as team create offers it. */
    private static String season(String team) {
        return team.contains("@") ? team.substring(team.indexOf('@') + 1) : SeasonUtils.describeSeason(SeasonUtils.currentSeason());
    }

    /** Back closes the top dialog or popup first, else goes back from the screen. */
    private void back(Activity activity) {
        List<View> windows = windows();
        // The activity's decor is always first in windows, so with no dialog or popup open the top
        // window is the decor and back goes to the activity.
        View top = windows.get(windows.size() - 1);
        if (top == activity.getWindow().getDecorView()) {
            activity.onBackPressed();
            return;
        }
        // A dialog whose decor is the top window gets its own back handling; any other window,
        // such as a popup, gets a back key press and release.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().peekDecorView() == top) {
                dialog.onBackPressed();
                return;
            }
        }
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the item with this title or id: in the shown popup menu, else a toolbar's or the options menu. */
    private void chooseMenuItem(Activity activity, String text) {
        List<View> windows = windows();
        // Searches the windows above the screen, top first, for a shown list whose items are
        // MenuItems; w stops above 0, so lists on the screen itself are never taken.
        for (int w = windows.size() - 1; w > 0; w--) {
            AbsListView list = firstShown(windows.get(w), AbsListView.class);
            for (int i = 0; list != null && i < list.getCount(); i++) {
                Object item = list.getItemAtPosition(i);
                if (item instanceof MenuItem && matches(activity, (MenuItem) item, text)) {
                    // The child passed is the one at the position minus the first visible
                    // position, matching the list's own child indexing.
                    list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                    return;
                }
            }
        }
        // Next comes the latest popup menu, if it still shows; after its item has run, the popup
        // is dismissed.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing() && perform(activity, popup.getMenu(), text)) {
            popup.dismiss();
            return;
        }
        // Next, any toolbar's menu in any window, top first, for both the AndroidX and the
        // platform toolbar.
        for (int w = windows.size() - 1; w >= 0; w--) {
            for (View toolbar : allShown(windows.get(w), View.class)) {
                Menu menu = toolbar instanceof androidx.appcompat.widget.Toolbar ? ((androidx.appcompat.widget.Toolbar) toolbar).getMenu()
                        : toolbar instanceof android.widget.Toolbar ? ((android.widget.Toolbar) toolbar).getMenu() : null;
                if (menu != null && perform(activity, menu, text)) {
                    return;
                }
            }
        }
        // The options menu as the window's panel makes it: created, prepared, then the item selected.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        for (int i = 0; i < menu.size(); i++) {
            // Items hidden by onPreparePanel are skipped even when the title matches.
            if (matches(activity, menu.getItem(i), text) && menu.getItem(i).isVisible()) {
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
                return;
            }
        }
        throw new IllegalArgumentException("no menu item \"" + text + "\" on " + activity.getClass().getSimpleName());
    }

    private static boolean perform(Activity activity, Menu menu, String text) {
        for (int i = 0; i < menu.size(); i++) {
            if (matches(activity, menu.getItem(i), text) && menu.getItem(i).isVisible()) {
                // The first visible match decides the outcome: its handled flag is returned and
                // later items are not tried.
                return menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        return false;
    }

    private static boolean matches(Activity activity, MenuItem item, String text) {
        // contentEquals compares characters, whatever CharSequence type the title is.
        if (item.getTitle() != null && text.contentEquals(item.getTitle())) {
            return true;
        }
        // An id made in code (a small number, no package in its top byte) has no resource name.
        int id = item.getItemId();
        // For example, an id of 1 shifts to 0 and can only match by title, while a resource id can
        // also match its entry name.
        return id != View.NO_ID && (id >>> 24) != 0 && text.equals(activity.getResources().getResourceEntryName(id));
    }

    /** Row N of the list LIST_ID (a RecyclerView or a ListView), scrolled into view. */
    private View row(String arg) {
        String[] parts = arg.split("=", 2);
        View list = find(parts[0]);
        int position = Integer.parseInt(parts[1]);
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            // Scrolls so the row gets a view holder, then lays the list out so the holder is
            // bound; a row that is still missing makes the call throw.
            recycler.scrollToPosition(position);
            layOut(recycler);
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                throw new IllegalArgumentException("no row " + position + " in " + parts[0]);
            }
            return holder.itemView;
        }
        // Any list that is not a RecyclerView must be an AdapterView, such as a ListView; any
        // other view throws ClassCastException.
        AdapterView<?> adapterView = (AdapterView<?>) list;
        adapterView.setSelection(position);
        layOut(adapterView);
        View child = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
        // Returns a detached view whose click and long click go to the adapter view's item
        // listeners with this row's child, position and id.
        return new View(list.getContext()) {
            @Override
            public boolean performClick() {
                return adapterView.performItemClick(child, position, adapterView.getItemIdAtPosition(position));
            }

            @Override
            public boolean performLongClick() {
                AdapterView.OnItemLongClickListener listener = adapterView.getOnItemLongClickListener();
                // With no long-click listener set, the long press is reported as not handled.
                return listener != null && listener.onItemLongClick(adapterView, child, position, adapterView.getItemIdAtPosition(position));
            }
        };
    }

    /**
     * Runs pending main-thread work, then remeasures the view at its current size and lays it out
     * in place, so children reflect scrolls and data changes.
     */
    private static void layOut(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** The shown view with this id, in the top window that has one; one on screen (a pager's page in view) first. */
    private View find(String idName) {
        Activity activity = current();
        // getIdentifier returns 0 for an unknown name; the search loops then never run, and the
        // call throws.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> windows = windows();
        // Pass 0 accepts only views with some part on screen, so the page of a pager that is in
        // view wins over off-screen pages with the same id; pass 1 accepts any shown view.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = windows.size() - 1; i >= 0 && id != 0; i--) {
                for (View view : allShown(windows.get(i), View.class)) {
                    if (view.getId() == id && (pass == 1 || view.getGlobalVisibleRect(new Rect()))) {
                        return view;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no view with id " + idName + " on " + activity.getClass().getSimpleName());
    }

    /** The text field that follows the label showing this text, in the top window that has one. */
    private EditText fieldUnder(String label) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View shown = findText(windows.get(i), label);
            // past turns true at the label and stays true, so the first EditText after it in
            // depth-first order is returned. In a window without the label, shown is null and
            // nothing matches.
            boolean past = false;
            for (View view : allShown(windows.get(i), View.class)) {
                if (past && view instanceof EditText) {
                    return (EditText) view;
                }
                past |= view == shown;
            }
        }
        throw new IllegalArgumentException("no id or label " + label + " on " + current().getClass().getSimpleName());
    }

    /**
     * Searches windows from the top down, as find does.
     */
    private <T extends View> T firstShown(Class<T> type) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            T found = firstShown(windows.get(i), type);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("no " + type.getSimpleName() + " on " + current().getClass().getSimpleName());
    }

    private static <T extends View> T firstShown(View root, Class<T> type) {
        List<T> found = allShown(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T extends View> List<T> allShown(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so INVISIBLE and GONE views and all
        // their descendants are never returned.
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        // Each parent is added before its children (depth-first pre-order), which fieldUnder and
        // dragRow rely on.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(allShown(group.getChildAt(i), type));
            }
        }
        return found;
    }

    /** The shown text view with this text; one on screen (a pager's page in view) first. */
    private static View findText(View view, String text) {
        for (int pass = 0; pass < 2; pass++) {
            for (TextView textView : allShown(view, TextView.class)) {
                // EditTexts are skipped, so typed input never counts as a label or a tap target;
                // pass 0 prefers on-screen views, as find does.
                if (!(textView instanceof EditText) && text.contentEquals(textView.getText())
                        && (pass == 1 || textView.getGlobalVisibleRect(new Rect()))) {
                    return textView;
                }
            }
        }
        return null;
    }

    /** The current screen's windows, bottom first: the activity's own, then its dialogs and popups. */
    private List<View> windows() {
        Activity activity = current();
        View decor = activity.getWindow().getDecorView();
        List<View> windows = new ArrayList<>();
        windows.add(decor);
        // Every root the window manager holds is kept if it is visible and its context chain leads
        // to this activity, so windows of screens further down the stack are left out.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root != decor && root.getVisibility() == View.VISIBLE && activityOf(root.getContext()) == activity) {
                windows.add(root);
            }
        }
        return windows;
    }

    private static Activity activityOf(Context context) {
        // Unwraps context wrappers down to the activity; returns null when the chain ends in
        // something else, such as the application.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Lets background work finish and starts the activities the app asked for in the order it
     * asked, and hands a finished screen's result to the screen that started it, as Android would.
     */
    private void settle() throws InterruptedException {
        // Runs up to 50 rounds of 20 ms real sleep plus 100 ms of looper time. Rounds 0 to 5 never
        // return early, so every call runs at least seven rounds, then stops at the first
        // unchanged round.
        for (int round = 0; round < 50; round++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = false;
            List<IntentForResult> started = new ArrayList<>();
            IntentForResult next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
                // The queue hands back the most recent request first, so inserting at the front
                // leaves the list in request order.
                started.add(0, next);
            }
            // Empties the app's started-activity record, so the next round sees only new requests.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // All requests gathered in this round are credited to the screen on top before any of
            // them is launched.
            Activity caller = current();
            for (IntentForResult intent : started) {
                launchIntent(intent, caller);
                changed = true;
            }
            changed |= runServices();
            // Walks from the top down, so removing entry i leaves the lower indices valid.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().isFinishing()) {
                    Screen finished = stack.remove(i);
                    Activity result = finished.controller.get();
                    finished.controller.pause();
                    // A result goes back only when the screen was started for one, has a caller,
                    // and that caller is not finishing.
                    if (finished.requestCode >= 0 && finished.caller != null && !finished.caller.isFinishing()) {
                        shadowOf(finished.caller).receiveResult(finished.intent,
                                shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
                    }
                    // i equals the new size only when the removed screen was the top one, so the
                    // screen beneath is restarted and resumed only in that case.
                    if (!stack.isEmpty() && i == stack.size()) {
                        stack.get(stack.size() - 1).controller.restart().resume();
                    }
                    // The finished screen is paused before its result is delivered, and stopped
                    // and destroyed after the screen beneath has resumed.
                    finished.controller.stop().destroy();
                    changed = true;
                }
            }
            if (!changed && round > 5) {
                return;
            }
        }
    }

    /**
     * Runs the services the app started, as the OS does: created once, then each start command;
     * destroyed when stopped by the app or by themselves. Says whether any changed.
     */
    @SuppressWarnings("unchecked")
    private boolean runServices() {
        boolean changed = false;
        Intent intent;
        // Each start request creates its service on the first appearance, then sends a start
        // command with the next start id.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            try {
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create());
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.get(name).withIntent(intent).startCommand(0, ++serviceStarts);
            System.out.println("  SERVICE " + name + " started");
            changed = true;
        }
        // A stop from the app destroys the running service; a stop for a service that is not
        // running changes nothing.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            ServiceController<? extends Service> stopped = services.remove(intent.getComponent().getClassName());
            if (stopped != null) {
                stopped.destroy();
                System.out.println("  SERVICE " + intent.getComponent().getClassName() + " stopped");
                changed = true;
            }
        }
        // Iterates over a copy of the keys, because services that stopped themselves are removed
        // during the loop.
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
                System.out.println("  SERVICE " + name + " stopped itself");
                changed = true;
            }
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void launchIntent(IntentForResult started, Activity caller) {
        Intent intent = started.intent;
        if (intent.getComponent() == null) {
            // Another app or the system (a browser, the store, a permission prompt): named, not opened.
            System.out.println("  OUTSIDE " + intent);
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // CLEAR_TASK marks every screen on the stack as finishing. settle removes them in its
            // finish pass, and the new screen, pushed on top, is never restarted by that pass.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (Screen old : stack) {
                    old.controller.get().finish();
                }
            }
            if (!stack.isEmpty()) {
                // The previous top is paused and stopped before the new screen is built; setup
                // then takes the new screen through create and resume.
                stack.get(stack.size() - 1).controller.pause().stop();
            }
            stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), intent, started.requestCode, caller));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity current() {
        // Null once every screen has finished; run checks for that after each step.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /**
     * Prints the current screen's class, its windows and their texts, then draws all windows into
     * one bitmap and saves it as a numbered PNG; it needs a current screen, which run checks
     * first.
     */
    private void show() throws Exception {
        Activity activity = current();
        List<View> windows = windows();
        // The activity's decor sets the picture size, and windows above it are drawn onto the same
        // bitmap.
        View root = windows.get(0);
        System.out.println("SCREEN " + activity.getClass().getName());
        File dir = new File(System.getProperty("device.screens", "target/screens"));
        dir.mkdirs();
        // At least one pixel in each direction, because a bitmap cannot be created with a zero
        // size.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            if (window != root) {
                System.out.println("  WINDOW " + window.getClass().getSimpleName() + " " + window.getWidth() + "x" + window.getHeight());
            }
            List<String> texts = new ArrayList<>();
            collectTexts(window, texts);
            for (String text : texts) {
                System.out.println("  | " + text);
            }
            int save = canvas.save();
            if (window != root) {
                // Dialogs sit centred over a dimmed screen; popups where their window was placed.
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                // A non-application window with TOP vertical gravity counts as placed and is drawn
                // at its layout x and y; any other window is centred after dimming everything
                // beneath it.
                boolean placed = params.type != WindowManager.LayoutParams.TYPE_APPLICATION
                        && (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
                if (!placed) {
                    canvas.drawColor(0x66000000);
                }
                canvas.translate(placed ? params.x : (width - window.getWidth()) / 2f,
                        placed ? params.y : (height - window.getHeight()) / 2f);
            }
            window.draw(canvas);
            canvas.restoreToCount(save);
        }
        // For example, the third shot, taken on SplashActivity, is saved as 03-SplashActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        for (TextView text : allShown(view, TextView.class)) {
            // Empty texts are left out, and a field's text is shown in brackets so typed input
            // stands apart from labels.
            if (text.getText() != null && text.getText().length() > 0) {
                texts.add(text instanceof EditText ? "[" + text.getText() + "]" : text.getText().toString());
            }
        }
    }
}
