package device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gc.androidbats.onboarding.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import testsupport.AppHarness;
import com.gc.androidbats.gamestream.StreamSeed;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part for a run of the app under Robolectric; not a test. It starts the app with
 * the back-end stand-in (see AppHarness), launches the launcher activity and
 * walks the app with the steps given in -Ddevice.steps, printing every screen reached with its
 * visible texts and saving a PNG of it in target/screens.
 *
 * Steps, separated by ';': user:EMAIL=PASSWORD[=TEAM,TEAM] (an account on the server, with the
 * teams it manages), type:ID=TEXT,
 * tap:ID, tap-text:TEXT, back, wait:MILLIS. IDs are resource names (R.id).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int shots;

    @Test
    public void run() throws Exception {
        AppHarness harness = new AppHarness().start();
        StandInServer server = harness.server;
        try {
            launch(Robolectric.buildActivity(SplashActivity.class).setup());
            settle();
            show();
            String steps = System.getProperty("device.steps", "");
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                System.out.println("> " + step);
                perform(step, harness);
                settle();
                show();
            }
        } finally {
            harness.stop();
        }
    }

    private void perform(String step, AppHarness harness) throws IOException {
        StandInServer server = harness.server;
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        Activity activity = current();
        switch (verb) {
            case "user": {
                String[] parts = arg.split("=", 3);
                if (parts.length < 3) {
                    server.seedUser(parts[0], parts[1]);
                } else {
                    StreamSeed seed = new StreamSeed(harness, parts[0], parts[1]);
                    for (String team : parts[2].split(",")) {
                        seed.team(team);
                    }
                }
                break;
            }
            case "type": {
                String[] parts = arg.split("=", 2);
                ((EditText) find(activity, parts[0])).setText(parts[1]);
                break;
            }
            case "tap":
                find(activity, arg).performClick();
                break;
            case "tap-text": {
                View view = findText(activity.getWindow().getDecorView(), arg);
                if (view == null) {
                    throw new IllegalArgumentException("no view shows \"" + arg + "\"");
                }
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                break;
            }
            case "back":
                activity.onBackPressed();
                break;
            case "wait":
                ShadowLooper.idleMainLooper(Long.parseLong(arg), java.util.concurrent.TimeUnit.MILLISECONDS);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets background work finish and starts the activities the app asked for, as Android would. */
    private void settle() throws InterruptedException {
        for (int round = 0; round < 50; round++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                launchIntent(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> finished = stack.remove(i);
                    finished.pause().stop().destroy();
                    if (!stack.isEmpty() && i == stack.size()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                    changed = true;
                }
            }
            if (!changed && round > 5) {
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void launchIntent(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> old : stack) {
                    old.get().finish();
                }
            }
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            launch(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void launch(ActivityController<? extends Activity> controller) {
        stack.add(controller);
    }

    private Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    private void show() throws Exception {
        Activity activity = current();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("SCREEN " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  | " + text);
        }
        File dir = new File(System.getProperty("device.screens", "target/screens"));
        dir.mkdirs();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add((view instanceof EditText ? "[" + text + "]" : text.toString()));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
