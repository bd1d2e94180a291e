package com.zalvero.medievalfantasy;
import android.content.res.AssetManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds the starting stat table for each volume and loads two XML documents from the app's assets.
 */
public class NobleMan extends AppCompatActivity {

    /**
     * Each name array pairs by index with the value array below it, so both must keep the same
     * length and order. Here "Life" starts at 10 and "Cool" at 0.
     */
    String[] ch1StatArray = {"Life","Cool"};
    int ch1StatStartValueArray[] = {10, 0};
    String[] ch2StatArray = {"Life","Cool"};
    int ch2StatStartValueArray[] = {10, 0};
    /**
     * An empty pair means this volume has no starting stats, so every lookup for it returns 0.
     */
    String[] ch3StatArray = {};
    int ch3StatStartValueArray[] = {};
    String[] ch4StatArray = {"Life","Cool"};
    int ch4StatStartValueArray[] = {7, 0};
    String[] ch5StatArray = {};
    int ch5StatStartValueArray[] = {};
    String[] ch6StatArray = {"Life","Cool"};
    int ch6StatStartValueArray[] = {10, 0};
    String[] ch7StatArray = {"Life","Cool"};
    int ch7StatStartValueArray[] = {10, 0};
    String[] ch8StatArray = {};
    int ch8StatStartValueArray[] = {};
    String[] ch9StatArray = {"Life","Cool"};
    int ch9StatStartValueArray[] = {10, 0};
    String[] ch10StatArray = {"Life","Cool"};
    int ch10StatStartValueArray[] = {10, 0};
    String[] ch11StatArray = {"Life","Cool"};
    int ch11StatStartValueArray[] = {10, 0};
    String[] ch12StatArray = {"Life","Cool"};
    int ch12StatStartValueArray[] = {10, 0};
    String[] ch13StatArray = {"Life","Cool"};
    int ch13StatStartValueArray[] = {10, 0};
    String[] ch14StatArray = {};
    int ch14StatStartValueArray[] = {};
    String[] ch15StatArray = {"Life","Cool"};
    int ch15StatStartValueArray[] = {10, 0};
    String[] ch16StatArray = {};
    int ch16StatStartValueArray[] = {};
    String[] ch17StatArray = {"Life","Cool"};
    int ch17StatStartValueArray[] = {10, 0};
    String[] ch18StatArray = {};
    int ch18StatStartValueArray[] = {};
    String[] ch19StatArray = {"Life","Cool"};
    int ch19StatStartValueArray[] = {10, 0};
    String[] ch20StatArray = {"Life","Cool"};
    int ch20StatStartValueArray[] = {10, 0};
    String[] ch21StatArray = {"Life","Cool"};
    int ch21StatStartValueArray[] = {8, 0};
    String[] ch22StatArray = {};
    int ch22StatStartValueArray[] = {};
    String[] ch23StatArray = {"Life","Cool"};
    int ch23StatStartValueArray[] = {10, 0};
    String[] ch24StatArray = {};
    int ch24StatStartValueArray[] = {};
    String[] ch25StatArray = {"Life","Cool"};
    int ch25StatStartValueArray[] = {5, 0};
    String[] ch26StatArray = {"Life","Cool"};
    int ch26StatStartValueArray[] = {10, 0};
    String[] ch27StatArray = {"Life","Cool"};
    int ch27StatStartValueArray[] = {10, 0};
    String[] ch28StatArray = {"Life","Cool"};
    int ch28StatStartValueArray[] = {10, 0};
    String[] ch29StatArray = {"Life","Cool"};
    int ch29StatStartValueArray[] = {10, 0};
    String[] ch30StatArray = {"Life","Cool"};
    int ch30StatStartValueArray[] = {9, 0};
    String[] ch31StatArray = {"Life","Cool"};
    int ch31StatStartValueArray[] = {6, 0};
    String[] ch32StatArray = {"Life","Cool"};
    int ch32StatStartValueArray[] = {6, 0};
    String[] ch33StatArray = {};
    int ch33StatStartValueArray[] = {};
    String[] ch34StatArray = {"Life","Cool"};
    int ch34StatStartValueArray[] = {5, 0};
    String[] ch35StatArray = {};
    int ch35StatStartValueArray[] = {};
    String[] ch36StatArray = {"Life","Cool"};
    int ch36StatStartValueArray[] = {8, 0};
    String[] ch37StatArray = {};
    int ch37StatStartValueArray[] = {};
    String[] ch38StatArray = {"Life","Cool"};
    int ch38StatStartValueArray[] = {8, 0};
    String[] ch39StatArray = {"Life","Cool"};
    int ch39StatStartValueArray[] = {10, 0};
    String[] ch40StatArray = {"Life","Cool"};
    int ch40StatStartValueArray[] = {6, 0};
    String[] ch41StatArray = {"Life","Cool"};
    int ch41StatStartValueArray[] = {3, 0};
    String[] ch42StatArray = {"Life","Cool"};
    int ch42StatStartValueArray[] = {5, 0};

    /**
     * Compared case-insensitively against "ch1", "ch2" and so on. It must be set before
     * ReturnStartingStatValue runs, or the first equalsIgnoreCase call throws
     * NullPointerException.
     */
    String strCurrentVolume;

    Document rewards_doc;
    /**
     * Path relative to the assets folder. It must be set before openXMLRewards runs.
     */
    String REWARDS_XML_FILE_NAME;
    Document volume_info_doc;
    String VOLUME_INFO_XML_FILE_NAME;
    /**
     * Parses the rewards asset into rewards_doc. On any parse, read or configuration failure it
     * only prints the stack trace, so rewards_doc keeps its previous value, which is null if
     * nothing has loaded yet. Callers must handle that.
     */
    private void openXMLRewards() {
        try {
            // Create a new document builder factory
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

            // Turn off validation
            factory.setValidating(false);

            // Create a document builder
            DocumentBuilder db = factory.newDocumentBuilder();
            // Assets are read through the application context, so they come from the packaged
            // app's assets folder.
            AssetManager assetManager = getApplicationContext().getAssets();
            // Throws IOException when the name does not match an asset, and the catch below
            // absorbs it.
            InputStream inputStream = assetManager.open(REWARDS_XML_FILE_NAME);
            // Parse the XML file
            rewards_doc = db.parse(new InputSource(inputStream));
            // Exit
            return;
        } catch(SAXException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        } catch(ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as openXMLRewards, but for VOLUME_INFO_XML_FILE_NAME into volume_info_doc. The
     * failure rules are the same, so volume_info_doc can stay null.
     */
    private void openXMLVolumeInfo() {
        try {
            // Create a new document builder factory
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

            // Turn off validation
            factory.setValidating(false);

            // Create a document builder
            DocumentBuilder db = factory.newDocumentBuilder();
            AssetManager assetManager = getApplicationContext().getAssets();
            InputStream inputStream = assetManager.open(VOLUME_INFO_XML_FILE_NAME);

            // Parse the XML file
            volume_info_doc = db.parse(new InputSource(inputStream));

            // Exit
            return;
        } catch(SAXException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        } catch(ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one HTML-style string from the element children in the list. "run" text is added as
     * is, "italic" text is wrapped in <i></i> and "b" text in <b></b>. Other element names are
     * dropped. For example, run "Hi " followed by b "there" gives "Hi <b>there</b>". An empty list
     * gives "".
     */
    private String ReturnRichText(NodeList role_rich_node_list) {
        String strSection = "";
        for (int i = 0; i < role_rich_node_list.getLength(); i++) {
            Node node = role_rich_node_list.item(i);
            // Skips text and other non-element nodes, such as whitespace between tags, so only the
            // three known element names add output.
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                if(node.getNodeName().equals("run")) {
                    // getTextContent joins the text of all descendants, so markup nested inside a
                    // run, italic or b element loses its own tags.
                    String strTmp = node.getTextContent();
                    strTmp.trim();
                    strSection = strSection + strTmp;
                } else if(node.getNodeName().equals("italic")) {
                    String strTmp = node.getTextContent();
                    strTmp.trim();
                    strSection = strSection + "<i>" + strTmp + "</i>";
                } else if(node.getNodeName().equals("b")) {
                    String strTmp = node.getTextContent();
                    strTmp.trim();
                    strSection = strSection + "<b>" + strTmp + "</b>";
                }
            }
        }
        return strSection;
    }

    /**
     * Looks up the starting value of a named stat for the volume in strCurrentVolume. The name
     * match ignores case, and the value comes from the same index in the paired value array. For
     * example, volume "CH4" with stat "life" returns 7. The result is 0 when the stat is not
     * listed or the volume's table is empty.
     */
    private int ReturnStartingStatValue(String stat) {
        // A volume string matching none of the branches below falls back to the ch1 tables.
        String strStatArray[] = ch1StatArray;
        int intStatStartValueArray[] = ch1StatStartValueArray;
        // Whole-string comparison, so "ch1" does not also match "ch10". Case is ignored, so "CH1"
        // is accepted.
        if(strCurrentVolume.equalsIgnoreCase("ch1")) {
            strStatArray = ch1StatArray;
            intStatStartValueArray = ch1StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch2")) {
            strStatArray = ch2StatArray;
            intStatStartValueArray = ch2StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch3")) {
            strStatArray = ch3StatArray;
            intStatStartValueArray = ch3StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch4")) {
            strStatArray = ch4StatArray;
            intStatStartValueArray = ch4StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch5")) {
            strStatArray = ch5StatArray;
            intStatStartValueArray = ch5StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch6")) {
            strStatArray = ch6StatArray;
            intStatStartValueArray = ch6StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch7")) {
            strStatArray = ch7StatArray;
            intStatStartValueArray = ch7StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch8")) {
            strStatArray = ch8StatArray;
            intStatStartValueArray = ch8StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch9")) {
            strStatArray = ch9StatArray;
            intStatStartValueArray = ch9StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch10")) {
            strStatArray = ch10StatArray;
            intStatStartValueArray = ch10StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch11")) {
            strStatArray = ch11StatArray;
            intStatStartValueArray = ch11StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch12")) {
            strStatArray = ch12StatArray;
            intStatStartValueArray = ch12StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch13")) {
            strStatArray = ch13StatArray;
            intStatStartValueArray = ch13StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch14")) {
            strStatArray = ch14StatArray;
            intStatStartValueArray = ch14StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch15")) {
            strStatArray = ch15StatArray;
            intStatStartValueArray = ch15StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch16")) {
            strStatArray = ch16StatArray;
            intStatStartValueArray = ch16StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch17")) {
            strStatArray = ch17StatArray;
            intStatStartValueArray = ch17StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch18")) {
            strStatArray = ch18StatArray;
            intStatStartValueArray = ch18StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch19")) {
            strStatArray = ch19StatArray;
            intStatStartValueArray = ch19StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch20")) {
            strStatArray = ch20StatArray;
            intStatStartValueArray = ch20StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch21")) {
            strStatArray = ch21StatArray;
            intStatStartValueArray = ch21StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch22")) {
            strStatArray = ch22StatArray;
            intStatStartValueArray = ch22StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch23")) {
            strStatArray = ch23StatArray;
            intStatStartValueArray = ch23StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch24")) {
            strStatArray = ch24StatArray;
            intStatStartValueArray = ch24StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch25")) {
            strStatArray = ch25StatArray;
            intStatStartValueArray = ch25StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch26")) {
            strStatArray = ch26StatArray;
            intStatStartValueArray = ch26StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch27")) {
            strStatArray = ch27StatArray;
            intStatStartValueArray = ch27StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch28")) {
            strStatArray = ch28StatArray;
            intStatStartValueArray = ch28StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch29")) {
            strStatArray = ch29StatArray;
            intStatStartValueArray = ch29StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch30")) {
            strStatArray = ch30StatArray;
            intStatStartValueArray = ch30StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch31")) {
            strStatArray = ch31StatArray;
            intStatStartValueArray = ch31StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch32")) {
            strStatArray = ch32StatArray;
            intStatStartValueArray = ch32StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch33")) {
            strStatArray = ch33StatArray;
            intStatStartValueArray = ch33StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch34")) {
            strStatArray = ch34StatArray;
            intStatStartValueArray = ch34StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch35")) {
            strStatArray = ch35StatArray;
            intStatStartValueArray = ch35StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch36")) {
            strStatArray = ch36StatArray;
            intStatStartValueArray = ch36StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch37")) {
            strStatArray = ch37StatArray;
            intStatStartValueArray = ch37StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch38")) {
            strStatArray = ch38StatArray;
            intStatStartValueArray = ch38StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch39")) {
            strStatArray = ch39StatArray;
            intStatStartValueArray = ch39StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch40")) {
            strStatArray = ch40StatArray;
            intStatStartValueArray = ch40StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch41")) {
            strStatArray = ch41StatArray;
            intStatStartValueArray = ch41StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch42")) {
            strStatArray = ch42StatArray;
            intStatStartValueArray = ch42StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch43")) {
            strStatArray = ch43StatArray;
            intStatStartValueArray = ch43StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch44")) {
            strStatArray = ch44StatArray;
            intStatStartValueArray = ch44StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch45")) {
            strStatArray = ch45StatArray;
            intStatStartValueArray = ch45StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch46")) {
            strStatArray = ch46StatArray;
            intStatStartValueArray = ch46StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch47")) {
            strStatArray = ch47StatArray;
            intStatStartValueArray = ch47StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch48")) {
            strStatArray = ch48StatArray;
            intStatStartValueArray = ch48StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch49")) {
            strStatArray = ch49StatArray;
            intStatStartValueArray = ch49StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch50")) {
            strStatArray = ch50StatArray;
            intStatStartValueArray = ch50StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch51")) {
            strStatArray = ch51StatArray;
            intStatStartValueArray = ch51StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch52")) {
            strStatArray = ch52StatArray;
            intStatStartValueArray = ch52StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch53")) {
            strStatArray = ch53StatArray;
            intStatStartValueArray = ch53StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch54")) {
            strStatArray = ch54StatArray;
            intStatStartValueArray = ch54StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch55")) {
            strStatArray = ch55StatArray;
            intStatStartValueArray = ch55StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch56")) {
            strStatArray = ch56StatArray;
            intStatStartValueArray = ch56StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch57")) {
            strStatArray = ch57StatArray;
            intStatStartValueArray = ch57StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch58")) {
            strStatArray = ch58StatArray;
            intStatStartValueArray = ch58StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch59")) {
            strStatArray = ch59StatArray;
            intStatStartValueArray = ch59StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch60")) {
            strStatArray = ch60StatArray;
            intStatStartValueArray = ch60StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch61")) {
            strStatArray = ch61StatArray;
            intStatStartValueArray = ch61StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch62")) {
            strStatArray = ch62StatArray;
            intStatStartValueArray = ch62StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch63")) {
            strStatArray = ch63StatArray;
            intStatStartValueArray = ch63StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch64")) {
            strStatArray = ch64StatArray;
            intStatStartValueArray = ch64StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch65")) {
            strStatArray = ch65StatArray;
            intStatStartValueArray = ch65StatStartValueArray;
        }
        // count stays in step with the name array's index. If a value array is shorter than its
        // name array, a match past its end throws ArrayIndexOutOfBoundsException.
        int count = 0;
        for(String strStat : strStatArray) {
            if(strStat.equalsIgnoreCase(stat)) {
                // With duplicate names, the first one in the array wins.
                return intStatStartValueArray[count];
            }
            count = count + 1;
        }
        // A stat whose real start value is 0, such as "Cool", returns the same 0 as an unknown
        // stat, so callers cannot tell the two apart.
        return 0;
    }

}
