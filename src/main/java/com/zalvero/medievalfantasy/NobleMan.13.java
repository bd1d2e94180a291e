package com.zalvero.medievalfantasy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

public class NobleMan extends AppCompatActivity
{
	//Noble Man
	String strCurrentVolume; 

	int dLife;
	int dCool = 0;
	/**
	 * Each chapter has a name array and a value array that pair up by index, so "Life" takes the
	 * first value and "Cool" the second. A chapter whose arrays are both empty changes no stat
	 * when it starts.
	 */
	String[] ch1StatArray = { "Life", "Cool" }; int[] ch1StatStartValueArray = { 10, 0};
	String[] ch2StatArray = { "Life", "Cool" }; int[] ch2StatStartValueArray = { 10, 0};
	String[] ch3StatArray = { }; int[] ch3StatStartValueArray = {};
	String[] ch4StatArray = { "Life", "Cool" }; int[] ch4StatStartValueArray = { 7, 0};
	String[] ch5StatArray = { }; int[] ch5StatStartValueArray = {};
	String[] ch6StatArray = { "Life", "Cool" }; int[] ch6StatStartValueArray = { 10, 0};
	String[] ch7StatArray = { "Life", "Cool" }; int[] ch7StatStartValueArray = { 10, 0};
	String[] ch8StatArray = { }; int[] ch8StatStartValueArray = {};
	String[] ch9StatArray = { "Life", "Cool" }; int[] ch9StatStartValueArray = { 10, 0};
	String[] ch10StatArray = { "Life", "Cool" }; int[] ch10StatStartValueArray = { 10, 0};
	String[] ch11StatArray = { "Life", "Cool" }; int[] ch11StatStartValueArray = { 10, 0};
	String[] ch12StatArray = { "Life", "Cool" }; int[] ch12StatStartValueArray = { 10, 0};
	String[] ch13StatArray = { "Life", "Cool" }; int[] ch13StatStartValueArray = { 10, 0};
	String[] ch14StatArray = { }; int[] ch14StatStartValueArray = {};
	String[] ch15StatArray = { "Life", "Cool" }; int[] ch15StatStartValueArray = { 10, 0};
	String[] ch16StatArray = { }; int[] ch16StatStartValueArray = {};
	String[] ch17StatArray = { "Life", "Cool" }; int[] ch17StatStartValueArray = { 10, 0};
	String[] ch18StatArray = { }; int[] ch18StatStartValueArray = {};
	String[] ch19StatArray = { "Life", "Cool" }; int[] ch19StatStartValueArray = { 10, 0};
	String[] ch20StatArray = { "Life", "Cool" }; int[] ch20StatStartValueArray = { 10, 0};
	String[] ch21StatArray = { "Life", "Cool" }; int[] ch21StatStartValueArray = { 8, 0};
	String[] ch22StatArray = { }; int[] ch22StatStartValueArray = {};
	String[] ch23StatArray = { "Life", "Cool" }; int[] ch23StatStartValueArray = { 10, 0};
	String[] ch24StatArray = { }; int[] ch24StatStartValueArray = {};
	String[] ch25StatArray = { "Life", "Cool" }; int[] ch25StatStartValueArray = { 5, 0};
	String[] ch26StatArray = { "Life", "Cool" }; int[] ch26StatStartValueArray = { 10, 0};
	String[] ch27StatArray = { "Life", "Cool" }; int[] ch27StatStartValueArray = { 10, 0};
	String[] ch28StatArray = { "Life", "Cool" }; int[] ch28StatStartValueArray = { 10, 0};
	String[] ch29StatArray = { "Life", "Cool" }; int[] ch29StatStartValueArray = { 10, 0};
	String[] ch30StatArray = { "Life", "Cool" }; int[] ch30StatStartValueArray = { 9, 0};
	String[] ch31StatArray = { "Life", "Cool" }; int[] ch31StatStartValueArray = { 6, 0};
	String[] ch32StatArray = { "Life", "Cool" }; int[] ch32StatStartValueArray = { 6, 0};
	String[] ch33StatArray = { }; int[] ch33StatStartValueArray = {};
	String[] ch34StatArray = { "Life", "Cool" }; int[] ch34StatStartValueArray = { 5, 0};
	String[] ch35StatArray = { }; int[] ch35StatStartValueArray = {};
	String[] ch36StatArray = { "Life", "Cool" }; int[] ch36StatStartValueArray = { 8, 0};
	String[] ch37StatArray = { }; int[] ch37StatStartValueArray = {};
	String[] ch38StatArray = { "Life", "Cool" }; int[] ch38StatStartValueArray = { 8, 0};
	String[] ch39StatArray = { "Life", "Cool" }; int[] ch39StatStartValueArray = { 10, 0};
	String[] ch40StatArray = { "Life", "Cool" }; int[] ch40StatStartValueArray = { 6, 0};
	String[] ch41StatArray = { "Life", "Cool" }; int[] ch41StatStartValueArray = { 3, 0};
	String[] ch42StatArray = { "Life", "Cool" }; int[] ch42StatStartValueArray = { 5, 0};
	String[] ch43StatArray = { }; int[] ch43StatStartValueArray = {};

	//stats for normal
	int dTroops;
	int dLeadership;
	int dFavor;

	/**
	 * Sets the stats for the chapter named in strCurrentVolume. Only stats named in that chapter's
	 * array are assigned; every other stat keeps its current value.
	 */
	private void InitializeStartStats()
	{
		// The ch1 arrays are the default, so a volume name that matches no branch gets the ch1
		// starting stats.
		String[] strStatArray = ch1StatArray;
		int[] strStatValueArray = ch1StatStartValueArray;

		// strCurrentVolume must be set before this runs, since calling equalsIgnoreCase on null
		// throws NullPointerException. The match ignores case, so "CH1" works, but it is otherwise
		// exact: "ch01" falls through to the ch1 default.
		if(strCurrentVolume.equalsIgnoreCase("ch1"))
		{
			strStatArray = ch1StatArray;
			strStatValueArray = ch1StatStartValueArray;
		}
		else if(strCurrentVolume.equalsIgnoreCase("ch2"))
		{
			strStatArray = ch2StatArray;
			strStatValueArray = ch2StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch3"))
		{
			strStatArray = ch3StatArray;
			strStatValueArray = ch3StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch4"))
		{
			strStatArray = ch4StatArray;
			strStatValueArray = ch4StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch5"))
		{
			strStatArray = ch5StatArray;
			strStatValueArray = ch5StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch6"))
		{
			strStatArray = ch6StatArray;
			strStatValueArray = ch6StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch7"))
		{
			strStatArray = ch7StatArray;
			strStatValueArray = ch7StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch8"))
		{
			strStatArray = ch8StatArray;
			strStatValueArray = ch8StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch9"))
		{
			strStatArray = ch9StatArray;
			strStatValueArray = ch9StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch10"))
		{
			strStatArray = ch10StatArray;
			strStatValueArray = ch10StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch11"))
		{
			strStatArray = ch11StatArray;
			strStatValueArray = ch11StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch12"))
		{
			strStatArray = ch12StatArray;
			strStatValueArray = ch12StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch13"))
		{
			strStatArray = ch13StatArray;
			strStatValueArray = ch13StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch14"))
		{
			strStatArray = ch14StatArray;
			strStatValueArray = ch14StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch15"))
		{
			strStatArray = ch15StatArray;
			strStatValueArray = ch15StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch16"))
		{
			strStatArray = ch16StatArray;
			strStatValueArray = ch16StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch17"))
		{
			strStatArray = ch17StatArray;
			strStatValueArray = ch17StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch18"))
		{
			strStatArray = ch18StatArray;
			strStatValueArray = ch18StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch19"))
		{
			strStatArray = ch19StatArray;
			strStatValueArray = ch19StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch20"))
		{
			strStatArray = ch20StatArray;
			strStatValueArray = ch20StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch21"))
		{
			strStatArray = ch21StatArray;
			strStatValueArray = ch21StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch22"))
		{
			strStatArray = ch22StatArray;
			strStatValueArray = ch22StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch23"))
		{
			strStatArray = ch23StatArray;
			strStatValueArray = ch23StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch24"))
		{
			strStatArray = ch24StatArray;
			strStatValueArray = ch24StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch25"))
		{
			strStatArray = ch25StatArray;
			strStatValueArray = ch25StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch26"))
		{
			strStatArray = ch26StatArray;
			strStatValueArray = ch26StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch27"))
		{
			strStatArray = ch27StatArray;
			strStatValueArray = ch27StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch28"))
		{
			strStatArray = ch28StatArray;
			strStatValueArray = ch28StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch29"))
		{
			strStatArray = ch29StatArray;
			strStatValueArray = ch29StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch30"))
		{
			strStatArray = ch30StatArray;
			strStatValueArray = ch30StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch31"))
		{
			strStatArray = ch31StatArray;
			strStatValueArray = ch31StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch32"))
		{
			strStatArray = ch32StatArray;
			strStatValueArray = ch32StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch33"))
		{
			strStatArray = ch33StatArray;
			strStatValueArray = ch33StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch34"))
		{
			strStatArray = ch34StatArray;
			strStatValueArray = ch34StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch35"))
		{
			strStatArray = ch35StatArray;
			strStatValueArray = ch35StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch36"))
		{
			strStatArray = ch36StatArray;
			strStatValueArray = ch36StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch37"))
		{
			strStatArray = ch37StatArray;
			strStatValueArray = ch37StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch38"))
		{
			strStatArray = ch38StatArray;
			strStatValueArray = ch38StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch39"))
		{
			strStatArray = ch39StatArray;
			strStatValueArray = ch39StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch40"))
		{
			strStatArray = ch40StatArray;
			strStatValueArray = ch40StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch41"))
		{
			strStatArray = ch41StatArray;
			strStatValueArray = ch41StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch42"))
		{
			strStatArray = ch42StatArray;
			strStatValueArray = ch42StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch43"))
		{
			strStatArray = ch43StatArray;
			strStatValueArray = ch43StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch44"))
		{
			strStatArray = ch44StatArray;
			strStatValueArray = ch44StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch45"))
		{
			strStatArray = ch45StatArray;
			strStatValueArray = ch45StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch46"))
		{
			strStatArray = ch46StatArray;
			strStatValueArray = ch46StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch47"))
		{
			strStatArray = ch47StatArray;
			strStatValueArray = ch47StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch48"))
		{
			strStatArray = ch48StatArray;
			strStatValueArray = ch48StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch49"))
		{
			strStatArray = ch49StatArray;
			strStatValueArray = ch49StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch50"))
		{
			strStatArray = ch50StatArray;
			strStatValueArray = ch50StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch51"))
		{
			strStatArray = ch51StatArray;
			strStatValueArray = ch51StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch52"))
		{
			strStatArray = ch52StatArray;
			strStatValueArray = ch52StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch53"))
		{
			strStatArray = ch53StatArray;
			strStatValueArray = ch53StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch54"))
		{
			strStatArray = ch54StatArray;
			strStatValueArray = ch54StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch55"))
		{
			strStatArray = ch55StatArray;
			strStatValueArray = ch55StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch56"))
		{
			strStatArray = ch56StatArray;
			strStatValueArray = ch56StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch57"))
		{
			strStatArray = ch57StatArray;
			strStatValueArray = ch57StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch58"))
		{
			strStatArray = ch58StatArray;
			strStatValueArray = ch58StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch59"))
		{
			strStatArray = ch59StatArray;
			strStatValueArray = ch59StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch60"))
		{
			strStatArray = ch60StatArray;
			strStatValueArray = ch60StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch61"))
		{
			strStatArray = ch61StatArray;
			strStatValueArray = ch61StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch62"))
		{
			strStatArray = ch62StatArray;
			strStatValueArray = ch62StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch63"))
		{
			strStatArray = ch63StatArray;
			strStatValueArray = ch63StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch64"))
		{
			strStatArray = ch64StatArray;
			strStatValueArray = ch64StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch65"))
		{
			strStatArray = ch65StatArray;
			strStatValueArray = ch65StatStartValueArray;
		}

		// j advances with i, so each value is read by position. A value array shorter than its
		// name array throws ArrayIndexOutOfBoundsException.
		int j = 0;
		String strTemp = "";
		for ( int i = 0, len = strStatArray.length; i < len; i++ )
		{
			strTemp = strStatArray[i];

			//Noble Man Stats
			if (strTemp.equalsIgnoreCase("life"))
			{
				dLife = strStatValueArray[j];
			}
			else if (strTemp.equalsIgnoreCase("cool"))
			{
				dCool = strStatValueArray[j];
			}
			else if (strTemp.equalsIgnoreCase("favor"))
			{
				dFavor = strStatValueArray[j];
			}
			else if (strTemp.equalsIgnoreCase("troops"))
			{
				dTroops = strStatValueArray[j];
			}
			else if (strTemp.equalsIgnoreCase("leadership"))
			{
				dLeadership = strStatValueArray[j];
			}
			
			// This increments even when the stat name matched no branch, so an unknown name still
			// uses up its value slot and later pairs stay aligned.
			j++;
		}
	}

	// Decoded Image by resource
	private ImageView ReturnScaledImage(String strImagePath)
	{
		// Resource names are looked up in lowercase, with everything from the last dot removed, so
		// "Castle_Gate.PNG" becomes "castle_gate". A path with no dot makes lastIndexOf return -1,
		// and substring(0, -1) throws StringIndexOutOfBoundsException.
		String imageFileName = strImagePath.toLowerCase();
		imageFileName = imageFileName.substring(0, imageFileName.lastIndexOf("."));

		int intResourceid = getResources().getIdentifier(imageFileName, "drawable", getPackageName());
		// getIdentifier returns 0 when no drawable has that name, so a missing image is replaced
		// by skulls_and_smoke.
		if (intResourceid == 0) intResourceid = getResources().getIdentifier("skulls_and_smoke", "drawable", getPackageName());

		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), intResourceid);

		return CreateScaledImage(bitmap);
	}

	// Handles resizing and return of ImageView
	private ImageView CreateScaledImage(Bitmap bitmap)
	{
		int intScreenWidth;
		ImageView imageView = new ImageView(this);

		//set the image to the imageview
		imageView.setImageBitmap(bitmap);
		imageView.setPadding(0, 0, 0, 0);

		//Get screen width and height
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// This is the pixel width of the default display, and it is the only dimension used below.
		size.x = display.getWidth();
		size.y = display.getHeight();

		intScreenWidth = size.x;

		// MATCH_PARENT is only a starting value here; the next two steps replace width and height
		// with exact pixel sizes.
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		//Set the width to layout params
		imageView.getLayoutParams().width = intScreenWidth;

		//sets the new height based on screen width and image width
		imageView.getLayoutParams().height = (int)(((float)bitmap.getHeight())*intScreenWidth/((float)bitmap.getWidth()));

		// FIT_XY stretches the bitmap to the view's exact bounds. Because those bounds already
		// match the bitmap's aspect ratio, the image is not distorted.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		// Return ImageView
		return imageView;
	}

	/**
	 * Adds one TextView with the given text to the layout.
	 */
	private void WriteText(String strTextToWrite, ViewGroup layout, float textSize)
	{
		// An empty string adds no view, and currentText is left unchanged.
		if ("".equals(strTextToWrite)) return;
		TextView tvBaseView = new TextView(this);
		tvBaseView.setTextSize(textSize);
		tvBaseView.setTextColor(textColor);
		// The text is parsed as HTML, so tags such as <b> render as formatting and a literal '<'
		// has to be escaped.
		tvBaseView.setText(Html.fromHtml(strTextToWrite));
		layout.addView(tvBaseView);

		// currentText is cleared only after a non-empty write.
		currentText = "";
	}

	public void SimpleToastMsg(String strMsg)
	{
		Context context = getApplicationContext();
		int duration = Toast.LENGTH_LONG;

		Toast toast = Toast.makeText(context, strMsg, duration);
		// Shows the toast at the top of the screen rather than at the default position.
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.show();
	}

	//alert
	public void PromptToUnlockVolume(String volume)
	{
		// The volume is stored on the activity before the dialog opens, because the button
		// callbacks do not receive it.
		strVolumeToUnlock = volume;

		int intResourceid = getResources().getIdentifier("premium_upgrade_60x60", "drawable", getPackageName());

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// With setCancelable(false), the back key and taps outside the dialog do not close it;
		// only the two buttons do.
		builder.setMessage("You have to upgrade to Premium to play the rest of Noble Man.")
				.setTitle("Need Premium to Unlock")
				.setIcon(intResourceid)
				.setCancelable(false)
				.setPositiveButton("Upgrade!", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						// The dialog is dismissed before the promo screen opens, so it does not
						// remain behind that screen.
						dialog.cancel();
						OpenPromoScreen();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});

		// alert always holds the most recently created dialog, so showing another prompt replaces
		// this reference.
		alert = builder.create();
		alert.show();
	}

	/**
	 * Works like PromptToUnlockVolume, but the positive button leads to the main library instead
	 * of the promo screen.
	 */
	public void PromptToResorePurchases()
	{
		int intResourceid = getResources().getIdentifier("coins_small", "drawable", getPackageName());

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Please go to the main library and restore purchases from that menu. Go to the main library now?")
				.setTitle("Go to the main library to restore purchases")
				.setIcon(intResourceid)
				.setCancelable(false)
				.setPositiveButton("Main Library", new DialogInterface.OnClickListener()
				{
					// Cancelling first closes the dialog before control leaves for the main
					// library.
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
						OpenMainLibrary();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});

		alert = builder.create();
		alert.show();
	}

}
