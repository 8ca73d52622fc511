package com.ixvoro.learn.english.language.course.Speaking;

import static com.ixvoro.learn.english.language.course.Screens.rows;
import static com.ixvoro.learn.english.language.course.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.learn.english.language.course.R;
import com.ixvoro.learn.english.language.course.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void listsTheSixCategoriesUnderItsTitle() {
        Category category = Screens.start(Category.class, new Intent());

        assertEquals("Speaking Course", category.getSupportActionBar().getTitle());
        List<String> names = new ArrayList<>();
        rows(category).forEach(row -> names.add(text(row, R.id.tv_label)));
        assertEquals(Arrays.asList("Work Related Words", "Entertainment Words", "Corporation Words",
                "Romantic Words", "Most Common Word", "All Sentences"), names);
    }

    @Test
    public void withoutNetworkItsDialogClosesTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Category category = Screens.start(Category.class, new Intent());

        assertNull(((RecyclerView) category.findViewById(R.id.my_recycler_view)).getAdapter());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.InConn), ((TextView) dialog.findViewById(R.id.alertTitle)).getText());
        assertEquals(context.getString(R.string.CheckConn), ((TextView) dialog.findViewById(android.R.id.message)).getText());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(category.isFinishing());
    }
}
