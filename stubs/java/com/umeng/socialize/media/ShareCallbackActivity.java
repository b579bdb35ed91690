package com.umeng.socialize.media;

import android.app.Activity;

/**
 * Stand-in for the Umeng share SDK's screen that a platform app returns to after a share; no
 * platform app is asked here, so it has nothing to receive.
 */
public class ShareCallbackActivity extends Activity {
}
