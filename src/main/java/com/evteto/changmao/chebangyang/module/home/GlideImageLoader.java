/*
 * Plugs Glide into the banner library, so each page's path is turned into a URL by Utils.imageUrl
 * and then loaded into its view.
 */
package com.evteto.changmao.chebangyang.module.home;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner page's picture with Glide.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Each banner item must be a String, or the cast throws ClassCastException.
        Glide.with(context).load(Utils.imageUrl((String) path)).into(imageView);
    }
}
