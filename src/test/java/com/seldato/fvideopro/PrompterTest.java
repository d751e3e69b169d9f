/*
 * Drives the three teleprompter screens reached from a tip row in the home list under Robolectric:
 * the overlay window, the landscape activity and the full-screen activity. Each test inserts a tip
 * with long text through row, clicks one of that row's buttons, and then checks scrolling, the
 * elapsed clock, saved settings and teardown. playsAndPauses and endStopsAndOneTapPlays take the
 * prompter's root view and whichever view toggles playback, so the same checks run against every
 * screen. open stores the activity controller in the static sController, which closeLeavesTheBus
 * then drives to destroy, so open must run first within a test.
 */
package com.seldato.fvideopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.seldato.fvideopro.App.FloatEnum;
import com.seldato.fvideopro.Activity.MainActivity;
import com.seldato.fvideopro.Bean.ClickBean;
import com.seldato.fvideopro.Bean.SQL.TipBean;
import com.seldato.fvideopro.Bean.SQL.TipBeanSqlUtil;
import com.seldato.fvideopro.Tip.ScreenTipLanActivity;
import com.seldato.fvideopro.Tip.ScreenTipProActivity;
import com.seldato.fvideopro.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Method;

/**
 * The three teleprompters opened from a tip row: floating window, landscape and full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PrompterTest {
    /**
     * Eighty copies of a two-sentence line ending in a newline, so the scroll view's content is
     * taller than the view and there is room to scroll.
     */
    private static final String LONG_TEXT = new String(new char[80]).replace("\0", "第一句台词，第二句台词。\n");

    /**
     * Adds a tip with the given ID and the long text, then switches to the home tab so the list
     * reloads. It builds the view for the last adapter position, which the tests treat as the new
     * tip. The title is the fixed prefix plus the ID, which later assertions compare against.
     */
    private static View row(MainActivity activity, String tipID) throws Exception {
        TipBeanSqlUtil.getInstance().add(new TipBean(null, tipID, "标题" + tipID, LONG_TEXT, 9, "", 0, false));
        TestSupport.selectTab(activity, R.id.id_menu_home);
        ListView list = activity.findViewById(R.id.id_listview);
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Plays for a while and checks the text scrolled and the clock counted. */
    private static void playsAndPauses(View root, View toggle) throws Exception {
        ScrollView scroll = root.findViewById(R.id.id_scroll_layout);
        // Records the offset and clock text before the first tap, so both can be shown to advance.
        int start = scroll.getScrollY();
        String clock = text(root, R.id.id_time);
        toggle.performClick();
        // 1.3 seconds of idling must cover several scroll ticks and at least one full second on
        // the clock.
        TestSupport.idleFor(1300);
        int scrolled = scroll.getScrollY();
        assertTrue("scrolled " + scrolled, scrolled > start);
        // The clock must read one to nine seconds in HH:MM:SS form and differ from its value
        // before playback.
        assertTrue(text(root, R.id.id_time).matches("00:00:0[1-9]") && !text(root, R.id.id_time).equals(clock));
        toggle.performClick();
        // The first idle after the pause tap lets any queued tick finish; the offset sampled then
        // must not change over the next 300 ms.
        TestSupport.idleFor(300);
        int paused = scroll.getScrollY();
        TestSupport.idleFor(300);
        assertEquals(paused, scroll.getScrollY());
    }

    /** Playing to the end of the text rewinds and stops; one tap then plays again. */
    private static void endStopsAndOneTapPlays(View root, View toggle) throws Exception {
        ScrollView scroll = root.findViewById(R.id.id_scroll_layout);
        // Largest possible offset: content height minus viewport height.
        int bottom = scroll.getChildAt(0).getHeight() - scroll.getHeight();
        toggle.performClick();
        // Jumps to the end while playing; the next tick is expected to rewind and stop, so the
        // offset seen afterwards is below bottom.
        scroll.scrollTo(0, bottom);
        TestSupport.idleFor(300);
        int stopped = scroll.getScrollY();
        assertTrue(stopped < bottom);
        // One tap must restart playback from that stopped state, shown by the offset growing
        // again; the last tap pauses, leaving playback stopped for the caller.
        toggle.performClick();
        TestSupport.idleFor(300);
        assertTrue(scroll.getScrollY() > stopped);
        toggle.performClick();
    }

    /** Closing the prompter leaves the event bus. */
    private static void closeLeavesTheBus(Activity prompter) {
        // Uses the controller saved by the latest open call; after destroy the prompter must no
        // longer be registered on the default EventBus.
        sController.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(prompter));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void floatingPrompterNeedsThePermissionThenPlaysInAnOverlayWindow() throws Exception {
        MainActivity activity = TestSupport.startMain();
        View row = row(activity, "f1");
        // With overlay permission denied, the float button shows a toast and opens the system
        // overlay-permission screen instead of showing a window.
        ShadowSettings.setCanDrawOverlays(false);
        row.findViewById(R.id.bt_float).performClick();
        assertEquals("请先打开悬浮权限！", TestSupport.toast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(activity.getApplication()).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        row.findViewById(R.id.bt_float).performClick();
        TestSupport.idleFor(50);
        // The overlay is looked up in the float-view SDK under the key screenTip; the short idle
        // before it lets the window attach.
        View window = YYFloatViewSDK.getInstance().getView("screenTip");
        assertTrue(window.isAttachedToWindow());
        assertEquals("标题f1", text(window, R.id.t_title));
        playsAndPauses(window, window.findViewById(R.id.id_play));
        endStopsAndOneTapPlays(window, window.findViewById(R.id.id_play));

        // The settings button shows an inline panel; the seek bars store speed level 9 and text
        // size 100 through DataUtil.
        window.findViewById(R.id.id_setting).performClick();
        assertEquals(View.VISIBLE, window.findViewById(R.id.id_setting_layout).getVisibility());
        ((SeekBar) window.findViewById(R.id.seekbar_seed)).setProgress(9);
        ((SeekBar) window.findViewById(R.id.seekbar_text)).setProgress(100);
        TestSupport.idleFor(20);
        assertEquals(9, DataUtil.getReadSeed(activity));
        assertEquals(100, DataUtil.getReadSize(activity));
        // Size progress 100 is expected to give 26 sp; at the xhdpi scale of 2.0 that is 26 * 2.0
        // + 0.5 = 52.5, truncated to 52 px.
        assertEquals(sp2px(activity, 26), ((TextView) window.findViewById(R.id.id_text)).getTextSize(), 0.01);

        // Floating a second tip reuses the same window and only swaps in the new title.
        row(activity, "f2").findViewById(R.id.bt_float).performClick();
        assertEquals("标题f2", text(window, R.id.t_title));

        // The window's parent is the overlay container whose visibility and WindowManager layout
        // params FloatEnum changes.
        View overlay = (View) window.getParent();
        FloatEnum.hide(FloatEnum.screenTip);
        assertEquals(View.GONE, overlay.getVisibility());
        FloatEnum.showCenter(FloatEnum.screenTip, 300, 400);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // showCenter centres on x: for x = 300 the layout x is 300 minus half the window width.
        assertEquals(300 - FloatEnum.screenTip.getWidth() / 2, ((WindowManager.LayoutParams) overlay.getLayoutParams()).x);

        // Back removes the window from the SDK registry and detaches it.
        window.findViewById(R.id.id_back).performClick();
        assertNull(YYFloatViewSDK.getInstance().getView("screenTip"));
        assertFalse(window.isAttachedToWindow());
    }

    private static int sp2px(Activity activity, int sp) {
        // Multiplies by scaledDensity, adds 0.5 and truncates toward zero, so 10 sp at scale 2.0
        // gives 20.
        return (int) (sp * scaledDensity(activity) + 0.5f);
    }

    private static float scaledDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Controller of the activity most recently built by open. Being static, it is overwritten by
     * each open call and read by closeLeavesTheBus.
     */
    private static ActivityController<?> sController;

    /**
     * Clicks the given button on a new tip whose ID is the class's simple name and checks that the
     * started intent targets that class. The activity is built from that same intent, so any
     * extras the row added reach it, and its title must match.
     */
    private static <T extends Activity> T open(Class<T> type, int button) throws Exception {
        MainActivity activity = TestSupport.startMain();
        row(activity, type.getSimpleName()).findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        sController = controller;
        T prompter = controller.get();
        TestSupport.idleFor(50);
        assertEquals("标题" + type.getSimpleName(), text(prompter.getWindow().getDecorView(), R.id.t_title));
        return prompter;
    }

    @Test
    public void landscapePrompterPlaysFromTextBackgroundButtonAndVolumeKeys() throws Exception {
        ScreenTipLanActivity prompter = open(ScreenTipLanActivity.class, R.id.bt_lan);
        View root = prompter.getWindow().getDecorView();
        // The landscape prompter toggles playback from the text, the background layout and the
        // play button alike.
        playsAndPauses(root, root.findViewById(R.id.id_scroll));
        playsAndPauses(root, root.findViewById(R.id.id_mainss_layout));
        endStopsAndOneTapPlays(root, root.findViewById(R.id.id_play));
        ScrollView scroll = root.findViewById(R.id.id_scroll_layout);
        int before = scroll.getScrollY();
        // Volume down must start playback; volume up is sent before closing, but its effect is not
        // asserted.
        prompter.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        TestSupport.idleFor(300);
        assertTrue(scroll.getScrollY() > before);
        prompter.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        root.findViewById(R.id.id_back).performClick();
        assertTrue(prompter.isFinishing());
        closeLeavesTheBus(prompter);
    }

    @Test
    public void fullScreenPrompterPlaysFromItsButton() throws Exception {
        ScreenTipProActivity prompter = open(ScreenTipProActivity.class, R.id.bt_activity);
        View root = prompter.getWindow().getDecorView();
        playsAndPauses(root, root.findViewById(R.id.id_play));
        endStopsAndOneTapPlays(root, root.findViewById(R.id.id_play));
        closeLeavesTheBus(prompter);
    }

    @Test
    public void speedLevelsMapToTickIntervals() throws Exception {
        ScreenTipProActivity prompter = open(ScreenTipProActivity.class, R.id.bt_activity);
        // getSpeed is private, so it is reached by reflection; it returns a boxed Long, hence the
        // double cast.
        Method getSpeed = ScreenTipProActivity.class.getDeclaredMethod("getSpeed");
        getSpeed.setAccessible(true);
        // Interval for each stored level 0 to 9: level 0 gives 200, level 1 gives 15, then each
        // step up lowers it by one, down to 2 at level 9.
        long[] expected = {200, 15, 9, 8, 7, 6, 5, 4, 3, 2};
        for (int level = 0; level < expected.length; level++) {
            DataUtil.setReadSeed(prompter, level);
            assertEquals(expected[level], (long) (Long) getSpeed.invoke(prompter));
        }
    }

    /** Each control of the settings dialog is saved and applied at once. */
    private static void settingsDialogSavesEachControl(Activity prompter) throws Exception {
        // The dialog is taken from ShadowDialog.getLatestDialog, so the settings click must be the
        // last dialog shown.
        View root = prompter.getWindow().getDecorView();
        root.findViewById(R.id.id_setting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The third swatch is stored as colour index 2 and sets background read3 and text colour
        // tt3.
        dialog.findViewById(R.id.id_color3).performClick();
        ((SeekBar) dialog.findViewById(R.id.seekbar_text)).setProgress(0);
        ((SeekBar) dialog.findViewById(R.id.seekbar_seed)).setProgress(2);
        // The mirror switch stores true and flips the scroll view vertically, seen as a scaleY of
        // -1.
        dialog.findViewById(R.id.id_mirror_switch).performClick();
        TestSupport.idleFor(50);
        assertEquals(2, DataUtil.getReadColor(prompter));
        assertEquals(0, DataUtil.getReadSize(prompter));
        assertEquals(2, DataUtil.getReadSeed(prompter));
        assertTrue(DataUtil.getMirrorShow(prompter));
        assertTrue(((SwitchCompat) dialog.findViewById(R.id.id_mirror_switch)).isChecked());
        assertEquals(prompter.getResources().getColor(R.color.read3),
                ((ColorDrawable) root.findViewById(R.id.id_mainss_layout).getBackground()).getColor());
        TextView text = root.findViewById(R.id.id_text);
        assertEquals(prompter.getResources().getColor(R.color.tt3), text.getCurrentTextColor());
        // Size progress 0 maps to 10 sp, that is 20 px at xhdpi.
        assertEquals(sp2px(prompter, 10), text.getTextSize(), 0.01);
        assertEquals(-1f, root.findViewById(R.id.id_scroll).getScaleY(), 0);
        dialog.findViewById(R.id.id_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void settingsDialogsSaveEachControl() throws Exception {
        settingsDialogSavesEachControl(open(ScreenTipLanActivity.class, R.id.bt_lan));
        // Resets the mirror flag so the second run, whose switch click toggles it, again ends with
        // mirroring on.
        DataUtil.setMirrorShow(org.robolectric.RuntimeEnvironment.getApplication(), false);
        settingsDialogSavesEachControl(open(ScreenTipProActivity.class, R.id.bt_activity));
    }

    @Test
    public void textRewindsAtItsEndInBothMirrorModes() throws Exception {
        ScreenTipProActivity prompter = open(ScreenTipProActivity.class, R.id.bt_activity);
        View root = prompter.getWindow().getDecorView();
        ScrollView scroll = root.findViewById(R.id.id_scroll_layout);
        int bottom = scroll.getChildAt(0).getHeight() - scroll.getHeight();
        assertTrue(bottom > 0);

        // Posting a ClickBean with an empty string acts as one playback tick; at the bottom it is
        // expected to rewind to 0 and reset the clock.
        scroll.scrollTo(0, bottom);
        EventBus.getDefault().post(new ClickBean(""));
        TestSupport.idleFor(20);
        assertEquals(0, scroll.getScrollY());
        assertEquals("00:00:00", text(root, R.id.id_time));

        // In mirror mode the text moves the other way: three ticks from offset 5 lower it but stay
        // above 0, and a tick at the top wraps to the bottom.
        DataUtil.setMirrorShow(prompter, true);
        scroll.scrollTo(0, 5);
        for (int tick = 0; tick < 3; tick++) {
            EventBus.getDefault().post(new ClickBean(""));
            TestSupport.idleFor(20);
        }
        assertTrue(scroll.getScrollY() < 5 && scroll.getScrollY() > 0);
        scroll.scrollTo(0, 0);
        EventBus.getDefault().post(new ClickBean(""));
        TestSupport.idleFor(20);
        assertEquals(bottom, scroll.getScrollY());
    }
}
