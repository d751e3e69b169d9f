/*
 * Binds a list of shared FileBean entries to item_share rows, each showing the name, description
 * and download count, with a download button and a delete button. The list comes from the
 * constructor and can be swapped later through setData, which also sets a search term that is
 * highlighted in red in every name. A download goes through ShareUtils and is reported by toast,
 * sometimes after an ad. A delete asks for confirmation, calls HttpUtilXYPro, and on success drops
 * the entry from the held list and redraws all rows.
 */
package com.seldato.fvideopro.LiveShare.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldato.fvideopro.App.MyApp;
import com.seldato.fvideopro.Bean.SQL.FileBean;
import com.seldato.fvideopro.Bean.SQL.TipBeanSqlUtil;
import com.seldato.fvideopro.LiveShare.HttpUtilXYPro;
import com.seldato.fvideopro.LiveShare.ShareUtils;
import com.seldato.fvideopro.MyAD.ADSDK;
import com.seldato.fvideopro.R;
import com.seldato.fvideopro.Util.LayoutDialogUtil;
import com.seldato.fvideopro.Util.PhoneUtil;
import com.seldato.fvideopro.Util.RandomUtil;
import com.seldato.fvideopro.inteface.OnBasicListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveShareAdapter extends RecyclerView.Adapter {
    private final static String TAG = "LiveShareAdapter";
    private Context mContext;
    private List<FileBean> mList;
    boolean mShowDel;
    String mSearchName;

    /**
     * Keeps the given list by reference and substitutes an empty list for null; showDel is only
     * one of the two conditions for showing the delete button.
     */
    public LiveShareAdapter(Context context, boolean showDel, List<FileBean> beanList) {
        mContext = context;
        mList = beanList;
        if (beanList == null) {
            mList = new ArrayList<>();
        }
        mShowDel = showDel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(View.inflate(mContext, R.layout.item_share, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final FileBean fileBean = mList.get(position);
        String name = fileBean.getFile_name();
        // Strips a trailing dot plus ADSDK.fileEnd for display; the extra -1 removes the dot, so
        // with a suffix of "abc", "demo.abc" gives 8 - 3 - 1 = 4 and shows "demo". Names without
        // that ending are shown whole.
        if (name.endsWith("." + ADSDK.fileEnd)) {
            name = name.substring(0, name.length() - ADSDK.fileEnd.length() - 1);
        }
        if (TextUtils.isEmpty(mSearchName)) {
            myHolder.name.setText(name);
        } else {
            // Every occurrence of the search term is wrapped in a red font tag and the result is
            // rendered as HTML; String.replace matches case-sensitively.
            name = name.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
            myHolder.name.setText(Html.fromHtml(name));

        }
        String file_id = fileBean.getFile_id();
        // The delete button appears only when the entry's device id equals this device's IMEI and
        // the adapter was built with showDel true; each branch sets visibility explicitly because
        // recycled holders keep whatever the previous row set.
        if (fileBean.getDev_id().equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
            if (mShowDel) {
                myHolder.delBt.setVisibility(View.VISIBLE);
            } else {
                myHolder.delBt.setVisibility(View.GONE);
            }
        } else {
            myHolder.delBt.setVisibility(View.GONE);
        }
        myHolder.detail.setText("简介：" + fileBean.getFile_detail());
        myHolder.downText.setText(fileBean.getFile_down_num() + "下载");
        myHolder.downBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.getInstance().downShareFile(mContext, fileBean, new OnBasicListener() {
                    @Override
                    public void result(boolean result, String msg) {
                        if (result) {
                            // With ADSDK.mIsGDT set, success is a plain toast. Otherwise an ad is
                            // shown only when more than one tip record exists and getRandomNum(1,
                            // 3) returns 2, and the toast then waits for the ad to finish,
                            // whatever its result.
                            if (ADSDK.mIsGDT) {
                                ToastUtil.success("下载成功，请前往首页查看");
                            } else {
                                if (TipBeanSqlUtil.getInstance().searchAll().size() > 1) {
                                    if (RandomUtil.getRandomNum(1, 3) == 2) {
                                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean result) {
                                                ToastUtil.success("下载成功，请前往首页查看");
                                            }
                                        });
                                    } else {
                                        ToastUtil.success("下载成功，请前往首页查看");
                                    }
                                } else {
                                    ToastUtil.success("下载成功，请前往首页查看");
                                }
                            }
                        } else {
                            ToastUtil.err(msg);
                        }
                    }
                });
            }
        });
        myHolder.delBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server delete runs only when this dialog reports a true result; any other
                // answer does nothing.
                LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "您确定要删除共享市场的脚本吗？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            HttpUtilXYPro.getInstance().delShareFile(file_id, new OnBasicListener() {
                                @Override
                                public void result(boolean result, String msg) {
                                    if (result) {
                                        ToastUtil.success("删除成功！");
                                        // This removes the tapped entry from the caller's list
                                        // object whenever one was passed in, wherever it now is.
                                        mList.remove(fileBean);
                                        // Redraws every row, since the removed entry's position is
                                        // not tracked here.
                                        LiveShareAdapter.this.notifyDataSetChanged();
                                    } else {
                                        ToastUtil.err(msg);
                                    }
                                }
                            });
                        }
                    }
                }, false);
            }
        });
    }


    @Override
    public int getItemCount() {
        // setData stores whatever list it gets, null included, so a null list is reported here as
        // zero rows.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    /**
     * Holds the five views of one item_share row, looked up once per inflated row so that binding
     * does not search the layout again.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView detail;
        TextView downBt;
        TextView downText;
        ImageView delBt;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.id_name);
            detail = itemView.findViewById(R.id.id_detail);
            downBt = itemView.findViewById(R.id.id_down);
            downText = itemView.findViewById(R.id.id_down_num);
            delBt = itemView.findViewById(R.id.id_del);
        }
    }

    /**
     * Replaces the list reference and the search term together and redraws all rows; an empty or
     * null search term turns highlighting off.
     */
    public void setData(List<FileBean> beanList, String searchName) {
        mList = beanList;
        mSearchName = searchName;
        notifyDataSetChanged();
    }

    /**
     * Falls back to the default type, so every row uses the same layout and holder class.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
