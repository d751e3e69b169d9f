/*
 * Shows a full-screen, title-less screen that acts on a string extra named "flag" and then closes.
 * For "executeAuto" it loads a stored binding by the "autoID" extra and passes it to
 * BindUtils.doAction, or shows an error toast when no record matches.
 */
package com.seldato.fvideopro.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.seldato.fvideopro.Bean.SQL.BindBean;
import com.seldato.fvideopro.Bean.SQL.BindBeanSqlUtil;
import com.seldato.fvideopro.BindAction.BindUtils;
import com.seldato.fvideopro.R;
import com.seldato.fvideopro.Util.ClickUtils;
import com.seldato.fvideopro.Util.LogUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class IntentActivity extends BaseActivity {


    private boolean mFlag = false;
    private String mImgPath;
    private Intent mIntent;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, so the window flags are set
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intent);

        String flag = getIntent().getStringExtra("flag");

        if (!TextUtils.isEmpty(flag)) {
            LogUtil.d("IntentActivity00", flag);
            switch (flag) {

                case "executeAuto":
                    ClickUtils.Click(this);
                    String autoID = getIntent().getStringExtra("autoID");
                    BindBean bean = BindBeanSqlUtil.getInstance().searchByID(autoID);
                    if (bean != null) {
                        BindUtils.doAction(bean);
                    } else {
                        ToastUtil.err("暂时无法执行！");
                    }

                    break;
            }
            // The screen closes after any non-empty flag, including values the switch does not
            // handle; a missing or empty flag leaves it open.
            finish();
        }

    }

}
