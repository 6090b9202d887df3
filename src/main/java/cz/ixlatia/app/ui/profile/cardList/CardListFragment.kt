/*
 * Shows the saved payment cards in a list, lets the user mark one card as selected and opens the
 * delete dialog for that card. The selection is a mutable flag on the card objects held in the
 * view model's cardsSubject. A tap clears every flag, sets the tapped card's flag and pushes the
 * same list back through onNext. The cardsLiveData observer then redraws the whole list and
 * enables removal only while some card is selected.
 */
package cz.ixlatia.app.ui.profile.cardList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.vm.profile.cardList.CardListLoaderViewModel
import cz.ixlatia.domain.common.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel
import savedcards.SavedCardAdapter
import viewbinding.ScreenSavedCardListBinding

class CardListFragment : NavigationFragment() {

    private val viewModel: CardListLoaderViewModel by viewModel()

    private var _binding: ScreenSavedCardListBinding? = null
    private val binding: ScreenSavedCardListBinding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar = binding.toolbar.toolbar, navController = navController, appBarConfiguration = null)
    }

    override fun onViewReady() {
        val adapter = SavedCardAdapter(::onItemSelected)
        binding.recyclerView.adapter = adapter

        binding.removeCardButton.setOnClickListener {
            // Reads the current list straight from the subject, so nothing happens if there is no
            // data yet or no card is selected.
            viewModel.cardsSubject.value?.data?.find { it.selected }?.let { card ->
                navController.navigate(CardListToDeleteCardDialogArgs(card))
            }
        }

        viewModel.cardsLiveData.observe(viewLifecycleOwner) { resource ->
            resource.data?.let {
                // Removal is only possible once a card has been selected
                binding.removeCardButton.isEnabled = it.any { card -> card.selected }
                adapter.setItems(it)
                // The whole list is refreshed because selection changes mutate the same item
                // objects in place.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun onItemSelected(id: String) {
        viewModel.cardsSubject.value?.data?.run {
            this.forEach { card -> card.selected = false }
            // If several cards share the id, only the first match is selected.
            find { it.id == id }?.selected = true

            // Re-emits the same list instance, which is what makes the observer in onViewReady
            // redraw.
            viewModel.cardsSubject.onNext(Resource.Success(this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScreenSavedCardListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
