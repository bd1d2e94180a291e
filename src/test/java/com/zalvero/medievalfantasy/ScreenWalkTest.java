package com.zalvero.medievalfantasy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The walk from the start on a phone of 360 by 740 dp: from the launcher, each control of each
 * screen, dialog and menu that three touches reach is scrolled into view, must have a size and lie
 * on the screen, and is tapped at its centre as a finger would; the touch must reach it. Each
 * screen or dialog is walked once, from the state it was reached in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    private final Set<String> walked = new HashSet<>();
    private Activity screen;

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsOnScreenAndTakesATouch() {
        walk(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), new HashMap<>(),
                new ArrayList<>(), 3);
        assertTrue(walked.toString(), walked.containsAll(List.of("MainActivity", "Frost", "NobleMan", "Alice",
                "menu of Frost", "GoBackScreen", "StoreScreenTest", "SettingsScreen", "ProfileScreenAlice")));
    }

    /** Opens the screen in its state, taps the path, then walks each control of the window on top. */
    private void walk(Intent intent, Map<String, ?> state, List<Integer> path, int touches) {
        List<View> controls = controls(open(intent, state, path));
        boolean first = walked.add(window());
        if (first && touches == 0) {
            for (View control : controls) {
                placeOf(control);
            }
        }
        close();
        if (!first || touches == 0) {
            return;
        }
        for (int i = 0; i < controls.size(); i++) {
            List<Integer> next = new ArrayList<>(path);
            next.add(i);
            open(intent, state, next);
            Intent started = shadowOf(screen).getNextStartedActivity();
            Map<String, ?> now = new HashMap<>(Purchases.prefs().getAll());
            String reached = window();
            close();
            if (started != null && started.getComponent() != null) {
                walk(started, now, new ArrayList<>(), touches - 1);
            } else if (!walked.contains(reached)) {
                walk(intent, state, next, touches - 1);
            }
        }
    }

    private View open(Intent intent, Map<String, ?> state, List<Integer> path) {
        SharedPreferences.Editor prefs = Purchases.prefs().edit().clear();
        for (Map.Entry<String, ?> e : state.entrySet()) {
            if (e.getValue() instanceof Boolean) prefs.putBoolean(e.getKey(), (Boolean) e.getValue());
            else if (e.getValue() instanceof Integer) prefs.putInt(e.getKey(), (Integer) e.getValue());
            else prefs.putString(e.getKey(), (String) e.getValue());
        }
        prefs.commit();
        try {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        // what the screen starts by itself is not a touch's
        while (shadowOf(screen).getNextStartedActivity() != null) {
        }
        View top = top();
        for (int i : path) {
            tap(top, controls(top).get(i));
            top = top();
        }
        return top;
    }

    /** The window that a touch lands on: a menu or dialog over the screen, or the screen. */
    private View top() {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (menu != null && menu.isShowing()) return menu.getContentView().getRootView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return screen.getWindow().getDecorView();
    }

    private String window() {
        View top = top();
        if (top == screen.getWindow().getDecorView()) return screen.getClass().getSimpleName();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && top == dialog.getWindow().getDecorView()) {
            return "dialog " + shadowOf((AlertDialog) dialog).getTitle();
        }
        return "menu of " + screen.getClass().getSimpleName();
    }

    private void close() {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (menu != null) menu.dismiss();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) dialog.dismiss();
        screen.finish();
        ShadowLooper.idleMainLooper();
    }

    /** The controls that a finger can use: the enabled clickable views and the rows of lists. */
    private static List<View> controls(View root) {
        List<View> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (!v.isShown()) return;
        if (v.isEnabled() && !(v instanceof AdapterView) && (v.isClickable() || v.getParent() instanceof AdapterView)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private String name(View control) {
        return control + (control instanceof TextView ? " '" + ((TextView) control).getText() + "'" : "")
                + " on " + window();
    }

    /** Scrolls the control into view and checks that it has a size and at least nine tenths of it shows. */
    private Rect placeOf(View control) {
        assertTrue("0 px: " + name(control), control.getWidth() > 0 && control.getHeight() > 0);
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect shown = new Rect();
        assertTrue("off the screen: " + name(control), control.getGlobalVisibleRect(shown)
                && shown.width() * 10 >= control.getWidth() * 9
                && shown.height() * 10 >= Math.min(control.getHeight(), control.getRootView().getHeight()) * 9);
        return shown;
    }

    /** Taps the centre of the control's shown part, as a finger would, and checks the touch reached it. */
    private void tap(View window, View control) {
        Rect shown = placeOf(control);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = Math.max(at[0], 0) + shown.width() / 2f;
        float y = Math.max(at[1], 0) + shown.height() / 2f;
        boolean[] clicked = {false};
        control.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int type) {
                clicked[0] |= type == AccessibilityEvent.TYPE_VIEW_CLICKED;
            }
        });
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration(), TimeUnit.MILLISECONDS);
        assertTrue("not reached by a touch: " + name(control), clicked[0]);
    }
}
