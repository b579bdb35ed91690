/*
 * Callback that lets a tab fragment set its host's check-all box.
 */
package com.evteto.changmao.chebangyang.module.person.collectionfolder;

public interface SetCheckCheckBox {
    void setCheck(boolean isCheck);
}
