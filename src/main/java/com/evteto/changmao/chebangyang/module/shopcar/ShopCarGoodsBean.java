package com.evteto.changmao.chebangyang.module.shopcar;

public class ShopCarGoodsBean {

    /**
     * @ShopCarActivity.java:152
     */
    private int price;
    /**
     * @ShopCarActivity.java:150
     */
    private String name;
    /**
     * @ShopCarActivity.java:56
     */
    private boolean check;
    /**
     * @ShopCarActivity.java:38
     */
    private int num;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
