/*
 * Shows the end-of-round screen. It counts a label up to the score passed in the launching intent,
 * then reveals the replay and share buttons. In onCreate it records that the current quiz was
 * finished in the default SharedPreferences, advances the stored quiz number for the current mode,
 * and labels the replay button with the next quiz. The label's TextWatcher and the delayed posts
 * from animateTextView work together: the buttons appear only when the posted text equals the
 * score. Unless the promode flag is set, an AppLovin adaptive banner is attached at the bottom,
 * and getMarginBottom lifts the share button above it.
 */
package melvenia.couplesquizmrandmrs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdSize;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the banner listener so that createBannerAd can register the activity itself on the ad
 * view.
 */
public class End extends Activity  implements MaxAdViewAdListener {


    /**
     * Read from the "gamemode" preference with "kids" as the default; any other value takes the
     * adult branch, which uses quiz numbers 14 to 18.
     */
    String gameMode;
    /**
     * Two-letter language code; "tr" and "de" select hard-coded labels, and "pl" changes which
     * string resource the adult labels use.
     */
    String locale;

    /**
     * Stays null when promode is set, which is why onDestroy checks it before destroying.
     */
    private MaxAdView adView;
    /**
     * Builds a full-width banner whose height is the adaptive banner height in dp converted to
     * pixels, adds it to the content root at the bottom, and starts loading it.
     */
    void createBannerAd(){

        adView = new MaxAdView("YOUR_AD_UNIT_ID", this);
        adView.setListener(this);
        int heightPx = AppLovinSdkUtils.dpToPx( this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight() );
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
        layoutParams.gravity = Gravity.BOTTOM;

        adView.setLayoutParams( layoutParams );
        adView.setExtraParameter( "adaptive_banner", "true" );
        adView.setBackgroundColor( Color.TRANSPARENT );

        ViewGroup rootView = findViewById( android.R.id.content );
        rootView.addView( adView );

        adView.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_end);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The banner is created only when the promode flag is false or missing.
        if(!prefs.getBoolean("promode", false))
        {
            createBannerAd();
        }
        Locale current = getResources().getConfiguration().locale;
        locale = current.getLanguage();
        // Keeps only the first two characters, so the comparisons below match "tr", "de" and "pl".
        locale = locale.substring(0, 2);

        Bundle extras = getIntent().getExtras();
        final int score = extras.getInt("score");
        // The extra named "age" carries the other player's name; the click listeners store it as
        // p1 and pass it on.
        final String playerTwosName = extras.getString("age");
        final String name = extras.getString("name");

        final Button again =  findViewById(R.id.again);
        final Button share = findViewById(R.id.share);

        final TextView per =  findViewById(R.id.per);
        // The same editor is reused by the two click listeners below, and each one commits its own
        // puts.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("end", true);
        editor.commit();

        // The bottom margin is in pixels and equals the ad height plus spacing, so the share
        // button sits above the banner.
        int margin = getMarginBottom();

        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) share.getLayoutParams();
        relativeLayoutParams.setMargins(0, 0, 0, margin);
        share.setLayoutParams(relativeLayoutParams);
        share.requestLayout();

        gameMode = prefs.getString("gamemode", "kids");
        // Kids mode reads its position from "quiz" (default 1), and the other modes from
        // "adultquiz" (default 14), so only the current mode's counter advances.
        int quiz123 = prefs.getInt("quiz", 1);
        if (!gameMode.equals("kids")) {
            quiz123 = prefs.getInt("adultquiz", 14);
        }

        // Shown until the first delayed step lands; it is set before the watcher is added, so it
        // never triggers the watcher.
        per.setText("0/" + "10");

        // Maps the quiz just played (1 to 18) to its completion-count key; other values leave the
        // key unchanged.
        String completedKey = "";
        if(quiz123 == 1) {
            completedKey = "quiz1completed";
        } else if(quiz123 == 2) {
            completedKey = "quiz2completed";

        } else if(quiz123 == 3) {
            completedKey = "quiz3completed";

        } else if(quiz123 == 4) {
            completedKey = "quiz4completed";

        } else if(quiz123 == 5) {
            completedKey = "quiz5completed";

        } else if(quiz123 == 6) {
            completedKey = "quiz6completed";

        } else if(quiz123 == 7) {
            completedKey = "quiz7completed";

        } else if(quiz123 == 8) {
            completedKey = "quiz8completed";

        } else if(quiz123 == 9) {
            completedKey = "quiz9completed";

        } else if(quiz123 == 10) {
            completedKey = "quiz10completed";

        } else if(quiz123 == 11) {
            completedKey = "quiz11completed";

        } else if(quiz123 == 12) {
            completedKey = "quiz12completed";

        } else if(quiz123 == 13) {
            completedKey = "quiz13completed";

        } else if(quiz123 == 14) {
            completedKey = "quiz14completed";

        } else if(quiz123 == 15) {
            completedKey = "quiz15completed";

        } else if(quiz123 == 16) {
            completedKey = "quiz16completed";

        } else if(quiz123 == 17) {
            completedKey = "quiz17completed";

        } else if(quiz123 == 18) {
            completedKey = "quiz18completed";

        }

        // Moves to the next quiz with wraparound. For example, kids quiz 12 becomes 13 and wraps
        // to 1, and adult quiz 18 becomes 19 and wraps to 14.
        quiz123 += 1;

        if (gameMode.equals("kids")) {
            if (quiz123 == 13) {
                quiz123 = 1;
            }
        } else {
            if (quiz123 == 19) {
                quiz123 = 14;
            }
        }
        if (gameMode.equals("kids")) {
            editor.putInt("quiz", quiz123);
        } else {
            editor.putInt("adultquiz", quiz123);
        }

        // Counts completions of the quiz just played, not the next one: finishing quiz 3 a second
        // time stores 2 under "quiz3completed".
        int timesCompleted = prefs.getInt(completedKey, 0) + 1;
        editor.putInt(completedKey, timesCompleted);
        // This single commit saves both the advanced quiz number and the completion count.
        editor.commit();
        if(gameMode.equals("kids")) {
            if(locale.equals("tr")) {
                again.setText("QUIZ " + quiz123 + "'yi DENEYİN");
            } else {
                if(locale.equals("de")) {
                    again.setText("QUIZ "+quiz123+" PROBIEREN");
                } else {
                    again.setText(getString(R.string.deww) + " " + quiz123);
                }
            }
        } else {
            // Adult quizzes are stored as 14 to 18 but labelled 1 to 5, so stored 16 shows as
            // adult quiz 3.
            if(quiz123 == 14 ) {
                // For Polish, the adult label uses the R.string.deww text, the same one the kids
                // label uses, instead of R.string.dssd.
                if(locale.equals("pl")) {
                    again.setText(getString(R.string.deww) + " " + 1);
                } else {
                    if (locale.equals("tr")) {
                        again.setText("YETİŞKİN QUIZ 1'yi DENEYİN");
                    } else if (locale.equals("de")) {
                        again.setText("ERWACHSENENQUIZ " + 1 + " PROBIEREN");
                    } else {
                        again.setText(getString(R.string.dssd) + " " + 1);
                    }
                }
            } else if(quiz123 == 15) {
                if(locale.equals("pl")) {
                    again.setText(getString(R.string.deww) + " " + 2);
                } else {
                    if (locale.equals("tr")) {
                        again.setText("YETİŞKİN QUIZ 2'yi DENEYİN");
                    } else if (!locale.equals("de")) {
                        again.setText(getString(R.string.dssd) + " " + 2);
                    } else {
                        again.setText("ERWACHSENENQUIZ " + 2 + " PROBIEREN");
                    }
                }
            } else if(quiz123 == 16) {
                if(locale.equals("pl")) {
                    again.setText(getString(R.string.deww) + " " + 3);
                } else {
                    if (locale.equals("tr")) {
                        again.setText("YETİŞKİN QUIZ 3'yi DENEYİN");
                    } else if (!locale.equals("de")) {
                        again.setText(getString(R.string.dssd) + " " + 3);
                    } else {
                        again.setText("ERWACHSENENQUIZ " + 3 + " PROBIEREN");
                    }
                }
            } else if(quiz123 == 17) {
                if(locale.equals("pl")) {
                    again.setText(getString(R.string.deww) + " " + 4);
                } else {
                    if (locale.equals("tr")) {
                        again.setText("YETİŞKİN QUIZ 4'yi DENEYİN");
                    } else if (!locale.equals("de")) {
                        again.setText(getString(R.string.dssd) + " " + 4);
                    } else {
                        again.setText("ERWACHSENENQUIZ " + 4 + " PROBIEREN");
                    }
                }
            } else if(quiz123 == 18) {
                if(locale.equals("pl")) {
                    again.setText(getString(R.string.deww) + " " + 5);
                } else {
                    if (locale.equals("tr")) {
                        again.setText("YETİŞKİN QUIZ 5'yi DENEYİN");
                    } else if (!locale.equals("de")) {
                        again.setText(getString(R.string.dssd) + " " + 5);
                    } else {
                        again.setText("ERWACHSENENQUIZ " + 5 + " PROBIEREN");
                    }
                }
            }
        }

        per.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,int count) {

                if(s.toString().equals(score + "/10")) {
                    // the counter has reached the score, so show the buttons
                    again.setVisibility(View.VISIBLE);
                    share.setVisibility(View.VISIBLE);
                }

            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both buttons save the names first so the next screen can read them from
                // preferences as p1 and p2.
                editor.putString("p1", playerTwosName);
                editor.putString("p2", name);
                editor.commit();
                Intent i = new Intent(End.this, MainActivity.class);
                i.putExtra("name", name);
                startActivity(i);

            }
        });
        again.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("p1", playerTwosName);
                editor.putString("p2", name);
                editor.commit();
                // MainQuestions receives name under "age" and playerTwosName under "name".
                Intent i = new Intent(End.this, MainQuestions.class);
                i.putExtra("age", name);
                i.putExtra("name", playerTwosName);
                startActivity(i);           }
        });



        // The font is loaded from assets on every onCreate and applied to the label and both
        // buttons.
        Typeface gil = Typeface.createFromAsset(getAssets(), "fonts/gil.otf");

        Map<String, String> properties = new HashMap<>();
        properties.put("Score", "" + score);
        Analytics.trackEvent("Score", properties, 1);
        // Counting from 0, the first step shows "1/10", so a score of 1 reaches its label too.
        animateTextView(0, score, per);

        // With a score of 0 the animation posts no text that matches "0/10", so the buttons are
        // shown directly here.
        if(score == 0) {
            again.setVisibility(View.VISIBLE);
            share.setVisibility(View.VISIBLE);
        }
        again.setTypeface(gil);
        per.setTypeface(gil);
        share.setTypeface(gil);




    }
    /**
     * Posts one delayed step per value from start to end on a main-thread Handler. Steps with a
     * count below finalValue set the text to count+1, so counts 0 to 4 show 1/10 through 5/10 for
     * a score of 5. Counts of 10 or more show 10/10, so the watcher's match happens on the last
     * visible step.
     */
    public void animateTextView(int initialValue, final int finalValue, final TextView textview) {
        int start = Math.min(initialValue, finalValue);
        int end = Math.max(initialValue, finalValue);
        int difference = Math.abs(finalValue - initialValue);
        DecelerateInterpolator interpolator = new DecelerateInterpolator(1.1F);

        Handler h = new Handler();
        for (int count = start; count <= end; count++) {
            // The delay grows faster than linearly with the count. For a score of 5, count 4 gives
            // 4/5 = 0.8; the interpolator output is about 0.971, times 700 rounds to 680, times 4
            // gives about 2720 ms.
            long time = Math.round(interpolator.getInterpolation((float) count / (float) difference) * 700) * count;

            // When the range runs downward, the value counts down from initialValue; with the
            // initial value 0 used here, finalCount equals count.
            final int finalCount = !(initialValue > finalValue) ? count : initialValue - count;
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(finalCount<10) {
                        if (finalCount < finalValue)
                            textview.setText((finalCount+1) + "/" + "10");

                    } else  textview.setText("10" + "/" + "10");



                }
            }, time);
        }
    }

    /**
     * Opens MainActivity without calling super, so this activity is not finished by the back
     * press.
     */
    @Override
    public void onBackPressed()
    {

        Intent i = new Intent(End.this, MainActivity.class);
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width to dp; for example, 1080 px at a density of 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Picks a dp spacing from the smaller screen side, adds the adaptive banner height in dp, and
     * converts the total to pixels for use as the share button's bottom margin.
     */
    private int getMarginBottom() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        float dpHeight = height / density;
        float dpWidth = width / density;
        // Both checks are applied in order, so a smaller side of 720 dp or more ends at 40 dp, 600
        // to 719 dp gives 33 dp, and anything smaller keeps 25 dp.
        int screenDp = (int) Math.min(dpWidth, dpHeight);
        int dp = 25;
        if (screenDp >= 600) {
            dp = 33;
        }
        if (screenDp >= 720) {
            dp = 40;
        }
        int adHeight = getAdSize().getHeight();
        int result = adHeight + dp;
        Resources r = getResources();
        // For example, a 50 dp banner plus 25 dp is 75 dp, which at a density of 2.625 is 196.875
        // and is truncated to 196 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                result,
                r.getDisplayMetrics()
        );
        return (int) px;
    }

    /**
     * None of the banner callbacks take any action, so load and display failures are not reported
     * anywhere and the layout is not changed.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
