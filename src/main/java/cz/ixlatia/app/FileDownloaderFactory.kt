/*
 * Koin definition that returns a new FileDownloader on each invoke. Its parameters are unused.
 */
package cz.ixlatia.app

import app.files.FileFetcher
import files.FileDownloader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FileDownloader wraps the FileFetcher resolved from the scope.
 */
class FileDownloaderFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Throws if the scope has no FileFetcher definition.
        return FileDownloader(fileFetcher = scope.get<FileFetcher>())
    }
}
