/*
 * Holds one right as flat fields: ids, names, rank, validity, count and growth as Strings, plus
 * rightsType as the only int. Values read back exactly as set; nothing is parsed, checked or
 * derived. An unset String reads as null and an unset rightsType reads as 0.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * One right of the member rights list, built by MemberEquityActivity from PrivilegeBean.
 */
public class UserPrivilegeBean {

    private String rightsContent;
    /**
     * Three separate identifiers live here: rightsId, id and rankId. Each has its own accessor, so
     * copying code must keep them apart.
     */
    private String rightsId;
    /**
     * Validity period and end time are both raw Strings; nothing here relates one to the other.
     */
    private String validPeriod;
    /**
     * A count kept as text; parse it before any arithmetic.
     */
    private String rightsNum;
    private String rankName;
    private String id;
    private String rightsEndTime;
    private String rightsName;
    private String rankId;
    private String levelGrow;
    /**
     * The only int; reads 0 when unset, so a stored 0 and a missing value look the same.
     */
    private int rightsType;

    public String getRightsContent() {
        return rightsContent;
    }

    public void setRightsContent(String rightsContent) {
        this.rightsContent = rightsContent;
    }

    public String getRightsId() {
        return rightsId;
    }

    public void setRightsId(String rightsId) {
        this.rightsId = rightsId;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getRightsNum() {
        return rightsNum;
    }

    public void setRightsNum(String rightsNum) {
        this.rightsNum = rightsNum;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRightsEndTime() {
        return rightsEndTime;
    }

    public void setRightsEndTime(String rightsEndTime) {
        this.rightsEndTime = rightsEndTime;
    }

    public String getRightsName() {
        return rightsName;
    }

    public void setRightsName(String rightsName) {
        this.rightsName = rightsName;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public String getLevelGrow() {
        return levelGrow;
    }

    public void setLevelGrow(String levelGrow) {
        this.levelGrow = levelGrow;
    }

    public int getRightsType() {
        return rightsType;
    }

    public void setRightsType(int rightsType) {
        this.rightsType = rightsType;
    }
}
