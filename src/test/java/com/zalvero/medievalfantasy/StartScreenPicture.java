/*
 * Starts MainActivity through Robolectric's full lifecycle and checks that the library view is on
 * screen with its Frost button. It then draws the whole window into a bitmap and saves it as a
 * PNG. Native graphics mode is what makes the drawing produce real pixels.
 */
package com.zalvero.medievalfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches MainActivity as a launcher does and saves a picture of its screen to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenPicture {
    @Test
    public void launcherShowsTheLibrary() throws Exception {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and measured before the drawing below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View library = activity.findViewById(R.id.library_root);
        assertTrue(library.isShown());
        Button frost = library.findViewWithTag("frost");
        assertEquals("Frost", frost.getText().toString());

        View root = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and if the target folder is absent the
        // stream cannot open and the test fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
