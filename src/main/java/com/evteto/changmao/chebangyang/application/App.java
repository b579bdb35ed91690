/*
 * Runs once when the process starts, recording the display size in pixels and setting up the
 * shared image loader with three sets of display options. All of these live in static fields that
 * BaseActivity and BaseFragment read when loading images, so they hold only default values until
 * onCreate has run.
 */
package com.evteto.changmao.chebangyang.application;

import android.app.Application;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 应用入口：屏幕尺寸与图片加载器
 */
public class App extends Application {

    /**
     * 屏幕宽度（正方形轮播图的高度）
     */
    public static int W;
    public static int width_screen;
    public static int height_screen;

    public static ImageLoader imageLoader;
    /**
     * 圆形、矩形、圆角三种显示方式
     */
    public static DisplayImageOptions imageEllipseOptions;
    public static DisplayImageOptions imageRectangleOptions;
    public static DisplayImageOptions imageRoundOptions;

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width_screen = dm.widthPixels;
        height_screen = dm.heightPixels;
        // W always holds the same value as width_screen.
        W = width_screen;

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        imageEllipseOptions = options().displayer(new CircleBitmapDisplayer()).build();
        imageRectangleOptions = options().build();
        imageRoundOptions = options().displayer(new RoundedBitmapDisplayer(10)).build();
    }

    /**
     * All three option sets start from this builder, so each one caches in memory and on disk.
     * They differ only in the displayer: circular, none, or rounded corners with radius 10.
     */
    private static DisplayImageOptions.Builder options() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
    }
}
