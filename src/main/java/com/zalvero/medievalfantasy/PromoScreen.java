/*
 * Shows a premium-upgrade offer screen and runs its purchase. onCreate loads overridable texts,
 * image variants and sale thresholds from the shared preferences file, reads the sale options from
 * the launching intent, and then UpdateUI picks one of three offers: the regular offer, a periodic
 * discount chosen from a stored impression counter, or a merit discount. UpdateUI logs an
 * analytics event for each case. Each upgrade handler passes a product id to BillingManager, and
 * onProductPurchased records premium in preferences and closes the screen. The string under
 * onResumeResponse holds the screen's outcome: settings_change by default, merit_no_thanks on the
 * merit path, premium after a purchase.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

/**
 * Acts as its own billing listener, so store results arrive in the callbacks near the end of the
 * class.
 */
public class PromoScreen extends Activity implements BillingManager.BillingUpdatesListener {

    /**
     * Used only to log which offer was shown, tagged with the current volume and bookmark.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    AlertDialog alert;
    /**
     * Created in initBilling at the end of onCreate and closed in onDestroy.
     */
    BillingManager billingManager;
    /**
     * Every read and write here goes to this one preferences file in mode 0, which is private to
     * the app.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    SharedPreferences settings;
    String strShowPeopleChoices = "none";
    /**
     * Both are read in onCreate and joined as "volume,bookmark" for the section parameter of every
     * analytics event.
     */
    String strCurrentVolume = "";
    String strBookmark = "";
    /**
     * Default texts for each offer; UpdateVariables replaces any of them with a preference of the
     * same key. The body shown is always a Top text, a blank line, then the matching Next text.
     */
    String strTopDescNoSale = "Upgrade to Premium now and get ALL CONTENT UNLOCKED with NO ADS. Since you'll no longer need Coins, all your existing Coins will be converted into Luck and future Luck will be easier to earn for free.";
    String strNextDescNoSale = "Note that the Paladins Series, Frost, Blood and Snow, Alice in Demonland, and Noble Man can only be unlocked with this upgrade.";

    String strTopDescSale1 = "A sale only comes around once in a while, so now's a great time to upgrade! With Premium get ALL CONTENT UNLOCKED with NO ADS. Since you'll no longer need Coins, all your existing Coins will be converted into Luck and future Luck will be easier to earn for free.";
    String strNextDescSale1 = "Note that the Paladins Series, Frost, Blood and Snow, Alice in Demonland, and Noble Man can only be unlocked with this upgrade.";

    String strTopDescSale2 = "You now have a shot at the best deal possible. Get it now before it's gone! With Premium get ALL CONTENT UNLOCKED with NO ADS. Since you'll no longer need Coins, all your existing Coins will be converted into Luck and future Luck will be easier to earn for free.";
    String strNextDescSale2 = "Note that the Paladins Series, Frost, Blood and Snow, Alice in Demonland, and Noble Man can only be unlocked with this upgrade.";

    String strTopDescSale3 = "Now you have an excellent deal! Get it now before it's gone! With Premium get ALL CONTENT UNLOCKED with NO ADS. Since you'll no longer need Coins, all your existing Coins will be converted into Luck and future Luck will be easier to earn for free.";
    String strNextDescSale3 = "Note that the Paladins Series, Frost, Blood and Snow, Alice in Demonland, and Noble Man can only be unlocked with this upgrade.";

    String strTopDescSpecialSale = "You finished the first chapter, earning you an early shot at the best deal possible. With Premium get ALL CONTENT UNLOCKED with NO ADS. Since you'll no longer need Coins, all your existing Coins will be converted into Luck and future Luck will be easier to earn for free.";
    String strNextDescSpecialSale = "Note that the Paladins Series, Frost, Blood and Snow, Alice in Demonland, and Noble Man can only be unlocked with this upgrade.";

    /**
     * Impression counts that choose a discount; UpdateUI shows how each one is compared.
     */
    int iLowSaleTrigger = 3;
    int iMidSaleTrigger = 5;
    int iHighSaleTrigger = 8;

    /**
     * Labels for the regular button and the three discount buttons; a preference of the same key
     * replaces each one when present.
     */
    String strpromoBtn = "Upgrade now! ($29.99 USD)";
    String strpromoBtnSale1 = "25% Off Upgrade!";
    String strpromoBtnSale2 = "50% Off Upgrade! Best deal possible!";
    String strpromoBtnSale3 = "33% Off Upgrade! BOOM!";

    String strPromoTitle = "Premium Choice!";
    /**
     * "none" keeps the Learn More button from being made visible, "yes" opens the built-in page,
     * and any other value is opened as a link.
     */
    String strPromoLearnMore = "yes";

    /**
     * Filled from the launching intent; false when the extra is absent, which skips the impression
     * counter entirely.
     */
    Boolean bSaleAllowed = false;
    /**
     * Null when the intent has no such extra; the merit path runs only when it equals, ignoring
     * case, the strMeritTrigger value stored in preferences.
     */
    String strMeritTrigger = "none";
    /**
     * Written to onResumeResponse at the start of onCreate, so closing without a purchase or merit
     * offer leaves this value.
     */
    String result = "settings_change";
    /**
     * Select the header image variant and the sale image variant; "control" is the default for
     * both.
     */
    String strpromoImage = "control";
    String strpromoImageSale = "control";

    /**
     * Outcome written back to onResumeResponse; changed only on the merit path and after a
     * purchase.
     */
    String strActivityResult = "cancel";

    MediaPlayer mp_sound_effect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.promo_screen);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Must be assigned before UpdateVariables, which reads every override from it.
        settings = getSharedPreferences(PREFS_NAME, 0);

        // Runs before UpdateUI so the screen is built from the overridden texts and thresholds.
        UpdateVariables();

        // Full screen is the default when the preference was never set.
        if (settings.getBoolean("bFullScreen", true)) {
            setFullscreen(true);
        } else {
            setFullscreen(false);
        }

        // Resets the outcome now; the purchase and merit paths overwrite it later.
        settings.edit().putString("onResumeResponse", result).apply();

        strCurrentVolume = settings.getString("currentVolume", "null_volume");
        // The bookmark key is per volume: volume "v2" reads savedBookmarkPaladinsv2. A missing
        // volume makes the key end in null_volume, which falls back to null_bookmark unless that
        // key exists.
        strBookmark = settings.getString("savedBookmarkPaladins" + strCurrentVolume, "null_bookmark");

        // Get the Intent that started this activity and extract the sale options
        bSaleAllowed = getIntent().getBooleanExtra("bSaleAllowed", false);
        strMeritTrigger = getIntent().getStringExtra("strMeritTrigger");

        // Needs the volume, bookmark and intent extras above, since its analytics events and sale
        // choice read them.
        UpdateUI();

        // Billing starts only after the UI is built.
        initBilling();
    }

    /**
     * A missing key keeps its field initializer above: the built-in text, and thresholds 3, 5 and 8.
     */
    public void UpdateVariables() {
        strPromoTitle = settings.getString("strPromoTitle", strPromoTitle);
        strTopDescNoSale = settings.getString("strTopDescNoSale", strTopDescNoSale);
        strNextDescNoSale = settings.getString("strNextDescNoSale", strNextDescNoSale);
        strTopDescSale1 = settings.getString("strTopDescSale1", strTopDescSale1);
        strNextDescSale1 = settings.getString("strNextDescSale1", strNextDescSale1);
        strTopDescSale2 = settings.getString("strTopDescSale2", strTopDescSale2);
        strNextDescSale2 = settings.getString("strNextDescSale2", strNextDescSale2);
        strTopDescSale3 = settings.getString("strTopDescSale3", strTopDescSale3);
        strNextDescSale3 = settings.getString("strNextDescSale3", strNextDescSale3);
        strTopDescSpecialSale = settings.getString("strTopDescSpecialSale", strTopDescSpecialSale);
        strNextDescSpecialSale = settings.getString("strNextDescSpecialSale", strNextDescSpecialSale);
        strpromoBtn = settings.getString("strpromoBtn", strpromoBtn);
        strpromoBtnSale1 = settings.getString("strpromoBtnSale1", strpromoBtnSale1);
        strpromoBtnSale2 = settings.getString("strpromoBtnSale2", strpromoBtnSale2);
        strpromoBtnSale3 = settings.getString("strpromoBtnSale3", strpromoBtnSale3);
        strpromoImage = settings.getString("strpromoImage", strpromoImage);
        strpromoImageSale = settings.getString("strpromoImageSale", strpromoImageSale);
        iLowSaleTrigger = settings.getInt("iLowSaleTrigger", 3);
        iMidSaleTrigger = settings.getInt("iMidSaleTrigger", 5);
        iHighSaleTrigger = settings.getInt("iHighSaleTrigger", 8);
        strPromoLearnMore = settings.getString("strPromoLearnMore", strPromoLearnMore);
    }

    /**
     * Case is ignored for both "none" and "yes"; any other text must itself be a link, since it is
     * parsed with Uri.parse.
     */
    public void openLearnMore(View v) {
        if (!strPromoLearnMore.equalsIgnoreCase("none")) {
            StartSoundEffect("button");

            if (strPromoLearnMore.equalsIgnoreCase("yes")) {
                openHyperlink("http://www.studio.example/premium");
            } else
                openHyperlink(strPromoLearnMore);
        }
    }

    /**
     * Hands the link to whichever app handles ACTION_VIEW for that Uri; this screen is not
     * finished.
     */
    public void openHyperlink(String url) {
        StartSoundEffect("button");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Builds the regular offer first, then lets the periodic sale and then the merit sale
     * overwrite its image, text and buttons. Each call with sales allowed also advances the stored
     * impression counter.
     */
    public void UpdateUI() {

        ImageView img = (ImageView) findViewById(R.id.promo_image);
        TextView mTextView = (TextView) findViewById(R.id.upgrade_text);

        // "control" keeps the title text visible, while test1, test2 and wide_elf hide it. Any
        // other value gets the 150x150 image with the title shown.
        if (strpromoImage.equalsIgnoreCase("control"))
            img.setImageResource(R.drawable.premium_upgrade_wide_elf);
        else if (strpromoImage.equalsIgnoreCase("test1")) {
            img.setImageResource(R.drawable.premium_upgrade_wide_png);
            mTextView.setVisibility(View.GONE);
        } else if (strpromoImage.equalsIgnoreCase("test2")) {
            img.setImageResource(R.drawable.premium_upgrade_wide_2);
            mTextView.setVisibility(View.GONE);
        } else if (strpromoImage.equalsIgnoreCase("wide_elf")) {
            img.setImageResource(R.drawable.premium_upgrade_wide_elf);
            mTextView.setVisibility(View.GONE);
        } else
            img.setImageResource(R.drawable.premium_upgrade_150x150);


        // The button is only made visible here; with "none" it keeps whatever visibility the
        // layout gives it.
        if (!strPromoLearnMore.equalsIgnoreCase("none")) {
            Button mybutton = (Button) findViewById(R.id.btnLearnMore);
            mybutton.setVisibility(View.VISIBLE);
        }

        // The title is set even when the image branch above hid the view.
        mTextView.setText(strPromoTitle);

        // mTextView is reused for the body text.
        mTextView = (TextView) findViewById(R.id.topText);
        mTextView.setText(strTopDescNoSale + "\n\n" + strNextDescNoSale);

        Button mButton = (Button) findViewById(R.id.promoBtn);
        mButton.setText(strpromoBtn);

        // Owners see the regular button disabled with a thank-you label.
        if (settings.getBoolean("premium", false) == true) {
            mButton.setText("You already have Premium. Thanks!");
            mButton.setEnabled(false);
        }

        if (bSaleAllowed) {
            // i counts this view too, so the first visit with sales allowed gives 1.
            int i = settings.getInt("iSaleImpressions", 0) + 1;

            // Pick the sale from the current impression count.
            if (i == iLowSaleTrigger || i == iMidSaleTrigger) {// 25% off
                Bundle bundle = new Bundle();
                bundle.putString("section", strCurrentVolume + "," + strBookmark);
                mFirebaseAnalytics.logEvent("Sale_1", bundle);

                TwentyFiveSale();
            } else if (i > iMidSaleTrigger + 1 && i <= iHighSaleTrigger) { // 33% off
                Bundle bundle = new Bundle();
                bundle.putString("section", strCurrentVolume + "," + strBookmark);
                mFirebaseAnalytics.logEvent("Sale_3", bundle);

                ThirtyThreeSale();
            } else if (i > iHighSaleTrigger + 1) { // 50% off
                Bundle bundle = new Bundle();
                bundle.putString("section", strCurrentVolume + "," + strBookmark);
                mFirebaseAnalytics.logEvent("Sale_2", bundle);

                FiftySale();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("section", strCurrentVolume + "," + strBookmark);
                mFirebaseAnalytics.logEvent("No_Sale", bundle);
            }

            // Saved in every branch, and nothing here lowers it, so once the count passes the high
            // threshold plus one every later view keeps the 50% offer.
            settings.edit().putInt("iSaleImpressions", i).apply();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("section", strCurrentVolume + "," + strBookmark);
            // With sales not allowed the counter is left unchanged.
            mFirebaseAnalytics.logEvent("sale_not_possible", bundle);
        }

        // Compared ignoring case with the stored trigger. A null extra never matches, and a stored
        // "none" matches only an extra of "none".
        if (strMeritTrigger != null && strMeritTrigger.equalsIgnoreCase(settings.getString("strMeritTrigger", "none"))) {
            Bundle bundle = new Bundle();
            bundle.putString("section", strCurrentVolume + "," + strBookmark);
            mFirebaseAnalytics.logEvent("merit_sale", bundle);

            // Recorded now as well as in endActivity, so the merit outcome holds even if the
            // screen is left some other way.
            strActivityResult = "merit_no_thanks";
            settings.edit().putString("onResumeResponse", strActivityResult).apply();

            // Runs after the periodic sale, so its body text, and in most branches its image and
            // button, replace that choice.
            SpecialSale();
        }
    }

    /**
     * The upgrade handlers start purchases of premium, premium1, premium2 or premium3;
     * onProductPurchased treats all four the same.
     */
    public void upgradeNoSale(View v) {
        purchaseItem("premium", false);
    }

    public void upgradeSale1(View v) {
        purchaseItem("premium1", false);
    }

    public void upgradeSale2(View v) {
        purchaseItem("premium2", false);
    }

    public void upgradeSale3(View v) {
        purchaseItem("premium3", false);
    }

    /**
     * Uses the Sale1 text and label; the other two sale methods follow the same steps with their
     * own badge, text and button.
     */
    public void TwentyFiveSale() {
        // Make visible promoBtnSale1 button and 25% off image, hide promoBtn
        ImageView img = (ImageView) findViewById(R.id.promo_image);
        if (strpromoImageSale.equalsIgnoreCase("control"))
            img.setImageResource(R.drawable.premium_upgrade_150x150_sale);
        else
            img.setImageResource(R.drawable.premium_upgrade_150x150_sale);

        ImageView myImg = (ImageView) findViewById(R.id.twenty_five_off);
        myImg.setVisibility(View.VISIBLE);

        TextView mTextView = (TextView) findViewById(R.id.upgrade_text);
        mTextView.setVisibility(View.GONE);

        mTextView = (TextView) findViewById(R.id.topText);
        mTextView.setText(strTopDescSale1 + "\n\n" + strNextDescSale1);

        Button mButton = (Button) findViewById(R.id.promoBtn);
        mButton.setVisibility(View.GONE);

        mButton = (Button) findViewById(R.id.promoBtnSale1);
        mButton.setVisibility(View.VISIBLE);
        mButton.setText(strpromoBtnSale1);
    }

    /**
     * The 33% offer pairs the third_off badge with the Sale3 text and promoBtnSale3.
     */
    public void ThirtyThreeSale() {
        ImageView img = (ImageView) findViewById(R.id.promo_image);
        if (strpromoImageSale.equalsIgnoreCase("control"))
            img.setImageResource(R.drawable.premium_upgrade_150x150_sale);
        else
            img.setImageResource(R.drawable.premium_upgrade_150x150_sale);

        ImageView myImg = (ImageView) findViewById(R.id.third_off);
        myImg.setVisibility(View.VISIBLE);

        TextView mTextView = (TextView) findViewById(R.id.upgrade_text);
        mTextView.setVisibility(View.GONE);

        mTextView = (TextView) findViewById(R.id.topText);
        mTextView.setText(strTopDescSale3 + "\n\n" + strNextDescSale3);

        Button mButton = (Button) findViewById(R.id.promoBtn);
        mButton.setVisibility(View.GONE);

        mButton = (Button) findViewById(R.id.promoBtnSale3);
        mButton.setVisibility(View.VISIBLE);
        mButton.setText(strpromoBtnSale3);
    }

    /**
     * The 50% offer pairs the fifty_off badge with the Sale2 text and promoBtnSale2.
     */
    public void FiftySale() {// 50 off
        ImageView img = (ImageView) findViewById(R.id.promo_image);
        if (strpromoImageSale.equalsIgnoreCase("control"))
            img.setImageResource(R.drawable.premium_upgrade_150x150_sale);
        else
            img.setImageResource(R.drawable.premium_upgrade_150x150_sale);

        ImageView myImg = (ImageView) findViewById(R.id.fifty_off);
        myImg.setVisibility(View.VISIBLE);

        TextView mTextView = (TextView) findViewById(R.id.upgrade_text);
        mTextView.setVisibility(View.GONE);

        mTextView = (TextView) findViewById(R.id.topText);
        mTextView.setText(strTopDescSale2 + "\n\n" + strNextDescSale2);

        Button mButton = (Button) findViewById(R.id.promoBtn);
        mButton.setVisibility(View.GONE);

        mButton = (Button) findViewById(R.id.promoBtnSale2);
        mButton.setVisibility(View.VISIBLE);
        mButton.setText(strpromoBtnSale2);
    }

    /**
     * Every branch shows the special-sale text; only the badge and button differ. A missing
     * strFixFix counts as control.
     */
    public void SpecialSale() {// merit sale; the offer shown depends on strFixFix
        // control and control_broken, ignoring case, show the fifty_off badge with promoBtnSale2.
        if (settings.getString("strFixFix", "control").equalsIgnoreCase("control") || settings.getString("strFixFix", "control").equalsIgnoreCase("control_broken")) {
            ImageView img = (ImageView) findViewById(R.id.promo_image);
            if (strpromoImageSale.equalsIgnoreCase("control"))
                img.setImageResource(R.drawable.premium_upgrade_150x150_sale);
            else
                img.setImageResource(R.drawable.premium_upgrade_150x150_sale);

            ImageView myImg = (ImageView) findViewById(R.id.fifty_off);
            myImg.setVisibility(View.VISIBLE);

            TextView mTextView = (TextView) findViewById(R.id.upgrade_text);
            mTextView.setVisibility(View.GONE);

            mTextView = (TextView) findViewById(R.id.topText);
            mTextView.setText(strTopDescSpecialSale + "\n\n" + strNextDescSpecialSale);

            Button mButton = (Button) findViewById(R.id.promoBtn);
            mButton.setVisibility(View.GONE);

            mButton = (Button) findViewById(R.id.promoBtnSale2);
            mButton.setVisibility(View.VISIBLE);
            mButton.setText(strpromoBtnSale2);
        } else if (settings.getString("strFixFix", "control").startsWith("sale1")) {
            // Make visible promoBtnSale1 button and 25% off image, hide promoBtn
            ImageView img = (ImageView) findViewById(R.id.promo_image);
            if (strpromoImageSale.equalsIgnoreCase("control"))
                img.setImageResource(R.drawable.premium_upgrade_150x150_sale);
            else
                img.setImageResource(R.drawable.premium_upgrade_150x150_sale);

            // The prefix sale1, matched with case, gets the twenty_five_off badge and
            // promoBtnSale1.
            ImageView myImg = (ImageView) findViewById(R.id.twenty_five_off);
            myImg.setVisibility(View.VISIBLE);

            TextView mTextView = (TextView) findViewById(R.id.upgrade_text);
            mTextView.setVisibility(View.GONE);

            mTextView = (TextView) findViewById(R.id.topText);
            mTextView.setText(strTopDescSpecialSale + "\n\n" + strNextDescSpecialSale);

            Button mButton = (Button) findViewById(R.id.promoBtn);
            mButton.setVisibility(View.GONE);

            mButton = (Button) findViewById(R.id.promoBtnSale1);
            mButton.setVisibility(View.VISIBLE);
            mButton.setText(strpromoBtnSale1);
        } else if (settings.getString("strFixFix", "control").startsWith("sale2")) {
            ImageView img = (ImageView) findViewById(R.id.promo_image);
            if (strpromoImageSale.equalsIgnoreCase("control"))
                img.setImageResource(R.drawable.premium_upgrade_150x150_sale);
            else
                img.setImageResource(R.drawable.premium_upgrade_150x150_sale);

            ImageView myImg = (ImageView) findViewById(R.id.third_off);
            myImg.setVisibility(View.VISIBLE);

            TextView mTextView = (TextView) findViewById(R.id.upgrade_text);
            mTextView.setVisibility(View.GONE);

            mTextView = (TextView) findViewById(R.id.topText);
            mTextView.setText(strTopDescSpecialSale + "\n\n" + strNextDescSpecialSale);

            Button mButton = (Button) findViewById(R.id.promoBtn);
            mButton.setVisibility(View.GONE);

            mButton = (Button) findViewById(R.id.promoBtnSale3);
            mButton.setVisibility(View.VISIBLE);
            mButton.setText(strpromoBtnSale3);
        } else {
            // Any other value changes only the body text and leaves whatever image and button
            // UpdateUI set earlier.
            TextView mTextView = (TextView) findViewById(R.id.topText);
            mTextView.setText(strTopDescSpecialSale + "\n\n" + strNextDescSpecialSale);
        }
    }

    /**
     * Closes the screen. On the merit path it first rewrites onResumeResponse with
     * strActivityResult; otherwise the value set in onCreate stays.
     */
    public void endActivity(View v) {
        StartSoundEffect("button");

        if (strMeritTrigger != null && strMeritTrigger.equalsIgnoreCase(settings.getString("strMeritTrigger", "none"))) {
            // Opens the same preferences file as the settings field.
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            settings.edit().putString("onResumeResponse", strActivityResult).apply();
        }

        finish();
    }

    /**
     * Shows a modal alert whose icon is looked up by drawable name at run time; getIdentifier
     * returns 0 when no drawable has that name.
     */
    public void SimpleAlertNotification(String title, String message, String strIconName) {
        String iconID;

        iconID = strIconName; // strIconName contains the name of the drawable to use as icon
        int myIconID = getResources().getIdentifier(iconID, "drawable", getPackageName());

        // Not cancelable, so only the OK button dismisses it; its listener adds nothing to the
        // dismissal.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setIcon(myIconID)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });

        builder.show();
    }

    /**
     * Disables the four purchase buttons and the close button; UnlockButtons re-enables the same
     * five.
     */
    public void LockButtons() {
        ((Button) findViewById(R.id.promoBtn)).setEnabled(false);
        ((Button) findViewById(R.id.promoBtnSale1)).setEnabled(false);
        ((Button) findViewById(R.id.promoBtnSale3)).setEnabled(false);
        ((Button) findViewById(R.id.promoBtnSale2)).setEnabled(false);
        ((Button) findViewById(R.id.btnClose)).setEnabled(false);
    }

    public void UnlockButtons() {
        ((Button) findViewById(R.id.promoBtn)).setEnabled(true);
        ((Button) findViewById(R.id.promoBtnSale1)).setEnabled(true);
        ((Button) findViewById(R.id.promoBtnSale3)).setEnabled(true);
        ((Button) findViewById(R.id.promoBtnSale2)).setEnabled(true);
        ((Button) findViewById(R.id.btnClose)).setEnabled(true);
    }

    /**
     * Shown at the top of the screen for the long duration.
     */
    public void msgPurchaseNotReady() {
        Toast mToast = Toast.makeText(getApplicationContext(), "Store connection down. Please try later.", Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.TOP, 0, 0);
        mToast.show();
    }

    /**
     * Becomes true when billing reports it is ready; nothing here resets it.
     */
    Boolean readyToPurchase = false;

    /**
     * Ends the billing connection; the null check covers a destroy before initBilling ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (billingManager != null) {
            billingManager.endConnection();
        }
    }

    /**
     * This activity is passed as both arguments, and it implements the listener whose callbacks
     * follow.
     */
    void initBilling() {
        billingManager = new BillingManager(this, this);
        billingManager.startConnection();
    }

    /**
     * Starts the store flow for itemName with this activity as host.
     */
    void purchaseItem(String itemName, Boolean isConsumable) {
        billingManager.launchPurchaseFlow(this, itemName);
    }

    /**
     * All four premium product ids have the same effect: the outcome becomes premium, the premium
     * and destroy_ads flags are set, and the screen finishes. Any other id changes nothing. Each
     * apply is a separate asynchronous write to the same file.
     */
    @Override
    public void onProductPurchased(String productId) {
        if (productId.equals("premium")) {
            strActivityResult = "premium";

            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            settings.edit().putString("onResumeResponse", strActivityResult).apply();
            settings.edit().putBoolean("destroy_ads", true).apply();
            settings.edit().putBoolean("premium", true).apply();

            finish();
        }

        if (productId.equals("premium1")) {
            strActivityResult = "premium";

            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            settings.edit().putString("onResumeResponse", strActivityResult).apply();
            settings.edit().putBoolean("destroy_ads", true).apply();
            settings.edit().putBoolean("premium", true).apply();

            finish();
        }

        if (productId.equals("premium2")) {
            strActivityResult = "premium";

            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            settings.edit().putString("onResumeResponse", strActivityResult).apply();
            settings.edit().putBoolean("destroy_ads", true).apply();
            settings.edit().putBoolean("premium", true).apply();

            finish();
        }

        if (productId.equals("premium3")) {
            strActivityResult = "premium";

            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            settings.edit().putString("onResumeResponse", strActivityResult).apply();
            settings.edit().putBoolean("destroy_ads", true).apply();
            settings.edit().putBoolean("premium", true).apply();

            finish();
        }
    }

    @Override
    public void onPurchaseHistoryRestored(List<String> purchases) {
    }

    /**
     * Logs the code and message under the BillingDebug tag and shows a generic retry message; the
     * screen stays open.
     */
    @Override
    public void onBillingError(int errorCode, String errorMessage) {
        Log.d("BillingDebug", "onBillingError: code=" + errorCode + " message=" + errorMessage);
        Global.showToast(this, "Purchase couldn't complete. Please try again.");
    }

    @Override
    public void onBillingInitialized() {
        readyToPurchase = true;
    }

    /**
     * Sets or clears only the FLAG_FULLSCREEN bit and leaves the other window flags as they were;
     * setAttributes applies the change.
     */
    private void setFullscreen(boolean fullscreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (fullscreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);
    }

    /**
     * Only names other than button pass the first check. After that, if bVolumeOn is not false,
     * achievement_small, achievement_large and coins each pick their own clip, and any other name
     * plays the click sound. Any exception while playing is ignored.
     */
    private void StartSoundEffect(String strSoundFX) {
        if (!strSoundFX.equalsIgnoreCase("button")) {
            try {
                if (getSharedPreferences(PREFS_NAME, 0).getBoolean("bVolumeOn", true)) {
                    int mySound = R.raw.click_sound;

                    if (!strSoundFX.equalsIgnoreCase("button")) {
                        if (strSoundFX.equalsIgnoreCase("achievement_small")) {
                            mySound = R.raw.achievement_small;
                        } else if (strSoundFX.equalsIgnoreCase("achievement_large")) {
                            mySound = R.raw.achievement_large;
                        } else if (strSoundFX.equalsIgnoreCase("coins")) {
                            mySound = R.raw.coins;
                        }
                    }

                    SoundEffects.play(this, mySound);

                }
            } catch (Exception e) {
            }
        }
    }
}
