package com.example.yyfloatviewlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Stand-in for the yyfloatview library: the overlay window that holds one floating view. A Move
 * window follows the finger; a NoTouch window lets touches pass through.
 */
@SuppressLint("ViewConstructor")
public class YYFloatView extends FrameLayout {

    public enum FloatType {
        Move, NoTouch
    }

    public interface OnViewClickListener {
        void onClick(String tag, View view);
    }

    public interface OnMoveListener {
        void onMove(int x, int y);
    }

    final WindowManager.LayoutParams mParams;
    final WindowManager mWindowManager;
    private final FloatType mFloatType;
    private final OnMoveListener mOnMoveListener;
    private float mDownX, mDownY;
    private int mStartX, mStartY;

    YYFloatView(Context context, WindowManager.LayoutParams params, FloatType floatType, OnMoveListener onMoveListener) {
        super(context);
        mParams = params;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mFloatType = floatType;
        mOnMoveListener = onMoveListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mFloatType != FloatType.Move) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            rememberDown(event);
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getRawX() - mDownX) + Math.abs(event.getRawY() - mDownY) > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFloatType != FloatType.Move) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                rememberDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                mParams.x = mStartX + (int) (event.getRawX() - mDownX);
                mParams.y = mStartY + (int) (event.getRawY() - mDownY);
                mWindowManager.updateViewLayout(this, mParams);
                if (mOnMoveListener != null) {
                    mOnMoveListener.onMove(mParams.x, mParams.y);
                }
                return true;
            default:
                return true;
        }
    }

    /** Keeps where the finger went down and where the window was then. */
    private void rememberDown(MotionEvent event) {
        mDownX = event.getRawX();
        mDownY = event.getRawY();
        mStartX = mParams.x;
        mStartY = mParams.y;
    }
}
