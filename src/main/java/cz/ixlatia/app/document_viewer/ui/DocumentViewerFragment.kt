/*
 * Shows a downloaded PDF in a page pager and lets the user share it. The document URL and title
 * come from the navigation arguments and are passed to the view model, and every state it emits is
 * drawn in full by renderState. A toolbar menu tap writes the current path into the state's
 * sharedDocument. The next render opens a share chooser and clears that field. An unexpected error
 * shows a toast and leaves the screen.
 */
package cz.ixlatia.app.document_viewer.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.animation.core.v_2
import androidx.core.content.FileProvider
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.sezamo.app.R
import cz.ixlatia.app.databinding.DocumentViewerFragmentBinding
import cz.ixlatia.app.document_viewer.ui.DocumentViewerState.DocumentError.UnexpectedError
import cz.ixlatia.common.lifecycle.viewBinding
import cz.ixlatia.common.setVisible
import extensions.observe
import kotlinx.coroutines.flow.update
import listeners.ClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pdf.PdfPageAdapter
import java.io.File

class DocumentViewerFragment : Fragment(R.layout.document_viewer_fragment) {

    private val navArgs by navArgs<DocumentViewerFragmentArgs>()
    private val binding by viewBinding(DocumentViewerFragmentBinding::bind)
    /**
     * The arguments are passed in the same order as the view model's constructor parameters: URL
     * first, then title.
     */
    private val viewModel: DocumentViewerViewModel by viewModel { parametersOf(navArgs.documentUrl, navArgs.documentTitle) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnMenuItemClickListener {
            // Any menu item triggers sharing. If no document has loaded yet, documentPath is null,
            // so sharedDocument stays null and nothing opens.
            viewModel.mutableState.update { state -> state.copy(sharedDocument = state.documentPath) }
            true
        }

        observe(viewModel.state, ::renderState)
    }

    private fun renderState(state: DocumentViewerState) = with(binding) {
        toolbar.title = state.documentTitle
        loadingIndicator.setVisible(state.isLoading)
        // isInvisible keeps the pager's layout space while the spinner shows, so the layout does
        // not jump when loading ends.
        pdfViewPager.isInvisible = state.isLoading

        // This runs on every emission that carries a path, including the one caused by a share
        // tap, and each time it builds a fresh adapter.
        state.documentPath?.let {
            val oldAdapter = pdfViewPager.adapter as? PdfPageAdapter
            pdfViewPager.adapter = PdfPageAdapter(
                requireContext(),
                it,
                v_2()
            ).apply {
                setPreloadRange(1)
                setScale(2F)
                setClickHandler(ClickHandler())
            }
            // The old adapter is closed only after the new one is attached, so the pager never
            // holds a closed adapter.
            oldAdapter?.close()
        }

        if (state.error is UnexpectedError) {
            Toast.makeText(requireContext(), R.string.common_error_unexpected, Toast.LENGTH_LONG).show()
            // The toast uses the context before navigating away.
            findNavController().navigateUp()
        }

        state.sharedDocument?.let { documentPath ->
            startActivity(Intent.createChooser(Intent().apply {
                action = Intent.ACTION_SEND
                // The authority must match a FileProvider declared in the manifest. getUriForFile
                // throws if the file lies outside that provider's configured paths.
                val uri = FileProvider.getUriForFile(requireContext(), "com.sezamo.app.fileprovider", File(documentPath))
                // Without this grant, the receiving app cannot open the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "application/octet-stream"
                putExtra(Intent.EXTRA_STREAM, uri)
            }, getString(R.string.order_documents_dialog_selection_title)))

            // Clearing the field stops later emissions from reopening the chooser.
            viewModel.mutableState.update { it.copy(sharedDocument = null) }
        }
    }
}
