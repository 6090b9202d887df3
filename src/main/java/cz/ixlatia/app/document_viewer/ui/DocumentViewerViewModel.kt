/*
 * Downloads the document once when the view model is created and publishes the progress as state,
 * starting from the given title. Loading is switched on before the download and off after either
 * outcome. Success stores the file's absolute path, and any failure other than cancellation
 * becomes UnexpectedError. mutableState is public, so the fragment writes sharedDocument into it
 * directly.
 */
package cz.ixlatia.app.document_viewer.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.document_viewer.ui.DocumentViewerState.DocumentError.UnexpectedError
import files.FileDownloader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DocumentViewerViewModel(
    documentUrl: String,
    documentTitle: String,
    private val downloader: FileDownloader,
) : ViewModel() {

    val mutableState = MutableStateFlow(DocumentViewerState(documentTitle = documentTitle))
    val state: StateFlow<DocumentViewerState> = mutableState

    init {
        // The coroutine runs in viewModelScope, so it runs once per view model instance and is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            // Failures are also reported to the exception handler of the current context, if any
            val currentExecContext = coroutineScope { coroutineContext }
            // This is null when the context has no handler; then a failure shows up only in the
            // state.
            val exceptionHandler = currentExecContext[CoroutineExceptionHandler]
            val result = try {
                Result.success(downloader.download(documentUrl))
            } catch (e: CancellationException) {
                // Rethrowing lets cancellation stop the coroutine instead of being recorded as an
                // error.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // The handler is told about the failure before the state changes.
            result.exceptionOrNull()?.let { exceptionHandler?.handleException(currentExecContext, it) }
            result
                .onSuccess { file ->
                    mutableState.update {
                        // Clearing loading and setting the path in one update means the fragment
                        // never sees the spinner gone without a document.
                        it.copy(
                            isLoading = false,
                            documentPath = file.absolutePath
                        )
                    }
                }
                .onFailure {
                    // documentPath stays null here, so the fragment builds no adapter and only
                    // reacts to the error.
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            error = UnexpectedError,
                        )
                    }
                }
        }
    }
}
