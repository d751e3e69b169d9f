package com.seldato.fvideopro.Bean.SQL;

/**
 * A stored quick action: actionType is an ActionEnum name, jsonDetail the action's detail (a work
 * id, user id, room id, url or tag), empty for actions that take none.
 */
public class BindBean {
    private String bindID;
    private String bindName;
    private String actionType;
    private String jsonDetail;
    private int sortNum;

    public BindBean(String bindID, String bindName, String actionType, String jsonDetail, int sortNum) {
        this.bindID = bindID;
        this.bindName = bindName;
        this.actionType = actionType;
        this.jsonDetail = jsonDetail;
        this.sortNum = sortNum;
    }

    public String getBindID() {
        return bindID;
    }

    public String getBindName() {
        return bindName;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public String getActionType() {
        return actionType;
    }

    public String getJsonDetail() {
        return jsonDetail;
    }

    public void setJsonDetail(String jsonDetail) {
        this.jsonDetail = jsonDetail;
    }

    public int getSortNum() {
        return sortNum;
    }
}
