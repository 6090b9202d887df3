/*
 * Screen listing legal documents, where tapping one navigates to the web destination with that
 * document's url. onCreateView builds the view binding by hand, and onViewCreated wires the list,
 * pull-to-refresh and the view model's documentsState. onResume then configures the toolbar. The
 * binding exists only between onCreateView and onDestroyView, and every callback that reads it
 * with !! depends on running inside that window.
 */
package cz.ixlatia.app.ui.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sezamo.app.R
import cz.ixlatia.app.AppNavDirections
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.vm.legal.LegalDocumentsViewModel
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.showErrorSnackbar
import androidx.appcompat.widget.Toolbar
import app.ui.binding4.MaterialToolbarBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.viewbinding.ViewBindings
import viewbinding.ScreenLegalDocumentsBinding

class LegalDocumentsFragment : NavigationFragment() {

    private val viewModel by viewModel<LegalDocumentsViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment stops referencing the view
     * tree once it is destroyed.
     */
    private var binding: ScreenLegalDocumentsBinding? = null

    /**
     * Created once per fragment instance, so it outlives view recreation and is re-attached to the
     * new list in onViewCreated.
     */
    private val adapter = LegalDocumentsAdapter { document ->
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(AppNavDirections.actionToWeb(document.url))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.screen_legal_documents, container, false)
        // missingId always holds the id of the lookup in progress, so a failure names the right
        // view. For example, if reload is absent, the throw below reports R.id.reload.
        var missingId = R.id.documentList
        val documentList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.documentList)
        if (documentList != null) {
            missingId = R.id.reload
            val reload = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.reload)
            if (reload != null) {
                missingId = R.id.toolbarInclude
                val toolbarInclude = ViewBindings.findChildViewById<View>(view, R.id.toolbarInclude)
                if (toolbarInclude != null) {
                    val toolbarBinding = MaterialToolbarBinding.bind(toolbarInclude)
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    return ScreenLegalDocumentsBinding(view as ConstraintLayout, documentList, reload, toolbarBinding)
                        .also { this.binding = it }
                        .root
                }
            }
        }
        // Reached only when one of the three child lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        binding!!.run {
            // The toolbar is set up again on every resume, not once per view.
            setupToolbar(toolbarInclude.toolbar as Toolbar, androidx.navigation.fragment.NavHostFragment.findNavController(this@LegalDocumentsFragment), null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            documentList.run {
                adapter = this@LegalDocumentsFragment.adapter
                addItemDecoration(
                    DividerDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL,
                        R.dimen.user_profile_order_history_item_spacing,
                        R.color.user_profile_order_history_item_divider
                    )
                )
            }
            // Pull-to-refresh only asks the view model to reload, and the spinner state comes back
            // through documentsState.
            reload.setOnRefreshListener { viewModel.refreshDocuments() }
            viewModel.documentsState
                .toLiveData()
                .observe(viewLifecycleOwner) { state ->
                    val currentBinding = binding!!
                    // isLoading drives the spinner for every state, including errors.
                    currentBinding.reload.isRefreshing = state.isLoading
                    // Success with null data shows an empty list. Error shows a snackbar and
                    // leaves the previous list in place. Any other Resource changes nothing.
                    when (val documents = state.documents) {
                        is Resource.Success -> adapter.submitList(
                            documents.data.orEmpty()
                        )
                        is Resource.Error -> documents.showErrorSnackbar(currentBinding.root)
                        else -> Unit
                    }
                }
        }
    }
}
