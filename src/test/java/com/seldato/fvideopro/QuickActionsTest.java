/*
 * Exercises the quick-actions tab of the main screen and the bindings stored through
 * BindBeanSqlUtil under Robolectric. Tiles in the first grid open a deep link through an intent,
 * but only when the package that link needs is installed in the shadow package manager. install
 * adds such packages, and nextOpenedLink reads the data URI of the next started activity. Tests
 * also cover adding a binding through BindActionActivity, the long-press tile menu, IntentActivity
 * running a shortcut, and the quick list dialog shown by MyApp. Expected counts and positions
 * assume the bindings present after TestSupport.startMain.
 */
package com.seldato.fvideopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldato.fvideopro.Activity.IntentActivity;
import com.seldato.fvideopro.Activity.MainActivity;
import com.seldato.fvideopro.App.MyApp;
import com.seldato.fvideopro.Bean.SQL.BindBean;
import com.seldato.fvideopro.Bean.SQL.BindBeanSqlUtil;
import com.seldato.fvideopro.BindAction.ActionEnum;
import com.seldato.fvideopro.BindAction.BindActionActivity;
import com.seldato.fvideopro.BindAction.BindUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The quick-actions tab, its tiles' menu, home-screen shortcuts and the quick list dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickActionsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers a bare PackageInfo with the shadow package manager, so checks for that package
     * name succeed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Each call consumes one entry from the application's started-activity queue; returns null
     * when nothing was started.
     */
    private String nextOpenedLink() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    /**
     * Linear scan for the first stored binding whose action type equals the enum constant's
     * toString; null if none matches.
     */
    private BindBean binding(ActionEnum action) {
        for (BindBean bean : BindBeanSqlUtil.getInstance().searchAll()) {
            if (bean.getActionType().equals(action.toString())) {
                return bean;
            }
        }
        return null;
    }

    private static GridView douyinGrid(MainActivity activity) throws Exception {
        // Selecting the tab inflates its fragment, so the grid is looked up only afterwards.
        TestSupport.selectTab(activity, R.id.id_menu_quicker);
        return activity.findViewById(R.id.id_dy_gridview);
    }

    @Test
    public void tappingATileOpensItsLinkOnlyWhenTheAppIsInstalled() throws Exception {
        MainActivity activity = TestSupport.startMain();
        GridView grid = douyinGrid(activity);
        // Position 1 needs a package not yet installed, so it shows a toast and starts no intent.
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("请先安装抖音！", TestSupport.toast());
        assertNull(nextOpenedLink());

        install("com.ss.android.ugc.aweme");
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("snssdk1128://search/trending", nextOpenedLink());
    }

    @Test
    public void titleBarMenuSaysHideAndHidesTheBar() throws Exception {
        MainActivity activity = TestSupport.startMain();
        // Climbs three parents from the grid to reach the tab page that holds the title bar.
        View page = (View) douyinGrid(activity).getParent().getParent().getParent();
        ViewGroup bar = page.findViewById(R.id.id_title_bar);
        // The third child of the bar is the menu item; clicking it hides the whole bar.
        assertEquals("隐藏", ((TextView) bar.getChildAt(2)).getText().toString());
        TestSupport.clickTitleBar(bar, 2);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void leavingTheTabLeavesTheBusAndARecreatedScreenRestoresIt() throws Exception {
        MainActivity activity = TestSupport.startMain();
        douyinGrid(activity);
        Fragment quicker = activity.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
        // The fragment is on the bus while shown and leaves it when another tab replaces it.
        assertTrue(EventBus.getDefault().isRegistered(quicker));
        TestSupport.selectTab(activity, R.id.id_menu_home);
        assertFalse(EventBus.getDefault().isRegistered(quicker));
        douyinGrid(activity);
        // Recreating with the tab shown must not throw; nothing further is asserted.
        activity.recreate();
        TestSupport.idleFor(50);
    }

    @Test
    public void linksAppendTheDetailAndKuaishouNeedsItsOwnApp() throws Exception {
        TestSupport.startMain();
        install("com.ss.android.ugc.aweme");
        // A KS_live binding with detail 123 is refused while only the other package is installed;
        // once its own package is installed, the detail is appended to the link path.
        BindUtils.doAction(new BindBean("k", "直播间", "KS_live", "123", 1));
        assertEquals("请先安装快手！", TestSupport.toast());
        assertNull(nextOpenedLink());
        install("com.smile.gifmaker");
        BindUtils.doAction(new BindBean("k", "直播间", "KS_live", "123", 1));
        assertEquals("kwai://live/play/123", nextOpenedLink());
    }

    @Test
    public void addTileOpensTheGroupsActionsAndPickingOneAddsItsTile() throws Exception {
        MainActivity activity = TestSupport.startMain();
        GridView grid = douyinGrid(activity);
        int count = grid.getAdapter().getCount();
        // The last grid position is the add tile; its button starts the action picker for this
        // grid's group.
        grid.getAdapter().getView(count - 1, null, grid).findViewById(R.id.id_add).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindActionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("douyin", intent.getStringExtra("GroupEnum"));

        BindActionActivity picker = Robolectric.buildActivity(BindActionActivity.class, intent).setup().get();
        ListView actions = picker.findViewById(R.id.id_listview);
        // The picker lists 14 actions; clicking at DY_live's ordinal assumes the list follows enum
        // order.
        assertEquals(14, actions.getAdapter().getCount());
        actions.performItemClick(null, ActionEnum.DY_live.ordinal(), 0);
        AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(detail).getView()).setText("778899");
        // Confirming the detail dialog stores the binding and finishes the picker.
        TestSupport.press(detail, DialogInterface.BUTTON_POSITIVE);
        assertTrue(picker.isFinishing());
        BindBean added = binding(ActionEnum.DY_live);
        assertEquals("778899", added.getJsonDetail());
        assertEquals(18, added.getSortNum());

        // Reselecting the tab reloads the grid, which now has one more tile.
        TestSupport.selectTab(activity, R.id.id_menu_quicker);
        assertEquals(count + 1, grid.getAdapter().getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void longPressMenuEditsRenamesSendsToDesktopAndDeletes() throws Exception {
        MainActivity activity = TestSupport.startMain();
        install("com.ss.android.ugc.aweme");
        BindBeanSqlUtil.addAction(ActionEnum.DY_zp, "111");
        GridView grid = douyinGrid(activity);
        // The new DY_zp tile sits just before the add tile, so count minus 2 is its position.
        int last = grid.getAdapter().getCount() - 2;
        BindBean zp = binding(ActionEnum.DY_zp);

        grid.getAdapter().getView(last, null, grid).performLongClick();
        TestSupport.idleFor(100);
        GridView menu = ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview);
        // The menu has four entries; each label must fit its maxLines at 360 dp xhdpi, and native
        // graphics mode gives real text layout for that check.
        assertEquals(4, menu.getChildCount());
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView label = menu.getChildAt(i).findViewById(R.id.id_name);
            assertTrue(label.getText().toString(), label.getLayout().getLineCount() <= label.getMaxLines());
        }
        // Menu entry 1 edits the detail; tapping the tile then opens a link carrying the new
        // value.
        TestSupport.clickMenu(1);
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(edit).getView()).setText("222");
        TestSupport.press(edit, DialogInterface.BUTTON_POSITIVE);
        TestSupport.idleFor(20);
        assertEquals("保存成功！", TestSupport.toast());
        grid.getAdapter().getView(last, null, grid).performClick();
        assertEquals("snssdk1128://aweme/detail/222", nextOpenedLink());

        grid.getAdapter().getView(last, null, grid).performLongClick();
        // Entry 0 renames the binding and keeps its detail.
        TestSupport.clickMenu(0);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("看作品");
        TestSupport.press(rename, DialogInterface.BUTTON_POSITIVE);
        BindBean renamed = BindBeanSqlUtil.getInstance().searchByID(zp.getBindID());
        assertEquals("看作品", renamed.getBindName());
        assertEquals("222", renamed.getJsonDetail());

        // Tile 0 has nothing editable, so the edit entry only shows a toast.
        grid.getAdapter().getView(0, null, grid).performLongClick();
        TestSupport.clickMenu(1);
        TestSupport.idleFor(20);
        assertEquals("当前动作无属性可编辑！", TestSupport.toast());

        grid.getAdapter().getView(last, null, grid).performLongClick();
        // Entry 2 asks about sending to the desktop; the negative button opens the app-details
        // settings screen.
        TestSupport.clickMenu(2);
        TestSupport.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        grid.getAdapter().getView(last, null, grid).performLongClick();
        TestSupport.clickMenu(2);
        // The positive button pins a shortcut that starts IntentActivity with the executeAuto flag
        // and this binding's ID.
        TestSupport.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        Intent shortcut = pinned.get(0).getIntent();
        assertEquals(IntentActivity.class.getName(), shortcut.getComponent().getClassName());
        assertEquals("executeAuto", shortcut.getStringExtra("flag"));
        assertEquals(zp.getBindID(), shortcut.getStringExtra("autoID"));

        grid.getAdapter().getView(last, null, grid).performLongClick();
        // Entry 3 deletes after confirmation; the grid drops from last + 2 to last + 1 entries,
        // add tile included.
        TestSupport.clickMenu(3);
        TestSupport.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertNull(BindBeanSqlUtil.getInstance().searchByID(zp.getBindID()));
        assertEquals(last + 1, grid.getAdapter().getCount());
    }

    @Test
    public void shortcutIntentRunsItsActionAndUnknownIdsAreRefused() throws Exception {
        TestSupport.startMain();
        install("com.smile.gifmaker");
        BindBean hot = binding(ActionEnum.KS_hot);
        // The same intent a pinned shortcut carries.
        Intent intent = new Intent(app, IntentActivity.class).putExtra("flag", "executeAuto").putExtra("autoID", hot.getBindID());
        IntentActivity activity = Robolectric.buildActivity(IntentActivity.class, intent).setup().get();
        assertEquals("kwai://home/hot", nextOpenedLink());
        assertTrue(activity.isFinishing());

        // An ID with no binding shows a toast and starts nothing.
        intent.putExtra("autoID", "no-such-id");
        Robolectric.buildActivity(IntentActivity.class, intent).setup();
        TestSupport.idleFor(20);
        assertEquals("暂时无法执行！", TestSupport.toast());
        assertNull(nextOpenedLink());
    }

    @Test
    public void quickListShowsEveryBindingAndRunsTheTappedOne() throws Exception {
        TestSupport.startMain();
        install("com.ss.android.ugc.aweme");
        // The quick list shows all 17 bindings present here; tapping position 2 closes the dialog
        // and opens that binding's link.
        MyApp.getInstance().showQuickList();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.id_gridview);
        assertEquals(17, grid.getAdapter().getCount());
        grid.getAdapter().getView(2, null, grid).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("snssdk1128://search/trending?type=1", nextOpenedLink());

        MyApp.getInstance().showQuickList();
        // Cancel closes the quick list without running anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
