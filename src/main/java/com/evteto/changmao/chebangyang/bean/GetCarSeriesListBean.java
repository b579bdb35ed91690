/*
 * Nests the series of one brand under their makers: the outer bean holds a DataBean, its
 * pinpai_list holds one PinpaiListBean per maker, and each maker's xilie list holds the XilieBean
 * series, each with an xlid id and an xlname display name.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the series of one car brand, grouped by maker.
 */
public class GetCarSeriesListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The maker groups.
     */
    public static class DataBean {

        private List<PinpaiListBean> pinpai_list;

        public List<PinpaiListBean> getPinpai_list() {
            return pinpai_list;
        }

        /**
         * One maker and its series.
         */
        public static class PinpaiListBean {

            private String ppname;
            private List<XilieBean> xilie;

            public String getPpname() {
                return ppname;
            }

            public List<XilieBean> getXilie() {
                return xilie;
            }

            /**
             * One series.
             */
            public static class XilieBean {

                /**
                 * The id and the name are separate, so a list can show xlname while still holding
                 * xlid for the row the user picks.
                 */
                private String xlid;
                private String xlname;

                public String getXlid() {
                    return xlid;
                }

                public String getXlname() {
                    return xlname;
                }
            }
        }
    }
}
