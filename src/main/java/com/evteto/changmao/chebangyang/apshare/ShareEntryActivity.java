/*
 * Inherits everything from ShareCallbackActivity, declaring no fields, methods or overrides.
 */
package com.evteto.changmao.chebangyang.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {

    // 接收分享返回回调
}
