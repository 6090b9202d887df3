package cz.ixlatia.app

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import voucher.VoucherViewModel
import org.robolectric.RobolectricTestRunner

/**
 * Every definition of the module sets the app loads (IxlatiaApplication starts Koin with them and
 * the Android context) resolves: a definition naming a type nobody provides, or building a class
 * from what its constructor doesn't take, fails here.
 */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {

    /** What the screens hand to the definitions that take parameters. */
    private val parameters = mapOf(
        VoucherViewModel::class to parametersOf("voucher-1", 100.0),
        cz.ixlatia.app.vm.profile.orderHistory.OrderHistoryViewModel::class to parametersOf(1L),
    )

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val loaded = IxlatiaApplication.moduleSets.sumOf { it.all.size }
        assertTrue("module sets loaded: $loaded", loaded > 0)
        for (definition in definitions) {
            val scope = if (definition.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier) {
                koin.scopeRegistry.rootScope
            } else {
                koin.createScope(definition.scopeQualifier.value, definition.scopeQualifier)
            }
            val instance = runCatching { scope.get<Any>(definition.primaryType, definition.qualifier) { parameters[definition.primaryType] ?: parametersOf() } }
            instance.exceptionOrNull()?.let { throw AssertionError("$definition does not resolve", it) }
            assertNotNull(instance.getOrNull())
        }
    }
}
