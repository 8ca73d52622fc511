/*
 * Test helpers that drive activities under Robolectric. start runs an activity through create,
 * start and resume. fetch and next also wait while a ProgressDialog shows, sleeping and idling the
 * main looper so that the background fetch can post its result. rows forces the RecyclerView into
 * a tall fixed layout so every row exists as a child, and labels and text read TextViews from
 * those rows. The dialog helpers always act on the latest dialog that Robolectric recorded.
 */
package com.ixvoro.learn.english.language.course;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Drives the screens under Robolectric as Android and a person would. */
public class Screens {

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts a screen and lets it fetch its rows. */
    public static <T extends Activity> T fetch(Class<T> screen, Intent intent) throws InterruptedException {
        T started = start(screen, intent);
        waitWhilePleaseWait();
        return started;
    }

    /** Takes the device's network away. */
    public static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, getActiveNetworkInfo returns null, which isNetworkAvailable
        // reports as no network; this holds until the test ends.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The message of the dialog shown last. */
    public static String message() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /** Clicks a button (android.R.id.button1 is the positive one) of the dialog shown last. */
    public static void click(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Idling runs what the click posted to the main looper, so effects such as the screen
        // finishing are visible on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that the given one asked for last, and lets it fetch its rows. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws ClassNotFoundException, InterruptedException {
        // Takes an intent that Robolectric recorded as started from this activity; with none it is
        // null and the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return fetch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Idles the main looper until no "Please Wait" dialog shows, within ten seconds. */
    public static void waitWhilePleaseWait() throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds. A dialog still showing after that ends
        // the loop without failing, so the caller's assertions report it. The sleep gives the
        // fetch thread time, and idle runs whatever it posted back.
        for (int i = 0; i < 1000 && waiting(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean waiting() {
        // Any ProgressDialog still showing counts, not just the newest dialog.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    /** The rows of the screen's list, all laid out at once. */
    public static List<View> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        // An exact 1080 by 100000 pixel size is tall enough for the RecyclerView to lay out every
        // row, not just those that fit a screen; rows beyond that height would be missing from the
        // result.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(100000, EXACTLY));
        list.layout(0, 0, 1080, 100000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The text of the given view in each row of the screen's list. */
    public static List<String> labels(Activity screen, int id) {
        List<String> labels = new ArrayList<>();
        rows(screen).forEach(row -> labels.add(text(row, id)));
        return labels;
    }

    public static String text(View view, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view has that id.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
