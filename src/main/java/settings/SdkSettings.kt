package settings

import com.facebook.appevents.internal.AutomaticAnalyticsLogger

/** The Facebook SDK's app-events settings the purchase tracker reads. */
object SdkSettings {
    /** Whether the SDK logs in-app purchases itself (AutomaticAnalyticsLogger). */
    fun isPurchaseAutoLoggingEnabled(): Boolean = AutomaticAnalyticsLogger.isImplicitPurchaseLoggingEnabled()
}
