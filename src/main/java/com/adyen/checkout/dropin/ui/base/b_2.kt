package com.adyen.checkout.dropin.ui.base

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.order.options.DestinationGroup
import com.sezamo.app.R
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.ui.order.DestinationSection
import cz.ixlatia.domain.common.Resource

/**
 * The merged observer under the name the order review's destination list gives it; [kind] 2 is
 * that list's (the only kind with a caller), fed the customer's destinations of the selected type:
 * they fill the list, and an empty list shows that type's placeholder (the courier's texts or the
 * pickup points' rows). A failed load says so and keeps the list as it was; a load still without
 * data changes nothing.
 */
class b_2(private val target: Any, private val kind: Int) : Observer<Resource<DestinationGroup>> {

    override fun onChanged(value: Resource<DestinationGroup>) {
        val section = target as DestinationSection.ExpandedSection
        if (value is Resource.Error) {
            Toast.makeText(section.context, R.string.error_unexpected, Toast.LENGTH_SHORT).show()
            return
        }
        val group = value.data ?: return
        section.adapter.submitList(group.destinations)
        val empty = group.destinations.isEmpty()
        val binding = section.expandedBinding
        binding.courierNoData.visibility = if (empty && group.type == Destination.Type.COURIER) View.VISIBLE else View.GONE
        binding.pickupNoData.visibility = if (empty && group.type == Destination.Type.IXLATIA_POINT) View.VISIBLE else View.GONE
    }
}
