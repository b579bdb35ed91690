/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.evteto.changmao.chebangyang.ddshare;

public class DDShareActivity
{

}
