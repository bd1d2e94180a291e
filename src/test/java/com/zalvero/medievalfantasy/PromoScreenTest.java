/*
 * Tests the premium upsell screen, which is opened either as the books open it or with
 * bSaleAllowed set. In the first case only the full-price button shows. In the second, each
 * opening adds one to iSaleImpressions in shared preferences, and the count picks which discounted
 * button and badge are visible. Purchases go through a BillingClient whose static paid flag and
 * owned list the tests set and read. A paid click is checked to record the product bought, the
 * premium and ad flags, the resume response and the closing of the screen.
 */
package com.zalvero.medievalfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.android.billingclient.api.BillingClient;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The premium upsell: its upgrade buttons and its sale schedule. */
@RunWith(RobolectricTestRunner.class)
public class PromoScreenTest {

    /**
     * Read and written as the same prefs the screen uses.
     */
    private final SharedPreferences prefs = Purchases.prefs();

    @Before
    public void setUp() {
        // BillingClient state is static and outlives each test, so it is reset here: purchases
        // fail and none are recorded.
        BillingClient.paid = false;
        BillingClient.owned.clear();
    }

    /** Opens the upsell as the books do (no extras) or, with saleAllowed, with bSaleAllowed=true. */
    private PromoScreen open(boolean saleAllowed) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromoScreen.class);
        if (saleAllowed) intent.putExtra("bSaleAllowed", true);
        PromoScreen promo = Robolectric.buildActivity(PromoScreen.class, intent).setup().get();
        // Runs posted main-looper work so that button and badge visibility is final before it is
        // checked.
        ShadowLooper.idleMainLooper();
        return promo;
    }

    @Test
    public void upgradeButtonsBuyPremiumAndSendPremiumBack() {
        // {impressions stored before the screen opens (-1: opened by a book), button, product}
        Object[][] offers = {
            {-1, R.id.promoBtn, "premium"},
            {2, R.id.promoBtnSale1, "premium1"},
            {9, R.id.promoBtnSale2, "premium2"},
            {6, R.id.promoBtnSale3, "premium3"},
        };
        for (Object[] offer : offers) {
            // commit clears synchronously, so no impression count from an earlier offer reaches
            // the next screen.
            prefs.edit().clear().commit(); // a fresh install for each offer
            int impressions = (Integer) offer[0];
            // The count is stored before opening; the opening itself adds one, so, for example, 2
            // becomes 3, the first 25% step.
            if (impressions >= 0) prefs.edit().putInt("iSaleImpressions", impressions).commit();
            PromoScreen promo = open(impressions >= 0);
            View button = promo.findViewById((Integer) offer[1]);
            assertEquals(View.VISIBLE, button.getVisibility());

            // The purchase is made to succeed only for this click, then failure is restored.
            BillingClient.paid = true;
            button.performClick();
            ShadowLooper.idleMainLooper();
            BillingClient.paid = false;

            // The last recorded purchase is the one this click made; its first product must be
            // this offer's.
            List<?> products = BillingClient.owned.get(BillingClient.owned.size() - 1).getProducts();
            assertEquals(offer[2], products.get(0));
            assertTrue(prefs.getBoolean("premium", false));
            assertTrue(prefs.getBoolean("destroy_ads", false));
            assertEquals("premium", prefs.getString("onResumeResponse", ""));
            // After a purchase the screen closes itself.
            assertTrue(promo.isFinishing());
        }
    }

    @Test
    public void saleBandsFollowTheImpressionCount() {
        // Opened by a book (no bSaleAllowed): no sale, and the count does not move.
        PromoScreen promo = open(false);
        assertEquals("Upgrade now! ($29.99 USD)", ((Button) promo.findViewById(R.id.promoBtn)).getText().toString());
        // Without bSaleAllowed the impression count is never written.
        assertFalse(prefs.contains("iSaleImpressions"));

        // Impressions 1..11 with thresholds 3, 5, 8: 25% at 3 and 5, 33% at 7-8, 50% from 10.
        String bands = "--1-1-33-22";
        int[] buttons = {R.id.promoBtn, R.id.promoBtnSale1, R.id.promoBtnSale2, R.id.promoBtnSale3};
        int[] badges = {0, R.id.twenty_five_off, R.id.fifty_off, R.id.third_off};
        String[] labels = {"Upgrade now! ($29.99 USD)", "25% Off Upgrade!", "50% Off Upgrade! Best deal possible!",
                "33% Off Upgrade! BOOM!"};
        for (int i = 0; i < bands.length(); i++) {
            promo = open(true);
            // '-' means the full-price button (index 0) and a digit is an index into buttons; e.g.
            // impression 8 is '3', so promoBtnSale3 and third_off show.
            int band = bands.charAt(i) == '-' ? 0 : bands.charAt(i) - '0';
            for (int b = 0; b < buttons.length; b++) {
                Button button = promo.findViewById(buttons[b]);
                // Exactly one button is visible per opening, and the message names the failing
                // impression.
                assertEquals("impression " + (i + 1), b == band, button.getVisibility() == View.VISIBLE);
                if (b == band) assertEquals(labels[b], button.getText().toString());
                if (b > 0) {
                    ImageView badge = promo.findViewById(badges[b]);
                    assertEquals(b == band, badge.getVisibility() == View.VISIBLE);
                    // Each badge holds a drawable even while hidden.
                    assertNotNull(badge.getDrawable());
                }
            }
            // Each sale-allowed opening raises the stored count by one, from 1 up to 11.
            assertEquals(i + 1, prefs.getInt("iSaleImpressions", 0));
        }
    }
}
