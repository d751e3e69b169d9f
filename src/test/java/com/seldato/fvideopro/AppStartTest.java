/*
 * Drives the app from a cold start under Robolectric, with native graphics on a 360 by 640 dp
 * screen. The test checks what the first run leaves in the database and then visits the tabs in a
 * fixed order: quicker, settings, home and search. Each step waits with idleUntil for the view or
 * state it needs before it asserts anything.
 */
package com.seldato.fvideopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldato.fvideopro.Activity.MainActivity;
import com.seldato.fvideopro.App.MyApp;
import com.seldato.fvideopro.Bean.SQL.BindBeanSqlUtil;
import com.seldato.fvideopro.Bean.SQL.TipBeanSqlUtil;
import com.seldato.fvideopro.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start, as the README's start command runs it: MyApp, then MainActivity, the first
 * run's seeding, and each bottom tab with a screenshot under target/screenshots (the guide tip is
 * shared first, so that the market lists it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void startSeedsTheFirstRunAndEachTabShowsItsScreen() throws Exception {
        // TestSupport.server() is called before the activity starts; the upload later in the test
        // depends on it.
        TestSupport.server();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() can return before seeding ends, and the first-run flag turning false marks that
        // seeding is done.
        TestSupport.idleUntil(() -> !DataUtil.getFisrtData(activity));
        assertEquals("直播提词说明", TipBeanSqlUtil.getInstance().searchAll().get(0).getTipTitle());
        // 17 is the number of bindings the first run is expected to store.
        assertEquals(17, BindBeanSqlUtil.getInstance().searchAll().size());
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);

        // The quicker tab is expected to show two grids, with 8 and 11 tiles.
        navigation.setSelectedItemId(R.id.id_menu_quicker);
        TestSupport.idleUntil(() -> activity.findViewById(R.id.id_dy_gridview) != null);
        assertEquals(8, ((GridView) activity.findViewById(R.id.id_dy_gridview)).getAdapter().getCount());
        assertEquals(11, ((GridView) activity.findViewById(R.id.id_ks_gridview)).getAdapter().getCount());
        // idleFor(500) lets the looper run longer before the screenshot is taken.
        TestSupport.idleFor(500);
        TestSupport.screenshot(activity, "2-quicker");

        navigation.setSelectedItemId(R.id.id_menu_setting);
        TestSupport.idleUntil(() -> activity.findViewById(R.id.id_version) != null);
        // The settings page shows the app's version name, which is expected to be 1.0 in this
        // build.
        assertEquals("当前版本：1.0", ((TextView) activity.findViewById(R.id.id_version)).getText().toString());
        TestSupport.screenshot(activity, "4-settings");

        navigation.setSelectedItemId(R.id.id_menu_home);
        TestSupport.idleUntil(() -> activity.findViewById(R.id.id_listview) != null);
        ListView list = activity.findViewById(R.id.id_listview);
        // The home list is expected to hold exactly the one tip seeded on the first run.
        assertEquals(1, list.getAdapter().getCount());
        TestSupport.screenshot(activity, "1-tips");
        // Opens the row's more menu, picks its entry at index 1, and then picks the first category
        // in the list dialog, which shares the guide tip.
        list.getAdapter().getView(0, null, list).findViewById(R.id.bt_more).performClick();
        TestSupport.clickMenu(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The success toast confirms the upload before the market is opened, so the market has an
        // entry to list.
        TestSupport.idleUntil(() -> "上传成功！".equals(TestSupport.toast()));

        navigation.setSelectedItemId(R.id.id_menu_search);
        TestSupport.idleUntil(() -> activity.findViewById(R.id.id_viewpager) != null);
        // The market's pager is expected to have six pages.
        assertEquals(6, ((ViewPager) activity.findViewById(R.id.id_viewpager)).getAdapter().getCount());
        // Waits until the first list shows the one shared tip before taking the screenshot.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        TestSupport.idleFor(300);
        TestSupport.screenshot(activity, "3-market");
    }
}
