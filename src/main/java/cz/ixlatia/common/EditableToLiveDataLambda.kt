/*
 * Decodes the edited text, which must be an Editable, and sets the LiveData only when the value
 * changed, so repeats send no update.
 */
package cz.ixlatia.common

import android.text.Editable
import androidx.lifecycle.MutableLiveData

internal class EditableToLiveDataLambda(
    private val decoder: (CharSequence) -> String?,
    private val data: MutableLiveData<String>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        decoder.invoke(p1 as Editable)?.takeIf { data.value != it.toString() }
            ?.let { data.value = it }
    }
}
