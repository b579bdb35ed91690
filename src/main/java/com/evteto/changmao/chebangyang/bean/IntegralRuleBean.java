/*
 * Holds a message string, an int status and one nested DataBean of rule settings made of
 * is-prefixed switches, matching value strings and a list of ScoreTypeBean entries. Each setting
 * is a separate String with a plain getter and setter, so nothing here links a value to its switch
 * or converts either; that pairing and any parsing happen in callers.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class IntegralRuleBean {

    private String msg;
    /**
     * Primitive int, so it reads 0 until set, the same as an explicit 0.
     */
    private int status;
    /**
     * Null until setData runs; reading any rule needs a null check on getData() first.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Settings form three families, order, appraises and sign-in, each with a Score switch and
         * value and a Grow switch and value; the order family has orderScoreAccording and
         * orderScoreType1 instead of a plain orderScoreValue.
         */
        private String appraisesGrowValue;
        private String appraisesScoreValue;
        private String isAppraisesGrow;
        private String isAppraisesScore;
        private String isOrderGrow;
        private String isOrderScore;
        private String isSignInGrow;
        private String isSignInScore;
        /**
         * Value fields are strings, so a number like "10" must be parsed before use;
         * Integer.parseInt on null or "" throws.
         */
        private String orderGrowValue;
        private String orderScoreAccording;
        private String orderScoreType1;
        private String signInGrowValue;
        private String signInScoreValue;
        /**
         * Stored and returned by reference, and null if never set, so callers should iterate only
         * after a null check and will see later edits to the list.
         */
        private List<ScoreTypeBean> scoreType;

        public String getIsOrderScore() {
            return isOrderScore;
        }

        public void setIsOrderScore(String isOrderScore) {
            this.isOrderScore = isOrderScore;
        }

        public String getOrderScoreAccording() {
            return orderScoreAccording;
        }

        public void setOrderScoreAccording(String orderScoreAccording) {
            this.orderScoreAccording = orderScoreAccording;
        }

        public String getOrderScoreType1() {
            return orderScoreType1;
        }

        public void setOrderScoreType1(String orderScoreType1) {
            this.orderScoreType1 = orderScoreType1;
        }

        public String getIsAppraisesScore() {
            return isAppraisesScore;
        }

        public void setIsAppraisesScore(String isAppraisesScore) {
            this.isAppraisesScore = isAppraisesScore;
        }

        public String getAppraisesScoreValue() {
            return appraisesScoreValue;
        }

        public void setAppraisesScoreValue(String appraisesScoreValue) {
            this.appraisesScoreValue = appraisesScoreValue;
        }

        public String getIsSignInScore() {
            return isSignInScore;
        }

        public void setIsSignInScore(String isSignInScore) {
            this.isSignInScore = isSignInScore;
        }

        public String getSignInScoreValue() {
            return signInScoreValue;
        }

        public void setSignInScoreValue(String signInScoreValue) {
            this.signInScoreValue = signInScoreValue;
        }

        public String getIsOrderGrow() {
            return isOrderGrow;
        }

        public void setIsOrderGrow(String isOrderGrow) {
            this.isOrderGrow = isOrderGrow;
        }

        public String getOrderGrowValue() {
            return orderGrowValue;
        }

        public void setOrderGrowValue(String orderGrowValue) {
            this.orderGrowValue = orderGrowValue;
        }

        public String getIsAppraisesGrow() {
            return isAppraisesGrow;
        }

        public void setIsAppraisesGrow(String isAppraisesGrow) {
            this.isAppraisesGrow = isAppraisesGrow;
        }

        public String getAppraisesGrowValue() {
            return appraisesGrowValue;
        }

        public void setAppraisesGrowValue(String appraisesGrowValue) {
            this.appraisesGrowValue = appraisesGrowValue;
        }

        public String getIsSignInGrow() {
            return isSignInGrow;
        }

        public void setIsSignInGrow(String isSignInGrow) {
            this.isSignInGrow = isSignInGrow;
        }

        public String getSignInGrowValue() {
            return signInGrowValue;
        }

        public void setSignInGrowValue(String signInGrowValue) {
            this.signInGrowValue = signInGrowValue;
        }

        public List<ScoreTypeBean> getScoreType() {
            return scoreType;
        }

        public void setScoreType(List<ScoreTypeBean> scoreType) {
            this.scoreType = scoreType;
        }

        /**
         * One entry pairing a type string with an orderScoreRatio string; neither is parsed or
         * validated, and duplicate types in the list are not detected here.
         */
        public static class ScoreTypeBean {

            /**
             * A ratio such as "0.5" stays text; Double.parseDouble("0.5") yields 0.5 when the
             * caller needs it.
             */
            private String orderScoreRatio;
            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOrderScoreRatio() {
                return orderScoreRatio;
            }

            public void setOrderScoreRatio(String orderScoreRatio) {
                this.orderScoreRatio = orderScoreRatio;
            }
        }
    }
}
