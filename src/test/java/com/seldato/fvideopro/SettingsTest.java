/*
 * Drives the settings tab of a Robolectric-built MainActivity and checks what its rows show and
 * which intents they start. The first test reads the version and device id labels, then clicks the
 * feedback, update, service agreement and privacy rows in turn. It takes each started intent from
 * the shadow activity's queue in that same order. The second test opens a second screen, confirms
 * the exit dialog under a temporary SecurityManager, and expects both screens to be finishing.
 */
package com.seldato.fvideopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.seldato.fvideopro.Activity.MainActivity;
import com.seldato.fvideopro.Activity.WebViewActivity;
import com.seldato.fvideopro.MyAD.ADSDK;
import com.seldato.fvideopro.Util.PhoneUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The settings tab: version and device id, feedback mail, store page, agreement pages and exit.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void rowsOpenFeedbackStoreAndAgreementPages() throws Exception {
        MainActivity activity = TestSupport.startMain();
        TestSupport.selectTab(activity, R.id.id_menu_setting);
        // The expected id is read from PhoneUtil itself, so the check holds for whatever id the
        // test environment gives.
        String deviceId = PhoneUtil.getIMEI(activity);
        assertEquals("当前版本：1.0", ((TextView) activity.findViewById(R.id.id_version)).getText().toString());
        assertEquals(deviceId, ((TextView) activity.findViewById(R.id.id_userid)).getText().toString());

        activity.findViewById(R.id.id_bt_quetion).performClick();
        // getNextStartedActivity takes the oldest intent not yet read, so each read has to follow
        // its own click in the same order.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Passing the whole mail body as the message makes a failure print what was actually sent.
        assertTrue(text, text.contains("【手机型号】:" + android.os.Build.MODEL) && text.contains(deviceId));

        activity.findViewById(R.id.id_bt_update).performClick();
        assertEquals("market://details?id=com.seldato.fvideopro", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.id_server).performClick();
        Intent server = shadowOf(activity).getNextStartedActivity();
        assertEquals("《服务协议》", server.getStringExtra("title"));
        assertEquals(ADSDK.HOST + "/server.html", server.getStringExtra("url"));
        // Building a WebViewActivity from the very intent the row started checks that its "url"
        // extra reaches the WebView, whose shadow records the last URL loaded.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, server).setup().get();
        assertEquals(ADSDK.HOST + "/server.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.id_webview)).getLastLoadedUrl());

        // nowCheckVersion is a static shared by every test in the JVM, so it is saved here and put
        // back in the finally block even when an assertion fails.
        String channel = ADSDK.nowCheckVersion;
        ADSDK.nowCheckVersion = "VV_store";
        try {
            activity.findViewById(R.id.id_private).performClick();
            Intent privacy = shadowOf(activity).getNextStartedActivity();
            assertEquals("《隐私政策》", privacy.getStringExtra("title"));
            assertEquals(ADSDK.HOST + "/privatev.html", privacy.getStringExtra("url"));
        } finally {
            ADSDK.nowCheckVersion = channel;
        }
    }

    @Test
    public void exitFinishesEveryOpenScreen() throws Exception {
        MainActivity activity = TestSupport.startMain();
        // Built before the exit click, so two screens are open when the dialog is confirmed.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("title", "t").putExtra("url", "about:blank")).setup().get();
        TestSupport.selectTab(activity, R.id.id_menu_setting);
        activity.findViewById(R.id.id_bt_exit).performClick();
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws, so a System.exit call from the dialog's handler cannot end the test
        // JVM. The empty checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            // press idles the main looper, so the handler and any work it posts run before the
            // checks below.
            TestSupport.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        } finally {
            // The JVM's own manager comes back even if pressing throws.
            System.setSecurityManager(previous);
        }
        assertTrue(activity.isFinishing());
        // page was started on its own, so exit has to reach screens other than the one that showed
        // the dialog.
        assertTrue(page.isFinishing());
    }
}
