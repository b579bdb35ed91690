/*
 * Maps the shipping-track reply of a goods order into nested classes. The outer data holds the
 * waybill number, carrier name and goods thumbnail beside result. The showapi_res_body inside
 * result holds the carrier's status, phone and track entries. Reading the entries means walking
 * getData().getResult().getShowapi_res_body().getData(), and any link in that chain is null unless
 * it was filled.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the shipping track of a goods order.
 */
public class CheckGoodsLogisticsBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Waybill, carrier, goods picture and the carrier's answer.
     */
    public static class DataBeanX {

        private String expressNo;
        private String expressName;
        private String goodsThums;
        private ResultBean result;

        public String getExpressNo() {
            return expressNo;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getGoodsThums() {
            return goodsThums;
        }

        public ResultBean getResult() {
            return result;
        }

        /**
         * The carrier's answer.
         */
        public static class ResultBean {

            /**
             * The getter keeps the field's underscore spelling, so renaming the field also renames
             * getShowapi_res_body.
             */
            private ShowapiResBodyBean showapi_res_body;

            public ShowapiResBodyBean getShowapi_res_body() {
                return showapi_res_body;
            }

            /**
             * status runs from -1 to 10; data holds the track entries.
             */
            public static class ShowapiResBodyBean {

                /**
                 * An int status reads as 0 when never set, which looks the same as a real status
                 * 0.
                 */
                private int status;
                private String tel;
                /**
                 * Each entry pairs a context text with its time text, kept in the order received.
                 */
                private List<DataBean> data;

                public int getStatus() {
                    return status;
                }

                public String getTel() {
                    return tel;
                }

                public List<DataBean> getData() {
                    return data;
                }

                /**
                 * One track entry.
                 */
                public static class DataBean {

                    private String context;
                    private String time;

                    public String getContext() {
                        return context;
                    }

                    public String getTime() {
                        return time;
                    }
                }
            }
        }
    }
}
