/*
 * Bottom sheet that lists countries and reports the one picked. It gets CountrySelectViewModel
 * from the activity scope, so a tap pushes the country into countriesSubject, where other screens
 * of the same activity can read it, and then closes the sheet. inflateContent must run before
 * onViewCreated, which attaches the adapter and feeds it the country list from countriesState.
 */
package cz.ixlatia.app.ui.countryselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cz.ixlatia.app.vm.countryselect.CountrySelectViewModel
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import app.ui.binding4.ScrollCardBinding
import com.sezamo.app.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CountrySelectBottomSheet : BaseBindingBottomSheet() {

    private val viewModel: CountrySelectViewModel by activityViewModel()
    /**
     * Emits before dismissing, so the selection reaches the subject even though the sheet closes
     * right after.
     */
    private val countryClickListener = CountryAdapter.CountryClickListener {
        viewModel.countriesSubject.onNext(it)
        dismiss()
    }

    private val adapter: CountryAdapter by lazy {
        CountryAdapter(
            countryClickListener,
        )
    }

    private var _binding: ScrollCardBinding? = null

    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View {
        val view = inflater.inflate(R.layout.dialog_country_select, container, false)
        // Same lookup pattern as the row inflation: id ends up naming the first required view that
        // is missing.
        var id = R.id.countryRecycler
        val countryRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.countryRecycler)
        if (countryRecycler != null) {
            id = R.id.countrySelectTitle
            val countrySelectTitle = ViewBindings.findChildViewById<TextView>(view, R.id.countrySelectTitle)
            if (countrySelectTitle != null) {
                val root = view as NestedScrollView
                _binding = ScrollCardBinding(root, countryRecycler, countrySelectTitle, 1)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (_binding!!.content as RecyclerView).adapter = adapter
        viewModel.countriesState.observe(viewLifecycleOwner) {
            // States whose data is null are skipped, so the list already shown stays in place.
            it.data?.let { it1 -> adapter.submitList(it1.countries) }
        }
    }
}
