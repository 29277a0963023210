/*
 * Empty callback handed to MobileAds.a by MainActivity; its a() method does nothing.
 */
package com.lanlaria.anandsahib;

public final class MainActivityAdsInitListener implements s2.b_2
{
    public MainActivityAdsInitListener() {
    }

    @Override
    public final void a() {
    }
}
