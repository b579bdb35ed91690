package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;

/**
 * Reply to a submitted appraisal. The screen passes it on to the result screen as the
 * "addAppraiseBean" extra and reads nothing from it.
 */
public class AddAppraiseBean implements Serializable {

}
