package app.di4

import android.content.Context
import factories.ProviderFactory
import kotlin.reflect.jvm.internal.impl.descriptors.h_2
import providers.ValueProvider
import timekeeping.Clock

/**
 * Creates a new ContextAwareImpl on each get() from three stored fields. It casts each field to
 * ValueProvider and casts their values to Context, Clock and Clock.
 */
class ContextAwareProvider : ProviderFactory<ContextAwareImpl> {
    @JvmField
    val contextProvider: Any
    @JvmField
    val dataProvider: Any
    @JvmField
    val settingsProvider: Any?

    constructor(contextProvider: Any, dataProvider: Any, settingsProvider: Any) {
        this.contextProvider = contextProvider
        this.dataProvider = dataProvider
        this.settingsProvider = settingsProvider
    }

    constructor(classifierDescriptor: h_2, arguments: List<*>, outerType: ContextAwareProvider?) {
        contextProvider = classifierDescriptor
        dataProvider = arguments
        settingsProvider = outerType
    }

    /**
     * A field that isn't a ValueProvider, or a value of another type, makes the cast throw.
     */
    override fun get(): ContextAwareImpl = ContextAwareImpl(
        (contextProvider as ValueProvider<*>).get() as Context,
        (dataProvider as ValueProvider<*>).get() as Clock,
        (settingsProvider as ValueProvider<*>).get() as Clock
    )
}
