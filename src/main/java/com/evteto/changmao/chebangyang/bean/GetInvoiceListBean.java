package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the user's invoice titles.
 */
public class GetInvoiceListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One title. invoiceTitleType is "0" for a person and "1" for a company; isDefault is "1" for
     * the default; check is its tick on the screen.
     */
    public static class DataBean {

        private String invoiceTitleId;
        private String invoiceTitleType;
        private String invoiceTitleName;
        private String isDefault;
        private boolean check;

        public String getInvoiceTitleId() {
            return invoiceTitleId;
        }

        public String getInvoiceTitleType() {
            return invoiceTitleType;
        }

        public String getInvoiceTitleName() {
            return invoiceTitleName;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
