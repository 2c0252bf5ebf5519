package com.cytatia.goodshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/**
 * Runs the app as Android would under Robolectric, against the stand-in API server on this
 * machine: starts the server, follows the activities the app starts, lets the main looper run
 * while replies arrive, and prints (and saves as PNG) each screen it shows.
 */
public final class AppHost {
    private static ApiServer server;
    public static boolean print = true;

    /** The in-process stand-in server; the app's API base URL points at it. */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("goodshop.apiurl", server.url());
        }
        return server;
    }

    /** The manifest's launcher activity, created through MyApplication. */
    public static Activity launch() throws Exception {
        server();
        drain();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return show(intent);
    }

    /** Starts the activity the intent names, as the system would. */
    public static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().visible().get();
        settle(300);
        return a;
    }

    /** The activity as the system brings it back after its process was killed: a new one from its saved state. */
    public static Activity restored(Activity a) throws Exception {
        android.os.Bundle saved = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, saved);
        Activity r = Robolectric.buildActivity(a.getClass(), a.getIntent()).setup(saved).visible().get();
        settle(300);
        return r;
    }

    /** The next activity the app asked to start, started; fails if there is none. */
    public static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("the app started no activity");
        return show(intent);
    }

    private static long lastTap;

    /**
     * A user's tap: a second or more after the last one (some screens drop a tap that comes
     * sooner, by the wall clock), then the main looper runs.
     */
    public static void tap(View v) throws InterruptedException {
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) Thread.sleep(wait);
        v.performClick();
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity a, int id) throws InterruptedException {
        tap(a.findViewById(id));
    }

    /**
     * The home screen of a session that the stand-in opened for the seed account with this phone,
     * started from the launcher as a returning user's; the stand-in's data starts from its seed.
     */
    public static Activity home(String phone) throws Exception {
        drain();
        server().store.reset();
        com.google.gson.JsonObject account = server().store.find("accounts", "mobile", phone);
        com.cytatia.goodshop.util.SPUtil.saveString("authorization", server().store.openSession(account));
        com.cytatia.goodshop.util.SPUtil.saveString("orgId", account.get("orgId").getAsString());
        com.cytatia.goodshop.util.SPUtil.saveInt("firstOpen", 1);
        launch();
        later(Duration.ofSeconds(4));
        next();
        Activity main = next();
        settle(1500);
        return main;
    }

    /**
     * Lets the requests that an earlier test left in flight end, and forgets what their replies
     * started, so that they don't touch this test's session.
     */
    static void drain() throws Exception {
        server();
        awaitRequests();
        for (int i = 0; i < 50; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                break;
            } catch (RuntimeException stale) {
                // a reply meant for an earlier test's screen, which is gone
            }
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // a stale start
        }
    }

    /** Waits, for at most 5 s, until the app has no request in flight. */
    private static void awaitRequests() throws InterruptedException {
        okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) com.cytatia.goodshop.global.RestClient.retrofit().callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 5000;
        while (d.runningCallsCount() + d.queuedCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(20);
    }

    /**
     * Robolectric runs the main looper while it sets up each test, before the test's application
     * exists, so a reply to an earlier test's request that came then would run there and fail the
     * new test. Named in META-INF/services, this lets those requests end first: their replies then
     * wait in the main looper's queue, which the setup empties.
     */
    public static final class SetUp implements org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            if (server == null) return;
            try {
                awaitRequests();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper (and the app's timers) until the condition holds, for at most ms. */
    public static boolean until(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
    }

    /** Lets replies in flight arrive: runs the main looper for a while. */
    public static void settle(long ms) throws InterruptedException {
        until(() -> false, ms);
    }

    /** Moves the app's clock on (count-downs, delayed posts). */
    public static void later(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** The text of the app's latest toast (its own toast layout or a plain one), or null. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) return texts(t.getView()).trim();
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The visible texts of a view tree, one per line. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) b.append(t.toString().trim()).append('\n');
        }
        if (v instanceof android.webkit.WebView) b.append("[web page ").append(((android.webkit.WebView) v).getUrl()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), b);
        }
    }

    /** Prints the screen (activity and visible texts, and a dialog on top) and saves it as a PNG. */
    public static String screen(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        String text = texts(root);
        Dialog d = dialog();
        if (d != null && d.isShowing() && ownedBy(d, a)) {
            text += "[dialog]\n" + texts(d.getWindow().getDecorView());
            root = d.getWindow().getDecorView();
        }
        if (print) {
            System.out.println("=== " + a.getClass().getSimpleName() + " (" + name + ")\n" + text);
            save(a.getWindow().getDecorView(), name);
            if (root != a.getWindow().getDecorView()) save(root, name + "-dialog");
        }
        return text;
    }

    private static boolean ownedBy(Dialog d, Activity a) {
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c == a;
    }

    private static void save(View v, String name) throws Exception {
        if (v.getWidth() == 0 || v.getHeight() == 0) return;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        new File("target/screens").mkdirs();
        try (FileOutputStream o = new FileOutputStream("target/screens/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    private AppHost() {
    }
}
