/*
 * Shows a title and body text full screen and scrolls the body one pixel per tick while playing,
 * with an elapsed-time clock beside it. Two java.util.Timer threads drive it: the move timer posts
 * a ClickBean each period and the clock timer posts a FreshView time event each second. Both
 * events come back through EventBus to subscribers on the main thread, which scroll the view or
 * set the clock text. The settings dialog writes speed, size, colour and mirror choices through
 * DataUtil and posts FreshView events that the same activity receives and applies. Playback
 * toggles by tapping the text or the play icon, or by either volume key; reaching the end of the
 * text rewinds and stops.
 */
package com.seldato.fvideopro.Tip;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldato.fvideopro.Activity.BaseActivity;
import com.seldato.fvideopro.App.MyApp;
import com.seldato.fvideopro.Bean.ClickBean;
import com.seldato.fvideopro.Bean.FreshView;
import com.seldato.fvideopro.R;
import com.seldato.fvideopro.Util.DataUtil;
import com.seldato.fvideopro.Util.LayoutDialogUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenTipProActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references bound in initView; every method that touches them assumes onCreate has
     * already run it.
     */
    TextView mTTitle;
    TextView mIdText;
    LinearLayout mIdScroll;
    ScrollView mIdScrollLayout;
    ImageView mIdBack;
    TextView mIdTime;
    ImageView mIdPlay;
    ImageView mIdSetting;
    LinearLayout mIdMainssLayout;
    RelativeLayout mContainer;
    private static final String TAG = "ScreenTipLanActivity";
    /**
     * Created in onCreate and enabled only when system auto-rotate is on; onDestroy disables it.
     */
    private MyOrientoinListener mMyOrientoinListener;
    /**
     * Holds the settings dialog so a second open can dismiss the first, and so the dialog's own
     * listeners can close it.
     */
    private Dialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_screen_tip_pro);
        initView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Concatenating with an empty string means a null title or detail shows as the text null
        // instead of throwing.
        mTTitle.setText(DataUtil.nowTitle + "");
        mIdText.setText(DataUtil.nowDetail + "");
        EventBus.getDefault().register(this);
        mMyOrientoinListener = new MyOrientoinListener(this);
        // ACCELEROMETER_ROTATION is 1 when the user has auto-rotate on; any other value, or a
        // missing setting read as the default 0, leaves the sensor listener off.
        int rotation = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        if (rotation == 1) {
            mMyOrientoinListener.enable();
        }
        // Puts the scroll at its starting end and the controls in the stopped state before
        // anything is shown.
        resetData();

        mIdScrollLayout.setSmoothScrollingEnabled(true);

    }


    private void startMove() {
        // Cancelling first keeps a restart from leaving an old timer thread still posting.
        // stopMove also stops the clock, and startTime restarts it without zeroing mSecond, so the
        // elapsed count carries on.
        stopMove();
        startTime();
        mTimerMove = new Timer();
        mTimerTaskMove = new TimerTask() {
            public void run() {
                // The flag is checked on the timer thread, so a tick already queued after a pause
                // posts nothing.
                if (mIsRunning) {
                    EventBus.getDefault().post(new ClickBean(""));
                }
            }
        };
        // The period in milliseconds comes from getSpeed, and the first tick waits one full
        // period. Each tick scrolls one pixel, so a 200 ms period moves about 5 pixels a second
        // and a 2 ms period about 500.
        mTimerMove.schedule(mTimerTaskMove, getSpeed(), getSpeed());
    }


    /**
     * Maps the stored speed setting to a timer period in milliseconds: higher settings give
     * shorter periods. Setting 0 gives 200, 1 gives 15, 2 gives 9, and so on down to 9, which
     * gives 2. Any other value, negative or above 9, falls to 1 ms.
     */
    private long getSpeed() {
        int seed = DataUtil.getReadSeed(MyApp.getContext());
        Log.d(TAG, "getSpeed：" + seed);
        switch (seed) {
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


    /**
     * Runs once per scroll tick. Mirrored text starts at the bottom and moves up until scrollY
     * reaches 0. Normal text moves down until the viewport bottom (height + scrollY) reaches the
     * content height. Reaching either end calls resetData(), which stops the timers and rewinds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickBean clickBean) {
        if (DataUtil.getMirrorShow(MyApp.getContext())) {
            if (mIdScrollLayout.getScrollY() == 0) {
                Log.d(TAG, "clickBean:已经滑动到顶部");
                resetData();
            } else {
                mIdScrollLayout.smoothScrollBy(0, -1);
            }
        } else {
            // A ScrollView holds a single child, whose height is the full text height. With an 800
            // px viewport and 2000 px content, the end is reached once scrollY is 1200.
            View contentView = mIdScrollLayout.getChildAt(0);
            if (mIdScrollLayout.getHeight() + mIdScrollLayout.getScrollY() >= contentView.getHeight()) {
                Log.d(TAG, "clickBean:已经滑动到底部");
                resetData();
            } else {
                mIdScrollLayout.smoothScrollBy(0, 1);
            }
        }
    }

    /**
     * Runs on the main thread, so the clock string built on the timer thread and the updates
     * posted from the dialog listeners touch views safely. Update types not listed here are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshView freshView) {
        switch (freshView.getUpdateType()) {
            case time:
                mIdTime.setText(freshView.getValue());
                break;
            case size:
                updateSize();
                break;
            // A speed change only matters while playing; when stopped, the next startMove reads
            // the new period anyway.
            case speed:
                updateSpeed();
                break;
            case color:
                updateColor();
                break;
            case mirror:
                updateMirror();
                break;
        }
    }

    /**
     * Restarts both timers so the new period takes effect at once; the elapsed count is kept.
     */
    private void updateSpeed() {
        if (mIsRunning) {
            startMove();
        }
    }

    /**
     * Stops the clock too, so a paused or finished scroll never keeps counting. Nulling each field
     * lets the null checks skip it on a second call.
     */
    private void stopMove() {
        stopTime();
        try {
            if (mTimerTaskMove != null) {
                mTimerTaskMove.cancel();
                mTimerTaskMove = null;
            }
            if (mTimerMove != null) {
                mTimerMove.cancel();
                mTimerMove = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles between playing and stopped. The running flag is set before startMove, so the first
     * move tick already sees it true.
     */
    private void playMethod() {
        if (!mIsRunning) {
            mIsRunning = true;
            Glide.with(this).load(R.drawable.scene_pause).into(mIdPlay);
            startMove();
        } else {
            mIsRunning = false;
            Glide.with(this).load(R.drawable.scene_play).into(mIdPlay);
            stopMove();
        }
    }

    /**
     * Each tick adds a second and formats it as hh:mm:ss, padding single digits with a zero. For
     * example, mSecond 3725 gives hour 1, minute 3725 % 3600 / 60 = 2 and second 125 % 60 = 5, so
     * 01:02:05. Hours of three digits or more are shown unpadded.
     */
    private void startTime() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            public void run() {
                mSecond++;
                String hour = "" + mSecond / 60 / 60;
                String minute = "" + mSecond % (60 * 60) / 60;
                String second = "" + mSecond % (60 * 60) % 60;
                String shour = hour.length() == 1 ? "0" + hour : hour;
                String sminute = minute.length() == 1 ? "0" + minute : minute;
                String ssecond = second.length() == 1 ? "0" + second : second;
                String value = shour + ":" + sminute + ":" + ssecond;
                // The string is posted rather than set directly, because this runs on the timer
                // thread.
                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.time, value));
            }
        };
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    /**
     * Elapsed seconds of the current run. Only resetData zeroes it; pausing leaves it, so play
     * resumes counting from the same value.
     */
    private int mSecond;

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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only between a play toggle and the next pause or reset. Both the move tick and
     * updateSpeed read it.
     */
    private boolean mIsRunning = false;


    @Override
    public void onPause() {
        super.onPause();
        try {
            // While the play icon is visible, leaving the screen rewinds and stops, so play starts
            // again from the beginning on return.
            if (mIdPlay.getVisibility() == View.VISIBLE) {
                resetData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewinds to the reading start: the bottom when mirrored, the top otherwise. Then it stops the
     * timers, clears the running flag and the clock, and shows the play icon. The bottom scroll is
     * posted so it runs after layout, when the content height is known.
     */
    private void resetData() {
        try {
            if (DataUtil.getMirrorShow(MyApp.getContext())) {
                mIdScrollLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mIdScrollLayout.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            } else {
                mIdScrollLayout.scrollTo(0, 0);
            }
            // stopMove cancels both timers; clearing the flag and the count then leaves the state
            // matching the play icon set below.
            stopMove();
            mIsRunning = false;
            mSecond = 0;
            mIdTime.setText("00:00:00");
            Glide.with(this).load(R.drawable.scene_play).into(mIdPlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private TimerTask mTimerTask;
    private Timer mTimer;
    private TimerTask mTimerTaskMove;
    private Timer mTimerMove;

    @Override
    public void onResume() {
        // Reapplies size, colour and mirror from DataUtil each time the screen returns, so values
        // changed while it was hidden are picked up.
        super.onResume();
        updateSize();
        updateColor();
        updateMirror();
    }

    private void updateMirror() {
        // Reads the saved flag instead of trusting the dialog, so onResume and the event handler
        // take the same path.
        setMirrorMode(DataUtil.getMirrorShow(MyApp.getContext()));
    }

    private void updateColor() {
        int color = DataUtil.getReadColor(MyApp.getContext());
        // Values 0 to 4 select a background and text-colour pair. Any other value leaves the
        // current colours unchanged.
        switch (color) {
            case 0:
                mIdMainssLayout.setBackgroundResource(R.color.read1);
                mTTitle.setTextColor(getResources().getColor(R.color.tt1));
                mIdText.setTextColor(getResources().getColor(R.color.tt1));
                break;
            case 1:
                mIdMainssLayout.setBackgroundResource(R.color.read2);
                mTTitle.setTextColor(getResources().getColor(R.color.tt2));
                mIdText.setTextColor(getResources().getColor(R.color.tt2));
                break;
            case 2:
                mIdMainssLayout.setBackgroundResource(R.color.read3);
                mTTitle.setTextColor(getResources().getColor(R.color.tt3));
                mIdText.setTextColor(getResources().getColor(R.color.tt3));
                break;
            case 3:
                mIdMainssLayout.setBackgroundResource(R.color.read4);
                mTTitle.setTextColor(getResources().getColor(R.color.tt4));
                mIdText.setTextColor(getResources().getColor(R.color.tt4));
                break;
            case 4:
                mIdMainssLayout.setBackgroundResource(R.color.read5);
                mTTitle.setTextColor(getResources().getColor(R.color.tt5));
                mIdText.setTextColor(getResources().getColor(R.color.tt5));
                break;
        }
    }

    /**
     * A size progress of 50 gives 50 / 5 + 10 = 20 sp. The value is converted with sp2px and then
     * handed to setTextSize as pixels.
     */
    private void updateSize() {
        // Integer division drops the remainder, so progress 0 to 4 all give 10 sp and each step of
        // 5 adds 1 sp.
        int size = 10 + DataUtil.getReadSize(MyApp.getContext()) / 5;
        mTTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(MyApp.getContext(), size));
        mIdText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(MyApp.getContext(), size));
    }

    public void setMirrorMode(boolean mirrored) {
        // Returns early if the views were never bound.
        if (mIdText == null) {
            return;
        }
        if (mirrored) {
            // A vertical scale of -1 flips the text block upside down while leaving left and right
            // as they are; this is why mirrored reading starts at the bottom and scrolls upward.
            mIdScroll.setScaleY(-1.0f);
            mIdScroll.setScaleX(1f);
        } else {
            mIdScroll.setScaleY(1f);
            mIdScroll.setScaleX(1f);
        }
    }

    private void showReadSetting() {
        // Dismissing a dialog that is still showing keeps two settings sheets from stacking when
        // the icon is tapped again.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = LayoutDialogUtil.createBottomDailogLan(this, R.layout.dialog_read_setting_pro);
        mDialog.setCancelable(true);
        // A tap on this view closes the sheet; the cancel text below does the same.
        mDialog.findViewById(R.id.id_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });


        final RadioButton color1 = (RadioButton) mDialog.findViewById(R.id.id_color1);
        final RadioButton color2 = (RadioButton) mDialog.findViewById(R.id.id_color2);
        final RadioButton color3 = (RadioButton) mDialog.findViewById(R.id.id_color3);
        final RadioButton color4 = (RadioButton) mDialog.findViewById(R.id.id_color4);
        final RadioButton color5 = (RadioButton) mDialog.findViewById(R.id.id_color5);

        final SwitchCompat mirrorSwitch = (SwitchCompat) mDialog.findViewById(R.id.id_mirror_switch);


        SeekBar sizeseek = (SeekBar) mDialog.findViewById(R.id.seekbar_text);
        SeekBar seedseek = (SeekBar) mDialog.findViewById(R.id.seekbar_seed);


        TextView mIdCancel = (TextView) mDialog.findViewById(R.id.id_cancel);

        // The starting progress is set before the listener is attached, so opening the dialog does
        // not write the setting back or post an update.
        seedseek.setProgress(DataUtil.getReadSeed(MyApp.getContext()));
        seedseek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar's progress is stored as the speed setting unchanged, and getSpeed
                // maps it to a period. The speed event restarts the timers only while playing.
                DataUtil.setReadSeed(MyApp.getContext(), progress);
                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.speed, ""));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // As with speed, the saved value is applied before the listener exists. Each progress
        // change is stored, and the size event makes updateSize recompute the text size.
        sizeseek.setProgress(DataUtil.getReadSize(MyApp.getContext()));
        sizeseek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setReadSize(MyApp.getContext(), progress);
                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.size, ""));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        int color = DataUtil.getReadColor(MyApp.getContext());
        // The radio button for the saved colour is checked before any listener is attached, so
        // this does not trigger a save. A value outside 0 to 4 leaves none checked.
        switch (color) {
            case 0:
                color1.setChecked(true);
                break;
            case 1:
                color2.setChecked(true);
                break;
            case 2:
                color3.setChecked(true);
                break;
            case 3:
                color4.setChecked(true);
                break;
            case 4:
                color5.setChecked(true);
                break;
        }
        color1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button acts; the button being unchecked in the same group
                // reports false and is ignored.
                if (isChecked) {
                    DataUtil.setReadColor(MyApp.getContext(), 0);
                    EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
                }
            }
        });
        color2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DataUtil.setReadColor(MyApp.getContext(), 1);
                    EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
                }
            }
        });
        color3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DataUtil.setReadColor(MyApp.getContext(), 2);
                    EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
                }
            }
        });
        color4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DataUtil.setReadColor(MyApp.getContext(), 3);
                    EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
                }
            }
        });
        color5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DataUtil.setReadColor(MyApp.getContext(), 4);
                    EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
                }
            }
        });


        mirrorSwitch.setChecked(DataUtil.getMirrorShow(MyApp.getContext()));
        // A click listener is used instead of a checked-change listener, so the setChecked above
        // does not fire it. By the time onClick runs, the switch already shows its new state,
        // which is then saved and posted.
        mirrorSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mirrorSwitch.isChecked()) {
                    mirrorSwitch.setChecked(true);
                    DataUtil.setMirrorShow(MyApp.getContext(), true);
                } else {
                    mirrorSwitch.setChecked(false);
                    DataUtil.setMirrorShow(MyApp.getContext(), false);
                }
                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.mirror, ""));
            }
        });

        mIdCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }


    /**
     * Multiplies by the font-scaled density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel. For example, 20 sp at a scaledDensity of 2.0 gives 40.5, stored
     * as 40.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


    /**
     * The volume down and volume up keys both toggle playback and are consumed, so the media
     * volume does not change. Every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("LanActivity22", "keyCode:" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            playMethod();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            playMethod();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The text container, the outer layout and the play icon all share onClick, and each toggles
     * playback, so a tap almost anywhere starts or pauses.
     */
    private void initView() {
        mTTitle = (TextView) findViewById(R.id.t_title);
        mIdText = (TextView) findViewById(R.id.id_text);
        mIdScroll = (LinearLayout) findViewById(R.id.id_scroll);
        mIdScrollLayout = (ScrollView) findViewById(R.id.id_scroll_layout);
        mIdBack = (ImageView) findViewById(R.id.id_back);
        mIdTime = (TextView) findViewById(R.id.id_time);
        mIdPlay = (ImageView) findViewById(R.id.id_play);
        mIdSetting = (ImageView) findViewById(R.id.id_setting);
        mIdMainssLayout = (LinearLayout) findViewById(R.id.id_mainss_layout);
        mContainer = (RelativeLayout) findViewById(R.id.container);
        mIdScroll.setOnClickListener(this);
        mIdBack.setOnClickListener(this);
        mIdPlay.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);
        mIdMainssLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The timers are stopped before finishing, so no tick posts while the activity is
            // going away.
            case R.id.id_back:
                stopMove();
                finish();
                break;
            case R.id.id_play:
                playMethod();
                break;
            case R.id.id_scroll:
                playMethod();
                break;
            case R.id.id_mainss_layout:
                playMethod();
                break;
            case R.id.id_setting:
                showReadSetting();
                break;
        }
    }

    /**
     * The listener is disabled, the timers stopped and the bus subscription removed here. Without
     * this, their threads keep posting after the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The listener is created in onCreate, so disable is expected to succeed; the catch only
        // logs if it does not.
        try {
            mMyOrientoinListener.disable();
            stopMove();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inner class, so it can call the activity's orientation request methods directly. Each sensor
     * reading is mapped to one of four ranges.
     */
    class MyOrientoinListener extends OrientationEventListener {
        public MyOrientoinListener(Context context) {
            super(context);
        }

        public MyOrientoinListener(Context context, int rate) {
            super(context, rate);
        }

        /**
         * The angle is in degrees, 0 to 359, or -1 when the device lies flat; -1 matches no
         * branch. The exact values 45, 135, 225 and 315 fall between ranges and do nothing. The
         * upright range requests portrait and the two landscape ranges landscape; upside down just
         * logs.
         */
        @Override
        public void onOrientationChanged(int orientation) {
            Log.d(TAG, "orention" + orientation);
            // The upright branch compares with the current configuration. The landscape branches
            // compare with the last requested orientation, so repeated sensor readings in the same
            // range do not request the same orientation again.
            int configOrientation = getResources().getConfiguration().orientation;
            if ((orientation >= 0 && orientation < 45) || orientation > 315) {
                //竖屏
                if (configOrientation == Configuration.ORIENTATION_PORTRAIT || orientation == 9) {
                    return;
                }
                Log.d(TAG, "设置竖屏");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            } else if (orientation > 225 && orientation < 315) {
                //横屏
                Log.d(TAG, "设置横屏");
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) return;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else if (orientation > 45 && orientation < 135) {
                //反向横屏
                Log.d(TAG, "反向横屏");
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) return;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);

            } else if (orientation > 135 && orientation < 225) {
                //反向竖屏
                Log.d(TAG, "反向竖屏");

            }
        }
    }

}
