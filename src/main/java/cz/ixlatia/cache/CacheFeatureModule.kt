package cz.ixlatia.cache

import org.koin.android.ext.koin.androidContext
import cz.ixlatia.app.usecases.AuthScreenNavigator
import cz.ixlatia.common.PaletteProvider
import app.di2.a_2

object CacheFeatureModule: PaletteProvider {
    override val primary: a_2?
        get() = null
    override val onPrimary: a_2?
        get() = null
    override val secondary: a_2?
        get() = null
    override val tertiary: a_2?
        get() = null
    override val error: a_2?
        get() = null
    /**
     * Only this member yields a value: a module defining CacheProvider, created from a dependency
     * resolved in the Koin scope.
     */
    override val background: a_2?
        get() = AuthScreenNavigator.module {
            val factory = unnamed.a_2.g(
                dx.a_2(ix.b_2.e, CacheProvider::class, null, { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    CacheProvider(scope.androidContext())
                }, 1),
                this
            )
            // instances created at start are registered eagerly
            if (this.a) {
                this.c.add(factory)
            }
        }
    override val surface: a_2?
        get() = null
    override val onSurface: a_2?
        get() = null
    override val outline: a_2?
        get() = null
}
