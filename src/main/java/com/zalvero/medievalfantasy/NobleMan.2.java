package com.zalvero.medievalfantasy;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class NobleMan extends AppCompatActivity  {

	String strBookmark = "firstChoice";
	boolean bBegin = true;

	SharedPreferences settings;
	
	int iInterstitialMinGap = 10;
    int iLowGap = 4;
    int iNormalGap = 10;
	int iTotalReadCounter = 0;
	int iAdBank = 100;
	
	int iTotalRestarts_1 = 0;
	int iTotalRestarts_2 = 0;

    int iInitialAdBank = 25;
    
    boolean showAdMobAds = false;

    boolean destroy_ads = true;
    
    private static NobleMan sInstance;

    int iChoicesSinceBack = 0;
    
    int base_spread_word_coin_value = 3;

    int iPlayCounter;
    boolean bShowAdPrompt;
    boolean bNotifyForBooster;
    boolean bShowBooster;

    int textColor;
    int base_cost_last_choice;
    boolean firstOpening;
    
    public void SubscribeMail()
    {
    	ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
        builder.setType("message/rfc822"); //most general email type
        builder.addEmailTo("subscribe@studio.example");
        builder.setSubject("Subscribe to Acme Studio");
        builder.setText("Please add me to the Acme Studio mailing list so I can recieve notifications as new books come out.");
        builder.startChooser();
        
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		settings.edit().putBoolean("bSubscribed", true).apply();
        
    }
    
    public void ContactUs()
    {
    	ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
        builder.setType("message/rfc822"); //most general email type
        builder.addEmailTo("contact@studio.example");
        builder.startChooser();
    }

	/**
	 * Sets strNavOpen to "reading", which the back handler checks. The menu is invalidated so
	 * onPrepareOptionsMenu runs again.
	 */
	public void openReading()
	{
		
		closeAllUI();
		
		LinearLayout laySt1 = findViewById(R.id.layStats);

		LinearLayout textChange1 = findViewById(R.id.txtChange);
		LinearLayout layStoryContent1 = findViewById(R.id.layStoryContent);
		strNavOpen = "reading";
		laySt1.setVisibility(View.VISIBLE);

		textChange1.setVisibility(View.VISIBLE);
		layStoryContent1.setVisibility(View.VISIBLE);
		supportInvalidateOptionsMenu();
	}
	
	String strNavOpen;
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) 
	{
		super.onPrepareOptionsMenu(menu);
		return true;
	}
	
	public void closeStore(View v)
	{
		openReading();
	}

	/**
	 * Hides every pane, but always shows layScoreBoard2. Callers then show the pane they need.
	 */
	public void closeAllUI()
	{
		LinearLayout laySt1 = findViewById(R.id.layStats);
		LinearLayout textChange1 = findViewById(R.id.txtChange);
		
		LinearLayout layStoryContent1 = findViewById(R.id.layStoryContent);

		LinearLayout laySB1 = findViewById(R.id.layScoreBoard);
		
		LinearLayout layLib1 = findViewById(R.id.layLibrary);

		TextView txtStatHighScore1 = findViewById(R.id.txtStatHighScore);

		LinearLayout laystore1 = findViewById(R.id.layStore);

		laySt1.setVisibility(View.GONE);
		textChange1.setVisibility(View.GONE);
		layStoryContent1.setVisibility(View.GONE);
		laySB1.setVisibility(View.GONE);
		layLib1.setVisibility(View.GONE);
		txtStatHighScore1.setVisibility(View.GONE);

		laystore1.setVisibility(View.GONE);
		
		LinearLayout layStats2 = findViewById(R.id.layScoreBoard2);
		layStats2.setVisibility(View.VISIBLE);
		
		ActionBar bar = getSupportActionBar();
		LinearLayout layScoreBoardTop1 = findViewById(R.id.layScoreBoardTop);

		// Top margin in dp depends on whether the action bar is showing
		int topPx;
		if (bar != null && bar.isShowing()) {
			topPx = 80;
		} else {
			topPx = 15;
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layScoreBoardTop1.getLayoutParams();
		float density = getResources().getDisplayMetrics().density;
		// For example, at density 2.0 the margin is 160px with the action bar showing, or 30px
		// without.
		params.topMargin = (int) (topPx * density);
		layScoreBoardTop1.setLayoutParams(params);
	}
	
	public void setLightBackground()
	{
		LinearLayout txtchange = findViewById(R.id.txtChange);
		txtchange.setBackgroundColor(android.graphics.Color.BLACK);
	}

    /**
     * Cover side is 40% of display width in portrait and 25% otherwise. For example, 1080px
     * portrait gives 432, and 2400px landscape gives 600.
     */
    public int getLibraryImageDimension() {
		WindowManager wm = getWindowManager();
		Display d = wm.getDefaultDisplay();
		
		int displayWidth = d.getWidth();
		
		//Check orientation
		int orientation = getResources().getConfiguration().orientation  ;
		double bookCoverSize = 0;
		
		if (orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			bookCoverSize = displayWidth*0.4;
		}
		else
		{
			bookCoverSize = displayWidth*0.25;
		}
		
		return (int) Math.round(bookCoverSize);
	}

    float fontSizeLarge;
    float fontSize;


    public void setSizesFromScreen()
    {
        fontSizeLarge = 26.0F;
        fontSize = 22.0F;
    }

	// set full screen
	private void setFullscreen(boolean fullscreen) 
	{
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		
		if (fullscreen) 
		{
			// Only the fullscreen bit is set or cleared. Other window flags are kept.
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		} 
		else 
		{
			attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		}

		getWindow().setAttributes(attrs);
	}

	/**
	 * onResumeResponse is a one-shot command left by another screen. It is read once here and
	 * reset to "cancel" at the end, so each command runs on only one resume. Matching ignores
	 * case.
	 */
	@Override
	protected void onResume() {
	    super.onResume();
	    // Keep immersive mode on return
	    getWindow().getDecorView().setSystemUiVisibility(
	        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
	        | View.SYSTEM_UI_FLAG_FULLSCREEN
	        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	    
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

		UpdateScoreboard();

		String strOnResumeResponse = settings.getString("onResumeResponse", "cancel");

		// start_over, load_last_checkpoint and LastChoice count as restarts before they are
		// carried out, even when the checkpoint or last-choice branch below then refuses.
		if (strOnResumeResponse.equalsIgnoreCase("start_over") || strOnResumeResponse.equalsIgnoreCase("load_last_checkpoint")  || strOnResumeResponse.equalsIgnoreCase("LastChoice"))
		{
			boolean iCountSession = settings.getBoolean(
					strCurrentVolume + "NobleMan_count_restarts", true);
			// When the per-volume count flag is false, this restart is not counted, but the flag
			// goes back to true so the next one is.
			if (iCountSession)
			{
				int iCount = settings.getInt(
						strCurrentVolume + "NobleMan_restarts", 0);
				iCount++;
				settings.edit().putInt(strCurrentVolume + "NobleMan_restarts", iCount).apply();
			}
			else
			{
				settings.edit().putBoolean(strCurrentVolume + "NobleMan_count_restarts", true).apply();
			}
			
			// Only books 1 and 2 keep a total. A restart in any other book is counted per volume
			// only.
			if (ReturnCurrentBook() == 1)
			{
				iTotalRestarts_1++;
				settings.edit().putInt("iTotalRestarts_1_NobleMan", iTotalRestarts_1).apply();
			}
			else if (ReturnCurrentBook() == 2)
			{
				iTotalRestarts_2++;
				settings.edit().putInt("iTotalRestarts_2_NobleMan", iTotalRestarts_2).apply();
			}
		}

		if (strOnResumeResponse.equalsIgnoreCase("start_over"))
		{
			startOver("start_over_current_volume");
		}
		else if (strOnResumeResponse.equalsIgnoreCase("premium"))
		{
			destroy_ads = true;
			RemoveAds();
			ConvertCoinsToLuck();
			SimpleAlertNotification(
					"Thank you!",
					"You have upgraded to Premium! Press OK if you're AWESOME.",
			"simple_icon");
		}
		else if (strOnResumeResponse.equalsIgnoreCase("reward"))
		{
			
		}
		else if (strOnResumeResponse.equalsIgnoreCase("library"))
		{
			OpenLibrary();
		}
		else if (strOnResumeResponse.equalsIgnoreCase("update_stats"))
		{
			LoadAllStatsIntoMemory("");
			ChangeStatDisplay();
		}
		else if (strOnResumeResponse.equalsIgnoreCase("update_section"))
		{
			LoadAllStatsIntoMemory("");
			StartGame();
		}
		
		else if (strOnResumeResponse.equalsIgnoreCase("load_last_checkpoint"))
		{
			String strCPsavedBookmark = settings.
					getString("CPsavedBookmarkNobleMan" + strCurrentVolume, "none");
			// A stored value of "none" means no checkpoint has been saved for this volume.
			if (!strCPsavedBookmark.equalsIgnoreCase("none"))
			{
				startOver("loadCheckPoint");
			}
			else
			{
				SimpleAlertNotification("No checkpoint", 
						"You haven't reached a checkpoint for this volume yet.", "tiny_icon");
			}
		}
		else if (strOnResumeResponse.equalsIgnoreCase("spread_word"))
		{
			EditCoins(base_spread_word_coin_value, true);
			EditCoins(3, true);
			SimpleAlertNotification(
					"Thanks!",
					"We appreciate you promising to help us. As a token of our thanks, "
							+ "here are " + base_spread_word_coin_value + " coins and "
                            + base_spread_word_coin_value + " coins.",
					"tiny_icon");
		}
		else if (strOnResumeResponse.equalsIgnoreCase("GoToLibrary"))
		{
			OpenLibrary();
		}
		else if (strOnResumeResponse.equalsIgnoreCase("video_start_over"))
		{
			OpenStore("");
		}
		else if (strOnResumeResponse.equalsIgnoreCase("video_store"))
		{
			OpenVideoReward();
		}
		else if (strOnResumeResponse.equalsIgnoreCase("LastChoice"))
		{
			String strCPsavedBookmark = settings.
					getString("LastChoicesavedBookmarkNobleMan" + strCurrentVolume, "none");
			if (!strCPsavedBookmark.equalsIgnoreCase("none"))
			{
				// Only one step back is allowed. The counter is reset to 0 and saved, so a second
				// back is refused until another choice raises it.
				if (iChoicesSinceBack > 0)
				{
					bBegin = true;
					iChoicesSinceBack = 0;
					settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();
					startOver("LastChoice");
                    // Luck is edited by base_cost_last_choice only when the step back actually
                    // happens. The refused cases below cost nothing.
                    EditLuck(base_cost_last_choice, false);
				}
				else
				{
					SimpleAlertNotification("No last choice", 
							"You can only back up one choice at a time. " +
							"Consider using a checkpoint or restarting.", "tiny_icon");
				}
			}
			else
			{
				SimpleAlertNotification("No last choice", 
						"You haven't reached a choice to go back to yet in this volume.", "tiny_icon");
			}
		}
		if (strOnResumeResponse.equalsIgnoreCase("settings_change"))
		{
			SetSettings();
		}
		
		//now that read from it, delete it
			settings.edit().putString("onResumeResponse", "cancel").apply();
	}
	
	/**
	 * Recovery path. It makes no luck change. With no saved last choice, or with the one step back
	 * already used, it restarts the current volume instead.
	 */
	public void GoBackOneChoiceFree()
	{
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		String strCPsavedBookmark = settings.
				getString("LastChoicesavedBookmarkNobleMan" + strCurrentVolume, "none");
		if ((!strCPsavedBookmark.equalsIgnoreCase("none")))
		{
			if (iChoicesSinceBack > 0)
			{
				bBegin = true;
				iChoicesSinceBack = 0;
				settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();
				startOver("LastChoice");
				
				
				SimpleAlertNotification("Sent you back one choice", 
						"There was an error and we sent you back one choice. "
				+ "Please send mail to contact@studio.example if this keeps happening.", "tiny_icon");
			}
			else
			{
				startOver("start_over_current_volume");
				
				SimpleAlertNotification("Error! Started chapter over", 
						"There was an error and we sent you back to the beginning of the chapter. "
				+ "Please send mail to contact@studio.example if this happens again. We are "
				+ "very sorry for any inconvenience!", 
				"tiny_icon");
			}
		}
		else
		{
			startOver("start_over_current_volume");
			
			SimpleAlertNotification("Error! Started chapter over", 
					"There was an error and we sent you back to the beginning of the chapter. "
			+ "Please send mail to contact@studio.example if this happens again. We are "
			+ "very sorry for any inconvenience!", 
			"tiny_icon");
		}
	}
	
	/**
	 * Defaults are fullscreen on and theme black. Both theme setters call StartGame, so applying
	 * settings re-renders the current section.
	 */
	public void SetSettings()
	{
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		if (settings.getBoolean("bFullScreen", true))
		{
			setFullscreen(true);
		}
		else
		{
			setFullscreen(false);
		}
		if (settings.getString("strTheme", "black").equalsIgnoreCase("black"))
			SetBlackTheme();
		else
			SetWhiteTheme();

	}
	
	/**
	 * Only direct TextView children of layStats get the new text color. Nested views keep theirs.
	 */
	public void SetWhiteTheme()
	{
		LinearLayout root_white = findViewById(R.id.root);
        root_white.setBackgroundColor(getResources().getColor(android.R.color.white));
        LinearLayout textChange_white = findViewById(R.id.txtChange);
        textChange_white.setBackgroundColor(getResources().getColor(android.R.color.white));
        LinearLayout lay1 = findViewById(R.id.linearLayout1);
        lay1.setBackgroundColor(getResources().getColor(android.R.color.white));
        textColor = android.graphics.Color.BLACK;

        LinearLayout layStats = findViewById(R.id.layStats);
        layStats.setBackgroundColor(getResources().getColor(android.R.color.white));
        
        for (int i = 0; i < layStats.getChildCount(); i++) {
            View child = layStats.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(textColor);
            }
        }
        
        StartGame();
	}
	
	public void SetBlackTheme()
	{
		LinearLayout root_black = findViewById(R.id.root);
        root_black.setBackgroundColor(getResources().getColor(android.R.color.black));
        LinearLayout textChange_black = findViewById(R.id.txtChange);
        textChange_black.setBackgroundColor(getResources().getColor(android.R.color.black));
        LinearLayout lay1 = findViewById(R.id.linearLayout1);
        lay1.setBackgroundColor(getResources().getColor(android.R.color.black));
        textColor = android.graphics.Color.WHITE;

        LinearLayout layStats = findViewById(R.id.layStats);
        layStats.setBackgroundColor(getResources().getColor(android.R.color.black));
        
        for (int i = 0; i < layStats.getChildCount(); i++) {
            View child = layStats.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(textColor);
            }
        }
        
        StartGame();
	}
	
	@Override
    protected void onStart() {
        super.onStart();
    }

	@Override
    public void onPause() {
        super.onPause();
	}
	
	@Override
    protected void onStop() {
        super.onStop();
    }
	
	
	//XML code
    String strCurrentVolume;
    
    Document rewards_doc;
    
	    public void LookupReward(String strRewardLookup)
	    {
	    	NodeList reward_descriptions;
	
    		// rewards_doc must already be loaded. An unknown tag gives an empty list.
    		reward_descriptions = rewards_doc.getElementsByTagName(strRewardLookup);
			ParseRewardsXML(reward_descriptions);
	    }
	    
	  //use to change back to fullscreen on control panel return
	    @Override
	    public void onWindowFocusChanged(boolean hasFocus) {
	        super.onWindowFocusChanged(hasFocus);

			if (hasFocus) {
				getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
				View layStatsView = findViewById(R.id.layStats);
				if (layStatsView != null) {
					// Reapply insets once the bars have settled
					layStatsView.postDelayed(() -> ViewCompat.requestApplyInsets(layStatsView), 300L);
				}
			}
	    }
	    
	    @Override
	    protected void onDestroy() 
	    {
	    	// Clears the static reference so it does not outlive the destroyed activity.
	    	sInstance = null;
	    	super.onDestroy();	    	
	    }

	  @Override
	  public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    applyKindleMargins();
	  }

	  // Side padding on large screens, none otherwise
	  private void applyKindleMargins() {
			boolean bKindle = getResources().getConfiguration().smallestScreenWidthDp >= 600;
	        boolean bLargerThanKindle = getResources().getConfiguration().screenWidthDp >= 600;

	        if (bKindle && bLargerThanKindle)
			{
	            int kindleWidthPx = (int)(40 * getResources().getDisplayMetrics().density);
	            View rootView = this.findViewById(R.id.root);
	            if (rootView != null) {
	                rootView.setPadding(kindleWidthPx, rootView.getPaddingTop(),
	                        kindleWidthPx, rootView.getPaddingBottom());
	            }
	        } 
			else
			{
	            // Clear padding for normal resolutions
	            View rootView = this.findViewById(R.id.root);
	            if (rootView != null) {
	                rootView.setPadding(0, 0, 0, 0);
	            }
	        }
	  }
	
	/**
	 * BEGIN OPENING AND SETTING UP THE BOOK
	 */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
        // Edge-to-edge is enabled before super.onCreate, so the window is set up before any
        // content is added.
        EdgeToEdge.enable(this);
		super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        WindowInsetsControllerCompat topWic = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        topWic.hide(WindowInsetsCompat.Type.systemBars());
        topWic.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // While reading, back opens the library instead of leaving. On any other screen the
        // callback disables itself and re-dispatches, so the default back runs. Nothing in this
        // class enables it again.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				if (strNavOpen.equalsIgnoreCase("reading"))
				{
					OpenLibrary();
					ActionBarResumeButton();
				}
				else
				{
					setEnabled(false); // Temporarily disable the callback
                    getOnBackPressedDispatcher().onBackPressed(); // This will perform normal back navigation
				}
			}
		};
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // The layout must be set before any findViewById below, and before the insets listener is
        // attached.
        setContentView(R.layout.noble_man);
		sInstance = this;
		settings = getSharedPreferences("MyPrefsFile", 0);

		// Side padding on large screens
		applyKindleMargins();

    View decorView = getWindow().getDecorView();

	    // Use onApplyWindowInsets to reserve status-bar space on layStats,
	    // and refresh the insets whenever the system UI visibility changes.
	    View layStatsView = findViewById(R.id.layStats);
	    final int baseMarginDp = 10;
	    final int baseMargin = (int) (baseMarginDp * getResources().getDisplayMetrics().density);
	    // Responsive: larger of 10% screen-height or 105dp
	    final int screenHeight = getResources().getDisplayMetrics().heightPixels;
	    // For example, a screen 2400px high at density 3 gives max(240, 315) = 315px.
	    final int defaultLayStatsTopMargin = Math.max(
	        (int) (screenHeight * 0.1),
	        (int) (105 * getResources().getDisplayMetrics().density));

	    // Core handler: compute top padding from the current insets and status bar flag
	    ViewCompat.setOnApplyWindowInsetsListener(layStatsView, (v, insets) -> {
	        // Display cutouts are included, so a notch counts as status-bar height. With bars
	        // shown: default margin plus the inset. With bars hidden: 10dp plus at least 35dp. For
	        // example, at density 3 with a zero inset this gives 30 + 105 = 135px.
	        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout());
	        int dynamicTopMargin;
	        boolean systemBarsVisible = (getWindow().getDecorView().getSystemUiVisibility()
	            & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
	        if (systemBarsVisible) {
	            dynamicTopMargin = defaultLayStatsTopMargin + statusBars.top;
	        } else {
	            int minStatusBarHeight = (int) (35 * getResources().getDisplayMetrics().density);
	            dynamicTopMargin = baseMargin + Math.max(statusBars.top, minStatusBarHeight);
	        }
	        // Only the top padding is replaced, and the insets are returned unconsumed, so child
	        // views still receive them.
	        v.setPadding(v.getPaddingLeft(), dynamicTopMargin, v.getPaddingRight(), v.getPaddingBottom());
	        return insets;
	    });

	    // Reapply insets whenever the status bar is shown or hidden
	    decorView.setOnSystemUiVisibilityChangeListener(
	        visibility -> ViewCompat.requestApplyInsets(layStatsView));

	    decorView.setSystemUiVisibility(
	        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
	        | View.SYSTEM_UI_FLAG_FULLSCREEN
	        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		
		TextView txtTotalProfileLuck1 = findViewById(R.id.txtTotalProfileLuck);
		int i = settings.getInt("luck", 0);
		txtTotalProfileLuck1.setText(" " + i);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		if (settings.getBoolean("bFullScreen", true))
		{
			setFullscreen(true);
		}
		else
		{
			setFullscreen(false);
		}
				
		// PlayCounter goes up on every onCreate. From the third creation on, the interstitial gap
		// drops from iNormalGap (10) to iLowGap (4).
		iPlayCounter = settings.getInt("PlayCounter", 0);
		iPlayCounter++;
		settings.edit().putInt("PlayCounter", iPlayCounter).apply();
		
		if (iPlayCounter > 2 )
		{
			iInterstitialMinGap = iLowGap;
		}
		else
		{
			iInterstitialMinGap = iNormalGap;
		}
		
		iTotalReadCounter = settings.getInt("iTotalReadCounter", 0);
		// The saved bank defaults to iInitialAdBank (25), replacing the field's initial 100.
		iAdBank = settings.getInt("iAdBank", iInitialAdBank);
		
		settings.getBoolean("bAddAllowance", true);
	    
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears notification ids 1 to 5 whenever the activity is created.
		mNotificationManager.cancel(1);
		mNotificationManager.cancel(2);
		mNotificationManager.cancel(3);
		mNotificationManager.cancel(4);
		mNotificationManager.cancel(5);
        
        setSizesFromScreen();
        
        getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.tiny_icon));
        
        bShowAdPrompt = settings.getBoolean("bShowAdPrompt", true);
        bNotifyForBooster = settings.getBoolean("bNotifyForBooster", true);
        bShowBooster = settings.getBoolean("bShowBooster", false);

        firstOpening = settings.getBoolean("firstOpeningNobleMan", true);
		
		// A first opening starts chapter "ch1" at "firstChoice" and shows the intro message.
		if (firstOpening)
		{
			settings.edit().putBoolean("bGrandfatherBehavior", false).apply();
			OpenFirstBookNewPlayer();
		}//end if firstOpening
		else if (settings.getString("strTheme", "black").equalsIgnoreCase("black"))
		{
			StartGame();
		}
		else
			SetWhiteTheme();

		// The XML for rewards and volume info is opened after the first section is rendered.
		openXMLRewards();
		openXMLVolumeInfo();
	}

	public void OpenFirstBookNewPlayer(){
		strCurrentVolume = "ch1";
		strBookmark = "firstChoice";
		firstOpening = false;
    	StartGame();
		OpenMsg("intro_noble_man");
	}
	
	public void CheckConnectionAndTakeAction()
	{
	    // A connection that is still connecting counts as connected. While connected, ads are only
	    // turned on here when no prompt is required. A connected device with a prompt keeps the
	    // current setting.
	    NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE )).getActiveNetworkInfo();
	    boolean isConnected = activeNetwork != null &&
	                          activeNetwork.isConnectedOrConnecting();
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

		if(isConnected == true)
		{
			if (!bShowAdPrompt) //show ads without prompting on first opening
				showAdMobAds = true;
			
		}
		else
		{
			showAdMobAds = false;
			settings.getBoolean("bShowOfflineNotification", true);
		}
		
	}
	
	/**
	 * Order matters here. Panes are reset, stats are loaded and shown, and openXML runs before
	 * RenderSection uses strBookmark.
	 */
	public void StartGame()
	{
		
		openReading();
		bBegin = true;
		
		LoadAllStatsIntoMemory("");
			
		closeAllStats();
		ShowStats();
		
		openXML();
		
		try
		{
			// Any exception from rendering is caught, so the title below is still set and saved.
			RenderSection(strBookmark);
		
		}
		catch (Exception e)
		{
		}
		
		ActionBar bar = getSupportActionBar();
		
		String strTitle = ReturnTitleLookup(strCurrentVolume);
		bar.setTitle(strTitle);
		
		SharedPreferences settings1 = getSharedPreferences("MyPrefsFile", 0);
		// The title is saved as currentVolumeTitle on every start.
		settings1.edit().putString("currentVolumeTitle", strTitle).apply();
	}

}
