/*
 * Bundles several unrelated callbacks into one class. apply and a choose their result by the kind
 * given at construction, while b and d ignore kind. apply discards its input and returns a
 * constant, b looks up an extractor constructor by reflection, and d rebuilds a PlaybackException
 * from a Bundle.
 */
package cz.ixlatia.app.sync;

import android.os.Bundle;

import androidx.media3.common.PlaybackException;

import com.smartlook.s8_2;
import com.smartlook.sdk.smartlook.Smartlook;
import com.smartlook.sdk.smartlook.SmartlookBase;

import cz.ixlatia.domain.common.Optional;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import ns.h_2;

public final class CompositeHandler implements h_2, androidx.media3.common.d_2.a_2, m3.j_2.a_2.a_3, s8_2.b_2 {

    public final int kind;

    public CompositeHandler(int kind){
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {

        switch (kind) {
            case 0: {
                return false;
            }
            default: {
                return Optional.empty();
            }
        }
    }

    @Override
    public final String a() {
        // Only kind 2 reads Smartlook.L0(); kinds 0, 1 and any other value fall back to
        // SmartlookBase.G().
        switch (kind) {
            case 2: {
                return Smartlook.L0();
            }
            default: {
                return  SmartlookBase.G();
            }
        }
    }

    // Returns the FLAC extractor constructor only when the FLAC library is available
    @Override
    public final Constructor b() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int[] classInit = m3.j_2.d;
        // If the FlacLibrary class is absent, Class.forName throws ClassNotFoundException instead
        // of returning null. asSubclass throws ClassCastException if FlacExtractor is not an
        // m3.n_2.
        return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke((Object)null)) ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(m3.n_2.class).getConstructor(Integer.TYPE) : null;
    }

    @Override
    public final androidx.media3.common.d_2 d(Bundle bundle) {
       return  new PlaybackException(bundle);
    }
}
