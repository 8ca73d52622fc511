/*
 * Tests the phrase screen, Cate_Details, against the local web API server in its failure and
 * navigation cases: a topic with no phrases, no network, and back and up. Unlike the topic list
 * tests, these check only that the screen finishes, not which screen starts next.
 */
package com.ixvoro.learn.english.language.course.CategoryDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixvoro.learn.english.language.course.Screens;
import com.sun.net.httpserver.HttpServer;

import englishspeak.WebApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class Cate_DetailsTest {
    private HttpServer server;

    @Before
    public void startWebApi() throws Exception {
        server = WebApiServer.start();
    }

    @After
    public void stopWebApi() {
        server.stop(0);
    }

    private static Cate_Details open(String id) throws Exception {
        return Screens.fetch(Cate_Details.class, new Intent().putExtra("ID", id).putExtra("Title", "Title"));
    }

    @Test
    public void aTopicWithoutPhrasesShowsTheProblemAndCancelCloses() throws Exception {
        // Topic 99 has no phrases in the served data, so the empty result brings up the problem
        // dialog.
        Cate_Details phrases = open("99");

        assertEquals("Some Problem on Internet Connections", Screens.message());
        Screens.click(android.R.id.button2);
        assertTrue(phrases.isFinishing());
    }

    @Test
    public void withoutNetworkOkCloses() throws Exception {
        // Set before opening, because the screen checks the network on start; button1, the
        // positive button, then closes it.
        Screens.offline();
        Cate_Details phrases = open("11");

        assertEquals("Please Check your internet connection", Screens.message());
        Screens.click(android.R.id.button1);
        assertTrue(phrases.isFinishing());
    }

    @Test
    public void backAndUpClose() throws Exception {
        Cate_Details back = open("11");
        back.onBackPressed();
        assertTrue(back.isFinishing());

        Cate_Details up = open("11");
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());
    }
}
