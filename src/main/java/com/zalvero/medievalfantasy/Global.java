/*
 * App-wide constants — a log tag, in-app product ID strings and paired integer amounts — plus a
 * long-toast helper and purchase checks. isPremium and isRemoveAds both go through the static
 * MainActivity.getInstance() to reach its billingManager, and each returns false whenever that
 * instance or its billingManager is null.
 */
package com.zalvero.medievalfantasy;

import android.content.Context;
import android.widget.Toast;

public class Global {
    public static final String TAG = "com.zalvero.medieval";

    public static final String BILLING_LICENSE_KEY = "YOUR_BILLING_LICENSE_KEY";
    /**
     * Product IDs that isPremium and isRemoveAds pass to BillingManager.isPurchased, so they must
     * match the IDs known to the billing side.
     */
    public static final String SKU_library_key = "library_key";
    public static final String SKU_premium = "premium";
    public static final String SKU_premium1 = "premium1";
    public static final String SKU_premium2 = "premium2";
    public static final String SKU_premium3 = "premium3";
    /**
     * The string value of the remove-ads product ID differs from the constant's name.
     */
    public static final String SKU_remove_ads = "destroy_ads";

    public static final String SKU_buy_luck_1 = "buy_luck_1";
    public static final int iLuck_1 = 5;

    public static final String SKU_buy_luck_2 = "buy_luck_2";
    public static final int iLuck_2 = 18;

    public static final String SKU_buy_luck_3 = "buy_luck_3";
    public static final int iLuck_3 = 75;

    public static final String SKU_buy_coins_1 = "buy_coins_1";
    public static final int iCoins_1 = 5;

    public static final String SKU_buy_coins_2 = "buy_coins_2";
    public static final int iCoins_2 = 18;

    public static final String SKU_buy_coins_3 = "buy_coins_3";
    public static final int iCoins_3 = 70;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * True when any one of the four premium product IDs has been purchased, so every premium tier
     * unlocks the same status.
     */
    public static Boolean isPremium() {
        MainActivity mainActivity = MainActivity.getInstance();

        // Guards both lookups, so the method is safe to call before MainActivity or its billing
        // manager exists and reports false then.
        if (mainActivity == null || MainActivity.getInstance().billingManager == null) return false;

        BillingManager billingManager = MainActivity.getInstance().billingManager;

        return (billingManager.isPurchased(Global.SKU_premium) || billingManager.isPurchased(Global.SKU_premium1) || billingManager.isPurchased(Global.SKU_premium2)  || billingManager.isPurchased(Global.SKU_premium3));
    }

    /**
     * Same null guard as isPremium, but it checks only the remove-ads product.
     */
    public static Boolean isRemoveAds() {
        if (MainActivity.getInstance() == null || MainActivity.getInstance().billingManager == null) return false;

        BillingManager billingManager = MainActivity.getInstance().billingManager;

        return billingManager.isPurchased(Global.SKU_remove_ads);
    }
}
