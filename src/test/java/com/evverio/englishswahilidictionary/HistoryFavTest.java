/*
 * Robolectric tests of the history and favourites screens, each reached through its button on the
 * home screen. A test fills a store through addEntry, opens the screen, checks the row count,
 * narrows it with the search box, taps rows to see which word the static ListModel fields hand to
 * Meaning, and ends by cancelling then confirming the delete dialog. History keeps every stored
 * visit; favourites are expected to list a repeated word once.
 */
package com.evverio.englishswahilidictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryFavTest {

    /**
     * Goes through addEntry, so each handler's own rule for repeats applies: history inserts on
     * every call.
     */
    private static void store(FavDataBaseHandler db, int id, String english, String hindi) {
        ListModel word = new ListModel();
        word.setId(id);
        word.setEnglish(english);
        word.setHindi(hindi);
        db.addEntry(word);
    }

    /** Taps a home button and starts the screen that it asks for. */
    private static <T extends Activity> T openFromHome(int button, Class<T> screen) {
        // Going through home checks the button's intent as well as the screen it opens.
        MainActivity home = MainActivityTest.start();
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built with the very intent home sent, and setup takes it through to
        // resumed.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent tap(Activity screen, int position) {
        shadowOf((ListView) screen.findViewById(R.id.list)).performItemClick(position);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void delete(Activity screen, int button) {
        screen.findViewById(R.id.del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper lets the click's effects settle before the caller asserts on
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Delete then Cancel keeps every row and the screen; Delete then OK empties the store and closes it. */
    private static void cancelThenConfirmDelete(Activity screen, FavDataBaseHandler db, int rows) {
        delete(screen, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        assertEquals(rows, count(db));

        delete(screen, AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        assertEquals(0, count(db));
    }

    private static int count(FavDataBaseHandler db) {
        Cursor c = db.getAllWord();
        int n = c.getCount();
        c.close();
        // Closes the handler as well, so a caller needs no cleanup after counting.
        db.close();
        return n;
    }

    @Test
    public void historyListsNarrowsOpensAndDeletes() {
        HistoryDataBaseHandler history = new HistoryDataBaseHandler(RuntimeEnvironment.getApplication());
        store(history, 19, "walk", "tembea");
        store(history, 22, "water", "maji");
        store(history, 2, "big", "kubwa");

        HistoryActivity screen = openFromHome(R.id.history, HistoryActivity.class);
        ListView list = screen.findViewById(R.id.list);
        assertEquals(3, list.getCount());

        ((EditText) screen.findViewById(R.id.searchBox)).setText("WAT");
        assertEquals(1, list.getCount());
        tap(screen, 0);
        assertEquals("water", ListModel.meanEnglish);
        assertEquals("maji", ListModel.meanMean);
        assertEquals(22, ListModel.TableId);

        ((EditText) screen.findViewById(R.id.searchBox)).setText("q");
        assertEquals(0, list.getCount());
        ((EditText) screen.findViewById(R.id.searchBox)).setText("");
        assertEquals(3, list.getCount());

        cancelThenConfirmDelete(screen, history, 3);
    }

    @Test
    public void favouritesListNarrowsOpensAndDeletes() {
        FavDataBaseHandler favourites = new FavDataBaseHandler(RuntimeEnvironment.getApplication());
        store(favourites, 3, "book", "kitabu");
        // The same word stored twice is expected to show once, so three calls give two rows.
        store(favourites, 3, "book", "kitabu");
        store(favourites, 9, "friend", "rafiki");

        FavActivity screen = openFromHome(R.id.fav, FavActivity.class);
        assertEquals(2, ((ListView) screen.findViewById(R.id.list)).getCount());

        // Position 1 is expected to be the second distinct word stored, friend.
        Intent meaning = tap(screen, 1);
        assertEquals(Meaning.class.getName(), meaning.getComponent().getClassName());
        assertEquals("friend", ListModel.meanEnglish);
        assertEquals(9, ListModel.TableId);

        ((EditText) screen.findViewById(R.id.searchBox)).setText("BOO");
        tap(screen, 0);
        assertEquals("book", ListModel.meanEnglish);
        assertEquals(3, ListModel.TableId);

        cancelThenConfirmDelete(screen, favourites, 2);
    }
}
