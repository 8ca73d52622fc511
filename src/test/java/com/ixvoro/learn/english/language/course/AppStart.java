/*
 * Runs the app's screens against the local web API server and prints what they show, asserting
 * nothing, so it passes unless a step throws.
 */
package com.ixvoro.learn.english.language.course;

import static com.ixvoro.learn.english.language.course.Screens.rows;
import static com.ixvoro.learn.english.language.course.Screens.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.learn.english.language.course.Speaking.Category;
import com.sun.net.httpserver.HttpServer;

import englishspeak.WebApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the host's part under Robolectric. Starts the web API stand-in, launches Category and
 * prints what each screen shows; -Dtap=2,1 taps row 2 of Category, then row 1 of the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = WebApiServer.start();
        Activity screen = Screens.start(Category.class, new Intent());
        print(screen);
        // An absent property gives an empty string, whose split yields one empty entry that is
        // skipped; a number out of range throws and ends the run before the server is stopped.
        for (String row : System.getProperty("tap", "").split(",")) {
            if (row.isEmpty()) continue;
            // The printout numbers rows from 1, so tap=2 clicks index 1.
            rows(screen).get(Integer.parseInt(row) - 1).performClick();
            screen = Screens.next(screen);
            print(screen);
        }
        server.stop(0);
    }

    private static void print(Activity screen) {
        System.out.println("== " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        int n = 0;
        for (View row : rows(screen)) {
            // The layout is chosen by which views a row has: a tv_label row prints that label, a
            // row without Phonetic_Text prints text_data, and any other row prints both phrase
            // texts and the phonetic text, as in "1. from / to ( phonetic )".
            System.out.println(++n + ". " + (row.findViewById(R.id.tv_label) != null ? text(row, R.id.tv_label)
                    : row.findViewById(R.id.Phonetic_Text) == null ? text(row, R.id.text_data)
                    : text(row, R.id.Lang_text_From) + " / " + text(row, R.id.Lang_text_To) + " " + text(row, R.id.Phonetic_Text)));
        }
    }
}
