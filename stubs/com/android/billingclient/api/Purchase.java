// Stand-in for Google Play Billing's Purchase: one product, its state, a token made up here, and
// whether it has been acknowledged. Tests make one with the public constructor.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private static int tokenCount = 0;

    private final String productId;
    private final int purchaseState;
    private final String purchaseToken;
    boolean acknowledged = false;

    /** For tests and for BillingClient; nothing in src/main calls it. */
    public Purchase(String productId, int purchaseState) {
        this.productId = productId;
        this.purchaseState = purchaseState;
        this.purchaseToken = "token-" + (++tokenCount);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
