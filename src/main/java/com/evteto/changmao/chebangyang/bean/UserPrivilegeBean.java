package com.evteto.changmao.chebangyang.bean;

public class UserPrivilegeBean {

    /**
     * @MemberEquityActivity.java:171
     */
    private String levelGrow;
    /**
     * @MemberEquityActivity.java:169
     */
    private String rankId;
    /**
     * @MemberEquityActivity.java:157
     */
    private String rightsName;
    /**
     * @MemberEquityActivity.java:155
     */
    private String rightsEndTime;
    /**
     * @MemberEquityActivity.java:153
     */
    private String id;
    private int rightsType;
    /**
     * @MemberEquityActivity.java:269
     */
    private String rankName;
    /**
     * @MemberEquityActivity.java:250
     */
    private String rightsNum;
    /**
     * @MemberEquityActivity.java:244
     */
    private String validPeriod;
    /**
     * @MemberEquityActivity.java:236
     */
    private String rightsId;
    /**
     * @MemberEquityActivity.java:235
     */
    private String rightsContent;

    public String getLevelGrow() {
        return levelGrow;
    }

    public void setLevelGrow(String levelGrow) {
        this.levelGrow = levelGrow;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public String getRightsName() {
        return rightsName;
    }

    public void setRightsName(String rightsName) {
        this.rightsName = rightsName;
    }

    public String getRightsEndTime() {
        return rightsEndTime;
    }

    public void setRightsEndTime(String rightsEndTime) {
        this.rightsEndTime = rightsEndTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRightsType() {
        return rightsType;
    }

    public void setRightsType(int rightsType) {
        this.rightsType = rightsType;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getRightsNum() {
        return rightsNum;
    }

    public void setRightsNum(String rightsNum) {
        this.rightsNum = rightsNum;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getRightsId() {
        return rightsId;
    }

    public void setRightsId(String rightsId) {
        this.rightsId = rightsId;
    }

    public String getRightsContent() {
        return rightsContent;
    }

    public void setRightsContent(String rightsContent) {
        this.rightsContent = rightsContent;
    }
}
