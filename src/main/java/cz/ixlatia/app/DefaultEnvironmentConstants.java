/*
 * Implements EnvironmentConstants with a fixed default currency, the code CZK, returned on every
 * call.
 */
package cz.ixlatia.app;

import androidx.annotation.NonNull;

import cz.ixlatia.domain.model.config.EnvironmentConstants;

public final class DefaultEnvironmentConstants implements EnvironmentConstants {

    @NonNull
    @Override
    public String getDEFAULT_CURRENCY() {
        return "CZK";
    }
}
