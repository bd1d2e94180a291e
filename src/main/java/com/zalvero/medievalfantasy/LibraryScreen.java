/*
 * Runs the library screen: it loads its layout, gives each volume button locked or unlocked art,
 * and fills each volume row with an unlock cost or the saved high score, rank and title. Every
 * value comes from the preferences file named by PREFS_NAME, which onCreate opens into the
 * settings field before the image and score passes that read it. Unlock costs come from
 * LookupVolumeInfo, which parses volume_info.xml from the assets and leaves its answer in the
 * shared iVolCost field for the caller to print. Tapping a volume stores "library_" plus its tag
 * under onResumeResponse and closes the screen; tapping a game tile records lastUniverse and
 * starts that game.
 */
package com.zalvero.medievalfantasy;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Both public View handlers, OpenDifferentGame(View) and PlayVolume(View), read their choice from
 * view.getTag() cast to String. Each view that reaches them must therefore carry a String tag: a
 * game name such as "frost" for the first and a volume id such as "wcv3" for the second. Neither
 * handler is registered in onCreate; only the back button gets a listener there.
 */
public class LibraryScreen extends AppCompatActivity {
    /**
     * Read by the no-argument OpenDifferentGame(). Only the six names it tests start anything,
     * compared without regard to case, so "Paladins" and "paladins" pick the same branch. Until a
     * tile is tapped the value stays "paladins", so calling the no-argument form before any tap
     * opens that game.
     */
    String strExternalGame = "paladins";		// default to paladins until user clicks
    /**
     * Milliseconds, used twice in PlayVolume: once as the length of the press fade and once as the
     * delay before the row is restored and the choice saved. Because both equal this value, the
     * save starts as the fade reaches its end; with 150 the screen begins closing about 150 ms
     * after the tap.
     */
    int iButtonDuration = 150;
    /**
     * Holds the view last passed to PlayVolume so the posted Runnable can recolour it and enable
     * it again. The Runnable reads this field when it runs, not when it was posted.
     */
    View deepLinearLayout;
    ObjectAnimator deepObjectAnimator;
    /**
     * Parsed copy of volume_info.xml, replaced by each successful openXMLVolumeInfo call. A failed
     * parse leaves the earlier document in place, and before the first success the field is null.
     * LookupVolumeInfo queries it straight after each parse.
     */
    Document volume_info_doc;

    /**
     * onCreate and OpenDifferentGame() both open this name in MODE_PRIVATE, so they share one set
     * of keys: purchase flags, premium, high scores, cost rules, bFullScreen, lastUniverse and
     * onResumeResponse all live in the same file.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * PlayVolumeFromLibrary overwrites it with "library_" plus the volume id just before that same
     * string is written under onResumeResponse. The back button finishes without touching it, so
     * on that path it stays "cancel" and nothing is written.
     */
    String result = "cancel";		// keep track of user selection for onResume
    /**
     * Opened through the application's AssetManager with no folder prefix, so the file must sit at
     * the root of the assets directory. Renaming the asset means changing this string, since
     * nothing else in the class names it.
     */
    String VOLUME_INFO_XML_FILE_NAME = "volume_info.xml";
    /**
     * Scratch result shared by LookupVolumeInfo and SetHighScores: each lookup leaves the cost
     * here and SetHighScores prints it at once. No call sets it back to zero, so a lookup that
     * finds no cost tag leaves the previous row's figure in place, and the addition step then
     * builds on that figure.
     */
    int iVolCost = 0;

    /**
     * Guard tested at the top of AdjustLibraryImages; the pass does its work only while this reads
     * false. It starts false, so the first pass from onCreate runs.
     */
    boolean bSetLibraryYet = false;

    /**
     * Assigned in onCreate before AdjustLibraryImages and SetHighScores run. Those two,
     * ParseVolumeInfoXML, LookupVolumeInfo and PlayVolumeFromLibrary all read it without a null
     * check, so none of them may be called before onCreate has set it, or they throw
     * NullPointerException.
     */
    SharedPreferences settings;

    /**
     * Builds the screen in a fixed order: the layout first so that every findViewById finds its
     * view, then the preferences so the fullscreen choice and both filling passes can read them,
     * and the back button last. Moving AdjustLibraryImages or SetHighScores above the settings
     * assignment would make them read a null field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Apply edge-to-edge layout
        EdgeToEdge.enable(this);
        // EdgeToEdge.enable is called ahead of super.onCreate, so the window is set to draw behind
        // the system bars from the start; the inset listener registered below then supplies the
        // padding that keeps the content clear of those bars.
        super.onCreate(savedInstanceState);
        // Every findViewById in this class, including those in AdjustLibraryImages and
        // SetHighScores, searches this layout, so each view id they use must exist in
        // library_screen or the lookup returns null.
        setContentView(R.layout.library_screen);

        // Hide ActionBar if present
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) supportActionBar.hide();

        // Make root view handle system bar insets
        View rootView = findViewById(R.id.library_root);
        // The listener runs on every inset dispatch, not once, so a rotation or a change in the
        // bars pads the root again with the new sizes. Returning the insets unchanged, rather than
        // a consumed copy, leaves them available to child views further down.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            // systemBars() merges the status bar, navigation bar and caption bar insets into one
            // Insets value holding the four edge sizes in pixels.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // This padding replaces any padding the layout gave the root. For example a 63 px top
            // bar and a 126 px bottom bar give top padding 63 and bottom padding 126, and the side
            // paddings take the left and right inset sizes the same way.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Handle fullscreen based on preferences
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // A missing bFullScreen key defaults to true, so the screen opens fullscreen unless a
        // false value has been stored under that key. Both branches call setFullscreen, so the
        // flag is set or cleared explicitly rather than left as the window had it.
        if (settings.getBoolean("bFullScreen", true)) {
            setFullscreen(true);
        } else {
            setFullscreen(false);
        }

        // Both passes read the settings field, so they must follow its assignment above. Within
        // this class each is called only here, once per onCreate.
        AdjustLibraryImages();
        SetHighScores();

        // Finishing through the back button writes nothing under onResumeResponse, unlike
        // PlayVolumeFromLibrary, so this path stores no volume choice and leaves whatever value
        // the key already held.
        View backButton = findViewById(R.id.btn_library_back);
        backButton.setOnClickListener(v -> finish()); // Closes activity and goes back
    }

    /**
     * Changes only the FLAG_FULLSCREEN bit of the window flags: |= sets it and &= ~ clears it, so
     * every other flag keeps its value whichever way the argument points.
     */
    private void setFullscreen(boolean enable) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (enable) attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        else attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Changes to the LayoutParams object take effect only once it is passed back through
        // setAttributes, which applies the new flags to the window.
        getWindow().setAttributes(attrs);
    }

        /**
         * Tap handler for a game tile. The view's tag must be a String: the cast throws
         * ClassCastException for any other type, and a null tag passes the cast but makes the
         * first equalsIgnoreCase call in OpenDifferentGame() throw NullPointerException.
         */
        public void OpenDifferentGame(View view)
	{
		// The tag replaces the stored choice for the life of this activity, so a later call to the
		// no-argument form starts the same game again without a new tap.
		strExternalGame = (String)view.getTag();
		
		OpenDifferentGame();
	}
	
	/**
	 * Maps strExternalGame to one of six activities. Each branch first saves the lowercase game
	 * name under lastUniverse, then starts the activity; the tests run top to bottom and at most
	 * one branch fires. A name that matches none of the six starts nothing and leaves lastUniverse
	 * unchanged.
	 */
	public void OpenDifferentGame()
	{
		// This local shadows the settings field but opens the same file, so what it writes is
		// visible through the field too.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		
		// equalsIgnoreCase makes the tag's case irrelevant, so "PALADINS" and "Paladins" both take
		// this branch; spaces are not ignored, so " paladins" with a leading space matches
		// nothing.
		if (strExternalGame.equalsIgnoreCase("paladins"))
		{
			Intent intent = new Intent(this, Paladins.class);		// opens new activity
			
			// Save current universe title for use by other activities
			settings.edit().putString("lastUniverse", "paladins").apply();
			
						// apply() updates the in-memory preferences at once and writes to disk in
						// the background, so the game started here already reads the new
						// lastUniverse. This screen is not finished, so it stays beneath the game
						// on the back stack.
						startActivity(intent);	
		}
		else if (strExternalGame.equalsIgnoreCase("legends"))
		{
			// "Legends" in any letter case lands here and stores the literal "legends", not the
			// tag as written, so readers of lastUniverse see lowercase.
			Intent intent = new Intent(this, Legends.class);		// opens new activity
			
			// Save current universe title for use by other activities
			settings.edit().putString("lastUniverse", "legends").apply();
			
						startActivity(intent);
		}
		else if (strExternalGame.equalsIgnoreCase("frost"))
		{
			// Only the word frost matches, whatever its case; a tag such as "frost2" fails every
			// test and nothing starts.
			Intent intent = new Intent(this, Frost.class);		// opens new activity
			
			// Save current universe title for use by other activities
			settings.edit().putString("lastUniverse", "frost").apply();
			
						startActivity(intent);
		}
		else if (strExternalGame.equalsIgnoreCase("noble_man"))
		{
			// The underscore is part of the name: "noble man" with a space or "nobleman" matches
			// no branch.
			Intent intent = new Intent(this, NobleMan.class);		// opens new activity
			
			// Save current universe title for use by other activities
			settings.edit().putString("lastUniverse", "noble_man").apply();
			
						startActivity(intent);
		}
		else if (strExternalGame.equalsIgnoreCase("alice"))
		{
			// A tag written "ALICE" matches here and still saves the lowercase "alice".
			Intent intent = new Intent(this, Alice.class);		// opens new activity
			
			// Save current universe title for use by other activities
			settings.edit().putString("lastUniverse", "alice").apply();
			
						startActivity(intent);
		}
		else if (strExternalGame.equalsIgnoreCase("blood_and_snow"))
		{
			// Last test in the chain; a tag that fails it, as any unknown name does, ends the
			// method with no activity started and no preference written.
			Intent intent = new Intent(this, BloodAndSnow.class);		// opens new activity
			
			// Save current universe title for use by other activities
			settings.edit().putString("lastUniverse", "blood_and_snow").apply();
			
						startActivity(intent);
		}
	}
	
	/**
	 * Tap handler for a volume row: fades the tapped view, then after iButtonDuration ms recolours
	 * it, enables it again and saves the choice through PlayVolumeFromLibrary. The tag must be a
	 * String volume id such as "wcv3"; it is held in a final local so the Runnable can still read
	 * it after this method returns.
	 */
	public void PlayVolume(View view)
	{
		final String strDeepSelectedVolume = (String)view.getTag();
		// The anonymous Runnable below reaches the view through this field, read at the moment it
		// runs.
		this.deepLinearLayout = view;
		
		// Disabling the view stops repeat taps on this row from queueing a second fade and a
		// second save before the first Runnable runs.
		deepLinearLayout.setEnabled(false);
        // ofObject with ArgbEvaluator animates the view's backgroundColor property, calling
        // setBackgroundColor on each frame with every ARGB channel blended from the first value to
        // the second; blending the packed ints as plain numbers would give colours that lie
        // between neither end.
        ObjectAnimator colorFade = ObjectAnimator.ofObject(deepLinearLayout, "backgroundColor", new ArgbEvaluator(), 0xaaaaaaaa, 0xffffffff);
        colorFade.setDuration(iButtonDuration);
        colorFade.start();

        // new Handler() binds to the calling thread's Looper; tap handlers run on the main thread,
        // so the Runnable runs there too and may touch views directly.
        Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			@Override
            public void run()	
            {
                // A second fade of only 10 ms, so the colour reset looks nearly instant; this
                // local shadows the outer colorFade, which is not touched again.
                ObjectAnimator colorFade = ObjectAnimator.ofObject(deepLinearLayout, "backgroundColor", new ArgbEvaluator(), 0xffffffff, 0x19191919);
                colorFade.setDuration(10);
                colorFade.start();		// sets button back to normal
                // The row is recoloured and enabled before the save, so it is back in its resting
                // state when finish() runs.
                deepLinearLayout.setEnabled(true);
                
                // SAVE and Resume
	      		PlayVolumeFromLibrary(strDeepSelectedVolume);
            }
        }, iButtonDuration);
	}

    /**
     * Saves the tapped volume and closes the screen. The stored string joins "library" and the id
     * with an underscore, so "acv2" becomes "library_acv2". apply() updates the in-memory
     * preferences at once, so an activity that reads onResumeResponse after finish() already sees
     * the new value.
     */
    private void PlayVolumeFromLibrary(String volume_name)
    {
        String face = "library";
        result = face + "_" + volume_name;
        // This class writes onResumeResponse here and never reads it back; the value is left for
        // whichever screen reads that key next.
        settings.edit().putString("onResumeResponse", result).apply();
        // finish() follows the write so the choice is stored before the screen begins closing.
        finish();   // Go back
    }
	
	/**
	 * Parses volume_info.xml from the assets into volume_info_doc with a fresh DOM builder on each
	 * call. Parse, read and configuration errors are each printed and swallowed, so the caller
	 * gets no signal and volume_info_doc keeps whatever document it held before.
	 */
	private void openXMLVolumeInfo()
	{
		try 
    	{
			// A new factory and builder are made on every call and neither is kept, so each lookup
			// pays for the whole setup and the parse again.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Validation against a DTD is off, so the parser only requires well-formed XML and any
            // DOCTYPE in the file is not used to check its structure.
            factory.setValidating(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // try-with-resources closes the asset stream whether parse returns or throws, so a bad
            // file does not leave the stream open.
            try (InputStream is = getApplicationContext().getAssets().open(VOLUME_INFO_XML_FILE_NAME)) {
                // InputSource wraps the raw byte stream, so the parser takes the encoding from the
                // XML declaration, or its default when there is none.
                volume_info_doc = builder.parse(new InputSource(is));
            }
        }
    
    	 catch (SAXException e) 
    	 {
    		 // SAXException covers malformed XML, such as an unclosed tag or text outside the root
    		 // element.
    		 e.printStackTrace();
         } 
    	 catch (IOException e)
    	 {
    		 // IOException covers a missing asset, a wrong file name or a failed read.
    		 e.printStackTrace();
         } 
    	 catch (ParserConfigurationException e) 
    	 {
    		 // ParserConfigurationException comes from newDocumentBuilder when the factory cannot
    		 // build a parser with the requested settings.
    		 e.printStackTrace();
         }
    }
	
	/**
	 * Walks the given nodes depth first and copies into iVolCost the integer text of each element
	 * whose name is the cost tag chosen by the CostSwap and starter preferences. When several
	 * match, the last one in document order wins; when none match, iVolCost keeps its earlier
	 * value. A null list does nothing, and an empty list returns at once.
	 */
	public void ParseVolumeInfoXML(NodeList nl)
	 {
	 // Check to see if there is anything to loop over
	   if (nl != null) {  // Loop over them
	    // getLength() is read on each pass; the walk never changes the tree, so the count stays
	    // fixed. For the list passed by LookupVolumeInfo this loops over every element carrying
	    // the volume's name.
	    for (int i = 0; i < nl.getLength(); i++) {
	     // Get the current item in the list
	    	Node currentNode = nl.item(i);
	    	
	    	// Text, comment and other non-element nodes skip the name test, yet the child check
	    	// below still runs for them. The volume element itself is tested too, but its own
	    	// name, such as wcv2, matches none of the cost tags.
	    	if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
	    	   
	    	    // Both preferences are read again for every element visited; nothing in the walk
	    	    // writes them, so every element gets the same choice. Node names are compared with
	    	    // equalsIgnoreCase, so <Cost> and <COST> count as cost.
	    	    if (settings.getString("CostSwap", "none").equalsIgnoreCase("CostSwap_control"))
	    	    {
		    	    // Under CostSwap_control a starter_rogue player is charged from expRogues, any
		    	    // other starter from cost; the CostSwap value itself is matched ignoring case,
		    	    // so "costswap_control" takes this branch too.
		    	    if (settings.getString("starter", "none").equalsIgnoreCase("starter_rogue"))
	    	    	{
			    	    // The starter branch is chosen before the node name is tested, so one walk
			    	    // reads a single tag name; for a rogue, cost and exp children are passed
			    	    // over.
			    	    if (currentNode.getNodeName().equalsIgnoreCase("expRogues"))
	    	    		{
		    	    		// parseInt accepts only an optional sign and digits. An empty element,
		    	    		// or text padded with spaces or newlines, throws
		    	    		// NumberFormatException, which nothing here catches. For
		    	    		// <expRogues>120</expRogues> iVolCost becomes 120. getTextContent
		    	    		// joins all text below the node, so a child element inside the cost
		    	    		// tag adds its text to the string.
		    	    		iVolCost = Integer.parseInt(currentNode.getTextContent());
	    	    		}
	    	    	}
	    	    	else
	    	    	{
		    	    	// Outside starter_rogue the plain cost tag is read, and exp and expRogues
		    	    	// children are passed over.
		    	    	if (currentNode.getNodeName().equalsIgnoreCase("cost"))
	    	    		{
		    	    		// The walk does not stop at this match; a later cost element in
		    	    		// document order overwrites the value set here.
		    	    		iVolCost = Integer.parseInt(currentNode.getTextContent());
	    	    		}
	    	    	}	        
			    }
	    	    else if (settings.getString("CostSwap", "none").equalsIgnoreCase("CostSwap_swap"))
	    	    {
	    	    	// Under CostSwap_swap the rogue starter still reads expRogues, while every
	    	    	// other starter reads exp instead of cost, so the swap changes the price only
	    	    	// for players whose starter is not starter_rogue.
	    	    	if (settings.getString("starter", "none").equalsIgnoreCase("starter_rogue"))
	    	    	{
    	    			if (currentNode.getNodeName().equalsIgnoreCase("expRogues"))
	    	    		{
	    	    			iVolCost = Integer.parseInt(currentNode.getTextContent());
	    	    		}
	    	    	}
	    	    	else
	    	    	{		    	    	
			    	    // e.g. CostSwap "CostSwap_swap" with starter unset, read as "none", and a
			    	    // child <exp>75</exp> sets iVolCost to 75; a <cost>200</cost> beside it is
			    	    // ignored, and the shown price is 75 plus any addition.
			    	    if (currentNode.getNodeName().equalsIgnoreCase("exp"))
	    	    		{
			    	    	iVolCost = Integer.parseInt(currentNode.getTextContent());
	    	    		}
			    	}	        
			    }
	    	    else
	    	   	{
		    	    // Any CostSwap value besides the two named ones, including the "none" default,
		    	    // makes the same choice as CostSwap_control: expRogues for starter_rogue, cost
		    	    // otherwise.
		    	    if (settings.getString("starter", "none").equalsIgnoreCase("starter_rogue"))
	    	    	{
			    	    if (currentNode.getNodeName().equalsIgnoreCase("expRogues"))
	    	    		{
	    	    			iVolCost = Integer.parseInt(currentNode.getTextContent());
	    	    		}
		    	    }
	    	    	else
	    	    	{
		    	    	// With neither preference set both read as "none", so a volume element
		    	    	// holding <cost>200</cost> yields iVolCost 200.
		    	    	if (currentNode.getNodeName().equalsIgnoreCase("cost"))
	    	    		{
	    	    			iVolCost = Integer.parseInt(currentNode.getTextContent());
	    	    		}
	    	    	}
	    	   	}
	    	 } 
		      
		    // The child walk runs for every node, element or not, so a cost tag nested two levels
		    // under the volume element is still found. It also descends into the cost element
		    // itself, whose text child matches nothing and ends that branch.
		    if (currentNode.hasChildNodes()) 
		     { // Recursively call ourself to loop over the children of this item.
		      ParseVolumeInfoXML(currentNode.getChildNodes()); 
		     }
		  }
		 }
	}
	
	 /**
	  * Gives each volume button after the first its locked or unlocked gallery drawable. Art is
	  * unlocked when the button's own bPurchased_<id> flag or the premium flag is true; both
	  * default to false when unset, so with no purchases stored every such button shows its locked
	  * art. Each block touches only its own view, so their order does not matter.
	  */
	 public void AdjustLibraryImages()
	 {
		 
		 if (!bSetLibraryYet)
		 {
		 
			 ImageButton imageButton0 = (ImageButton) findViewById(R.id.play_WCV1_image);
		 
			 // imageButton1 is reused for every later button: each block looks up one view, then
			 // sets one of a pair of drawables named <id>_gallery and <id>_gallery_locked. Every
			 // R.id and R.drawable name must exist for the class to compile, and each view id must
			 // be in library_screen for findViewById to return a button.
			 ImageButton imageButton1 = (ImageButton) findViewById(R.id.play_WCV2_image);
		        
		        // Locked art needs both flags false: bPurchased_wcv2 false with premium false
		        // gives wcv2_gallery_locked, and either flag set to true gives wcv2_gallery. The
		        // wcv2 row in SetHighScores tests the same two keys, so the picture and the row
		        // text follow one rule.
		        if (!(settings.getBoolean("bPurchased_wcv2", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.wcv2_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.wcv2_gallery);
		        }
		        
		        // The same variable now points at the wcv3 button; the previous button keeps the
		        // drawable it was just given, since setImageResource acted on that view and not on
		        // the variable.
		        imageButton1 = (ImageButton) findViewById(R.id.play_WCV3_image);
		        
		        if (!(settings.getBoolean("bPurchased_wcv3", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.wcv3_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.wcv3_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_WCV4_image);
		        
		        if (!(settings.getBoolean("bPurchased_wcv4", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.wcv4_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.wcv4_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_WCV5_image);
		        
		        // Example: premium true with bPurchased_wcv5 false still shows wcv5_gallery, since
		        // the locked art needs both flags false.
		        if (!(settings.getBoolean("bPurchased_wcv5", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.wcv5_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.wcv5_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_WCV6_image);
		        
		        if (!(settings.getBoolean("bPurchased_wcv6", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.wcv6_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.wcv6_gallery);
		        }
		        
		        // The acv group starts at acv0 and its keys follow the same pattern, e.g.
		        // bPurchased_acv0; no block in this pass sets an acv1 button, so that button keeps
		        // whatever image the layout gives it.
		        imageButton1 = (ImageButton) findViewById(R.id.play_ACV0_image);
		        
		        if (!(settings.getBoolean("bPurchased_acv0", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.acv0_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.acv0_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ACV2_image);
		        
		        if (!(settings.getBoolean("bPurchased_acv2", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.acv2_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.acv2_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ACV3_image);
		        
		        if (!(settings.getBoolean("bPurchased_acv3", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.acv3_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.acv3_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ACV4_image);
		        
		        if (!(settings.getBoolean("bPurchased_acv4", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.acv4_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.acv4_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ACV5_image);
		        
		        if (!(settings.getBoolean("bPurchased_acv5", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.acv5_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.acv5_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ACV6_image);
		        
		        if (!(settings.getBoolean("bPurchased_acv6", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.acv6_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.acv6_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ACV7_image);
		        
		        if (!(settings.getBoolean("bPurchased_acv7", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.acv7_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.acv7_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ACV8_image);
		        
		        if (!(settings.getBoolean("bPurchased_acv8", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.acv8_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.acv8_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ACV9_image);
		        
		        if (!(settings.getBoolean("bPurchased_acv9", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.acv9_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.acv9_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ACV10_image);
		        
		        // acv10 closes the acv group; its key is bPurchased_acv10, and since key strings
		        // are compared whole, a stored bPurchased_acv1 has no effect on it.
		        if (!(settings.getBoolean("bPurchased_acv10", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.acv10_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.acv10_gallery);
		        }
		        
		        // The rcv group runs from rcv2 to rcv22, each keyed bPurchased_rcv plus its
		        // number; as with wcv1 and acv1, this pass sets no rcv1 button image.
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV2_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv2", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv2_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv2_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV3_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv3", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv3_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv3_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV4_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv4", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv4_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv4_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV5_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv5", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv5_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv5_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV6_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv6", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv6_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv6_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV7_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv7", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv7_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv7_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV8_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv8", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv8_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv8_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV9_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv9", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv9_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv9_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV10_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv10", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv10_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv10_gallery);
		        }
		        
		        // From rcv11 on the ids have two digits and the key is still bPurchased_ plus the
		        // lowercase id, e.g. bPurchased_rcv11 for the RCV11 view; view ids are upper case
		        // while keys and drawables are lower case.
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV11_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv11", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv11_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv11_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV12_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv12", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv12_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv12_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV13_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv13", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv13_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv13_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV14_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv14", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv14_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv14_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV15_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv15", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv15_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv15_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV16_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv16", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv16_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv16_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV17_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv17", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv17_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv17_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV18_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv18", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv18_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv18_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV19_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv19", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv19_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv19_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV20_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv20", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv20_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv20_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV21_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv21", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv21_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv21_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RCV22_image);
		        
		        if (!(settings.getBoolean("bPurchased_rcv22", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.rcv22_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.rcv22_gallery);
		        }
		        
		        // The racv group runs from racv1 to racv12 with keys such as bPurchased_racv1; its
		        // drawables carry the racv prefix and are separate from the rcv pictures above.
		        imageButton1 = (ImageButton) findViewById(R.id.play_RACV1_image);
		        
		        if (!(settings.getBoolean("bPurchased_racv1", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.racv1_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.racv1_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RACV2_image);
		        
		        if (!(settings.getBoolean("bPurchased_racv2", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.racv2_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.racv2_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RACV3_image);
		        
		        if (!(settings.getBoolean("bPurchased_racv3", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.racv3_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.racv3_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RACV4_image);
		        
		        if (!(settings.getBoolean("bPurchased_racv4", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.racv4_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.racv4_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RACV5_image);
		        
		        if (!(settings.getBoolean("bPurchased_racv5", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.racv5_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.racv5_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RACV6_image);
		        
		        if (!(settings.getBoolean("bPurchased_racv6", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.racv6_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.racv6_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RACV7_image);
		        
		        if (!(settings.getBoolean("bPurchased_racv7", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.racv7_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.racv7_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RACV8_image);
		        
		        if (!(settings.getBoolean("bPurchased_racv8", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.racv8_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.racv8_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RACV9_image);
		        
		        if (!(settings.getBoolean("bPurchased_racv9", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.racv9_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.racv9_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RACV10_image);
		        
		        if (!(settings.getBoolean("bPurchased_racv10", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.racv10_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.racv10_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RACV11_image);
		        
		        if (!(settings.getBoolean("bPurchased_racv11", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.racv11_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.racv11_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_RACV12_image);
		        
		        if (!(settings.getBoolean("bPurchased_racv12", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.racv12_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.racv12_gallery);
		        }
		        
		        // meta1 to meta4 follow the same two-flag rule with keys bPurchased_meta1 to
		        // bPurchased_meta4.
		        imageButton1 = (ImageButton) findViewById(R.id.play_META1_image);
		        
		        if (!(settings.getBoolean("bPurchased_meta1", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.meta1_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.meta1_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_META2_image);
		        
		        if (!(settings.getBoolean("bPurchased_meta2", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.meta2_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.meta2_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_META3_image);
		        
		        if (!(settings.getBoolean("bPurchased_meta3", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.meta3_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.meta3_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_META4_image);
		        
		        if (!(settings.getBoolean("bPurchased_meta4", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.meta4_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.meta4_gallery);
		        }
		        
		        // The zhv group runs from zhv1 to zhv10; SetHighScores tests the same
		        // bPurchased_zhv keys for these volumes, so a new zhv entry needs a block in both
		        // passes.
		        imageButton1 = (ImageButton) findViewById(R.id.play_ZHV1_image);
		        
		        if (!(settings.getBoolean("bPurchased_zhv1", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.zhv1_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.zhv1_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ZHV2_image);
		        
		        if (!(settings.getBoolean("bPurchased_zhv2", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.zhv2_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.zhv2_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ZHV3_image);
		        
		        if (!(settings.getBoolean("bPurchased_zhv3", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.zhv3_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.zhv3_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ZHV4_image);
		        
		        if (!(settings.getBoolean("bPurchased_zhv4", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.zhv4_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.zhv4_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ZHV5_image);
		        
		        if (!(settings.getBoolean("bPurchased_zhv5", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.zhv5_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.zhv5_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ZHV6_image);
		        
		        if (!(settings.getBoolean("bPurchased_zhv6", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.zhv6_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.zhv6_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ZHV7_image);
		        
		        if (!(settings.getBoolean("bPurchased_zhv7", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.zhv7_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.zhv7_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ZHV8_image);
		        
		        if (!(settings.getBoolean("bPurchased_zhv8", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.zhv8_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.zhv8_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ZHV9_image);
		        
		        if (!(settings.getBoolean("bPurchased_zhv9", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.zhv9_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.zhv9_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_ZHV10_image);
		        
		        if (!(settings.getBoolean("bPurchased_zhv10", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.zhv10_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.zhv10_gallery);
		        }
		        
		        // bbp1 and bbp2 come next, keyed bPurchased_bbp1 and bPurchased_bbp2.
		        imageButton1 = (ImageButton) findViewById(R.id.play_BBP1_image);
		        
		        if (!(settings.getBoolean("bPurchased_bbp1", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.bbp1_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.bbp1_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_BBP2_image);
		        
		        if (!(settings.getBoolean("bPurchased_bbp2", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.bbp2_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.bbp2_gallery);
		        }
		        
		        // dcv1 to dcv4 follow with the same rule and keys bPurchased_dcv1 to
		        // bPurchased_dcv4.
		        imageButton1 = (ImageButton) findViewById(R.id.play_DCV1_image);
		        
		        if (!(settings.getBoolean("bPurchased_dcv1", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.dcv1_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.dcv1_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_DCV2_image);
		        
		        if (!(settings.getBoolean("bPurchased_dcv2", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.dcv2_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.dcv2_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_DCV3_image);
		        
		        if (!(settings.getBoolean("bPurchased_dcv3", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.dcv3_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.dcv3_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_DCV4_image);
		        
		        if (!(settings.getBoolean("bPurchased_dcv4", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.dcv4_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.dcv4_gallery);
		        }
		        
		        // The wsv group runs from wsv1 to wsv8.
		        imageButton1 = (ImageButton) findViewById(R.id.play_WSV1_image);
		        
		        if (!(settings.getBoolean("bPurchased_wsv1", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.wsv1_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.wsv1_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_WSV2_image);
		        
		        if (!(settings.getBoolean("bPurchased_wsv2", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.wsv2_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.wsv2_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_WSV3_image);
		        
		        if (!(settings.getBoolean("bPurchased_wsv3", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.wsv3_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.wsv3_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_WSV4_image);
		        
		        if (!(settings.getBoolean("bPurchased_wsv4", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.wsv4_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.wsv4_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_WSV5_image);
		        
		        if (!(settings.getBoolean("bPurchased_wsv5", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.wsv5_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.wsv5_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_WSV6_image);
		        
		        if (!(settings.getBoolean("bPurchased_wsv6", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.wsv6_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.wsv6_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_WSV7_image);
		        
		        if (!(settings.getBoolean("bPurchased_wsv7", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.wsv7_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.wsv7_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_WSV8_image);
		        
		        if (!(settings.getBoolean("bPurchased_wsv8", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.wsv8_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.wsv8_gallery);
		        }
		        
		        // The ot group starts at ot0 and runs to ot5, so its first key is bPurchased_ot0.
		        imageButton1 = (ImageButton) findViewById(R.id.play_OT0_image);
		        
		        if (!(settings.getBoolean("bPurchased_ot0", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.ot0_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.ot0_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_OT1_image);
		        
		        if (!(settings.getBoolean("bPurchased_ot1", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.ot1_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.ot1_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_OT2_image);
		        
		        if (!(settings.getBoolean("bPurchased_ot2", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.ot2_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.ot2_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_OT3_image);
		        
		        if (!(settings.getBoolean("bPurchased_ot3", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.ot3_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.ot3_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_OT4_image);
		        
		        if (!(settings.getBoolean("bPurchased_ot4", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.ot4_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.ot4_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_OT5_image);
		        
		        if (!(settings.getBoolean("bPurchased_ot5", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.ot5_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.ot5_gallery);
		        }
		        
		        // mm1 stands alone in its group; as for every button here, premium alone is enough
		        // to show mm1_gallery.
		        imageButton1 = (ImageButton) findViewById(R.id.play_MM1_image);
		        
		        if (!(settings.getBoolean("bPurchased_mm1", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.mm1_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.mm1_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_PCV1_image);
		        
		        if (!(settings.getBoolean("bPurchased_pcv1", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.pcv1_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.pcv1_gallery);
		        }
		        
		        // bhc carries no number, so its key is bPurchased_bhc and its drawables are
		        // bhc_gallery and bhc_gallery_locked.
		        imageButton1 = (ImageButton) findViewById(R.id.play_BHC_image);
		        
		        if (!(settings.getBoolean("bPurchased_bhc", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.bhc_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.bhc_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_SCV1_image);
		        
		        if (!(settings.getBoolean("bPurchased_scv1", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.scv1_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.scv1_gallery);
		        }
		        
		        imageButton1 = (ImageButton) findViewById(R.id.play_JJ1_image);
		        
		        if (!(settings.getBoolean("bPurchased_jj1", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.jj1_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.jj1_gallery);
		        }
		        
		        // am1 is the last button set in this pass.
		        imageButton1 = (ImageButton) findViewById(R.id.play_AM1_image);
		        
		        if (!(settings.getBoolean("bPurchased_am1", false)) && !(settings.getBoolean("premium", false)))
		        {
		        	
		        	imageButton1.setImageResource(R.drawable.am1_gallery_locked);
		        }
		        else
		        {
		        	imageButton1.setImageResource(R.drawable.am1_gallery);
		        }
		        
		        bSetLibraryYet = false;
		 }
	 }
	 
	 
	 /**
	  * Computes one volume's unlock cost into iVolCost rather than returning it: parses
	  * volume_info.xml, walks each element named strVolumeName, adds iVolumeCostAddition, and for
	  * a volume listed in strCostAdditionSpecial swaps that addition for
	  * iVolumeCostAdditionSpecial. The asset is read and parsed anew on each call, which
	  * SetHighScores makes once per locked row.
	  */
	 public void LookupVolumeInfo(String strVolumeName)
	    {
	    	// Open XML Document
	    	openXMLVolumeInfo();
	    	
			// Parse XML Document
	        ParseVolumeInfoXML(volume_info_doc.getElementsByTagName(strVolumeName));
	        
	        // Both addition keys default to 0, so with neither set the parsed cost is shown as is;
	        // a parsed 300 with iVolumeCostAddition 50 becomes 350. If the volume element held no
	        // matching cost tag, the addition lands on whatever iVolCost held before, and a
	        // negative addition lowers the price the same way.
	        iVolCost += settings.getInt("iVolumeCostAddition", 0);
	  		  
	  		  // The list is split on commas with no trimming: "wcv2, acv3" gives "wcv2" and "
	  		  // acv3", and the leading space stops acv3 from matching. The default "none" yields
	  		  // one entry, which matches only a volume named none, so with the key unset the loop
	  		  // changes nothing.
	  		  List<String> items = Arrays.asList(settings.getString("strCostAdditionSpecial", "none").split(",")); 
	  		  
	  		  for (String str: items)
	  		  {
	  			  // Names match ignoring case, so "WCV2" in the list applies to wcv2.
	  			  if (str.equalsIgnoreCase(strVolumeName))
	  			  {
	  				// e.g. list "wcv2,acv3", volume "wcv2", addition 50 and special 20 turn 350
	  				// into 350 - 50 + 20 = 320. The loop checks every entry with no break, so a
	  				// name listed twice swaps twice: 350 - 50 + 20 - 50 + 20 = 290.
	  				iVolCost = iVolCost - settings.getInt("iVolumeCostAddition", 0) + settings.getInt("iVolumeCostAdditionSpecial", 0);
	  			  }
	  		  }
	    }
	 
	 /**
	  * Fills the score, rank and title texts of each volume row. A locked row, where neither
	  * bPurchased_<id> nor premium is true, gets "Unlock cost: N" from LookupVolumeInfo; an
	  * unlocked row gets "High score: None" unless highScore<id> is stored, in which case score,
	  * rank and, where the row has a title view, title replace it. wcv1, acv1 and rcv1 skip the
	  * lock test.
	  */
	 public void SetHighScores()
	 {
		 // The first wcv row has no purchase test, so it never shows a cost; its texts keep their
		 // layout values until a score has been saved under highScorewcv1.
		 TextView HighScoreText = (TextView)findViewById(R.id.wcv1HighScore);
		 TextView HighScoreRankText = (TextView)findViewById(R.id.wcv1Rank);
		 TextView HighScoreTitleText = (TextView)findViewById(R.id.wcv1Title);
		 
		 // -999 is both the default for a missing key and the marker for "no score", so a score
		 // actually saved as -999 would also be treated as none; any other int, zero and negatives
		 // included, is shown.
		 int iTempHighScore = settings.getInt("highScorewcv1", -999);
		 // Rank and title fall back to "N/A" when a score exists but their keys do not: score 840
		 // with no rank key shows "High score: 840" and "Rank: N/A".
		 if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankwcv1", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlewcv1", "N/A"));}

		 HighScoreText = (TextView)findViewById(R.id.wcv2HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.wcv2Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.wcv2Title);
		 
		 iTempHighScore = settings.getInt("highScorewcv2", -999);
		 // The first row with a lock test. With bPurchased_wcv2 and premium both false the lookup
		 // runs and the text reads like "Unlock cost: 320"; only the score text is set in that
		 // branch, so the rank and title views keep their layout text.
		 if (!(settings.getBoolean("bPurchased_wcv2", false)) && !(settings.getBoolean("premium", false)))
		 {
			 // Must come before the setText below, which prints iVolCost straight after this call
			 // has filled it; swapping the two would print the previous row's figure.
			 LookupVolumeInfo("wcv2");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 // Written first so an unlocked volume with no saved score still replaces the layout
			 // text; the next line overwrites it once a score exists.
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorewcv2", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankwcv2", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlewcv2", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.wcv3HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.wcv3Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.wcv3Title);
		 
		 iTempHighScore = settings.getInt("highScorewcv3", -999);
		 // premium true unlocks every row at once: with it set, each row that has a lock test
		 // takes its else branch and LookupVolumeInfo is never called, so volume_info.xml is not
		 // parsed at all.
		 if (!(settings.getBoolean("bPurchased_wcv3", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("wcv3");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorewcv3", -999);
		 	// A saved score of 1500 with rank "A" and title "Knight" fills the three texts as
		 	// "High score: 1500", "Rank: A" and "Title: Knight"; rank and title strings are shown
		 	// exactly as stored.
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankwcv3", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlewcv3", "N/A"));}			 
		 }
		 
		 // The wcv4 suffix appears in four keys, bPurchased_, highScore, highScoreRank and
		 // highScoreTitle, and in three view ids, so renaming a volume id means changing all seven
		 // together, plus the matching image block and XML element.
		 HighScoreText = (TextView)findViewById(R.id.wcv4HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.wcv4Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.wcv4Title);
		 
		 iTempHighScore = settings.getInt("highScorewcv4", -999);
		 if (!(settings.getBoolean("bPurchased_wcv4", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("wcv4");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorewcv4", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankwcv4", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlewcv4", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.wcv5HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.wcv5Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.wcv5Title);
		 
		 iTempHighScore = settings.getInt("highScorewcv5", -999);
		 if (!(settings.getBoolean("bPurchased_wcv5", false)) && !(settings.getBoolean("premium", false)))
		 {
			 // Each locked row triggers its own parse of volume_info.xml, so with many locked
			 // volumes the file is parsed many times while onCreate runs, all on the main thread.
			 LookupVolumeInfo("wcv5");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorewcv5", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankwcv5", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlewcv5", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.wcv6HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.wcv6Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.wcv6Title);
		 
		 iTempHighScore = settings.getInt("highScorewcv6", -999);
		 if (!(settings.getBoolean("bPurchased_wcv6", false)) && !(settings.getBoolean("premium", false)))
		 {
			 // wcv6 closes the wcv group; its cost comes from the <wcv6> element, and
			 // getElementsByTagName matches element names exactly and with case, so <WCV6> in the
			 // file would not be found.
			 LookupVolumeInfo("wcv6");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorewcv6", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankwcv6", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlewcv6", "N/A"));}			 
		 }		 
		

		 // No title view is looked up for the acv rows, so they set no title. The rank string comes
		 // from the "highScoreRank" key with the acv id.
		 HighScoreText = (TextView)findViewById(R.id.acv0HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.acv0Rank);
		 
		 iTempHighScore = settings.getInt("highScoreacv0", -999);
		 // In each row with a lock test the score text shows either a cost or a score; the rank
		 // text changes only in the unlocked branch, and only when a score has been saved.
		 if (!(settings.getBoolean("bPurchased_acv0", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("acv0");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreacv0", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankacv0", "N/A"));}			 
		 }
		
		 
		 HighScoreText = (TextView)findViewById(R.id.acv1HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.acv1Rank);
		 
		 iTempHighScore = settings.getInt("highScoreacv1", -999);
		 // acv1 has no lock test, like wcv1, so no cost is ever shown for it and only a saved
		 // highScoreacv1 changes its two texts.
		 if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankacv1", "N/A"));}
		 
		 
		 HighScoreText = (TextView)findViewById(R.id.acv2HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.acv2Rank);
		 
		 iTempHighScore = settings.getInt("highScoreacv2", -999);
		 if (!(settings.getBoolean("bPurchased_acv2", false)) && !(settings.getBoolean("premium", false)))
		 {
			 // LookupVolumeInfo("acv2") walks every <acv2> element in the document; if two
			 // existed, the cost tag in the later one would set iVolCost.
			 LookupVolumeInfo("acv2");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreacv2", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankacv2", "N/A"));}			 
		 }
		
		 
		 HighScoreText = (TextView)findViewById(R.id.acv3HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.acv3Rank);
		 
		 iTempHighScore = settings.getInt("highScoreacv3", -999);
		 if (!(settings.getBoolean("bPurchased_acv3", false)) && !(settings.getBoolean("premium", false)))
		 {
			 // If acv3 appears in strCostAdditionSpecial, the shown cost uses
			 // iVolumeCostAdditionSpecial in place of iVolumeCostAddition, e.g. parsed 200,
			 // addition 50 and special 0 print "Unlock cost: 200".
			 LookupVolumeInfo("acv3");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreacv3", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankacv3", "N/A"));}			 
		 }
		
		 
		 HighScoreText = (TextView)findViewById(R.id.acv4HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.acv4Rank);
		 
		 iTempHighScore = settings.getInt("highScoreacv4", -999);
		 if (!(settings.getBoolean("bPurchased_acv4", false)) && !(settings.getBoolean("premium", false)))
		 {
			 // The tag read under <acv4> depends on the preferences: expRogues for starter_rogue,
			 // exp under CostSwap_swap otherwise, and cost in the remaining cases, so one file can
			 // price the same volume three ways.
			 LookupVolumeInfo("acv4");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreacv4", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankacv4", "N/A"));}			 
		 }
		
		 
		 HighScoreText = (TextView)findViewById(R.id.acv5HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.acv5Rank);
		 
		 iTempHighScore = settings.getInt("highScoreacv5", -999);
		 if (!(settings.getBoolean("bPurchased_acv5", false)) && !(settings.getBoolean("premium", false)))
		 {
			 // A cost text that is not a plain integer, such as 12a, throws NumberFormatException
			 // out of LookupVolumeInfo, and nothing in SetHighScores catches it.
			 LookupVolumeInfo("acv5");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreacv5", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankacv5", "N/A"));}			 
		 }
		
		 
		 HighScoreText = (TextView)findViewById(R.id.acv6HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.acv6Rank);
		 
		 iTempHighScore = settings.getInt("highScoreacv6", -999);
		 if (!(settings.getBoolean("bPurchased_acv6", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("acv6");
		     // The cost is joined to the label with no number formatting, so 1500 prints as
		     // "Unlock cost: 1500" and a negative total prints with its minus sign.
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreacv6", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankacv6", "N/A"));}			 
		 }
		
		 
		 HighScoreText = (TextView)findViewById(R.id.acv7HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.acv7Rank);
		 
		 iTempHighScore = settings.getInt("highScoreacv7", -999);
		 if (!(settings.getBoolean("bPurchased_acv7", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("acv7");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreacv7", -999);
		 	// Scores print through String.valueOf, so a saved 0 shows as "High score: 0"; only
		 	// -999 is held back as no score.
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankacv7", "N/A"));}			 
		 }
		
		 
		 HighScoreText = (TextView)findViewById(R.id.acv8HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.acv8Rank);
		 
		 iTempHighScore = settings.getInt("highScoreacv8", -999);
		 // The premium and per-volume flags are read again for each row with no caching, so each
		 // row reflects the preferences as they stand when it is filled.
		 if (!(settings.getBoolean("bPurchased_acv8", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("acv8");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreacv8", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankacv8", "N/A"));}			 
		 }
		 
		
		 HighScoreText = (TextView)findViewById(R.id.acv9HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.acv9Rank);
		 
		 iTempHighScore = settings.getInt("highScoreacv9", -999);
		 if (!(settings.getBoolean("bPurchased_acv9", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("acv9");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreacv9", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankacv9", "N/A"));}			 
		 }
		
		 
		 HighScoreText = (TextView)findViewById(R.id.acv10HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.acv10Rank);
		 
		 iTempHighScore = settings.getInt("highScoreacv10", -999);
		 if (!(settings.getBoolean("bPurchased_acv10", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("acv10");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreacv10", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankacv10", "N/A"));}			 
		 }
		 
		 // rcv1 has no lock test, like wcv1 and acv1; a saved highScorercv1 fills all three of its
		 // texts, rank and title included.
		 HighScoreText = (TextView)findViewById(R.id.rcv1HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv1Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.rcv1Title);
		 
		 iTempHighScore = settings.getInt("highScorercv1", -999);
		 if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv1", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlercv1", "N/A"));}

		 HighScoreText = (TextView)findViewById(R.id.rcv2HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv2Rank);
		 // rcv2 to rcv8 have title views, so an unlocked row with a saved score also shows "Title:
		 // " plus highScoreTitlercv<n>, or "Title: N/A" if that key is missing.
		 HighScoreTitleText = (TextView)findViewById(R.id.rcv2Title);
		 
		 iTempHighScore = settings.getInt("highScorercv2", -999);
		 if (!(settings.getBoolean("bPurchased_rcv2", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv2");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv2", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv2", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlercv2", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.rcv3HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv3Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.rcv3Title);
		 
		 iTempHighScore = settings.getInt("highScorercv3", -999);
		 if (!(settings.getBoolean("bPurchased_rcv3", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv3");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv3", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv3", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlercv3", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.rcv4HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv4Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.rcv4Title);
		 
		 iTempHighScore = settings.getInt("highScorercv4", -999);
		 if (!(settings.getBoolean("bPurchased_rcv4", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv4");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv4", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv4", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlercv4", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.rcv5HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv5Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.rcv5Title);
		 
		 iTempHighScore = settings.getInt("highScorercv5", -999);
		 if (!(settings.getBoolean("bPurchased_rcv5", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv5");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv5", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv5", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlercv5", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.rcv6HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv6Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.rcv6Title);
		 
		 iTempHighScore = settings.getInt("highScorercv6", -999);
		 if (!(settings.getBoolean("bPurchased_rcv6", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv6");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv6", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv6", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlercv6", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.rcv7HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv7Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.rcv7Title);
		 
		 iTempHighScore = settings.getInt("highScorercv7", -999);
		 if (!(settings.getBoolean("bPurchased_rcv7", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv7");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv7", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv7", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlercv7", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.rcv8HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv8Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.rcv8Title);
		 
		 iTempHighScore = settings.getInt("highScorercv8", -999);
		 if (!(settings.getBoolean("bPurchased_rcv8", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv8");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv8", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv8", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlercv8", "N/A"));}			 
		 }

		 // From rcv9 on no title view is looked up, so these rows show score and rank only;
		 // HighScoreTitleText still points at the rcv8 title view but is not written in these
		 // blocks.
		 HighScoreText = (TextView)findViewById(R.id.rcv9HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv9Rank);
		 
		 iTempHighScore = settings.getInt("highScorercv9", -999);
		 if (!(settings.getBoolean("bPurchased_rcv9", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv9");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv9", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv9", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.rcv10HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv10Rank);
		 
		 iTempHighScore = settings.getInt("highScorercv10", -999);
		 if (!(settings.getBoolean("bPurchased_rcv10", false)) && !(settings.getBoolean("premium", false)))
		 {
			 // Two-digit ids pass through unchanged: LookupVolumeInfo("rcv10") searches for
			 // <rcv10> elements, and the keys read are bPurchased_rcv10, highScorercv10 and
			 // highScoreRankrcv10.
			 LookupVolumeInfo("rcv10");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv10", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv10", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.rcv11HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv11Rank);
		 
		 iTempHighScore = settings.getInt("highScorercv11", -999);
		 if (!(settings.getBoolean("bPurchased_rcv11", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv11");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv11", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv11", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.rcv12HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv12Rank);
		 
		 iTempHighScore = settings.getInt("highScorercv12", -999);
		 if (!(settings.getBoolean("bPurchased_rcv12", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv12");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv12", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv12", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.rcv13HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv13Rank);
		 
		 iTempHighScore = settings.getInt("highScorercv13", -999);
		 if (!(settings.getBoolean("bPurchased_rcv13", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv13");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv13", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv13", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.rcv14HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv14Rank);
		 
		 iTempHighScore = settings.getInt("highScorercv14", -999);
		 if (!(settings.getBoolean("bPurchased_rcv14", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv14");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv14", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv14", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.rcv15HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv15Rank);
		 
		 iTempHighScore = settings.getInt("highScorercv15", -999);
		 if (!(settings.getBoolean("bPurchased_rcv15", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv15");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv15", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv15", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.rcv16HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv16Rank);
		 
		 iTempHighScore = settings.getInt("highScorercv16", -999);
		 if (!(settings.getBoolean("bPurchased_rcv16", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv16");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv16", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv16", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.rcv17HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv17Rank);
		 
		 iTempHighScore = settings.getInt("highScorercv17", -999);
		 if (!(settings.getBoolean("bPurchased_rcv17", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv17");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv17", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv17", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.rcv18HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv18Rank);
		 
		 iTempHighScore = settings.getInt("highScorercv18", -999);
		 if (!(settings.getBoolean("bPurchased_rcv18", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv18");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv18", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv18", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.rcv19HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv19Rank);
		 
		 iTempHighScore = settings.getInt("highScorercv19", -999);
		 if (!(settings.getBoolean("bPurchased_rcv19", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv19");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv19", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv19", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.rcv20HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv20Rank);
		 
		 iTempHighScore = settings.getInt("highScorercv20", -999);
		 if (!(settings.getBoolean("bPurchased_rcv20", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv20");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv20", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv20", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.rcv21HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv21Rank);
		 
		 iTempHighScore = settings.getInt("highScorercv21", -999);
		 if (!(settings.getBoolean("bPurchased_rcv21", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("rcv21");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv21", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv21", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.rcv22HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.rcv22Rank);
		 
		 iTempHighScore = settings.getInt("highScorercv22", -999);
		 if (!(settings.getBoolean("bPurchased_rcv22", false)) && !(settings.getBoolean("premium", false)))
		 {
			 // rcv22 closes the rcv rows, matching the last rcv button set in AdjustLibraryImages.
			 LookupVolumeInfo("rcv22");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorercv22", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankrcv22", "N/A"));}			 
		 }
		 
		 // The racv rows run from racv1 to racv12, score and rank only; unlike wcv1, acv1 and
		 // rcv1, racv1 has a lock test.
		 HighScoreText = (TextView)findViewById(R.id.racv1HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.racv1Rank);
		 
		 iTempHighScore = settings.getInt("highScoreracv1", -999);
		 if (!(settings.getBoolean("bPurchased_racv1", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("racv1");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreracv1", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankracv1", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.racv2HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.racv2Rank);
		 
		 iTempHighScore = settings.getInt("highScoreracv2", -999);
		 if (!(settings.getBoolean("bPurchased_racv2", false)) && !(settings.getBoolean("premium", false)))
		 {
			 // A row's text and its button image come from separate passes that test the same two
			 // flags, so changing the rule in only one pass would let the picture and the text
			 // disagree.
			 LookupVolumeInfo("racv2");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreracv2", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankracv2", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.racv3HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.racv3Rank);
		 
		 iTempHighScore = settings.getInt("highScoreracv3", -999);
		 if (!(settings.getBoolean("bPurchased_racv3", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("racv3");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreracv3", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankracv3", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.racv4HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.racv4Rank);
		 
		 iTempHighScore = settings.getInt("highScoreracv4", -999);
		 if (!(settings.getBoolean("bPurchased_racv4", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("racv4");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreracv4", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankracv4", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.racv5HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.racv5Rank);
		 
		 iTempHighScore = settings.getInt("highScoreracv5", -999);
		 if (!(settings.getBoolean("bPurchased_racv5", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("racv5");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreracv5", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankracv5", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.racv6HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.racv6Rank);
		 
		 iTempHighScore = settings.getInt("highScoreracv6", -999);
		 if (!(settings.getBoolean("bPurchased_racv6", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("racv6");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreracv6", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankracv6", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.racv7HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.racv7Rank);
		 
		 iTempHighScore = settings.getInt("highScoreracv7", -999);
		 if (!(settings.getBoolean("bPurchased_racv7", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("racv7");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreracv7", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankracv7", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.racv8HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.racv8Rank);
		 
		 iTempHighScore = settings.getInt("highScoreracv8", -999);
		 if (!(settings.getBoolean("bPurchased_racv8", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("racv8");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreracv8", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankracv8", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.racv9HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.racv9Rank);
		 
		 iTempHighScore = settings.getInt("highScoreracv9", -999);
		 if (!(settings.getBoolean("bPurchased_racv9", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("racv9");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreracv9", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankracv9", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.racv10HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.racv10Rank);
		 
		 iTempHighScore = settings.getInt("highScoreracv10", -999);
		 if (!(settings.getBoolean("bPurchased_racv10", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("racv10");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreracv10", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankracv10", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.racv11HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.racv11Rank);
		 
		 iTempHighScore = settings.getInt("highScoreracv11", -999);
		 if (!(settings.getBoolean("bPurchased_racv11", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("racv11");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreracv11", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankracv11", "N/A"));}			 
		 }
		 
		 HighScoreText = (TextView)findViewById(R.id.racv12HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.racv12Rank);
		 
		 iTempHighScore = settings.getInt("highScoreracv12", -999);
		 if (!(settings.getBoolean("bPurchased_racv12", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("racv12");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreracv12", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankracv12", "N/A"));}			 
		 }
		 
		 // meta1 to meta4 show score and rank only, keyed highScoremeta<n> and
		 // highScoreRankmeta<n>.
		 HighScoreText = (TextView)findViewById(R.id.meta1HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.meta1Rank);
		 
		 iTempHighScore = settings.getInt("highScoremeta1", -999);
		 if (!(settings.getBoolean("bPurchased_meta1", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("meta1");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoremeta1", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankmeta1", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.meta2HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.meta2Rank);
		 
		 iTempHighScore = settings.getInt("highScoremeta2", -999);
		 if (!(settings.getBoolean("bPurchased_meta2", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("meta2");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoremeta2", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankmeta2", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.meta3HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.meta3Rank);
		 
		 iTempHighScore = settings.getInt("highScoremeta3", -999);
		 if (!(settings.getBoolean("bPurchased_meta3", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("meta3");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoremeta3", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankmeta3", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.meta4HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.meta4Rank);
		 
		 iTempHighScore = settings.getInt("highScoremeta4", -999);
		 if (!(settings.getBoolean("bPurchased_meta4", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("meta4");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoremeta4", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankmeta4", "N/A"));}			 
		 }

		 // The zhv rows, zhv1 to zhv10, have title views again, so an unlocked zhv row with a
		 // saved score fills all three texts.
		 HighScoreText = (TextView)findViewById(R.id.zhv1HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.zhv1Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.zhv1Title);
		 
		 iTempHighScore = settings.getInt("highScorezhv1", -999);
		 if (!(settings.getBoolean("bPurchased_zhv1", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("zhv1");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorezhv1", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankzhv1", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlezhv1", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.zhv2HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.zhv2Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.zhv2Title);
		 
		 iTempHighScore = settings.getInt("highScorezhv2", -999);
		 if (!(settings.getBoolean("bPurchased_zhv2", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("zhv2");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorezhv2", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankzhv2", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlezhv2", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.zhv3HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.zhv3Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.zhv3Title);
		 
		 iTempHighScore = settings.getInt("highScorezhv3", -999);
		 if (!(settings.getBoolean("bPurchased_zhv3", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("zhv3");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorezhv3", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankzhv3", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlezhv3", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.zhv4HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.zhv4Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.zhv4Title);
		 
		 iTempHighScore = settings.getInt("highScorezhv4", -999);
		 if (!(settings.getBoolean("bPurchased_zhv4", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("zhv4");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorezhv4", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankzhv4", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlezhv4", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.zhv5HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.zhv5Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.zhv5Title);
		 
		 iTempHighScore = settings.getInt("highScorezhv5", -999);
		 if (!(settings.getBoolean("bPurchased_zhv5", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("zhv5");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorezhv5", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankzhv5", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlezhv5", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.zhv6HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.zhv6Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.zhv6Title);
		 
		 iTempHighScore = settings.getInt("highScorezhv6", -999);
		 if (!(settings.getBoolean("bPurchased_zhv6", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("zhv6");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorezhv6", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankzhv6", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlezhv6", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.zhv7HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.zhv7Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.zhv7Title);
		 
		 iTempHighScore = settings.getInt("highScorezhv7", -999);
		 if (!(settings.getBoolean("bPurchased_zhv7", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("zhv7");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorezhv7", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankzhv7", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlezhv7", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.zhv8HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.zhv8Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.zhv8Title);
		 
		 iTempHighScore = settings.getInt("highScorezhv8", -999);
		 if (!(settings.getBoolean("bPurchased_zhv8", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("zhv8");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorezhv8", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankzhv8", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlezhv8", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.zhv9HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.zhv9Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.zhv9Title);
		 
		 iTempHighScore = settings.getInt("highScorezhv9", -999);
		 if (!(settings.getBoolean("bPurchased_zhv9", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("zhv9");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorezhv9", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankzhv9", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlezhv9", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.zhv10HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.zhv10Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.zhv10Title);
		 
		 iTempHighScore = settings.getInt("highScorezhv10", -999);
		 if (!(settings.getBoolean("bPurchased_zhv10", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("zhv10");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorezhv10", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankzhv10", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlezhv10", "N/A"));}			 
		 }

		 // bbp1 and bbp2 have title views too; their costs come from the <bbp1> and <bbp2>
		 // elements.
		 HighScoreText = (TextView)findViewById(R.id.bbp1HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.bbp1Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.bbp1Title);
		 
		 iTempHighScore = settings.getInt("highScorebbp1", -999);
		 if (!(settings.getBoolean("bPurchased_bbp1", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("bbp1");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorebbp1", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankbbp1", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlebbp1", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.bbp2HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.bbp2Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.bbp2Title);
		 
		 iTempHighScore = settings.getInt("highScorebbp2", -999);
		 if (!(settings.getBoolean("bPurchased_bbp2", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("bbp2");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorebbp2", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankbbp2", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlebbp2", "N/A"));}			 
		 }

		 // bhc has no number in its id, so its keys are highScorebhc, bPurchased_bhc,
		 // highScoreRankbhc and highScoreTitlebhc.
		 HighScoreText = (TextView)findViewById(R.id.bhcHighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.bhcRank);
		 HighScoreTitleText = (TextView)findViewById(R.id.bhcTitle);
		 
		 iTempHighScore = settings.getInt("highScorebhc", -999);
		 if (!(settings.getBoolean("bPurchased_bhc", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("bhc");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorebhc", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankbhc", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlebhc", "N/A"));}			 
		 }
		 
		 // dcv1 to dcv4 have title views and follow the same lock test.
		 HighScoreText = (TextView)findViewById(R.id.dcv1HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.dcv1Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.dcv1Title);
		 
		 iTempHighScore = settings.getInt("highScoredcv1", -999);
		 if (!(settings.getBoolean("bPurchased_dcv1", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("dcv1");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoredcv1", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankdcv1", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitledcv1", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.dcv2HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.dcv2Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.dcv2Title);
		 
		 iTempHighScore = settings.getInt("highScoredcv2", -999);
		 if (!(settings.getBoolean("bPurchased_dcv2", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("dcv2");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoredcv2", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankdcv2", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitledcv2", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.dcv3HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.dcv3Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.dcv3Title);
		 
		 iTempHighScore = settings.getInt("highScoredcv3", -999);
		 if (!(settings.getBoolean("bPurchased_dcv3", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("dcv3");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoredcv3", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankdcv3", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitledcv3", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.dcv4HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.dcv4Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.dcv4Title);
		 
		 iTempHighScore = settings.getInt("highScoredcv4", -999);
		 if (!(settings.getBoolean("bPurchased_dcv4", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("dcv4");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoredcv4", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankdcv4", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitledcv4", "N/A"));}			 
		 }
		 
		 // pcv1 has a title view; in the image pass its button sits between mm1 and bhc, but order
		 // makes no difference since each block writes only its own views.
		 HighScoreText = (TextView)findViewById(R.id.pcv1HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.pcv1Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.pcv1Title);
		 
		 iTempHighScore = settings.getInt("highScorepcv1", -999);
		 if (!(settings.getBoolean("bPurchased_pcv1", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("pcv1");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorepcv1", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankpcv1", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlepcv1", "N/A"));}			 
		 }

		 // ot0 shows score and rank only, with no title view.
		 HighScoreText = (TextView)findViewById(R.id.ot0HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.ot0Rank);
		 
		 iTempHighScore = settings.getInt("highScoreot0", -999);
		 if (!(settings.getBoolean("bPurchased_ot0", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("ot0");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreot0", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankot0", "N/A"));}			 
		 }
		 
		 // From ot1 to ot5 the lock test comes first and the score is read only inside the
		 // unlocked branch; ot1 to ot3 have title views, ot4 and ot5 do not.
		 HighScoreText = (TextView)findViewById(R.id.ot1HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.ot1Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.ot1Title);
		 
		 if (!(settings.getBoolean("bPurchased_ot1", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("ot1");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreot1", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankot1", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitleot1", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.ot2HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.ot2Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.ot2Title);
		 
		 if (!(settings.getBoolean("bPurchased_ot2", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("ot2");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreot2", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankot2", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitleot2", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.ot3HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.ot3Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.ot3Title);
		 
		 if (!(settings.getBoolean("bPurchased_ot3", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("ot3");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreot3", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankot3", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitleot3", "N/A"));}			 
		 }

		 // ot4 has no title view; HighScoreTitleText still points at the ot3 title view but is not
		 // written in this block or the ot5 block.
		 HighScoreText = (TextView)findViewById(R.id.ot4HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.ot4Rank);
		 
		 if (!(settings.getBoolean("bPurchased_ot4", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("ot4");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreot4", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankot4", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.ot5HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.ot5Rank);
		 
		 if (!(settings.getBoolean("bPurchased_ot5", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("ot5");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoreot5", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankot5", "N/A"));}			 
		 }
		 
		 // scv1 has a title view and the usual lock test keyed bPurchased_scv1.
		 HighScoreText = (TextView)findViewById(R.id.scv1HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.scv1Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.scv1Title);
		 
		 iTempHighScore = settings.getInt("highScorescv1", -999);
		 if (!(settings.getBoolean("bPurchased_scv1", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("scv1");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorescv1", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankscv1", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlescv1", "N/A"));}			 
		 }

		 // The wsv rows, wsv1 to wsv8, have title views.
		 HighScoreText = (TextView)findViewById(R.id.wsv1HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.wsv1Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.wsv1Title);
		 
		 iTempHighScore = settings.getInt("highScorewsv1", -999);
		 if (!(settings.getBoolean("bPurchased_wsv1", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("wsv1");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorewsv1", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankwsv1", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlewsv1", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.wsv2HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.wsv2Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.wsv2Title);
		 
		 iTempHighScore = settings.getInt("highScorewsv2", -999);
		 if (!(settings.getBoolean("bPurchased_wsv2", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("wsv2");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorewsv2", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankwsv2", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlewsv2", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.wsv3HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.wsv3Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.wsv3Title);
		 
		 iTempHighScore = settings.getInt("highScorewsv3", -999);
		 if (!(settings.getBoolean("bPurchased_wsv3", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("wsv3");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorewsv3", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankwsv3", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlewsv3", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.wsv4HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.wsv4Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.wsv4Title);
		 
		 iTempHighScore = settings.getInt("highScorewsv4", -999);
		 if (!(settings.getBoolean("bPurchased_wsv4", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("wsv4");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorewsv4", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankwsv4", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlewsv4", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.wsv5HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.wsv5Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.wsv5Title);
		 
		 iTempHighScore = settings.getInt("highScorewsv5", -999);
		 if (!(settings.getBoolean("bPurchased_wsv5", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("wsv5");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorewsv5", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankwsv5", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlewsv5", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.wsv6HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.wsv6Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.wsv6Title);
		 
		 iTempHighScore = settings.getInt("highScorewsv6", -999);
		 if (!(settings.getBoolean("bPurchased_wsv6", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("wsv6");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorewsv6", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankwsv6", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlewsv6", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.wsv7HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.wsv7Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.wsv7Title);
		 
		 iTempHighScore = settings.getInt("highScorewsv7", -999);
		 if (!(settings.getBoolean("bPurchased_wsv7", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("wsv7");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorewsv7", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankwsv7", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlewsv7", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.wsv8HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.wsv8Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.wsv8Title);
		 
		 iTempHighScore = settings.getInt("highScorewsv8", -999);
		 if (!(settings.getBoolean("bPurchased_wsv8", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("wsv8");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorewsv8", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankwsv8", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlewsv8", "N/A"));}			 
		 }
		 
		 // mm1 has a title view; its cost comes from the <mm1> element.
		 HighScoreText = (TextView)findViewById(R.id.mm1HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.mm1Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.mm1Title);
		 
		 iTempHighScore = settings.getInt("highScoremm1", -999);
		 if (!(settings.getBoolean("bPurchased_mm1", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("mm1");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoremm1", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankmm1", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlemm1", "N/A"));}			 
		 }

		 HighScoreText = (TextView)findViewById(R.id.jj1HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.jj1Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.jj1Title);
		 
		 iTempHighScore = settings.getInt("highScorejj1", -999);
		 if (!(settings.getBoolean("bPurchased_jj1", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("jj1");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScorejj1", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankjj1", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitlejj1", "N/A"));}			 
		 }

		 // am1 is the last row filled; after it, iVolCost keeps the figure from the last lookup
		 // that ran.
		 HighScoreText = (TextView)findViewById(R.id.am1HighScore);
		 HighScoreRankText = (TextView)findViewById(R.id.am1Rank);
		 HighScoreTitleText = (TextView)findViewById(R.id.am1Title);
		 
		 iTempHighScore = settings.getInt("highScoream1", -999);
		 if (!(settings.getBoolean("bPurchased_am1", false)) && !(settings.getBoolean("premium", false)))
		 {
			 LookupVolumeInfo("am1");
		     HighScoreText.setText("Unlock cost: " + iVolCost);
		 }
		 else
		 {
			 HighScoreText.setText("High score: None");
		 	iTempHighScore = settings.getInt("highScoream1", -999);
		 	if (iTempHighScore != -999) {HighScoreText.setText("High score: " + String.valueOf(iTempHighScore)); HighScoreRankText.setText("Rank: " + settings.getString("highScoreRankam1", "N/A")); HighScoreTitleText.setText("Title: " + settings.getString("highScoreTitleam1", "N/A"));}			 
		 }
	 }

}
