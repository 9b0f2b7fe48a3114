/*
 * Robolectric tests that launch the app's launcher activity and check its random-number form end
 * to end. Each test gets a fresh activity from launchFromLauncher, then uses type and tap to fill
 * the two inputs and click views that find locates by text or hint. Both find and list walk the
 * window's view tree with the recursive first search, and results are read back from views and
 * from ShadowToast's latest toast. Assertions therefore depend on the screen's wording, not on
 * view ids.
 */
package com.teldatia.randomnumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

/** Drives the screen as a user would: views found by their text or hint, typed into and tapped. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Activity activity;

    @Before
    public void launchFromLauncher() throws Exception {
        // Resolving the manifest's launcher intent tests whichever activity the app actually opens
        // with, instead of naming a class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.teldatia.randomnumbergenerator");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launched = (Class<? extends Activity>)
                Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so views are attached and
        // isShown gives real answers.
        activity = Robolectric.buildActivity(launched, launch).setup().get();
    }

    @Test
    public void launchShowsTheEmptyForm() {
        assertEquals("Random Number Generator", activity.getTitle().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        for (String shown : new String[]{"Random Number Generator", "Enter minimum number",
                "Enter maximum number", "Generate Random Number", "Reset",
                "Developed By Sample Author"}) {
            assertTrue(shown, find(shown).isShown());
        }
        // isShown is false when the view or any ancestor is not visible, so the result area must
        // stay hidden until a number is drawn.
        assertFalse(find("Latest Number: ").isShown());
        assertFalse(find("Generated Numbers:").isShown());
    }

    @Test
    public void drawsEachValueOnceThenSaysAllAreGenerated() {
        type("3", "5");
        // The range 3 to 5 holds three values, so three taps must draw each once; the set
        // comparison below checks this without fixing an order.
        for (int i = 0; i < 3; i++) {
            tap("Generate Random Number");
        }
        List<String> drawn = Arrays.asList(list().split(", "));
        assertEquals(new HashSet<>(Arrays.asList("3", "4", "5")), new HashSet<>(drawn));
        // The latest value must match the last list entry, index 2 of the three.
        assertEquals(drawn.get(2), latest().getText().toString());
        assertTrue(latest().isShown());
        assertTrue(find("Generated Numbers:").isShown());

        // A fourth tap has nothing left to draw, so it must toast and leave the list unchanged.
        tap("Generate Random Number");
        assertEquals("All numbers have been generated", ShadowToast.getTextOfLatestToast());
        assertEquals(String.join(", ", drawn), list());
    }

    @Test
    public void inputsEditedWithoutResetStopWhenTheirValuesAreUsed() {
        type("1", "2");
        tap("Generate Random Number");
        String drawn = latest().getText().toString();
        // Both inputs are narrowed to the value already drawn, without Reset, so the next tap has
        // no unused value and only toasts.
        type(drawn, drawn);
        tap("Generate Random Number");
        assertEquals("All numbers have been generated", ShadowToast.getTextOfLatestToast());
        assertEquals(drawn, list());
    }

    @Test
    public void badInputsToastAndEdgeRangesStillDraw() {
        type("", "5");
        tap("Generate Random Number");
        assertEquals("Please enter valid numbers", ShadowToast.getTextOfLatestToast());

        type("5", "4");
        tap("Generate Random Number");
        assertEquals("Maximum must be greater than minimum", ShadowToast.getTextOfLatestToast());
        assertEquals("", list());

        // Here max - min + 1 is 2147483648, which does not fit in an int, so the draw is checked
        // to stay at or above the minimum.
        type("0", "2147483647");
        tap("Generate Random Number");
        assertTrue(Integer.parseInt(latest().getText().toString()) >= 0);

        // Equal bounds are accepted, unlike 5 over 4 above, and can yield only 5.
        type("5", "5");
        tap("Generate Random Number");
        assertEquals("5", latest().getText().toString());
    }

    @Test
    public void resetClearsTheScreenAndTakesANewRange() {
        type("1", "1");
        tap("Generate Random Number");
        tap("Reset");
        // Reset must empty both inputs as well as the list and hide the result labels.
        assertEquals("", ((TextView) find("Enter minimum number")).getText().toString());
        assertEquals("", ((TextView) find("Enter maximum number")).getText().toString());
        assertEquals("", list());
        assertFalse(find("Latest Number: ").isShown());
        assertFalse(find("Generated Numbers:").isShown());

        // After Reset a new range is taken, and two taps draw 7 and 8 once each.
        type("7", "8");
        tap("Generate Random Number");
        tap("Generate Random Number");
        assertEquals(new HashSet<>(Arrays.asList("7", "8")),
                new HashSet<>(Arrays.asList(list().split(", "))));
    }

    /**
     * Fields are found by hint, so an empty value still leaves them findable.
     */
    private void type(String min, String max) {
        ((TextView) find("Enter minimum number")).setText(min);
        ((TextView) find("Enter maximum number")).setText(max);
    }

    private void tap(String text) {
        find(text).performClick();
    }

    /** The value beside the "Latest Number: " label. */
    private TextView latest() {
        // This assumes the label and its value are siblings, with the value at child index 1.
        return (TextView) ((ViewGroup) find("Latest Number: ").getParent()).getChildAt(1);
    }

    /** The drawn numbers as the scroll area shows them, "" when it shows none. */
    private String list() {
        // The first ScrollView in depth-first order is used; its only child holds at most one
        // TextView, whose text is the comma-separated list.
        ViewGroup scroll = (ViewGroup) first(activity.getWindow().getDecorView(),
                view -> view instanceof ScrollView);
        ViewGroup container = (ViewGroup) scroll.getChildAt(0);
        return container.getChildCount() == 0 ? ""
                : ((TextView) container.getChildAt(0)).getText().toString();
    }

    private View find(String textOrHint) {
        // String.valueOf turns a null hint into "null", so views without a hint match only by
        // their text.
        View found = first(activity.getWindow().getDecorView(), view -> view instanceof TextView
                && (textOrHint.equals(((TextView) view).getText().toString())
                || textOrHint.equals(String.valueOf(((TextView) view).getHint()))));
        // This fails with the missing text named, instead of handing callers null.
        assertTrue("no view shows " + textOrHint, found != null);
        return found;
    }

    /**
     * Pre-order depth-first search that returns the first view passing match, or null when none
     * does.
     */
    private static View first(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
