/*
 * Mutable row model holding a quantity, a checked flag, a name and a whole-number price. It does
 * no validation, so negative counts or prices are stored as given.
 */
package com.evteto.changmao.chebangyang.module.shopcar;

/**
 * One goods row of the local shopping cart screen ShopCarActivity.
 */
public class ShopCarGoodsBean {

    private int num;
    private boolean check;
    private String name;
    /**
     * Price is an int, so a total built from num times price has no fractional part.
     */
    private int price;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
