package cartconflict

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.ViewCartConflictItemBinding

/**
 * One product of a cart conflict; the screen that adds it fills the binding's views.
 */
class CartConflictItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: ViewCartConflictItemBinding =
        ViewCartConflictItemBinding.inflate(LayoutInflater.from(context), this, true)
}
