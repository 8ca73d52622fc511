/*
 * Tests the category screen, Category. It shows six fixed categories with no web API server
 * running, and without a network it shows a dialog instead of a list.
 */
package com.ixvoro.learn.english.language.course.Speaking;

import static com.ixvoro.learn.english.language.course.Screens.labels;
import static com.ixvoro.learn.english.language.course.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.learn.english.language.course.R;
import com.ixvoro.learn.english.language.course.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void listsTheSixCategoriesUnderItsTitle() {
        Category category = Screens.start(Category.class, new Intent());

        assertEquals("Speaking Course", category.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Work Related Words", "Entertainment Words", "Corporation Words",
                "Romantic Words", "Most Common Word", "All Sentences"), labels(category, R.id.tv_label));
    }

    @Test
    public void withoutNetworkItsDialogClosesTheScreen() {
        // Set before start, because the screen checks the network at creation; offline, it sets no
        // adapter and shows the dialog.
        Screens.offline();
        Category category = Screens.start(Category.class, new Intent());

        assertNull(((RecyclerView) category.findViewById(R.id.my_recycler_view)).getAdapter());
        // The dialog title is read from the decor view by its alertTitle id, which the message
        // helper does not cover.
        assertEquals(category.getString(R.string.InConn), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.alertTitle));
        assertEquals(category.getString(R.string.CheckConn), Screens.message());
        // button1, the positive button, finishes the screen.
        Screens.click(android.R.id.button1);
        assertTrue(category.isFinishing());
    }
}
