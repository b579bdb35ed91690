/*
 * Models the order detail reply as a tree of plain holders: OrderDetailBean wraps DataBean, which
 * wraps OrderDataBean, which holds one OrderHeadBean and a list of ServerLastBean, each holding a
 * list of GoodsDataBean. A reader walks getData().getOrderData() down to the header or the list,
 * and any step can return null because no field is set by default. Every class in the tree
 * implements Serializable, so the whole object can be written out in one piece; a nested class
 * without it would make that fail with NotSerializableException. No serialVersionUID is declared,
 * so Java derives one from each class's shape, and adding or removing a field changes it.
 */
package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the order detail request (订单详情), read by OrderDetailActivity. It is passed to
 * RefundActivity as an Intent extra, so it and its nested classes are Serializable.
 */
public class OrderDetailBean implements Serializable {

    /**
     * Root of the tree; on an empty wrapper getData() returns null and getData().getOrderData()
     * throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data of the reply.
     */
    public static class DataBean implements Serializable {

        /**
         * The only member of DataBean, so callers must check it for null before reading orderHead
         * or serverLast.
         */
        private OrderDataBean orderData;

        public OrderDataBean getOrderData() {
            return orderData;
        }

        public void setOrderData(OrderDataBean orderData) {
            this.orderData = orderData;
        }

        /**
         * The orderData object.
         */
        public static class OrderDataBean implements Serializable {

            /**
             * One header record for the whole order, kept apart from the per-item data in
             * serverLast.
             */
            private OrderHeadBean orderHead;
            /**
             * Java serialization writes this list object as well, so whatever List implementation
             * is stored here must itself be Serializable (ArrayList is); a null list serializes
             * fine, but a loop over it throws NullPointerException.
             */
            private List<ServerLastBean> serverLast;

            /**
             * Returns null when no header was set, so every read of a header field needs this
             * checked first.
             */
            public OrderHeadBean getOrderHead() {
                return orderHead;
            }

            public void setOrderHead(OrderHeadBean orderHead) {
                this.orderHead = orderHead;
            }

            /**
             * Returns the stored list itself, so adding or removing entries through it changes
             * this object.
             */
            public List<ServerLastBean> getServerLast() {
                return serverLast;
            }

            public void setServerLast(List<ServerLastBean> serverLast) {
                this.serverLast = serverLast;
            }

            /**
             * The orderHead object.
             */
            public static class OrderHeadBean implements Serializable {

                /**
                 * Header fields are plain Strings or ints with no parsing or checks; each String
                 * stays null until its setter runs.
                 */
                private String userName;
                private String userPhone;
                private String shopName;
                private String orderFrom;
                private String userAddress;
                /**
                 * Money amounts are kept as text, so any sum or comparison needs parsing first:
                 * Double.parseDouble("12.50") gives 12.5, a null value throws NullPointerException
                 * and an empty one throws NumberFormatException.
                 */
                private String totalMoney;
                /**
                 * The class keeps no arithmetic link among totalMoney, deliverMoney, couponMoney,
                 * couponMoneyPT and realTotalMoney; each holds whatever text was set, so any
                 * difference shown must be computed by the reader.
                 */
                private String deliverMoney;
                private String orderScore;
                private String couponMoney;
                private String couponMoneyPT;
                private String realTotalMoney;
                private String orderNo;
                /**
                 * Times are text; the class does no parsing or formatting, so they appear in
                 * whatever format was set.
                 */
                private String createTime;
                /**
                 * Status is text, so tests on it need String.equals; an unset status is null, and
                 * status.equals("x") then throws NullPointerException while "x".equals(status)
                 * just returns false.
                 */
                private String orderStatus;
                private String payTime;
                private String tradeNo;
                /**
                 * Unlike the String flags isAppraises and isReceivePT, this field, shopCanInvoice
                 * and canInvoice are ints, so they read as 0 when unset and are compared as
                 * numbers, not text.
                 */
                private int isInvoice;
                private String receiveTime;
                /**
                 * Held as text, so comparing it with == checks identity and can be false for equal
                 * text; equals must be used.
                 */
                private String isAppraises;
                private String isReceivePT;
                private String orderId;
                /**
                 * Text like the other money fields; the class never derives it from them.
                 */
                private String needPay;
                /**
                 * Spelled orderunique with a lowercase u, so its accessors are getOrderunique and
                 * setOrderunique, and anything matching by name must use exactly this spelling.
                 */
                private String orderunique;
                private int shopCanInvoice;
                /**
                 * invoiceType and invoiceId are Strings while isInvoice is an int, so the two
                 * kinds need different null and default checks.
                 */
                private String invoiceType;
                private String invoiceId;
                private String shopId;
                /**
                 * Another amount held as text; parse it before any arithmetic, as with totalMoney.
                 */
                private String backMoney;
                /**
                 * Separate from shopCanInvoice; the class neither combines nor relates the two, so
                 * each is read on its own.
                 */
                private int canInvoice;

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getUserPhone() {
                    return userPhone;
                }

                public void setUserPhone(String userPhone) {
                    this.userPhone = userPhone;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getOrderFrom() {
                    return orderFrom;
                }

                public void setOrderFrom(String orderFrom) {
                    this.orderFrom = orderFrom;
                }

                public String getUserAddress() {
                    return userAddress;
                }

                public void setUserAddress(String userAddress) {
                    this.userAddress = userAddress;
                }

                public String getTotalMoney() {
                    return totalMoney;
                }

                public void setTotalMoney(String totalMoney) {
                    this.totalMoney = totalMoney;
                }

                public String getDeliverMoney() {
                    return deliverMoney;
                }

                public void setDeliverMoney(String deliverMoney) {
                    this.deliverMoney = deliverMoney;
                }

                public String getOrderScore() {
                    return orderScore;
                }

                public void setOrderScore(String orderScore) {
                    this.orderScore = orderScore;
                }

                public String getCouponMoney() {
                    return couponMoney;
                }

                public void setCouponMoney(String couponMoney) {
                    this.couponMoney = couponMoney;
                }

                public String getCouponMoneyPT() {
                    return couponMoneyPT;
                }

                public void setCouponMoneyPT(String couponMoneyPT) {
                    this.couponMoneyPT = couponMoneyPT;
                }

                public String getRealTotalMoney() {
                    return realTotalMoney;
                }

                public void setRealTotalMoney(String realTotalMoney) {
                    this.realTotalMoney = realTotalMoney;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getOrderStatus() {
                    return orderStatus;
                }

                public void setOrderStatus(String orderStatus) {
                    this.orderStatus = orderStatus;
                }

                public String getPayTime() {
                    return payTime;
                }

                public void setPayTime(String payTime) {
                    this.payTime = payTime;
                }

                public String getTradeNo() {
                    return tradeNo;
                }

                public void setTradeNo(String tradeNo) {
                    this.tradeNo = tradeNo;
                }

                public int getIsInvoice() {
                    return isInvoice;
                }

                public void setIsInvoice(int isInvoice) {
                    this.isInvoice = isInvoice;
                }

                public String getReceiveTime() {
                    return receiveTime;
                }

                public void setReceiveTime(String receiveTime) {
                    this.receiveTime = receiveTime;
                }

                public String getIsAppraises() {
                    return isAppraises;
                }

                public void setIsAppraises(String isAppraises) {
                    this.isAppraises = isAppraises;
                }

                public String getIsReceivePT() {
                    return isReceivePT;
                }

                public void setIsReceivePT(String isReceivePT) {
                    this.isReceivePT = isReceivePT;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public String getNeedPay() {
                    return needPay;
                }

                public void setNeedPay(String needPay) {
                    this.needPay = needPay;
                }

                public String getOrderunique() {
                    return orderunique;
                }

                public void setOrderunique(String orderunique) {
                    this.orderunique = orderunique;
                }

                public int getShopCanInvoice() {
                    return shopCanInvoice;
                }

                public void setShopCanInvoice(int shopCanInvoice) {
                    this.shopCanInvoice = shopCanInvoice;
                }

                public String getInvoiceType() {
                    return invoiceType;
                }

                public void setInvoiceType(String invoiceType) {
                    this.invoiceType = invoiceType;
                }

                public String getInvoiceId() {
                    return invoiceId;
                }

                public void setInvoiceId(String invoiceId) {
                    this.invoiceId = invoiceId;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getBackMoney() {
                    return backMoney;
                }

                public void setBackMoney(String backMoney) {
                    this.backMoney = backMoney;
                }

                public int getCanInvoice() {
                    return canInvoice;
                }

                public void setCanInvoice(int canInvoice) {
                    this.canInvoice = canInvoice;
                }
            }

            /**
             * One entry of the serverLast list.
             */
            public static class ServerLastBean implements Serializable {

                /**
                 * Goods are grouped under each ServerLastBean, so reaching every goods entry takes
                 * two nested loops, first over serverLast and then over goodsData, and either list
                 * may be null.
                 */
                private List<GoodsDataBean> goodsData;
                /**
                 * Belongs to the whole group and is distinct from the tempName field of each
                 * GoodsDataBean; the code keeps no link between the two.
                 */
                private String tempNames;

                /**
                 * Returns the stored list, not a copy, so changes made through it show up in this
                 * object.
                 */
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

                /**
                 * One entry of the goodsData list.
                 */
                public static class GoodsDataBean implements Serializable {

                    /**
                     * Every goods field, counts and prices included, is text: goodsNums "2" and
                     * goodsPrice "35.00" need Integer.parseInt and Double.parseDouble before a
                     * line total of 70.0 can be worked out.
                     */
                    private String goodsId;
                    private String goodsAttrId;
                    private String goodsNums;
                    private String goodsName;
                    private String goodsPrice;
                    private String goodsThums;
                    private String goodsCatId3;
                    private String tempName;
                    /**
                     * Text like the price fields, so a missing value is null rather than 0.
                     */
                    private String needIntegral;
                    private String vipGrade;
                    /**
                     * Another price held as text, parsed the same way as goodsPrice when used in
                     * arithmetic.
                     */
                    private String manHoursPrice;

                    public String getGoodsId() {
                        return goodsId;
                    }

                    public void setGoodsId(String goodsId) {
                        this.goodsId = goodsId;
                    }

                    public String getGoodsAttrId() {
                        return goodsAttrId;
                    }

                    public void setGoodsAttrId(String goodsAttrId) {
                        this.goodsAttrId = goodsAttrId;
                    }

                    public String getGoodsNums() {
                        return goodsNums;
                    }

                    public void setGoodsNums(String goodsNums) {
                        this.goodsNums = goodsNums;
                    }

                    public String getGoodsName() {
                        return goodsName;
                    }

                    public void setGoodsName(String goodsName) {
                        this.goodsName = goodsName;
                    }

                    public String getGoodsPrice() {
                        return goodsPrice;
                    }

                    public void setGoodsPrice(String goodsPrice) {
                        this.goodsPrice = goodsPrice;
                    }

                    public String getGoodsThums() {
                        return goodsThums;
                    }

                    public void setGoodsThums(String goodsThums) {
                        this.goodsThums = goodsThums;
                    }

                    public String getGoodsCatId3() {
                        return goodsCatId3;
                    }

                    public void setGoodsCatId3(String goodsCatId3) {
                        this.goodsCatId3 = goodsCatId3;
                    }

                    public String getTempName() {
                        return tempName;
                    }

                    public void setTempName(String tempName) {
                        this.tempName = tempName;
                    }

                    public String getNeedIntegral() {
                        return needIntegral;
                    }

                    public void setNeedIntegral(String needIntegral) {
                        this.needIntegral = needIntegral;
                    }

                    public String getVipGrade() {
                        return vipGrade;
                    }

                    public void setVipGrade(String vipGrade) {
                        this.vipGrade = vipGrade;
                    }

                    public String getManHoursPrice() {
                        return manHoursPrice;
                    }

                    public void setManHoursPrice(String manHoursPrice) {
                        this.manHoursPrice = manHoursPrice;
                    }
                }
            }
        }
    }
}
