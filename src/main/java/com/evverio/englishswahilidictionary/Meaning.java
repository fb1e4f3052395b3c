/*
 * Shows one dictionary entry: the word and its comma-separated meanings are read from static
 * fields on ListModel, and the meanings are split into distinct rows for the list. Opening the
 * screen also stores the entry in history, and the favourite button's drawable shows whether the
 * entry's id is already saved. A TextToSpeech engine reads the word aloud once onInit has set US
 * English. Copy and share use the word text, and the ad banner loads only when a network
 * connection is reported.
 */
package com.evverio.englishswahilidictionary;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Meaning extends AppCompatActivity implements TextToSpeech.OnInitListener, View.OnClickListener {
    private ListView listView;
    private Button sound, addf, back, copy, share,fav;
    private AlternateRowCursorAdapterMean adapterMean;
    private AdView advt;
    int COUNT = 0;
    private SQLiteDatabase db;
    /**
     * Filled by getMeaning from ListModel.meanEnglish, then shown in engText and so used by speak,
     * copy and share.
     */
    private String English;
    private Animation spareAnimationOne, animFadein;
    private Animation blinkAnimation;
    private Animation spareAnimationTwo;
    private TextToSpeech tts;
    private Animation spareAnimationThree;
    private TextView engText;
    Toolbar tol;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meaning);
        tol = findViewById(R.id.toolbar);
        setSupportActionBar(tol);

        // The engine starts asynchronously and reports to onInit on this activity, which enables
        // the sound button once a language is set.
        tts = new TextToSpeech(Meaning.this, this);
        sound = findViewById(R.id.pronoun);
        advt = findViewById(R.id.advt);
        sound.setOnClickListener(this);

        // Must run before engText.setText because getMeaning is what assigns English; otherwise
        // the title would be set to null.
        ArrayList<ListModel> mean = getMeaning();

        blinkAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.blink);

        engText = findViewById(R.id.hi);

        engText.setText(English);
        addf = findViewById(R.id.fav);

        copy = findViewById(R.id.copy);

        share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shareApp();
            }
        });

        listView = findViewById(R.id.list);

        adapterMean = new AlternateRowCursorAdapterMean(
                getApplicationContext(), mean);
        listView.setAdapter(adapterMean);
        registerForContextMenu(listView);


        // Runs on every onCreate, so recreating the activity, for example on rotation, adds the
        // entry again.
        History();


        set();

        addf.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MyApplication.getInstance().trackEvent(
                        "Add Favorite", "Button Clicked", "Clicked");
                fav();

            }
            // Saves the current entry as a favourite only if its id is not stored yet; the entry's
            // id, word and meanings come from the static ListModel fields.
            private void fav() {

                FavDataBaseHandler favdb = new FavDataBaseHandler(
                        getApplicationContext());
                ListModel favitem = new ListModel();

                // The duplicate check uses only ListModel.TableId, so the same word under another
                // id counts as a new favourite.
                if (favdb.hasEntry(ListModel.TableId)) {
                    Toast.makeText(getApplicationContext(),
                            "Word Already saved as favourite ",
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Word saved as favourite ", Toast.LENGTH_LONG)
                            .show();
                    // Switches the icon at once so it matches what set() would show on the next
                    // visit.
                    addf.setBackgroundResource(R.drawable.star);

                    favitem.setId(ListModel.TableId);
                    favitem.setEnglish(ListModel.meanEnglish);
                    favitem.setHindi(ListModel.meanMean);
                    favdb.addEntry(favitem);
                }
            }
        });

        // With no connection the banner is set to GONE, so it takes up no layout space instead of
        // leaving an empty area.
        if (isOnline() == true) {
            // Devices registered as test devices get test ads rather than live ones.
            AdRequest adRequest = new AdRequest.Builder()

                    .addTestDevice("DCAF78B2CE47C7139F7A17319FF14023")
                    .addTestDevice("F2E2197159EDA00D7EE0F7BC66340893")
                    .addTestDevice("3EB2BBE0EC31342D58526894ED855AC7")
                    .addTestDevice("9D7AB3F47C8B4E4A0DEAF564686C5B4F")
                    .build();

            advt.loadAd(adRequest);
            advt.setVisibility(View.VISIBLE);
            Log.i("net ", "Avalable");

        } else {
            Log.i("net ", "Not Avalable");
            advt.setVisibility(View.GONE);
        }

        copy.setOnClickListener(new View.OnClickListener() {

            public void onClick(View copyItem) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the headword only, not the meanings in the list.
                clipboard.setText(engText.getText());
                Toast.makeText(getApplicationContext(), "Copy",
                        Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Gives the favourite button its starting look: the star drawable if the entry's id is already
     * in the favourites table, the plain fav drawable otherwise.
     */
    private void set() {
        FavDataBaseHandler favdb = new FavDataBaseHandler(getApplicationContext());

        if (favdb.hasEntry(ListModel.TableId)) {
            addf.setBackgroundResource(R.drawable.star);

        } else {
            addf.setBackgroundResource(R.drawable.fav);
        }
    }

    /**
     * Splits the meanings on commas and removes duplicates with a HashSet; for example
     * "go,walk,go" gives the tokens [go, walk, go] and two rows. Tokens are not trimmed, so "go,
     * walk" yields "go" and " walk" as separate values.
     */
    private ArrayList<ListModel> getMeaning() {

        String hindi = ListModel.meanMean;
        English = ListModel.meanEnglish;
        Log.i("MyString", "" + hindi);
        String delims = ","; // meanings are comma separated
        String[] tokens = hindi.split(delims);
        Set<String> titlesSet = new HashSet();

        for (int i = 0; i < tokens.length; i++) {
            titlesSet.add(tokens[i]);
        }

        // HashSet keeps no order, so rows may appear in a different order from the stored string.
        String[] titles = titlesSet.toArray(new String[0]);

        for (int i = 0; i < tokens.length; i++) {
            titlesSet.add(tokens[i]);
        }


        return infoListDetails(titles);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * Wraps each string in a new ListModel with only the meaning field set, one per element and in
     * array order; an empty array gives an empty list.
     */
    public ArrayList<ListModel> infoListDetails(String[] meanings) {
        ArrayList<ListModel> listModelArrayList = new ArrayList<ListModel>();
        ListModel listModel;
        if (meanings.length != 0) {
            for (int i = 0; i < meanings.length; i++) {
                listModel = new ListModel();
                listModel.setHindi(meanings[i]);
                listModelArrayList.add(listModel);
            }
        }

        return listModelArrayList;
    }

    /**
     * Writes the entry shown now, using the same id, word and meanings as the favourite path, into
     * the history table.
     */
    private void History() {

        HistoryDataBaseHandler hisdb = new HistoryDataBaseHandler(
                getApplicationContext());
        ListModel historyitem = new ListModel();


        historyitem.setId(ListModel.TableId);
        historyitem.setEnglish(ListModel.meanEnglish);
        historyitem.setHindi(ListModel.meanMean);
        hisdb.addEntry(historyitem);

    }

    /**
     * Estimates the screen diagonal in inches and compares it with mindiagnol, e.g. 1080 px / 420
     * dpi gives a side of 2.57.
     */
    public static boolean checkScreenSize(Activity con, double mindiagnol) {

        Display display = con.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        // Pixels divided by dots per inch gives inches, so 1080 px wide and 1920 px high at 420
        // dpi give 2.57 and 4.57 inches.
        double widthInches = (double) outMetrics.widthPixels / outMetrics.densityDpi;
        double heightInches = (double) outMetrics.heightPixels / outMetrics.densityDpi;

        // Pythagoras on the two sides: sqrt(2.57² + 4.57²) = sqrt(6.61 + 20.90) ≈ 5.24 inches for
        // the example above.
        double diagonal = Math.sqrt(widthInches * widthInches + heightInches * heightInches);

        Log.i("Screen  Diaogonal ", "" + diagonal);
        // The test is inclusive, so a diagonal exactly equal to mindiagnol returns true.
        if (diagonal >= mindiagnol) {
            return true;


        } else {
            return false;
        }


    }

    /**
     * Stops any speech in progress and releases the engine before the activity is destroyed.
     */
    public void onDestroy() {


        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        super.onDestroy();
    }

    /**
     * Called once the engine is ready; when US English is missing or unsupported, the sound button
     * is left as it is and only an error is logged.
     */
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {


            int result = tts.setLanguage(Locale.US);


            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                sound.setEnabled(true);

            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    /**
     * QUEUE_FLUSH drops any pending speech, so pressing the button again restarts the word from
     * the start instead of queuing it.
     */
    private void speakOut() {

        String text = engText.getText().toString();

        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        tts.setSpeechRate(-1.0f);

    }

    public void onClick(View v) {


        // Only the sound button uses the activity itself as its click listener; the other buttons
        // have their own listeners.
        if (v == sound) {
            MyApplication.getInstance().trackEvent(
                    "Meaning Sound", "Button Clicked", "Clicked");
            sound.startAnimation(blinkAnimation);
            speakOut();
        }
    }


    /**
     * Reports online only when there is an active network and it is connected and available;
     * getActiveNetworkInfo returns null when no network is active, and the first check catches
     * that.
     */
    private boolean isOnline() {


        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && manager.getActiveNetworkInfo().isAvailable() && manager.getActiveNetworkInfo().isConnected()) {

            return true;

        } else {
            return false;

        }


    }

    /**
     * Opens a "Share via" chooser for the headword as plain text and adds entries for selected
     * installed apps at the top of it.
     */
    private void shareApp() {

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        String shreText = engText.getText() + "";

        sharingIntent.putExtra(Intent.EXTRA_TEXT, shreText);
        sharingIntent.setType("text/plain");


        PackageManager pm = getApplication().getPackageManager();
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sharingIntent, "Share via");


        // Lists the installed activities that accept a plain-text ACTION_SEND; each is filtered by
        // a substring of its package name.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent,0);
        List<LabeledIntent> intentList = new ArrayList<>();
        for(int i=0; i < resInfo.size(); i++) {
            // Extract the title, package name, and icon
            ResolveInfo ri = resInfo.get(i);
            String action = ri.activityInfo.packageName;

            if(action.contains("com.google.android.gm")) {
                sharingIntent.setPackage(action);
            } else if (action.contains("com.whatsapp") || action.contains("com.google.android.apps.plus") || action.contains("twitter") || action.contains("facebook")) {

                Intent intent = new Intent();
                // Targets the exact activity found, so choosing this entry opens that app directly
                // with the text.
                intent.setComponent(new ComponentName(action, ri.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shreText);
                // Uses the activity's own label and icon so the added entry looks like a normal
                // chooser row.
                LabeledIntent labelIntent = new LabeledIntent(intent, action, ri.loadLabel(pm), ri.icon);
                intentList.add(labelIntent);


            }
        }
        // EXTRA_INITIAL_INTENTS shows these labeled intents in the chooser in addition to the
        // targets it finds itself.
        shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,intentList.toArray(new LabeledIntent[intentList.size()]));


        startActivity(shareIntent);
    }
}
