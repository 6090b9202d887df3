/*
 * Holds the microsite name passed to the microsite screen as a navigation argument. Unlike the
 * other argument holders, the name is optional. fromBundle stores an empty string when the key is
 * missing, but it still rejects a key that is present with a null value. equals, hashCode and
 * toString read the stored name through getMicrositeName.
 */
package cz.ixlatia.app.ui.microsite;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class MicrositeFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public MicrositeFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static MicrositeFragmentArgs fromBundle(Bundle bundle) {
        MicrositeFragmentArgs micrositeFragmentArgs = new MicrositeFragmentArgs();
        if (c_2.n(MicrositeFragmentArgs.class, bundle, "micrositeName")) {
            String string = bundle.getString("micrositeName");
            if (string != null) {
                micrositeFragmentArgs.arguments.put("micrositeName", string);
            } else {
                throw new IllegalArgumentException("Argument \"micrositeName\" is marked as non-null but was passed a null value.");
            }
        } else {
            // A missing key falls back to "" instead of throwing, so after fromBundle
            // getMicrositeName never returns null.
            micrositeFragmentArgs.arguments.put("micrositeName", "");
        }
        return micrositeFragmentArgs;
    }

    public final String getMicrositeName() {
        return (String) this.arguments.get("micrositeName");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            MicrositeFragmentArgs micrositeFragmentArgs = (MicrositeFragmentArgs) obj;
            if (this.arguments.containsKey("micrositeName") != micrositeFragmentArgs.arguments.containsKey("micrositeName")) {
                return false;
            }
            // Names are compared with String.equals, so the match is case-sensitive.
            if (getMicrositeName() == null ? micrositeFragmentArgs.getMicrositeName() != null : !getMicrositeName().equals(micrositeFragmentArgs.getMicrositeName())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null name hashes as 0, giving 31.
        return (getMicrositeName() != null ? getMicrositeName().hashCode() : 0) + 31;
    }

    @Override
    public final String toString() {
        return "MicrositeFragmentArgs{micrositeName=" + getMicrositeName() + "}";
    }
}
