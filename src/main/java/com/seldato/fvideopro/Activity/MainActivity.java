/*
 * Hosts the main screen: a frame that shows one of four fragments, chosen from a bottom navigation
 * bar. On creation it binds the views, applies an immersive status bar, and starts a background
 * thread that seeds default records on first launch. It then builds the fragments and selects the
 * home tab. The seeding thread posts a FreshViewBean event on every start, whether or not data was
 * added, so listeners can reload.
 */
package com.seldato.fvideopro.Activity;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.seldato.fvideopro.App.MyApp;
import com.seldato.fvideopro.Bean.FreshViewBean;
import com.seldato.fvideopro.Bean.SQL.BindBeanSqlUtil;
import com.seldato.fvideopro.Bean.SQL.TipBean;
import com.seldato.fvideopro.Bean.SQL.TipBeanSqlUtil;
import com.seldato.fvideopro.BindAction.ActionEnum;
import com.seldato.fvideopro.Fragment.QuickerFragment;
import com.seldato.fvideopro.Fragment.ScreenTipFragment;
import com.seldato.fvideopro.Fragment.SettingFragment;
import com.seldato.fvideopro.LiveShare.ShareFragment;
import com.seldato.fvideopro.R;
import com.seldato.fvideopro.Util.DataUtil;
import com.seldato.fvideopro.Util.StateBarUtil;
import com.seldato.fvideopro.Util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";


    FrameLayout mIdMainFramelayout;


    BottomNavigationView mNavigation;

    private ScreenTipFragment mScreenTipFragment;
    private ShareFragment mShareFragment;
    private SettingFragment mSettingFragment;
    private QuickerFragment mQuickerFragment;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();

        StateBarUtil.immersive(this);

        initFirstData();

        setMenu();


    }

    /**
     * Runs off the main thread because it writes to the database. The first-launch flag is cleared
     * only after initNormalData returns, so if seeding throws, the flag stays set and seeding runs
     * again on the next launch.
     */
    private void initFirstData() {

        new Thread() {
            @Override
            public void run() {
                if (DataUtil.getFisrtData(MainActivity.this)) {
                    //第一次进入，增加一些默认的数据
                    initNormalData();
                    DataUtil.setFisrtData(MyApp.getContext(), false);
                }

                EventBus.getDefault().post(new FreshViewBean(""));

            }
        }.start();

    }


    /**
     * Seeds one tip entry and the default shortcut actions for the DY_ and KS_ groups of
     * ActionEnum. The records are inserted in the order of the addAction calls.
     */
    private void initNormalData() {


        addCiku("直播提词说明", "目前支持：悬浮提词，竖屏提词，横屏提词三种方式，您可以根据实际使用选择一种，在直播过程中进行提词。" +
                "\n另外，提词速度、字体大小、字体颜色，均可自由设置哦。" +
                "\n顺便提醒一下，您可以点击素材模块下载常用的直播文案，方便直播过程提词哦，赶紧来试试吧！");


        //抖音默认数据
        BindBeanSqlUtil.addAction(ActionEnum.DY_home, "");
        BindBeanSqlUtil.addAction(ActionEnum.DY_search, "");
        BindBeanSqlUtil.addAction(ActionEnum.DY_top_video, "");
        BindBeanSqlUtil.addAction(ActionEnum.DY_top_music, "");
        BindBeanSqlUtil.addAction(ActionEnum.DY_discorver, "");
        BindBeanSqlUtil.addAction(ActionEnum.DY_msg, "");
        BindBeanSqlUtil.addAction(ActionEnum.DY_my, "");


        //快手默认数据
        BindBeanSqlUtil.addAction(ActionEnum.KS_home, "");
        BindBeanSqlUtil.addAction(ActionEnum.KS_hot, "");
        BindBeanSqlUtil.addAction(ActionEnum.KS_discorver, "");
        BindBeanSqlUtil.addAction(ActionEnum.KS_city, "");
        BindBeanSqlUtil.addAction(ActionEnum.KS_game, "");
        BindBeanSqlUtil.addAction(ActionEnum.KS_fans, "");
        BindBeanSqlUtil.addAction(ActionEnum.KS_flollows, "");
        BindBeanSqlUtil.addAction(ActionEnum.KS_xiao, "");
        BindBeanSqlUtil.addAction(ActionEnum.KS_music, "");
        BindBeanSqlUtil.addAction(ActionEnum.KS_follow, "");


    }

    /**
     * 创建词库
     *
     * @param name
     * @param content
     */
    private void addCiku(String name, String content) {
        // Passes one more than the number of stored tips, so with 3 tips saved the new one gets 4.
        // This reads the whole tip table on every call. A fresh ID from TimeUtils.createID and the
        // current date value are stored with it.
        TipBeanSqlUtil.getInstance().add(new TipBean(null, TimeUtils.createID(), name, content,
                TipBeanSqlUtil.getInstance().searchAll().size() + 1, "", TimeUtils.getCurrentDateInt(), false));

    }


    /**
     * Creates all four fragments up front and keeps them in fields, so switching tabs reuses the
     * same instances. Each tab replaces the frame's content. commitAllowingStateLoss lets the
     * transaction go through even after the activity's state has been saved, but that change may
     * be missing when the state is restored.
     */
    private void setMenu() {

        mScreenTipFragment = new ScreenTipFragment(this);
        mShareFragment = new ShareFragment(this);
        mQuickerFragment = new QuickerFragment(this);
        mSettingFragment = new SettingFragment(this);

        // Runs before the listener is attached and before the home tab is selected, so the items
        // are already non-shifting when the first selection is drawn.
        MainActivityHelper.disableShiftMode(mNavigation);
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_menu_home:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mScreenTipFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_quicker:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mQuickerFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_search:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mShareFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_setting:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mSettingFragment).commitAllowingStateLoss();
                        break;
                }
                // Returning true shows the tapped item as selected, including ids that none of the
                // four cases handle.
                return true;
            }
        });

        // Selecting home from code fires the listener above, which loads the first fragment. This
        // call must come after setOnNavigationItemSelectedListener, or the frame would stay empty.
        mNavigation.setSelectedItemId(R.id.id_menu_home);


    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


        EventBus.getDefault().unregister(this);
    }

    /**
     * Must run before setMenu, which uses mNavigation.
     */
    private void initView() {
        mIdMainFramelayout = (FrameLayout) findViewById(R.id.id_main_framelayout);
        mNavigation = (BottomNavigationView) findViewById(R.id.navigation);


    }


}
