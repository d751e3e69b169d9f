/*
 * Shows the settings screen and sends each row to an outside action. onCreateView binds the views
 * and registers the fragment as click listener for five rows. onResume refills the version line
 * and the device identifier. onClick dispatches by view id to the store page, a feedback e-mail,
 * two web pages shown in WebViewActivity, or an exit dialog. mContext comes from the constructor,
 * or from the activity saved in onAttach when the no-argument constructor was used. The activity
 * starts and package lookups that depend on it go through it.
 */
package com.seldato.fvideopro.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldato.fvideopro.Activity.WebViewActivity;
import com.seldato.fvideopro.App.MyApp;
import com.seldato.fvideopro.MyAD.ADSDK;
import com.seldato.fvideopro.R;
import com.seldato.fvideopro.Util.LayoutDialogUtil;
import com.seldato.fvideopro.Util.PhoneUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.List;

public class SettingFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "SettingFragment";
    /**
     * Set in onAttach, and used as the fallback context in onCreateView.
     */
    private Activity mActivity;
    private Context mContext;
    /**
     * Shared by the two web-page rows; each click stores a freshly built Intent here.
     */
    private Intent mIntent;
    RoundedImageView mImgUserLogo;
    TextView mIdUserid;
    LinearLayout mIdUserLayout;
    LinearLayout mIdBtQuetion;
    TextView mIdVersion;
    LinearLayout mIdBtUpdate;
    TextView mIdServerText;
    LinearLayout mIdServer;
    View mIdServerLine;
    LinearLayout mIdPrivate;
    TextView mIdBtExit;
    ScrollView mIdRemain;

    public SettingFragment() {
    }

    public SettingFragment(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An instance built through the no-argument constructor has a null mContext, so the
        // attached activity is used instead; onAttach runs before onCreateView, so mActivity is
        // already set.
        if (mContext == null) {
            mContext = getMyActivity();
        }
        View view = inflater.inflate(R.layout.fragment_setting, null);
        mImgUserLogo = (RoundedImageView) view.findViewById(R.id.img_user_logo);
        mIdUserid = (TextView) view.findViewById(R.id.id_userid);
        mIdUserLayout = (LinearLayout) view.findViewById(R.id.id_user_layout);
        mIdBtQuetion = (LinearLayout) view.findViewById(R.id.id_bt_quetion);
        mIdVersion = (TextView) view.findViewById(R.id.id_version);
        mIdBtUpdate = (LinearLayout) view.findViewById(R.id.id_bt_update);
        mIdServerText = (TextView) view.findViewById(R.id.id_server_text);
        mIdServer = (LinearLayout) view.findViewById(R.id.id_server);
        mIdServerLine = view.findViewById(R.id.id_server_line);
        mIdPrivate = (LinearLayout) view.findViewById(R.id.id_private);
        mIdBtExit = (TextView) view.findViewById(R.id.id_bt_exit);
        mIdRemain = (ScrollView) view.findViewById(R.id.id_remain);
        // Only these five rows react to taps; the user row, logo and scroll view are bound but get
        // no listener.
        mIdBtQuetion.setOnClickListener(this);
        mIdBtUpdate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so both texts are refreshed after returning from another screen;
        // if getVersion fails, the label shows the prefix string alone.
        mIdVersion.setText(getString(R.string.now_version) + getVersion());
        mIdUserid.setText(PhoneUtil.getIMEI(MyApp.getContext()));
    }

    /**
     * 判断是否安装了qq
     *
     * @param context
     * @return 是否安装qq
     */
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package for an exact name match; a null list gives false instead
        // of an exception.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 通过邮件发送问题反馈
     */
    private void sendMail() {
        try {
            // ACTION_SENDTO with a mailto URI is answered only by e-mail apps; when none is
            // installed, startActivity throws and the catch shows a warning toast instead.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The body puts brand, model, Android version and device identifier on separate lines
            // ahead of the question prompt, so every report carries the device details.
            String content = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" +
                    "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" +
                    getString(R.string.qsn);
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            // The subject ends with the version name, so each report names the build it came from.
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            intent.putExtra(Intent.EXTRA_TEXT, content);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    /**
     * 获取当前版本号
     */
    private String getVersion() {
        // Reads versionName of this app's own package; any failure is printed and yields an empty
        // string, so callers can always concatenate the result.
        try {
            // ---get the package info---
            String pkName = mContext.getPackageName();
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkName, 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_bt_update:
                try {
                    // Points at this app's own store details page, built from the runtime package
                    // name with the market scheme.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + mContext.getPackageName()));
                    // FLAG_ACTIVITY_NEW_TASK is required when mContext is a non-Activity context
                    // passed to the constructor; if no app handles the link, the exception is only
                    // printed and nothing is shown.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.id_bt_quetion:
                sendMail();
                break;
            case R.id.id_server:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // A nowCheckVersion starting with "VV" or "OP" picks the page ending in v, e.g.
                // "VV2" gives HOST + "/serverv.html", while any other value gives HOST +
                // "/server.html".
                if(ADSDK.nowCheckVersion.startsWith("VV")||ADSDK.nowCheckVersion.startsWith("OP")) {
                    mIntent.putExtra("url", ADSDK.HOST + "/serverv.html");
                }else{
                    mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                }
                startActivity(mIntent);
                break;
            case R.id.id_private:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                // Same prefix rule as the service page, choosing between privatev.html and
                // private.html.
                if(ADSDK.nowCheckVersion.startsWith("VV")||ADSDK.nowCheckVersion.startsWith("OP")) {
                    mIntent.putExtra("url", ADSDK.HOST + "/privatev.html");
                }else{
                    mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                }
                startActivity(mIntent);
                break;
            case R.id.id_bt_exit:
                LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "您是否要退出APP?", true, true,
                        "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean result) {
                                // Only a true result ends the app through MyApp; a false result
                                // leaves the screen as it is.
                                if (result) {
                                    MyApp.getInstance().exit();
                                }
                            }
                        }, false);
                break;
        }
    }
}
