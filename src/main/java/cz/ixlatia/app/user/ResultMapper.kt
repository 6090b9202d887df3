package cz.ixlatia.app.user

import android.os.Bundle
import androidx.media3.common.DrmInitData
import androidx.media3.common.Metadata
import app.checkout.model.PaymentMethodEntry
import com.facebook.GraphRequest
import com.google.common.collect.ImmutableList
import cz.ixlatia.common.CollectionUtils
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.order.PaymentType
import fallback.NullFallback
import fbcore.LogCategory
import fbcore.RequestMethod
import fbcore.SdkConfig
import fbinternal.FeatureFlags
import mediautil.BundleListHelper
import org.json.JSONException
import rxfunctions.Mapper
import java.util.ArrayList

// Shared implementation of several callbacks; caseIndex selects which body runs.
class ResultMapper(@JvmField val caseIndex: Int) : Mapper, FeatureFlags.Callback, CollectionUtils.Predicate2<PaymentMethodEntry> {
    /**
     * Case 0 builds the error from the message and every other case from the localized message.
     * The input must be a Throwable, otherwise the cast throws ClassCastException.
     */
    override fun apply(input: Any): Any {
        return when (this.caseIndex) {
            0 -> {
                val error = input as Throwable
                Resource.Error<Any>(ErrorSource.THROWABLE, error.message)
            }
            else -> {
                val error = input as Throwable
                Resource.Error<Any>(ErrorSource.THROWABLE, error.localizedMessage)
            }
        }
    }

    /**
     * True only for PaymentType.ADYEN. Enum constants are singletons, so the identity check is
     * enough.
     */
    override fun isAdyenPayment(input: PaymentMethodEntry): Boolean {
        return input.paymentType === PaymentType.ADYEN
    }

    /**
     * Both branches dereference bundle with !!, so a null bundle throws NullPointerException.
     */
    /**
     * Case 0 reads a Format (every absent key falls back to the default format's field); any
     * other case a Tracks.Group (its track group, the adaptive flag and per-track support and
     * selection).
     */
    fun fromBundle(bundle: Bundle?): Any = when (this.caseIndex) {
        0 -> androidx.media3.common.Format.fromBundle(bundle!!)
        else -> androidx.media3.common.Tracks.Group.fromBundle(bundle!!)
    }

    /**
     * Nothing happens unless a refresh is required.
     */
    override fun updateCloudBridge(advertiserIDRefreshRequired: Boolean) {
        if (advertiserIDRefreshRequired) {
            // Fetches the app's cloudbridge settings (GET {app id}/cloudbridge_settings) and keeps them.
            com.facebook.appevents.cloudbridge.AppEventsCAPIManager.enable()
        }
    }
}
