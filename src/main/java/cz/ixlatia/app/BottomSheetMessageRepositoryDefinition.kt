/*
 * Koin definition that wraps the scope's BottomSheetMessageRemoteSource in a new
 * BottomSheetMessageRepositoryImpl and ignores the caller's parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.source.BottomSheetMessageRemoteSource
import cz.ixlatia.framework.repositories.BottomSheetMessageRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

class BottomSheetMessageRepositoryDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The repository receives only the remote source, resolved with no qualifier.
        return BottomSheetMessageRepositoryImpl(
            scope.get<BottomSheetMessageRemoteSource>(BottomSheetMessageRemoteSource::class, null, null)
        )
    }
}
