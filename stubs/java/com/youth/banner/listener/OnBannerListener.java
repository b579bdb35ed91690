package com.youth.banner.listener;

/**
 * Stand-in for the youth banner library's tap listener: told the position of the page tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
