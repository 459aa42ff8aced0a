/*
 * Shows a level picker of eight quiz buttons, each labelled with its quiz number and a stored
 * completion count, and launches MainQuestions for the chosen quiz. onCreate reads the "gamemode"
 * preference once into gameMode, and both the click listeners and SetUpButton use it to choose
 * between quizzes 1–8 and 9–16. The choice is written to the default SharedPreferences under
 * "quiz" before the next activity starts, and the two names received in the launching Intent are
 * passed along unchanged. Unless "promode" is set, loadBanner and getAdSize add an adaptive banner
 * sized to the screen width.
 */
package melvenia.couplesquizmrandmrs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class LevelSelect extends AppCompatActivity{
    /**
     * Default SharedPreferences, opened in onCreate and shared by every click listener and by
     * SetUpButton.
     */
    public SharedPreferences prefs;
    /**
     * One editor, created once and reused by all eight listeners; each listener commits its own
     * write.
     */
    public SharedPreferences.Editor editor;

    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Read once in onCreate, so the quiz mapping and the counts shown only change when the
     * activity is created again.
     */
    String gameMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level_select);

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/gil.otf");

        TextView headerText = findViewById(R.id.imageView);
        Button button01 = findViewById(R.id.next);
        Button button02 = findViewById(R.id.next2);
        Button button03 = findViewById(R.id.next3);
        Button button04 = findViewById(R.id.next4);
        Button button05 = findViewById(R.id.next5);
        Button button06 = findViewById(R.id.next6);
        Button button07 = findViewById(R.id.next7);
        Button button08 = findViewById(R.id.next8);
        Bundle bundle = this.getIntent().getExtras();
        // getExtras() is dereferenced directly, so whoever starts this activity must attach
        // extras; the "age" and "name" values are forwarded under the same keys on every click.
        final String playerTwosName = bundle.getString("age");
        final String name = bundle.getString("name");

        //Admob Banner
        SharedPreferences isProDefaultSettings = PreferenceManager.getDefaultSharedPreferences(this);
        // An absent "promode" flag counts as false, so the banner is shown by default.
        boolean isPro = isProDefaultSettings.getBoolean("promode", false);
        if(!isPro){
            // Create the adView.
            adContainerView = findViewById(R.id.ad_view);
            // adContainerView is only looked up on this branch, so loadBanner must not be called
            // when isPro is true.
            loadBanner();
        }

        headerText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lg.ttf"));
        button01.setTypeface(myTypeface);
        button02.setTypeface(myTypeface);
        button03.setTypeface(myTypeface);
        button04.setTypeface(myTypeface);
        button05.setTypeface(myTypeface);
        button06.setTypeface(myTypeface);
        button07.setTypeface(myTypeface);
        button08.setTypeface(myTypeface);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();

        // Any value other than "pro", including the "kids" default, selects quizzes 1 to 8.
        gameMode = prefs.getString("gamemode", "kids");

        //Setup button1 onclick listener
        button01.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // In pro mode each button maps to its number plus 8; button 1 stores quiz 9 here,
                // otherwise quiz 1.
                if(gameMode.equals("pro")){
                    editor.putInt("quiz", 9);
                }
                else{
                    editor.putInt("quiz", 1);
                }
                // commit() writes synchronously, so the new "quiz" value is already persisted when
                // startActivity runs on the next lines.
                editor.commit();
                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);

                //Passing data to the next activity;
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });


        //Setup button2 onclick listener
        button02.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Same offset rule: button 2 gives quiz 10 in pro mode, otherwise 2.
                if(gameMode.equals("pro")){
                    editor.putInt("quiz", 10);
                }
                else{
                    editor.putInt("quiz", 2);
                }
                editor.commit();
                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);

                //Passing data to the next activity;
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        //Setup button3 onclick listener
        button03.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Button 3 gives quiz 11 in pro mode, otherwise 3.
                if(gameMode.equals("pro")){
                    editor.putInt("quiz", 11);
                }
                else{
                    editor.putInt("quiz", 3);
                }
                editor.commit();
                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);

                //Passing data to the next activity;
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        //Setup button4 onclick listener
        button04.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Button 4 gives quiz 12 in pro mode, otherwise 4.
                if(gameMode.equals("pro")){
                    editor.putInt("quiz", 12);
                }
                else{
                    editor.putInt("quiz", 4);
                }
                editor.commit();
                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);

                //Passing data to the next activity;
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        //Setup button5 onclick listener
        button05.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Button 5 gives quiz 13 in pro mode, otherwise 5.
                if(gameMode.equals("pro")){
                    editor.putInt("quiz", 13);
                }
                else{
                    editor.putInt("quiz", 5);
                }
                editor.commit();
                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);

                //Passing data to the next activity;
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        //Setup button6 onclick listener
        button06.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Button 6 gives quiz 14 in pro mode, otherwise 6.
                if(gameMode.equals("pro")){
                    editor.putInt("quiz", 14);
                }
                else{
                    editor.putInt("quiz", 6);
                }
                editor.commit();
                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);

                //Passing data to the next activity;
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        //Setup button7 onclick listener
        button07.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Button 7 gives quiz 15 in pro mode, otherwise 7.
                if(gameMode.equals("pro")){
                    editor.putInt("quiz", 15);
                }
                else{
                    editor.putInt("quiz", 7);
                }
                editor.commit();
                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);

                //Passing data to the next activity;
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        //Setup button8 onclick listener
        button08.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Button 8 gives quiz 16 in pro mode, otherwise 8.
                if(gameMode.equals("pro")){
                    editor.putInt("quiz", 16);
                }
                else{
                    editor.putInt("quiz", 8);
                }
                editor.commit();
                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);

                //Passing data to the next activity;
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenSize_x = metrics.widthPixels;
        int screenSize_y = metrics.heightPixels;
        int sizeMain,sizeSub;
        // Pixels divided by density give dp; for example, 1080x1920 at density 3 gives 360x640 dp.
        float screen_widthdp = screenSize_x / metrics.density;
        float screen_heightdp = screenSize_y / metrics.density;
        // The smaller side is used so the size tier does not change with orientation; the 360x640
        // dp example gives 360.
        float smallestWidth = Math.min(screen_widthdp, screen_heightdp);
        // Tiers are 720 dp and up for 40/34, 600 to 720 for 33/24, and below 600 for 24/18; a
        // 1200x1920 screen at density 1.5 is 800 dp wide and takes the largest tier.
        if(smallestWidth >= 720) {
            sizeMain = 40;
            sizeSub = 34;
        }
        else if(smallestWidth >= 600){
            sizeMain = 33;
            sizeSub = 24;
        }
        else{
            sizeMain = 24;
            sizeSub = 18;
        }

        // Runs after gameMode is read, because SetUpButton uses it to pick which completion
        // counter to show.
        SetUpButton("Quiz 1","Times Completed: ", button01, sizeMain, sizeSub ,1);
        SetUpButton("Quiz 2","Times Completed: ", button02, sizeMain, sizeSub ,2);
        SetUpButton("Quiz 3","Times Completed: ", button03, sizeMain, sizeSub ,3);
        SetUpButton("Quiz 4","Times Completed: ", button04, sizeMain, sizeSub ,4);
        SetUpButton("Quiz 5","Times Completed: ", button05, sizeMain, sizeSub ,5);
        SetUpButton("Quiz 6","Times Completed: ", button06, sizeMain, sizeSub ,6);
        SetUpButton("Quiz 7","Times Completed: ", button07, sizeMain, sizeSub ,7);
        SetUpButton("Quiz 8","Times Completed: ", button08, sizeMain, sizeSub ,8);

    }

    /**
     * Builds a two-line label: the title in black at defaultSizeMain, then sub followed by the
     * stored completion count at defaultSizeSub with the Boom123 span. The level argument is the
     * button position from 1 to 8.
     */
    public void SetUpButton(String main,String sub, TextView button, int defaultSizeMain, int defaultSizeSub, int level){

        // The key follows the same plus-8 offset as the click listeners, so the count shown
        // belongs to the quiz that button launches; level 5 in pro mode reads "quiz13completed".
        String level_key = "";
        if(level == 1){
            if(gameMode.equals("pro"))
                level_key = "quiz9completed";
            else
                level_key = "quiz1completed";
        }
        else if(level == 2){
            if(gameMode.equals("pro"))
                level_key = "quiz10completed";
            else
                level_key = "quiz2completed";

        }
        else if(level == 3){
            if(gameMode.equals("pro"))
                level_key = "quiz11completed";
            else
                level_key = "quiz3completed";

        }
        else if(level == 4){
            if(gameMode.equals("pro"))
                level_key = "quiz12completed";
            else
                level_key = "quiz4completed";
        }
        else if(level == 5){
            if(gameMode.equals("pro"))
                level_key = "quiz13completed";
            else
                level_key = "quiz5completed";
        }
        else if(level == 6){
            if(gameMode.equals("pro"))
                level_key = "quiz14completed";
            else
                level_key = "quiz6completed";

        }
        else if(level == 7){
            if(gameMode.equals("pro"))
                level_key = "quiz15completed";
            else
                level_key = "quiz7completed";

        }
        else if(level == 8){
            if(gameMode.equals("pro"))
                level_key = "quiz16completed";
            else
                level_key = "quiz8completed";
        }
        // A missing counter reads as 0, so a quiz never finished shows "Times Completed: 0".
        String sub_string = sub+prefs.getInt(level_key,0);
        Typeface countFont = Typeface.createFromAsset(getAssets(), "fonts/blbold.otf");
        SpannableStringBuilder span = new SpannableStringBuilder();
        // The trailing newline puts the count on a second line inside the button.
        SpannableString spanString = new SpannableString(main+"\n");
        // The true flag makes the size dip, so the tier sizes from onCreate scale with screen
        // density.
        spanString.setSpan(new AbsoluteSizeSpan(defaultSizeMain, true), 0, spanString.length(), 0);
        // The black colour covers only the title; the count line keeps the button's own text
        // colour.
        spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.append(spanString);
        spanString = new SpannableString(sub_string);
        // Boom123 is built from the blbold.otf typeface and covers the whole count line.
        spanString.setSpan(new Boom123(countFont), 0, spanString.length(), 0);
        spanString.setSpan(new AbsoluteSizeSpan(defaultSizeSub, true), 0, spanString.length(), 0);
        span.append(spanString);
        // BufferType.SPANNABLE keeps the spans as styling on the button text.
        button.setText(span, TextView.BufferType.SPANNABLE);
    }

    private void loadBanner() {
        // Create the ad view and place it in the container.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first leaves it holding only the newly created banner.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        // The size is computed before loadAd, since the ad view needs its unit id and size set
        // before a request is made.
        AdSize adSize = getAdSize();
        // Set the adSize (AdSize.SMART_BANNER, AdSize.BANNER, AdSize.MEDIUM_RECTANGLE, etc.)
        adView.setAdSize(adSize);
        // A default request with no extra targeting; loadAd then fetches the ad asynchronously.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }


    /**
     * Converts the display width to dp to get the width for an anchored adaptive banner.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates the width; 1080 px at density 2.75 is 392.7 dp and becomes 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
