/*
 * Joins three parts of a reply at its top level, with no data wrapper: the list of member levels,
 * the user's own level info nested in UserLevelBean and then UserInfoBean, and the growth each
 * action gives. Every growth number, the percent and the dates are text, so a caller must parse
 * them before any arithmetic.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the member levels, the user's growth and the ways to earn growth.
 */
public class GetGrowthMethodBean {

    private List<SysLevelBean> sysLevel;
    private UserLevelBean userLevel;
    private GrowsBean grows;

    public List<SysLevelBean> getSysLevel() {
        return sysLevel;
    }

    public UserLevelBean getUserLevel() {
        return userLevel;
    }

    public GrowsBean getGrows() {
        return grows;
    }

    /**
     * One level and its growth range, numbers in text.
     */
    public static class SysLevelBean {

        /**
         * A user falls in the level whose range holds their growth, e.g. growth 150 lies in the
         * level with startGrow "100" and endGrow "200"; both ends must be parsed first, as no
         * numeric form is kept.
         */
        private String levelGrow;
        private String startGrow;
        private String endGrow;

        public String getLevelGrow() {
            return levelGrow;
        }

        public String getStartGrow() {
            return startGrow;
        }

        public String getEndGrow() {
            return endGrow;
        }
    }

    /**
     * The user's level.
     */
    public static class UserLevelBean {

        /**
         * The user's values sit one level further down, reached by getUserLevel().getUserInfo().
         */
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * The user's growth, level, badge, progress such as "40%" and the level's end date.
         */
        public static class UserInfoBean {

            private String userGrowth;
            private String levelGrow;
            private String endGrow;
            /**
             * percent carries its own sign, so "40%" needs the "%" removed before parsing to give
             * 40.
             */
            private String percent;
            private String rankIcon_1;
            private String levenOverdueTime;

            public String getUserGrowth() {
                return userGrowth;
            }

            public String getLevelGrow() {
                return levelGrow;
            }

            public String getEndGrow() {
                return endGrow;
            }

            public String getPercent() {
                return percent;
            }

            public String getRankIcon_1() {
                return rankIcon_1;
            }

            public String getLevenOverdueTime() {
                return levenOverdueTime;
            }
        }
    }

    /**
     * Growth per day, per order and per appraisal.
     */
    public static class GrowsBean {

        private String totalGrowsValue;
        private String orderGrowValue;
        private String appraisesGrowValue;

        public String getTotalGrowsValue() {
            return totalGrowsValue;
        }

        public String getOrderGrowValue() {
            return orderGrowValue;
        }

        public String getAppraisesGrowValue() {
            return appraisesGrowValue;
        }
    }
}
