/*
 * Converts a Resource holding a list into one of the same kind, passing its data through x0_2.C0.
 * An Error keeps its source, message and type, and null data stays null.
 */
package cz.ixlatia.app.vm.pickuplist

import com.google.android.play.core.assetpacks.x0_2
import cz.ixlatia.domain.common.Resource

internal object ListCopyMapper : (Resource<List<*>>) -> Resource<ArrayList<*>?> {
    override fun invoke(res: Resource<List<*>>): Resource<ArrayList<*>?> {
        val types = res.data?.let { x0_2.C0(it) }

        return when (res) {
            is Resource.Success -> Resource.Success(types)
            is Resource.Processing -> Resource.Processing(types)
            is Resource.Error -> Resource.Error(res.source, res.message, types, res.type)
        }
    }
}
