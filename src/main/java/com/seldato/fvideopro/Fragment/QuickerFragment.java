/*
 * Shows the user's saved bindings as two grids, one per GroupEnum value, each ending with an add
 * tile. On every onResume, and on every FreshViewBean posted on EventBus, it reloads all beans
 * from BindBeanSqlUtil. It then splits them by the group of their action type, sorts each part by
 * sortNum and installs fresh adapters. A tap runs the binding through BindUtils.doAction. A long
 * press opens a four-item menu to rename, edit details, place a home-screen shortcut or delete;
 * renaming and deleting reload the grids afterwards. mContext must be set before any view work,
 * and onCreateView ensures this by falling back to the attached activity.
 */
package com.seldato.fvideopro.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldato.fvideopro.App.MyApp;
import com.seldato.fvideopro.Bean.FreshViewBean;
import com.seldato.fvideopro.Bean.SQL.BindBean;
import com.seldato.fvideopro.Bean.SQL.BindBeanSqlUtil;
import com.seldato.fvideopro.BindAction.ActionEnum;
import com.seldato.fvideopro.BindAction.BindActionActivity;
import com.seldato.fvideopro.BindAction.BindUtils;
import com.seldato.fvideopro.BindAction.GroupEnum;
import com.seldato.fvideopro.R;
import com.seldato.fvideopro.Util.ActionNormalSDK;
import com.seldato.fvideopro.Util.ClickUtils;
import com.seldato.fvideopro.Util.EditDialogUtil;
import com.seldato.fvideopro.Util.LayoutDialogUtil;
import com.seldato.fvideopro.Util.ShortCutUtils;
import com.seldato.fvideopro.Util.StateBarUtil;
import com.seldato.fvideopro.View.MyGridView;
import com.seldato.fvideopro.inteface.OnBasicListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuickerFragment extends Fragment {
    /**
     * View references bound in onCreateView; they are null until it runs.
     */
    TitleBarView mIdTitleBar;
    MyGridView mIdDyGridview;
    MyGridView mIdKsGridview;
    RelativeLayout mIdRemain;
    /**
     * Set in onAttach; onCreateView uses it as the context fallback.
     */
    private Activity mActivity;
    private Context mContext;
    /**
     * Rebuilt on each add-tile click to launch BindActionActivity.
     */
    private Intent mIntent;
    public QuickerFragment() {
    }

    /**
     * The no-arg constructor leaves mContext null until onCreateView takes the attached activity.
     * Padding, adapters, dialogs and the shortcut cast all read it.
     */
    public QuickerFragment(Context context) {
        mContext = context;
    }

    /**
     * These lists are owned by the fragment and handed to the adapters by reference. showListView
     * clears and refills them on every reload.
     */
    private List<BindBean> mDyList = new ArrayList<>();
    private List<BindBean> mKsList = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is needed when the no-arg constructor was used. onAttach runs before onCreateView,
        // so the activity is already stored.
        if (mContext == null) {
            mContext = getMyActivity();
        }
        View view = inflater.inflate(R.layout.fragment_quicker, null);
        mIdTitleBar = (TitleBarView) view.findViewById(R.id.id_title_bar);
        mIdRemain = (RelativeLayout) view.findViewById(R.id.id_remain);
        mIdDyGridview = (MyGridView) view.findViewById(R.id.id_dy_gridview);
        mIdKsGridview = (MyGridView) view.findViewById(R.id.id_ks_gridview);
        //状态栏动态高度
        StateBarUtil.setPadding(mContext, mIdRemain);
        setTitle();
        // onCreateView can run again on the same instance after onDestroyView. The guard avoids a
        // second registration, and onDestroyView removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // The menu button hides the whole title bar. Nothing here shows it again until the
                // view is recreated.
                mIdTitleBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume is how a binding added in BindActionActivity appears once the
        // user comes back.
        showListView();
    }

    /**
     * Beans whose action type belongs to neither group are left out of both grids.
     */
    private void showListView() {
        mDyList.clear();
        mKsList.clear();
        List<BindBean> list = BindBeanSqlUtil.getInstance().searchAll();
        for (BindBean bean : list) {
            ActionEnum actionEnum = ActionEnum.valueOf(bean.getActionType());
            if (actionEnum.getGroupType().equals(GroupEnum.douyin)) {
                mDyList.add(bean);
            } else if (actionEnum.getGroupType().equals(GroupEnum.kuaishou)) {
                mKsList.add(bean);
            }
        }
        //排序一下
        sortList(mDyList);
        sortList(mKsList);

        // Setting new adapters makes each grid rebuild every cell from the freshly sorted lists.
        mIdDyGridview.setAdapter(new MouseAdapter(mDyList, GroupEnum.douyin));
        mIdKsGridview.setAdapter(new MouseAdapter(mKsList, GroupEnum.kuaishou));
    }

    /**
     * Sorts ascending by sortNum. Collections.sort is stable, so beans with equal sortNum keep the
     * order searchAll returned. For example, sortNums 5, 2, 2 become 2, 2, 5, with the two 2s
     * still in their loaded order.
     */
    private void sortList(List<BindBean> dyList) {
        Collections.sort(dyList, new Comparator<BindBean>() {
            @Override
            public int compare(BindBean val1, BindBean val2) {
                if (val1.getSortNum() > val2.getSortNum()) {
                    return 1;
                } else if (val1.getSortNum() == val2.getSortNum()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Adapter for one group's grid. Positions below the list size show a binding, and the one
     * extra position shows the add tile for mGroupEnum.
     */
    private class MouseAdapter extends BaseAdapter {
        private List<BindBean> mList;
        private GroupEnum mGroupEnum;

        public MouseAdapter(List<BindBean> list, GroupEnum groupEnum) {
            mList = list;
            mGroupEnum = groupEnum;
        }

        @Override
        public int getCount() {
            // One extra slot holds the add tile. Three beans give a count of 4: positions 0 to 2
            // are bindings and 3 is the add tile. An empty list still shows the add tile on its
            // own.
            return mList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // getView reads mList directly, so no item object or id is exposed through the
            // adapter.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is ignored. Each cell therefore
            // gets fresh listeners bound to its own bean.
            View view = View.inflate(mContext, R.layout.item_mouse, null);
            LinearLayout mLayout = (LinearLayout) view.findViewById(R.id.id_bg);
            RelativeLayout mIdAdd = (RelativeLayout) view.findViewById(R.id.id_add);
            ImageView mIcon = (ImageView) view.findViewById(R.id.id_icon);
            TextView mText = (TextView) view.findViewById(R.id.id_name);
            if (position != mList.size()) {
                mLayout.setVisibility(View.VISIBLE);
                mIdAdd.setVisibility(View.GONE);
                BindBean bindBean = mList.get(position);
                mText.setText(bindBean.getBindName());
                String actionType = bindBean.getActionType();
                // A null lookup leaves the icon empty instead of failing.
                ActionEnum actionEnum = getActionImg(actionType);
                if (actionEnum != null) {
                    Glide.with(mContext).load(actionEnum.getActionImg()).into(mIcon);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //统一跳转处理
                        ClickUtils.Click(MyApp.getContext());
                        // ClickUtils.Click runs first on each tap; only then is the binding
                        // launched.
                        BindUtils.doAction(bindBean);
                    }
                });
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClickUtils.Click(MyApp.getContext());
                        showMoreDialog(bindBean);
                        // Returning true consumes the long press, so the ordinary click listener
                        // does not also fire.
                        return true;
                    }
                });
            } else {
                mLayout.setVisibility(View.GONE);
                mIdAdd.setVisibility(View.VISIBLE);
                mIdAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The group name goes into the "GroupEnum" string extra. mContext must be
                        // able to start activities.
                        mIntent = new Intent(mContext, BindActionActivity.class);
                        mIntent.putExtra("GroupEnum", mGroupEnum.toString());
                        mContext.startActivity(mIntent);
                    }
                });
            }
            return view;
        }
    }

    /**
     * Linear search by constant name. Unlike valueOf, it returns null for an unknown type instead
     * of throwing.
     */
    private ActionEnum getActionImg(String actionType) {
        ActionEnum[] actionEnums = ActionEnum.values();
        for (ActionEnum actionEnum : actionEnums) {
            if (actionEnum.toString().equals(actionType)) {
                return actionEnum;
            }
        }
        return null;
    }

    /**
     * Menu positions follow the order the items are added: 0 renames, 1 edits details, 2 sends a
     * shortcut, 3 deletes.
     */
    private void showMoreDialog(BindBean bindBean) {
        List<EditDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.mm_edit, "修改名称", null));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.mm_edit, "编辑属性", null));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.mm_shortcut, "发送到桌面", null));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.mm_del, "删除该动作", null));
        EditDialogUtil.getInstance().buttomMenuDialog(mContext, 5, menuBeanList, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0://修改名称
                        EditDialogUtil.getInstance().edit(mContext, 1, "修改名称", "请输入新名称", bindBean.getBindName(), new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String val) {
                                // The new name is written back through add, and then the grids are
                                // rebuilt from the database.
                                bindBean.setBindName(val);
                                BindBeanSqlUtil.getInstance().add(bindBean);
                                showListView();
                            }
                        }, false);
                        break;
                    case 1: //编辑细化属性
                        String actionType = bindBean.getActionType();
                        ActionEnum actionEnum = getEnum(actionType);
                        // Only actions flagged with isHasDetail open the detail editor; the others
                        // get a warning toast.
                        if (actionEnum.isHasDetail()) {
                            EditDialogUtil.getInstance().editAutoBean(mContext, bindBean.getBindID(), actionEnum, new OnBasicListener() {
                                @Override
                                public void result(boolean b, String content) {
                                    if (b) {
                                        ToastUtil.success("保存成功！");
                                    }
                                }
                            });
                        } else {
                            ToastUtil.warning("当前动作无属性可编辑！");
                        }
                        break;
                    case 2: //发送到桌面
                        LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "发送到桌面需开启相应权限：\n\n1.打开应用管理>>\n2.找到权限管理>>\n3.允许桌面快捷方式。\n", true, false, "前往开启", "我已开启", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                if (isSure) {
                                    // The cast requires mContext to be an Activity. A false result
                                    // opens this app's settings page instead of adding the
                                    // shortcut.
                                    ShortCutUtils.addShortcut((Activity) mContext, bindBean.getBindName(), bindBean.getBindID());
                                    ToastUtil.success("发送成功！");
                                } else {//开启权限
                                    //跳转到设置权限页面
                                    ActionNormalSDK.getInstance().gotoSelfSetting(MyApp.getContext());
                                }
                            }
                        }, false);
                        break;
                    case 3://删除
                        LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "您确定要删除:\n" + bindBean.getBindName() + "吗？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                if (isSure) {
                                    // The binding is removed by its bind ID, then the grids reload
                                    // so its cell disappears.
                                    BindBeanSqlUtil.getInstance().delByID(bindBean.getBindID());
                                    ToastUtil.success("删除成功！");
                                    showListView();
                                }
                            }
                        }, false);
                        break;
                }
            }
        }, false, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Same lookup by constant name as getActionImg; it returns null for an unknown type.
     */
    private ActionEnum getEnum(String actionType) {
        ActionEnum[] actionEnums = ActionEnum.values();
        for (ActionEnum actionEnum : actionEnums) {
            if (actionEnum.toString().equals(actionType)) {
                return actionEnum;
            }
        }
        return null;
    }
    /**
     * Delivered on the main thread, so the grids can be rebuilt directly whenever any component
     * posts a FreshViewBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshViewBean bean) {
        showListView();

    }
}
