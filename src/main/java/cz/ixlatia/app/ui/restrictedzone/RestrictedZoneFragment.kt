/*
 * Restricted zone screen. Its button asks the view model to handle the event, which sets a GoToWeb
 * event in uiState. The fragment observes uiState and passes that event once to OpenUrlHandler.
 */
package cz.ixlatia.app.ui.restrictedzone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sezamo.app.R
import app.ui.binding4.ButtonRowBinding
import cz.ixlatia.common.lifecycle.viewBinding
import extensions.observe as collectFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestrictedZoneFragment : Fragment(R.layout.screen_restricted_zone) {
    private val viewModel by viewModel<RestrictedZoneViewModel>()
    private val binding by viewBinding(ButtonRowBinding::bind)

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        binding.auxButton.setOnClickListener {
            viewModel.handleEvent()
        }

        // Destructures the state's event; handleIfNotHandled keeps a state seen again from
        // reopening a consumed event.
        collectFlow(viewModel.uiState) { (event) ->
            event?.handleIfNotHandled(OpenUrlHandler(this))
        }
    }
}
