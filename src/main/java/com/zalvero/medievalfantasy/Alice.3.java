package com.zalvero.medievalfantasy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This reading activity renders XML story sections as HTML text blocks and buttons in
 * layStoryContent. It also handles restarts, volume unlocks and end-of-chapter scoreboards,
 * keeping its state in the "MyPrefsFile" preferences.
 */
public class Alice extends AppCompatActivity {
	boolean bHasMultipleChoices = false;
	
	String strCurrentVolume;
	int iChoicesSinceBack = 0;
	
	/**
	 * This is the starting section name, the same one the default start-over branch saves and
	 * renders.
	 */
	String strBookmark = "firstChoice";
	
	String strCliffhangerSectionName;
	String buttonFontColor;
	int buttonBottomSpace;
	String currentText;
	int dLife=0,dTroops=0;
	int dCool=0;
	int dDeaths_ch1, dDeaths_ch2, dDeaths_ch3, dDeaths_ch4;
	float fontSize;

    public void openHyperlink(String strUrl){
        StartSoundEffect("button");
        // startActivity throws ActivityNotFoundException when no installed app can view the URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl)));
    }

    /**
     * This converts dp to pixels by screen density and truncates. For example, 10 dp at density
     * 2.0 gives 20 px, and 3 dp at 1.5 gives 4 px, since 4.5 is cut down.
     */
    public int ReturnDP(int dps){// for building simple views in code
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dps * scale);
    }

    //////////////////////////
    ////  YES/NO DIALOG  ////
    //////////////////////////
    public void startOverConfirm(){
        new AlertDialog.Builder(this)
            .setTitle("Confirm start over?")
            .setMessage("Are you sure you want to start this volume over?")
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // This strType matches none of the named cases, so it takes the final branch
                    // of startOver.
                    startOver("start_over_current_volume");
                }})
            .setNegativeButton(android.R.string.no, null).show();
    }
    ///////////  END  //////////

    public void startOver(String strType){
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);


        if(strType.equalsIgnoreCase("nextChapter")){
			// This expects strCurrentVolume as "ch" followed by a number, so "ch3" gives 3 and the
			// next volume "ch4". Anything non-numeric after the first two characters throws
			// NumberFormatException.
			int iCurrentChapter = Integer.parseInt(strCurrentVolume.substring(2));
			String strNextVolume = "ch"+(iCurrentChapter + 1);

            // check if premium or ye beloved ads are destroyed
			if(prefs.getBoolean("premium", false) || prefs.getBoolean("destroy_ads", false)){
				// YAY premium! Go baby go!
                strCurrentVolume = strNextVolume; // update to actual variable
                // The volume is stored before StartGame, so the saved value already names the new
                // chapter when the game starts.
                prefs.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
                StartGame();
            }else{
                CheckVolumePurchase(strNextVolume);
            }
        }else if(strType.equalsIgnoreCase("loadCheckPoint")){

            saveGame(strBookmark, "");
			LoadAllStatsIntoMemory("CP");

            saveGame(strBookmark, "");
            openReading();

            try {
                RenderSection(strBookmark);
            }catch(Exception e){
                // error proof it
                SimpleAlertNotification("Error loading checkpoint", "Sorry, there was an issue loading this checkpoint. Please start over from the main menu (tap screen for menu).", "warning");
            }

            // Luck is kept per volume, for example under "iLuckAvailablech2", and each restart
            // branch refills it to 3. Moving to the next chapter does not touch it here.
            prefs.edit().putInt("iLuckAvailable" + strCurrentVolume, 3).apply();
        }else if(strType.equalsIgnoreCase("LastChoice")){

			LoadAllStatsIntoMemory("LastChoice");

			saveGame(strBookmark,"");
            openReading();
            try {
                RenderSection(strBookmark);

            }catch(Exception e){
                // A failed render here is only logged. Unlike the checkpoint branch, the player
                // sees no alert.
                Log.e("Section:", strBookmark);
                Log.e("strType:", "LastChoice");
            }
            prefs.edit().putInt("iLuckAvailable" + strCurrentVolume, 3).apply();
        }else {
			// Any other strType, including "start_over_current_volume" from the confirm dialog,
			// resets the stats and starts again at "firstChoice".
			InitializeStartStats();

            saveGame("firstChoice","");
            openReading();
            RenderSection("firstChoice"); // load very first section

            prefs.edit().putInt("iLuckAvailable" + strCurrentVolume, 3).apply();
        }
    }

    /**
     * Either the premium or the destroy_ads flag switches to strVolume and starts it. Without
     * either flag, the player is only prompted and the current volume is left unchanged.
     */
    public void CheckVolumePurchase(String strVolume){
        // separate call in to anything requiring premium
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        if(prefs.getBoolean("premium", false) || prefs.getBoolean("destroy_ads", false)){
            // YAY premium! Go baby go!
            strCurrentVolume = strVolume; // update to actual variable
            prefs.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
            StartGame();
        }else{
            // show alert to purchase
            PromptToUnlockVolume(strVolume);
        }
    }

	////////////////////
	//// NEW RENDER ////
	////////////////////
	public void printSectionContent(NodeList nodelist, String sN) {

		LinearLayout layStoryContent = (LinearLayout) findViewById(R.id.layStoryContent);
		int iChoiceCount = 0;
		for (int temp = 0; temp < nodelist.getLength(); temp++) {
			Node nNode = nodelist.item(temp);

			if (nNode.getNodeType() == Node.ELEMENT_NODE) {

				if (nNode.getNodeName().equals("p")) { // paragraph text
					String strParagraphText = nNode.getTextContent();
					strParagraphText.trim();

					currentText = currentText + strParagraphText + "<br/> <br/>";

				}else if(nNode.getNodeName().equals("large")){

					String strLargeText = nNode.getTextContent();
					strLargeText.trim();
					currentText = currentText +  "<h3>"+strLargeText+"</h3>";
				}else if(nNode.getNodeName().equals("richtext")){

					NodeList richNodes = nNode.getChildNodes();
					String strRichText = ReturnRichText(richNodes); // returns text content right in place they are in doc
					currentText = currentText + strRichText + "<br/> <br/>";


				}else if(nNode.getNodeName().equals("command")){

					WriteTightText(layStoryContent);
					Element eElement = (Element) nNode;


					String strText = eElement.getAttribute("text");

					Button btnSingleLink = new Button(this);
					LinearLayout.LayoutParams p_btnSingleLink = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// The -5 left and top margins are raw pixels, while the bottom gap goes
					// through ReturnDP.
					p_btnSingleLink.setMargins(-5,-5, 0, ReturnDP(buttonBottomSpace));
					btnSingleLink.setLayoutParams(p_btnSingleLink);
					// Command and choice buttons carry the "name" attribute as their tag, while
					// link and book buttons carry the "link" attribute. The click handler reads
					// the tag back from the view.
					btnSingleLink.setTag(eElement.getAttribute("name"));
					btnSingleLink.setText(strText);
					// Color.parseColor throws IllegalArgumentException for an unparsable
					// buttonFontColor. This runs while the section renders, outside any try block
					// here.
					btnSingleLink.setTextColor(Color.parseColor(buttonFontColor));
					btnSingleLink.setBackgroundColor(Color.DKGRAY);
					btnSingleLink.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							final String ID = (String) v.getTag();
							try {
								StartSoundEffect("button");
								openButtonCommand(ID);
							} catch (Exception e) {
								Log.e("Section of fail:", strBookmark);
								Log.e("Failed Command:", ID);
								SimpleToastMsg("Whoops! The link failed.");
							}
						}
					});
					layStoryContent.addView(btnSingleLink);


				}else if(nNode.getNodeName().equals("link")){

					WriteTightText(layStoryContent);
					Element eElement = (Element) nNode;


					String strText = eElement.getAttribute("text");

					Button btnSingleLink = new Button(this);
					LinearLayout.LayoutParams p_btnSingleLink = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					p_btnSingleLink.setMargins(-5, -5, 0, ReturnDP(buttonBottomSpace));
					btnSingleLink.setLayoutParams(p_btnSingleLink);
					btnSingleLink.setTag(eElement.getAttribute("link"));
					btnSingleLink.setText(strText);
					btnSingleLink.setTextColor(Color.parseColor(buttonFontColor));
					btnSingleLink.setBackgroundColor(Color.DKGRAY);
					btnSingleLink.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							final String ID = (String) v.getTag();
							try {
								StartSoundEffect("button");
								openGenericLink(ID);
							} catch (Exception e) {
								Log.e("Section of fail:", strBookmark);
								Log.e("Failed Link:", ID);
								SimpleToastMsg("Whoops! The link failed.");
							}
						}
					});
					layStoryContent.addView(btnSingleLink);


				}else if(nNode.getNodeName().equals("book")){

					WriteTightText(layStoryContent);
					Element eElement = (Element) nNode;

					String strText = eElement.getAttribute("text");

					Button btnSingleLink = new Button(this);
					LinearLayout.LayoutParams p_btnSingleLink = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					p_btnSingleLink.setMargins(-5,-5, 0, ReturnDP(buttonBottomSpace));
					btnSingleLink.setLayoutParams(p_btnSingleLink);
					btnSingleLink.setTag(eElement.getAttribute("link"));
					btnSingleLink.setText(strText);
					btnSingleLink.setTextColor(Color.parseColor(buttonFontColor));
					btnSingleLink.setBackgroundColor(Color.DKGRAY);
					btnSingleLink.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							final String ID = (String) v.getTag();
							try {
								StartSoundEffect("button");
								PlayBook(ID);
							} catch (Exception e) {
								Log.e("Section of fail:", strBookmark);
								Log.e("Failed next book opening:", ID);
								SimpleToastMsg("Whoops! Opening the next book failed.");
							}
						}
					});
					layStoryContent.addView(btnSingleLink);
				}else if(nNode.getNodeName().equals("choice")){

					WriteTightText(layStoryContent);
					// iChoiceCount is local to each call, so choices are counted per sibling list.
					// Every second choice in the same list (the 2nd, the 4th, and so on) saves sN
					// as "CurrentChoice" and sets bHasMultipleChoices. A lone choice never does.
					++iChoiceCount; // increment with every one regardless of character
					if(iChoiceCount > 1){
						// make new section!
						saveGame(sN,"CurrentChoice");
						bHasMultipleChoices=true;
						iChoiceCount = 0;
					}

					Element eElement = (Element) nNode;

					String strChoiceText = eElement.getAttribute("text");


					// check disabled logic if fail
					boolean bDisabled = getChoiceButtonDisabled(eElement);

					Button btnSingleLink = new Button(this);
					LinearLayout.LayoutParams p_btnSingleLink = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					p_btnSingleLink.setMargins(-5,-5, 0, ReturnDP(buttonBottomSpace));
					btnSingleLink.setLayoutParams(p_btnSingleLink);
					btnSingleLink.setTag(eElement.getAttribute("name"));
					btnSingleLink.setText(strChoiceText);
					btnSingleLink.setTextColor(Color.parseColor(buttonFontColor));
					btnSingleLink.setBackgroundColor(Color.DKGRAY);

					// A true result from getChoiceButtonDisabled is what gets a click handler
					// below. A false result leaves the button disabled and grey.
					if(bDisabled){

						// volumes not yet bought use the choice's cliffhanger setting
						String strCliffhangerSetting = "normal";
						SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
						// The cliffhanger attribute is read only while "bPurchased_" plus the
						// volume is false, so in a bought volume every choice stays "normal". A
						// missing attribute comes back from DOM as an empty string, and it or any
						// other value than warning or stop also means "normal".
						if(!prefs.getBoolean("bPurchased_" + strCurrentVolume, false)) {
							strCliffhangerSetting =  eElement.getAttribute("cliffhanger");
							if(strCliffhangerSetting.equalsIgnoreCase("warning")){
								strCliffhangerSetting = "warning";
							}else if(strCliffhangerSetting.equalsIgnoreCase("stop")){
								strCliffhangerSetting = "stop";
							}else{
								strCliffhangerSetting = "normal";
							}

						}

						if(strCliffhangerSetting.equalsIgnoreCase("normal")) {
							// carry on as usual unless conditions met


							btnSingleLink.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									final String ID = (String) v.getTag();

                                    // The counter is raised and stored before the section renders,
                                    // so a click whose render throws still counts.
                                    iChoicesSinceBack++;
                                    SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                    prefs.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply(); // for start over

                                    try {
                                        StartSoundEffect("button");

                                        // render next section
                                        RenderSection(ID);
                                    } catch (Exception e) {
                                        Log.e("Section:", strBookmark);
                                        Log.e("strType:", "Failed choice!");
                                        SimpleToastMsg("Whoops! Please try again. " + strCurrentVolume + " " + ID);
                                    }
                                }
                            });
                        }else if(strCliffhangerSetting.equalsIgnoreCase("warning")){
                            // RELAY TO SHOW THE CLIFFHANGER DIALOG

                            btnSingleLink.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final String ID = (String) v.getTag();

                                    iChoicesSinceBack++;
                                    SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                    prefs.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply(); // for start over

                                    try {
                                        StartSoundEffect("button");

                                        // The target section is kept in a field so the cliffhanger
                                        // dialog can continue to it later. The click itself does
                                        // not render it.
                                        strCliffhangerSectionName = ID; // save custom
                                        PromptWarning();
                                    } catch (Exception e) {
                                        Log.e("Section:", strBookmark);
                                        Log.e("strType:", "Failed choice!");
                                        SimpleToastMsg("Whoops! Please try again.");
                                    }
                                }
                            });
                        }else if(strCliffhangerSetting.equalsIgnoreCase("stop")){

                            // show dialog warning
                            btnSingleLink.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final String ID = (String) v.getTag();

                                    iChoicesSinceBack++;
                                    SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                    prefs.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply(); // for start over

                                    try {
                                        StartSoundEffect("button");

                                        strCliffhangerSectionName = ID; // save custom
                                        PromptStop();
                                    } catch (Exception e) {
                                        Log.e("Section:", strBookmark);
                                        Log.e("strType:", "Failed choice!");
                                        SimpleToastMsg("Whoops! Please try again.");
                                    }
                                }
                            });
                        }
                    }else{
                        btnSingleLink.setEnabled(false);
                        btnSingleLink.setBackgroundColor(Color.GRAY);
                    }
                    layStoryContent.addView(btnSingleLink);


                }else if(nNode.getNodeName().equals("image")){
					// building actual image now

					WriteTightText(layStoryContent);

					Element eElement = (Element) nNode;
					// An image element needs a source attribute, because getAttributeNode returns
					// null without one.
					Node nNodeAtr = eElement.getAttributeNode("source");

					layStoryContent.addView(ReturnScaledImage(nNodeAtr.getNodeValue()));

					// A blank text block after each image spaces it from what follows.
					WriteText(" ", layStoryContent, fontSize);

				}else if(nNode.getNodeName().equalsIgnoreCase("death")){
					// DEATH scene when life has run out
					if(dLife < 1){
						WriteTightText(layStoryContent);
						ShowDeathScene("lifeZero");
						// The return ends only this call. When the death node was reached through
						// the recursion below, the calling level goes on with the remaining
						// siblings of its parent.
						return;
					}
				}else if(nNode.getNodeName().equalsIgnoreCase("troopsDeath")){
					// DEATH scene when troops have run out
					if(dTroops < 1){
						WriteTightText(layStoryContent);
						ShowDeathScene("troopsDeath");
						return;
					}
				}else if(nNode.getNodeName().equalsIgnoreCase("niceDeath")){
					// DEATH scene when life has run out
					if(dLife < 1){
						WriteTightText(layStoryContent);
						ShowDeathScene("niceDeath");
						return;
					}
				}else if(nNode.getNodeName().equalsIgnoreCase("lifeDeath")){
					// DEATH scene when life has run out
					if(dLife < 1){
						WriteTightText(layStoryContent);
						ShowDeathScene("lifeZero");
						return;
					}
				}else if(nNode.getNodeName().equalsIgnoreCase("startOver")){

						// startOver ends the section without any stat check.
						WriteTightText(layStoryContent);
						ShowDeathScene("startOver");
						return;
					
				}else if(nNode.getNodeName().equalsIgnoreCase("stats")){
					// end of chapter button opening the stats


						WriteTightText(layStoryContent);


						Button btnEndingStats = new Button(this);
						btnEndingStats.setText("End of the Chapter!");
						btnEndingStats.setBackgroundColor(Color.DKGRAY);
						btnEndingStats.setTextColor(Color.parseColor(buttonFontColor));
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(-5,0, 0, ReturnDP(buttonBottomSpace));
						btnEndingStats.setLayoutParams(params);


				        btnEndingStats.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
                                // This raises the count in memory only. Unlike the choice buttons,
                                // this click does not write iChoicesSinceBack to prefs.
                                iChoicesSinceBack++;


								// open scene with the current correct stats alertdialog
								ShowStatsRelay();
								
							}
						});

                        layStoryContent.addView(btnEndingStats);

					return;
				}
			}// end node ELEMENT NODE

			//////////////////////////
			if (nNode.hasChildNodes()) {
				printSectionContent(nNode.getChildNodes(), sN);
			}

		}//end loop with children nodes
	}

	public void WriteTightText(LinearLayout llForText){
		// keeps removing last brs and writing the text so spacing following buttons/ll is tight

		if(currentText.length() > 5){
			// Each paragraph ends in "<br/> <br/>", which is 11 characters. Cutting the last 6
			// drops " <br/>" and leaves one break before the following button or image. Text of 5
			// characters or fewer is written unchanged.
			currentText = currentText.substring(0,currentText.length() - 6);
		}

		WriteText(currentText, llForText, fontSize);
	}


	public void ShowStatsRelay(){ // keep this generic relay
		// Only ch1 to ch5, in any letter case, show anything. Any other volume name makes the
		// end-of-chapter button show nothing.
		if(strCurrentVolume.equalsIgnoreCase("ch1")){
			ShowStatsCH1();
		}else if(strCurrentVolume.equalsIgnoreCase("ch2")){
			ShowStatsCH2();
		}else if(strCurrentVolume.equalsIgnoreCase("ch3")){
			ShowStatsCH3();
		}else if(strCurrentVolume.equalsIgnoreCase("ch4")){
			ShowStatsCH4();
		}else if(strCurrentVolume.equalsIgnoreCase("ch5")){
			ShowStatsCH5();
		}
	}

	public void ShowStatsCH1(){
		// stats
		closeAllUI();
		LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);
		String strMsg = "End of Part 1! Well played.";

		// Rank titles are passed from the highest threshold down to 0.
		ScoreBoard2 boardTroops = new ScoreBoard2("DAAANG! Top Rank! Nice choices!", 400, true);

		ScoreBoard2 boardCoolTroops = new ScoreBoard2("Scourge to Demonkind", 250, true);


		ScoreBoard2 boardPile = new ScoreBoard2("Not Just a Pretty Face", 100, true);

		ScoreBoard2 boardKlutzy = new ScoreBoard2("Barely Alive", 30, true);

		ScoreBoard2 boardMasterDouche = new ScoreBoard2("Alice of DumbAssland", 0, true);


		// Chapters 1 to 4 use the same Cool and Life stats in a four-slot scoreboard. The two
		// unnamed entries passed with false fill the unused slots.
		ScoringStat stats_cool = new ScoringStat("Cool", dCool, 30, true);
		ScoringStat stats_life = new ScoringStat("Life", dLife, 10, true);
		ScoringStat stats_blankCourage2 = new ScoringStat("", 0, 0, false);
		ScoringStat stats_blankCourage3 = new ScoringStat("", 0, 0, false);
		ShowScoreBoard(stats_cool, stats_life, stats_blankCourage2, stats_blankCourage3, boardTroops, boardCoolTroops, boardPile, boardKlutzy, boardMasterDouche, strMsg, dDeaths_ch1, true);
	}
	public void ShowStatsCH2(){
		// stats
		closeAllUI();
		LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);


		String strMsg = "End of the chapter! Well played.";

		ScoreBoard2 boardTroops = new ScoreBoard2("DAAANG! Top Rank! Nice choices!", 350, true);

		ScoreBoard2 boardCoolTroops = new ScoreBoard2("Scourge to Demonkind", 280, true);


		ScoreBoard2 boardPile = new ScoreBoard2("Not Just a Pretty Face", 200, true);

		ScoreBoard2 boardKlutzy = new ScoreBoard2("Barely Alive", 50, true);

		ScoreBoard2 boardMasterDouche = new ScoreBoard2("Alice of DumbAssland", 0, true);


		ScoringStat stats_cool = new ScoringStat("Cool", dCool, 30, true);
		ScoringStat stats_life = new ScoringStat("Life", dLife, 10, true);
		ScoringStat stats_blankCourage2 = new ScoringStat("", 0, 0, false);
		ScoringStat stats_blankCourage3 = new ScoringStat("", 0, 0, false);
		ShowScoreBoard(stats_cool, stats_life, stats_blankCourage2, stats_blankCourage3, boardTroops, boardCoolTroops, boardPile, boardKlutzy, boardMasterDouche, strMsg, dDeaths_ch2, true);
	}
	public void ShowStatsCH3(){
		// stats
		closeAllUI();
		LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);


		String strMsg = "End of the chapter! Well played.";

		ScoreBoard2 boardTroops = new ScoreBoard2("DAAANG! Top Rank! Nice choices!", 380, true);

		ScoreBoard2 boardCoolTroops = new ScoreBoard2("Scourge to Demonkind", 280, true);


		ScoreBoard2 boardPile = new ScoreBoard2("Not Just a Pretty Face", 150, true);

		ScoreBoard2 boardKlutzy = new ScoreBoard2("Barely Alive", 50, true);

		ScoreBoard2 boardMasterDouche = new ScoreBoard2("Alice of DumbAssland", 0, true);


		ScoringStat stats_cool = new ScoringStat("Cool", dCool, 30, true);
		ScoringStat stats_life = new ScoringStat("Life", dLife, 10, true);
		ScoringStat stats_blankCourage2 = new ScoringStat("", 0, 0, false);
		ScoringStat stats_blankCourage3 = new ScoringStat("", 0, 0, false);
		ShowScoreBoard(stats_cool, stats_life, stats_blankCourage2, stats_blankCourage3, boardTroops, boardCoolTroops, boardPile, boardKlutzy, boardMasterDouche, strMsg, dDeaths_ch3, true);
	}

	public void ShowStatsCH4(){
		// stats
		closeAllUI();
		LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);


		String strMsg = "End of the chapter! Well played.";

		ScoreBoard2 boardTroops = new ScoreBoard2("DAAANG! Top Rank! Nice choices!", 580, true);

		ScoreBoard2 boardCoolTroops = new ScoreBoard2("Cooler Than Most Princesses", 450, true);


		ScoreBoard2 boardPile = new ScoreBoard2("Not Bad", 300, true);

		ScoreBoard2 boardKlutzy = new ScoreBoard2("Klutzy Elephant", 100, true);

		ScoreBoard2 boardMasterDouche = new ScoreBoard2("Snow Brown Pile of Poo", 0, true);


		ScoringStat stats_cool = new ScoringStat("Cool", dCool, 30, true);
		ScoringStat stats_life = new ScoringStat("Life", dLife, 10, true);
		ScoringStat stats_blankCourage2 = new ScoringStat("", 0, 0, false);
		ScoringStat stats_blankCourage3 = new ScoringStat("", 0, 0, false);
		ShowScoreBoard(stats_cool, stats_life, stats_blankCourage2, stats_blankCourage3, boardTroops, boardCoolTroops, boardPile, boardKlutzy, boardMasterDouche, strMsg, dDeaths_ch4, true);
	}

	/**
	 * Chapter 5 ends with the completion screen instead of a scoreboard.
	 */
	public void ShowStatsCH5(){
		// CUTSCENE

		String strMsg = "End of the chapter!";
		ShowCutSceneEnd(strMsg);
	}

	public void ShowCutSceneEnd(String strMsg){

		// Use this to mark completion of stories
		// Show completion scoreboard, make it clear end of game

		closeAllUI();
		LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);


		String strMessage = strMsg;
		strMessage+="\n";
		TextView txtScoreBoardMsg = (TextView) findViewById(R.id.txtScoreBoardMsg);
		txtScoreBoardMsg.setText(strMessage);
		LinearLayout layScoreBoard2 = (LinearLayout) findViewById(R.id.layScoreBoard2);
		layScoreBoard2.setVisibility(View.GONE);// hide to reposition button.

		ShowNextButton(true);

		// The reward key is the volume plus "_alice_done", for example "ch5_alice_done".
		CheckReward(strCurrentVolume+"_alice_done");

		ScrollView scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		scrollView1.scrollTo(0, 0); // Scrolling top

	}

	private void ShowNextButton(boolean bShow){

		if(bShow) {
			Button btnSB = (Button) findViewById(R.id.button_next_volume);

			btnSB.setVisibility(View.GONE);
			btnSB.setVisibility(View.VISIBLE);
		}
	}
	private void UpdateScoreboard(){

		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		// Each total falls back to 0 when it was never stored.
		int piPoints = prefs.getInt("points", 0); //Collected from pref storage
		int piCoins = prefs.getInt("coins", 0); //Collected from pref storage
		int piLuck = prefs.getInt("luck", 0); //Collected from pref storage
		// storage just for score card

		TextView txtSCPoints = (TextView) findViewById(R.id.txtSCPoints);
		txtSCPoints.setText(" "+piPoints+"  total");

		// hide coins for premium users


		if(!prefs.getBoolean("premium", false)){
			TextView txtSBCoins = (TextView) findViewById(R.id.txtSBCoins);
			txtSBCoins.setText(" "+piCoins+  "  total");
		}else{
			// hide it
			findViewById(R.id.sb_coin_container).setVisibility(View.GONE);
		}
		TextView txtSCGolden = (TextView) findViewById(R.id.txtSBLuck);
		txtSCGolden.setText(" "+piLuck+"  total");
	}
}
