/*
 * Robolectric tests of the data handlers: the quiz store's insert, delete and drop, the
 * dictionary's lookups and log dump, a favourites lookup by id, and Meaning's screen-size check.
 */
package com.evverio.englishswahilidictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Counts the questions returned for a category and checks every row really belongs to it; the
     * cursor is closed but the handler is left open.
     */
    private static int questions(DataBaseHandlerQuestion quiz, String category) {
        Cursor c = quiz.getAllQuestions(category);
        int n = 0;
        while (c.moveToNext()) {
            assertEquals(category, c.getString(c.getColumnIndex("cat_id")));
            n++;
        }
        c.close();
        return n;
    }

    @Test
    public void quizStoreKeepsInsertsUntilDropped() {
        DataBaseHandlerQuestion quiz = new DataBaseHandlerQuestion(app);
        // The bundled quiz is expected to hold three questions in each of categories 1 and 2.
        assertEquals(3, questions(quiz, "1"));
        assertEquals(3, questions(quiz, "2"));

        assertTrue(quiz.insertQuestions(new ArrayList<>(Arrays.asList(
                new QuestionDataModel("7", "2", "What is \"one\" in Swahili?", "moja", "mbili", "tatu", "nne"),
                new QuestionDataModel("8", "2", "What is \"three\" in Swahili?", "tatu", "tano", "sita", "saba")))));
        // A new handler sees the two inserts, so they are written to the store, not held in the
        // first handler.
        assertEquals(5, questions(new DataBaseHandlerQuestion(app), "2"));
        assertEquals(3, questions(quiz, "1"));

        assertTrue(quiz.deleteQuestions());
        assertEquals(0, questions(new DataBaseHandlerQuestion(app), "1"));
        // With no questions left, a second delete returns false.
        assertFalse(quiz.deleteQuestions());

        assertTrue(quiz.dropDatabse());
        // Dropping brings back the bundled three questions in category 2.
        assertEquals(3, questions(new DataBaseHandlerQuestion(app), "2"));
    }

    @Test
    public void dictionaryCallsReturnAndLogTheirWords() {
        DataBaseHandler dictionary = new DataBaseHandler(app);
        Cursor c = dictionary.getSingleWord(22);
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getCount());
        // Column 1 holds the English word and column 2 its meanings.
        assertEquals("water", c.getString(1));
        assertEquals("maji", c.getString(2));
        c.close();

        dictionary.showData();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("data : ")) {
            // showData logs each word under this tag as the English, a colon padded by two spaces
            // on each side, then the meanings.
            logged |= item.msg.equals("watch  :  tazama,saa");
        }
        assertTrue(logged);

        FavDataBaseHandler favourites = new FavDataBaseHandler(app);
        ListModel word = new ListModel();
        word.setId(22);
        word.setEnglish("water");
        word.setHindi("maji");
        favourites.addEntry(word);
        c = favourites.getSingleWord(22);
        assertTrue(c.moveToFirst());
        assertEquals("water", c.getString(c.getColumnIndex("English")));
        // An id never stored gives an empty cursor, not an error.
        assertFalse(favourites.getSingleWord(21).moveToFirst());
    }

    @Test
    public void checkScreenSizeComparesTheRunningScreensDiagonal() {
        // Meaning reads its word from ListModel's statics, so a meaning is set before it starts.
        ListModel.meanMean = "maji";
        Meaning screen = Robolectric.buildActivity(Meaning.class).setup().get();

        // Robolectric's default screen is 320 x 470 px at 160 dpi: 2 x 2.94 inches, about 3.55.
        assertTrue(Meaning.checkScreenSize(screen, 3.5));
        // The two thresholds lie on either side of the diagonal, so the check is expected true
        // only when the threshold is below it.
        assertFalse(Meaning.checkScreenSize(screen, 3.6));
    }
}
