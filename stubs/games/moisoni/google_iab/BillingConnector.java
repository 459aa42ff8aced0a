// Stand-in for the billing connector (the Play store's billing, not served here). The store
// answers unpaid: once connected it reports no owned purchases, and a purchase is refused with
// BILLING_UNAVAILABLE. The licence key unlocks nothing. Answers come on the main thread, after
// the caller has set its listener, as the store's would.
package games.moisoni.google_iab;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;

public class BillingConnector {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BillingEventListener billingEventListener;

    public BillingConnector(Context context, String base64Key) {
    }

    public BillingConnector setNonConsumableIds(List<String> ids) {
        return this;
    }

    public BillingConnector autoAcknowledge() {
        return this;
    }

    public BillingConnector autoConsume() {
        return this;
    }

    public BillingConnector enableLogging() {
        return this;
    }

    public BillingConnector connect() {
        mainHandler.post(() -> {
            if (billingEventListener != null) {
                billingEventListener.onPurchasedProductsFetched(ProductType.NON_CONSUMABLE, Collections.emptyList());
            }
        });
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        billingEventListener = listener;
    }

    public void purchase(Activity activity, String productId) {
        mainHandler.post(() -> {
            if (billingEventListener != null) {
                billingEventListener.onBillingError(this, new BillingResponse(ErrorType.BILLING_UNAVAILABLE));
            }
        });
    }

    public void release() {
        billingEventListener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
