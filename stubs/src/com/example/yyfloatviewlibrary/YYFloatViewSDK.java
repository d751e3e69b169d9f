package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the yyfloatview library: floating views, kept by tag, each in its own overlay
 * window added to the WindowManager.
 */
public class YYFloatViewSDK {
    private static final YYFloatViewSDK ourInstance = new YYFloatViewSDK();
    private final Map<String, YYFloatView> mViews = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static YYFloatViewSDK getInstance() {
        return ourInstance;
    }

    public Builder getBulider(Context context) {
        return new Builder(context);
    }

    /**
     * The floating view with this tag, or null when there is none.
     */
    public View getView(String tag) {
        YYFloatView floatView = mViews.get(tag);
        return floatView == null ? null : floatView.getChildAt(0);
    }

    public void show(String tag) {
        YYFloatView floatView = mViews.get(tag);
        if (floatView != null) {
            floatView.setVisibility(View.VISIBLE);
        }
    }

    public void showCenter(String tag, int centerX, int centerY) {
        YYFloatView floatView = mViews.get(tag);
        if (floatView != null) {
            floatView.mParams.x = centerX - floatView.mParams.width / 2;
            floatView.mParams.y = centerY - floatView.mParams.height / 2;
            floatView.mWindowManager.updateViewLayout(floatView, floatView.mParams);
            floatView.setVisibility(View.VISIBLE);
        }
    }

    public void updateView(String tag, View view) {
        YYFloatView floatView = mViews.get(tag);
        if (floatView != null) {
            detach(view);
            floatView.removeAllViews();
            floatView.addView(view);
        }
    }

    public void hide(String tag) {
        YYFloatView floatView = mViews.get(tag);
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    public void destroy(String tag) {
        YYFloatView floatView = mViews.remove(tag);
        if (floatView != null) {
            floatView.removeAllViews();
            floatView.mWindowManager.removeView(floatView);
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public class Builder {
        private final Context mContext;
        private String mTag;
        private int mStartX, mStartY, mCenterX, mCenterY, mWidth, mHeight;
        private YYFloatView.FloatType mFloatType = YYFloatView.FloatType.NoTouch;
        private View mView;
        private int mShowDuration = -1;
        private YYFloatView.OnMoveListener mOnMoveListener;
        private YYFloatView.OnViewClickListener mOnViewClickListener;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setStartX(int startX) {
            mStartX = startX;
            return this;
        }

        public Builder setStartY(int startY) {
            mStartY = startY;
            return this;
        }

        public Builder setCenterX(int centerX) {
            mCenterX = centerX;
            return this;
        }

        public Builder setCenterY(int centerY) {
            mCenterY = centerY;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setFloatType(YYFloatView.FloatType floatType) {
            mFloatType = floatType;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        /**
         * Milliseconds until the view hides itself; -1 keeps it shown.
         */
        public Builder setShowDuration(int showDuration) {
            mShowDuration = showDuration;
            return this;
        }

        public Builder setOnMoveListener(YYFloatView.OnMoveListener onMoveListener) {
            mOnMoveListener = onMoveListener;
            return this;
        }

        public Builder setOnViewClickListener(YYFloatView.OnViewClickListener onViewClickListener) {
            mOnViewClickListener = onViewClickListener;
            return this;
        }

        /**
         * Adds the view's overlay window: at the centre when one is set, else at the start point.
         */
        public void build() {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    mWidth > 0 ? mWidth : WindowManager.LayoutParams.WRAP_CONTENT,
                    mHeight > 0 ? mHeight : WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | (mFloatType == YYFloatView.FloatType.NoTouch ? WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE : 0),
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            boolean centred = mCenterX != 0 || mCenterY != 0;
            params.x = centred ? mCenterX - mWidth / 2 : mStartX;
            params.y = centred ? mCenterY - mHeight / 2 : mStartY;
            final YYFloatView floatView = new YYFloatView(mContext, params, mFloatType, mOnMoveListener);
            detach(mView);
            floatView.addView(mView);
            if (mOnViewClickListener != null) {
                final String tag = mTag;
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnViewClickListener.onClick(tag, v);
                    }
                });
            }
            destroy(mTag);
            mViews.put(mTag, floatView);
            floatView.mWindowManager.addView(floatView, params);
            if (mShowDuration > 0) {
                final String tag = mTag;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hide(tag);
                    }
                }, mShowDuration);
            }
        }
    }
}
