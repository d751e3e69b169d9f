/*
 * Shows one share type's files as a list sorted by download count, cached locally through
 * FileBeanSqlUtil and paged from the server through HttpUtilXYPro. getData reads the cache first
 * and fetches page 1 only when the cache for this type is empty. Pull-to-refresh clears the type's
 * cached rows and calls getData again, while load-more requests the next page number, stores that
 * page and appends it. mNowDataList, mPagerNUm and mLiveShareAdapter are shared by these
 * callbacks, and showListView rebuilds the adapter after each full reload.
 */
package com.seldato.fvideopro.LiveShare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldato.fvideopro.Bean.SQL.FileBean;
import com.seldato.fvideopro.Bean.SQL.FileBeanSqlUtil;
import com.seldato.fvideopro.LiveShare.Adapter.LiveShareAdapter;
import com.seldato.fvideopro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShareFragment_Detail extends Fragment implements View.OnClickListener {
    private static final String TAG = "ShareFragment_Detail";
    private Activity mActivity;
    private Context myContext;
    private ShareTypeEnum mShareTypeEnum;
    /**
     * Rows currently displayed; replaced as a whole by getData and grown in place by load-more.
     */
    private List<FileBean> mNowDataList = new ArrayList<>();
    LinearLayout mIdEmpty;
    RecyclerView mRecyclerView;
    TextView mIdBottomTip;
    NestedScrollView mIdNetscrollview;
    SmartRefreshLayout mRefreshLayout;
    private LinearLayoutManager mLayoutManager;

    private LiveShareAdapter mLiveShareAdapter;
    /**
     * Highest page number fetched or covered by the cache; load-more asks for the page after it.
     */
    private int mPagerNUm;

    public ShareFragment_Detail() {
    }

    public ShareFragment_Detail(Context myContext, ShareTypeEnum shareTypeEnum) {
        this.myContext = myContext;
        this.mShareTypeEnum = shareTypeEnum;
        // The type is also saved in the arguments so an instance built with the no-argument
        // constructor can read it back in onCreateView.
        Bundle args = new Bundle();
        args.putSerializable("shareType", shareTypeEnum);
        setArguments(args);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null context marks an instance built with the no-argument constructor, so both the
        // context and the type are restored here from the attached activity and the arguments.
        if (myContext == null) {
            myContext = getMyActivity();
            mShareTypeEnum = (ShareTypeEnum) getArguments().getSerializable("shareType");
        }
        View view = inflater.inflate(R.layout.fragment_share_detail, null);

        mIdEmpty = (LinearLayout) view.findViewById(R.id.id_empty);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mIdBottomTip = (TextView) view.findViewById(R.id.id_bottom_tip);
        mIdNetscrollview = (NestedScrollView) view.findViewById(R.id.id_netscrollview);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mIdEmpty.setOnClickListener(this);
        setRresh();

        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), -1, 40,99);
        mRecyclerView.addItemDecoration(itemDecoration);
        mLayoutManager = new LinearLayoutManager(myContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setFocusable(false);

        // Runs on every view creation, so coming back to the page re-reads the cache.
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void setRresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing this type's cached rows makes getData miss the cache and fetch page 1
                // from the server again.
                FileBeanSqlUtil.getInstance().delAllByType(mShareTypeEnum);
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page before requesting it.
                mPagerNUm++;
                HttpUtilXYPro.getInstance().searchByType(mShareTypeEnum, mPagerNUm, new HttpUtilXYPro.OnFileListener() {
                    @Override
                    public void result(boolean isSuccess, String msg, List<FileBean> list) {
                        if (isSuccess) {
                            if(list==null) {
                                list=new ArrayList<>();
                            }
                            // An empty page marks the end: load-more is switched off and the
                            // bottom tip shown until getData enables it again.
                            if (list.size() == 0) {
                                Log.d(TAG,"已经到底了哦");
                                mIdBottomTip.setVisibility(View.VISIBLE);
                                mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
                                mRefreshLayout.finishLoadMore(true);
                                mLiveShareAdapter.setData(mNowDataList,"");
                            } else {
                                mIdBottomTip.setVisibility(View.GONE);
                                mRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                                mRefreshLayout.finishLoadMore(true);
                                //保存在数据库中
                                FileBeanSqlUtil.getInstance().addList(list);
                                mNowDataList.addAll(list);
                                // setData updates the adapter built by showListView instead of
                                // creating a new one; the appended rows are not passed through
                                // sortList here.
                                mLiveShareAdapter.setData(mNowDataList,"");
                            }
                        } else {
                            mRefreshLayout.finishLoadMore(false);
                        }
                    }
                });

            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Resets paging and the end-of-list state before each full reload.
        mPagerNUm = 1;
        mIdBottomTip.setVisibility(View.GONE);
        mRefreshLayout.setEnableLoadMore(true);
        mNowDataList = FileBeanSqlUtil.getInstance().searchByType(mShareTypeEnum);
        if (mNowDataList.size() == 0) {
            HttpUtilXYPro.getInstance().searchByType(mShareTypeEnum, mPagerNUm, new HttpUtilXYPro.OnFileListener() {
                @Override
                public void result(boolean isSuccess, String msg, List<FileBean> list) {
                    if (isSuccess) {
                        // isAdded skips the cache update and the refresh finish if the reply
                        // arrives after the fragment has left its activity.
                        if (isAdded()) {
                            mRefreshLayout.finishRefresh(true);
                            //保存在数据库中
                            FileBeanSqlUtil.getInstance().addList(list);
                            // The list is re-read from the cache instead of taken from the reply,
                            // so the screen shows exactly the stored rows.
                            mNowDataList = FileBeanSqlUtil.getInstance().searchByType(mShareTypeEnum);
                        }
                    } else {
                        // On failure the cache stays empty, and showListView then shows the empty
                        // view.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                    showListView();
                }
            });
        } else {
            // Ceiling division turns the cached row count into pages: with 45 rows and a pageCount
            // of 20, (45 + 19) / 20 = 3, so the next load-more asks for page 4.
            mPagerNUm = (mNowDataList.size() + HttpUtilXYPro.pageCount - 1) / HttpUtilXYPro.pageCount;
            showListView();
        }
    }

    private void showListView() {
        if (mNowDataList == null) {
            mNowDataList = new ArrayList<>();
        }
        Log.d(TAG, "mNowDataList.size():" + mNowDataList.size());
        try {
            if (mNowDataList.size() == 0) {
                mIdEmpty.setVisibility(View.VISIBLE);
            } else {
                mIdEmpty.setVisibility(View.GONE);
            }
            //排序mNowDataList
            sortList(mNowDataList);
            // A new adapter is built on every full reload, replacing the one that load-more
            // updates.
            mLiveShareAdapter = new LiveShareAdapter(myContext, false, mNowDataList);
            mRecyclerView.setAdapter(mLiveShareAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Orders by file_down_num, highest first, e.g. 50, 120, 7 becomes 120, 50, 7; Collections.sort
     * is stable, so ties keep their cached order.
     */
    private static void sortList(List<FileBean> mNowDataList) {
        Collections.sort(mNowDataList, new Comparator<FileBean>() {
            @Override
            public int compare(FileBean o1, FileBean o2) {
                if (o1.getFile_down_num() > o2.getFile_down_num()) {
                    return -1;
                } else if (o1.getFile_down_num() == o2.getFile_down_num()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_empty:
                // Tapping the empty view hides it, starts the refresh layout's own refresh and
                // reloads directly; showListView shows it again if the list is still empty.
                mIdEmpty.setVisibility(View.GONE);

                mRefreshLayout.autoRefresh();
                getData();
                break;
        }
    }


}
