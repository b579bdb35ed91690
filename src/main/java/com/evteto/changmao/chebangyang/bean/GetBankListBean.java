package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the banks a card can be added for.
 */
public class GetBankListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One bank.
     */
    public static class DataBean {

        private String bankId;
        private String bankName;
        private String bankIcon;

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankIcon() {
            return bankIcon;
        }
    }
}
