package appevents;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLoggerImpl;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * The Facebook SDK's app-events logger implementation (AppEventsLoggerImpl, internal to the SDK's
 * Kotlin, so reached from Java) for the app's own application id and the current access token, as
 * AppEventsLogger.newLogger(context) makes it.
 */
public final class AppEventLogger {
    /** The SDK's log tag for this logger (its class's canonical name). */
    public static final String TAG = AppEventsLoggerImpl.class.getCanonicalName();

    private final AppEventsLoggerImpl logger;

    public AppEventLogger(Context context) {
        this.logger = new AppEventsLoggerImpl(context, null, null);
    }

    /** Logs a purchase of the amount in the currency (null when unknown) with the event's parameters. */
    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters, boolean isImplicitlyLogged) {
        logger.logPurchase(purchaseAmount, currency, parameters, isImplicitlyLogged);
    }
}
