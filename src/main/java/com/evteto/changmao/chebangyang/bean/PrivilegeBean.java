package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class PrivilegeBean {

    /**
     * @MemberEquityActivity.java:142
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<AllRightsBean> allRights;
        private List<UserRightsBean> userRights;
        /**
         * @MemberEquityActivity.java:142
         */
        private UserDataBean userData;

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

        public UserDataBean getUserData() {
            return userData;
        }

        public void setUserData(UserDataBean userData) {
            this.userData = userData;
        }

        public static class UserDataBean {

            /**
             * @MemberEquityActivity.java:145
             */
            private String rankIcon_3;
            /**
             * @MemberEquityActivity.java:144
             */
            private String rankIcon_2;
            /**
             * @MemberEquityActivity.java:143
             */
            private String levenOverdueTime;
            /**
             * @MemberEquityActivity.java:142
             */
            private String rankName;

            public String getRankIcon_3() {
                return rankIcon_3;
            }

            public void setRankIcon_3(String rankIcon_3) {
                this.rankIcon_3 = rankIcon_3;
            }

            public String getRankIcon_2() {
                return rankIcon_2;
            }

            public void setRankIcon_2(String rankIcon_2) {
                this.rankIcon_2 = rankIcon_2;
            }

            public String getLevenOverdueTime() {
                return levenOverdueTime;
            }

            public void setLevenOverdueTime(String levenOverdueTime) {
                this.levenOverdueTime = levenOverdueTime;
            }

            public String getRankName() {
                return rankName;
            }

            public void setRankName(String rankName) {
                this.rankName = rankName;
            }
        }

        public static class AllRightsBean {

            /**
             * @MemberEquityActivity.java:171
             */
            private String levelGrow;
            /**
             * @MemberEquityActivity.java:170
             */
            private String rankName;
            /**
             * @MemberEquityActivity.java:169
             */
            private String rankId;
            private List<RightsIdsBean> rightsIds;

            public String getLevelGrow() {
                return levelGrow;
            }

            public void setLevelGrow(String levelGrow) {
                this.levelGrow = levelGrow;
            }

            public String getRankName() {
                return rankName;
            }

            public void setRankName(String rankName) {
                this.rankName = rankName;
            }

            public String getRankId() {
                return rankId;
            }

            public void setRankId(String rankId) {
                this.rankId = rankId;
            }

            public List<RightsIdsBean> getRightsIds() {
                return rightsIds;
            }

            public void setRightsIds(List<RightsIdsBean> rightsIds) {
                this.rightsIds = rightsIds;
            }

            public static class RightsIdsBean {

                /**
                 * @MemberEquityActivity.java:175
                 */
                private String validPeriod;
                /**
                 * @MemberEquityActivity.java:174
                 */
                private String rightsNum;
                /**
                 * @MemberEquityActivity.java:173
                 */
                private String rightsContent;
                /**
                 * @MemberEquityActivity.java:172
                 */
                private String rightsName;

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

                public String getRightsContent() {
                    return rightsContent;
                }

                public void setRightsContent(String rightsContent) {
                    this.rightsContent = rightsContent;
                }

                public String getRightsName() {
                    return rightsName;
                }

                public void setRightsName(String rightsName) {
                    this.rightsName = rightsName;
                }
            }
        }

        public static class UserRightsBean {

            private int rightsType;
            /**
             * @MemberEquityActivity.java:158
             */
            private String rightsContent;
            /**
             * @MemberEquityActivity.java:157
             */
            private String rightsName;
            /**
             * @MemberEquityActivity.java:156
             */
            private String rightsNum;
            /**
             * @MemberEquityActivity.java:155
             */
            private String rightsEndTime;
            /**
             * @MemberEquityActivity.java:154
             */
            private String rightsId;
            /**
             * @MemberEquityActivity.java:153
             */
            private String id;

            public int getRightsType() {
                return rightsType;
            }

            public void setRightsType(int rightsType) {
                this.rightsType = rightsType;
            }

            public String getRightsContent() {
                return rightsContent;
            }

            public void setRightsContent(String rightsContent) {
                this.rightsContent = rightsContent;
            }

            public String getRightsName() {
                return rightsName;
            }

            public void setRightsName(String rightsName) {
                this.rightsName = rightsName;
            }

            public String getRightsNum() {
                return rightsNum;
            }

            public void setRightsNum(String rightsNum) {
                this.rightsNum = rightsNum;
            }

            public String getRightsEndTime() {
                return rightsEndTime;
            }

            public void setRightsEndTime(String rightsEndTime) {
                this.rightsEndTime = rightsEndTime;
            }

            public String getRightsId() {
                return rightsId;
            }

            public void setRightsId(String rightsId) {
                this.rightsId = rightsId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
