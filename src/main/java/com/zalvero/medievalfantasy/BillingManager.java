package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps {@link BillingClient} for this app's in-app purchases.
 *
 * Consumables are consumed after purchase so they can be bought again; every other product is
 * acknowledged and reported as owned. Owned products are taken from Google Play
 * (queryPurchasesAsync) each time the connection is started.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Only ensureReady applies this timeout. startConnection waits for the setup result with no
     * limit.
     */
    private static final long CONNECTION_TIMEOUT_MS    = 8_000L;
    /**
     * Once launchBillingFlow has been kicked off, onPurchasesUpdated is expected to fire after the
     * user completes or cancels the dialog. If it doesn't, purchaseFlowInProgress would otherwise
     * stay true forever, locking out every subsequent purchase tap. This watchdog forces the flag
     * back to false and surfaces an error so the user can retry.
     */
    private static final long PURCHASE_FLOW_TIMEOUT_MS = 30_000L;

    /**
     * Every id is queried as INAPP. An id missing from this list never gets cached details, so
     * buying it reports ITEM_UNAVAILABLE.
     */
    public static final String[] ALL_PRODUCT_IDS = {
        "buy_coins_1", "buy_coins_2", "buy_coins_3",
        "buy_luck_1",  "buy_luck_2",  "buy_luck_3",
        "destroy_ads",
        "premium", "premium1", "premium2", "premium3"
    };

    /**
     * Product IDs that get CONSUMED after purchase (so they can be bought again). Everything
     * else is treated as non-consumable and just reported as owned.
     */
    private static final Set<String> CONSUMABLE_PRODUCT_IDS = new HashSet<>(Arrays.asList(
        "buy_coins_1", "buy_coins_2", "buy_coins_3",
        "buy_luck_1",  "buy_luck_2",  "buy_luck_3"
    ));

    private final BillingClient billingClient;
    private final Context appContext;
    private final BillingUpdatesListener listener;

    /**
     * This cache is filled asynchronously. A purchase attempted before the details arrive finds no
     * entry and reports ITEM_UNAVAILABLE.
     */
    private final Map<String, ProductDetails> productDetailsCache = new HashMap<>();
    /**
     * Holds only non-consumables. This class adds entries but never removes them.
     */
    private final Set<String> ownedProductIds = new HashSet<>();
    private boolean purchaseFlowInProgress = false;

    private final Handler purchaseFlowWatchdogHandler = new Handler(Looper.getMainLooper());
    private Runnable purchaseFlowWatchdog;

    /**
     * Process-wide set of purchase tokens already reported through onProductPurchased, shared by
     * all BillingManager instances so the same purchase isn't credited twice.
     *
     * `synchronized` because it may be touched from billing callbacks as well as the main thread.
     */
    private static final Set<String> notifiedPurchaseTokens =
            Collections.synchronizedSet(new HashSet<>());

    public interface BillingUpdatesListener {
        /** Called when Play Billing has connected and product details / owned purchases are being queried. */
        void onBillingInitialized();

        /** Called when a product is available for immediate use after a NEW purchase. Consumables
         * are consumed and non-consumables acknowledged alongside this call. */
        void onProductPurchased(String productId);

        /** Called from queryOwnedPurchases with the non-consumables the user owns. */
        void onPurchaseHistoryRestored(List<String> purchasedProductIds);

        /** Called when something fails. The code is a BillingResponseCode; debugMessage is a
         * developer-facing description. */
        void onBillingError(int code, String debugMessage);
    }

    public BillingManager(Context context, BillingUpdatesListener listener) {
        // Hold onto the application context so no Activity is leaked through the BillingClient.
        this.appContext = context.getApplicationContext();
        this.listener = listener;
        // Because pending purchases are enabled, a purchase can arrive in PENDING state.
        // handlePurchase skips it until it is PURCHASED.
        this.billingClient = BillingClient.newBuilder(this.appContext)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build();
    }

    /**
     * Public: starts a billing connection, queries product details, and queries owned
     * purchases. If already connected, re-queries right away. If setup fails, the listener
     * gets onBillingError.
     */
    public void startConnection() {
        // The queries are asynchronous, so onBillingInitialized fires before the cache or owned
        // set is filled.
        if (billingClient.isReady()) {
            queryProductDetails();
            queryOwnedPurchases();
            listener.onBillingInitialized();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails();
                    queryOwnedPurchases();
                    listener.onBillingInitialized();
                } else {
                    listener.onBillingError(result.getResponseCode(), result.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Connection dropped while we weren't expecting it. Next call to ensureReady()
                // will re-establish it on demand.
            }
        });
    }

    /**
     * Ensures a READY billing connection, then runs the action. If the connection does not
     * succeed within CONNECTION_TIMEOUT_MS, calls listener.onBillingError so the UI can stop
     * waiting and surface the issue. Used by launchPurchaseFlow().
     */
    private void ensureReady(Runnable action) {
        if (billingClient.isReady()) {
            action.run();
            return;
        }

        // resolved guarantees exactly one outcome among timeout, setup result and disconnect.
        AtomicBoolean resolved = new AtomicBoolean(false);
        // Uses the main looper, so the timeout error is delivered on the main thread.
        Handler timeoutHandler = new Handler(Looper.getMainLooper());
        Runnable timeoutRunnable = () -> {
            if (resolved.compareAndSet(false, true)) {
                listener.onBillingError(
                    BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
                    "Couldn't connect to Google Play Billing. Make sure you're signed into a Google account in the Play Store app on this device, then try again."
                );
            }
        };
        timeoutHandler.postDelayed(timeoutRunnable, CONNECTION_TIMEOUT_MS);

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (!resolved.compareAndSet(false, true)) return; // timeout already won
                timeoutHandler.removeCallbacks(timeoutRunnable);
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    action.run();
                } else {
                    listener.onBillingError(result.getResponseCode(), result.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect before setup finishes counts as a failure. Once a result has been
                // decided, the disconnect is ignored here.
                if (resolved.compareAndSet(false, true)) {
                    timeoutHandler.removeCallbacks(timeoutRunnable);
                    listener.onBillingError(
                        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                        "Lost connection to Google Play Billing before it finished connecting. Make sure you're signed into a Google account in the Play Store app."
                    );
                }
            }
        });
    }

    private void queryProductDetails() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String pid : ALL_PRODUCT_IDS) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(pid)
                .setProductType(BillingClient.ProductType.INAPP)
                .build());
        }
        QueryProductDetailsParams queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(products).build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsResult) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                listener.onBillingError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                return;
            }
            // An entry replaces any earlier one with the same id. Products Play does not return
            // are simply absent from the cache.
            for (ProductDetails productDetails : productDetailsResult.getProductDetailsList()) {
                productDetailsCache.put(productDetails.getProductId(), productDetails);
            }
        });
    }

    public void queryOwnedPurchases() {
        QueryPurchasesParams queryPurchasesParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();

        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, purchaseList) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                listener.onBillingError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                return;
            }
            // With false, non-consumables are only recorded. A consumable found here is still
            // credited once per unseen token and then consumed, so one that was bought but never
            // consumed is recovered.
            for (Purchase purchase : purchaseList) {
                // Restore path: never show a toast for items already owned.
                handlePurchase(purchase, false);
            }
            // The list contains everything owned so far, including items from earlier calls, and
            // is still sent when Play returns no purchases.
            listener.onPurchaseHistoryRestored(new ArrayList<>(ownedProductIds));
        });
    }

    /**
     * Returns false until queryOwnedPurchases or a purchase has delivered the product.
     */
    public boolean isPurchased(String productId) {
        return ownedProductIds.contains(productId);
    }

    /**
     * Launches the Play Billing purchase dialog for {@code productId}, connecting first if
     * needed. Reports an error if no product details are cached for it.
     */
    public void launchPurchaseFlow(Activity activity, String productId) {
        // The flag is checked before connecting but set only just before launch.
        if (purchaseFlowInProgress) return; // guard against double-taps during the dialog lifetime
        ensureReady(() -> {
            ProductDetails productDetails = productDetailsCache.get(productId);
            if (productDetails == null) {
                listener.onBillingError(
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                    "No ProductDetails cached for " + productId
                );
                return;
            }
            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            );
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

            // The flag is set before launching so that onPurchasesUpdated, if it arrives during
            // the launch, sees the purchase as coming from the dialog.
            purchaseFlowInProgress = true;
            BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                // The flag is cleared on failure so the next tap isn't blocked.
                purchaseFlowInProgress = false;
                listener.onBillingError(result.getResponseCode(), result.getDebugMessage());
                return;
            }
            // Arm the watchdog. If onPurchasesUpdated doesn't fire inside PURCHASE_FLOW_TIMEOUT_MS,
            // recover so the next tap can open a fresh dialog instead of no-op'ing forever.
            purchaseFlowWatchdog = () -> {
                if (purchaseFlowInProgress) {
                    purchaseFlowInProgress = false;
                    listener.onBillingError(
                        BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
                        "Never heard back from Google Play after starting the purchase flow. Make sure you're signed into a Google account in the Play Store app, then try again."
                    );
                }
            };
            // Only the most recent watchdog is kept, and onPurchasesUpdated removes it.
            purchaseFlowWatchdogHandler.postDelayed(purchaseFlowWatchdog, PURCHASE_FLOW_TIMEOUT_MS);
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Capture-and-clear the in-flight flag AND tear down the watchdog so whether this
        // purchase comes from an active dialog is decided here, once.
        boolean fromPurchaseFlow = purchaseFlowInProgress;
        purchaseFlowInProgress = false;
        if (purchaseFlowWatchdog != null) {
            purchaseFlowWatchdogHandler.removeCallbacks(purchaseFlowWatchdog);
            purchaseFlowWatchdog = null;
        }

        int code = billingResult.getResponseCode();
        // An OK result with a null list falls through and is reported through onBillingError with
        // code OK.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase, fromPurchaseFlow);
            }
            return;
        }
        // User cancel is NOT an error for our UI. Stay quiet.
        if (code == BillingClient.BillingResponseCode.USER_CANCELED) return;
        // Every other code, including ITEM_ALREADY_OWNED, is reported as an error.
        listener.onBillingError(code, billingResult.getDebugMessage());
    }

    /**
     * @param fromPurchaseFlow true when this call is the direct result of {@link #launchPurchaseFlow}.
     *   Controls whether a new non-consumable purchase triggers onProductPurchased or just
     *   records ownership silently, so queryPurchasesAsync re-delivery of items the user already
     *   owns isn't reported as a new purchase.
     */
    private void handlePurchase(Purchase purchase, boolean fromPurchaseFlow) {
        // PENDING and UNSPECIFIED purchases are skipped and handled again if they are later
        // delivered as PURCHASED.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) return;

        boolean alreadyNotified = false;
        boolean hasConsumable = false;
        // Consumables: a token seen before means this purchase was already credited, so it
        // must not be credited again.
        for (String pid : purchase.getProducts()) {
            if (CONSUMABLE_PRODUCT_IDS.contains(pid)) {
                hasConsumable = true;
                // Set.add returns false when the token is already present. The token is recorded
                // before consuming, so if consumption fails, later replays are consumed again
                // without a second credit.
                alreadyNotified = !notifiedPurchaseTokens.add(purchase.getPurchaseToken());
                break;
            }
        }
        // Non-consumables: dedupe by token only on the purchase-flow path.
        if (!hasConsumable && fromPurchaseFlow && !notifiedPurchaseTokens.add(purchase.getPurchaseToken())) {
            alreadyNotified = true;
        }

        for (String pid : purchase.getProducts()) {
            if (CONSUMABLE_PRODUCT_IDS.contains(pid)) {
                if (!alreadyNotified) {
                    listener.onProductPurchased(pid);
                }
                // Always consume so the item can be bought again.
                ConsumeParams consumeParams =
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.consumeAsync(consumeParams, (consumeResult, token) -> {
                    if (consumeResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        listener.onBillingError(consumeResult.getResponseCode(), consumeResult.getDebugMessage());
                    }
                });
            } else {
                // Non-consumables only notify on the direct purchase-flow path, never on
                // queryOwnedPurchases replays.
                boolean alreadyOwned = ownedProductIds.contains(pid);
                // ownedProductIds is read before this add, so alreadyOwned reflects the state
                // before this purchase.
                ownedProductIds.add(pid);
                if (fromPurchaseFlow && !alreadyOwned && !alreadyNotified) {
                    listener.onProductPurchased(pid);
                }
                // Google Play refunds purchases that are not acknowledged within three days.
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackResult -> {
                        if (ackResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            listener.onBillingError(ackResult.getResponseCode(), ackResult.getDebugMessage());
                        }
                    });
                }
            }
        }
    }

    /** Disconnects from Google Play to avoid leaking the service connection. Safe to call from onDestroy. */
    public void endConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
