/*
 * Runs one deferred task chosen by d, with e as the object acted on and f as its argument; each
 * branch casts those fields to the type it needs. Branches deliver a player message, acquire a DRM
 * session, log a login heartbeat, report an error string to a listener, or pass a string to a
 * Smartlook helper. Any d other than 0, 1, 3 and 4 reaches the last branch.
 */
package androidx.media3.exoplayer

import android.os.Bundle
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import app.codec.m_2

/**
 * Runnable whose work is selected by [d], using [e] as the receiver and [f] as the argument.
 */
class r0_2(
    @JvmField val d: Int,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
) : Runnable {

    override fun run() {
        when (d) {
            0 -> {
                val message = f as f1_2
                // An ExoPlaybackException from delivery is logged and rethrown wrapped in
                // RuntimeException, so it surfaces on the thread running this Runnable.
                try {
                    synchronized(message) {
                        // A message cancelled after it was posted is not delivered.
                        if (message.isCanceled) return
                    }
                    try {
                        message.a.s(message.d, message.e)
                    } finally {
                        // The finally block calls message.b(true) whether or not s throws, before
                        // any exception reaches the outer catch.
                        message.b(true)
                    }
                } catch (exoPlaybackException: ExoPlaybackException) {
                    m_2.d(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        exoPlaybackException,
                    )
                    throw RuntimeException(exoPlaybackException)
                }
            }

            1 -> {
                val sessionReference = e as DefaultDrmSessionManager.c_2
                val drmInitData = f as androidx.media3.common.h_2
                val outer = sessionReference.`this$0`
                // A session is acquired only when outer.p is non-zero and sessionReference.f is
                // false; otherwise the reference is left unchanged and is not added to outer.n.
                if (outer.p != 0 && !sessionReference.f) {
                    // outer.t must be non-null here, or the !! operator throws
                    // NullPointerException.
                    val looper = outer.t!!
                    sessionReference.e = outer.e(looper, sessionReference.d, drmInitData, false)
                    outer.n.add(sessionReference)
                }
            }

            3 -> {
                val loginLogger = e as com.facebook.login.o_2
                val bundle = f as Bundle
                // The logger call is skipped when ba.a_2.b returns true for this class, and any
                // Throwable it throws is passed to ba.a_2.a instead of propagating.
                if (!ba.a_2.b(com.facebook.login.o_2::class.java)) {
                    try {
                        loginLogger.b.a(bundle, "fb_mobile_login_heartbeat")
                    } catch (throwable: Throwable) {
                        ba.a_2.a(com.facebook.login.o_2::class.java, throwable)
                    }
                }
            }

            4 -> {
                val listener = e as fg.c_2.a_2
                val message = f as String
                listener.onError(message)
            }

            else -> {
                com.smartlook.w_2.c(
                    e as com.smartlook.w_2,
                    f as String,
                )
            }
        }
    }
}
