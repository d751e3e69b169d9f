/*
 * Gives every screen a shared lifecycle hook and a back-button helper. onCreate registers the
 * activity with MyApp and onDestroy removes it, so MyApp's list holds only screens that still
 * exist.
 */
package com.seldato.fvideopro.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import android.view.View;

import com.seldato.fvideopro.App.MyApp;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Every screen registers with MyApp, so that MyApp.exit() can close them all.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so the activity is set up before MyApp can reach it.
        MyApp.getInstance().addActivity(this);
    }

    /**
     * The title bar's back icon closes this screen.
     */
    protected void finishOnBack(TitleBarView titleBar) {
        titleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onMenuClick(View v) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed after super.onDestroy, so MyApp stops holding a destroyed screen.
        MyApp.getInstance().removeActivity(this);
    }
}
