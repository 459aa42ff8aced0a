/*
 * Exercises the mode screen MainActivity2: the kids button starts MainQuestions, while the adult
 * button depends on the network and on what the billing connector reports. Tests reach the
 * connector's private listener by reflection and call its callbacks directly, so purchases and
 * errors can be fed in without a store. Idling the main looper delivers answers the connector
 * posts, such as the empty list of owned purchases it sends after connecting. Every started quiz
 * must carry the names as given and leave the chosen mode under "gamemode".
 */
package melvenia.couplesquizmrandmrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.PurchaseInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    private static MainActivity2 open() {
        Intent intent = new Intent().putExtra("name", "Alice").putExtra("age", "Bob");
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class, intent).setup().get();
        // Lets the store answer the connection.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static SharedPreferences prefs(MainActivity2 activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /** The listener MainActivity2 gave the store: only a test's own call delivers through it. */
    private static BillingEventListener store(MainActivity2 activity) throws Exception {
        // The field name must match the connector's private field; if that field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        Field field = activity.billingConnector.getClass().getDeclaredField("billingEventListener");
        field.setAccessible(true);
        return (BillingEventListener) field.get(activity.billingConnector);
    }

    private static void assertQuizStarted(MainActivity2 activity, String gamemode) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainQuestions.class.getName(), next.getComponent().getClassName());
        assertEquals("Alice", next.getStringExtra("name"));
        assertEquals("Bob", next.getStringExtra("age"));
        assertEquals(gamemode, prefs(activity).getString("gamemode", null));
    }

    @Test
    public void normalModeStartsAKidsQuizAndBackOpensNames() {
        MainActivity2 activity = open();
        activity.findViewById(R.id.button).performClick();
        assertQuizStarted(activity, "kids");

        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adultModeStaysLockedOfflineAndWhenTheStoreAnswersUnpaid() {
        MainActivity2 activity = open();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the adult button should only toast and start nothing; the saved
        // online info restores the connection afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.button2).performClick();
        assertEquals(activity.getString(R.string.sdsdssd), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Cleared so that the zero-toast check below counts only what the online click causes.
        ShadowToast.reset();
        shadowOf(cm).setActiveNetworkInfo(online);
        activity.findViewById(R.id.button2).performClick();
        // The purchase attempt is answered on the main looper. Idling delivers that error, which
        // must leave adult mode locked and show no toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(prefs(activity).getBoolean("promode", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img2).getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void anOwnedAcknowledgedPurchaseUnlocksAdultMode() throws Exception {
        MainActivity2 activity = open();
        BillingEventListener store = store(activity);
        // A purchase with id "adultmode" and flag false leaves promode off. "AdultMode2" with flag
        // true turns it on, hides the lock image and shows a toast.
        store.onPurchasedProductsFetched(ProductType.NON_CONSUMABLE, Collections.singletonList(new PurchaseInfo("adultmode", false)));
        assertFalse(prefs(activity).getBoolean("promode", false));

        store.onPurchasedProductsFetched(ProductType.NON_CONSUMABLE, Collections.singletonList(new PurchaseInfo("AdultMode2", true)));
        assertTrue(prefs(activity).getBoolean("promode", false));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.img2).getVisibility());
        assertEquals(activity.getString(R.string.sewe), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.button2).performClick();
        assertQuizStarted(activity, "pro");
    }

    @Test
    public void billingErrorsShowWhatTheUserNeeds() throws Exception {
        MainActivity2 activity = open();
        BillingEventListener store = store(activity);
        // Each row pairs an ErrorType name with the toast text it should produce, or with null
        // where no toast may appear, as on a cancel.
        String[][] cases = {
                {"USER_CANCELED", null},
                {"ERROR", activity.getString(R.string.sddwe)},
                {"SERVICE_UNAVAILABLE", activity.getString(R.string.sdsdssd)},
                {"CLIENT_NOT_READY", "Error! Item could not be purchased"},
                {"ACKNOWLEDGE_WARNING", activity.getString(R.string.processing)},
        };
        for (String[] c : cases) {
            // Reset first so that a toast from an earlier row cannot pass for this one; the row
            // name is the assertion message.
            ShadowToast.reset();
            store.onBillingError(activity.billingConnector, new BillingResponse(ErrorType.valueOf(c[0])));
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(prefs(activity).getBoolean("promode", false));

        // An already-owned error counts as a purchase and unlocks adult mode.
        store.onBillingError(activity.billingConnector, new BillingResponse(ErrorType.ITEM_ALREADY_OWNED));
        assertTrue(prefs(activity).getBoolean("promode", false));
    }
}
