/*
 * Provides a PrefsHolder backed by the user_prefs_language SharedPrefs store, built with the
 * Android context and a false flag.
 */
package cz.ixlatia.app

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.PrefsHolder
import storage.SharedPrefs

internal val LanguagePreferencesDefinition: Scope.(ParametersHolder) -> PrefsHolder =
    {
        PrefsHolder(SharedPrefs(androidContext(), "user_prefs_language", false))
    }
