/*
 * Empty callback handed to MobileAds.a by Index; its a() method does nothing.
 */
package com.lanlaria.anandsahib;

public final class IndexAdsInitListener implements s2.b_2 {
    public IndexAdsInitListener() {
    }

    @Override
    public final void a() {
    }
}
