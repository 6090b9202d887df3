/*
 * Gathers unrelated callbacks in one class: error mapping, a payment type test, rebuilding media
 * objects from Bundle entries with per-field defaults, and a conditional settings request.
 * caseIndex 0 picks the first body of apply and d, and any other value picks the second.
 * isAdyenPayment and updateCloudBridge ignore caseIndex.
 */
package cz.ixlatia.app.user

import android.os.Bundle
import androidx.media3.common.DrmInitData
import androidx.media3.common.Metadata
import androidx.media3.common.h_2
import androidx.media3.common.s_2
import androidx.media3.common.v_2
import app.checkout.model.PaymentMethodEntry
import com.facebook.GraphRequest
import com.google.common.collect.m0_2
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
class ResultMapper(@JvmField val caseIndex: Int) : Mapper, androidx.media3.common.d_2.a_2, FeatureFlags.Callback, CollectionUtils.Predicate2<PaymentMethodEntry> {
    /**
     * Input must be a Throwable, or the cast throws. Case 0 copies getMessage, while other cases
     * use getLocalizedMessage, which equals getMessage unless a subclass overrides it. Either may
     * be null.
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

    override fun isAdyenPayment(input: PaymentMethodEntry): Boolean {
        // Uses reference equality, so only the exact PaymentType.ADYEN instance matches.
        return input.paymentType === PaymentType.ADYEN
    }

    override fun d(bundle: Bundle?): androidx.media3.common.d_2 {
        when (this.caseIndex) {
            0 -> {
                val builder = h_2.a_2()
                // Set before any parcelable is read, so the Metadata and DrmInitData reads below
                // unparcel with this class loader. A null bundle skips this line but then fails at
                // the !! on the next line.
                bundle?.classLoader = BundleListHelper::class.java.classLoader
                val string = bundle!!.getString(h_2.d(0))
                val defaults = h_2.Z
                // Each field takes the stored value under h_2.d(n), or the matching field of h_2.Z
                // when the key is absent. Strings fall back through ?: and primitives through the
                // Bundle getter's default argument.
                builder.a = string ?: defaults.d
                builder.b = bundle.getString(h_2.d(1)) ?: defaults.e
                builder.c = bundle.getString(h_2.d(2)) ?: defaults.f
                builder.d = bundle.getInt(h_2.d(3), defaults.g)
                builder.e = bundle.getInt(h_2.d(4), defaults.h)
                builder.f = bundle.getInt(h_2.d(5), defaults.i)
                builder.g = bundle.getInt(h_2.d(6), defaults.j)
                builder.h = bundle.getString(h_2.d(7)) ?: defaults.l
                builder.i = bundle.getParcelable<Metadata>(h_2.d(8)) ?: defaults.m
                builder.j = bundle.getString(h_2.d(9)) ?: defaults.n
                builder.k = bundle.getString(h_2.d(10)) ?: defaults.o
                builder.l = bundle.getInt(h_2.d(11), defaults.p)
                val arrayList = ArrayList<ByteArray>()
                var i = 0
                // Initialization data entries are stored under consecutive keys until one is missing
                while (true) {
                    // Example: arrays under h_2.e(0) and h_2.e(1) but not under h_2.e(2) give a
                    // two-item list, and an entry at h_2.e(3) after that gap is never read.
                    val byteArray = bundle.getByteArray(h_2.e(i))
                    if (byteArray != null) {
                        arrayList.add(byteArray)
                        i++
                    } else {
                        // The remaining fields are read only after the loop ends, and the filled
                        // builder then becomes the result.
                        builder.m = arrayList
                        // Unlike most fields, this one and builder.u take no default from h_2.Z
                        // and stay null when their key is missing.
                        builder.n = bundle.getParcelable<DrmInitData>(h_2.d(13))
                        builder.o = bundle.getLong(h_2.d(14), defaults.s)
                        builder.p = bundle.getInt(h_2.d(15), defaults.t)
                        builder.q = bundle.getInt(h_2.d(16), defaults.u)
                        builder.r = bundle.getFloat(h_2.d(17), defaults.v)
                        builder.s = bundle.getInt(h_2.d(18), defaults.w)
                        builder.t = bundle.getFloat(h_2.d(19), defaults.x)
                        builder.u = bundle.getByteArray(h_2.d(20))
                        builder.v = bundle.getInt(h_2.d(21), defaults.z)
                        // builder.w is assigned only when a nested bundle is stored. Otherwise it
                        // keeps whatever value the builder started with.
                        bundle.getBundle(h_2.d(22))?.let {
                            builder.w = androidx.media3.common.e_2.i.d(it) as androidx.media3.common.e_2
                        }
                        builder.x = bundle.getInt(h_2.d(23), defaults.B)
                        builder.y = bundle.getInt(h_2.d(24), defaults.C)
                        builder.z = bundle.getInt(h_2.d(25), defaults.D)
                        builder.A = bundle.getInt(h_2.d(26), defaults.E)
                        builder.B = bundle.getInt(h_2.d(27), defaults.F)
                        builder.C = bundle.getInt(h_2.d(28), defaults.N)
                        builder.D = bundle.getInt(h_2.d(29), defaults.X)
                        return h_2(builder)
                    }
                }
            }
            else -> {
                // This branch requires both the bundle and its nested bundle under v_2.a_2.c(0);
                // if either is absent, the !! throws.
                val bundle2 = bundle!!.getBundle(v_2.a_2.c(0))!!
                val parcelableArrayList = bundle2.getParcelableArrayList<Bundle>(s_2.a(0))
                // A missing list falls back to m0_2.h, and the group's name defaults to an empty
                // string.
                val list = if (parcelableArrayList == null) {
                    m0_2.h
                } else {
                    BundleListHelper.fromBundleList(h_2.h0, parcelableArrayList)
                }
                val group = s_2(
                    bundle2.getString(s_2.a(1), ""),
                    *(list.toArray(arrayOfNulls<h_2>(0)) as Array<h_2>)
                )
                val trackCount = group.d
                // Fallback arrays are sized by group.d. With group.d = 3, a missing int array
                // becomes [0, 0, 0] and a missing boolean array becomes [false, false, false].
                val selected = NullFallback.firstNonNull(bundle.getIntArray(v_2.a_2.c(1)), IntArray(trackCount))
                val flags = NullFallback.firstNonNull(bundle.getBooleanArray(v_2.a_2.c(3)), BooleanArray(trackCount))
                val flag = bundle.getBoolean(v_2.a_2.c(4), false)
                return v_2.a_2(group, flag, selected, flags)
            }
        }
    }

    override fun updateCloudBridge(advertiserIDRefreshRequired: Boolean) {
        // When advertiserIDRefreshRequired is false, nothing is requested.
        if (advertiserIDRefreshRequired) {
            val tag = com.facebook.appevents.cloudbridge.d_2.b
            val behavior = LogCategory.APP_EVENTS
            try {
                // Builds a GET GraphRequest whose path is the fixed prefix followed directly by
                // the app id, with c_2() as its last argument, then calls d() on it.
                val graphRequest = GraphRequest(
                    null,
                    "/cloudbridge_settings" + SdkConfig.getAppId(),
                    null,
                    RequestMethod.GET,
                    com.facebook.appevents.cloudbridge.c_2()
                )
                tag as String
                SdkConfig.isLoggingEnabled(behavior)
                graphRequest.d()
            } catch (e: JSONException) {
                tag as String
                androidx.compose.animation.core.s_2.b0(e)
                SdkConfig.isLoggingEnabled(behavior)
            }
        }
    }
}
