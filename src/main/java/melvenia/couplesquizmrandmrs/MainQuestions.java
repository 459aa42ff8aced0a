/*
 * Runs one two-turn couples quiz on a single screen between a first player (name) and a second
 * player (playerTwosName), both read from the starting intent. onCreate loads ten cards for the
 * quiz number kept in default SharedPreferences, wires the buttons and shows the first hand-over
 * screen. During the first turn each pick is stored with setPlayerOneAnswer, and
 * moveToNextQuestion advances count until 10, where round becomes 2 and the device is handed over.
 * During the second turn each pick is checked with matchesPlayerOneAnswer, a match raises score, a
 * thumbs animation reveals the verdict, and nextBtn advances. Outside pro mode AppLovin MAX ads
 * are created, and the interstitial shown at halfway and at the end can pass the final jump to End
 * through onAdHidden or onAdDisplayFailed.
 */
package melvenia.couplesquizmrandmrs;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdSize;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.microsoft.appcenter.analytics.Analytics;
import com.safedk.android.utils.Logger;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the listener for both the MAX banner and the interstitial, so any MaxAdListener callback
 * below may come from either ad object. The game fields are public and mutable, and every click
 * handler in onCreate reads and writes them directly, so their update order is the game state.
 */
public class MainQuestions extends AppCompatActivity implements MaxAdListener, MaxAdViewAdListener {
    /**
     * 1 during the first turn and 2 once moveToNextQuestion reaches count 10. Nothing in this
     * class sets it back to 1.
     */
    public int round;
    public boolean first;
    /**
     * Preference "gamemode", default "kids". Any other value makes onCreate read the quiz number
     * from "adultquiz" instead of "quiz".
     */
    public String gameMode;
    public TextView info;
    public Button startTurnBtn;
    /**
     * From preference "promode". When true, no ad objects are created, so adView and
     * maxInterstitialAd stay null for the whole activity.
     */
    public boolean proUnlocked;
    /**
     * First player's name, read from extra "name" and recased so only its first letter is upper
     * case. It labels playerOneBtn and fills the placeholders of the first-turn texts.
     */
    public String name;
    /**
     * Second player's name. It arrives in the intent extra keyed "age" and is passed on to End
     * under that same key.
     */
    public String playerTwosName;
    public Button nextBtn;
    public int age;
    /**
     * Number of second-turn picks that matched the stored first-turn pick, raised by one in either
     * button's match branch. It is put into the End intent as "score".
     */
    public int score;
    /**
     * Answer slots 1 to 15, one per card. Each holds 0 while unset, 1 for playerOneBtn or 2 for
     * playerTwoBtn. The first turn fills only slots 1 to 10, through count + 1 with count clamped
     * to 0 to 9, so slots 11 to 15 stay 0.
     */
    public int questions1;
    public int questions2;
    public int questions3;
    public int questions4;
    public int questions5;
    public int questions6;
    public int questions7;
    public int questions8;
    public int questions9;
    public int questions10;
    public int questions11;
    public int questions12;
    public int questions13;
    public int questions14;
    public int questions15;
    /**
     * Position in the whole game. Values 0 to 9 index the card during the first turn, and 10 to 19
     * during the second turn, where count - 10 indexes the same list. Both button handlers clamp
     * it before they use it.
     */
    public int count;
    public TextView progress;
    public TextView card;
    /**
     * Cards of the chosen quiz. Both turns read indexes 0 to 9, so every quiz block must add at
     * least ten entries.
     */
    public List<Questions> answers;
    public double scale;
    public String locale;
    /**
     * Play in-app review client. It is created in onCreate and used only by Review().
     */
    public ReviewManager manager;
    /**
     * Set only when requestReviewFlow succeeds, and then passed straight to launchReviewFlow.
     */
    public ReviewInfo reviewInfo;
    public Button playerOneBtn;
    public Button playerTwoBtn;
    /**
     * Becomes true when the game is over: nextBtn sets it at count 19 and moveToNextQuestion at
     * count 20. onAdHidden and onAdDisplayFailed read it to choose between opening End and
     * reloading the interstitial.
     */
    public boolean atEnd = false;
    /**
     * Quiz number that selects the card block in onCreate. Below 13 the interstitial may be shown
     * at halfway and at the end; from 13 on it never is. Quiz 3 or 9 also starts the review
     * request.
     */
    public int questionQuiz;
    public int month;
    public int day;
    public int yearborn;

    public boolean canClick;
    public TextView playersTurn;
    /**
     * Ten flags, one per card, set true when playerOneBtn is pressed on that card during the first
     * turn. During the second turn they only choose the verdict text in resultsInfo; score comes
     * from the answer slots instead.
     */
    public boolean q1VotedYourself = false;
    public boolean q2VotedYourself = false;
    public boolean q3VotedYourself = false;
    public boolean q4VotedYourself = false;
    public boolean q5VotedYourself = false;
    public boolean q6VotedYourself = false;
    public boolean q7VotedYourself = false;
    public boolean q8VotedYourself = false;
    public boolean q9VotedYourself = false;
    public boolean q10VotedYourself = false;


    //AppLovin stuff here:
    private MaxAdView adView;
    /**
     * Null in pro mode, which is why nextBtn and moveToNextQuestion test it for null before
     * isReady().
     */
    private MaxInterstitialAd maxInterstitialAd;

    /**
     * Builds the MAX banner in code rather than in the layout. It spans the full width, uses the
     * adaptive height converted to pixels, is pinned to the bottom and starts loading at once. The
     * layout views are lifted by getMarginBottom so the banner does not cover them.
     */
    void createBannerAd() {

        // The banner reports to this activity through setListener, the same listener object the
        // interstitial uses.
        adView = new MaxAdView( "d1ba2a7224fba762", MainQuestions.this );
        adView.setListener( this );

        // getAdaptiveSize gives the adaptive banner height in dp, and dpToPx turns it into the
        // pixel height the layout params need. For example, 50 dp at density 3 is 150 px.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize( this ).getHeight();
        int heightPx = AppLovinSdkUtils.dpToPx( this, heightDp );

        // FILL_PARENT is the older name of MATCH_PARENT. The cast on the next line is valid
        // because these params were just created as FrameLayout.LayoutParams.
        adView.setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, heightPx ) );
        ((FrameLayout.LayoutParams)adView.getLayoutParams()).gravity = Gravity.BOTTOM;
        // Tells MAX to serve this view as an adaptive banner, in line with the adaptive height
        // computed above.
        adView.setExtraParameter("adaptive_banner", "true");

        adView.setBackgroundColor(Color.TRANSPARENT);

        // The banner is added to the content root after the inflated layout, so it draws on top of
        // the layout's views.
        ViewGroup rootView = findViewById( android.R.id.content );
        rootView.addView( adView );

        // Load the ad
        adView.loadAd();
    }

    /**
     * Creates the one interstitial used for both the halfway break and the end break, and starts
     * its first load. Later loads follow each hide, failed display or failed load.
     */
    void createInterstitialAd() {

        // Created once per activity. The same object is reloaded after each use rather than
        // replaced.
        maxInterstitialAd = new MaxInterstitialAd( "a35d3bf713621ce2", MainQuestions.this );
        maxInterstitialAd.setListener( this );

        // Load the first ad
        maxInterstitialAd.loadAd();
    }

    /**
     * Load failures in a row since the last successful load. It sets the backoff delay in
     * onAdLoadFailed.
     */
    private int retryAttempt;

    /**
     * Any successful load, banner or interstitial, resets the backoff, since both ads report to
     * this listener.
     */
    @Override
    public void onAdLoaded(final MaxAd ad) {
        // Reset retry attempt
        retryAttempt = 0;
    }



    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Retry loading the interstitial with exponentially higher delays, up to 64 seconds

        retryAttempt++;
        // The delay is 2^min(6, attempts) seconds: the first failure waits 2 s, the second 4 s,
        // and the sixth and later 64 s. Because adView shares this listener, a banner load failure
        // also raises the counter and schedules an interstitial reload.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // new Handler() binds to the calling thread's Looper, so the reload runs on that thread
        // after the delay.
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                maxInterstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // Interstitial ad is hidden: go to the results at the end, otherwise pre-load the next ad
        if (atEnd){

            // The End intent carries the raw match count as "score", the second name as "age" and
            // the first name as "name", the same extras used at every other End launch.
            Intent look3 = new Intent(MainQuestions.this, End.class);
            GetScore(score);
            look3.putExtra("score", score);
            look3.putExtra("age", playerTwosName);
            look3.putExtra("name", name);
            launchActivity(MainQuestions.this, look3);

        }
        else{
            // Halfway case: the halfway ad was just closed, so a fresh one is loaded for the end
            // break.
            maxInterstitialAd.loadAd();
        }
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Interstitial ad failed to display: go to the results at the end, otherwise load the next ad
        if (atEnd){

            // Same launch as in onAdHidden, so an end ad that cannot be shown still finishes the
            // game.
            Intent look3 = new Intent(MainQuestions.this, End.class);
            GetScore(score);
            look3.putExtra("score", score);
            look3.putExtra("age", playerTwosName);
            look3.putExtra("name", name);
            launchActivity(MainQuestions.this, look3);

        }
        else{
            maxInterstitialAd.loadAd();
        }
    }

    @Override
    public void onAdExpanded(final MaxAd ad) {}

    @Override
    public void onAdCollapsed(final MaxAd ad) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both ads exist only outside pro mode.
        if (adView != null)
            adView.destroy();
        if (maxInterstitialAd != null)
            maxInterstitialAd.destroy();
    }


    /**
     * Verdict text for the current second-turn card. The button handlers set its text, and it
     * becomes visible only when a thumbs animation ends.
     */
    public TextView resultsInfo;

    /**
     * A two-step Play review. requestReviewFlow obtains a ReviewInfo, and only on success
     * launchReviewFlow shows the prompt over this activity. Failures and the flow's completion are
     * ignored, so the quiz continues whatever happens.
     */
    private void Review() {
        manager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task1) {
                // A task that completes without success does nothing, just like the failure
                // listener attached below.
                if (task1.isSuccessful()) {
                    // We can get the ReviewInfo object
                    reviewInfo = task1.getResult();

                    // Launches the prompt with this activity as host. Both listeners on the
                    // returned task have empty bodies.
                    Task<Void> flow = manager.launchReviewFlow(MainQuestions.this, reviewInfo);

                    flow.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    }).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                        }
                    });

                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // There was some problem, continue regardless of the result.

            }
        });
    }


    /**
     * Sets up all state for one game. Precondition: the intent carries non-empty "name" and "age"
     * string extras. A missing bundle, or a null or empty name, makes the code below throw.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar and keeps the screen awake for the whole quiz.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before every findViewById below, which would otherwise find no views.
        setContentView(R.layout.activity_main_questions);


        // Default shared preferences supply quiz, gamemode, adultquiz and promode, and receive
        // noAd.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        LottieAnimationView thumb_up = findViewById(R.id.lav_thumbUp);
        LottieAnimationView down = findViewById(R.id.down);

        resultsInfo = findViewById(R.id.resultsInfo);
        nextBtn = findViewById(R.id.nextQuestion);

        // Kids mode reads "quiz" with default 1. The adult branch below replaces it.
        questionQuiz = settings.getInt("quiz", 1);

        gameMode = settings.getString("gamemode", "kids");

        if(!gameMode.equals("kids")){// the adult mode keeps its own quiz number
            questionQuiz = settings.getInt("adultquiz", 14);
        }

        // Records which quiz was started, for example "Quiz 14" for an adult game with no stored
        // number.
        Analytics.trackEvent("Quiz " + questionQuiz);


        // Created on every start but used only when Review() runs for quizzes 3 and 9.
        manager = ReviewManagerFactory.create(this);




        canClick = true;
        first = true;
        proUnlocked = settings.getBoolean("promode", false);

        // Ads exist only in free mode. In pro mode both ad fields stay null, and each ad branch
        // falls back to opening End directly.
        if (!proUnlocked) {
            createBannerAd();
            createInterstitialAd();

        }

        SharedPreferences.Editor editor = settings.edit();
        // noAd is reset to false at each game start. Only the count 20 branch of
        // moveToNextQuestion sets it to true. commit() writes synchronously.
        editor.putBoolean("noAd", false);
        editor.commit();




        // Keeps the first two characters of the language code, for example "en".
        locale = getResources().getConfiguration().locale.getLanguage().substring(0,2);

        round=1;

        score=0;
        Bundle b = getIntent().getExtras();
        // The second player's name comes from the key "age". The age field itself is fixed at 2.
        playerTwosName = b.getString("age");
        age = 2;
        name = b.getString("name");

        // The ids next, yes and no belong to startTurnBtn, playerOneBtn and playerTwoBtn;
        // question123 is the card.
        startTurnBtn = findViewById(R.id.next);
        playerOneBtn = findViewById(R.id.yes);
        playerTwoBtn = findViewById(R.id.no);
        card = findViewById(R.id.question123);
        // Recasing keeps only the first letter upper case, so "sAM" becomes "Sam". An empty name
        // throws here.
        name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        playerTwosName = playerTwosName.substring(0, 1).toUpperCase() + playerTwosName.substring(1).toLowerCase();
        // count starts at 0, the index of the first card, which onCreate shows before any tap.
        count = 0;



        answers = new LinkedList<Questions>();

        playerOneBtn.setText(name);
        playerTwoBtn.setText(playerTwosName);




        // Quizzes 3 and 9 ask for a Play review on start. The SDK_INT check limits Review() to
        // Lollipop and newer.
        if (questionQuiz == 3
                || questionQuiz == 9) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Review();

            }
        }




        //#region Questions
        if (questionQuiz == 1){
            // Each quiz block adds ten cards. The first argument becomes Id, the text the card
            // shows; the second is stored as question. A quiz number outside 1 to 18 leaves
            // answers empty, and answers.get(0) later in onCreate then throws
            // IndexOutOfBoundsException.
            answers.add(new Questions(getString(R.string.ewewe), "Has " + name + " ever failed a class?"));
            answers.add(new Questions(getString(R.string.rereer), "Does " + name + " drink coffee everyday?"));
            answers.add(new Questions(getString(R.string.rerew), "Has " + name + " ever been in a fistfight?"));
            answers.add(new Questions(getString(R.string.ffer), "Has " + name + " ever been in a fistfight?"));
            answers.add(new Questions(getString(R.string.reretre), "Has " + name + " ever been in a fistfight?"));
            answers.add(new Questions(getString(R.string.ereter), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.erretrtr), "Has " + name + " ever been in a fistfight?"));
            answers.add(new Questions(getString(R.string.rreert), "Has " + name + " ever been in a fistfight?"));
            answers.add(new Questions(getString(R.string.ewrrew), "Has " + name + " ever been in a fistfight?"));
            answers.add(new Questions(getString(R.string.ewrrrwe), "Has " + name + " ever been in a fistfight?"));

        }
        if (questionQuiz == 2){
            answers.add(new Questions(getString(R.string.ewwewe), "Has " + name + " ever blocked someone on social media?"));
            answers.add(new Questions(getString(R.string.rertert), "Has " + name + " ever blocked someone on social media?"));
            answers.add(new Questions(getString(R.string.rereert), "Has " + name + " ever blocked someone on social media?"));
            answers.add(new Questions(getString(R.string.rt5), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.trtrtr), "Has " + name + " ever blocked someone on social media?"));
            answers.add(new Questions(getString(R.string.eretret), "Has " + name + " ever blocked someone on social media?"));
            answers.add(new Questions(getString(R.string.treter), "Has " + name + " ever blocked someone on social media?"));
            answers.add(new Questions(getString(R.string.ertte), "Has " + name + " ever blocked someone on social media?"));
            answers.add(new Questions(getString(R.string.retrter), "Has " + name + " ever blocked someone on social media?"));
            answers.add(new Questions(getString(R.string.rere), "Has " + name + " ever blocked someone on social media?"));
        }
        if (questionQuiz == 3){
            answers.add(new Questions(getString(R.string.eert), "Has " + name + " ever tried guessing someone's password?"));
            answers.add(new Questions(getString(R.string.fdgreer), "Has " + name + " ever tried guessing someone's password?"));
            answers.add(new Questions(getString(R.string.ggetre), "Has " + name + " ever tried guessing someone's password?"));
            answers.add(new Questions(getString(R.string.gteetr), "Has " + name + " ever tried guessing someone's password?"));
            answers.add(new Questions(getString(R.string.werrwe), "Has " + name + " ever tried guessing someone's password?"));
            answers.add(new Questions(getString(R.string.frere), "Has " + name + " ever tried guessing someone's password?"));
            answers.add(new Questions(getString(R.string.rereweew), "Has " + name + " ever tried guessing someone's password?"));
            answers.add(new Questions(getString(R.string.wewrerwe), "Has " + name + " ever tried guessing someone's password?"));
            answers.add(new Questions(getString(R.string.rerwer), "Has " + name + " ever tried guessing someone's password?"));
            answers.add(new Questions(getString(R.string.fderwrwe), "Has " + name + " ever tried guessing someone's password?"));
        }
        if (questionQuiz == 4){
            answers.add(new Questions(getString(R.string.rerewdsd), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.tt), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.ewrrewqw), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rererr), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.reetetrtr), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rreer), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.werrweweew), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.gtrty), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rtretr), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.retrteriu), "Does " + name + " have any scars?"));
        }
        if (questionQuiz == 5){
            answers.add(new Questions(getString(R.string.drereert), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.fewwerr), "Has " + name + " ever blocked someone on social media?"));
            answers.add(new Questions(getString(R.string.greret), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eerert), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rette), "Does " + name + " have any scars?") );
            answers.add(new Questions(getString(R.string.ertertter), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.reertetr), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.tryryt), "Does " + name + " have any scars?" ));
            answers.add(new Questions(getString(R.string.eretr), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.erert), "Does " + name + " have any scars?"));
        }
        if (questionQuiz == 6){
            answers.add(new Questions(getString(R.string.rtrtyy), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rewer), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.gerertetr), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.frrre), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rrtreret), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.errtetr), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.retetret), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.retertert), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eryttr), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.weewrrew), "Does " + name + " have any scars?"));
        }
        if (questionQuiz == 7){
            answers.add(new Questions(getString(R.string.ferrt), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.wrrew), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.dwerwer), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.reer), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.ffeww), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.erwewrre), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.fwewe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.errt), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rertter), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.efttre), "Does " + name + " have any scars?"));
        }
        if (questionQuiz == 8){
            answers.add(new Questions(getString(R.string.retret), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.grret), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.dfggreer), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.sfdwrewre), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.sdfwerwe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.sdwewer), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.derwwer), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.arewrwerew), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eewewrerw), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.reert), "Does " + name + " have any scars?"));
        }
        if (questionQuiz == 9){
            answers.add(new Questions(getString(R.string.werrrwe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.dfsfd), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.fewrre), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.efwewer), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.dssfdsf), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.sgret), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eerwrwe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.dsfff), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.defrew), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.dewrew), "Does " + name + " have any scars?"));
        }
        if (questionQuiz == 10){
            answers.add(new Questions(getString(R.string.dffwwe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.reerrre), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.fwrw), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.ewrrewewwe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.e23), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.reredfdf), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.reertee), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rerer), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.reerre), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.dfrere), "Does " + name + " have any scars?"));
        }


        // Quizzes 11 and up follow the same pattern. From 13 on, nextBtn and moveToNextQuestion
        // never show the interstitial.
        if (questionQuiz == 11){
            answers.add(new Questions(getString(R.string.ewwwewe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.ewwwe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.sewedssd), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eerre), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.errere), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rerere), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rererereer), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.fdrre), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rreerdew), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rereererr), "Does " + name + " have any scars?"));
        }

        if (questionQuiz == 12){

            answers.add(new Questions(getString(R.string.rereddf), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.reree), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eewewe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eww), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.ewewede), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.dewwe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rereredfdf), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.ewweew), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.ereererre), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eewwe), "Does " + name + " have any scars?"));

        }

        if (questionQuiz == 13){

            // Quiz 13 uses the literal "?" as every card's Id, so each card shows only a question
            // mark.
            answers.add(new Questions("?", "Does " + name + " have any scars?"));
            answers.add(new Questions("?", "Does " + name + " have any scars?"));
            answers.add(new Questions("?", "Does " + name + " have any scars?"));
            answers.add(new Questions("?", "Does " + name + " have any scars?"));
            answers.add(new Questions("?", "Does " + name + " have any scars?"));
            answers.add(new Questions("?", "Does " + name + " have any scars?"));
            answers.add(new Questions("?", "Does " + name + " have any scars?"));
            answers.add(new Questions("?", "Does " + name + " have any scars?"));
            answers.add(new Questions("?", "Does " + name + " have any scars?"));
            answers.add(new Questions("?", "Does " + name + " have any scars?"));
        }

        // 14 is also the quiz used when "adultquiz" is missing from the preferences.
        if (questionQuiz == 14){

            answers.add(new Questions(getString(R.string.reerred), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.weeew), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eewwewe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eewrer), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.ewreree), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rerered), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.ewrerere), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.dssdsd), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eewwedssd), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.deewweew), "Does " + name + " have any scars?"));

        }
        if (questionQuiz == 15){

            answers.add(new Questions(getString(R.string.sdwe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.seewe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.sdfdf), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.dsds), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.dswe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.dsewwe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eew), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eewewew), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.ewewwe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.sdeewwe), "Does " + name + " have any scars?"));

        }

        if (questionQuiz == 16){

            answers.add(new Questions(getString(R.string.fdfdgfdg), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rewwer), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.dseew), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eewew), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.fdserwer), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.fsewrewr), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.errwewre), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.drttret), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.erwwrrwe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.sdfeerwrwe), "Does " + name + " have any scars?"));

        }

        if (questionQuiz == 17){

            answers.add(new Questions(getString(R.string.sdfrrew), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.feretr), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.ewreer), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.erreerewew), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rrewewe), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rereredwewd), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.srerr), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eretere), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.frrtter), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rtreert), "Does " + name + " have any scars?"));

        }

        if (questionQuiz == 18){

            answers.add(new Questions(getString(R.string.ddsdd), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.ewwewedsdasd), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.derrrt), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.reerdd), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.eewewewewd), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rerr), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.erereerfd), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.ftrtr), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.rereredssd), "Does " + name + " have any scars?"));
            answers.add(new Questions(getString(R.string.drerreer), "Does " + name + " have any scars?"));

        }
        //#endregion


        info = findViewById(R.id.maintext);
        progress = findViewById(R.id.progress);



        // Computed once and applied to progress, nextBtn, startTurnBtn and both animations,
        // whether or not a banner was created.
        int bottomMargin = getMarginBottom();

        ////////////////////////////////////progress////////////////////////////////////
        RelativeLayout.LayoutParams progressLayout = (RelativeLayout.LayoutParams)progress.getLayoutParams();
        // Only the bottom margin is set; left, top and right are forced to 0, replacing any
        // margins from the layout.
        progressLayout.setMargins(0,0,0,bottomMargin);
        progress.setLayoutParams(progressLayout);
        progress.requestLayout();
        ////////////////////////////////////nextBtn ////////////////////////////////////
        RelativeLayout.LayoutParams nextBtnLayout = (RelativeLayout.LayoutParams)nextBtn.getLayoutParams();
        nextBtnLayout.setMargins(0,0,0,bottomMargin);
        nextBtn.setLayoutParams(nextBtnLayout);
        nextBtn.requestLayout();
        ////////////////////////////////////////////////////////////////////////////////////
        ////////////////////////////////////startTurnBtn////////////////////////////////////
        RelativeLayout.LayoutParams startTurnBtnLayout = (RelativeLayout.LayoutParams)startTurnBtn.getLayoutParams();
        startTurnBtnLayout.setMargins(0,0,0,bottomMargin);
        startTurnBtn.setLayoutParams(startTurnBtnLayout);
        startTurnBtn.requestLayout();
        ////////////////////////////////////////////////////////////////////////////////////
        ////////////////////////////////////thumbsup////////////////////////////////////
        RelativeLayout.LayoutParams thumb_upLayout = (RelativeLayout.LayoutParams)thumb_up.getLayoutParams();
        thumb_upLayout.setMargins(0,0,0,bottomMargin);
        thumb_up.setLayoutParams(thumb_upLayout);
        thumb_up.requestLayout();
        ////////////////////////////////////////////////////////////////////////////////////
        ////////////////////////////////////down////////////////////////////////////////////
        down.setLayoutParams(thumb_upLayout);
        // down was given thumb_up's LayoutParams instance, so both views share one params object.
        // A later change to that object affects both.
        down.requestLayout();
        ////////////////////////////////////////////////////////////////////////////////////








        card.setText(answers.get(0).Id);

        thumb_up.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {


            }

            // In round two the two player buttons' handlers do not advance. The end of this match
            // animation is what reveals the verdict and nextBtn.
            @Override
            public void onAnimationEnd(Animator animator) {
                thumb_up.setVisibility(View.INVISIBLE);
                resultsInfo.setVisibility(View.VISIBLE);
                // During the second turn nextBtn is made visible only by the two onAnimationEnd
                // handlers, and it hides itself again after advancing.
                nextBtn.setVisibility(View.VISIBLE);


            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }


            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Mismatch counterpart of thumb_up. Its end handler reveals the same verdict and nextBtn,
        // and hides down itself.
        down.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {


            }

            @Override
            public void onAnimationEnd(Animator animator) {
                down.setVisibility(View.INVISIBLE);
                resultsInfo.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.VISIBLE);


            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }


            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });




        playersTurn = findViewById(R.id.playersTurn);



        // Both fonts are loaded from the app's assets folder. createFromAsset throws if a file is
        // missing.
        Typeface gil = Typeface.createFromAsset(getAssets(), "fonts/gil.otf");
        Typeface blbold = Typeface.createFromAsset(getAssets(), "fonts/blbold.otf");

        // blbold is used for resultsInfo, the card and info; gil for the buttons, progress and
        // playersTurn.
        resultsInfo.setTypeface(blbold);
        nextBtn.setTypeface(gil);
        progress.setTypeface(gil);
        startTurnBtn.setTypeface(gil);
        playerOneBtn.setTypeface(gil);
        playerTwoBtn.setTypeface(gil);
        card.setTypeface(blbold);
        playersTurn.setTypeface(gil);

        // startTurnBtn starts a player's turn. It hides the hand-over text and shows the card with
        // both name buttons.
        startTurnBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                progress.setVisibility(View.VISIBLE);
                playersTurn.setVisibility(View.INVISIBLE);
                startTurnBtn.setVisibility(View.INVISIBLE);
                info.setVisibility(View.INVISIBLE);


                playerTwoBtn.setVisibility(View.VISIBLE);
                playerOneBtn.setVisibility(View.VISIBLE);
                card.setVisibility(View.VISIBLE);

            }
        });

        // Shown after each second-turn verdict. At count 19 it ends the game. Below quiz 13 it
        // shows a ready interstitial and leaves the End launch to onAdHidden or onAdDisplayFailed.
        // With no ready ad, in pro mode, or from quiz 13 on, it opens End directly. Otherwise it
        // restores the answer buttons and calls moveToNextQuestion.
        nextBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // count 19 is the tenth second-turn card, so tapping here after its verdict
                // finishes the game instead of advancing.
                if (count == 19) {

                    // Must be set before showAd, so the hide or display-failure callback opens End
                    // rather than preloading another ad.
                    atEnd = true;

                        if (questionQuiz < 13) {
                            // isReady() is false while a load is still pending or after failures.
                            // The else branch then ends the game without an ad.
                            if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                                Analytics.trackEvent("EndAd");
                                maxInterstitialAd.showAd();
                            } else{
                                Analytics.trackEvent("NoEndAd");
                                // No ready ad, so End opens at once with the same extras the ad
                                // callbacks use.
                                Intent look3 = new Intent(MainQuestions.this, End.class);
                                GetScore(score);
                                look3.putExtra("score", score);
                                look3.putExtra("age", playerTwosName);
                                look3.putExtra("name", name);
                                launchActivity(MainQuestions.this, look3);

                            }
                        }
                        else
                        {
                            // Quizzes 13 and up skip the ad check entirely.
                            Analytics.trackEvent("NoEndAd");
                            Intent look3 = new Intent(MainQuestions.this, End.class);

                            GetScore(score);
                            look3.putExtra("score", score);
                            look3.putExtra("age", playerTwosName);
                            look3.putExtra("name", name);
                            launchActivity(MainQuestions.this, look3);
                        }

            }
                else {
                    // Re-shows the answer buttons and progress that the verdict branch hid. The
                    // card itself stays visible throughout the second turn.
                    playerTwoBtn.setVisibility(View.VISIBLE);
                    playerOneBtn.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.VISIBLE);
                    thumb_up.setVisibility(View.INVISIBLE);
                    // count is 10 to 18 here, so it advances to at most 19. For example, count 14
                    // becomes 15, showing card 5 with "6/10".
                    moveToNextQuestion();
                    resultsInfo.setVisibility(View.INVISIBLE);
                    nextBtn.setVisibility(View.INVISIBLE);
                }
            }
        });




        // playerOneBtn is labelled with the first player's name and is recorded as answer 1.
        // playerTwoBtn carries the second player's name and is answer 2.
        playerOneBtn.setOnClickListener(new View.OnClickListener() {
            // Works in three stages. It clamps count, then either sets a flag (first turn) or sets
            // the resultsInfo text (second turn). Finally it stores the pick and advances during
            // the first turn, or scores it and starts an animation during the second.
            public void onClick(View v) {

                // Keeps count at or below 9 while round is not 2, and at or below 19 while it is.
                if (count > 9 && round != 2){
                    count = 9;//just set to last of round one
                }

                if (count > 19 && round == 2){
                count = 19;//just set to last of round two
            }


                // In round one, this button records in the vote flags that the first player was
                // named. playerTwoBtn never sets a flag, so false means the second player was named.
                if (count == 0) {
                    q1VotedYourself = true;
                }
                else if (count == 1) {
                    q2VotedYourself = true;
                }


                else if (count == 2) {
                    q3VotedYourself = true;
                }


                else if (count == 3) {
                    q4VotedYourself = true;
                }


                else if (count == 4) {
                    q5VotedYourself = true;
                }


                else if (count == 5) {
                    q6VotedYourself = true;
                }


                else if (count == 6) {
                    q7VotedYourself = true;
                }


                else if (count == 7) {
                    q8VotedYourself = true;
                }


                else if (count == 8) {
                    q9VotedYourself = true;
                }


                else if (count == 9) {
                    q10VotedYourself = true;
                }

                else if  (count == 10) {
                    // Counts 10 to 19 occur only during the second turn and map to flags q1 to q10
                    // by count - 10. A true flag means the first turn also named the first player,
                    // so sds is filled with that name; otherwise sdsdds is shown. The text stays
                    // hidden until an animation ends.
                    if (q1VotedYourself) {

                            String updateString = getString(R.string.sds);
                            // sds holds a name placeholder in one of three spellings: the Latin
                            // literal and two Unicode-escaped ones. Each replace() swaps the
                            // spelling that is present for the first player's name; the others
                            // change nothing.
                            updateString = updateString.replace("Andy", name);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", name);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", name);
                        resultsInfo.setText(updateString);
                    } else if (!q1VotedYourself) {

                        // sdsdds is shown as stored, with no name filled in.
                        resultsInfo.setText(R.string.sdsdds);
                    }
                }

                else if  (count == 11) {
                    if (q2VotedYourself) {

                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", name);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", name);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", name);
                        resultsInfo.setText(updateString);
                    } else if (!q2VotedYourself) {

                        resultsInfo.setText(R.string.sdsdds);
                    }
                }

                else if  (count == 12) {
                    if (q3VotedYourself) {

                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", name);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", name);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", name);
                        resultsInfo.setText(updateString);
                    } else if (!q3VotedYourself) {

                        resultsInfo.setText(R.string.sdsdds);

                    }
                }

                else if  (count == 13) {
                    if (q4VotedYourself) {

                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", name);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", name);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", name);
                        resultsInfo.setText(updateString);
                    } else if (!q4VotedYourself) {

                        resultsInfo.setText(R.string.sdsdds);
                    }
                }

                else if  (count == 14) {
                    if (q5VotedYourself) {

                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", name);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", name);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", name);
                        resultsInfo.setText(updateString);
                    } else if (!q5VotedYourself) {

                        resultsInfo.setText(R.string.sdsdds);
                    }
                }

                else if  (count == 15) {
                    if (q6VotedYourself) {

                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", name);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", name);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", name);
                        resultsInfo.setText(updateString);
                    } else if (!q6VotedYourself) {

                        resultsInfo.setText(R.string.sdsdds);
                    }
                }

                else if  (count == 16) {
                    if (q7VotedYourself) {
                        String updateString = getString(R.string.sds);
                        updateString = updateString.replace("Andy", name);
                        updateString = updateString.replace("\u0415\u043d\u0434\u0456", name);
                        updateString = updateString.replace("\u042d\u043d\u0434\u0438", name);
                        resultsInfo.setText(updateString);
                    } else if (!q7VotedYourself) {

                        resultsInfo.setText(R.string.sdsdds);
                    }
                }

                else if  (count == 17) {
                    if (q8VotedYourself) {

                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", name);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", name);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", name);
                        resultsInfo.setText(updateString);
                    } else if (!q8VotedYourself) {

                        resultsInfo.setText(R.string.sdsdds);
                    }
                }

                else if  (count == 18) {
                    if (q9VotedYourself) {

                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", name);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", name);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", name);
                        resultsInfo.setText(updateString);
                    } else if (!q9VotedYourself) {

                        resultsInfo.setText(R.string.sdsdds);
                    }
                }

                else if  (count == 19) {
                    if (q10VotedYourself) {

                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", name);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", name);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", name);
                        resultsInfo.setText(updateString);
                    } else if (!q10VotedYourself) {

                        resultsInfo.setText(R.string.sdsdds);
                    }
                }

                // first round stores the answers, second round compares against them
                if (round == 1) {
                    // First turn: count 0 stores into slot 1, so count 9 fills slot 10.
                    // moveToNextQuestion then shows the next card, or at count 10 hands the device
                    // over.
                    setPlayerOneAnswer(count + 1, 1);
                    moveToNextQuestion();
                } else if (matchesPlayerOneAnswer(count - 9, 1)) {
                    // score grows only here and in playerTwoBtn's match branch, by one per matched
                    // card.
                    score = score + 1;
                    // Hides the answer buttons, so this card cannot be answered again until
                    // nextBtn restores them.
                    info.setVisibility(View.INVISIBLE);
                    playerTwoBtn.setVisibility(View.INVISIBLE);
                    playerOneBtn.setVisibility(View.INVISIBLE);
                    progress.setVisibility(View.INVISIBLE);
                    thumb_up.setVisibility(View.VISIBLE);
                    // Its onAnimationEnd reveals resultsInfo and nextBtn. count does not advance
                    // until nextBtn is tapped.
                    thumb_up.playAnimation();

                } else{
                    info.setVisibility(View.INVISIBLE);
                    playerTwoBtn.setVisibility(View.INVISIBLE);
                    playerOneBtn.setVisibility(View.INVISIBLE);
                    progress.setVisibility(View.INVISIBLE);
                    down.setVisibility(View.VISIBLE);
                    down.playAnimation();// Make them see the cringe
                }

            }
        });

        // Mirrors playerOneBtn with answer 2 and the second player's name. It records no vote flag
        // in round one.
        playerTwoBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Same clamps as playerOneBtn: count stays at most 9 during the first turn and at
                // most 19 during the second.
                if (count > 9 && round != 2){
                    count = 9;//just set to last of round one
                }

                if (count > 19 && round == 2){
                    count = 19;//just set to last of round two
                }

                if  (count == 10) {
                    // A true flag means round one named the first player, so this answer disagrees
                    // and sddssd is shown. A false flag means both named the second player, and
                    // sds names them.
                    if (q1VotedYourself) {

                        resultsInfo.setText(R.string.sddssd);
                    } else if (!q1VotedYourself) {


                            String updateString = getString(R.string.sds);
                            // Unlike in playerOneBtn, the placeholder is filled with the second
                            // player's name.
                            updateString = updateString.replace("Andy", playerTwosName);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", playerTwosName);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", playerTwosName);
                        resultsInfo.setText(updateString);


                    }
                }

                else if  (count == 11) {
                    if (q2VotedYourself) {

                        resultsInfo.setText(R.string.sddssd);
                    } else if (!q2VotedYourself) {


                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", playerTwosName);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", playerTwosName);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", playerTwosName);
                        resultsInfo.setText(updateString);


                    }
                }

                else if  (count == 12) {
                    if (q3VotedYourself) {

                        resultsInfo.setText(R.string.sddssd);
                    } else if (!q3VotedYourself) {


                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", playerTwosName);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", playerTwosName);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", playerTwosName);
                        resultsInfo.setText(updateString);

                    }
                }

                else if  (count == 13) {
                    if (q4VotedYourself) {

                        resultsInfo.setText(R.string.sddssd);
                    } else if (!q4VotedYourself) {


                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", playerTwosName);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", playerTwosName);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", playerTwosName);
                        resultsInfo.setText(updateString);


                    }
                }

                else if  (count == 14) {
                    if (q5VotedYourself) {

                        resultsInfo.setText(R.string.sddssd);
                    } else if (!q5VotedYourself) {


                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", playerTwosName);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", playerTwosName);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", playerTwosName);
                        resultsInfo.setText(updateString);


                    }
                }

                else if  (count == 15) {
                    if (q6VotedYourself) {

                        resultsInfo.setText(R.string.sddssd);
                    } else if (!q6VotedYourself) {


                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", playerTwosName);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", playerTwosName);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", playerTwosName);
                        resultsInfo.setText(updateString);


                    }
                }

                else if  (count == 16) {
                    if (q7VotedYourself) {

                        resultsInfo.setText(R.string.sddssd);
                    } else if (!q7VotedYourself) {


                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", playerTwosName);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", playerTwosName);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", playerTwosName);
                        resultsInfo.setText(updateString);

                    }
                }

                else if  (count == 17) {
                    if (q8VotedYourself) {

                        resultsInfo.setText(R.string.sddssd);
                    } else if (!q8VotedYourself) {


                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", playerTwosName);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", playerTwosName);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", playerTwosName);
                        resultsInfo.setText(updateString);

                    }
                }

                else if  (count == 18) {
                    if (q9VotedYourself) {

                        resultsInfo.setText(R.string.sddssd);
                    } else if (!q9VotedYourself) {


                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", playerTwosName);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", playerTwosName);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", playerTwosName);
                        resultsInfo.setText(updateString);

                    }
                }

                else if  (count == 19) {
                    if (q10VotedYourself) {

                        resultsInfo.setText(R.string.sddssd);
                    } else if (!q10VotedYourself) {


                            String updateString = getString(R.string.sds);
                            updateString = updateString.replace("Andy", playerTwosName);
                            updateString = updateString.replace("\u0415\u043d\u0434\u0456", playerTwosName);
                            updateString = updateString.replace("\u042d\u043d\u0434\u0438", playerTwosName);
                        resultsInfo.setText(updateString);

                    }
                }

                if (round == 1) {
                    // Same slot mapping as playerOneBtn: count + 1 in round one and count - 9 in
                    // round two. The stored value here is 2.
                    setPlayerOneAnswer(count + 1, 2);
                    moveToNextQuestion();

                } else if (matchesPlayerOneAnswer(count - 9, 2)) {
                    // Matches when the first turn stored 2 in the same slot, meaning both turns
                    // named the second player.
                    score = score + 1;

                    info.setVisibility(View.INVISIBLE);
                    playerTwoBtn.setVisibility(View.INVISIBLE);
                    playerOneBtn.setVisibility(View.INVISIBLE);
                    progress.setVisibility(View.INVISIBLE);
                    thumb_up.setVisibility(View.VISIBLE);
                    thumb_up.playAnimation();
                } else{
                    info.setVisibility(View.INVISIBLE);
                    playerTwoBtn.setVisibility(View.INVISIBLE);
                    playerOneBtn.setVisibility(View.INVISIBLE);
                    progress.setVisibility(View.INVISIBLE);
                    down.setVisibility(View.VISIBLE);
                    down.playAnimation();// Make them see the cringe
                }
            }



        });

        info.setTypeface(blbold);

        // Initial screen: startTurnBtn and info are visible and wait for the first tap. The card
        // and answer buttons are revealed by startTurnBtn's handler.
        startTurnBtn.setVisibility(View.VISIBLE);
        info.setVisibility(View.VISIBLE);

        // playersTurn names the first player as the one to take this turn. At count 10,
        // moveToNextQuestion rewrites it with the second name.
        String updateString = getString(R.string.turn);
        updateString = updateString.replace("Andy", name);
        updateString = updateString.replace("\u0415\u043d\u0434\u0456", name);
        updateString = updateString.replace("\u042d\u043d\u0434\u0438", name);
        playersTurn.setText(updateString);
        // info joins two strings with a space and fills the placeholder with the second player's
        // name.
        updateString = getString(R.string.honsetly) + " " + getString(R.string.dsddsdsds);
        updateString = updateString.replace("Andy", playerTwosName);
        updateString = updateString.replace("\u0415\u043d\u0434\u0456", playerTwosName);
        updateString = updateString.replace("\u042d\u043d\u0434\u0438", playerTwosName);
        info.setText(updateString);
    }

    /**
     * Reads answer slot Question, from 1 to 15. It returns 0 for a slot never written and for any
     * other number, so such a slot never equals a button answer of 1 or 2.
     */
    public int getPlayerOneAnswer(int Question)
    {
        int playerOneAnswer = 0;
        switch (Question)
        {
            case 1:
                playerOneAnswer = questions1;
                break;
            case 2:
                playerOneAnswer = questions2;
                break;
            case 3:
                playerOneAnswer = questions3;
                break;
            case 4:
                playerOneAnswer = questions4;
                break;
            case 5:
                playerOneAnswer = questions5;
                break;
            case 6:
                playerOneAnswer = questions6;
                break;
            case 7:
                playerOneAnswer = questions7;
                break;
            case 8:
                playerOneAnswer = questions8;
                break;
            case 9:
                playerOneAnswer = questions9;
                break;
            case 10:
                playerOneAnswer = questions10;
                break;
            case 11:
                playerOneAnswer = questions11;
                break;
            case 12:
                playerOneAnswer = questions12;
                break;
            case 13:
                playerOneAnswer = questions13;
                break;
            case 14:
                playerOneAnswer = questions14;
                break;
            case 15:
                playerOneAnswer = questions15;
                break;
        }

        return playerOneAnswer;
    }
    /**
     * Compares the stored value of slot Question with Answer, which is 1 from playerOneBtn or 2
     * from playerTwoBtn.
     */
    public boolean matchesPlayerOneAnswer(int Question, int Answer){
        return getPlayerOneAnswer(Question) == Answer;

    }

    /**
     * Writes Answer into slot Question. Numbers outside 1 to 15 match no case and are ignored. A
     * second call for the same slot overwrites the first.
     */
    public void setPlayerOneAnswer(int Question, int Answer) {

        switch (Question) {
            case 1:
                questions1 = Answer;
                break;
            case 2:
                questions2 = Answer;
                break;
            case 3:
                questions3 = Answer;
                break;
            case 4:
                questions4 = Answer;
                break;
            case 5:
                questions5 = Answer;
                break;
            case 6:
                questions6 = Answer;
                break;
            case 7:
                questions7 = Answer;
                break;
            case 8:
                questions8 = Answer;
                break;
            case 9:
                questions9 = Answer;
                break;
            case 10:
                questions10 = Answer;
                break;
            case 11:
                questions11 = Answer;
                break;
            case 12:
                questions12 = Answer;
                break;
            case 13:
                questions13 = Answer;
                break;
            case 14:
                questions14 = Answer;
                break;
            case 15:
                questions15 = Answer;
                break;
        }

    }

    /**
     * Turns a match count into a percentage-like number: each case has a fixed base plus a random
     * offset. The double is truncated to int first, so 3.9 counts as 3. (int)(Math.random() * n)
     * yields 0 to n - 1, so case 3 gives 38 to 42; a draw of 0.7 gives 38 + 3 = 41.
     */
    public int GetScore(double matches){

        // This local score shadows the field of the same name, so the method never changes the
        // field.
        int score = 0;
        switch ((int)matches) {
            case 1:
            {//Math.random() * (max - min) + min;
                score = 15+ (int)(Math.random()*6);
                break;
            }

            case 2:
            {
                // Case 2 has the widest spread, from 20 to 35.
                score = 20+ (int)(Math.random()*16);
                break;
            }

            case 3:
            {
                score = 38+ (int)(Math.random()*5);
                break;
            }

            // Case 5 draws one random number and drops it, then falls through to case 4, so both
            // give 51 to 59.
            case 5:
            {
                Math.random();
            }
            // falls through
            case 4:
            {
                score = 51+ (int)(Math.random()*9);

                break;
            }

            // Multiplying by -2 puts the product in (-2, 0], and truncation toward zero turns it
            // into 0 or -1. This case therefore gives 66 or 67.
            case 6:
            {
                score = 67+ (int)(Math.random()*-2);
                break;
            }

            case 7:
            {
                score = 70+ (int)(Math.random()*3);
                break;
            }

            case 8:
            {
                score = 74+ (int)(Math.random()*3);
                break;
            }

            // Neighbouring ranges can overlap: 8 gives 74 to 76 and 9 gives 76 to 79.
            case 9:
            {
               score = 76+ (int)(Math.random()*4);
                break;
            }

            case 10:
            {
                score = 80+ (int)(Math.random()*4);
                break;
            }

            case 11:
            {
                score = 82+ (int)(Math.random()*5);
                break;
            }

            case 12:
            {
                score = 87+ (int)(Math.random()*3);
                break;
            }

            case 13:
            {
                score = 89+ (int)(Math.random()*5);
                break;
            }

            case 14:
            {
                score = 93+ (int)(Math.random()*5);
                break;
            }

            case 15:
            {
                score = 100;
                break;
            }

            // Covers 0, negative counts and counts above 15. (int)(Math.random() * -5) is 0 to -4,
            // so the result is 5 to 9.
            default:
                score = 9+ (int)(Math.random()*-5);

        }
        return score;
    }


    /**
     * Returns an empty string for every question number.
     */
    public String getSecondResponseQuestion(int Question){

        return "";
    }
    public void highlightAnswer(TextView answer1, int playerAnswer1, int playerAnswer2){


    }



    /**
     * Inflates menu_main_questions. Returning true lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_questions, menu);
        return true;
    }

    /**
     * action_settings is consumed without any action. Other items go to the default handling in
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Increments count, then updates the screen for the new value. At 10 comes the hand-over:
     * round becomes 2, the card returns to the first question, and startTurnBtn must be tapped to
     * show it. At 20 the game is marked ended, "noAd" is stored as true and End opens. Any other
     * value shows the next question of the current round.
     */
    public void moveToNextQuestion() {
        // count is raised first, so every check below sees the new position. A first-turn pick on
        // the tenth card (count 9) arrives here as 10.
        count++;

        // A call made after the game has ended opens End straight away.
        if (atEnd){
           Intent look3 = new Intent(MainQuestions.this, End.class);
            GetScore(score);
            look3.putExtra("score", score);
            look3.putExtra("age", playerTwosName);
            look3.putExtra("name", name);
            launchActivity(MainQuestions.this, look3);
        }

        if (count == 20) {
            atEnd = true;

            // noAd is committed synchronously before End starts, so the stored value is already
            // written when the next activity runs.
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(MainQuestions.this);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putBoolean("noAd", true);
            editor.commit();

                Intent look3 = new Intent(MainQuestions.this, End.class);
                GetScore(score);
                look3.putExtra("score", score);
                look3.putExtra("age", playerTwosName);
                look3.putExtra("name", name);
                launchActivity(MainQuestions.this, look3);
        }
        else if (count == 10) {
            // halfway: the second player takes the same questions


            if (questionQuiz < 13){
                // The halfway interstitial shows only below quiz 13 and only if already loaded.
                // Its hide callback then sees atEnd false and preloads another ad for the end.
                if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                    maxInterstitialAd.showAd();
                    // Analytics records whether the halfway ad was shown ("MidWayAdmob") or not
                    // ("NoMidwayAd").
                    Analytics.trackEvent("MidWayAdmob");
                    } else{
                
                    Analytics.trackEvent("NoMidwayAd");
                }
            }
            else{
                
                Analytics.trackEvent("NoMidwayAd");
            }

            // playersTurn now names the second player for the hand-over.
            String updateString = getString(R.string.turn);
            updateString = updateString.replace("Andy", playerTwosName);
            updateString = updateString.replace("\u0415\u043d\u0434\u0456", playerTwosName);
            updateString = updateString.replace("\u042d\u043d\u0434\u0438", playerTwosName);
            playersTurn.setText(updateString);
            info.setText(getString(R.string.dfette) + name + "!");
            // info ends with dfette's placeholder filled with the first player's name, replacing
            // the text set on the line before.
            updateString = getString(R.string.dfette);
            updateString = updateString.replace("Andy", name);
            updateString = updateString.replace("\u0415\u043d\u0434\u0456", name);
            updateString = updateString.replace("\u042d\u043d\u0434\u0438", name);
            info.setText(updateString);





            // round must switch to 2 here. The two player buttons' handlers use it to choose between
            // storing an answer (round one) and comparing against the stored answer (round two).
            round = 2;
            // Hand-over screen: only info, playersTurn and startTurnBtn stay visible. Tapping
            // startTurnBtn brings back the card and both buttons.
            progress.setVisibility(View.GONE);
            // Reset to "1/10" because the second turn restarts from the first card.
            progress.setText("1/10");
            startTurnBtn.setVisibility(View.VISIBLE);
            info.setVisibility(View.VISIBLE);
            // The card is reset to index 0 now but becomes visible only when startTurnBtn is
            // tapped.
            card.setText(answers.get(0).Id);
            playerOneBtn.setVisibility(View.INVISIBLE);
            playerTwoBtn.setVisibility(View.INVISIBLE);
            progress.setVisibility(View.INVISIBLE);
            card.setVisibility(View.INVISIBLE);

            playersTurn.setVisibility(View.VISIBLE);
        } else {
            // First turn: progress shows count + 1 over 10, so count 3 gives "4/10" with card 3.
            if (round == 1) {
                progress.setText(count + 1 + "/10");
                card.setText(answers.get(count).Id);
            } else {
                // Second turn: count 13 gives "4/10" with card 3, the same card the first turn saw
                // at count 3.
                progress.setText((count - 10 + 1) + "/10");
                card.setText(answers.get(count - 10).Id);
            }
        }
    }


    /**
     * Returns the Google Mobile Ads anchored adaptive banner size for the screen width in dp; 1080
     * px at density 3 gives 360 dp. Only its height is used, by getMarginBottom.
     */
    private AdSize getAdSize() {
      Display display = getWindowManager().getDefaultDisplay();
      DisplayMetrics outMetrics = new DisplayMetrics();
      display.getMetrics(outMetrics);
  
      float widthPixels = outMetrics.widthPixels;
      float density = outMetrics.density;
  
      int adWidth = (int) (widthPixels / density);
  
      // Get adaptive ad size and return for setting on the ad view.
      return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The screen size is read in pixels; the division by density gives dp.
     * The smaller side picks the offset: 40 dp at 720 dp or more, 33 dp at 600 dp or more,
     * otherwise 25 dp. The banner height is added, and the total is converted to pixels. For
     * example, a 360 dp phone with a 50 dp banner gets 75 dp, which is 225 px at density 3.
     */
    private int getMarginBottom() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );

        float screenWidthPx = displayMetrics.widthPixels;
        float screenHeightPx = displayMetrics.heightPixels;

        // The smaller side in dp picks the offset, so the result depends on the device size and
        // not on its orientation.
        float smallestWidth = Math.min(screenWidthPx/ displayMetrics.density, screenHeightPx/ displayMetrics.density );

        int bottomMarginOffset = 0;

        // Example: a 600 x 1024 dp tablet has a smaller side of 600, so the offset is 33.
        if (smallestWidth >= 720)
        {
            bottomMarginOffset = 40;
        }
        else if (smallestWidth >= 600)
        {
            bottomMarginOffset = 33;
        }
        else
        {
            bottomMarginOffset = 25;
        }

        AdSize adSize = getAdSize();

        float adHeight = adSize.getHeight();

        // Convert dp to pixels
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // applyDimension multiplies the dp sum by the density, and the cast drops any fractional
        // pixel.
        int marginInPixels = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, bottomMarginOffset + adHeight, metrics);

        return marginInPixels;

    }

    /**
     * Back starts MainActivity instead of calling super.onBackPressed(), so the back key does not
     * finish this activity itself.
     */
    @Override
    public void onBackPressed() {

        Intent look3 = new Intent(MainQuestions.this, MainActivity.class);
        launchActivity(MainQuestions.this, look3);



    }


    /**
     * Logs a fixed debug line through Logger, then starts the intent from the given activity. A
     * null intent is ignored. No caller in this class finishes the activity after starting End or
     * MainActivity.
     */
    public static void launchActivity(MainQuestions mainQuestions, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Ldh3games/couplesquizmrandmrs/MainQuestions;->startActivity(Landroid/content/Intent;)V");

        if(intent == null)
        {
            return;
        }
        else
        {
            mainQuestions.startActivity(intent);
            return;
        }
    }
    /**
     * One card. Id holds the text shown on the card, and question keeps the second constructor
     * argument. As a non-static inner class, each instance holds a reference to the enclosing
     * activity.
     */
    public class Questions
    {


        public Questions(String id, String q) {
            Id = id;
            question = q;
        }

         String Id;

        public String question;

    }

}
