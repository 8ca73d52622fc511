/*
 * Tests the topic list screen, Category_Data, against the local web API server, which is started
 * before each test and stopped after it. The tests cover how a tapped category opens this screen
 * with that category's id, which topics are listed for an id, how a tapped topic opens the phrase
 * screen, and how a failed or empty fetch, no network, back and up are handled.
 */
package com.ixvoro.learn.english.language.course.CategoryData;

import static com.ixvoro.learn.english.language.course.Screens.labels;
import static com.ixvoro.learn.english.language.course.Screens.rows;
import static com.ixvoro.learn.english.language.course.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixvoro.learn.english.language.course.CategoryDetails.Cate_Details;
import com.ixvoro.learn.english.language.course.R;
import com.ixvoro.learn.english.language.course.Screens;
import com.ixvoro.learn.english.language.course.Speaking.Category;
import com.sun.net.httpserver.HttpServer;

import englishspeak.WebApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Category_DataTest {
    private HttpServer server;

    @Before
    public void startWebApi() throws Exception {
        server = WebApiServer.start();
    }

    @After
    public void stopWebApi() {
        server.stop(0);
    }

    /**
     * Opens the screen for a category id and waits for its rows; CategoryName is passed as "Name"
     * and is never asserted.
     */
    private static Category_Data open(String id) throws Exception {
        return Screens.fetch(Category_Data.class, new Intent().putExtra("ID", id).putExtra("CategoryName", "Name"));
    }

    @Test
    public void aTappedCategoryListsItsTopics() throws Exception {
        Category category = Screens.start(Category.class, new Intent());
        // Index 1 is the second category, Entertainment Words, which the next screen receives as
        // ID "2".
        rows(category).get(1).performClick();
        assertTrue(category.isFinishing());

        Category_Data topics = (Category_Data) Screens.next(category);
        assertEquals("2", topics.getIntent().getStringExtra("ID"));
        assertEquals("Entertainment Words", topics.getSupportActionBar().getTitle());
        // The served labels end in a space, and the comparison includes it.
        assertEquals(Arrays.asList("फ़िल्म (Movies) ", "संगीत (Music) "), labels(topics, R.id.text_data));
    }

    @Test
    public void allSentencesListsEveryTopic() throws Exception {
        // ID 6 is All Sentences, whose list holds every topic the server has, 10 in all, rather
        // than only those under one parent.
        List<String> labels = labels(open("6"), R.id.text_data);

        assertEquals(10, labels.size());
        assertEquals("कार्यालय (Office) ", labels.get(0));
        assertEquals("भोजन (Food) ", labels.get(9));
    }

    @Test
    public void aTappedTopicListsItsPhrases() throws Exception {
        Category_Data topics = open("2");
        // Each intent is taken right after its own click, so first belongs to row 0 (Movies) and
        // later to row 1 (Music).
        rows(topics).get(0).performClick();
        Intent first = shadowOf(topics).getNextStartedActivity();
        rows(topics).get(1).performClick();
        Intent later = shadowOf(topics).getNextStartedActivity();
        // Row 1 of category 2 is topic 22; the intent carries the plain title, without the Hindi
        // text the list shows.
        assertEquals("22", later.getStringExtra("ID"));
        assertEquals("Music", later.getStringExtra("Title"));

        assertEquals(Cate_Details.class.getName(), first.getComponent().getClassName());
        assertEquals("21", first.getStringExtra("ID"));
        // Clicking only records the intent under Robolectric, so the recorded intent is replayed
        // here to start the phrase screen.
        Cate_Details phrases = Screens.fetch(Cate_Details.class, first);
        assertEquals("Movies", phrases.getSupportActionBar().getTitle());
        View row = rows(phrases).get(0);
        assertEquals(2, rows(phrases).size());
        assertEquals("चलो फ़िल्म देखने चलें।", text(row, R.id.Lang_text_From));
        assertEquals("Let's go to see a movie.", text(row, R.id.Lang_text_To));
        assertEquals("( लेट्स गो टू सी अ मूवी )", text(row, R.id.Phonetic_Text));
    }

    @Test
    public void aFailedFetchShowsTheProblemAndCancelCloses() throws Exception {
        // Category 7 yields an empty list, and an empty result shows the same message as a failed
        // request.
        Category_Data empty = open("7");
        assertEquals("Some Problem on Internet Connections", Screens.message());
        // button2 is the dialog's negative button, which closes the screen.
        Screens.click(android.R.id.button2);
        assertTrue(empty.isFinishing());

        // With the server stopped, the request itself fails and must produce the same message,
        // here for category 1.
        server.stop(0);
        open("1");
        assertEquals("Some Problem on Internet Connections", Screens.message());
    }

    @Test
    public void withoutNetworkOkCloses() throws Exception {
        // Must come before opening, because the screen checks the network as it starts.
        Screens.offline();
        Category_Data topics = open("1");

        assertEquals("Please Check your internet connection", Screens.message());
        Screens.click(android.R.id.button1);
        assertTrue(topics.isFinishing());
    }

    @Test
    public void backAndUpStartCategory() throws Exception {
        Category_Data back = open("1");
        // Back and the action bar's up item both finish the screen and start Category again.
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(Category.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());

        Category_Data up = open("1");
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());
        assertEquals(Category.class.getName(), shadowOf(up).getNextStartedActivity().getComponent().getClassName());
    }
}
