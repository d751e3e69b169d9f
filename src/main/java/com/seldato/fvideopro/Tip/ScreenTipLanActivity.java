/*
 * Runs a landscape text prompter that scrolls the current title and detail text one pixel per tick
 * while showing an elapsed clock. Two java.util.Timer tasks run off the main thread and post
 * ClickBean and FreshView events to EventBus. The MAIN-mode subscribers here apply the scroll step
 * and the clock text on the UI thread. Reading settings (speed, text size, color and mirror) are
 * stored through DataUtil; the settings dialog writes them and posts FreshView events that trigger
 * the matching update method. Taps, the play icon and the volume keys toggle play through
 * playMethod, while resetData returns to the start position and clears the clock.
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

public class ScreenTipLanActivity extends BaseActivity implements View.OnClickListener {


 private static final String TAG = "ScreenTipLanActivity";
 TextView mTTitle;
 TextView mIdText;
 LinearLayout mIdScroll;
 ScrollView mIdScrollLayout;
 ImageView mIdBack;
 TextView mIdTime;
 ImageView mIdPlay;
 ImageView mIdSetting;
 LinearLayout mIdMainssLayout;
 /**
  * Read by the scroll timer thread on each tick, so a tick that arrives after a pause posts
  * nothing; only resetData and playMethod change it.
  */
 private boolean mIsRunning = false;
 /**
  * Elapsed seconds, incremented on the clock timer thread and zeroed only by resetData, so pausing
  * and resuming keeps counting from where it stopped.
  */
 private int mSecond;
 /**
  * Clock timer pair, created by startTime and cancelled and nulled by stopTime.
  */
 private Timer mTimer;
 private TimerTask mTimerTask;
 /**
  * Scroll timer pair, whose period comes from getSpeed; startMove cancels any previous pair first,
  * so at most one scroll timer runs.
  */
 private Timer mTimerMove;
 private TimerTask mTimerTaskMove;
 RelativeLayout mContainer;
 /**
  * Kept so that opening the settings again can dismiss a dialog that is still showing before a new
  * one is built.
  */
 private Dialog mDialog;
 private MyOrientoinListener mMyOrientoinListener;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);


  // Window features and the fullscreen flag are set before setContentView, because the window must
  // have them before content is installed.
  this.requestWindowFeature(Window.FEATURE_NO_TITLE);
  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  setContentView(R.layout.activity_screen_tip_lan);
  // Views must be bound here, before the title, detail and scroll view are used below.
  initView();

  getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕长亮

  mTTitle.setText(DataUtil.nowTitle + "");
  mIdText.setText(DataUtil.nowDetail + "");
  //注册EventBus
  EventBus.getDefault().register(this);


  mMyOrientoinListener = new MyOrientoinListener(this);
  // The listener is enabled only when the system auto-rotate setting reads 1; with it off, or
  // absent and so defaulting to 0, the activity never changes its requested orientation itself.
  int rotation = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
  if (rotation == 1) mMyOrientoinListener.enable();

  // Places the text at its start position for the current mirror setting and leaves playback
  // paused with a zeroed clock.
  resetData();

  mIdScrollLayout.setSmoothScrollingEnabled(true);

 }

 /**
  * One scroll step per ClickBean from the scroll timer. In mirror mode the content is flipped
  * vertically, so it scrolls up 1 px and resets on reaching scrollY 0; otherwise it scrolls down 1
  * px until the viewport bottom meets the content bottom. Example: a viewport of 800 px over 2000
  * px of content ends at scrollY 1200, since 800 + 1200 >= 2000.
  */
 @Subscribe(threadMode = ThreadMode.MAIN)
 public void onMessageEvent(ClickBean clickBean) {
  if (DataUtil.getMirrorShow(MyApp.getContext())) {
   if (mIdScrollLayout.getScrollY() == 0) {
    Log.d(TAG, "clickBean:" + "已经滑动到顶部");
    resetData();
   } else {
    mIdScrollLayout.smoothScrollBy(0, -1);
   }

  } else {
   View contentView = mIdScrollLayout.getChildAt(0);
   if (mIdScrollLayout.getHeight() + mIdScrollLayout.getScrollY() >= contentView.getHeight()) {
    Log.d(TAG, "clickBean:" + "已经滑动到底部");
    resetData();
   } else {
    mIdScrollLayout.smoothScrollBy(0, 1);
   }


  }

 }

 /**
  * Restarts both timers. stopMove first cancels any running scroll and clock timers, so a speed
  * change never leaves two running. The clock then resumes from the current mSecond, and a scroll
  * task fires every getSpeed() ms, the first after one period.
  */
 private void startMove() {
  stopMove();
  startTime();
  mTimerMove = new Timer();
  mTimerTaskMove = new TimerTask() {
   @Override
   public void run() {
    if (mIsRunning) {
     EventBus.getDefault().post(new ClickBean(""));
    }
   }
  };
  mTimerMove.schedule(mTimerTaskMove, getSpeed(), getSpeed());
 }

 /**
  * Maps the stored speed level to the scroll period in milliseconds; each tick moves one pixel, so
  * a smaller period scrolls faster. Level 0 gives 200 ms (5 px per second), and level 1 gives 15
  * ms (about 66 px per second). Levels 2 to 9 run from 9 ms down to 2 ms, and any other value
  * falls through to 1 ms.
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
  }
  return 1;

 }

 /**
  * The time type carries the already formatted clock text. The other types carry an empty value
  * and make the handler reread their setting from DataUtil.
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
  * A new period only takes effect when the scroll timer is recreated, so a running scroll is
  * restarted with it; a paused one picks it up on the next play.
  */
 private void updateSpeed() {
  if (mIsRunning) {
   startMove();
  }

 }

 /**
  * Stops the clock along with the scroll timer. Fields are nulled, so a repeated call does nothing
  * and startMove can create fresh timers.
  */
 private void stopMove() {
  stopTime();
  try {
   if (mTimerTaskMove != null)
    mTimerTaskMove.cancel();
   mTimerTaskMove = null;
   if (mTimerMove != null)
    mTimerMove.cancel();
   mTimerMove = null;

  } catch (Exception e) {
   e.printStackTrace();
  }

 }

 /**
  * Toggles between playing and paused, loading the pause icon while playing and the play icon
  * while paused.
  */
 private void playMethod() {
  if (!mIsRunning) {
   mIsRunning = true;
   Glide.with(this)
           .load(R.drawable.scene_pause)
           .into(mIdPlay);

   startMove();
  } else {
   mIsRunning = false;
   Glide.with(this)
           .load(R.drawable.scene_play)
           .into(mIdPlay);
   stopMove();
  }

 }

 /**
  * After a one-second delay, and every second after that, the counter is incremented and formatted
  * as zero-padded hh:mm:ss. The text is posted so the view is updated on the main thread. Example:
  * 3725 s gives 3725/3600 = 1, 125/60 = 2 and 125%60 = 5, shown as "01:02:05"; hours above 99
  * simply gain digits.
  */
 private void startTime() {
  mTimer = new Timer();
  mTimerTask = new TimerTask() {
   @Override
   public void run() {
    mSecond = mSecond + 1;
    String hour = mSecond / 3600 + "";
    String minute = mSecond % 3600 / 60 + "";
    String second = mSecond % 3600 % 60 + "";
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

 private void stopTime() {
  try {
   if (mTimerTask != null)
    mTimerTask.cancel();
   mTimerTask = null;
   if (mTimer != null)
    mTimer.cancel();
   mTimer = null;
  } catch (Exception e) {
   e.printStackTrace();
  }

 }

 /**
  * Leaving the activity resets it to the start whenever the play icon is visible, which stops both
  * timers and clears the clock.
  */
 @Override
 public void onPause() {
  super.onPause();
  try {
   if (mIdPlay.getVisibility() == View.VISIBLE) {
    resetData();
   }

  } catch (Exception e) {
   e.printStackTrace();
  }
 }

 /**
  * In mirror mode the start is the bottom, since the flipped content is read upward. fullScroll is
  * posted so it runs after layout, when the content height is known. Without mirror mode the start
  * is scrollY 0. In both cases the timers stop, the state becomes paused, and the clock and icon
  * are reset.
  */
 private void resetData() {
  try {
   if (DataUtil.getMirrorShow(MyApp.getContext())) {
    mIdScrollLayout.post(new Runnable() {
     public void run() {
      mIdScrollLayout.fullScroll(ScrollView.FOCUS_DOWN);
     }
    });
   } else {
    mIdScrollLayout.scrollTo(0, 0);
   }
   stopMove();
   mIsRunning = false;
   mSecond = 0;
   mIdTime.setText("00:00:00");
   Glide.with(this)
           .load(R.drawable.scene_play)
           .into(mIdPlay);
  } catch (Exception e) {
   e.printStackTrace();
  }

 }

 /**
  * Reapplies the stored size, color and mirror settings each time the activity comes to the front.
  */
 @Override
 public void onResume() {
  super.onResume();
  updateSize();
  updateColor();
  updateMirror();
 }

 private void updateMirror() {
  setMirrorMode(DataUtil.getMirrorShow(MyApp.getContext()));
 }

 /**
  * Color index 0 to 4 selects a matching background and text color pair; any other value leaves
  * the current colors as they are.
  */
 private void updateColor() {
  int readColor = DataUtil.getReadColor(MyApp.getContext());
  switch (readColor) {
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
  * Text size in sp is 10 plus the stored size divided by 5 with integer division, converted to
  * pixels. Example: a stored 50 gives 20 sp, which is 40 px at a scaled density of 2; a stored 0
  * gives 10 sp.
  */
 private void updateSize() {
  int stringSize = DataUtil.getReadSize(MyApp.getContext());
  mTTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(MyApp.getContext(), 10 + stringSize / 5));
  mIdText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(MyApp.getContext(), 10 + stringSize / 5));
 }

 /**
  * A Y scale of -1 flips the text container vertically, while the X scale stays 1 in both modes.
  * Nothing changes before the views are bound, because mIdText is still null then.
  */
 public void setMirrorMode(boolean need) {
  if (mIdText != null) {
   if (need) {  //镜像模式
    mIdScroll.setScaleY(-1.0f);
    mIdScroll.setScaleX(1.0f);
   } else {
    mIdScroll.setScaleY(1.0f);
    mIdScroll.setScaleX(1.0f);
   }
  }
 }

 /**
  * Builds the settings dialog. Each control is set to its stored value before its listener is
  * attached, so filling the dialog in writes nothing and posts no event. After that, every change
  * is saved through DataUtil and announced with a FreshView event, which onMessageEvent(FreshView)
  * handles.
  */
 private void showReadSetting() {
  if (mDialog != null && mDialog.isShowing()) {
   mDialog.dismiss();
  }
  mDialog = LayoutDialogUtil.createBottomDailogLan(this, R.layout.dialog_read_setting_lan);
  mDialog.setCancelable(true);
  mDialog.findViewById(R.id.id_view).setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    mDialog.dismiss();
   }
  });

  RadioButton button1 = (RadioButton) mDialog.findViewById(R.id.id_color1);
  RadioButton button2 = (RadioButton) mDialog.findViewById(R.id.id_color2);
  RadioButton button3 = (RadioButton) mDialog.findViewById(R.id.id_color3);
  RadioButton button4 = (RadioButton) mDialog.findViewById(R.id.id_color4);
  RadioButton button5 = (RadioButton) mDialog.findViewById(R.id.id_color5);
  SwitchCompat mirrorSwitch = (SwitchCompat) mDialog.findViewById(R.id.id_mirror_switch);
  SeekBar textSeekBar = (SeekBar) mDialog.findViewById(R.id.seekbar_text);
  SeekBar seedSeekBar = (SeekBar) mDialog.findViewById(R.id.seekbar_seed);
  TextView cancel = (TextView) mDialog.findViewById(R.id.id_cancel);

  // The seek bar progress is the same level that getSpeed maps to a timer period.
  seedSeekBar.setProgress(DataUtil.getReadSeed(MyApp.getContext()));
  seedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
   @Override
   public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    DataUtil.setReadSeed(MyApp.getContext(), i);
    EventBus.getDefault().post(new FreshView(FreshView.UpdateType.speed, ""));
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {

   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {

   }
  });

  textSeekBar.setProgress(DataUtil.getReadSize(MyApp.getContext()));
  textSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
   @Override
   public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    DataUtil.setReadSize(MyApp.getContext(), i);
    EventBus.getDefault().post(new FreshView(FreshView.UpdateType.size, ""));
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {

   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {

   }
  });

  int readColor = DataUtil.getReadColor(MyApp.getContext());
  switch (readColor) {
   case 0:
    button1.setChecked(true);
    break;
   case 1:
    button2.setChecked(true);
    break;
   case 2:
    button3.setChecked(true);
    break;
   case 3:
    button4.setChecked(true);
    break;
   case 4:
    button5.setChecked(true);
    break;
  }
  button1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
     DataUtil.setReadColor(MyApp.getContext(), 0);
     EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
    }
   }
  });
  button2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
     DataUtil.setReadColor(MyApp.getContext(), 1);
     EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
    }
   }
  });
  button3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
     DataUtil.setReadColor(MyApp.getContext(), 2);
     EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
    }
   }
  });
  button4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
     DataUtil.setReadColor(MyApp.getContext(), 3);
     EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
    }
   }
  });
  button5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
     DataUtil.setReadColor(MyApp.getContext(), 4);
     EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
    }
   }
  });
  mirrorSwitch.setChecked(DataUtil.getMirrorShow(MyApp.getContext()));
  // A click fires after the switch has toggled, so isChecked already reports the new state. That
  // state is stored and then announced, so updateMirror flips the text.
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
  cancel.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    mDialog.dismiss();
   }
  });
 }

 /**
  * Sets landscape or reverse landscape from the device tilt. Readings above 225 and below 315
  * request landscape, and readings above 45 and below 135 request reverse landscape; a request is
  * made only when it differs from the current one. The exact boundary values, and the -1 reported
  * when the device lies flat, match neither of these ranges.
  */
 class MyOrientoinListener extends OrientationEventListener {


  public MyOrientoinListener(Context context) {
   super(context);
  }

  public MyOrientoinListener(Context context, int rate) {
   super(context, rate);
  }

  @Override
  public void onOrientationChanged(int orientation) {
   Log.d(TAG, "orention" + orientation);
   int configOrientation = getResources().getConfiguration().orientation;

   if (((orientation >= 0) && (orientation < 45)) || (orientation > 315)) {
    if (configOrientation != Configuration.ORIENTATION_PORTRAIT && orientation != 9) {
     Log.d(TAG, "设置竖屏");
    }
   } else if ((orientation > 225) && (orientation < 315)) {
    Log.d(TAG, "设置横屏");
    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
     setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
   } else if ((orientation > 45) && (orientation < 135)) {
    // 反向横屏
    Log.d(TAG, "反向横屏");
    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
     setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }
   } else if ((orientation > 135) && (orientation < 225)) {
    //反向竖屏
    Log.d(TAG, "反向竖屏");
   }

  }
 }

 /**
  * Converts sp to pixels with the display's scaled density, adding 0.5 before the cast so the
  * result rounds to the nearest pixel. Example: 20 sp at 2.0 gives 40.5, which is cast to 40.
  */
 public static int sp2px(Context context, float spValue) {
  float scale = context.getResources().getDisplayMetrics().scaledDensity;
  return (int) (spValue * scale + 0.5F);
 }

 /**
  * Both volume keys toggle play and return true, so the key is consumed and the volume does not
  * change; other keys go to the default handling.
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
  * Binds the views and routes clicks on the text container, back, play, settings and main layout
  * to onClick.
  */
 private void initView() {
  mTTitle = findViewById(R.id.t_title);
  mIdText = findViewById(R.id.id_text);
  mIdScroll = findViewById(R.id.id_scroll);
  mIdScrollLayout = findViewById(R.id.id_scroll_layout);
  mIdBack = findViewById(R.id.id_back);
  mIdTime = findViewById(R.id.id_time);
  mIdPlay = findViewById(R.id.id_play);
  mIdSetting = findViewById(R.id.id_setting);
  mIdMainssLayout = findViewById(R.id.id_mainss_layout);
  mContainer = findViewById(R.id.container);
  mIdScroll.setOnClickListener(this);
  mIdBack.setOnClickListener(this);
  mIdPlay.setOnClickListener(this);
  mIdSetting.setOnClickListener(this);
  mIdMainssLayout.setOnClickListener(this);
 }

 /**
  * Back stops both timers before finishing. Taps on the main layout, the text or the play icon all
  * toggle play.
  */
 @Override
 public void onClick(View view) {
  switch (view.getId()) {
   case R.id.id_back:
    stopMove();
    finish();
    break;
   case R.id.id_mainss_layout:
    playMethod();
    break;
   case R.id.id_play:
    playMethod();
    break;
   case R.id.id_scroll:
    playMethod();
    break;
   case R.id.id_setting:

    showReadSetting();

    break;
  }
 }

 @Override
 protected void onDestroy() {
  super.onDestroy();

  // The orientation listener is disabled, the timers stopped and the bus subscription removed, so
  // no sensor callbacks, timer ticks or events remain after destruction.
  EventBus.getDefault().unregister(this);
  try {
   mMyOrientoinListener.disable();
   stopMove();

  } catch (Exception e) {
   e.printStackTrace();
  }
 }

}
