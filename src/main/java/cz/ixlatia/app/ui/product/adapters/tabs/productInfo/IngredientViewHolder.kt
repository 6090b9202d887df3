/*
 * Binds an ingredient row's name, bullet and indentation, while the companion's bindSubtitle fills
 * the value line. Both use the same test: the value shows only when the ingredient is not of type
 * Enumber and its value is non-empty. When the value shows, the name goes into ingredientName
 * beside it; otherwise ingredientName is cleared and the name becomes the view's plain text.
 */
package cz.ixlatia.app.ui.product.adapters.tabs.productInfo

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sezamo.app.R
import cz.ixlatia.app.ui.components.IngredientNameTextView
import cz.ixlatia.app.vm.product.ProductDetailListItem.IngredientItem
import cz.ixlatia.domain.model.Ingredient

sealed class IngredientViewHolder(val root: ConstraintLayout) : ProductInfoAdapter.BaseViewHolder(root) {

    /**
     * Lazy, so the dimension is read from resources on the first bind rather than at construction.
     */
    private val levelGap by lazy { root.context.resources.getDimensionPixelSize(R.dimen.ingredient_level_gap) }
    private val maxLevel = 3
    @SuppressLint("SetTextI18n")
    fun bindIngredient(view: IngredientNameTextView, ingredient: IngredientItem) {
        val showIngredientValue = ingredient.type != Ingredient.Type.Enumber && !ingredient.value.isNullOrEmpty()
        // A null title is bound as an empty string.
        val spannableTitle = ingredient.title?.trim() ?: ""
        if (ingredient.hasUrl()) {
            val spannable = SpannableString(spannableTitle)
            val underlineSpan = UnderlineSpan()
            // Ingredients with a URL get their whole title underlined, in both the ingredientName
            // and plain-text branches.
            spannable.setSpan(underlineSpan, 0, spannableTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (showIngredientValue) {
                view.ingredientName = spannable
            } else {
                view.ingredientName = null
                view.text = spannable
            }
        } else {
            if (showIngredientValue) {
                view.ingredientName = spannableTitle
            } else {
                view.ingredientName = null
                view.text = spannableTitle
            }
        }

        val markDrawable = if (ingredient.level > 0) {
            R.drawable.item_mark_grey_circle_4dp
        } else {
            R.drawable.item_mark_grey_circle
        }
        view.setCompoundDrawablesWithIntrinsicBounds(markDrawable, 0, 0, 0)

        // Indent by one gap per nesting level, at most maxLevel levels
        var dimension = 0
        // Example: level 4 is capped at maxLevel 3, so the padding is three gaps; level 0 gives no
        // padding.
        repeat(minOf(ingredient.level, maxLevel)) { dimension += levelGap }
        view.setPadding(dimension, view.paddingTop, view.paddingEnd, view.paddingBottom)
    }

    companion object {
        fun bindSubtitle(view: AppCompatTextView, ingredient: IngredientItem) {
            // The inverse of showIngredientValue in bindIngredient, so the subtitle is filled
            // exactly when the name is bound into ingredientName.
            view.text = if (ingredient.type == Ingredient.Type.Enumber || ingredient.value.isNullOrEmpty()) {
                null
            } else {
                ingredient.value
            }
        }
    }
}
