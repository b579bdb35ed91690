package com.umeng.socialize.shareboard;

/**
 * Stand-in for the Umeng share SDK's share-board button: mShowWord is its label.
 */
public class SnsPlatform {
    public String mShowWord;
}
