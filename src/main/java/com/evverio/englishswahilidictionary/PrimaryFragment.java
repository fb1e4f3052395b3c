/*
 * Runs the dictionary's home screen. A worker thread loads every word from the database into
 * listModels while the views are wired. The activity's search box then filters that list into
 * searchModel through WordFilter. Tapping a match copies it into ListModel static fields and opens
 * Meaning. The screen also shows the date and the word of the day held in ListModel statics, and
 * speaks that word with a TextToSpeech engine made in onCreateView and released in onDestroy;
 * onInit enables the sound button only once the engine is ready.
 */
package com.evverio.englishswahilidictionary;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** PrimaryFragment
 * Shows the Word of the day
 * Allows Sharing options
 * ClickListeners for search and history
 */

public class PrimaryFragment extends Fragment implements TextToSpeech.OnInitListener {
    private RelativeLayout con;
    private EditText searchBox;
    private ListView listView;
    private TextView textViewWod;
    private TextView textViewWodMean;
    private TextView voice;
    private TextView fav;
    private TextView play;
    private TextView his;
    private TextView woday;
    private TextView daydate;
    private TextView shareapp;
    private ImageButton sound;
    /**
     * Engine made once per onCreateView; onInit on this fragment is its ready callback, and
     * onDestroy stops and shuts it down.
     */
    private TextToSpeech tts;
    private Button searchCancel;
    /**
     * Matches for the current search text, filled by WordFilter; list row positions index into
     * this list, not into listModels.
     */
    private final ArrayList<ListModel> searchModel = new ArrayList<>();
    private Context context;
    /**
     * Full word list, filled by infoListDetails on the loading thread and used by WordFilter as
     * the source to filter.
     */
    private final ArrayList<ListModel> listModels = new ArrayList<>();
    private int numMessagesOne = 0;
    private boolean isDataLoadComplete = false;
    private AdView advt;
    private ImageButton rateus;
    private ImageButton favorite;
    private ImageButton fabs;
    private RelativeLayout rel1, rel2;
    private PendingIntent pendingIntent;
    private ImageButton share;
    int countclick = 0;
    private ImageButton history;
    private ImageView splashImage;
    private Animation animFadein;
    private Animation extraAnimation;
    private Animation spareAnimation;
    private Animation flipAnimation;
    private Animation blinkAnimation;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        View root = inflater.inflate(R.layout.primary_layout,container,false);

        // Starts the database load on its own thread and returns at once, so the views below are
        // wired while the list is still being filled.
        loadData();

		/* Keep the soft input keyboard hidden */

        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		/* Initialization of all Views */


        daydate = root.findViewById(R.id.daydate);
        textViewWod = root.findViewById(R.id.wod);
        textViewWodMean = root.findViewById(R.id.wodMean);
        voice = root.findViewById(R.id.voice);
        sound = root.findViewById(R.id.sound);
        fabs = root.findViewById(R.id.fabs);

        con = root.findViewById(R.id.container);
        // Pattern gives the abbreviated day name, the day without a leading zero, the abbreviated
        // month and a four-digit year; no locale is passed, so the device default names are used.
        String myFormat = "EEE, d MMM yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);


        advt = root.findViewById(R.id.advt);
        rel2 =  root.findViewById(R.id.rel2);
        rel1 = root.findViewById(R.id.rel1);

		/* Setting current day and date on the device */

        String date = sdf.format(Calendar.getInstance().getTime());
        daydate.setText(date);

        favorite = root.findViewById(R.id.fav);
        rateus = root.findViewById(R.id.rateus);
        // The list and the search box come from the activity's layout, not from root, so this
        // fragment needs a host activity that contains both ids.
        listView = getActivity().findViewById(R.id.list);
        share = root.findViewById(R.id.share);
        searchBox = getActivity().findViewById(R.id.box);
        // The superclass does the filtering from listModels into searchModel; the override then
        // hides the list when the box is empty and shows it as soon as any text is typed.
        searchBox.addTextChangedListener(new WordFilter(listModels, searchModel, listView) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                listView.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen row is read from searchModel because the list shows filtered matches;
                // the Hindi getter carries the meaning text, and the statics are how Meaning
                // receives the word.
                ListModel.meanEnglish = searchModel.get(position).getEnglish();
                ListModel.meanMean = searchModel.get(position).getHindi();
                ListModel.TableId = searchModel.get(position).getId();
                startActivity(new Intent(getActivity(), Meaning.class));
            }
        });

		/* All onClickListeners */

        flipAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.flip);
        favorite.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent();
                in.setClass(getActivity(), FavActivity.class);
                startActivity(in);

            }
        });

        rateus.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().trackEvent("Rateus","Button Clicked", "clicked"); // Rateus Analytics event
                RateThisApp.showRateDialog(getActivity());

            }
        });

        // Tapping this area, like rel1 below, hides the keyboard, hides the cursor and turns the
        // hint white, which leaves search mode.
        rel2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

                searchBox.setCursorVisible(false);
                searchBox.setHintTextColor(Color.WHITE);

            }
        });

        rel1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {


                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

                searchBox.setCursorVisible(false);
                searchBox.setHintTextColor(Color.WHITE);

            }
        });


        share.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().trackEvent("Share App","Button Clicked", "clicked");
                shareApp();
            }
        });

        history = root.findViewById(R.id.history);
        history.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent();
                in.setClass(getActivity(), HistoryActivity.class);
                startActivity(in);

            }
        });


        // The floating button enters search mode, the opposite of the rel1 and rel2 handlers: it
        // shows the cursor and sets the hint to the trans color before the keyboard opens.
        fabs.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().trackEvent("Floating Search","Button Clicked", "clicked");

                searchBox.setCursorVisible(true);
                searchBox.setHintTextColor(getResources().getColor(R.color.trans));
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Focus and the keyboard request are posted to run 100 ms later on the search
                // box's queue, after this click has been handled.
                searchBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchBox.requestFocus();
                        imm.showSoftInput(searchBox, 0);
                    }
                }, 100);
            }
        });

        // ADMOB Implementation

        if(isOnline()){
            // An ad is requested only when isOnline reports a connection; otherwise the ad view is
            // hidden and takes no space.
            AdRequest.Builder adb = new AdRequest.Builder();
            adb.addTestDevice("DCAF78B2CE47C7139F7A17319FF14023");
            adb.addTestDevice("F2E2197159EDA00D7EE0F7BC66340893");
            adb.addTestDevice("3EB2BBE0EC31342D58526894ED855AC7");
            adb.addTestDevice("9D7AB3F47C8B4E4A0DEAF564686C5B4F");
            advt.loadAd(adb.build());
            advt.setVisibility(View.VISIBLE);
            Log.i("net ", "Avalable");
        }
        else{
            Log.i("net ", "Not Avalable");
            advt.setVisibility(View.GONE);
        }

        // Text to speech Implementation for WOD

        blinkAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.blink);

        sound.setOnClickListener( new android.view.View.OnClickListener() {
            public void onClick(View v) {
                // The blink runs on every tap, and speech follows only when the click came from
                // the sound button itself.
                sound.startAnimation(blinkAnimation);
                if(v == sound)
                {
                    MyApplication.getInstance().trackEvent("WOD Sound","Button Clicked", "clicked");
                    speakOut();

                }
            }
        });




        //Set tts for Text to Speech; an engine made for an earlier view is released first

        if (tts != null) {
            tts.shutdown();
        }
        // The engine starts up asynchronously; the sound button is enabled later in onInit, only
        // after a supported language is set.
        tts = new TextToSpeech(getActivity(),this);

        // Showing the word of the day

        textViewWod.setText(""+ListModel.wodEnglish);
        textViewWodMean.setText(""+ListModel.wodMean);
        voice.setText("("+ListModel.wodvoice+")");




        return root;
    }


    private void speakOut() {
        // Speaks whatever the word-of-the-day view currently shows; QUEUE_FLUSH drops any speech
        // still queued, so repeated taps restart the word.
        String text = textViewWod.getText().toString();
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        tts.setSpeechRate(-1);

    }

	/* Checks whether the device has an active network connection */


    private boolean isOnline() {
        // Returns true only when there is an active network and it reports
        // connected-or-connecting, available and connected; with no active network, netInfo is
        // null and the result is false.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void onInit(int status) {
        // On success, US English is requested; missing or unsupported language data leaves the
        // sound button as it was and only logs an error.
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

    //Apps to share with this App
    private void shareApp() {
        // Builds one text share carrying the app link, then asks the package manager for every
        // activity that handles plain-text ACTION_SEND and sorts the results by package name.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        String appDesc = ""+ListModel.shareAppLink;
        shareIntent.putExtra(Intent.EXTRA_TEXT, appDesc);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Try this app");
        shareIntent.setType("text/plain");
        PackageManager pm = getActivity().getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        Intent openInChooser = Intent.createChooser(shareIntent, "Share via");

        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
        List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
        for (int i = 0; i < resInfo.size(); i++) {
            // Repackage the matching share targets in a LabeledIntent
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            // A package whose name contains this string is set as the package of shareIntent; if
            // several match, the last one in the query order is kept.
            if (packageName.contains("com.google.android.gm")) {
                shareIntent.setPackage(packageName);
            } else if (packageName.contains("com.whatsapp")
                    || packageName.contains("com.google.android.apps.plus")
                    || packageName.contains("twitter")
                    || packageName.contains("facebook")) {
                // For the listed social apps, an explicit intent with the same text and subject is
                // built for that exact activity and wrapped with its own label and icon. Apps that
                // match neither branch get no extra entry.
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, appDesc);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Try this app");

                intentList.add(new LabeledIntent(intent, packageName, ri
                        .loadLabel(pm), ri.icon));
            }
        }
        // The labeled intents become extra entries in the chooser; with no matching app the array
        // is empty. For example, if two listed apps are installed, the chooser gets two extra
        // entries.
        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList
                .toArray(new LabeledIntent[intentList.size()]));
        startActivity(openInChooser);

    }

	/* Use destroy method to destroy tts function */

    @Override
    public void onDestroy() {
        // Stop halts any speech in progress before shutdown releases the engine; tts is null only
        // if onCreateView never ran.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Reads every row of the word table into listModels, taking the English, Id and Hindi columns
     * by name. An empty cursor fails moveToFirst and leaves the list empty. The method is
     * synchronized on the fragment, so two load threads cannot fill the list at the same time. It
     * returns the field itself, not a new list.
     */
    public synchronized ArrayList<ListModel> infoListDetails() {

        // The list is refilled from the start, so a view made again does not list each word twice.
        listModels.clear();
        DataBaseHandler dbHandler = new DataBaseHandler(getActivity());
        dbHandler.opendb();
        Cursor cr = dbHandler.getAllWord();

        if (cr.moveToFirst()) {
            do {
                ListModel detail = new ListModel();
                detail.setEnglish(cr.getString(cr.getColumnIndex("English")));
                detail.setId(cr.getInt(cr.getColumnIndex("Id")));
                detail.setHindi(cr.getString(cr.getColumnIndex("Hindi")));
                listModels.add(detail);

            } while (cr.moveToNext());

        }
        // The cursor is closed before its database handler so the handler is released last.
        cr.close();
        dbHandler.close();
        return listModels;
    }

	/* Load all data into the listModels */

    private void loadData() {
        // Any exception from infoListDetails is caught and logged inside the thread. The finally
        // block sets isDataLoadComplete to true whether or not the load succeeded. The outer try
        // only covers creating and starting the thread.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        infoListDetails();
                        Log.i("Thread", "Load complete");
                    } catch (Exception e) {
                        Log.i("Thread Error", "Load data not completed");
                    } finally {
                        Log.i("Thread", "Load complete in FINALLY");
                        isDataLoadComplete = true;
                    }
                }
            }).start();
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Logs a Home Screen view each time the fragment resumes, including on return from the
        // Meaning, favorites and history screens.
        MyApplication.getInstance().trackScreenView("Home Screen");
    }



}
