package settings

import com.facebook.appevents.internal.AutomaticAnalyticsLogger
import com.facebook.internal.Utility

/** The Facebook SDK's app-events settings the purchase tracker reads. */
object SdkSettings {
    /** Whether the SDK logs in-app purchases itself (AutomaticAnalyticsLogger). */
    fun isPurchaseAutoLoggingEnabled(): Boolean = AutomaticAnalyticsLogger.isImplicitPurchaseLoggingEnabled()

    /** Whether the app restricts data processing (limited data use): then no reports are sent. */
    fun isDisabled(): Boolean = Utility.isDataProcessingRestricted
}
