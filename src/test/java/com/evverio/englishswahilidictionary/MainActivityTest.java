/*
 * Robolectric tests of the home screen: the word of the day and its date, the ad banner's
 * visibility with and without a network, and the speak, search, rate and share buttons. Several
 * helpers are shared with the other test classes: start builds and resumes the activity, text
 * reads a TextView, and logged looks for a message MyApplication wrote to the log.
 */
package com.evverio.englishswahilidictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever startup left queued on the main looper so views are settled before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTodayTheWordOfTheDayAndTheAd() {
        MainActivity activity = start();

        // Printed only for reading in the test output; the word changes with the day.
        System.out.println(text(activity, R.id.daydate) + " | " + text(activity, R.id.wod) + " "
                + text(activity, R.id.voice) + " = " + text(activity, R.id.wodMean));
        assertEquals(new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime()),
                text(activity, R.id.daydate));
        // The word of the day is checked by looking its English up in the Dictionary table, so the
        // test holds whichever id the day of the year picks.
        Cursor c = new DataBaseHandler(activity).getReadableDatabase().rawQuery(
                "SELECT Hindi FROM Dictionary WHERE English = ?", new String[] {text(activity, R.id.wod)});
        assertTrue(c.moveToFirst());
        assertEquals(c.getString(0), text(activity, R.id.wodMean));
        c.close();
        assertEquals("(Swahili)", text(activity, R.id.voice));
        // Robolectric reports an active network by default, so the ad view is expected visible
        // here.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.advt).getVisibility());
        assertTrue(logged("Screen: Home Screen"));
    }

    @Test
    public void offlineHidesTheAd() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network before start makes home find no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        assertEquals(View.GONE, start().findViewById(R.id.advt).getVisibility());
    }

    @Test
    public void soundSpeaksTheWordOfTheDayAndIsTracked() {
        MainActivity activity = start();

        activity.findViewById(R.id.sound).performClick();

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals(text(activity, R.id.wod), shadowOf(tts).getLastSpokenText());
        assertTrue(logged("Event: WOD Sound / Button Clicked / clicked"));
    }

    @Test
    public void searchListsMatchingWordsAndOpensTheMeaning() throws InterruptedException {
        MainActivity activity = start();
        EditText box = activity.findViewById(R.id.box);
        ListView list = activity.findViewById(R.id.list);

        activity.findViewById(R.id.fabs).performClick();
        // Advances the looper clock so delayed work posted by the click has run before focus and
        // keyboard are checked.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertTrue(box.isFocused());
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // Tapping the surrounding layout is expected to hide the keyboard again.
        activity.findViewById(R.id.rel1).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        // The words load on a background thread; type again until they are there.
        for (int i = 0; i < 100 && list.getCount() == 0; i++) {
            Thread.sleep(20);
            box.setText("WA");
        }
        assertEquals(View.VISIBLE, list.getVisibility());
        // Four dictionary words are expected to start with wa; the uppercase WA matches because
        // the filter compares lowercased text.
        assertEquals(4, list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            assertTrue(((ListModel) list.getItemAtPosition(i)).getEnglish().startsWith("wa"));
        }

        box.setText("wate");
        shadowOf(list).performItemClick(0);
        Intent meaning = shadowOf(activity).getNextStartedActivity();
        assertEquals(Meaning.class.getName(), meaning.getComponent().getClassName());
        // Meaning is built from the intent home sent and reads the chosen word from ListModel's
        // static fields.
        Meaning screen = Robolectric.buildActivity(Meaning.class, meaning).setup().get();
        assertEquals("water", text(screen, R.id.hi));
        ListView meanings = screen.findViewById(R.id.list);
        assertEquals("maji", ((TextView) meanings.getAdapter().getView(0, null, meanings)).getText().toString());

        box.setText("xyz");
        assertEquals(0, list.getCount());
        box.setText("");
        // On home an empty box hides the list instead of showing every word.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void rateOpensTheStorePage() {
        MainActivity activity = start();

        activity.findViewById(R.id.rateus).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected URI ends in this app's package name, which RateThisApp appends.
        assertEquals("market://details?id=com.evverio.englishswahilidictionary", store.getDataString());
    }

    @Test
    public void shareOffersTheStoreLink() {
        MainActivity activity = start();

        activity.findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(ListModel.shareAppLink, share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.evverio.englishswahilidictionary"));
        assertEquals("Try this app", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Matches the whole message exactly, among entries logged under the Analytics tag only.
     */
    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
