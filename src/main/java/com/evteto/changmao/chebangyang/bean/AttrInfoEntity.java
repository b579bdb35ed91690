package com.evteto.changmao.chebangyang.bean;

/**
 * Saved check state of one used-car filter option: group index i1, option index i2 and whether it
 * was selected (i3).
 */
public class AttrInfoEntity {

    private int i1;
    private int i2;
    private boolean i3;

    public AttrInfoEntity(int i1, int i2, boolean i3) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
    }

    public int getI1() {
        return i1;
    }

    public int getI2() {
        return i2;
    }

    public boolean isI3() {
        return i3;
    }
}
