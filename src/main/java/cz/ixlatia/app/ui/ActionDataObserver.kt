package cz.ixlatia.app.ui

import androidx.lifecycle.Observer
import com.adyen.checkout.components.ActionComponentData

/**
 * Listen for the action data. If it's availble continues payments proccess.
 */
class ActionDataObserver(private val activity: AdyenComponentActivity) : Observer<ActionComponentData> {

	override fun onChanged(actionComponentData: ActionComponentData) {
		actionComponentData.details?.let {
			activity.orderViewModel.value.submitAdyenDetails(it)
		}
	}
}
