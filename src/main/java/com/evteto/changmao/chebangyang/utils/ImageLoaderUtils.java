/*
 * Thin wrappers that pass an address through Utils.imageUrl and then to the shared
 * App.imageLoader, each using a different display options object from App: ellipse, rectangle or
 * round.
 */
package com.evteto.changmao.chebangyang.utils;

import android.widget.ImageView;

import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

public class ImageLoaderUtils {
    public void loadOnImage(String url, ImageView img){
        App.imageLoader.displayImage(Utils.imageUrl(url),img, App.imageEllipseOptions);
    }

    public void loadOnRectangleImage(String url, ImageView img){
        App.imageLoader.displayImage(Utils.imageUrl(url),img, App.imageRectangleOptions);
    }

    public void loadOnRoundImage(String url, ImageView img){
        App.imageLoader.displayImage(Utils.imageUrl(url),img, App.imageRoundOptions);
    }
}
