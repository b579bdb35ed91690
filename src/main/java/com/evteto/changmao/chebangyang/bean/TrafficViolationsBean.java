/*
 * Holds a top-level result code and a body. The body has its own return code, a count as text, and
 * a list of records of raw strings. The bean and every nested class implement Serializable, so the
 * whole object graph can be written into a Bundle. Any new nested type added as a field must
 * implement Serializable too, or writing it throws NotSerializableException. No serialVersionUID
 * is declared, so Java computes one from each class's shape, and adding or removing a field
 * changes it.
 */
package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the traffic-violation query (违章查询). WeizhangActivity reads showapi_res_code from the raw
 * reply and hands the bean to WeizhangResult in a Bundle, so it and its nested classes are
 * Serializable.
 */
public class TrafficViolationsBean implements Serializable {

    /**
     * An int that reads as 0 when unset, so 0 is indistinguishable from a missing code here.
     */
    private int showapi_res_code;
    /**
     * Null until set; check it before reading ret_code or records.
     */
    private ShowapiResBodyBean showapi_res_body;

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    /**
     * The showapi_res_body object.
     */
    public static class ShowapiResBodyBean implements Serializable {

        /**
         * A second return code inside the body, separate from showapi_res_code; both default to 0.
         */
        private int ret_code;
        /**
         * Text, not tied to records: the list size, not this value, is the number of entries
         * actually held.
         */
        private String count;
        /**
         * Declared as List, but the list object stored here must itself be serializable, as
         * ArrayList is, for the Bundle write to succeed. It can be null.
         */
        private List<RecordsBean> records;

        public int getRet_code() {
            return ret_code;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One entry of the records list.
         */
        public static class RecordsBean implements Serializable {

            private String time;
            private String address;
            private String reason;
            private String degree;
            /**
             * Fine amount as a String; a caller must parse it before summing.
             */
            private String money;
            private String cityName;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }
        }
    }
}
