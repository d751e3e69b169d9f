/*
 * Lists every quick action with its display name, its group and whether it needs a detail value.
 * BindBeanSqlUtil stores the constant's name as a binding's actionType, so a renamed constant no
 * longer matches rows stored under its old name. values() returns the constants in declaration
 * order, and BindActionActivity builds its list in that order.
 */
package com.seldato.fvideopro.BindAction;

import com.seldato.fvideopro.R;

/**
 * The quick actions that BindUtils can run. hasDetail is true for the actions whose link needs a
 * value (a work id, user id, room id, url or tag).
 */
public enum ActionEnum {
    /**
     * Display names repeat between groups, so the constant name, not the display name, tells two
     * actions apart.
     */
    DY_home("抖音首页", GroupEnum.douyin, false),
    DY_search("热搜榜", GroupEnum.douyin, false),
    DY_top_video("视频榜", GroupEnum.douyin, false),
    DY_top_music("音乐榜", GroupEnum.douyin, false),
    DY_top_zheng("正能量榜", GroupEnum.douyin, false),
    DY_top_start("明星榜", GroupEnum.douyin, false),
    DY_discorver("发现", GroupEnum.douyin, false),
    DY_msg("消息", GroupEnum.douyin, false),
    DY_my("我的", GroupEnum.douyin, false),
    DY_zp("打开作品", GroupEnum.douyin, true),
    DY_user("用户主页", GroupEnum.douyin, true),
    DY_live("直播间", GroupEnum.douyin, true),
    DY_web("打开网页", GroupEnum.douyin, true),
    DY_musicdetail("音乐详情", GroupEnum.douyin, true),
    KS_home("快手首页", GroupEnum.kuaishou, false),
    KS_hot("热门", GroupEnum.kuaishou, false),
    KS_discorver("发现", GroupEnum.kuaishou, false),
    KS_city("同城", GroupEnum.kuaishou, false),
    KS_user_info("个人资料", GroupEnum.kuaishou, false),
    KS_game("游戏专区", GroupEnum.kuaishou, false),
    KS_fans("我的粉丝", GroupEnum.kuaishou, false),
    KS_flollows("我的关注", GroupEnum.kuaishou, false),
    KS_xiao("小剧场", GroupEnum.kuaishou, false),
    KS_follow("个人设置", GroupEnum.kuaishou, false),
    KS_music("音乐电台", GroupEnum.kuaishou, false),
    KS_web("打开网页", GroupEnum.kuaishou, true),
    KS_tag("话题标签", GroupEnum.kuaishou, true),
    KS_zuopin("打开作品", GroupEnum.kuaishou, true),
    KS_pic("打开图集", GroupEnum.kuaishou, true),
    KS_live("直播间", GroupEnum.kuaishou, true),
    KS_user_page("用户主页", GroupEnum.kuaishou, true);

    private final String actionName;
    private final GroupEnum groupType;
    private final boolean hasDetail;

    ActionEnum(String actionName, GroupEnum groupType, boolean hasDetail) {
        this.actionName = actionName;
        this.groupType = groupType;
        this.hasDetail = hasDetail;
    }

    public String getActionName() {
        return actionName;
    }

    public GroupEnum getGroupType() {
        return groupType;
    }

    public int getActionImg() {
        // Only the douyin group gets action_dy; every other group, kuaishou included, gets
        // action_ks.
        return groupType == GroupEnum.douyin ? R.drawable.action_dy : R.drawable.action_ks;
    }

    /**
     * When false, BindActionActivity stores the binding with an empty detail and shows no dialog.
     */
    public boolean isHasDetail() {
        return hasDetail;
    }
}
