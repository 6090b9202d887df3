package cz.ixlatia.app

import app.files.FileFetcher
import files.FileFetcherImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FileFetcherImpl wraps the FileFetcher resolved from the scope.
 */
class FileFetcherUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return FileFetcherImpl(fileFetcher = scope.get<FileFetcher>())
    }
}
