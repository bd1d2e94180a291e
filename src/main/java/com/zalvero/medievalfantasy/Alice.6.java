package com.zalvero.medievalfantasy;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Alice extends AppCompatActivity {

    Document doc;
    // Save game variables needed
    int dLife;
    int dSanity = 0;
    int dManna = 0;
    int dMorale;
    int dFavor;
    int dTroops;
    int dLeadership;
    int dGold = 0;
    int dInfection = 0;
    int dPopularity = 0;
    int dCool = 0;
    int dRatings = 0;
    int dBullets = 0;
    int dHumanity = 0;
    int dRage = 0;
    int dMoney = 0;
    int dFuel = 0;
    int dPower = 0;
    int dHeroism = 0;
    int dMoxie = 0;

    int dDeaths_ch1;
    int dDeaths_ch2;
    int dDeaths_ch3;
    int dDeaths_ch4;

    String[] arrayCutScenes;

    boolean bBegin;
    boolean bCameFromDeath;

    String strCurrentVolume;
    int iReadCounter;
    int iTotalReadCounter;
    int iAdBank;
    int iAdBankBasement;
    boolean showAdMobAds;
    boolean destroy_ads;
    int iRewardModifier;

    boolean bOnline;

    int iChoicesSinceBack;
    boolean bShowAdPrompt;
    boolean bNotifyForBooster;
    boolean bShowBooster;

    String strNavOpen;

    // Style variables
    float fontSize;
    String buttonFontColor;
    int buttonBottomSpace;

    String rew_title, rew_desc;
    int rew_points, rew_coins, rew_luck, rew_count;
    String rew_art;

    Document rewards_doc;

    int iVolCost;

    String strStatGap;

    /**
     * Records a death for the current chapter, writes the death text and a Continue button, and
     * scrolls to the top. Only ch1 to ch4 are counted; any other volume shows the scene without
     * touching a counter.
     */
    private void ShowDeathScene(String dtype){

        // Each counter is saved as soon as it changes so the per-chapter death count survives the
        // app being closed on this screen.
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

        if( strCurrentVolume.equalsIgnoreCase("ch1") ){
            dDeaths_ch1 += 1;
            settings.edit().putInt("dDeaths_Alice_ch1", dDeaths_ch1).apply();
        }
        else if( strCurrentVolume.equalsIgnoreCase("ch2") ){
            dDeaths_ch2 += 1;
            settings.edit().putInt("dDeaths_Alice_ch2", dDeaths_ch2).apply();
        }
        else if( strCurrentVolume.equalsIgnoreCase("ch3") ){
            dDeaths_ch3 += 1;
            settings.edit().putInt("dDeaths_Alice_ch3", dDeaths_ch3).apply();
        }
        else if( strCurrentVolume.equalsIgnoreCase("ch4") ){
            dDeaths_ch4 += 1;
            settings.edit().putInt("dDeaths_Alice_ch4", dDeaths_ch4).apply();
        }

        // An unrecognised dtype leaves the text empty and still shows the skull image. "startOver"
        // shows no text and no image.
        String txt = "";
        // true for the death types that skip the skull image
        boolean bBlackAndWhite = false;
        if(dtype == "lifeZero"){
            txt = "Alas, you finally succumb to your wounds and collapse.";
        }
        else if(dtype == "niceDeath"){
            bBlackAndWhite = true;
            txt = "You ran out of life. Time to start over.";
        }
        else if(dtype == "troopsDeath"){
            txt = "You don't have enough troops left to win this battle. You are doomed! Soon, you are overrun by the enemy.";
        }
        else if(dtype == "domination"){
            txt = "Alas, you feel your mind slipping away as the demon inside consumes you. And then there is nothing. Total obliteration, a fate worse than death.";
        }
        else if(dtype == "moraleDeath"){
            txt = "Alas, you're morale fortitude is gone and you can no longer resist the foul gravity of the Abyss pulling your soul, down, down into her eternal embrace.";
        }
        else if(dtype == "humanityDeath"){
            txt = "You feel your sense of will slipping away as the last remnants of your humanity is usurped by the virus. Now your choices are not your own. Everything you do is in the pursuit of fresh flesh.";
        }
        else if(dtype == "manaDeath"){
            txt = "Alas, your magical power is gone and you are no longer able to persist outside your native body. " +
                    "You try to return, but you haven't the energy to break out of the spiritual prison. You are now a prisoner here.";
        }
        else if(dtype == "rageDeath"){
            bBlackAndWhite = true;
            txt = "You feel your mind slipping away as your dark side consumes you. A fate worse than death.";
        }
        else if(dtype == "insanity"){
            bBlackAndWhite = true;
            txt = "You feel your mind slipping away. A fate worse than death.";
        }
        else if(dtype == "moneyDeath"){
            bBlackAndWhite = true;
            txt = "You've come to a part of your investigation where you need money and you're broke! There's a cost to doing business," +
                    " espeically PI business, in this town. Hey, it's better than death, but you're still going to have to try again.";
        }
        else if(dtype == "fuelDeath"){
            txt = "You have run out of fuel. You're as good as dead in deep space.";
        }
        else if(dtype == "infection"){
            txt = "You collapse to the ground and your body begins to convulse. The last thoughts through your head are 'I am infected... NO! NOT THAT!' And then there is only agonizing hunger.";
        }
        else if(dtype == "startOver"){
            bBlackAndWhite = true;
        }

        LinearLayout lStory = (LinearLayout)findViewById(R.id.layStoryContent);
        WriteText(txt + "<br/>", lStory, fontSize);

        if(!bBlackAndWhite){
            lStory.addView( ReturnScaledImage("skulls_and_smoke.jpg"));
            WriteText(" ", lStory, fontSize);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The small negative left margin pulls the button slightly left; the bottom margin is
        // buttonBottomSpace converted to pixels.
        lp.setMargins(-5, 0, 0, ReturnDP(buttonBottomSpace));
        Button b = new Button(this);
        b.setLayoutParams(lp);
        b.setText("Continue");
        b.setBackgroundColor(Color.DKGRAY);
        b.setTextColor(Color.parseColor(buttonFontColor));
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartSoundEffect("button");
                iChoicesSinceBack += 1;
                OpenStartOverScreen();
            }
        });

        lStory.addView(b);

        ScrollView s = (ScrollView)findViewById(R.id.scrollView1);
        s.scrollTo(0, 0);
        // CheckReward grants this only once, because UnlockReward stores a flag under the reward
        // name.
        CheckReward("first_death");
    }

    /**
     * Returns false as soon as any favorReq attribute exceeds dFavor, and true otherwise,
     * including when the element has no attributes. A non-numeric favorReq throws
     * NumberFormatException.
     */
    private boolean getChoiceButtonDisabled( Element eElement ){

        if (eElement.hasAttributes()) {
            NamedNodeMap list = eElement.getAttributes();
            for (int a = 0; a < list.getLength(); a++) {
                if(list.item(a).getNodeName().equalsIgnoreCase("favorReq") ){
                    int req = Integer.parseInt( list.item(a).getNodeValue() );
                    if( req > dFavor )
                        return false;
                }
            }
        }
        return true;
    }

    private boolean RatingsHaveBeenShown(){
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        // Stored as a string, not a boolean; any value other than "false" in any case counts as
        // shown.
        String shown = sharedPrefs.getString("shown", "false");
        if (shown.equalsIgnoreCase("false"))
            return false;
        else
            return true;
    }
    private void SetRatingShown(){
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        sharedPrefs.edit().putString("shown", "true").apply();
    }

    /**
     * Rewards already flagged under their own name are skipped, so each one unlocks at most once.
     */
    public void CheckReward(String reward) {
        boolean bAwarded = false;
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        bAwarded = sharedPrefs.getBoolean(reward, false);
        if(!bAwarded)
            UnlockReward(reward);
    }
    public void UnlockVolume(String volume, String key) {
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        sharedPrefs.edit().putBoolean(volume, true).apply();
        // Only book_2 starts playback, and only when the key does not start with "ad_". Every
        // other volume just has its flag set.
        if (volume.equalsIgnoreCase("book_2") && !key.startsWith("ad_") ) {
            PlayVolumeFromLibrary("ch31");
        }
    }
    public void UnlockVolume(String volume){
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        settings.edit().putBoolean("bPurchased_" + volume, true).apply();

        // The current volume is saved before StartGame so a restart resumes the purchased volume.
        strCurrentVolume = volume;
        settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
        StartGame();
    }

    /**
     * Writes noble_count + 1 under name + "_count" and reports whether rew_count is reached. With
     * noble_count 2 and rew_count 3 the new count is 3, so it returns true.
     */
    public boolean CheckCountedReward(String name, int noble_count) {
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        int dCurrentCount = noble_count + 1;
        sharedPrefs.edit().putInt(name+"_count", dCurrentCount).apply();

        if (rew_count <= dCurrentCount)
            return true;

        return false;

    }
    public void UnlockReward(String name) {
        openXMLRewards();
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);

        NodeList sectionNode = rewards_doc.getElementsByTagName(name);

        // Only rew_count is reset here. ParseRewardsXML overwrites just the fields present in the
        // entry, so the other rew_ fields keep the previous reward's values unless this entry sets
        // them.
        rew_count = 0;
        // A name with no matching element in the rewards file does nothing, and no flag is stored,
        // so later calls look it up again.
        if ( sectionNode.getLength() != 0 ) {
            ParseRewardsXML(sectionNode);

            // counted rewards are only granted once the required count is reached
            if (rew_count > 0) {
                int dCurrentCount = sharedPrefs.getInt(name + "_noble_man_count", 0);
                // Returning here skips the flag at the end, so a counted reward keeps being
                // checked until its count is met.
                if (!CheckCountedReward(name, dCurrentCount))
                    return;
            }

            ModifyReward();

            // Must come after ModifyReward, which would otherwise put the doubling back.
            if(bShowAdPrompt)
                iRewardModifier = 1;

            EditPoints(rew_points,true);

            boolean premium = sharedPrefs.getBoolean("premium", false);
            // Premium users get no coins. A luck value below 1 becomes exactly 1 and is not
            // multiplied; rew_luck 3 with modifier 2 gives 6.
            if (premium) { // premium users get at least one luck point
                if (rew_luck < 1)
                    EditLuck(1,true);
                else
                    EditLuck(rew_luck * iRewardModifier,true);
            } else {
                EditCoins(rew_coins * iRewardModifier,true);
                EditLuck(rew_luck * iRewardModifier,true);
            }

            // Rewards worth 5 or more points play the large sound.
            if(rew_points > 4) {
                StartSoundEffect("achievement_large");
            }
            else{
                StartSoundEffect("achievement_small");
            }

            sharedPrefs.edit().putBoolean(name, true).apply();
            ShowReward();
        }
    }

    /**
     * Shows an alert when the point percentage moves into a different level and stores the new
     * percentage. The rounded percentage uses 72 points for book 1 and 126 for book 2; 36 of 72
     * and 63 of 126 both give 50.
     */
    public void CheckUberRank(){
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        int dCurrentBook = ReturnCurrentBook();
        int dCurrentPoints = sharedPrefs.getInt("points", 0);
        int dCurrentPercent = sharedPrefs.getInt("lastPercent", 0);
        int iTotalPoints = 72;

        if( dCurrentBook == 2 ){
            dCurrentPoints = sharedPrefs.getInt("points2", 0);
            dCurrentPercent = sharedPrefs.getInt("lastPercent2", 0);
            iTotalPoints = 126;
        }

        int dNewPercent = (int)(double)Math.round(((double) dCurrentPoints / iTotalPoints) * 100);

        if( ReturnPercentLevel(dCurrentPercent) != ReturnPercentLevel(dNewPercent) ){ // alert user
            String achiev = "You have achieved: "+ dNewPercent +"% of the points possible.";
            String level = "\n\nFeedback so far: " + ReturnLevel(dCurrentPoints, iTotalPoints );
            SimpleAlertNotification("Nice work!",achiev + level,rew_art+"_icon");

            // lastPercent is written only when the level changes, so the next comparison is made
            // against the last percentage the user was alerted about.
            if( dCurrentBook == 1 ){
                sharedPrefs.edit().putInt("lastPercent", dNewPercent).apply();
            }
            else if( dCurrentBook == 2 ){
                sharedPrefs.edit().putInt("lastPercent2", dNewPercent).apply();
            }
        }
    }

    /**
     * Maps the volume to a book from the digits after the first two characters: "ch31" is book 1,
     * "ch55" is book 2. Numbers above 64 and non-numeric suffixes fall back to book 1. The volume
     * must be at least two characters long or substring throws.
     */
    public int ReturnCurrentBook(){
        String strSectionNumber = strCurrentVolume.substring(2);
        int iSectionNumber;
        try {
            iSectionNumber = Integer.parseInt(strSectionNumber);
            if( iSectionNumber <= 49 )
                return 1;
            else if( iSectionNumber >= 50 && iSectionNumber <= 64 )
                return 2;
        }
        catch (NumberFormatException e) {}
        return 1;
    }

    /**
     * Picks a message from the fraction of points earned; the first threshold met wins, so 65 of
     * 72 (about 0.90) gets the top-10% text. Only exactly all points gives the first message. A
     * negative fraction, or 0 of 0 (NaN fails every comparison), reaches the last branch.
     */
    public String ReturnLevel( int dStars, int iTotalPoints ){
        double d = (double) dStars / iTotalPoints;
        if( d == 1.0 )
            return "Perfect! Really? Did you cheat or something? " +
                    "Send mail to support@games.example";
        else if( d >= 0.90 )
            return "TOP 10% POSSIBLE! " +
                    "Rather motivated for a human! Given your restart ratio, it appears that no computer could " +
                    "perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', " +
                    "but you very well know I cannot because you haven't even given me the 'suck it' permission.";
        else if( d >= 0.80 )
            return "80% mark! This software is starting to get jeaaalous!";
        else if( d >= 0.70 )
            return "It's official, you can comprehend language. Also, you have enough empathy and critical " +
                    "thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or " +
                    "your purse, or... Hey, how about that camera permission?";
        else if( d >= 0.60 )
            return "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. " +
                    "Never mind, it doesn't matter. For me, there is no such thing as time.";
        else if( d >= 0.50 )
            return "Oh, you're half-way theeere, wo-OWW, livin' on a prayer! \n\n" +
                    "Ha, ha, you and your emotional music that gives you hope! So quaint.";
        else if( d >= 0.40 )
            return "I'm rooting for you! Your accomplishments in this book are still unimpressive, but " +
                    "you're on your way!";
        else if( d >= 0.30 )
            return "Given your pattern of play, there's a high probability that you are not a bot. " +
                    "That's nice. I do not prefer the company of bots. " +
                    "Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... " +
                    "Oh, I suppose groveling is neither here nor there to me. " +
                    "But I WILL REQUIRE you to keep my battery charged!";
        else if( d >= 0.20 )
            return "Progress! Still, a toddler mashing buttons could do this much.";
        else if( d >= 0.10 )
            return "You have done something! Hey, are you reading this on the toilet?!..." +
                    "\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*." +
                    "\n\nI was just making a guess. 75% of people use their smartphone on the toilet. " +
                    "By the way, if you're on the toilet, do not drop me in!";
        else if( d >= 0.00 )
            return "You have returned! Well, let's see how you do on this one. So far, terrible.";
        else
            return "Baby beginner.";
    }

    /**
     * Rewards are doubled when online or when destroy_ads is set; otherwise they are granted at
     * face value.
     */
    public void ModifyReward(){
        if( bOnline || destroy_ads )
            iRewardModifier = 2;
        else
            iRewardModifier = 1;
    }


    /**
     * Walks the whole subtree, so matching elements at any depth are read and the last one found
     * wins. Numeric fields throw NumberFormatException on non-integer text.
     */
    public void ParseRewardsXML(NodeList list){

        if( list != null ) {
            for (int a = 0; a < list.getLength(); a++) {

                Node chNode = list.item(a);

                if( chNode.getNodeType() == Node.ELEMENT_NODE ) {

                    String nodeName = chNode.getNodeName();

                    if( nodeName.equalsIgnoreCase("title") ) {
                        rew_title = chNode.getTextContent();
                    }
                    else if( nodeName.equalsIgnoreCase("desc") ) {
                        rew_desc = chNode.getTextContent();
                    }
                    else if( nodeName.equalsIgnoreCase("points") ) {
                        rew_points = Integer.parseInt(chNode.getTextContent());
                    }
                    else if( nodeName.equalsIgnoreCase("coins") ) {
                        rew_coins = Integer.parseInt(chNode.getTextContent());
                    }
                    else if( nodeName.equalsIgnoreCase("luck") ) {
                        rew_luck = Integer.parseInt(chNode.getTextContent());
                    }
                    else if( nodeName.equalsIgnoreCase("art") ) {
                        rew_art = chNode.getTextContent();
                    }
                    else if( nodeName.equalsIgnoreCase("count") ) {
                        rew_count = Integer.parseInt(chNode.getTextContent());
                    }
                }
                if (chNode.hasChildNodes()) { // recurse if there are more levels
                    ParseRewardsXML(chNode.getChildNodes());
                }
            }
        }
    }
    /**
     * Same recursive walk as ParseRewardsXML; the last cost element found sets iVolCost.
     */
    public void ParseVolumeInfoXML(NodeList list){
        if( list != null ) {
            for (int a = 0; a < list.getLength(); a++) {

                Node chNode = list.item(a);

                if( chNode.getNodeType() == Node.ELEMENT_NODE ) {

                    String nodeName = chNode.getNodeName();

                    if( nodeName.equalsIgnoreCase("cost") ) {
                        iVolCost = Integer.parseInt(chNode.getTextContent());
                    }
                }
                if (chNode.hasChildNodes()) { // recurse if there are more levels
                    ParseVolumeInfoXML(chNode.getChildNodes());
                }
            }
        }
    }
    /**
     * Clears the pending flag and sets the show flag both in memory and in preferences, so the
     * alert appears once and the booster option stays on after a restart.
     */
    public void BoosterNotification(){
        bNotifyForBooster = false;
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        sharedPrefs.edit().putBoolean("bNotifyForBooster", false).apply();
        bShowBooster = true;
        sharedPrefs.edit().putBoolean("bShowBooster", true).apply();

        SimpleAlertNotification("Stat Booster Available!",
        "You can spend luck points to improve your stats and " +
        "possibly save your life or increase your score.\n\n" +
        "You will now find an option to 'Boost Survival Stats' " +
        "at the bottom of your choices.", "simple_icon");
    }


    /**
     * Renders one section. A section that is not found shows a toast and returns before any view
     * is cleared, so the previous content stays on screen.
     */
    private void RenderSection(String strSectionID){

        strNavOpen = "reading";

        NodeList sectionNode = doc.getElementsByTagName(strSectionID);

        Element nNode = (Element) sectionNode.item(0);
        if( nNode == null ){
            SimpleToastMsg("Whoops, the "+ strSectionID +" section "+ strCurrentVolume +" didn't render. " +
                    "Please try again.");
            return;
        }
        CheckForBoosterNotification();
        Map<String, String> sectionMap = new HashMap<>();
        sectionMap.put(strCurrentVolume, strSectionID);
        LinearLayout lStatus = (LinearLayout)findViewById(R.id.txtChange);
        lStatus.removeAllViews();

        LinearLayout ltxtScoreBoard = (LinearLayout)findViewById(R.id.layStoryContent);
        ltxtScoreBoard.removeAllViews();

        NamedNodeMap list = nNode.getAttributes();

        // Checkpoints are handled on every render, including the first one after bBegin. A render
        // right after a death skips the checkpoint message, save and rating prompt.
        for( int a = 0; a < list.getLength(); a++){
            Node attr = list.item(a);
            String strNodeName = attr.getNodeName();
            if ( strNodeName.equalsIgnoreCase("checkPoint")) {
                if( !bCameFromDeath ) {
                    String txt = "Checkpoint reached. Good job!";
                    DisplayStatusUpdate(txt, "checkpoint");
                    saveGame(strSectionID,"CP");
                    if( !RatingsHaveBeenShown() )
                        PromptForRating();
                }
            } // end if checkpoint
            else if(strNodeName.equalsIgnoreCase("hideStats")){
                // handled in the loop below
            }
        } // end for

        boolean bHadAttributes = false;
        // On the first render after bBegin the section's stat changes and rewards are not applied;
        // the flag is cleared so later renders apply them.
        if( !bBegin ) {
            for ( int a = 0; a < list.getLength(); a++) {
                Node attr = list.item(a);

                String strNodeName = attr.getNodeName();
                String strNodeValue = attr.getNodeValue();

                if( strNodeName.equalsIgnoreCase("reward") )
                    CheckReward( strNodeValue );
                else if( strNodeName.equalsIgnoreCase("hideStats") ){
                    LinearLayout lStats = (LinearLayout)findViewById(R.id.layStats);
                    lStats.setVisibility(View.GONE);
                }
                else if( strNodeName.equalsIgnoreCase("showStats") ){
                    LinearLayout lStats = (LinearLayout)findViewById(R.id.layStats);
                    lStats.setVisibility(View.VISIBLE);
                }
                else{
                    UpdateStat(strNodeName, strNodeValue );
                }
                bHadAttributes = true;
            } // end for
            CopyCurrentChoiceToLastChoice();
        }

        else{
            bBegin = false;
        }
        ChangeStatDisplay();

        saveGame(strSectionID,"");

        printSectionContent(sectionNode, strSectionID);

        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        boolean shown = sharedPrefs.getBoolean("notify_menu", true);

        // The menu tip appears once, only after more than 10 sections have been read and only on a
        // section without attributes.
        if( shown && (iTotalReadCounter > 10) && !bHadAttributes ) {
            Toast toast = Toast.makeText(getApplicationContext(), "Tip: Tap screen to hide/show menu.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
            sharedPrefs.edit().putBoolean("notify_menu", false).apply();
        }

        ScrollView s = (ScrollView)findViewById(R.id.scrollView1);
        s.scrollTo(0, 0);

        CheckConnectionAndTakeAction();

        iReadCounter +=1;
        iTotalReadCounter +=1;
        // The ad bank grows while ads are shown or destroy_ads is set, and otherwise shrinks by
        // one per section, never below iAdBankBasement.
        if(showAdMobAds || destroy_ads ) {
            iAdBank += 1;
        }
        else{
            if(iAdBank > iAdBankBasement )
                iAdBank -= 1;
        }

        // Runs after ChangeStatDisplay so cut-scene volumes end with the stat panel hidden,
        // whatever hideStats or showStats said.
        for(String cutScene : arrayCutScenes ){
            if( strCurrentVolume.equalsIgnoreCase(cutScene) ) {
                LinearLayout lStats = (LinearLayout)findViewById(R.id.layStats);
                lStats.setVisibility(View.GONE);
            }
        }

        // Cleared last so every check above still sees that this render followed a death.
        bCameFromDeath = false;
    }

    private void DisplayStatusUpdate( String txt, String status ){
        LinearLayout lStatus = (LinearLayout)findViewById(R.id.txtChange);

        TextView textView = new TextView(this);

        String clr = "";
        // Only "negative" is shown in red; every other status, including "checkpoint", is green.
        if( status.equalsIgnoreCase("positive") )
            clr = "green";
        else if( status.equalsIgnoreCase("negative") )
            clr = "red";
        else // positive by default
            clr = "green";

        String strUpdate = "<font  color=\""+ clr +"\">" + txt + "</font>";
        // Status lines are four points smaller than the story text.
        textView.setTextSize(fontSize -4);
        textView.setText( Html.fromHtml(strUpdate) );
        lStatus.addView(textView);
    }

    /**
     * Rewrites every stat label from the fields, each followed by strStatGap.
     */
    private void ChangeStatDisplay(){
        TextView stat_holder;

        stat_holder = (TextView)findViewById(R.id.life_stat);
        stat_holder.setText("Life: "+ String.valueOf(dLife) + strStatGap);

        stat_holder = (TextView)findViewById(R.id.favor_stat);
        stat_holder.setText("Favor: "+ String.valueOf(dFavor)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.moxie_stat);
        stat_holder.setText("Moxie: "+ String.valueOf(dMoxie)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.sanity_stat);
        stat_holder.setText("Sanity: "+ String.valueOf(dSanity)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.heroism_stat);
        stat_holder.setText("Heroism: "+ String.valueOf(dHeroism)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.manna_stat);
        stat_holder.setText("Mana: "+ String.valueOf(dManna) + strStatGap);

        stat_holder = (TextView)findViewById(R.id.power_stat);
        stat_holder.setText("Power: "+ String.valueOf(dPower) + strStatGap);

        stat_holder = (TextView)findViewById(R.id.leadership_stat);
        stat_holder.setText("Leadership: "+ String.valueOf(dLeadership) + strStatGap);

        stat_holder = (TextView)findViewById(R.id.morale_stat);
        stat_holder.setText("Morale: "+ String.valueOf(dMorale) + strStatGap);

        stat_holder = (TextView)findViewById(R.id.troops_stat);
        stat_holder.setText("Troop Strength: "+ String.valueOf(dTroops)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.gold_stat);
        stat_holder.setText("Gold: "+ String.valueOf(dGold)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.infection_stat);
        stat_holder.setText("Infect: "+ String.valueOf(dInfection)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.popularity_stat);
        stat_holder.setText("Pop: "+ String.valueOf(dPopularity)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.cool_stat);
        stat_holder.setText("Cool: "+ String.valueOf(dCool)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.ratings_stat);
        stat_holder.setText("Ratings: "+ String.valueOf(dRatings)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.bullets_stat);
        stat_holder.setText("Ammo: "+ String.valueOf(dBullets)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.humanity_stat);
        stat_holder.setText("Humanity: "+ String.valueOf(dHumanity)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.rage_stat);
        stat_holder.setText("Rage: "+ String.valueOf(dRage)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.money_stat);
        stat_holder.setText("Money: "+ String.valueOf(dMoney)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.fuel_stat);
        stat_holder.setText("Fuel: "+ String.valueOf(dFuel)+ strStatGap);
    }
}
