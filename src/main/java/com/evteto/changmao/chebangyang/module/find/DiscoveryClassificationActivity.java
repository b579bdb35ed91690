/*
 * Shows a car manual's categories as a list, opens the chosen category's article, and offers a
 * share board for the whole manual. initParms runs first and turns the eight incoming article URLs
 * into list rows. initView then builds the adapter over that list, prepares the share task request
 * body and configures the share board, and setListener wires up row taps. A tap forwards the row's
 * URL, together with the manual's title, type, image and share link, to MyFindContentActivity. A
 * successful share to most platforms by a logged-in user posts the prepared share task request.
 */
package com.evteto.changmao.chebangyang.module.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.showMyReward.ShareCby;
import com.evteto.changmao.chebangyang.application.Const;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.inviting.QRCodeActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DiscoveryClassificationActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView mListView;

    private TextView carNmae;

    /**
     * Rows built in initParms. Only categories whose URL is not blank are added, so a row's
     * position need not match that category's index in the incoming URL list.
     */
    private List<StyleUrlBean> data = new ArrayList<>();
    private ClassificationAdapter classificationAdapter;

    private String articleTitle;

    private String articleType;
    private String shareType;
    private String shareUrl;
    private String articleImg;
    private String url;

    /**
     * Request body posted after a successful share. It is filled in initView and read by
     * CustomShareListener through its activity reference.
     */
    private ShareCby shareCby = new ShareCby();

    /**
     * Share board opened from the toolbar subtitle. It is null until initView builds it.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    @Override
    public void widgetClick(View v) {
        // Only the toolbar subtitle, which initView sets up as the share button, is handled here.
        // It opens the share board built in initView.
        switch (v.getId()) {
            case R.id.toolbar_subtitle:
                mShareAction.open();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initParms(Bundle parms) {
        // Expects at least eight entries in a fixed order, each tied to one category icon and
        // label. A blank or whitespace-only entry drops that category. For example, if only
        // entries 0 and 5 are non-blank, data holds two rows: body exterior, then multimedia and
        // air conditioning.
        ArrayList<String> articleURL = parms.getStringArrayList("articleURL");
        if (!articleURL.get(0).trim().isEmpty())
            data.add(new StyleUrlBean(articleURL.get(0), R.drawable.appearance, "车身外观"));
        if (!articleURL.get(1).trim().isEmpty())
            data.add(new StyleUrlBean(articleURL.get(1), R.drawable.urgent, "应急工具"));
        if (!articleURL.get(2).trim().isEmpty())
            data.add(new StyleUrlBean(articleURL.get(2), R.drawable.cardoor, "车门/车窗/及玻璃控制"));
        if (!articleURL.get(3).trim().isEmpty())
            data.add(new StyleUrlBean(articleURL.get(3), R.drawable.chair, "座椅/手套箱/倒车镜/遮阳板相关控制"));
        if (!articleURL.get(4).trim().isEmpty())
            data.add(new StyleUrlBean(articleURL.get(4), R.drawable.wheel, "方向盘相关控制"));
        if (!articleURL.get(5).trim().isEmpty())
            data.add(new StyleUrlBean(articleURL.get(5), R.drawable.media, "多媒体与空调控制"));
        if (!articleURL.get(6).trim().isEmpty())
            data.add(new StyleUrlBean(articleURL.get(6), R.drawable.perfor, "性能与驾驶相关"));
        if (!articleURL.get(7).trim().isEmpty())
            data.add(new StyleUrlBean(articleURL.get(7), R.drawable.characteristic, "特色隐藏功能"));
        // These values feed the car name header, the web card built for sharing, and the bundle
        // forwarded to the content screen.
        articleTitle = parms.getString("articleTitle");
        articleType = parms.getString("articleType");
        shareUrl = parms.getString("shareUrl");
        articleImg = parms.getString("articleImg");

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_discovery_classification;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("新车使用手册");

        // The toolbar subtitle becomes the share button, and its id is the case handled in
        // widgetClick.
        getSubTitle().setText("分享");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setOnClickListener(this);

        mListView = (ListView) $(R.id.act_discovery_classification_lv);
        carNmae = (TextView) $(R.id.act_discovery_car_name_txt);
        carNmae.setText(articleTitle);

        // The adapter wraps the same data list filled in initParms, so initParms must run first
        // for any rows to appear.
        classificationAdapter = new ClassificationAdapter(data, this, R.layout.item_classification);
        mListView.setAdapter(classificationAdapter);

        // Share task request fields. tokenId is read once here, so a token that changes later is
        // not picked up by this screen.
        shareCby.taskId = Const.TASKID_TUWEN;
        shareCby.status = "1";
        shareCby.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());

        // The listener holds this activity only weakly, so share callbacks still pending do not
        // keep a finished activity alive.
        mShareListener = new CustomShareListener(this);

        // The board lists four platforms plus a custom QR code button. Choosing a platform starts
        // a second share action that sends the actual web card.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.ALIPAY)
                .addButton("二维码", "二维码", "umeng_socialize_erweima", "umeng_socialize_erweima")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Board clicks are routed by the button's shown label. The QR code label
                        // opens QRCodeActivity, and any other label is treated as a platform and
                        // shares the web card to it.
                        if (snsPlatform.mShowWord.equals("复制文本")) {
                            Toast.makeText(DiscoveryClassificationActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("二维码")) {
                            startActivity(QRCodeActivity.class);
                        } else {
                            UMWeb web = new UMWeb(shareUrl);
                            web.setTitle("车榜样图文推荐：\n" + articleTitle);
                            web.setDescription(articleTitle);
                            // With no article image, the app logo becomes the thumbnail. Otherwise
                            // the image path is appended to the service's base address.
                            if (articleImg != null) {
                                web.setThumb(new UMImage(DiscoveryClassificationActivity.this, 
                                        "https://www.service.example/app/" + articleImg));
                            } else {
                                web.setThumb(new UMImage(DiscoveryClassificationActivity.this, R.mipmap.logo));
                            }
                            new ShareAction(DiscoveryClassificationActivity.this)
                                    .withMedia(web)
                                    .setPlatform(share_media)//传入平台
                                    .setCallback(mShareListener)//回调监听器
                                    .share();
                        }
                    }
                });
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * position indexes data directly. This matches the visible rows because the adapter wraps the
     * same list. shareType is always sent as the fixed value 1.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, MyFindContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("articleURL", data.get(position).getArticleURL());
        bundle.putString("articleType", articleType);
        bundle.putString("articleTitle", articleTitle);
        bundle.putString("articleImg", articleImg);
        bundle.putString("shareUrl", shareUrl);
        bundle.putString("shareType", "1");

        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * One category row: the article URL opened on tap, a drawable resource id for its icon, and
     * its label.
     */
    public class StyleUrlBean {
        private String articleURL;
        private String title;
        private int photo;

        public StyleUrlBean(String articleURL, int photo, String title) {
            this.articleURL = articleURL;
            this.title = title;
            this.photo = photo;
        }

        public int getPhoto() {
            return photo;
        }

        public void setPhoto(int photo) {
            this.photo = photo;
        }

        public String getArticleURL() {
            return articleURL;
        }

        public void setArticleURL(String articleURL) {
            this.articleURL = articleURL;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Binds each row's label and icon by reading the activity's data field. The list passed to the
     * constructor in initView is that same list.
     */
    private class ClassificationAdapter extends MyBaseAdapter<StyleUrlBean> {

        public ClassificationAdapter(List<StyleUrlBean> objects, Context mContext, int itemLayoutResId) {
            super(objects, mContext, itemLayoutResId);
        }

        @Override
        public void setData(ViewHolder holder, int p) {

            ((TextView) holder.findViewById(R.id.item_classification_txt)).setText(data.get(p).getTitle());
            ((ImageView) holder.findViewById(R.id.item_classification_img)).setImageResource(data.get(p).getPhoto());
        }
    }

    /**
     * 自定义分享监听器
     */
    private static class CustomShareListener implements UMShareListener {

        /**
         * Dereferenced with get() on every callback, so no strong reference to the activity is
         * kept between shares.
         */
        private WeakReference<DiscoveryClassificationActivity> mActivity;

        private CustomShareListener(DiscoveryClassificationActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A WeChat favorite result gets its own saved message and skips the share task
            // request.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // The platforms listed here get no success toast and no task request. Every other
                // platform shows the toast and, for a logged-in user, posts shareCby.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                    // The share task request goes out only for logged-in users, using the body
                    // prepared in initView.
                    if (SharedPreferencesUtils.getLogin(mActivity.get().getApplicationContext())) {
                        mActivity.get().request("https://www.service.example/app/index.php?m=App&c=APIUserTask",
                                mActivity.get().shareCby);
                    }
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same platform exclusions as onResult, so the excluded platforms fail
            // without a message.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancellation is reported for every platform, without the exclusions used in
            // onResult and onError.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
}
