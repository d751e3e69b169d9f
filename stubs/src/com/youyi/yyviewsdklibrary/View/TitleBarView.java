package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the yyviewsdk library: a title bar with a back icon (android:src, none when
 * unset), a title (android:text) and a menu text (android:hint).
 */
public class TitleBarView extends LinearLayout {
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.hint};
    private final ImageView mBack;
    private final TextView mTitle;
    private final TextView mMenu;
    private onItemClickListener mListener;

    public interface onItemClickListener {
        void onBackClick(View v);

        void onTitleClick(View v);

        void onMenuClick(View v);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mBack = new ImageView(context);
        mBack.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mBack.setPadding(size / 4, size / 4, size / 4, size / 4);
        mBack.setImageDrawable(a.getDrawable(0));
        mBack.setVisibility(a.hasValue(0) ? VISIBLE : INVISIBLE);
        addView(mBack, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setText(a.getText(1));
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(18);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle, new LayoutParams(0, size, 1));
        mMenu = new TextView(context);
        mMenu.setText(a.getText(2));
        mMenu.setTextColor(Color.WHITE);
        mMenu.setGravity(Gravity.CENTER);
        mMenu.setMinWidth(size);
        mMenu.setPadding(size / 4, 0, size / 4, 0);
        addView(mMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        a.recycle();
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBackClick(v);
                }
            }
        });
        mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTitleClick(v);
                }
            }
        });
        mMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMenuClick(v);
                }
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void showTvMenu(boolean show) {
        mMenu.setVisibility(show ? VISIBLE : INVISIBLE);
    }
}
