package com.zalvero.medievalfantasy;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

/**
 * The launcher. It is the main library (LibraryScreen); on start it reopens the book named by
 * lastUniverse, and its BillingManager restores the products the player owns.
 */
public class MainActivity extends LibraryScreen implements BillingManager.BillingUpdatesListener {
    private static MainActivity sInstance;
    /**
     * Global.isPremium and Global.isRemoveAds ask this for the owned products.
     */
    BillingManager billingManager;

    public static MainActivity getInstance() {
        return sInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;

        billingManager = new BillingManager(this, this);
        billingManager.startConnection();

        // The books write "main_library" before they open this screen, which starts no book.
        strExternalGame = settings.getString("lastUniverse", "main_library");
        OpenDifferentGame();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        billingManager.endConnection();
        if (sInstance == this) sInstance = null;
    }

    /**
     * Owned products are recorded as PromoScreen and the stores record a purchase.
     */
    @Override
    public void onPurchaseHistoryRestored(List<String> purchasedProductIds) {
        List<String> premiumIds = Arrays.asList(Global.SKU_premium, Global.SKU_premium1, Global.SKU_premium2, Global.SKU_premium3);
        SharedPreferences.Editor editor = settings.edit();
        for (String productId : purchasedProductIds) {
            if (premiumIds.contains(productId)) {
                editor.putBoolean("premium", true).putBoolean("destroy_ads", true);
            } else if (productId.equals(Global.SKU_remove_ads)) {
                editor.putBoolean("destroy_ads", true);
            }
        }
        editor.apply();
        // The gallery was drawn in onCreate, before this answer arrived.
        AdjustLibraryImages();
        SetHighScores();
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onProductPurchased(String productId) {
        // A coin or luck pack still held unconsumed is credited here, once, before it is consumed.
        List<String> packs = Arrays.asList(Global.SKU_buy_coins_1, Global.SKU_buy_coins_2, Global.SKU_buy_coins_3,
                Global.SKU_buy_luck_1, Global.SKU_buy_luck_2, Global.SKU_buy_luck_3);
        int[] amounts = {Global.iCoins_1, Global.iCoins_2, Global.iCoins_3, Global.iLuck_1, Global.iLuck_2, Global.iLuck_3};
        int pack = packs.indexOf(productId);
        if (pack < 0) return;
        String key = pack < 3 ? "coins" : "luck";
        settings.edit().putInt(key, settings.getInt(key, 0) + amounts[pack]).apply();
    }

    @Override
    public void onBillingError(int errorCode, String errorMessage) {
        Log.d("BillingDebug", "onBillingError: code=" + errorCode + " message=" + errorMessage);
    }
}
