/*
 * Checks the home tab's tip list against the TipBeanSqlUtil store, which startMain seeds with one
 * tip. The tests change the store directly or through the screen's dialogs, then switch tabs so
 * the list reloads. They then compare adapter rows, counts and the empty view. Rows are read by
 * asking the list's adapter for fresh views rather than from laid-out children, and a search is
 * made by typing into the search view's first child. The last test also edits and deletes a tip
 * through a row's menu and recreates the activity.
 */
package com.seldato.fvideopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seldato.fvideopro.Activity.MainActivity;
import com.seldato.fvideopro.Bean.SQL.TipBean;
import com.seldato.fvideopro.Bean.SQL.TipBeanSqlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab's tips list: order, search, and adding, editing and deleting tips.
 */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    private static String title(ListView list, int position) {
        // A null convertView makes the adapter build a new row, so the title comes from its data
        // even when the ListView has laid out nothing.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.id_title)).getText().toString();
    }

    private static void search(MainActivity activity, String word) {
        // Nothing is idled after the text changes, so the counts read right after a search rely on
        // the filter applying at once.
        ViewGroup searchView = activity.findViewById(R.id.id_search_view);
        ((EditText) searchView.getChildAt(0)).setText(word);
    }

    @Test
    public void listIsInSortOrderAndSearchKeepsRowsHoldingTheWord() throws Exception {
        MainActivity activity = TestSupport.startMain();
        // The two tips are added out of their expected order: "下播" (given 20) must list before
        // "开场白" (given 30), with the seeded tip first.
        TipBeanSqlUtil.getInstance().add(new TipBean(null, "t3", "开场白", "欢迎来到直播间", 30, "", 0, false));
        TipBeanSqlUtil.getInstance().add(new TipBean(null, "t2", "下播", "明天见", 20, "", 0, false));
        // selectTab leaves the tab and comes back, so the list reloads and picks up both new rows.
        TestSupport.selectTab(activity, R.id.id_menu_home);
        ListView list = activity.findViewById(R.id.id_listview);
        assertEquals("直播提词说明", title(list, 0));
        assertEquals("下播", title(list, 1));
        assertEquals("开场白", title(list, 2));

        // "直播" is in the seeded tip's title and in the detail of "开场白", but nowhere in "下播", so
        // two rows stay and a match in the detail alone keeps a row.
        search(activity, "直播");
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        Spanned highlighted = (Spanned) ((TextView) row.findViewById(R.id.id_title)).getText();
        ForegroundColorSpan[] spans = highlighted.getSpans(0, highlighted.length(), ForegroundColorSpan.class);
        // 0xFFFF0000 is opaque red as an ARGB int, and it must cover only the matched word.
        assertEquals(0xFFFF0000, spans[0].getForegroundColor());
        assertEquals("直播", highlighted.subSequence(highlighted.getSpanStart(spans[0]), highlighted.getSpanEnd(spans[0])).toString());
        assertEquals("开场白", title(list, 1));

        // An empty search brings back every row: the seeded tip plus the two added ones.
        search(activity, "");
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void emptyListShowsTheEmptyView() throws Exception {
        MainActivity activity = TestSupport.startMain();
        // Deletes every stored tip, the seeded one included, before the tab reloads.
        for (TipBean tip : TipBeanSqlUtil.getInstance().searchAll()) {
            TipBeanSqlUtil.getInstance().delByID(tip.getTipID());
        }
        TestSupport.selectTab(activity, R.id.id_menu_home);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_empty).getVisibility());
    }

    private static void fillTipDialog(String title, String detail) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_edit_title)).setText(title);
        ((EditText) dialog.findViewById(R.id.id_edit_detail)).setText(detail);
        // Confirms without idling, so the store can be checked straight away.
        dialog.findViewById(R.id.id_sure).performClick();
    }

    @Test
    public void addEditAndDeleteTips() throws Exception {
        MainActivity activity = TestSupport.startMain();
        TestSupport.selectTab(activity, R.id.id_menu_home);
        View titleBar = activity.findViewById(R.id.id_title_bar);
        ListView list = activity.findViewById(R.id.id_listview);

        // Child 0 of the title bar opens the tip dialog here.
        TestSupport.clickTitleBar(titleBar, 0);
        // A tip with an empty title is refused, so the store still holds only the seeded tip.
        fillTipDialog("", "没有标题");
        assertEquals(1, TipBeanSqlUtil.getInstance().searchAll().size());
        TestSupport.clickTitleBar(titleBar, 0);
        fillTipDialog("新开场", "大家好");
        // Lets the list refresh before its rows are counted.
        TestSupport.idleFor(20);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("新开场", title(list, 1));
        // Store row 1 is taken to be the new tip, the same one as list row 1. Its id is kept to
        // find the tip after the edit and the delete.
        String tipID = TipBeanSqlUtil.getInstance().searchAll().get(1).getTipID();

        list.getAdapter().getView(1, null, list).findViewById(R.id.bt_more).performClick();
        // Menu tile 0 reopens the dialog for editing. The store keeps two tips, so the edit
        // changes the same id instead of adding one.
        TestSupport.clickMenu(0);
        fillTipDialog("改过的开场", "改过的内容");
        TipBean edited = TipBeanSqlUtil.getInstance().searchByID(tipID);
        assertEquals("改过的开场", edited.getTipTitle());
        assertEquals("改过的内容", edited.getTipDetail());
        assertEquals(2, TipBeanSqlUtil.getInstance().searchAll().size());

        list.getAdapter().getView(1, null, list).findViewById(R.id.bt_more).performClick();
        // Tile 2 asks for confirmation first, and only the positive button deletes.
        TestSupport.clickMenu(2);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        TestSupport.press(confirm, DialogInterface.BUTTON_POSITIVE);
        TestSupport.idleFor(20);
        assertNull(TipBeanSqlUtil.getInstance().searchByID(tipID));
        assertEquals(1, list.getAdapter().getCount());
        // One row is left, so the empty view must not show.
        assertTrue(activity.findViewById(R.id.id_empty).getVisibility() != View.VISIBLE);

        // Re-created by the system, the screen restores the tips list without its constructor's context.
        activity.recreate();
        // Gives the restored screen time to run its posted work. The test fails only if that
        // throws.
        TestSupport.idleFor(50);
    }
}
