package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng share SDK's share request: no platform app is asked. open() shows no
 * board; it picks for the board listener the entry that the setting chebangyang.share.board names
 * (a platform's name or an added button's label), or else the first platform of the display list. share() answers
 * the callback with onStart and onResult for the chosen platform at once, as a finished share.
 */
public class ShareAction {
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private final List<String> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        buttons.add(showWord);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open() {
        if (boardListener == null) {
            return;
        }
        String pick = System.getProperty("chebangyang.share.board");
        SnsPlatform snsPlatform = new SnsPlatform();
        if (buttons.contains(pick)) {
            snsPlatform.mShowWord = pick;
            boardListener.onclick(snsPlatform, null);
            return;
        }
        for (SHARE_MEDIA media : displayList) {
            if (pick == null || media.name().equals(pick)) {
                snsPlatform.mShowWord = media.name();
                boardListener.onclick(snsPlatform, media);
                return;
            }
        }
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}
