/*
 * Hosts the share screen. It has a title bar whose menu button opens ShareSelfActivity. Below it,
 * a ViewPager holds one ShareFragment_Detail page per ShareTypeEnum value, linked to a
 * SlidingTabLayout that labels each tab with the type's name. onCreateView inflates a fresh view
 * each time, discarding any earlier one, and then builds pages and tabs through setViewPager.
 */
package com.seldato.fvideopro.LiveShare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldato.fvideopro.R;
import com.seldato.fvideopro.Util.StateBarUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment extends Fragment {
    private static final String TAG = "ShareFragment";
    Activity mActivity;
    SlidingTabLayout mIdTablayout;
    ViewPager mIdViewpager;
    TitleBarView mIdTitleBar;

    private Intent mIntent;
    /**
     * Last inflated root, kept so the next onCreateView can detach it from its old parent.
     */
    private View mView;
    private Context mContext;

    public ShareFragment() {
    }

    public ShareFragment(Context mContext) {
        this.mContext = mContext;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view can have only one parent, so the old root is removed from wherever it was
        // attached before it is dropped.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            mView = null;
        }
        // Null after creation through the no-argument constructor; onAttach has already stored the
        // activity by this point.
        if (mContext == null) {
            mContext = getMyActivity();
        }
        mView = View.inflate(mContext, R.layout.fragment_share, null);
        mIdTitleBar = (TitleBarView) mView.findViewById(R.id.id_title_bar);
        mIdTablayout = (SlidingTabLayout) mView.findViewById(R.id.id_tablayout);
        mIdViewpager = (ViewPager) mView.findViewById(R.id.id_viewpager);
        StateBarUtil.setPadding(mContext, mIdTitleBar);
        setViewPager();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View backIcon) {
            }

            @Override
            public void onMenuClick(View menuIcon) {
                mIntent = new Intent(mContext, ShareSelfActivity.class);
                startActivity(mIntent);
            }

            @Override
            public void onTitleClick(View titleView) {

            }
        });
        return mView;
    }

    private void setViewPager() {
        List<Fragment> mList = new ArrayList<>();
        List<String> listString = new ArrayList<>();
        // Pages and titles are filled in the same loop in enum declaration order, so tab i always
        // names page i.
        for (ShareTypeEnum shareTypeEnum : ShareTypeEnum.values()) {
            mList.add(new ShareFragment_Detail(mContext, shareTypeEnum));
            listString.add(shareTypeEnum.getShareTypeName());
        }
        String[] titles = listString.toArray(new String[listString.size()]);
        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), mList);
        mIdViewpager.setAdapter(adapter);
        // The titles array supplies the tab labels; its length equals the page count by
        // construction.
        mIdTablayout.setViewPager(mIdViewpager, titles);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Serves a fixed list built once in setViewPager; position i maps straight to the i-th detail
     * fragment.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int i) {
            return mList.get(i);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }
}
