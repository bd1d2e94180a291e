package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test-only: the billing stand-in answers unpaid; these buy as a player would, with the stand-in
 * set to paid for that one purchase, through the screen that sells the product.
 */
final class Purchases {
    private Purchases() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    /** Buys premium in PromoScreen, which records premium and destroy_ads. */
    static void premium() {
        PromoScreen promo = open(PromoScreen.class);
        pay(() -> promo.upgradeNoSale(null));
    }

    /** Buys a store product (buy_coins_1…3, buy_luck_1…3, destroy_ads) in StoreScreenTest. */
    static void store(String productId) {
        StoreScreenTest store = open(StoreScreenTest.class);
        pay(() -> store.purchaseItem(productId, true));
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void pay(Runnable purchase) {
        BillingClient.paid = true;
        try {
            purchase.run();
            ShadowLooper.idleMainLooper();
        } finally {
            BillingClient.paid = false;
        }
    }
}
