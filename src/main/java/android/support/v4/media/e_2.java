/*
 * Bundles stateless static helpers for hash mixing, string concatenation and code-to-name switches
 * with one-line implementations of several single-method interfaces, such as rebuilding a media3
 * object from a Bundle and rethrowing a Throwable as SynchronizationException. The class has no
 * fields, so calls share no state and need no order.
 */
package android.support.v4.media;

import android.os.Bundle;

import androidx.media3.common.n_2;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.media3.exoplayer.k0_2;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.List;

import nf.s_2;

import app.codec.l_2;

import za.q_2;

public final class e_2 implements nf.e_2, androidx.media3.common.d_2.a_2, l_2.a_2, q_2.a_2, eg.c_2.a_2.a_3 {
    /**
     * Adds seed i to Double.hashCode(d), then multiplies by i2: 0.0 hashes to 0, so b(0.0, 5, 31)
     * is 155.
     */
    public static int b(double d, int i, int i2) {
        return (Double.hashCode(d) + i) * i2;
    }

    public static int c(int i, int i2, int i3, int i4, int i5) {
        return mv.d_2.k(i + i2 + i3, i4) + i5;
    }

    public static int e(long j, int i, int i2) {
        return (Long.hashCode(j) + i) * i2;
    }

    /**
     * The int only sets the builder's starting capacity and is not appended, so f(16, "x", 7)
     * returns "x7".
     */
    public static String f(int i, String str, int i2) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String g(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3).toString();
    }

    public static String h(String str, String str2, String str3, List list, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(list).append(str4).toString();
    }

    public static String i(String str, List list, String str2) {
        return new StringBuilder(str).append(list).append(str2).toString();
    }

    public static StringBuilder j(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static void k(Object obj) {
        throw null;
    }

    /**
     * Code 2 gives COMPONENT, code 1 falls through to DROPIN, and any other code throws
     * NullPointerException.
     */
    public static String l(int n) {
        switch (n) {
            default: {
                throw null;
            }
            case 2: {
                return "COMPONENT";
            }
            case 1: 
        }
        return "DROPIN";
    }

    /**
     * Codes 1 to 4 map to fixed names; any other code returns the four-letter text "null", not a
     * null reference.
     */
    public static String m(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        return "null";
                    }
                    return "UNKNOWN";
                }
                return "DIRECT";
            }
            return "GOOGLEPAY";
        }
        return "SCHEME";
    }

    @Override
    public Object a(s_2 container) {
        return FirebaseInstallationsRegistrar.a(container);
    }

    @Override
    public Object apply(Object obj) {
        // Never returns: a non-Throwable fails the cast, and a Throwable becomes the new
        // exception's cause.
        Throwable th = (Throwable) obj;
        pa.b_2 lol = q_2.i;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
    }

    @Override
    public androidx.media3.common.d_2 d(Bundle bundle) {
        float f;
        // A missing int reads as -1, so only a stored 1 passes true to u2.a_2.b.
        u2.a_2.b(bundle.getInt(androidx.media3.common.l_2.a(0), -1) == 1);
        f = bundle.getFloat(androidx.media3.common.l_2.a(1), -1.0F);
        // A missing float reads as -1.0 and selects the no-argument constructor, as does a stored
        // -1.0; a stored 1.5 builds with 1.5.
        return f == -1.0F ? new androidx.media3.common.l_2() : new androidx.media3.common.l_2(f);
    }

    @Override
    public void invoke(Object obj) {
        n_2.c_2 listener;
        listener = (n_2.c_2) obj;
        int i = k0_2.l0;
        listener.L(new ExoPlaybackException
            (2, new ExoTimeoutException(1), 1003));
    }
}
