/*
 * Shows the locally stored teleprompter entries (TipBean rows) in a searchable list, and lets the
 * user add, edit, delete or share each one, or open it in a floating window, a landscape view or a
 * full-screen view. onResume reloads every row from TipBeanSqlUtil into mReplyBeanList and builds
 * a fresh NoteAdapter. The search view filters that cached list and hands the result, plus the
 * search word, to the adapter, which highlights the word in titles. Each item button copies the
 * entry's title and detail into the static fields DataUtil.nowTitle and nowDetail before it shows
 * the float or starts an activity, so those fields carry the selection. Sharing uploads the detail
 * under a chosen category, then confirms it by a key built from PhoneUtil.getIMEI and the tip ID.
 */
package com.seldato.fvideopro.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldato.fvideopro.App.FloatEnum;
import com.seldato.fvideopro.App.MyApp;
import com.seldato.fvideopro.Bean.SQL.TipBean;
import com.seldato.fvideopro.Bean.SQL.TipBeanSqlUtil;
import com.seldato.fvideopro.LiveShare.HttpUtilXYPro;
import com.seldato.fvideopro.LiveShare.ShareTypeEnum;
import com.seldato.fvideopro.MyAD.ADSDK;
import com.seldato.fvideopro.R;
import com.seldato.fvideopro.Tip.ScreenTipLanActivity;
import com.seldato.fvideopro.Tip.ScreenTipProActivity;
import com.seldato.fvideopro.Util.DataUtil;
import com.seldato.fvideopro.Util.DebugUtli;
import com.seldato.fvideopro.Util.EditDialogUtil;
import com.seldato.fvideopro.Util.JumpActivityUtils;
import com.seldato.fvideopro.Util.LayoutDialogUtil;
import com.seldato.fvideopro.Util.PhoneUtil;
import com.seldato.fvideopro.Util.RandomUtil;
import com.seldato.fvideopro.Util.StateBarUtil;
import com.seldato.fvideopro.Util.TimeUtils;
import com.seldato.fvideopro.inteface.OnBasicListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class ScreenTipFragment extends Fragment {
    /**
     * View references bound from R.layout.fragment_home in onCreateView; they stay null until it
     * runs, and showListView, called from onResume, needs mIdEmpty and mIdListview to be set.
     */
    TitleBarView mIdTitleBar;
    RelativeLayout mIdMainLayout;
    LinearLayout mIdEmpty;
    MySearchView mIdSearchView;
    ListView mIdListview;
    LinearLayout mIdDrawerlayout;

    private Context mContext;
    private Intent mIntent;
    /**
     * Current search word, written by the search listener and by NoteAdapter.setData; null or
     * empty means no filter and no title highlight in getView.
     */
    private String mSearchName;
    private NoteAdapter mNoteAdapter;
    /**
     * Full unfiltered list from the last showListView; the search filter always scans this list
     * rather than the adapter's current one, so clearing the search brings every row back.
     */
    private List<TipBean> mReplyBeanList;
    /**
     * Set in onAttach and used as the fallback context when the no-arg constructor left mContext
     * null.
     */
    private Activity mActivity;

    /**
     * With this constructor mContext stays null until onCreateView takes it from the attached
     * activity.
     */
    public ScreenTipFragment(){
    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        mActivity=act;
    }

    public Activity getMyActivity(){
        return mActivity;
    }

    /**
     * mContext is assigned here, or in onCreateView from the attached activity after the no-arg
     * constructor. Every dialog, inflate and upload in this class uses mContext.
     */
    public ScreenTipFragment(Context context){
        mContext=context;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onAttach runs before onCreateView, so mActivity is already set at this point when the
        // no-arg constructor was used.
        if (mContext == null) {
            mContext = getMyActivity();
        }
        // Inflated without a parent, so the layout params of the fragment_home root are not
        // resolved against container.
        View v = inflater.inflate(R.layout.fragment_home, null);
        mIdTitleBar=v.findViewById(R.id.id_title_bar);
        mIdMainLayout = (RelativeLayout)v.findViewById(R.id.id_main_layout);
        mIdEmpty = (LinearLayout)v.findViewById(R.id.id_empty);
        mIdSearchView = (MySearchView)v.findViewById(R.id.id_search_view);
        mIdListview = (ListView)v.findViewById(R.id.id_listview);
        mIdDrawerlayout = (LinearLayout)v.findViewById(R.id.id_drawerlayout);

        StateBarUtil.setPadding(mContext,mIdMainLayout);
        // setTitle installs a title-bar listener that only handles the back button; the listener
        // registered just below also handles title clicks, and because it is set later it is the
        // one in effect on a title bar that keeps a single listener.
        setTitle();
        setEdit();
        mIdTitleBar.showTvMenu(false);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {

            @Override
            public void onBackClick(View mView) {
                // The back button opens the add-entry dialog instead of navigating back.
                addMethod();
            }
            @Override
            public void onMenuClick(View mView) {
            }
            @Override
            public void onTitleClick(View mView) {
                // Only in debug builds; seeding runs on a background thread because addCiku sleeps
                // 500 ms per entry, so the 35 sample entries take at least about 17.5 seconds,
                // with database work and upload calls kept off the main thread.
                if(DebugUtli.isDebugVersion(MyApp.getContext())){
                    //分享功能测试用
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            shareDemo();
                            ToastUtil.success("添加成功！");
                        }
                    }.start();
                }

            }
        });

        return v;
    }

    /**
     * Seeds sample entries in five categories (Self, Fun, Lan, Tech, Other) through addCiku, which
     * stores each one locally and then uploads it under its category; the fixed call order makes
     * each entry's row-count-based number one higher than the previous entry's.
     */
    private void shareDemo(){
        addCiku(ShareTypeEnum.Self,"带货开场白1","欢迎进入我的直播间，我是一个XX垂类的主播,我深耕XX行业XX年了,有丰富的资源和专业度,所有的产品我都会自己试用过关后再推荐给大家,请大家放心");
        addCiku(ShareTypeEnum.Self,"带货开场白2","非常感谢所有还停留在我直播间的哥哥姐姐们,我每天的直播时间是XX点-XX点,风雨不改,没点关注的记得点关注,点了关注记得每天准时来看哦");
        addCiku(ShareTypeEnum.Self,"带货开场白3","初来乍到，技术不高，手艺不妙，请多关照，也欢迎各位宝宝，准点进入XX（你直播的名称），既然大家那么有诚意，那么就先给大家来波福利;");
        addCiku(ShareTypeEnum.Self,"带货下播1","主播马上就要下播了，今天和大家聊的非常开心，明天*点我在这里等你们，你们一定要来赴约哦!明天再看到你要送你么么哒!");
        addCiku(ShareTypeEnum.Self,"带货下播2","主播还有20分钟就下播了，非常感谢大家的陪伴，今天和大家度过了非常愉快的时光，主播最后给大家抽个奖好不好?大家记得关注我，下次开播就会收到自动提醒信息，我也会想念大家。");
        addCiku(ShareTypeEnum.Fun,"搞笑段子1","前些日子遇到位江湖大哥，大哥小腿两边各纹一条鲤鱼，颜色一红一黑，左边鱼头朝上，右边朝下，形态遒劲，面目狰狞，很是骇人。吃饭时终于有人问到了纹身的寓意，大哥点上一只烟，说：”我出生在1976年3月15日...”我们都竖起耳朵，等待着接下来注定血雨腥风的故事。大哥押口烟，接着说：”我是双鱼座”");
        addCiku(ShareTypeEnum.Fun,"搞笑段子2","到医院问专家，有没有不节食，不锻炼就减肥的东西。专家说有。我急问是什么。他说是大蒜。我刚开始觉得不对，后来想想，有道理，大蒜有燃烧脂肪促进新陈代谢的作用。专家说，大蒜能让别人远离你，离得越远，看你越小。");
        addCiku(ShareTypeEnum.Fun,"搞笑段子3","一个体弱男经常在学校被人欺负，早上，被同班同学欺负，放学被别班欺负 于是有一天他偷偷带了一根绳子，跑到一个荒郊野外，把绳子挂在树上，然后...........\n" +
                "坐在上面当起了秋千，心情好多了");
        addCiku(ShareTypeEnum.Fun,"搞笑段子4","我一朋友去年算命说他今年命犯桃花，会被一个忽然出现的女人伤得很深，昨天他在拐角处被一大妈骑电动车撞了，现在还在医院里躺着。");
        addCiku(ShareTypeEnum.Fun,"搞笑段子5","窗外，雨淅沥沥的下。她双眼望着我，“见家长吧。”我不禁心头一震，这么久了，她是第一次对我说这样的话，我眼泛泪花，有点哽咽，试探问道：“是不是有点早？”她情绪竟然有些激动：“还敢讨价还价！你已经两天没交作业了！叫家长！”");
        addCiku(ShareTypeEnum.Fun,"搞笑段子6","今天一个男孩向一女的表白，为了打发他，那女的就告诉那男孩:你如果能马上给我彩虹，我就跟你好。男孩回答道:那你想让它出现在哪里？女的伸出左手说:这里。于是~~~于是那男孩就把那女的手放在地上，用力的踩红了~~~");
        addCiku(ShareTypeEnum.Lan,"励志语句1","没有一个冬天不可逾越，没有一个春天不会来临。最慢的步伐不是跬步，而是徘徊，最快的脚步不是冲刺，而是坚持。");
        addCiku(ShareTypeEnum.Lan,"励志语句2","鸡蛋，从外打破是食物，从内打破是生命，人生也是如此，从外打破是压力，从内打破是成长");
        addCiku(ShareTypeEnum.Lan,"励志语句3","成功功没有快车道，幸福没有高速路。所有的成功，都来自不倦地努力和奔跑，所有的幸福都来自平凡的奋斗和坚持");
        addCiku(ShareTypeEnum.Lan,"励志语句4","在改变自己心态的瞬间，人生就出现了转机，此前的恶性循环会被切断，良性循环就开始了。\n\n" +
                "");
        addCiku(ShareTypeEnum.Lan,"励志语句5","每个人的成长都是能力和想要得到的东西，不断匹配的过程，当你的才华和欲望不匹配时，你就该静下心来学习了");
        addCiku(ShareTypeEnum.Lan,"励志语句6","走到人生的某一个阶段，我决定成为一个富有的人，这并不是因为爱钱的缘故，而是为了追求那种独立自主的感觉");
        addCiku(ShareTypeEnum.Lan,"励志语句7","要想在人生中获胜，就要比别人更早地努力。而要及早努力，需要及早地为自己的人生做出规划，做好人生定位");
        addCiku(ShareTypeEnum.Lan,"励志语句8","从不抱怨，做一件事情，力求把它做到内心标准，如此个性，是跟才华一样的重要存在——毕淑敏");
        addCiku(ShareTypeEnum.Lan,"励志语句9","人生的路，靠自己一步步走去，真正能保护你的，是你自己的人格选择和文化选择，那么反过来，真正能伤害你的，也是一样，自己的选择——余秋雨");
        addCiku(ShareTypeEnum.Lan,"励志语句10","每个人都想把手伸向夜空，去捕捉那属于自己的星星，但极少有人能真正地知道自己的星星在哪个位置");
        addCiku(ShareTypeEnum.Tech,"脑筋急转弯1","题目：二三四五六七八九。答案：缺衣少食");
        addCiku(ShareTypeEnum.Tech,"脑筋急转弯2","题目：门里站着一个人。打一字。答案：闪");
        addCiku(ShareTypeEnum.Tech,"脑筋急转弯3","题目：一点一横长，一撇飘南洋，南洋有个人，只有一寸长。打一字。答案：府");
        addCiku(ShareTypeEnum.Tech,"脑筋急转弯4","题目：右手永远抓不到什么?答案：右手");
        addCiku(ShareTypeEnum.Tech,"脑筋急转弯5","四个人在一间小屋里打麻将(没有其他人在看着)，这时警察来了，四个人都跑了，可是警察到了屋里又抓到一个人，为什么?答案：四个人在屋里打一个叫“麻将”的人，警察抓到的是他");
        addCiku(ShareTypeEnum.Tech,"脑筋急转弯6","小明的妈妈有三个儿子，大独生子叫大明，二儿子叫二明，三儿子叫什么?答案：当然叫小明");
        addCiku(ShareTypeEnum.Tech,"脑筋急转弯7","在一次监察严密的考试中，有两个学生交了一模一样的考卷。主考官发现后，却并没有认为他们作弊，这是什么原因?答案：二张都是白卷");
        addCiku(ShareTypeEnum.Other,"科普1","1、为什么罐头里食品不容易变坏？\n\n" +
                "　　午餐肉、豆豉鲮鱼、茄汁豆......都是美味的罐头食物，它们都可以存放很久而不易变坏。这因为罐头是密封的，细菌便无法进入。人们在制造罐头食品的时候，把罐头里的空气全部抽出，然后把它封口。在没有空气的情况下，即使里面的食物沾上少许细菌，它们也无法生存或繁殖啊！");
        addCiku(ShareTypeEnum.Other,"科普2","为什么婴儿刚出生时都会哭个不停？\n\n" +
                "　　婴儿刚出生时都会呱呱大哭，这不是因为他们感到不开心，而是他们正在大口大口地呼吸着第一口的空气呢！当婴儿离开妈妈身体出生时，他们吸进的第一口空气会冲到喉部去，这会猛烈地冲击声带，令声带震动，然后发出类似哭叫的声音。");
        addCiku(ShareTypeEnum.Other,"科普3","为什么蜥蜴的尾巴断落后仍然不断弹跳着？\n\n" +
                "　　为了保护自己，很多蜥蝪也利保护色掩人耳目；而部份蜥蜴当受到袭击时，尾巴更会因肌肉剧烈收缩而导致断落。基于断落的尾巴中仍有部份神经活着，它会不断弹跳，从而分散敌人的注意力，以便逃脱。别以为他们的生命会这样完结，其实只需多个月，尾巴又会重新长出来，继续生活。");
        addCiku(ShareTypeEnum.Other,"科普4","光速比声速快吗？\n" +
                "对。光在空气中的传播速度约为：300000KM/S＝3000000000M/S，声音在空气中的传播速度约为：340M/S。");
        addCiku(ShareTypeEnum.Other,"科普5","月光是月亮本身发的光吗？\n" +
                "不是。我们看到的月光是月球反射的太阳光。月球是一个没有空气、没有水、没有生命的、死寂的、由岩石构成的星球，它自己不会发热发光。月球是地球唯一的卫星，平均每27日7时43分围绕地球旋转一圈。月球没有空气保温，白天在阳光垂直照射的地方温度高达+127℃，夜晚温度可降低到-183℃。月球表面也有高山、平原，所以人们看到的月球表面有的地方亮，有的地方暗。");
    }
    /**
     * Any exception, including an InterruptedException from the sleep, is only printed, so the
     * caller moves on to its next entry.
     */
    private void addCiku(ShareTypeEnum ste,String title,String detail){
        try {
            // The fourth value is the count of stored rows plus one before the insert, e.g. 12
            // rows give 13; the ID comes from TimeUtils.createID and the date from
            // TimeUtils.getCurrentDateInt.
            TipBean bean=new TipBean(null, TimeUtils.createID(), title, detail, TipBeanSqlUtil.getInstance().searchAll().size()+1,
                    "", TimeUtils.getCurrentDateInt(),false);
            TipBeanSqlUtil.getInstance().add(bean);
            addShare(bean,ste);
            // Spaces consecutive inserts and uploads by half a second.
            Thread.sleep(500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uploads the detail keyed by the tip ID under the category's toString name; only when the
     * server reports success does it confirm with checkShareFile using the key getIMEI + "_share_"
     * + tipID, and both failure paths show the same error toast.
     */
    private void addShare(TipBean tipBean,ShareTypeEnum ste){
        HttpUtilXYPro.getInstance().uploadShareFile(mContext, tipBean.getTipID(), ste.toString(), tipBean.getTipDetail(), new HttpUtilXYPro.OnUploadListener() {
            @Override
            public void result(boolean success, String msg, String data) {
                if(success){
                    String shareKey= PhoneUtil.getIMEI(MyApp.getContext())+"_share_"+tipBean.getTipID();
                    HttpUtilXYPro.getInstance().checkShareFile(shareKey, new OnBasicListener() {
                        @Override
                        public void result(boolean false_net_or_true_ok, String msg) {
                            if(false_net_or_true_ok){
                                ToastUtil.success("上传成功！");
                            }else{
                                ToastUtil.err("上传失败！");
                            }
                        }
                    });
                }else{
                    ToastUtil.err("上传失败！");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume builds a new adapter over the full list; mSearchName is not reset here, so
        // titles are still highlighted for the last search word.
        showListView();
    }

    /***
     * 显示所有的笔记列表
     */
    private void showListView() {
        // Reassigning the cached list here is what makes later search filtering see new, edited or
        // deleted rows.
        mReplyBeanList = TipBeanSqlUtil.getInstance().searchAll();
        // The empty-state view is shown only when the database holds no rows at all, not when a
        // search matches nothing.
        if(mReplyBeanList.size()==0){
            mIdEmpty.setVisibility(View.VISIBLE);
        }else{
            mIdEmpty.setVisibility(View.GONE);
        }
        mNoteAdapter=new NoteAdapter(mReplyBeanList);
        mIdListview.setAdapter(mNoteAdapter);
    }

    private void setTitle() {
        // Only the back button does anything here: it opens the add dialog; menu and title clicks
        // are no-ops.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View mView) {
                addMethod();
            }
            @Override
            public void onMenuClick(View mView) {
            }

            @Override
            public void onTitleClick(View mView) {

            }
        });
    }

    /****
     * 添加方法
     */
    private void addBean(String title,String detail) {
        // Same TipBean field layout as addCiku: the row count before the insert plus one becomes
        // the fourth value, e.g. 3 stored rows give 4.
        TipBeanSqlUtil.getInstance().add(new TipBean(null, TimeUtils.createID(), title, detail, TipBeanSqlUtil.getInstance().searchAll().size()+1,
                "", TimeUtils.getCurrentDateInt(),false));
        ToastUtil.success("添加成功!");
        // With ADSDK.mIsGDT set, the list refreshes at once; otherwise, once more than one row
        // exists after the insert, RandomUtil.getRandomNum(1,3) is drawn and only a result of 2
        // shows an ad first. The list refreshes in the ad callback whether the ad finished or was
        // cancelled, and the very first entry (count 1) never triggers an ad.
        if(ADSDK.mIsGDT){
            showListView();
        }else{
            if(TipBeanSqlUtil.getInstance().searchAll().size()>1){
                int ran=RandomUtil.getRandomNum(1,3);
                if(ran==2){
                    //显示广告
                    ADSDK.getInstance().showAD(mContext,false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean false_cancel_or_true_finish) {
                            showListView();
                        }
                    });
                }else{
                    showListView();
                }
            }else{
                showListView();
            }
        }
    }

    /**
     * 输入内容监听
     */
    private void setEdit() {
        ////监听输入内容
        mIdSearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String word) {
                // Stored on the fragment so that getView can read the same word when it highlights
                // titles.
                mSearchName=word;
                // An empty word restores the cached full list and passes null, so no highlight is
                // applied.
                if(TextUtils.isEmpty(mSearchName)){
                    ///搜索词为空显示全部
                    if(mNoteAdapter!=null){
                        mNoteAdapter.setData(mReplyBeanList,null);
                    }
                }else{
                    // Keeps rows whose title or detail contains the word as a case-sensitive
                    // substring, in cached order; e.g. the word 开场 keeps the three 带货开场白 entries
                    // from the sample data.
                    List<TipBean> searchTopicEntityList=new ArrayList<>();
                    // With no cached rows the adapter is left untouched, so the list on screen
                    // stays as it was.
                    if(mReplyBeanList!=null&&mReplyBeanList.size()>0){
                        for(TipBean entity:mReplyBeanList){
                            if(entity.getTipTitle().contains(mSearchName)||entity.getTipDetail().contains(mSearchName)){
                                searchTopicEntityList.add(entity);
                            }
                        }
                        if(mNoteAdapter!=null){
                            mNoteAdapter.setData(searchTopicEntityList,mSearchName);
                        }
                    }
                }
            }

            @Override
            public void onclick(String word) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /***
     * 添加方法
     */
    private void addMethod() {
        // Opens the edit dialog with an empty title and detail; a blank title is ignored, so a
        // detail alone never creates a row.
        EditDialogUtil.getInstance().editLib(mContext, R.layout.dialog_question_layout, "添加内容", "","", new EditDialogUtil.EditMethodLib() {
            @Override
            public void edit(String name,String detail) {
                if (!TextUtils.isEmpty(name)) {
                    addBean(name,detail);
                }
            }
        });
    }

    /****
     * 笔记的列表adapter
     */
    private class NoteAdapter extends BaseAdapter {
        /**
         * Points at whichever list the fragment last gave it, either the full cached list or a
         * filtered copy; the adapter keeps that reference rather than building its own list.
         */
        private List<TipBean> mList;
        public NoteAdapter(List<TipBean> list) {
            mList=list;
        }
        @Override
        public int getCount() {
            return mList.size();
        }
        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0; getView reads rows straight from mList
            // by position instead.
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call without reusing convertView, so each row's views
            // and click listeners are built fresh.
            View itemView=View.inflate(mContext, R.layout.item_ciku,null);
            TextView idTitle = itemView.findViewById(R.id.id_title);
            TextView idDetail = itemView.findViewById(R.id.id_detail);
            LinearLayout btFloat = itemView.findViewById(R.id.bt_float);
            LinearLayout btActivity = itemView.findViewById(R.id.bt_activity);
            LinearLayout btLan = itemView.findViewById(R.id.bt_lan);
            LinearLayout btMore = itemView.findViewById(R.id.bt_more);

            final TipBean replyBean=mList.get(position);
            //笔记内容
            String title=replyBean.getTipTitle();
            if(TextUtils.isEmpty(mSearchName)){
                idTitle.setText(title);
            }else{
                // Wraps every occurrence of the search word in a red font tag and renders it with
                // Html.fromHtml; e.g. title ab with word b becomes a<font
                // color='#FF0000'>b</font>. Only the title is highlighted; the detail below is set
                // as plain text.
                idTitle.setText(Html.fromHtml(title.replace(mSearchName,"<font color='#FF0000'>"+mSearchName+"</font>")));
            }
            idDetail.setText(replyBean.getTipDetail());
            //悬浮窗提词
            btFloat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The float reads DataUtil, so both fields are set before the permission
                    // check; without overlay permission the button shows an error, calls
                    // YYPerUtils.openOp and returns without showing the float.
                    DataUtil.nowTitle=replyBean.getTipTitle();
                    DataUtil.nowDetail=replyBean.getTipDetail();
                    //显示悬浮窗
                    if(!YYPerUtils.hasOp()){
                        ToastUtil.err("请先打开悬浮权限！");
                        YYPerUtils.openOp();
                        return;
                    }
                    Log.d("NoteAdapter", "FloatEnumShow");
                    // FloatEnum.show comes before MyApp.updateDetail, and both run only after the
                    // DataUtil fields hold this row.
                    FloatEnum.show(FloatEnum.screenTip);
                    MyApp.getInstance().updateDetail();
                }
            });
            //显示提词器
            btLan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same static hand-off as the float button, after which ScreenTipLanActivity
                    // is started.
                    DataUtil.nowTitle=replyBean.getTipTitle();
                    DataUtil.nowDetail=replyBean.getTipDetail();
                    JumpActivityUtils.JumpToActivity(mContext,ScreenTipLanActivity.class);
                }
            });
            //全屏提词
            btActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same static hand-off again, this time for ScreenTipProActivity.
                    DataUtil.nowTitle=replyBean.getTipTitle();
                    DataUtil.nowDetail=replyBean.getTipDetail();
                    JumpActivityUtils.JumpToActivity(mContext,ScreenTipProActivity.class);
                }
            });
            //更多
            btMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order of these entries fixes the positions handled below: 0 edit, 1
                    // share, 2 delete.
                    List<EditDialogUtil.MenuBean> btList = new ArrayList<>();
                    btList.add(new EditDialogUtil.MenuBean(R.drawable.scene_edit,"重新编辑",""));
                    btList.add(new EditDialogUtil.MenuBean(R.drawable.set_share,"分享素材",""));
                    btList.add(new EditDialogUtil.MenuBean(R.drawable.scene_del,"删除该条",""));
                    EditDialogUtil.getInstance().buttomMenuDialog(mContext, 4, btList, new EditDialogUtil.OnMenuClickListener() {

                        @Override
                        public void click(int mPos) {
                            switch (mPos){
                                case 0:
                                    //重新编辑
                                    EditDialogUtil.getInstance().editLib(mContext, R.layout.dialog_question_layout, getString(R.string.sd06), replyBean.getTipTitle(),replyBean.getTipDetail(), new EditDialogUtil.EditMethodLib() {
                                        @Override
                                        public void edit(String title,String detail) {
                                            // Changes this same TipBean in place and passes it
                                            // back to TipBeanSqlUtil.add, keeping its tip ID; a
                                            // blank title leaves the row as it is.
                                            if (!TextUtils.isEmpty(title)) {
                                                replyBean.setTipTitle(title);
                                                replyBean.setTipDetail(detail);
                                                TipBeanSqlUtil.getInstance().add(replyBean);
                                                showListView();
                                                ToastUtil.success(getString(R.string.sd07));
                                            }
                                        }
                                    });
                                    break;
                                case 1://分享
                                    // Lets the user pick a category before uploading, unlike the
                                    // fixed categories in shareDemo.
                                    uploadTipBean(replyBean);
                                    break;
                                case 2:
                                    //删除
                                    LayoutDialogUtil.showSureDialog(mContext, getString(R.string.sd08), getString(R.string.sd09), true, false, "取消", getString(R.string.sure), new LayoutDialogUtil.OnResultClickListener() {
                                        @Override
                                        public void result(boolean false_cancel_or_true_sure) {
                                            // Deletes by tip ID only after the user confirms, then
                                            // reloads; if the delete throws, the exception is
                                            // printed and the list is not reloaded.
                                            if (false_cancel_or_true_sure) {
                                                //删除
                                                try {
                                                    TipBeanSqlUtil.getInstance().delByID(replyBean.getTipID());
                                                    showListView();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    },false);
                                    break;
                            }
                        }
                    },false,false);


                }
            });
            return itemView;
        }

        /**
         * Replaces the adapter's list and the fragment's mSearchName together, so getView
         * highlights the same word that was used to filter.
         */
        public void setData(List<TipBean> list,String searchName) {
            mList=list;
            mSearchName=searchName;
            notifyDataSetChanged();
        }
    }

    /**
     * Builds parallel lists of categories and their display names, skipping Hot, so a menu
     * position maps straight to shareTypeEnumLists; e.g. if Hot were the first enum value, menu
     * item 0 would be the second value.
     */
    private void uploadTipBean(TipBean tipBean) {
        List<String> names = new ArrayList<>();
        final List<ShareTypeEnum> shareTypeEnumLists = new ArrayList<>();
        for (ShareTypeEnum ste : ShareTypeEnum.values()) {
            if(!ste.equals(ShareTypeEnum.Hot)){
                shareTypeEnumLists.add(ste);
                names.add(ste.getShareTypeName());
            }
        }
        final String[] items = names.toArray(new String[names.size()]);
        YYSDK.getInstance().showBottomListMenu(mContext,"请选择一个分类",items, new OnSelectListener() {
            @Override
            public void onSelect(final int position, String tag) {
                final ShareTypeEnum ste = shareTypeEnumLists.get(position);
                // Follows the same two-step path as addShare: upload, then checkShareFile with
                // getIMEI + "_share_" + tipID, and an error toast if either step fails.
                HttpUtilXYPro.getInstance().uploadShareFile(mContext, tipBean.getTipID(), ste.toString(), tipBean.getTipDetail(), new HttpUtilXYPro.OnUploadListener() {
                    @Override
                    public void result(boolean success, String msg, String data) {
                        if(success){
                            String shareKey= PhoneUtil.getIMEI(MyApp.getContext())+"_share_"+tipBean.getTipID();
                            HttpUtilXYPro.getInstance().checkShareFile(shareKey, new OnBasicListener() {
                                @Override
                                public void result(boolean false_net_or_true_ok, String msg) {
                                    if(false_net_or_true_ok){
                                        ToastUtil.success("上传成功！");
                                    }else{
                                        ToastUtil.err("上传失败！");
                                    }
                                }
                            });
                        }else{
                            ToastUtil.err("上传失败！");
                        }
                    }
                });
            }
        });
    }
}
