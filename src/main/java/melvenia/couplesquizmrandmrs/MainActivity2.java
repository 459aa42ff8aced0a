/*
 * Lets the players pick the normal question set or a paid adult set, then opens the questions
 * screen with the players' names. onCreate reads the stored "promode" flag and sets up a billing
 * connector. Its callbacks call UnlockProMode when an owned purchase is acknowledged, when a new
 * purchase is acknowledged, or when the item is reported as already owned. A bottom banner is
 * shown only while the flag is false. Both buttons write the chosen "gamemode" through the editor
 * field. That field is assigned near the end of onCreate, before any click can run. Button labels
 * are two-line spans sized from the screen's smaller side in dp.
 */
package melvenia.couplesquizmrandmrs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdSize;
import com.microsoft.appcenter.analytics.Analytics;
import com.safedk.android.utils.Logger;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.Arrays;
import java.util.List;

public class MainActivity2 extends AppCompatActivity implements MaxAdViewAdListener {
    private MaxAdView adView;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public BillingConnector billingConnector;
    /**
     * Product id passed to purchase(). onCreate overwrites it from the stored "adultmode"
     * preference, which falls back to "adultmode".
     */
    public String purchaseId = "adultmode";
    /**
     * Mirrors the "promode" preference. It chooses between the purchase flow and starting adult
     * mode, and stops owned-purchase restores from unlocking twice.
     */
    boolean proUnlocked = false;
    boolean adultUnlocked = false;

    /**
     * Adds the banner straight to the content root, pinned to the bottom, so it overlays the
     * layout instead of taking space in it. The height is the adaptive banner height converted
     * from dp to pixels. The view is kept in adView so UnlockProMode and onDestroy can destroy it.
     */
    void createBannerAd() {
        adView = new MaxAdView( "YOUR_AD_UNIT_ID", this);
        adView.setListener(this);
         int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
          FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
        params.gravity = Gravity.BOTTOM;
        adView.setLayoutParams( params );
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor( Color.TRANSPARENT );
        ViewGroup rootView = findViewById( android.R.id.content );
        rootView.addView( adView );
        adView.loadAd();
    }
    /**
     * True only when there is an active network that is connected or connecting. A null active
     * network, for example with no link at all, gives false.
     */
    public static boolean isDeviceConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    /**
     * Can be reached from several billing callbacks. commit() writes "promode" and "removeAds"
     * synchronously, so the next screen and later launches see them. It then updates this screen
     * and sets proUnlocked. When the activity started already unlocked, no banner was made, adView
     * is null, and the ad teardown is skipped.
     */
    public void UnlockProMode(){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        Analytics.trackEvent("ProBought");
        editor.putBoolean("promode", true);
        Analytics.trackEvent("Adult type: "+purchaseId);
        editor.putBoolean("removeAds", true);
        editor.commit();
        ImageView lock = findViewById(R.id.img2);
        lock.setVisibility(View.INVISIBLE);
        proUnlocked = true;
        Toast.makeText(getApplicationContext(), R.string.sewe, Toast.LENGTH_SHORT).show();
        if(adView != null) {
            adView.destroy();
            adView.setVisibility(View.GONE);
            adView.stopAutoRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the first layout pass already uses the
        // full window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main2);

        // The stored flag must be read before the billing listener and the banner decision,
        // because both branch on proUnlocked.
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        proUnlocked = sp.getBoolean("promode", false);
        purchaseId = sp.getString("adultmode", "adultmode");

        Analytics.trackEvent("GameModeSelection");

        // Both product ids are registered as non-consumable. Either one counts as the adult unlock
        // in the owned-purchase check below.
        List<String> nonConsumableIds = Arrays.asList(
                "adultmode", "adultmode2"
        );
        String base64Key = "YOUR_BASE64_LICENSE_KEY";
        billingConnector = new BillingConnector(this, base64Key)
                .setNonConsumableIds(nonConsumableIds)
                .autoAcknowledge()
                .autoConsume()
                .enableLogging()
                .connect();
        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(@NonNull List<ProductInfo> list) {
            }
            @Override
            public void onPurchasedProductsFetched(@NonNull ProductType productType, @NonNull List<PurchaseInfo> list) {
                for (PurchaseInfo purchaseInfo : list) {
                    String productId = purchaseInfo.getProduct();
                    boolean isAcknowledged = purchaseInfo.isAcknowledged();
                    if(!proUnlocked) {
                        if ((productId.equalsIgnoreCase("adultmode") || productId.equalsIgnoreCase("adultmode2")) && isAcknowledged) {
                            UnlockProMode();
                        }
                    }
                }
            }
            @Override
            public void onProductsPurchased(@NonNull List<PurchaseInfo> list) {
            }
            @Override
            public void onPurchaseAcknowledged(@NonNull PurchaseInfo purchaseInfo) {
                UnlockProMode();
            }
            @Override
            public void onPurchaseConsumed(@NonNull PurchaseInfo purchaseInfo) {
            }
            @Override
            public void onBillingError(@NonNull BillingConnector billingConnector, @NonNull BillingResponse billingResponse) {
                switch (billingResponse.getErrorType()) {
                    case ERROR:
                        Toast.makeText(getApplicationContext(), getString(R.string.sddwe), Toast.LENGTH_SHORT).show();
                        break;
                    case USER_CANCELED:
                        break;
                    case SERVICE_UNAVAILABLE:
                        Toast.makeText(getApplicationContext(), getString(R.string.sdsdssd), Toast.LENGTH_SHORT).show();
                        break;
                    case BILLING_UNAVAILABLE:
                        break;
                    case ITEM_UNAVAILABLE:
                        Toast.makeText(getApplicationContext(), getString(R.string.sdsdssd), Toast.LENGTH_SHORT).show();
                        break;
                    case DEVELOPER_ERROR:
                        break;
                    case ITEM_ALREADY_OWNED:
                        UnlockProMode();
                        break;
                    case ITEM_NOT_OWNED:
                        break;
                    case CLIENT_NOT_READY:
                        Toast.makeText(getApplicationContext(), "Error! Item could not be purchased", Toast.LENGTH_SHORT).show();
                        break;
                    case CLIENT_DISCONNECTED:
                        break;
                    case UNKNOWN_ERROR:
                        break;
                    case FEATURE_NOT_SUPPORTED:
                        break;
                    case ALREADY_ACKNOWLEDGED:
                        break;
                    case CONSUME_WARNING:
                        break;
                    case ACKNOWLEDGE_WARNING:
                        Toast.makeText(getApplicationContext(), R.string.processing, Toast.LENGTH_SHORT).show();
                        break;
                    case SERVICE_DISCONNECTED:
                        break;
                }
            }
        });
        // The banner is created only for locked users. An unlocked start never makes adView.
        if(!proUnlocked) {
            createBannerAd();
        }

        // The lock icon on the adult button is hidden once the mode is owned.
        if(proUnlocked){
            ImageView lock = findViewById(R.id.img2);
            lock.setVisibility(View.INVISIBLE);
        }

        final TextView title = findViewById(R.id.title);
        final TextView next = findViewById(R.id.next);
        final TextView next2 = findViewById(R.id.next2);
        // The "age" and "name" extras are forwarded unchanged by both buttons to MainQuestions
        // under the same keys.
        final Bundle extras = getIntent().getExtras();
        final String playerTwosName = extras.getString("age");
        final String name = extras.getString("name");
        LinearLayout kids = findViewById(R.id.button);
        LinearLayout adult = findViewById(R.id.button2);

        // Normal mode is always available. It stores gamemode "kids" before opening the questions.
        kids.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(MainActivity2.this,MainQuestions.class);
                i.putExtra("age",playerTwosName);
                i.putExtra("name",name);
                Analytics.trackEvent("StartNormal");
                editor.putString("gamemode","kids");
                editor.commit();
                launchActivity(MainActivity2.this, i);
            }
        });
        // If locked, this starts the purchase for purchaseId when online, or shows a toast when
        // offline. The unlock itself comes later through the billing callbacks, not here. If
        // unlocked, it stores gamemode "pro" and opens the questions.
        adult.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(!proUnlocked){
                    if(isDeviceConnected(MainActivity2.this)) {
                        billingConnector.purchase(MainActivity2.this, purchaseId);
                    }else {
                        Toast.makeText(getApplicationContext(), getString(R.string.sdsdssd), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Intent i = new Intent(MainActivity2.this,MainQuestions.class);
                    Analytics.trackEvent("StartAdult");
                    i.putExtra("age",playerTwosName);
                    i.putExtra("name",name);
                    editor.putString("gamemode","pro");
                    editor.commit();
                    launchActivity(MainActivity2.this, i);
                }
            }
        });
        Typeface gil = Typeface.createFromAsset(getAssets(),"fonts/gil.otf");
        Typeface lg = Typeface.createFromAsset(getAssets(),"fonts/lg.ttf");
        title.setTypeface(lg);
        next.setTypeface(gil);
        next2.setTypeface(gil);
        // The click listeners above use editor only when tapped, which happens after this
        // assignment runs.
        prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity2.this);
        editor = prefs.edit();

        //THIS CODE CHECKS THE SMALLEST SCREEN DIMENSION TO CALCULATE THE SIZE OF THE BUTTONS TEXT
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        int sizeMain = 0;
        int sizeSub = 0;

        float dpWidth = widthPixels / density;
        float dpHeight = heightPixels / density;

        // Text sizes depend on the smaller side in dp. For example, 1080x1920 px at density 3.0
        // gives 360x640 dp, so sizeMain=25 and sizeSub=18. 1600x2560 at 2.0 gives 800x1280, so 45
        // and 37.
        float smallestWidth = Math.min(dpWidth, dpHeight);
        if (smallestWidth >= 720) {
            sizeMain = 45;
            sizeSub = 37;
        } else if (smallestWidth >= 600) {
            sizeMain = 37;
            sizeSub = 27;
        } else {
            sizeMain = 25;
            sizeSub = 18;
        }
        // The adult button's subtitle string changes with the unlock state; the normal button's
        // subtitle does not.
        SetUpButton(getString(R.string.normal),getString(R.string.dd),next,sizeMain,sizeSub,1);
        if(!proUnlocked) {
            SetUpButton(getString(R.string.adultmode),getString(R.string.rre),next2,sizeMain,sizeSub,2);
        }else {
            SetUpButton(getString(R.string.adultmode),getString(R.string.erreer),next2,sizeMain,sizeSub,2);
        }
    }
    /**
     * Builds a two-line label. The first line is s1 plus a newline, in black at size1. The second
     * is s2 in the blbold asset font through Boom123, at size2. The true flag of AbsoluteSizeSpan
     * makes both sizes dip, so 25 means 25dp. The font is loaded from assets on every call.
     */
    public void SetUpButton(String s1, String s2, TextView t, int size1, int size2, int size){
        Typeface blbold = Typeface.createFromAsset(getAssets(),"fonts/blbold.otf");
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString firstLine= new SpannableString(s1+"\n");
        firstLine.setSpan(new AbsoluteSizeSpan(size1, true), 0, firstLine.length(), 0);
        firstLine.setSpan(new ForegroundColorSpan(Color.BLACK), 0, firstLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(firstLine);

        SpannableString secondLine= new SpannableString(s2);
        secondLine.setSpan(new Boom123 (blbold), 0, secondLine.length(), 0);
        secondLine.setSpan(new AbsoluteSizeSpan(size2, true), 0, secondLine.length(), 0);
        builder.append(secondLine);

        t.setText(builder, TextView.BufferType.SPANNABLE);
    }
    /**
     * Back opens MainActivity instead of calling super. This activity is not finished and stays on
     * the back stack.
     */
    @Override
    public void onBackPressed() {
        launchActivity(MainActivity2.this, new Intent(MainActivity2.this, MainActivity.class));
    }

    /**
     * Ad width in dp is the screen width in pixels divided by density. For example, 1080 px at
     * density 3.0 gives 360.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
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
     * Frees the billing connection and the banner. adView exists only when the screen started
     * locked, so both are null-checked.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingConnector != null)
            billingConnector.release();
        if (adView != null)
            adView.destroy();
    }

    // Logs the call and starts the activity, skipping a null intent.
    public static void launchActivity(MainActivity2 activity, Intent intent) {
        // Writes a fixed debug line before the start, including for a null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Ldh3games/couplesquizmrandmrs/MainActivity2;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
    /**
     * Load results are not handled. A failed banner load stays empty with no retry from here.
     */
    @Override
    public void onAdLoaded(final MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {

    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}
    @Override
    public void onAdClicked(final MaxAd ad) {}
    @Override
    public void onAdHidden(final MaxAd ad) {}
    @Override
    public void onAdExpanded(final MaxAd ad) {}
    @Override
    public void onAdCollapsed(final MaxAd ad) {}
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
