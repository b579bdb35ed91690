package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the user's bank cards.
 */
public class BankCarListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One bound card. accNo holds the last digits shown after the mask. It goes back to the caller
     * as the "dataBean" extra.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String accNo;
        private String bankName;
        private String bankPic;
        private String bankIcon;

        public String getId() {
            return id;
        }

        public String getAccNo() {
            return accNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankPic() {
            return bankPic;
        }

        public String getBankIcon() {
            return bankIcon;
        }
    }
}
