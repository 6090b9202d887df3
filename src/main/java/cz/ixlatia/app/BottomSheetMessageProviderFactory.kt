/*
 * Koin definition that builds BottomSheetMessageProviderImpl from the scope's
 * BottomSheetMessageRepository. The ParametersHolder argument is never read.
 */
package cz.ixlatia.app

import bottomsheet2.BottomSheetMessageProviderImpl
import cz.ixlatia.domain.repository.BottomSheetMessageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BottomSheetMessageProviderFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // A new provider is built on every invoke, and get throws if BottomSheetMessageRepository
        // has no definition.
        return BottomSheetMessageProviderImpl(repository = scope.get<BottomSheetMessageRepository>())
    }
}
