/*
 * Shows a discovery article or video. initParms reads the URLs, title, image and type from the
 * launch bundle, and initView loads articleURL into a WebView with JavaScript on and prepares a
 * share board; tapping the toolbar subtitle opens that board. Choosing a platform builds a web
 * share of shareUrl and sends it with mShareListener. After a successful share by a logged-in
 * user, shareCby is posted to the task endpoint to claim the reward. shareType sets both the
 * toolbar title and the task id, so any value other than "2" is handled as an article.
 */
package com.evteto.changmao.chebangyang.module.find;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.showMyReward.ShareCby;
import com.evteto.changmao.chebangyang.application.Const;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 发现的文章/视频页：显示 articleTitle 和 articleURL 的网页，“分享”分享 shareUrl，
 * 分享成功且已登录时领分享奖励（shareType "1" 图文，"2" 视频）
 */
public class MyFindContentActivity extends BaseActivity {

    private String articleURL;
    private String articleTitle;
    private String articleImg;
    private String shareUrl;
    private String shareType;

    /**
     * Reward request; its taskId, status and tokenId are filled once in initView and the same
     * object is sent again for every successful share on this screen.
     */
    private ShareCby shareCby = new ShareCby();

    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    @Override
    public void initParms(Bundle parms) {
        articleURL = parms.getString("articleURL");
        articleTitle = parms.getString("articleTitle");
        articleImg = parms.getString("articleImg");
        shareUrl = parms.getString("shareUrl");
        shareType = parms.getString("shareType");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_find_content;
    }

    @Override
    public void initView(View view) {
        // Only "2" counts as video; null or any other value gets the article title.
        setToolBarTitle("2".equals(shareType) ? "视频" : "图文");
        getSubTitle().setText("分享");
        getSubTitle().setVisibility(View.VISIBLE);

        ((TextView) $(R.id.act_my_find_content_title_txt)).setText(articleTitle);
        WebView mWebView = $(R.id.act_my_find_content_web);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(articleURL);

        // 分享奖励：图文 TASKID_TUWEN，视频 TASKID_SHIPIN
        shareCby.taskId = "2".equals(shareType) ? Const.TASKID_SHIPIN : Const.TASKID_TUWEN;
        shareCby.status = "1";
        // The token is captured here, when the view is built, not at the moment of sharing.
        shareCby.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());

        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(MyFindContentActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                // A logged-out user still sees the success toast, but no reward request is sent.
                if (SharedPreferencesUtils.getLogin(getApplicationContext())) {
                    request(Const.API_USER_TASK, shareCby);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(MyFindContentActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(MyFindContentActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };

        // This first ShareAction only shows the board for four platforms; the click callback
        // builds a separate ShareAction for the platform that was chosen.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.ALIPAY)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle(articleTitle);
                        // The title is reused as the description because no summary is passed in.
                        web.setDescription(articleTitle);
                        // With no articleImg the app logo becomes the thumbnail; otherwise the
                        // image path is appended to a fixed server prefix.
                        if (articleImg != null) {
                            web.setThumb(new UMImage(MyFindContentActivity.this,
                                    "https://www.service.example/app/" + articleImg));
                        } else {
                            web.setThumb(new UMImage(MyFindContentActivity.this, R.mipmap.logo));
                        }
                        new ShareAction(MyFindContentActivity.this)
                                .withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }
                });
    }

    @Override
    public void setListener() {
        getSubTitle().setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_subtitle:
                mShareAction.open();
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
