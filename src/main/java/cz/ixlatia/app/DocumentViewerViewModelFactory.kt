/*
 * Creates a DocumentViewerViewModel from two caller-supplied strings plus the scope's
 * FileDownloader.
 */
package cz.ixlatia.app

import files.FileDownloader
import cz.ixlatia.app.document_viewer.ui.DocumentViewerViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DocumentViewerViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The caller must pass the URL first and the title second. Both are String, so swapped
        // arguments pass the type check and only surface as wrong values.
        val url = params.elementAt<String>(0, String::class)
        val title = params.elementAt<String>(1, String::class)
        val fileDownloader = scope.get<FileDownloader>()
        return DocumentViewerViewModel(url, title, fileDownloader)
    }

}
