/*
 * Pairs stateless static helpers for hash mixing, builder appends and code-to-name switches with
 * single-method interface implementations. The main one builds a uh.b_2 from a set taken from the
 * container and a single lazily created shared uh.c_2. The constructor keeps nothing, so all
 * instances behave alike.
 */
package android.support.v4.media;

import ev.m_2;

import ew.q_2;

import java.util.HashMap;
import java.util.Set;

import l4.d0_2;

import m3.n_2;
import m3.r_2;

import nf.s_2;

import app.codec.l_2;

public final class f_2 implements ns.d_2, r_2, nf.e_2, l_2.a_2 {
    public f_2(z2.b_2.a_2 clipScheduler,
               String s,
               long startupDurationToFirstFrameMs,
               long startupDurationToPlayingMs) { }

    /**
     * Integer.hashCode(i) is i itself, so b(2, 3, 31) is (2 + 3) * 31 = 155.
     */
    public static int b(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    public static String d(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * Appends to the caller's builder, which stays changed: "x=" with 1.5f and ';' yields
     * "x=1.5;".
     */
    public static String f(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    public static String g(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String h(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * A later call with an equal key replaces the earlier entry; HashMap also accepts a null key.
     */
    public static void i(int i, int i2, m_2 source, HashMap hashMap, Integer num) {
        q_2 entry;
        entry = new q_2(i, i2, source);
        hashMap.put(num, entry);
    }

    public static void j(Object obj, int i, int i2, int i3) {
        NullPointerException nullPointerException = null;
        throw nullPointerException;
    }

    /**
     * Code 1 falls through to WARNING, 2 gives ERROR, and anything else the text "null"; l and m
     * follow the same pattern.
     */
    public static String k(int n) {
        switch (n) {
            default: {
                return "null";
            }
            case 2: {
                return "ERROR";
            }
            case 1: 
        }
        return "WARNING";
    }

    public static String l(int n) {
        if (n != 1) {
            if (n != 2) {
                return "null";
            }
            return "BAD_CONFIG";
        }
        return "OK";
    }

    public static String m(int n) {
        if (n != 1) {
            if (n != 2) {
                return "null";
            }
            return "SECONDARY";
        }
        return "PRIMARY";
    }

    @Override
    public Object a(s_2 container) {
        Set set = container.b(nf.r_2.a(uh.d_2.class));
        // Shared instance, created lazily with double-checked locking
        uh.c_2 internalHealthProvider = uh.c_2.b;
        if (internalHealthProvider == null) {
            synchronized (uh.c_2.class) {
                // Re-reading under the lock lets a thread that lost the race reuse the instance
                // just stored rather than make a second one.
                internalHealthProvider = uh.c_2.b;
                if (internalHealthProvider == null) {
                    internalHealthProvider = new uh.c_2();
                    uh.c_2.b = internalHealthProvider;
                }
            }
        }
        return new uh.b_2(set, internalHealthProvider);
    }

    @Override
    public void accept(Object obj) {
        px.a_2.a((Throwable) obj);
    }

    /**
     * Each call returns a new one-element array holding a fresh d0_2.
     */
    @Override
    public n_2[] c() {
        n_2 g = new d0_2();
        return new n_2[]{g};
    }

    /**
     * Has an effect only by throwing, for null or a non-z2.b_2 argument.
     */
    @Override
    public void invoke(Object object) {
        ((z2.b_2) object).getClass();
    }
}
