/*
 * Subclasses the youth banner library's Banner without adding any behaviour, so layouts can name
 * this class while every carousel call goes straight to the library.
 */
package com.evteto.changmao.chebangyang.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 详情页顶部的图片轮播：就是 com.youth.banner.Banner，详情页按本项目的类名在布局里使用它
 * (setBannerStyle, setImages().setImageLoader().start(), startAutoPlay, stopAutoPlay, setOnBannerListener)。
 */
public class Banner extends com.youth.banner.Banner {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
