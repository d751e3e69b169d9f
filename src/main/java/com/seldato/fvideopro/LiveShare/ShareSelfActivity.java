/*
 * Shows the files returned by HttpUtilXYPro.searchSelfShareFile in a vertical, pull-to-refresh
 * list, fetching them again each time the screen resumes or the user pulls. Each successful
 * response builds a fresh LiveShareAdapter with deleting enabled and toggles an empty-state text,
 * while a failure is reported by toast.
 */
package com.seldato.fvideopro.LiveShare;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldato.fvideopro.Activity.BaseActivity;
import com.seldato.fvideopro.Bean.SQL.FileBean;
import com.seldato.fvideopro.LiveShare.Adapter.LiveShareAdapter;
import com.seldato.fvideopro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class ShareSelfActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private TitleBarView mIdLmiotTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_self);
        // initView must run before setTitle, the decoration and setRresh, since all of them use
        // the views it looks up.
        initView();
        setTitle();
        final DefaultItemDecoration lineItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), -1, 20, 99);
        mRecyclerView.addItemDecoration(lineItemDecoration);

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setFocusable(false);
        setRresh();
    }

    private void setRresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) ends the refresh indicator after a fixed 2000 ms delay,
                // independent of when the request below answers.
                refreshLayout.finishRefresh(2000);
                getSelfShare(ShareSelfActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also covers the first display after onCreate, and picks up changes made
        // while another screen was in front.
        getSelfShare(this);
    }

    private void setTitle() {
        finishOnBack(mIdLmiotTitleBar);
    }

    private void getSelfShare(Context context) {
        HttpUtilXYPro.getInstance().searchSelfShareFile(context, new HttpUtilXYPro.OnFileListener() {
            @Override
            public void result(boolean result, String msg, List<FileBean> fileBeans) {
                if (result) {
                    showListView(fileBeans);
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }

    private void showListView(List<FileBean> shareList) {
        try {
            // A null list throws at size(), which the catch below prints, leaving the previous
            // adapter and empty view as they were.
            if (shareList.size() == 0) {
                if (mIdEmpty != null) {
                    mIdEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                if (mIdEmpty != null) {
                    mIdEmpty.setVisibility(View.GONE);
                }
            }
            // A new adapter for each response, with showDel true, so rows whose device id matches
            // this device get a delete button.
            LiveShareAdapter mAdapter = new LiveShareAdapter(this, true, shareList);
            if (mRecyclerView != null) {
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        mIdEmpty = (TextView) findViewById(R.id.id_empty);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mIdLmiotTitleBar = (TitleBarView) findViewById(R.id.id_lmiot_title_bar);
    }

    /**
     * Assigned in initView; the null checks in showListView cover the case where findViewById
     * found no view.
     */
    TextView mIdEmpty;
    SmartRefreshLayout mRefreshLayout;
}
