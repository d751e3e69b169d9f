package com.seldato.fvideopro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;

import com.seldato.fvideopro.Activity.MainActivity;
import com.seldato.fvideopro.App.MyApp;
import com.seldato.fvideopro.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import xypro.ShareServer;

/**
 * The share server stand-in that every test of this run talks to, and waiting for work that the
 * app does on other threads.
 */
public class TestSupport {
    private static ShareServer sServer;

    /**
     * Starts an empty stand-in for each test, always on the port of the first, which
     * HttpUtilXYPro.URL was pointed at before the app first used it.
     */
    public static synchronized ShareServer server() throws Exception {
        if (sServer == null) {
            sServer = ShareServer.start(0);
            System.setProperty("xypro.url", sServer.url());
        } else {
            sServer.stop();
            sServer = ShareServer.start(java.net.URI.create(sServer.url()).getPort());
        }
        return sServer;
    }

    /** Starts the app's main screen and waits for the first run's seeding to end. */
    public static MainActivity startMain() throws Exception {
        // The app's EventBus outlives each test's main looper: when a test ends with a delivery
        // pending, its main-thread poster stays marked active and would never post again.
        Object poster = field(EventBus.getDefault(), EventBus.class, "mainThreadPoster");
        java.lang.reflect.Field active = poster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.set(poster, false);
        // On a device one MyApp subscribes; here each test's MyApp did, and would tick again.
        java.util.Map<?, ?> subscribers = (java.util.Map<?, ?>) field(EventBus.getDefault(), EventBus.class, "typesBySubscriber");
        for (Object subscriber : new java.util.ArrayList<>(subscribers.keySet())) {
            if (subscriber instanceof MyApp && subscriber != MyApp.getInstance()) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> !DataUtil.getFisrtData(activity));
        return activity;
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Selects a bottom tab, leaving it first so that an already selected tab reloads. */
    public static void selectTab(MainActivity activity, int itemId) throws Exception {
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(itemId == R.id.id_menu_setting ? R.id.id_menu_home : R.id.id_menu_setting);
        idleFor(20);
        navigation.setSelectedItemId(itemId);
        idleFor(20);
    }

    /** The title bar's child: 0 back, 1 title, 2 menu. */
    public static void clickTitleBar(View titleBar, int child) {
        ((ViewGroup) titleBar).getChildAt(child).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of an alert dialog; its handler runs on the main looper. */
    public static void press(android.app.AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast's text, once the posted toasts have shown. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Taps a tile of the open bottom menu dialog. */
    public static void clickMenu(int position) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.GridView grid = dialog.findViewById(R.id.id_gridview);
        grid.getAdapter().getView(position, null, grid).performClick();
        idleFor(20);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        idleUntil(condition, 10000);
    }

    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /**
     * Runs the main looper for the given real time, for timers that tick on their own threads; the
     * looper's clock moves on with it, for animations and delayed messages.
     */
    public static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
            Thread.sleep(5);
        }
    }

    /** Saves what the activity shows as target/screenshots/NAME.png. */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
