/*
 * Restores game progress saved to Firestore for an email address the user enters. After an
 * overwrite confirmation, AttemptToLoadData checks connectivity and email format, then
 * GetChoiceRecord queries the "saves" collection for a document whose uniqueName equals the
 * lowercased email. The document's strData string is a comma-separated list of prefixed entries.
 * CheckForCheat refuses it if a z_ entry carries this install's iUniqueInstall number; otherwise
 * LoadData copies its b_, i_ and s_ entries into the shared preferences. The query is
 * asynchronous, and its callbacks set the shared strData and bDataBaseSuccess fields and report
 * every outcome through a modal alert.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.microsoft.windowsazure.mobileservices.MobileServiceClient;
import com.microsoft.windowsazure.mobileservices.http.NextServiceFilterCallback;
import com.microsoft.windowsazure.mobileservices.http.ServiceFilter;
import com.microsoft.windowsazure.mobileservices.http.ServiceFilterRequest;
import com.microsoft.windowsazure.mobileservices.http.ServiceFilterResponse;
import com.microsoft.windowsazure.mobileservices.table.MobileServiceTable;

import java.util.Arrays;
import java.util.List;

public class CloudLoadScreen_test extends Activity {
    public static final String PREFS_NAME = "MyPrefsFile";

    /**
     * Mobile Service Client reference
     */
    private MobileServiceClient mClient;

    /**
     * Mobile Service Table used to access data
     */
    private MobileServiceTable<SavedGame> mSavedGameTable;

    /**
     * Progress spinner to use for table operations
     */
    private ProgressBar mProgressBar;
    /**
     * Email field: AttemptToLoadData validates its trimmed text, and the lowercased form becomes
     * the query key in GetChoiceRecord.
     */
    private EditText mTextUniqueName;

    /**
     * Assigned in onCreate; CheckForCheat and LoadData read and write it, so neither may run
     * before onCreate.
     */
    public SharedPreferences settings;
    MediaPlayer mp_sound_effect;
    String result = "cancel";

    CollectionReference saveRef;
    /**
     * Firestore instance taken when the activity object is constructed; onCreate derives saveRef
     * from it.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Raw save payload from the last matched document, filled in the success callback before
     * CheckForCheat and LoadData parse it.
     */
    String strData = "";
    /**
     * Starts true, is cleared when a query begins, and ends true only after a query returns at
     * least one document.
     */
    Boolean bDataBaseSuccess = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_load_screen);

        settings = getSharedPreferences(PREFS_NAME, 0);

        // Initialize the progress bar
        mProgressBar = (ProgressBar) findViewById(R.id.loadingProgressBar);
        // Hidden at start; ProgressFilter shows it while a backend request is in flight and hides
        // it afterwards.
        mProgressBar.setVisibility(ProgressBar.GONE);

        saveRef = db.collection("saves");
        mTextUniqueName = (EditText) findViewById(R.id.EditTextUniqueName);
    }

    /**
     * Button handler: nothing is loaded until the user taps yes, and the no button has a null
     * listener, which only dismisses the dialog.
     */
    public void loadFromItem(View v){
        StartSoundEffect("button");

        // Ask the user if he/she really wants to load existing data for this game.
        new AlertDialog.Builder(this)
            .setTitle("Are you sure?")
            .setMessage("This will overwrite any progress you have on this device.")
            .setIcon(android.R.drawable.ic_dialog_alert)
            // This will call for the saved data to be loaded
            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                        AttemptToLoadData();
                }
            })
            // The user can instead cancel and nothing will happen
            .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Runs the local checks in order and stops at the first failure, so no query is sent while
     * offline or with a malformed address.
     */
    public void AttemptToLoadData(){

        if(!CheckConnection()){
            SimpleAlertNotification("Not Online", "Please check your internet connection. You need to be online to save progress.");
            return;
        }

        if (!isValidEmail(mTextUniqueName.getText().toString().trim())) {
            SimpleAlertNotification("Invalid email", "Please check to make sure your email address is correct.");
            return;
        }

        // Query the saved record for this email address
        GetChoiceRecord();
    }

    /**
     * Starts the Firestore query and returns at once; the result arrives later in the success or
     * failure listener, which Firestore runs on the main thread, so they can show dialogs
     * directly.
     */
    public void GetChoiceRecord(){

        // Marks the load as not succeeded until a callback decides otherwise.
        bDataBaseSuccess = false;

        // limit(1) means that when several documents share this uniqueName, only the first one
        // returned is used.
        saveRef.whereEqualTo("uniqueName", mTextUniqueName.getText().toString().trim().toLowerCase()).limit(1).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                        // Set provisionally, then cleared again below if the result set is empty.
                        bDataBaseSuccess = true;

                        // No document for this email is treated as a failed load, with the same
                        // effect on bDataBaseSuccess as a query error.
                        if (queryDocumentSnapshots.isEmpty()) {
                            bDataBaseSuccess = false;

                            SimpleAlertNotification("Load Failed", "Sorry, we were unable to retrieve your progress. Please make sure the email address you put in is one you used to save with in the past.");
                            return;
                        }
                        else{

                            List<DocumentSnapshot> saveRecords = queryDocumentSnapshots.getDocuments();

                            // Only the strData field is read; its toString() form is the text that
                            // CheckForCheat and LoadData split.
                            strData = saveRecords.get(0).get("strData").toString();

                            // Preferences are written only when no z_ entry matches this install;
                            // the success message then advises a restart.
                            if (CheckForCheat()) {
                                LoadData();

                                SimpleAlertNotification("Successfully Loaded Your Data!", "You have loaded the data associated with this email address.\n\nWe recommend you restart the game now to see all updates.");
                            }
                            else{
                                SimpleAlertNotification("Load Failed", "Sorry, we don't allow you to save over progress on the same install. Save/Load is for moving progress to other devices or after uninstall.");
                            }
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Network or server error: no preferences are touched and the user is
                        // asked to retry.
                        bDataBaseSuccess = false;

                        SimpleAlertNotification("Load Failed", "Sorry, we were unable to retrieve your progress. Please check your connection and try again.");
                    }
                });
    }

    /**
     * Splits strData on commas and, for each entry starting with z_, compares the integer after
     * the first colon with this install's iUniqueInstall (-999 when unset). Entries with any other
     * prefix are skipped. Returns false if any z_ entry matches, which refuses a payload saved
     * from this same install. Example: "b_x,z_id:42" returns false when iUniqueInstall is 42 and
     * true when it is 7.
     */
    public boolean CheckForCheat() {

        boolean bNoCheatFound = true;

        List<String> allKeys = Arrays.asList(strData.split(","));

        for (String strKey : allKeys) {
           if (!strKey.startsWith("z_"))
               continue;

            int iUniqueInstall = settings.getInt("iUniqueInstall", -999);
            int iUniqueCompare = Integer.parseInt(strKey.split(":")[1]);

            if (iUniqueInstall == iUniqueCompare) {
                bNoCheatFound = false;
            }
        }

        return bNoCheatFound;
    }

    /**
     * Copies each comma-separated entry of strData into the preferences according to its prefix,
     * ignoring every other prefix including z_. Each write is a separate apply(), which updates
     * memory at once and persists to disk asynchronously.
     */
    public void LoadData() {

        List<String> allKeys = Arrays.asList(strData.split(","));

        for (String strKey : allKeys) {
            if (strKey.startsWith("b_")) {
                // b_ entries carry no value: the name after the prefix is stored as true, so
                // b_hero becomes hero=true.
                String strDataName = strKey.substring(2);

                // The premium_medieval flag is stored under the key premium instead of its own
                // name.
                if (strDataName.equalsIgnoreCase("premium_medieval")) {
                    strDataName = "premium";
                }

                settings.edit().putBoolean(strDataName, true).apply();
            }
            else if (strKey.startsWith("i_")) {
                // i_ entries are name:value pairs; for example i_luck:3 stores luck=3, while an
                // i_coins entry is never applied, so the local coin count is kept.
                String[] strPairs = strKey.split(":");
                String strDataName = strPairs[0].substring(2);

                if(!strDataName.equals("coins")) {
                    settings.edit().putInt(strDataName, Integer.parseInt(strPairs[1])).apply();
                }
            }
            else if (strKey.startsWith("s_")) {
                // The limit of 2 keeps any colons inside the value, so s_name:a:b stores
                // name="a:b".
                String[] strPairs = strKey.split(":", 2);
                String strDataName = strPairs[0].substring(2);

                settings.edit().putString(strDataName, strPairs[1]).apply();
            }
        }
    }

    /**
     * Returns false for null or empty input; otherwise the whole text must match Android's
     * built-in email pattern.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    //ends this activity
    public void endActivity(View v) {
        StartSoundEffect("button");

        finish();
    }

    /**
     * On yes it writes the current result field to onResumeResponse and finishes; on no it only
     * dismisses the dialog.
     */
    public void startOverConfirm(String strTitle, String strMessage){
        new AlertDialog.Builder(this)
                .setTitle(strTitle)
                .setMessage(strMessage)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //send back the result
                        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
                        settings.edit().putString("onResumeResponse", result).apply();
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Non-cancelable notice with an OK button that does nothing beyond closing the dialog.
     */
    public void SimpleAlertNotification(String strTitle, String strMessage) {
        new AlertDialog.Builder(this)
                .setTitle(strTitle)
                .setMessage(strMessage)
                .setIcon(R.drawable.tiny_icon)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }

    /**
     * Uses the exception's toString() text as the dialog message.
     */
    private void createAndShowDialog(Exception exception, String title) {
        createAndShowDialog(exception.toString(), title);
    }

    /**
     * Creates a dialog and shows it
     *
     * @param message
     *            The dialog message
     * @param title
     *            The dialog title
     */
    private void createAndShowDialog(String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.create().show();
    }

    /**
     * A null active network means none is available and counts as offline, as does a network that
     * is neither connected nor connecting. When offline, this method shows its own alert before
     * returning false.
     */
    public boolean CheckConnection(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        if(!isConnected)
            SimpleAlertNotification("You need a connection", "You appear to not be hooked up to wireless or have a connection to the internet at the moment. Please resolve and try again.");

        return isConnected;
    }

    private void StartSoundEffect(String strType){
        try{
            SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
            if(settings.getBoolean("bVolumeOn", true)) {
                int soundID = R.raw.click_sound;
                if(strType.equalsIgnoreCase("button"))
                    soundID = R.raw.click_sound;
                else if(strType.equalsIgnoreCase("achievement_small"))
                    soundID = R.raw.achievement_small;
                else if(strType.equalsIgnoreCase("achievement_large"))
                    soundID = R.raw.achievement_large;
                else if(strType.equalsIgnoreCase("coins"))
                    soundID = R.raw.coins;

                SoundEffects.play(this, soundID);
            }
        }catch(Exception ex){}
    }

    /**
     * The ProgressFilter class renders a progress bar on the screen during the time the App is waiting for the response
     * from a method call to the Mobile Backend.
     */
    private class ProgressFilter implements ServiceFilter {

        /**
         * Shows the progress bar on the UI thread, forwards the request down the filter chain and
         * blocks on future.get() until the response or an error is ready. It then copies that
         * outcome into a new settable future and schedules the bar to be hidden.
         */
        @Override
        public ListenableFuture<ServiceFilterResponse> handleRequest(ServiceFilterRequest request, NextServiceFilterCallback nextServiceFilterCallback) {

            // Show the progress bar to indicate that the service call is in progress.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mProgressBar != null) mProgressBar.setVisibility(ProgressBar.VISIBLE);
                }
            });

            // Create a settable future for the request.
            final SettableFuture<ServiceFilterResponse> resultFuture = SettableFuture.create();

            // set the response when the request completes
            try {
                ListenableFuture<ServiceFilterResponse> future = nextServiceFilterCallback.onNext(request);
                ServiceFilterResponse response = future.get();
                resultFuture.set(response);
            } catch (Exception exc) {
                // Explicitly set the result to the exception.

                resultFuture.setException(exc);
            }

            // Reached on both success and failure, because errors are stored in resultFuture
            // rather than rethrown, so the bar is always hidden.
            dismissProgressBar();

            return resultFuture;
        }

        // Run a runnable to dismiss the progress bar
        private void dismissProgressBar() {
            // View changes have to happen on the UI thread, and runOnUiThread runs the code at
            // once when already on it and posts it otherwise.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(ProgressBar.GONE);
                    }
                }
            });
        }
    }
}
