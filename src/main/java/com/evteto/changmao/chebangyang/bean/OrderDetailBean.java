package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {

    /**
     * @OrderDetailActivity.java:183
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * @OrderDetailActivity.java:183
         */
        private OrderDataBean orderData;

        public OrderDataBean getOrderData() {
            return orderData;
        }

        public void setOrderData(OrderDataBean orderData) {
            this.orderData = orderData;
        }

        public static class OrderDataBean implements Serializable {

            /**
             * @OrderDetailActivity.java:346
             */
            private OrderHeadBean orderHead;
            private List<ServerLastBean> serverLast;

            public OrderHeadBean getOrderHead() {
                return orderHead;
            }

            public void setOrderHead(OrderHeadBean orderHead) {
                this.orderHead = orderHead;
            }

            public List<ServerLastBean> getServerLast() {
                return serverLast;
            }

            public void setServerLast(List<ServerLastBean> serverLast) {
                this.serverLast = serverLast;
            }

            public static class OrderHeadBean implements Serializable {

                /**
                 * @RefundActivity.java:287
                 */
                private String backMoney;
                /**
                 * @OrderDetailActivity.java:787
                 */
                private String shopId;
                /**
                 * @OrderDetailActivity.java:777
                 */
                private String invoiceId;
                /**
                 * @OrderDetailActivity.java:757
                 */
                private String invoiceType;
                private int canInvoice;
                /**
                 * @OrderDetailActivity.java:753
                 */
                private int shopCanInvoice;
                /**
                 * @OrderDetailActivity.java:629
                 */
                private String orderunique;
                /**
                 * @OrderDetailActivity.java:628
                 */
                private String needPay;
                /**
                 * @OrderDetailActivity.java:627
                 */
                private String orderId;
                /**
                 * @OrderDetailActivity.java:535
                 */
                private String isReceivePT;
                /**
                 * @OrderDetailActivity.java:521
                 */
                private String isAppraises;
                /**
                 * @OrderDetailActivity.java:515
                 */
                private String receiveTime;
                /**
                 * @OrderDetailActivity.java:501
                 */
                private int isInvoice;
                /**
                 * @OrderDetailActivity.java:431
                 */
                private String tradeNo;
                /**
                 * @OrderDetailActivity.java:410
                 */
                private String payTime;
                /**
                 * @OrderDetailActivity.java:407
                 */
                private String orderStatus;
                /**
                 * @OrderDetailActivity.java:402
                 */
                private String createTime;
                /**
                 * @OrderDetailActivity.java:400
                 */
                private String orderNo;
                /**
                 * @OrderDetailActivity.java:374
                 */
                private String realTotalMoney;
                /**
                 * @OrderDetailActivity.java:373
                 */
                private String couponMoneyPT;
                /**
                 * @OrderDetailActivity.java:372
                 */
                private String couponMoney;
                /**
                 * @OrderDetailActivity.java:371
                 */
                private String orderScore;
                /**
                 * @OrderDetailActivity.java:370
                 */
                private String deliverMoney;
                /**
                 * @OrderDetailActivity.java:365
                 */
                private String totalMoney;
                /**
                 * @OrderDetailActivity.java:354
                 */
                private String userAddress;
                /**
                 * @OrderDetailActivity.java:353
                 */
                private String orderFrom;
                /**
                 * @OrderDetailActivity.java:348
                 */
                private String shopName;
                /**
                 * @OrderDetailActivity.java:347
                 */
                private String userPhone;
                /**
                 * @OrderDetailActivity.java:346
                 */
                private String userName;

                public String getBackMoney() {
                    return backMoney;
                }

                public void setBackMoney(String backMoney) {
                    this.backMoney = backMoney;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getInvoiceId() {
                    return invoiceId;
                }

                public void setInvoiceId(String invoiceId) {
                    this.invoiceId = invoiceId;
                }

                public String getInvoiceType() {
                    return invoiceType;
                }

                public void setInvoiceType(String invoiceType) {
                    this.invoiceType = invoiceType;
                }

                public int getCanInvoice() {
                    return canInvoice;
                }

                public void setCanInvoice(int canInvoice) {
                    this.canInvoice = canInvoice;
                }

                public int getShopCanInvoice() {
                    return shopCanInvoice;
                }

                public void setShopCanInvoice(int shopCanInvoice) {
                    this.shopCanInvoice = shopCanInvoice;
                }

                public String getOrderunique() {
                    return orderunique;
                }

                public void setOrderunique(String orderunique) {
                    this.orderunique = orderunique;
                }

                public String getNeedPay() {
                    return needPay;
                }

                public void setNeedPay(String needPay) {
                    this.needPay = needPay;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public String getIsReceivePT() {
                    return isReceivePT;
                }

                public void setIsReceivePT(String isReceivePT) {
                    this.isReceivePT = isReceivePT;
                }

                public String getIsAppraises() {
                    return isAppraises;
                }

                public void setIsAppraises(String isAppraises) {
                    this.isAppraises = isAppraises;
                }

                public String getReceiveTime() {
                    return receiveTime;
                }

                public void setReceiveTime(String receiveTime) {
                    this.receiveTime = receiveTime;
                }

                public int getIsInvoice() {
                    return isInvoice;
                }

                public void setIsInvoice(int isInvoice) {
                    this.isInvoice = isInvoice;
                }

                public String getTradeNo() {
                    return tradeNo;
                }

                public void setTradeNo(String tradeNo) {
                    this.tradeNo = tradeNo;
                }

                public String getPayTime() {
                    return payTime;
                }

                public void setPayTime(String payTime) {
                    this.payTime = payTime;
                }

                public String getOrderStatus() {
                    return orderStatus;
                }

                public void setOrderStatus(String orderStatus) {
                    this.orderStatus = orderStatus;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public String getRealTotalMoney() {
                    return realTotalMoney;
                }

                public void setRealTotalMoney(String realTotalMoney) {
                    this.realTotalMoney = realTotalMoney;
                }

                public String getCouponMoneyPT() {
                    return couponMoneyPT;
                }

                public void setCouponMoneyPT(String couponMoneyPT) {
                    this.couponMoneyPT = couponMoneyPT;
                }

                public String getCouponMoney() {
                    return couponMoney;
                }

                public void setCouponMoney(String couponMoney) {
                    this.couponMoney = couponMoney;
                }

                public String getOrderScore() {
                    return orderScore;
                }

                public void setOrderScore(String orderScore) {
                    this.orderScore = orderScore;
                }

                public String getDeliverMoney() {
                    return deliverMoney;
                }

                public void setDeliverMoney(String deliverMoney) {
                    this.deliverMoney = deliverMoney;
                }

                public String getTotalMoney() {
                    return totalMoney;
                }

                public void setTotalMoney(String totalMoney) {
                    this.totalMoney = totalMoney;
                }

                public String getUserAddress() {
                    return userAddress;
                }

                public void setUserAddress(String userAddress) {
                    this.userAddress = userAddress;
                }

                public String getOrderFrom() {
                    return orderFrom;
                }

                public void setOrderFrom(String orderFrom) {
                    this.orderFrom = orderFrom;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getUserPhone() {
                    return userPhone;
                }

                public void setUserPhone(String userPhone) {
                    this.userPhone = userPhone;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }

            public static class ServerLastBean implements Serializable {

                private List<GoodsDataBean> goodsData;
                private String tempNames;

                public List<GoodsDataBean> getGoodsData() {
                    return goodsData;
                }

                public void setGoodsData(List<GoodsDataBean> goodsData) {
                    this.goodsData = goodsData;
                }

                public String getTempNames() {
                    return tempNames;
                }

                public void setTempNames(String tempNames) {
                    this.tempNames = tempNames;
                }

                public static class GoodsDataBean implements Serializable {

                    /**
                     * @OrderDetailActivity.java:209
                     */
                    private String manHoursPrice;
                    /**
                     * @OrderDetailActivity.java:207
                     */
                    private String vipGrade;
                    /**
                     * @OrderDetailActivity.java:205
                     */
                    private String needIntegral;
                    /**
                     * @OrderDetailActivity.java:203
                     */
                    private String tempName;
                    /**
                     * @OrderDetailActivity.java:201
                     */
                    private String goodsCatId3;
                    /**
                     * @OrderDetailActivity.java:199
                     */
                    private String goodsThums;
                    /**
                     * @OrderDetailActivity.java:197
                     */
                    private String goodsPrice;
                    /**
                     * @OrderDetailActivity.java:195
                     */
                    private String goodsName;
                    /**
                     * @OrderDetailActivity.java:193
                     */
                    private String goodsNums;
                    /**
                     * @OrderDetailActivity.java:191
                     */
                    private String goodsAttrId;
                    /**
                     * @OrderDetailActivity.java:189
                     */
                    private String goodsId;

                    public String getManHoursPrice() {
                        return manHoursPrice;
                    }

                    public void setManHoursPrice(String manHoursPrice) {
                        this.manHoursPrice = manHoursPrice;
                    }

                    public String getVipGrade() {
                        return vipGrade;
                    }

                    public void setVipGrade(String vipGrade) {
                        this.vipGrade = vipGrade;
                    }

                    public String getNeedIntegral() {
                        return needIntegral;
                    }

                    public void setNeedIntegral(String needIntegral) {
                        this.needIntegral = needIntegral;
                    }

                    public String getTempName() {
                        return tempName;
                    }

                    public void setTempName(String tempName) {
                        this.tempName = tempName;
                    }

                    public String getGoodsCatId3() {
                        return goodsCatId3;
                    }

                    public void setGoodsCatId3(String goodsCatId3) {
                        this.goodsCatId3 = goodsCatId3;
                    }

                    public String getGoodsThums() {
                        return goodsThums;
                    }

                    public void setGoodsThums(String goodsThums) {
                        this.goodsThums = goodsThums;
                    }

                    public String getGoodsPrice() {
                        return goodsPrice;
                    }

                    public void setGoodsPrice(String goodsPrice) {
                        this.goodsPrice = goodsPrice;
                    }

                    public String getGoodsName() {
                        return goodsName;
                    }

                    public void setGoodsName(String goodsName) {
                        this.goodsName = goodsName;
                    }

                    public String getGoodsNums() {
                        return goodsNums;
                    }

                    public void setGoodsNums(String goodsNums) {
                        this.goodsNums = goodsNums;
                    }

                    public String getGoodsAttrId() {
                        return goodsAttrId;
                    }

                    public void setGoodsAttrId(String goodsAttrId) {
                        this.goodsAttrId = goodsAttrId;
                    }

                    public String getGoodsId() {
                        return goodsId;
                    }

                    public void setGoodsId(String goodsId) {
                        this.goodsId = goodsId;
                    }
                }
            }
        }
    }
}
