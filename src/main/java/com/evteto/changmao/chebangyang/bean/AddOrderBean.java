package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order ready to pay, passed to PayActivity as the "addOrder" extra. It is parsed from the order
 * reply or filled by the order screens.
 */
public class AddOrderBean implements Serializable {

    private int status;
    private String msg;
    private String orderunique;
    /**
     * The ids of the orders paid together, joined with commas by PayActivity.
     */
    private List<Integer> orderIds;
    private double needPay;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrderunique() {
        return orderunique;
    }

    public void setOrderunique(String orderunique) {
        this.orderunique = orderunique;
    }

    public List<Integer> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<Integer> orderIds) {
        this.orderIds = orderIds;
    }

    public void setNeedPay(double needPay) {
        this.needPay = needPay;
    }
}
