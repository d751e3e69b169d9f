/*
 * Turns a saved binding into a launch of another app. The bean's action type string picks an
 * ActionEnum. Its group decides which package must be installed first. The enum then selects a URL
 * scheme, some with the bean's detail text appended, which ActionNormalSDK opens. checkPackName
 * stops the launch and shows an error toast when the required package is absent. Every exception
 * thrown inside doAction, including one for an unknown action type, is caught and only printed, so
 * callers never see it.
 */
package com.seldato.fvideopro.BindAction;

import android.util.Log;

import com.seldato.fvideopro.App.MyApp;
import com.seldato.fvideopro.Bean.SQL.BindBean;
import com.seldato.fvideopro.Util.ActionNormalSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Stateless holder of static helpers; TAG only labels the debug log line.
 */
public class BindUtils {
    private static final String TAG = "BindUtils";

    public static void doAction(BindBean bean) {
        try {
            // An unknown action type makes valueOf throw here, before any install check runs. The
            // catch at the bottom absorbs it, so nothing opens.
            ActionEnum ae = ActionEnum.valueOf(bean.getActionType());
            GroupEnum groupType = ae.getGroupType();
            String detail = bean.getJsonDetail();
            //检测安装
            if (groupType.equals(GroupEnum.douyin)) {
                //检测是否安装抖音
                if (checkPackName("com.ss.android.ugc.aweme", "请先安装抖音！")) {
                    // A true result means the package is missing and the error toast has already
                    // been shown, so the launch is abandoned.
                    return;
                }
            } else {//kuaishou
                // Any group other than douyin lands in this branch and is checked against the
                // second package.
                Log.d(TAG, "groupType78:" + groupType.toString());
                if (checkPackName("com.smile.gifmaker", "请先安装快手！")) {
                    return;
                }
            }
            // The install check has already passed, so only the URI choice remains. Cases that use
            // detail append it exactly as stored, either as a path segment or as a query value. An
            // enum constant with no case here leaves the switch without opening anything.
            switch (ae) {
                case DY_home:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "snssdk1128://");
                    break;
                case DY_search:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "snssdk1128://search/trending");
                    break;
                case DY_top_video:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "snssdk1128://search/trending?type=1");
                    break;
                case DY_top_music:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "snssdk1128://search/trending?type=2");
                    break;
                case DY_top_zheng:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "snssdk1128://search/trending?type=3");
                    break;
                case DY_top_start:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "snssdk1128://search/trending?type=4");
                    break;
                case DY_discorver:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "snssdk1128://discovery");
                    break;
                case DY_msg:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "snssdk1128://notification");
                    break;
                case DY_my:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "snssdk1128://mine");
                    break;
                case DY_zp:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "snssdk1128://aweme/detail/" + detail);
                    break;
                case DY_user:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "snssdk1128://user/profile/" + detail);
                    break;
                case DY_live:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "snssdk1128://live?room_id=" + detail);
                    break;
                case DY_web:
                    // Here detail becomes the value of the url query parameter rather than a path
                    // segment.
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "snssdk1128://webview?url=" + detail);
                    break;
                case DY_musicdetail:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "snssdk1128://music/detail/" + detail);
                    break;
                //快手
                case KS_home:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://home");
                    break;
                case KS_hot:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://home/hot");
                    break;
                case KS_discorver:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://promotion");
                    break;
                case KS_city:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://home/local");
                    break;
                case KS_user_info:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://profilesetting");
                    break;
                case KS_game:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://gamezone/home");
                    break;
                case KS_fans:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://followers");
                    break;
                case KS_flollows:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://followings");
                    break;
                case KS_xiao:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://tube/square");
                    break;
                case KS_follow:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://profilesetting");
                    break;
                case KS_music:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://musicstation");
                    break;
                case KS_web:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://webview?url=" + detail);
                    break;
                case KS_tag:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://tag/topic/" + detail);
                    break;
                case KS_zuopin:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://work/" + detail);
                    break;
                case KS_pic:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://work/" + detail);
                    break;
                case KS_live:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://live/play/" + detail);
                    break;
                case KS_user_page:
                    ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "kwai://profile/" + detail);
                    break;
            }
        } catch (Exception e) {
            // This also absorbs failures raised by the SDK call and the context lookup; the method
            // returns normally in every case.
            e.printStackTrace();
        }

    }

    /**
     * The result is inverted from what the name suggests. It returns true when the package is not
     * installed, after showing msg as an error toast. It returns false when the package is
     * present, so callers return on true.
     */
    private static boolean checkPackName(String name, String msg) {
        if (!ActionNormalSDK.getInstance().hasPackName(MyApp.getContext(), name)) {
            ToastUtil.err(msg);
            return true;
        } else {
            return false;
        }
    }
}
