/*
 * Robolectric tests of the Meaning screen, which reads its word from ListModel's static fields
 * rather than from its intent. Each test opens it for the word time with id 17 and checks the
 * listed meanings, the history row each visit adds, speech, copy, share and the favourite star.
 */
package com.evverio.englishswahilidictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeaningTest {

    @Before
    public void chooseWord() {
        // Set before every test because Meaning is built without extras and takes its word from
        // these fields.
        ListModel.TableId = 17;
        ListModel.meanEnglish = "time";
        // The repeated wakati checks that each meaning is listed once: three comma-separated parts
        // give two rows.
        ListModel.meanMean = "wakati,saa,wakati";
    }

    private static Meaning open() {
        return Robolectric.buildActivity(Meaning.class).setup().get();
    }

    @Test
    public void listsEachMeaningOnceAndStoresTheVisit() {
        Meaning screen = open();
        // A second visit of the same word, so history should hold two rows.
        open();

        ListView list = screen.findViewById(R.id.list);
        assertEquals("time", MainActivityTest.text(screen, R.id.hi));
        assertEquals(2, list.getCount());
        String shown = "";
        for (int i = 0; i < list.getCount(); i++) {
            // Order is not asserted, only that both meanings appear, each followed by a semicolon.
            shown += ((TextView) list.getAdapter().getView(i, null, list)).getText() + ";";
        }
        assertTrue(shown.contains("wakati;") && shown.contains("saa;"));

        HistoryDataBaseHandler history = new HistoryDataBaseHandler(screen);
        Cursor c = history.getAllWord();
        assertEquals(2, c.getCount());
        assertTrue(c.moveToFirst());
        // SubId stores the dictionary id passed through TableId.
        assertEquals(17, c.getInt(c.getColumnIndex("SubId")));
        assertEquals("time", c.getString(c.getColumnIndex("English")));
        c.close();
        history.close();
    }

    @Test
    public void pronounceSpeaksAndCopyCopiesTheWord() {
        Meaning screen = open();

        screen.findViewById(R.id.pronoun).performClick();
        assertEquals("time", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        screen.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("time", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also shows a toast reading Copy.
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheWord() {
        Meaning screen = open();

        screen.findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("time", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouriteIsSavedOnceAndShownByTheStar() {
        Meaning screen = open();
        // Before saving, the favourite button shows the plain fav drawable.
        assertEquals(R.drawable.fav, shadowOf(screen.findViewById(R.id.fav).getBackground()).getCreatedFromResId());

        screen.findViewById(R.id.fav).performClick();
        assertEquals("Word saved as favourite", ShadowToast.getTextOfLatestToast().trim());
        // Saving swaps the background to the star.
        assertEquals(R.drawable.star, shadowOf(screen.findViewById(R.id.fav).getBackground()).getCreatedFromResId());

        screen.findViewById(R.id.fav).performClick();
        // A second tap is refused, and the store still holds a single row.
        assertEquals("Word Already saved as favourite", ShadowToast.getTextOfLatestToast().trim());
        FavDataBaseHandler favourites = new FavDataBaseHandler(screen);
        Cursor c = favourites.getAllWord();
        assertEquals(1, c.getCount());
        c.close();
        favourites.close();

        Meaning again = open();
        // A fresh screen for the same word starts with the star, so the saved state is read from
        // the store, not kept in the first screen.
        assertEquals(R.drawable.star, shadowOf(again.findViewById(R.id.fav).getBackground()).getCreatedFromResId());
    }
}
