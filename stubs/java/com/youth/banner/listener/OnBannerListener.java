// Stand-in for Banner 1.4.x (com.youth.banner), whose 1.x API is not served. Only what the project uses.
package com.youth.banner.listener;

/**
 * Told which banner image was clicked.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
