package com.evverio.englishswahilidictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTodayTheWordOfTheDayAndTheAd() {
        MainActivity activity = start();

        System.out.println(text(activity, R.id.daydate) + " | " + text(activity, R.id.wod) + " "
                + text(activity, R.id.voice) + " = " + text(activity, R.id.wodMean));
        assertEquals(new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime()),
                text(activity, R.id.daydate));
        Cursor c = new DataBaseHandler(activity).getReadableDatabase().rawQuery(
                "SELECT Hindi FROM Dictionary WHERE English = ?", new String[] {text(activity, R.id.wod)});
        assertTrue(c.moveToFirst());
        assertEquals(c.getString(0), text(activity, R.id.wodMean));
        c.close();
        assertEquals("(Swahili)", text(activity, R.id.voice));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.advt).getVisibility());
        assertTrue(logged("Screen: Home Screen"));
    }

    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
