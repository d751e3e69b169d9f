/*
 * The application class sets up the SDKs and three database helpers at startup and keeps a static
 * instance and context. It also tracks open activities so they can all be closed, and shows a
 * bottom dialog listing saved bindings. Its larger part builds a scrolling reading view: one Timer
 * posts a ClickBean per tick to scroll one pixel, and a second Timer posts FreshView time updates
 * each second. Both kinds of event return on the main thread through the EventBus subscribers. The
 * views, timers, clock and running flag sit in static fields, so getTipView must run before the
 * handlers touch them.
 */
package com.seldato.fvideopro.App;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldato.fvideopro.Bean.ClickBean;
import com.seldato.fvideopro.Bean.FreshView;
import com.seldato.fvideopro.Bean.SQL.BindBean;
import com.seldato.fvideopro.Bean.SQL.BindBeanSqlUtil;
import com.seldato.fvideopro.Bean.SQL.FileBeanSqlUtil;
import com.seldato.fvideopro.Bean.SQL.TipBeanSqlUtil;
import com.seldato.fvideopro.BindAction.ActionEnum;
import com.seldato.fvideopro.BindAction.BindUtils;
import com.seldato.fvideopro.BindAction.GroupEnum;
import com.seldato.fvideopro.MyAD.ADSDK;
import com.seldato.fvideopro.R;
import com.seldato.fvideopro.Util.ClickUtils;
import com.seldato.fvideopro.Util.DataUtil;
import com.seldato.fvideopro.Util.LayoutDialogUtil;
import com.seldato.fvideopro.Util.PhoneUtil;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApp extends Application {

    private static final String TAG = "MyApp";
    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here lets the two onMessageEvent methods receive the events that the timer
        // threads post; ThreadMode.MAIN hands each one to the UI thread.
        EventBus.getDefault().register(this);
        // Both statics are set before initAD because initAD passes getContext() to YYHttpSDK.
        instance = this;
        mContext = getApplicationContext();
        initAD();
    }

    private boolean mHasSet;

    /**
     * Public and repeatable: mHasSet guards only the view and permission SDK inits, while ad,
     * database, StrictMode, screen size and HTTP setup run again on every call.
     */
    public void initAD() {
        if (!mHasSet) {
            mHasSet = true;
            YYSDK.getInstance().init(this);
            YYPerUtils.initContext(MyApp.this);
        }
        // A failure in ad SDK init is caught and printed, so the database and HTTP setup below
        // still run.
        try {
            ADSDK.getInstance().init(MyApp.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        TipBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        BindBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        reslovePorvideFile();
        setWidthAndHeight();
        // ADSDK.nowCheckVersion is read only after ADSDK init has been attempted above.
        YYHttpSDK.getInstance().init(getContext(), ADSDK.nowCheckVersion, PhoneUtil.getIMEI(getContext()));
    }

    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    /**
     * 单例模式中获取唯一的MyApp实例
     */
    public static MyApp getInstance() {
        return instance;
    }

    private static MyApp instance;
    /**
     * Activities add themselves through addActivity. Duplicates are kept, and exit finishes them
     * in insertion order.
     */
    private List<Activity> activityList = new LinkedList<>();

    /**
     * 添加Activity到容器中
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        try {
            // List.remove(Object) drops the first match and returns false, not throwing, when the
            // activity was never added.
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 遍历所有Activity并finish
     */
    public void exit() {
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }
            // finish only requests each close, and System.exit ends the process right after. If
            // any finish throws, the loop stops and the process is not exited.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Installs a VmPolicy from a fresh builder, which replaces whatever VM policy was set before.
     */
    private void reslovePorvideFile() {
        //解决方案 7.0 启动 FileUriExposedException
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 24) {//Build.VERSION_CODES.N
            builder.detectFileUriExposure();
        }
    }
    private Dialog mBottomDailog;

    /**
     * Only one quick-list dialog exists at a time: any earlier one is dismissed and dropped before
     * a new one is built from dialog_menu.
     */
    public void showQuickList() {
        ClickUtils.Click(getContext());
        if (mBottomDailog != null) {
            if (mBottomDailog.isShowing()) {
                mBottomDailog.dismiss();
            }
            mBottomDailog = null;
        }
        mBottomDailog = LayoutDialogUtil.createBottomDailog(getContext(), R.layout.dialog_menu, true);
        LinearLayout mMainLayout = (LinearLayout) mBottomDailog.findViewById(R.id.id_main_layout);
        GridView mGridView = (GridView) mBottomDailog.findViewById(R.id.id_gridview);
        TextView mCancel = (TextView) mBottomDailog.findViewById(R.id.id_cancel);

        // Every stored BindBean fills the grid; an empty table gives an empty grid with only the
        // cancel button usable.
        List<BindBean> list = BindBeanSqlUtil.getInstance().searchAll();

        mMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDailog.dismiss();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDailog.dismiss();
            }
        });
        mGridView.setAdapter(new MyAdapter(list));
    }

    /**
     * getItem and getItemId return placeholders, so row data comes only from mList inside getView.
     */
    private class MyAdapter extends BaseAdapter {
        List<BindBean> mList;

        public MyAdapter(List<BindBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused.
            View view = View.inflate(getContext(), R.layout.item_bind, null);
            ImageView mIcon, mApp;
            TextView mName;
            mIcon = (ImageView) view.findViewById(R.id.id_icon);
            mApp = (ImageView) view.findViewById(R.id.id_app);
            mName = (TextView) view.findViewById(R.id.id_name);
            BindBean bindBean = mList.get(position);
            // Enum.valueOf throws IllegalArgumentException when the stored action type is not a
            // constant name, so a bad row fails here rather than at the null check.
            ActionEnum actionEnum = ActionEnum.valueOf(bindBean.getActionType());
            if (actionEnum != null) {
                GroupEnum groupEnum = actionEnum.getGroupType();
                Glide.with(mContext).load(actionEnum.getActionImg()).into(mIcon);
                // The douyin group gets the app_douyin badge, and every other group gets
                // app_kuaishou.
                if (groupEnum.equals(GroupEnum.douyin)) {
                    Glide.with(mContext).load(R.drawable.app_douyin).into(mApp);
                } else {
                    Glide.with(mContext).load(R.drawable.app_kuaishou).into(mApp);
                }
            }

            mName.setText(bindBean.getBindName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the bound action runs.
                    mBottomDailog.dismiss();
                    BindUtils.doAction(bindBean);
                }
            });
            return view;
        }
    }

    /**
     * Filled in pixels from the default display each time initAD runs.
     */
    public static int mWidth, mHeight;

    private void setWidthAndHeight() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }

    /**
     * Does nothing until getTipView has stored the views. The "" + prefix turns a null title into
     * the text "null".
     */
    public void updateDetail() {
        if (mTTitle != null) {
            mTTitle.setText("" + DataUtil.nowTitle);
        }
        if (mIdText != null) {
            mIdText.setText("" + DataUtil.nowDetail);
        }
    }

    /**
     * Each call inflates a fresh view and overwrites the static view fields, so later events and
     * clicks act only on the most recent view. Setup then runs in order: click handlers, a reset
     * that stops timers and zeroes the clock, then text sizing.
     */
    public View getTipView() {
        Log.d(TAG, "getTipView");
        View view = View.inflate(getContext(), R.layout.dialog_tip_play, null);
        mIdText = (TextView) view.findViewById(R.id.id_text);
        mIdScroll = (LinearLayout) view.findViewById(R.id.id_scroll);
        mIdScrollLayout = (ScrollView) view.findViewById(R.id.id_scroll_layout);
        mIdBack = (ImageView) view.findViewById(R.id.id_back);
        mIdTime = (TextView) view.findViewById(R.id.id_time);
        mIdPlay = (ImageView) view.findViewById(R.id.id_play);
        mIdSetting = (ImageView) view.findViewById(R.id.id_setting);
        mIdSettingLayout = (LinearLayout) view.findViewById(R.id.id_setting_layout);
        mContainer = (RelativeLayout) view.findViewById(R.id.container);
        mTTitle = (TextView) view.findViewById(R.id.t_title);
        mTTitle.setText("" + DataUtil.nowTitle);
        mIdText.setText("" + DataUtil.nowDetail);
        Log.d(TAG, "mIdScrollLayout==null:" + (mIdScrollLayout == null));
        mIdScrollLayout.setSmoothScrollingEnabled(true);
        SeekBar textSeed = (SeekBar) view.findViewById(R.id.seekbar_text);
        SeekBar seed = (SeekBar) view.findViewById(R.id.seekbar_seed);
        // The saved speed is applied before the listener is attached, so restoring it posts no
        // event.
        seed.setProgress(DataUtil.getReadSeed(getContext()));
        seed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change is saved and posted as a speed event, which restarts the timers
                // with the new interval only while playing.
                DataUtil.setReadSeed(getContext(), progress);
                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.speed, ""));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // As with speed, the saved size is set before the listener so that restoring it triggers
        // no resize.
        textSeed.setProgress(DataUtil.getReadSize(getContext()));
        textSeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setReadSize(getContext(), progress);
                // The size event is handled by updateSize, which reads the value just saved.
                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.size, ""));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        setClick();
        resetData();
        updateSize();
        return view;
    }

    private static TimerTask mTimerTaskMove, mTimerTask;
    private static Timer mTimerMove, mTimer;
    private static int mSecond;
    private static TextView mIdText, mIdTime;
    private static ImageView mIdBack, mIdPlay, mIdSetting;
    private static TextView mTTitle;
    private static ScrollView mIdScrollLayout;
    private static LinearLayout mIdScroll;

    private static LinearLayout mIdSettingLayout;
    private static RelativeLayout mContainer;

    /**
     * Written on the main thread and read inside the move task on its Timer thread.
     */
    private static boolean mIsRunning = false;//是否去执行

    /**
     * Handles one scroll tick. For example, with a height of 800, scrollY at 1200 and content of
     * 2000, 2000 >= 2000 means the bottom is reached and resetData stops everything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickBean clickBean) {
        // A ScrollView holds a single child, so child 0 is the whole text content whose height is
        // compared.
        View view = mIdScrollLayout.getChildAt(0);
        // At the bottom, the visible height plus the scroll offset reaches the content height.
        // Otherwise the text moves 1 px per tick, so the tick interval sets the speed.
        if (mIdScrollLayout.getHeight() + mIdScrollLayout.getScrollY() >= view.getHeight()) {
            resetData();
        } else {
            mIdScrollLayout.smoothScrollBy(0, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshView view) {
        // Time events set the clock text, size events resize the text, and speed events restart
        // the timers.
        switch (view.getUpdateType()) {
            case time:
                mIdTime.setText(view.getValue());
                break;
            case size:
                updateSize();
                break;
            case speed:
                updateSpeed();
                break;
        }
    }

    /**
     * While paused nothing restarts; the next play reads the new speed through getSpeed.
     */
    private void updateSpeed() {
        if (mIsRunning) {
            startMove();
        }
    }

    private void setClick() {
        mIdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops both timers, then closes the screenTip floating view through FloatEnum.
                stopMove();
                FloatEnum.destroy(FloatEnum.screenTip);
            }
        });
        mIdPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playMethod();
            }
        });
        mIdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the settings panel between VISIBLE and GONE.
                if (mIdSettingLayout != null) {
                    if (mIdSettingLayout.getVisibility() == View.VISIBLE) {
                        mIdSettingLayout.setVisibility(View.GONE);
                    } else {
                        mIdSettingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Toggles the running flag and shows the pause icon while running and the play icon while
     * stopped.
     */
    private void playMethod() {
        if (!mIsRunning) {
            mIsRunning = true;
            Glide.with(getContext()).load(R.drawable.scene_pause).into(mIdPlay);
            startMove();
        } else {
            mIsRunning = false;
            Glide.with(getContext()).load(R.drawable.scene_play).into(mIdPlay);
            stopMove();
        }
    }

    private void startMove() {
        // Cancelling first keeps repeated starts, such as from speed changes, from stacking extra
        // timers.
        stopMove();
        // mSecond is not reset here, so after a pause the clock resumes from its last value.
        startTime();
        //放在后面开始
        mTimerMove = new Timer();
        mTimerTaskMove = new TimerTask() {
            @Override
            public void run() {
                // A task that fires after a pause posts nothing, because the flag is checked on
                // each tick.
                if (mIsRunning) {
                    Log.d(TAG, "mIdScrollLayout==null:" + (mIdScrollLayout == null));
                    EventBus.getDefault().post(new ClickBean(""));
                }
            }
        };
        // The first tick waits one interval, like the rest. At level 0 this means 200 ms per pixel
        // (5 px/s), and at level 9 it means 2 ms.
        mTimerMove.schedule(mTimerTaskMove, getSpeed(), getSpeed());
    }

    /**
     * Counts whole seconds on its own Timer thread and sends the formatted text to the main thread
     * as a time event.
     */
    private void startTime() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mSecond++;
                // For example, mSecond 3725 gives hour 1, minute 125/60 = 2 and second 5, shown as
                // "01:02:05". Hours above 99 just grow to three digits.
                String hour = "" + (mSecond / 3600);
                String minute = "" + (mSecond % 3600 / 60);
                String second = "" + (mSecond % 3600 % 60);
                if (hour.length() == 1) {
                    hour = "0" + hour;
                }
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }
                if (second.length() == 1) {
                    second = "0" + second;
                }
                String time = hour + ":" + minute + ":" + second;
                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.time, time));
            }
        };
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    /**
     * 0-9档位，对应滚动间隔200到2毫秒，其他为1毫秒
     *
     * @return 滚动间隔（毫秒）
     */
    private long getSpeed() {
        // The level comes from the speed SeekBar. Any value outside 0 to 9 falls to the default of
        // 1 ms.
        switch (DataUtil.getReadSeed(getContext())) {
            case 0:
                return 200;
            case 1:
                return 15;
            case 2:
                return 9;
            case 3:
                return 8;
            case 4:
                return 7;
            case 5:
                return 6;
            case 6:
                return 5;
            case 7:
                return 4;
            case 8:
                return 3;
            case 9:
                return 2;
            default:
                return 1;
        }
    }

    private void updateSize() {
        int size = DataUtil.getReadSize(getContext());
        // Integer division adds 1 sp for every 5 steps: size 0 gives 6 sp and size 47 gives 6 + 9
        // = 15 sp.
        int textSize = 6 + size / 5;
        // The value passed on is already multiplied by scaledDensity, so it is set in pixels. For
        // example, 10 with a scaledDensity of 2.0 gives 20 px.
        mTTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(getContext(), textSize));
        mIdText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(getContext(), textSize));
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 15 sp at a scale of 2.75 is
     * 41.25 + 0.5 = 41.75, which gives 41 px.
     */
    public int sp2px(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }


    /**
     * 初始化滑动
     */
    private void resetData() {
        try {
            // The mirror setting picks the start point: true jumps to the bottom and false to the
            // top.
            if (DataUtil.getMirrorShow(getContext())) {
                // fullScroll is posted so it runs after pending layout, when the content height is
                // known.
                mIdScrollLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mIdScrollLayout.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            } else {
                mIdScrollLayout.scrollTo(0, 0);
            }
            // Stops both timers, clears the running flag and zeroes the clock.
            stopMove();
            mIsRunning = false;
            mSecond = 0;
            if (mIdTime != null) {
                mIdTime.setText("00:00:00");
            }
            if (mIdPlay != null) {
                Glide.with(getContext()).load(R.drawable.scene_play).into(mIdPlay);
            }
        } catch (Exception en) {
            en.printStackTrace();
        }
    }

    /**
     * Also stops the clock. The null checks make repeated calls harmless.
     */
    private void stopMove() {
        stopTime();
        try {
            if (mTimerTaskMove != null) {
                // Both are nulled after cancel because a cancelled Timer rejects new schedules
                // with IllegalStateException, so startMove must build fresh ones.
                mTimerTaskMove.cancel();
                mTimerTaskMove = null;
            }
            if (mTimerMove != null) {
                mTimerMove.cancel();
                mTimerMove = null;
            }
        } catch (Exception en) {
            en.printStackTrace();
        }
    }

    /**
     * Leaves mSecond unchanged; only resetData zeroes the clock.
     */
    private void stopTime() {
        try {
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception en) {
            en.printStackTrace();
        }
    }
}
