/*
 * Models the member rights reply as data wrapping three parts: one UserDataBean, an allRights list
 * of AllRightsBean that each carry their own rightsIds list of RightsIdsBean, and a flat
 * userRights list of UserRightsBean. A reader goes through getData() and then picks a branch. Each
 * level is null until its setter runs, and lists are returned as the stored references, not
 * copies. The class holds no lookup between a UserRightsBean and any AllRightsBean, so matching
 * entries across the two lists is left to the reader.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the member rights request (会员权益), read by MemberEquityActivity.
 */
public class PrivilegeBean {

    /**
     * Null until setData() is called; every other getter is reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data of the reply.
     */
    public static class DataBean {

        /**
         * A single object, unlike the two lists beside it; reading rankName when it is absent
         * throws NullPointerException.
         */
        private UserDataBean userData;
        /**
         * Listing all ranks takes a loop over allRights and, inside each entry, a loop over its
         * rightsIds; either list can be null or empty.
         */
        private List<AllRightsBean> allRights;
        private List<UserRightsBean> userRights;

        public UserDataBean getUserData() {
            return userData;
        }

        public void setUserData(UserDataBean userData) {
            this.userData = userData;
        }

        public List<AllRightsBean> getAllRights() {
            return allRights;
        }

        public void setAllRights(List<AllRightsBean> allRights) {
            this.allRights = allRights;
        }

        public List<UserRightsBean> getUserRights() {
            return userRights;
        }

        public void setUserRights(List<UserRightsBean> userRights) {
            this.userRights = userRights;
        }

        /**
         * The userData object.
         */
        public static class UserDataBean {

            private String rankName;
            /**
             * Kept as text with no date handling, so any expiry check must parse it first and
             * handle null.
             */
            private String levenOverdueTime;
            /**
             * Two separate strings under these exact names; the class holds both and does not
             * choose between them.
             */
            private String rankIcon_2;
            private String rankIcon_3;

            public String getRankName() {
                return rankName;
            }

            public void setRankName(String rankName) {
                this.rankName = rankName;
            }

            public String getLevenOverdueTime() {
                return levenOverdueTime;
            }

            public void setLevenOverdueTime(String levenOverdueTime) {
                this.levenOverdueTime = levenOverdueTime;
            }

            public String getRankIcon_2() {
                return rankIcon_2;
            }

            public void setRankIcon_2(String rankIcon_2) {
                this.rankIcon_2 = rankIcon_2;
            }

            public String getRankIcon_3() {
                return rankIcon_3;
            }

            public void setRankIcon_3(String rankIcon_3) {
                this.rankIcon_3 = rankIcon_3;
            }
        }

        /**
         * One entry of the allRights list.
         */
        public static class AllRightsBean {

            private String rankId;
            private String rankName;
            /**
             * Text, so ordering by it needs parsing: compared as strings, "900" sorts after "1000"
             * because '9' is greater than '1'.
             */
            private String levelGrow;
            private List<RightsIdsBean> rightsIds;

            public String getRankId() {
                return rankId;
            }

            public void setRankId(String rankId) {
                this.rankId = rankId;
            }

            public String getRankName() {
                return rankName;
            }

            public void setRankName(String rankName) {
                this.rankName = rankName;
            }

            public String getLevelGrow() {
                return levelGrow;
            }

            public void setLevelGrow(String levelGrow) {
                this.levelGrow = levelGrow;
            }

            public List<RightsIdsBean> getRightsIds() {
                return rightsIds;
            }

            public void setRightsIds(List<RightsIdsBean> rightsIds) {
                this.rightsIds = rightsIds;
            }

            /**
             * One entry of the rightsIds list.
             */
            public static class RightsIdsBean {

                private String rightsName;
                private String rightsContent;
                /**
                 * rightsNum and validPeriod are text and are never converted or checked here, the
                 * same as in UserRightsBean.
                 */
                private String rightsNum;
                private String validPeriod;

                public String getRightsName() {
                    return rightsName;
                }

                public void setRightsName(String rightsName) {
                    this.rightsName = rightsName;
                }

                public String getRightsContent() {
                    return rightsContent;
                }

                public void setRightsContent(String rightsContent) {
                    this.rightsContent = rightsContent;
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
            }
        }

        /**
         * One entry of the userRights list.
         */
        public static class UserRightsBean {

            /**
             * id and rightsId are separate fields; the class keeps both without relating them.
             */
            private String id;
            private String rightsId;
            /**
             * End time is text; any comparison with the current time needs parsing first, with
             * null handled before that.
             */
            private String rightsEndTime;
            private String rightsNum;
            private String rightsName;
            private String rightsContent;
            /**
             * The only int in the reply, so it reads as 0 when unset, while every other field here
             * stays null.
             */
            private int rightsType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRightsId() {
                return rightsId;
            }

            public void setRightsId(String rightsId) {
                this.rightsId = rightsId;
            }

            public String getRightsEndTime() {
                return rightsEndTime;
            }

            public void setRightsEndTime(String rightsEndTime) {
                this.rightsEndTime = rightsEndTime;
            }

            public String getRightsNum() {
                return rightsNum;
            }

            public void setRightsNum(String rightsNum) {
                this.rightsNum = rightsNum;
            }

            public String getRightsName() {
                return rightsName;
            }

            public void setRightsName(String rightsName) {
                this.rightsName = rightsName;
            }

            public String getRightsContent() {
                return rightsContent;
            }

            public void setRightsContent(String rightsContent) {
                this.rightsContent = rightsContent;
            }

            public int getRightsType() {
                return rightsType;
            }

            public void setRightsType(int rightsType) {
                this.rightsType = rightsType;
            }
        }
    }
}
