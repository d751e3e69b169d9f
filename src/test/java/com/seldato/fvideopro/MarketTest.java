/*
 * Exercises the share market end to end under Robolectric. Tips are written straight into the
 * local database, shared through HttpUtilXYPro or through the home list's menus, and then found
 * again through the market's ViewPager pages, the own-shares activity and direct calls. Every test
 * calls TestSupport.server() first, and most then start MainActivity. Replies arrive on callbacks,
 * so they are caught in AtomicReference holders and awaited with TestSupport.idleUntil before any
 * assertion. A tip's upload is addressed by the device id, then _share_, then the tip id, which is
 * how fileId locates it.
 */
package com.seldato.fvideopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.seldato.fvideopro.Activity.MainActivity;
import com.seldato.fvideopro.App.MyApp;
import com.seldato.fvideopro.Bean.SQL.FileBean;
import com.seldato.fvideopro.Bean.SQL.FileBeanSqlUtil;
import com.seldato.fvideopro.Bean.SQL.TipBean;
import com.seldato.fvideopro.Bean.SQL.TipBeanSqlUtil;
import com.seldato.fvideopro.LiveShare.HttpUtilXYPro;
import com.seldato.fvideopro.LiveShare.ShareFragment;
import com.seldato.fvideopro.LiveShare.ShareSelfActivity;
import com.seldato.fvideopro.LiveShare.ShareTypeEnum;
import com.seldato.fvideopro.Util.PhoneUtil;
import com.seldato.fvideopro.inteface.OnBasicListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The share market against the share server's stand-in: sharing, the market's tabs, downloads,
 * the user's own shares, and the calls that no screen makes.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    /**
     * The tip id is id- plus the title, for example id-段子7, so tests can rebuild an id from a
     * title, as download(fileId("id-段子7")) does.
     */
    private static String addTip(String title) {
        String id = "id-" + title;
        TipBeanSqlUtil.getInstance().add(new TipBean(null, id, title, title + "的内容", 50, "", 0, false));
        return id;
    }

    /** Shares a stored tip as the app's share menu does: upload, then check. */
    private static void share(String tipID, ShareTypeEnum type) throws Exception {
        // Stays null until the check replies, so null means the test is still waiting and true or
        // false is the outcome.
        AtomicReference<Boolean> done = new AtomicReference<>();
        // The check runs inside the upload callback whatever the upload result was, so a failed
        // upload shows up as a failed check.
        HttpUtilXYPro.getInstance().uploadShareFile(MyApp.getContext(), tipID, type.toString(), "内容",
                (ok, msg, name) -> HttpUtilXYPro.getInstance().checkShareFile(
                        fileId(tipID), (checked, m) -> done.set(checked)));
        TestSupport.idleUntil(() -> done.get() != null);
        // Every share made through this helper must end with the check reporting true.
        assertTrue(done.get());
    }

    private static void download(String fileId) throws Exception {
        AtomicReference<Boolean> done = new AtomicReference<>();
        // Only waits for the reply and does not assert its outcome; callers repeat downloads to
        // set the market's order by download count.
        HttpUtilXYPro.getInstance().downFile(MyApp.getContext(), fileId, (ok, msg) -> done.set(ok));
        TestSupport.idleUntil(() -> done.get() != null);
    }

    private static String fileId(String tipID) {
        // Uses the same PhoneUtil.getIMEI device id as the upload, giving for example <device
        // id>_share_id-带货.
        return PhoneUtil.getIMEI(MyApp.getContext()) + "_share_" + tipID;
    }

    /**
     * Switches to the home tab first so the list exists, then builds rows from the adapter
     * directly, so rows that are off screen are searched too.
     */
    private static View row(MainActivity activity, String title) throws Exception {
        TestSupport.selectTab(activity, R.id.id_menu_home);
        ListView list = activity.findViewById(R.id.id_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.equals(((TextView) row.findViewById(R.id.id_title)).getText().toString())) {
                return row;
            }
        }
        // If no row has that title, the test fails with the title as the message.
        throw new AssertionError(title);
    }

    /**
     * category is the position in the category list dialog; in the first test, position 0 gives
     * the share type Self.
     */
    private static void shareFromRow(MainActivity activity, String title, int category) throws Exception {
        row(activity, title).findViewById(R.id.bt_more).performClick();
        TestSupport.clickMenu(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(category);
    }

    @Test
    public void shareTipFromItsRowUploadsAndChecksIt() throws Exception {
        TestSupport.server();
        MainActivity activity = TestSupport.startMain();
        addTip("带货开场白1");
        shareFromRow(activity, "带货开场白1", 0);
        // The toast is the only sign the test has that the row's share finished.
        TestSupport.idleUntil(() -> "上传成功！".equals(TestSupport.toast()));
        // Searching by part of the title finds the upload, which is named after the tip with .json
        // added.
        List<FileBean> market = searchByName("带货");
        assertEquals("带货开场白1.json", market.get(0).getFile_name());
        assertEquals("Self", market.get(0).getFile_share_type());

        // With the server stopped, sharing the same row again must end with the failure toast.
        TestSupport.server().stop();
        shareFromRow(activity, "带货开场白1", 1);
        TestSupport.idleUntil(() -> "上传失败！".equals(TestSupport.toast()));
    }

    private static List<FileBean> searchByName(String name) throws Exception {
        AtomicReference<List<FileBean>> found = new AtomicReference<>();
        // A failed search stores null, so found never becomes non-null and the wait cannot
        // succeed.
        HttpUtilXYPro.getInstance().searchByNameByPage(name, 1, (ok, msg, list) -> found.set(ok ? list : null));
        TestSupport.idleUntil(() -> found.get() != null);
        return found.get();
    }

    private static View page(MainActivity activity, int position) throws Exception {
        ViewPager pager = activity.findViewById(R.id.id_viewpager);
        // After setCurrentItem, a short idle lets the pager create that page's fragment.
        pager.setCurrentItem(position);
        TestSupport.idleFor(100);
        Fragment share = activity.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
        // The tag follows FragmentPagerAdapter's naming, android:switcher:<pager id>:<position>,
        // so it finds the fragment for that position.
        Fragment detail = ((ShareFragment) share).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":" + position);
        return detail.getView();
    }

    private static List<String> names(View page) {
        RecyclerView recycler = page.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // Binds each position into a fresh holder of view type 0 instead of reading laid-out
            // children, so every item is read, even those off screen.
            RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
            recycler.getAdapter().bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.id_name)).getText().toString());
        }
        return names;
    }

    /** Drags the refresh layout by dy pixels, as a finger would. */
    private static void pull(View page, float dy) throws Exception {
        View layout = page.findViewById(R.id.refreshLayout);
        long now = SystemClock.uptimeMillis();
        // An upward drag (negative dy) starts low at y 450 and a downward drag starts high at 50,
        // so both stay within 50 to 450; dy -400 ends at 50.
        float y = dy > 0 ? 50 : 450;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Four moves split the drag evenly: with dy -400, y goes 350, 250, 150 and 50, 10 ms
        // apart.
        for (int step = 1; step <= 4; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, 100, y + dy * step / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, y + dy, 0));
        // Lets the looper run for 300 ms so the layout can react to the pull.
        TestSupport.idleFor(300);
    }

    @Test
    public void marketTabsListTheirTypeByDownloadsPageByPageFromTheCache() throws Exception {
        TestSupport.server();
        MainActivity activity = TestSupport.startMain();
        // Eight Fun shares and one Self share; then 段子7 gets three downloads and 带货 gets two, so
        // those two lead the download order.
        for (int i = 1; i <= 8; i++) {
            share(addTip("段子" + i), ShareTypeEnum.Fun);
        }
        share(addTip("带货"), ShareTypeEnum.Self);
        for (int i = 0; i < 3; i++) {
            download(fileId("id-段子7"));
        }
        download(fileId("id-带货"));
        download(fileId("id-带货"));

        TestSupport.selectTab(activity, R.id.id_menu_search);
        View hot = page(activity, 0);
        // The hot page mixes all types by downloads: 段子7 (3) comes first and 带货 (2) second, and
        // the first page holds 6 of the 9 shares.
        TestSupport.idleUntil(() -> names(hot).size() == 6);
        assertEquals("段子7", names(hot).get(0));
        assertEquals("带货", names(hot).get(1));

        View fun = page(activity, 2);
        TestSupport.idleUntil(() -> names(fun).size() == 6);
        assertEquals("段子7", names(fun).get(0));
        // The Fun page lists only Fun shares.
        assertFalse(names(fun).contains("带货"));
        // Pulling up loads the second page: all 8 Fun shares appear and the bottom tip stays
        // hidden.
        pull(fun, -400);
        TestSupport.idleUntil(() -> names(fun).size() == 8);
        assertEquals(View.GONE, fun.findViewById(R.id.id_bottom_tip).getVisibility());
        // A second upward pull finds nothing more, so the bottom tip shows and the count stays at
        // 8; the local cache holds all 8 Fun files.
        pull(fun, -400);
        TestSupport.idleUntil(() -> fun.findViewById(R.id.id_bottom_tip).getVisibility() == View.VISIBLE);
        assertEquals(8, names(fun).size());
        assertEquals(8, FileBeanSqlUtil.getInstance().searchByType(ShareTypeEnum.Fun).size());

        // Re-created on the market, the screen restores its pages; two cached pages are not fetched again.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.selectTab(controller.get(), R.id.id_menu_search);
        // recreate() rebuilds the activity from its saved state while the market tab is selected.
        MainActivity again = controller.recreate().get();
        TestSupport.selectTab(again, R.id.id_menu_search);
        View cached = page(again, 2);
        TestSupport.idleUntil(() -> names(cached).size() == 8);
        // On the restored page, pulling up reaches the end at once, and the list stays at 8.
        pull(cached, -400);
        TestSupport.idleUntil(() -> cached.findViewById(R.id.id_bottom_tip).getVisibility() == View.VISIBLE);
        assertEquals(8, names(cached).size());

        // 段子9 gets four downloads, one more than 段子7, so it should lead after a refresh.
        share(addTip("段子9"), ShareTypeEnum.Fun);
        for (int i = 0; i < 4; i++) {
            download(fileId("id-段子9"));
        }
        // Pulling down on the first activity's page reloads from the first page: 6 rows led by
        // 段子9, with the bottom tip hidden again.
        pull(fun, 400);
        TestSupport.idleUntil(() -> names(fun).size() == 6 && names(fun).get(0).equals("段子9"));
        assertEquals(View.GONE, fun.findViewById(R.id.id_bottom_tip).getVisibility());

        View tech = page(activity, 4);
        // The Tech page starts with nothing to show, so its empty view is visible.
        TestSupport.idleUntil(() -> tech.findViewById(R.id.id_empty).getVisibility() == View.VISIBLE);
        share(addTip("互动1"), ShareTypeEnum.Tech);
        // Tapping the empty view reloads the page; the new Tech share then appears and the empty
        // view hides.
        tech.findViewById(R.id.id_empty).performClick();
        TestSupport.idleUntil(() -> names(tech).contains("互动1"));
        assertEquals(View.GONE, tech.findViewById(R.id.id_empty).getVisibility());
    }

    @Test
    public void downloadButtonAddsTheFilesTips() throws Exception {
        TestSupport.server();
        MainActivity activity = TestSupport.startMain();
        String tipID = addTip("学习json技巧");
        // The tip is shared and then deleted locally, so only the download can bring it back.
        share(tipID, ShareTypeEnum.Lan);
        TipBeanSqlUtil.getInstance().delByID(tipID);
        TestSupport.selectTab(activity, R.id.id_menu_search);
        View hot = page(activity, 0);
        TestSupport.idleUntil(() -> names(hot).size() == 1);
        assertEquals("学习json技巧", names(hot).get(0));
        RecyclerView recycler = hot.findViewById(R.id.recyclerView);
        TestSupport.idleUntil(() -> recycler.getChildCount() == 1);
        // Each item must span the list's inner width, with the left and right padding excluded.
        assertEquals(recycler.getWidth() - recycler.getPaddingLeft() - recycler.getPaddingRight(), recycler.getChildAt(0).getWidth());
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.id_down).performClick();
        TestSupport.idleUntil(() -> "下载成功，请前往首页查看".equals(TestSupport.toast()));
        // After the success toast, the tip is back in the database under its old id and shows as a
        // home row.
        assertEquals("学习json技巧", TipBeanSqlUtil.getInstance().searchByID(tipID).getTipTitle());
        assertNotNull(row(activity, "学习json技巧"));

        // With the server stopped, tapping download again must give a toast that starts with the
        // request-failed text.
        TestSupport.server().stop();
        holder.itemView.findViewById(R.id.id_down).performClick();
        TestSupport.idleUntil(() -> TestSupport.toast().startsWith("请求失败"));
    }

    @Test
    public void mySharesListsThisDevicesUploadsAndDeletesThem() throws Exception {
        TestSupport.server();
        MainActivity activity = TestSupport.startMain();
        share(addTip("其他1"), ShareTypeEnum.Other);
        TestSupport.selectTab(activity, R.id.id_menu_search);
        // The title bar's item at index 2 starts the own-shares screen, and the intent it started
        // is replayed to build that activity.
        TestSupport.clickTitleBar(activity.findViewById(R.id.id_title_bar), 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ShareSelfActivity mine = Robolectric.buildActivity(ShareSelfActivity.class, intent).setup().get();
        RecyclerView recycler = mine.findViewById(R.id.recyclerView);
        TestSupport.idleUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(holder, 0);
        View delete = holder.itemView.findViewById(R.id.id_del);
        // Rows on the own-shares screen show a delete button; deleting and confirming empties the
        // list and removes the file from the server, as the later name search shows.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        TestSupport.press(ShadowAlertDialog.getLatestAlertDialog(), android.content.DialogInterface.BUTTON_POSITIVE);
        TestSupport.idleUntil(() -> recycler.getAdapter().getItemCount() == 0);
        assertEquals("删除成功！", TestSupport.toast());
        assertTrue(searchByName("其他").isEmpty());
    }

    @Test
    public void registSetsTheFlagAndSearchByNameFindsUploads() throws Exception {
        TestSupport.server();
        TestSupport.startMain();
        SharedPreferences prefs = MyApp.getContext().getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
        // Reads the same preferences file that DataUtil uses; the flag is false before regist
        // runs.
        assertFalse(prefs.getBoolean("UserHasRegist", false));
        // Called with a null listener; the test still expects the flag to become true.
        HttpUtilXYPro.getInstance().regist("android", null);
        TestSupport.idleUntil(() -> prefs.getBoolean("UserHasRegist", false));

        share(addTip("开场白甲"), ShareTypeEnum.Self);
        share(addTip("下播语"), ShareTypeEnum.Self);
        // The search matches the title that contains 开场 and leaves out 下播语.
        List<FileBean> found = searchByName("开场");
        assertEquals(1, found.size());
        assertEquals("开场白甲.json", found.get(0).getFile_name());
    }

    @Test
    public void debugBuildTitleSeedsTheSamplesAndUploadsEach() throws Exception {
        TestSupport.server();
        MainActivity activity = TestSupport.startMain();
        // Sets FLAG_DEBUGGABLE on the running app, the flag that DebugUtli.isDebugVersion reads,
        // before the home title bar's item at index 1 is tapped.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        TestSupport.selectTab(activity, R.id.id_menu_home);
        TestSupport.clickTitleBar(activity.findViewById(R.id.id_title_bar), 1);
        // Seeding the samples can take a while, so this wait allows 30000 instead of the default.
        TestSupport.idleUntil(() -> "添加成功！".equals(TestSupport.toast()), 30000);
        assertEquals(34, TipBeanSqlUtil.getInstance().searchAll().size());
        // 34 tips are expected locally, and 33 own uploads on the server, 5 of them Other with
        // check state 1.
        TestSupport.idleUntil(() -> searchOwn().size() == 33, 10000);
        assertEquals(5, countType(searchOwn(), "Other"));
    }

    private static List<FileBean> searchOwn() {
        AtomicReference<List<FileBean>> found = new AtomicReference<>();
        // Unlike searchByName, this stores any reply's list, even a failed one.
        HttpUtilXYPro.getInstance().searchSelfShareFile(MyApp.getContext(), (ok, msg, list) -> found.set(list));
        try {
            TestSupport.idleUntil(() -> found.get() != null);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return found.get();
    }

    private static int countType(List<FileBean> list, String type) {
        int count = 0;
        for (FileBean bean : list) {
            // Counts a file only when both its type matches and its check state equals 1.
            count += type.equals(bean.getFile_share_type()) && bean.getFile_check_state() == 1 ? 1 : 0;
        }
        return count;
    }

    @Test
    public void failedRepliesReachTheListeners() throws Exception {
        TestSupport.server();
        TestSupport.startMain();
        AtomicReference<String> result = new AtomicReference<>();
        OnBasicListener listener = (ok, msg) -> result.set(ok + ":" + msg);

        // Checking and deleting a file the server does not know both report false with the
        // not-found message.
        HttpUtilXYPro.getInstance().checkShareFile("no-such-file", listener);
        TestSupport.idleUntil(() -> result.get() != null);
        assertEquals("false:文件不存在", result.get());

        result.set(null);
        HttpUtilXYPro.getInstance().delShareFile("no-such-file", listener);
        TestSupport.idleUntil(() -> result.get() != null);
        assertEquals("false:文件不存在", result.get());

        // An empty file uploads successfully, but downloading it fails and adds no tip, as the
        // null lookup further down confirms.
        File empty = new File(MyApp.getContext().getFilesDir(), "empty.json");
        assertTrue(empty.createNewFile());
        result.set(null);
        HttpUtilXYPro.getInstance().uploadFile(MyApp.getContext(), empty, new com.seldato.fvideopro.LiveShare.XyProBean.Upload.UploadBean(
                "empty", "empty.json", "empty", "share", "", "Other", 1, "", "1", 1, "", "", "", "", "", "dev", "", ""),
                (ok, msg, name) -> result.set(ok + ":" + name));
        TestSupport.idleUntil(() -> result.get() != null);
        assertEquals("true:empty.json", result.get());
        result.set(null);
        HttpUtilXYPro.getInstance().downFile(MyApp.getContext(), "empty", listener);
        TestSupport.idleUntil(() -> result.get() != null);
        assertEquals("false:下载失败!", result.get());

        List<FileBean> lastPage = new ArrayList<>();
        AtomicReference<Boolean> done = new AtomicReference<>();
        // Asks for page 2 of Other; the reply is expected to succeed with an empty list.
        HttpUtilXYPro.getInstance().searchByType(ShareTypeEnum.Other, 2, (ok, msg, list) -> {
            lastPage.addAll(list);
            done.set(ok);
        });
        TestSupport.idleUntil(() -> done.get() != null);
        assertTrue(done.get());
        assertTrue(lastPage.isEmpty());
        assertNull(TipBeanSqlUtil.getInstance().searchByID("empty"));
        // An unknown type name falls back to Other's display name.
        assertEquals(ShareTypeEnum.Other.getShareTypeName(), HttpUtilXYPro.getInstance().getTypeName("Unknown"));
    }
}
