/*
 * Pushes the bullet points of a successfully loaded last-minute header into the holder's adapter.
 * Processing and Error emissions, and Success with null data, change nothing, so the previously
 * submitted list stays on screen.
 */
package cz.ixlatia.app.ui.categories.viewholder

import androidx.lifecycle.Observer
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent

class LastMinuteHeaderObserver(private val holder: LastMinuteHeaderViewHolder) :
    Observer<Resource<CatComponent.LastMinuteHeader>> {
    override fun onChanged(it: Resource<CatComponent.LastMinuteHeader>) {
        when (val answer = it) {
            is Resource.Success<*> -> {
                val data = answer.data as CatComponent.LastMinuteHeader?
                data?.let { e -> holder.adapter.submitList(e.bullets) }
            }
            is Resource.Processing<*> -> {
                // ignore
            }
            is Resource.Error -> {
                // ignore
            }
        }
    }
}
