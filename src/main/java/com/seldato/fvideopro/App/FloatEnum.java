/*
 * Describes each floating overlay as an enum constant that holds its position, size, touch mode,
 * view, display duration and listeners, and drives YYFloatViewSDK with that setup. The SDK keys
 * each overlay by the constant's name. show, showCenter and updateView build the overlay from the
 * constant's fields the first time, and afterwards only forward the call to the existing overlay.
 * The setters change the shared constant itself, so changes last for the life of the process.
 * Per-position start coordinates are also kept in SharedPreferences.
 */
package com.seldato.fvideopro.App;

import android.content.Context;
import android.view.View;

import com.example.yyfloatviewlibrary.YYFloatView;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;

public enum FloatEnum {
    /**
     * Width is the screen width minus 200 and height is half the screen height, read from MyApp
     * when the enum class first loads; a 1080 by 1920 screen gives 880 by 960. The tip view is
     * taken from MyApp at that same moment, and both listeners do nothing.
     */
    screenTip(0, 0, 0, 0,
            MyApp.mWidth - 200, MyApp.mHeight / 2, YYFloatView.FloatType.Move, MyApp.getInstance().getTipView(),
            -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {

        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {

        }
    });


    /**
     * These defaults are overwritten by the constructor. The fields stay mutable so the setters
     * can reconfigure the single constant for later creations.
     */
    private int mStartX = 0;
    private int mStartY = 0;
    private int mCenterX = 0;
    private int mCenterY = 0;
    private int mWidth = 0;
    private int mHeight = 0;
    private YYFloatView.FloatType mFloatType = YYFloatView.FloatType.NoTouch;
    private View mView;
    private int mShowDuration = -1;
    private YYFloatView.OnViewClickListener mOnViewClickListener;
    private YYFloatView.OnMoveListener mOnMoveListener;

    FloatEnum(int startX, int startY, int centerX, int centerY, int width, int height, YYFloatView.FloatType floatType,
              View view, int showDuration, YYFloatView.OnViewClickListener onViewClickListener, YYFloatView.OnMoveListener
                      onMoveListener) {
        mStartX = startX;
        mStartY = startY;
        mCenterX = centerX;
        mCenterY = centerY;
        mWidth = width;
        mHeight = height;
        mFloatType = floatType;
        mView = view;
        mShowDuration = showDuration;
        mOnViewClickListener = onViewClickListener;
        mOnMoveListener = onMoveListener;


    }


    public int getStartX() {
        return mStartX;
    }

    public void setStartX(int startX) {
        mStartX = startX;
    }


    public int getStartY() {
        return mStartY;
    }

    public void setStartY(int startY) {
        mStartY = startY;
    }


    public int getCenterX() {
        return mCenterX;
    }

    public void setCenterX(int centerX) {
        mCenterX = centerX;
    }


    public int getCenterY() {
        return mCenterY;
    }

    public void setCenterY(int centerY) {
        mCenterY = centerY;
    }


    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }


    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }


    public YYFloatView.FloatType getFloatType() {
        return mFloatType;
    }

    public void setFloatType(YYFloatView.FloatType floatType) {
        mFloatType = floatType;
    }


    public View getView() {
        return mView;
    }

    public void setView(View view) {
        mView = view;
    }


    public int getShowDuration() {
        return mShowDuration;
    }

    public void setShowDuration(int showDuration) {
        mShowDuration = showDuration;
    }


    public YYFloatView.OnViewClickListener getOnViewClickListener() {
        return mOnViewClickListener;
    }

    public void setOnViewClickListener(YYFloatView.OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }


    public YYFloatView.OnMoveListener getOnMoveListener() {
        return mOnMoveListener;
    }

    public void setOnMoveListener(YYFloatView.OnMoveListener onMoveListener) {
        mOnMoveListener = onMoveListener;
    }


    //////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * 新增view
     *
     * @param item item
     */
    private static void create(FloatEnum item) {


        // Copies every field into a new builder and builds the overlay under the constant's name
        // as its tag. destroy, hide, show and the others use that tag to find it again.
        YYFloatViewSDK.getInstance().getBulider(MyApp.getContext())
                .setTag(item.toString())
                .setStartX(item.getStartX())
                .setStartY(item.getStartY())
                .setCenterX(item.getCenterX())
                .setCenterY(item.getCenterY())
                .setWidth(item.getWidth())
                .setHeight(item.getHeight())
                .setFloatType(item.getFloatType())
                .setView(item.getView())
                .setShowDuration(item.getShowDuration())
                .setOnMoveListener(item.getOnMoveListener())
                .setOnViewClickListener(item.getOnViewClickListener())
                .build();

    }

    /**
     * 删除view
     *
     * @param item item
     */
    public static void destroy(FloatEnum item) {
        YYFloatViewSDK.getInstance().destroy(item.toString());
    }


    /**
     * 显示view
     *
     * @param item item
     */
    public static void show(FloatEnum item) {
        // Only a missing overlay is built from the stored fields; an existing one is just shown.
        // Changes made through the setters therefore take effect only after destroy.
        if (YYFloatViewSDK.getInstance().getView(item.toString()) == null) {
            create(item);
        } else {
            YYFloatViewSDK.getInstance().show(item.toString());
        }

    }

    public static void showCenter(FloatEnum item, int centerX, int centerY) {
        if (YYFloatViewSDK.getInstance().getView(item.toString()) == null) {
            // On first creation the center is saved into the constant, so it also applies to any
            // rebuild after destroy.
            item.setCenterX(centerX);
            item.setCenterY(centerY);
            create(item);
        } else {
            YYFloatViewSDK.getInstance().showCenter(item.toString(), centerX, centerY);
        }

    }


    /**
     * 更新view。view不存在则新增
     * <p>
     * 注意 ，如果需要更新的不是item的默认view，则先调用这个方法。
     * 如果需要显示item的默认view，则直接调用show方法，否则无效果。
     *
     * @param item
     */
    public static void updateView(FloatEnum item, View view) {
        if (YYFloatViewSDK.getInstance().getView(item.toString()) == null) {
            // Creating stores this view in the constant, so a later show after destroy rebuilds
            // the overlay with this view rather than the original one.
            item.setView(view);
            create(item);
        } else {
            YYFloatViewSDK.getInstance().updateView(item.toString(), view);
        }

    }


    /**
     * 隐藏view
     *
     * @param item item
     */
    public static void hide(FloatEnum item) {
        YYFloatViewSDK.getInstance().hide(item.toString());
    }


    ///////////////////////////////////////////////////////////////////////////////////////

    /**
     * 设置提词框的X坐标
     */
    private final static String DATA_KEY_setFloatStartX = "setFloatStartX";

    /**
     * The key is the prefix with the position appended; position "1" gives "setFloatStartX1".
     * commit writes synchronously on the calling thread.
     */
    public static void setFloatStartX(String position, int startX) {
        MyApp.getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt(DATA_KEY_setFloatStartX + position, startX).commit();
    }

    public static int getFloatStartX(String position) {
        // Returns 0 when nothing has been saved for that position.
        return MyApp.getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt(DATA_KEY_setFloatStartX + position, 0);
    }

    /**
     * 设置提词框的Y坐标
     */
    private final static String DATA_KEY_setFloatStartY = "setFloatStartY";

    /**
     * Uses the same key scheme as the X value, under the setFloatStartY prefix.
     */
    public static void setFloatStartY(String position, int startY) {
        MyApp.getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt(DATA_KEY_setFloatStartY + position, startY).commit();
    }

    /**
     * Positions with no saved value read as 0.
     */
    public static int getFloatStartY(String position) {
        return MyApp.getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt(DATA_KEY_setFloatStartY + position, 0);
    }


    /**
     * Truncates toward zero without any density scaling, so 2.7 gives 2.
     */
    public static int dp2px(float dpVal) {
        return (int) dpVal;
    }
}
