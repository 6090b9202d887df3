/*
 * Shows a product's nutrients as cards in a RecyclerView backed by a diffing ListAdapter.
 * getItemViewType turns each nutrient type into a code, onCreateViewHolder picks one of three
 * holder classes for that code, and onBindViewHolder casts the holder to
 * AbstractNutrientViewHolder and calls its bind. Energy gets a dedicated card showing two values,
 * carbohydrate and fat use the composition layout, and fiber, protein and salt use an image card.
 * A type outside these six yields code 0, which onCreateViewHolder rejects by throwing.
 * NutrientDiffCallback matches items by id and compares their contents by equality.
 */
package cz.ixlatia.app.ui.product.adapters.tabs.productInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.domain.model.NutrientValue.Type.Carbohydrate
import cz.ixlatia.domain.model.NutrientValue.Type.Energy
import cz.ixlatia.domain.model.NutrientValue.Type.Fat
import cz.ixlatia.domain.model.NutrientValue.Type.Fiber
import cz.ixlatia.domain.model.NutrientValue.Type.Protein
import cz.ixlatia.domain.model.NutrientValue.Type.Salt
import cz.ixlatia.domain.model.product.ProductNutrients.ProductNutrient
import app.ui.binding4.CardItemBinding2
import app.ui.binding4.NutrientBinding
import app.ui.binding4.NutrientItemBinding

class NutrientAdapter :
    ListAdapter<ProductNutrient, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Widened to public so NutrientSpanSizeLookup can read the nutrient type at a grid position.
     */
    public override fun getItem(position: Int): ProductNutrient = super.getItem(position)

    /**
     * The codes are distinct powers of two, but they are only matched exactly in
     * onCreateViewHolder, never combined as flags.
     */
    override fun getItemViewType(position: Int): Int {
        val nutrient = getItem(position)

        return when (nutrient.type) {
            Energy -> 1
            Carbohydrate -> 2
            Fat -> 4
            Fiber -> 8
            Protein -> 16
            Salt -> 32
            else -> 0
        }
    }

    /**
     * The cast holds because every holder that onCreateViewHolder returns extends
     * AbstractNutrientViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val nutrient = getItem(position)

        (holder as AbstractNutrientViewHolder).bind(nutrient)
    }

    /**
     * For example, a Fat nutrient gets code 4 and lands in the 2, 4 branch, which builds a
     * NutrientCompositionViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // Energy card: every required child view is looked up before binding
                val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_nutrient_energy, parent, false)
                // missingId always holds the id currently being looked up, so when a lookup
                // returns null the exception below names the first absent view.
                var missingId = R.id.gHorizontalCenter
                val horizontalCenter: Guideline? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.gHorizontalCenter)
                if (horizontalCenter != null) {
                    missingId = R.id.gVerticalCenter
                    val verticalCenter: Guideline? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.gVerticalCenter)
                    if (verticalCenter != null) {
                        missingId = R.id.nutrientIcon
                        val nutrientIcon: AppCompatImageView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nutrientIcon)
                        if (nutrientIcon != null) {
                            missingId = R.id.nutrientTitle
                            val nutrientTitle: AppCompatTextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nutrientTitle)
                            if (nutrientTitle != null) {
                                missingId = R.id.nutrientValueCal
                                val nutrientValueCal: AppCompatTextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nutrientValueCal)
                                if (nutrientValueCal != null) {
                                    missingId = R.id.nutrientValueKj
                                    val nutrientValueKj: AppCompatTextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nutrientValueKj)
                                    if (nutrientValueKj != null) {
                                        // The inflated root is cast to MaterialCardView, and the
                                        // found children are passed to CardItemBinding2 in its
                                        // constructor order.
                                        return EnergyViewHolder(
                                            CardItemBinding2(
                                                view as MaterialCardView,
                                                verticalCenter,
                                                nutrientIcon,
                                                nutrientTitle,
                                                nutrientValueCal,
                                                nutrientValueKj
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only if one of the nested lookups returned null; getResourceName turns
                // the numeric id into its readable resource name.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Carbohydrate (2) and fat (4) share the composition layout.
            2,
            4,
            -> {
                // The item view is inflated with the parent for layout parameters but is not
                // attached to it, as RecyclerView requires.
                NutrientCompositionViewHolder(
                    NutrientBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // Fiber (8), protein (16) and salt (32) share the image card layout.
            8,
            16,
            32,
            -> {
                // The parent is cast to RecyclerView, which holds only while this adapter is
                // attached to one.
                NutrientImageViewHolder(
                    NutrientItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent as RecyclerView
                    )
                )
            }
            else -> throw RuntimeException("Unsupported viewType: $viewType")
        }
    }

    /**
     * Common base for all three holders; the root must be a MaterialCardView, and emptyValue is
     * the placeholder EnergyViewHolder shows when a value is null.
     */
    abstract inner class AbstractNutrientViewHolder(root: MaterialCardView) :
        RecyclerView.ViewHolder(root) {
        val emptyValue = "-"

        abstract fun bind(nutrient: ProductNutrient)
    }

    inner class NutrientCompositionViewHolder(
        private val vb: NutrientBinding
    ) :
        AbstractNutrientViewHolder(vb.root) {

        /**
         * Sets the label and icon by type, then the value, then the subtitle (only for fat and
         * carbohydrate), then the title from subValue. Each branch writes every view, clearing it
         * in the fallback case, so a recycled holder never keeps a previous nutrient's text or
         * image.
         */
        override fun bind(nutrient: ProductNutrient) {
            when (nutrient.type) {
                Fat -> {
                    vb.subValue.setText(R.string.nutrient_value_title_fat)
                    vb.icon.setImageResource(R.drawable.img_composition_fat)
                }
                Carbohydrate -> {
                    vb.subValue.setText(R.string.nutrient_value_title_carb)
                    vb.icon.setImageResource(R.drawable.img_composition_carb)
                }
                Protein -> {
                    vb.subValue.setText(R.string.nutrient_value_title_proteins)
                    vb.icon.setImageResource(R.drawable.img_composition_protein)
                }
                Salt -> {
                    vb.subValue.setText(R.string.nutrient_value_title_salt)
                    vb.icon.setImageResource(R.drawable.img_composition_salt)
                }
                Fiber -> {
                    vb.subValue.setText(R.string.nutrient_value_title_fiber)
                    vb.icon.setImageResource(R.drawable.img_composition_fiber)
                }
                else -> {
                    vb.subValue.text = null
                    vb.icon.setImageDrawable(null)
                }
            }

            // A null value leaves the view empty here, whereas the energy card shows the dash
            // placeholder instead.
            vb.value.text = nutrient.value?.joined

            when (nutrient.type) {
                Fat -> {
                    vb.subtitle.setText(R.string.nutrient_sub_value_title_fat)
                }
                Carbohydrate -> {
                    vb.subtitle.setText(R.string.nutrient_sub_value_title_carb)
                }
                else -> {
                    vb.subtitle.text = null
                }
            }

            // The title shows the secondary subValue, not the type label set above.
            vb.title.text = nutrient.subValue?.joined
        }
    }

    inner class EnergyViewHolder(
        private val vb: CardItemBinding2,
    ) : AbstractNutrientViewHolder(vb.rootView as MaterialCardView) {

        /**
         * value and subValue are read as the two energy figures; either one falls back to "-" when
         * it is null.
         */
        override fun bind(nutrient: ProductNutrient) {
            val energy = nutrient.value
            val energyJoule = nutrient.subValue

            (vb.actionView as TextView).setText(R.string.nutrient_value_title_energy)
            vb.titleText.text = energy?.joined ?: emptyValue
            vb.subtitleText.text = energyJoule?.joined ?: emptyValue
        }
    }

    inner class NutrientImageViewHolder(
        private val vb: NutrientItemBinding,
    ) : AbstractNutrientViewHolder(vb.cardRoot) {

        /**
         * Uses the same type-to-label and icon mapping as the composition holder and clears both
         * views for any other type, so recycled cards stay consistent.
         */
        override fun bind(nutrient: ProductNutrient) {
            when (nutrient.type) {
                Fat -> {
                    (vb.titleView as TextView).setText(R.string.nutrient_value_title_fat)
                    (vb.iconView as ImageView).setImageResource(R.drawable.img_composition_fat)
                }
                Carbohydrate -> {
                    (vb.titleView as TextView).setText(R.string.nutrient_value_title_carb)
                    (vb.iconView as ImageView).setImageResource(R.drawable.img_composition_carb)
                }
                Protein -> {
                    (vb.titleView as TextView).setText(R.string.nutrient_value_title_proteins)
                    (vb.iconView as ImageView).setImageResource(R.drawable.img_composition_protein)
                }
                Salt -> {
                    (vb.titleView as TextView).setText(R.string.nutrient_value_title_salt)
                    (vb.iconView as ImageView).setImageResource(R.drawable.img_composition_salt)
                }
                Fiber -> {
                    (vb.titleView as TextView).setText(R.string.nutrient_value_title_fiber)
                    (vb.iconView as ImageView).setImageResource(R.drawable.img_composition_fiber)
                }
                else -> {
                    (vb.titleView as TextView).text = null
                    (vb.iconView as ImageView).setImageDrawable(null)
                }
            }

            (vb.valueView as TextView).text = nutrient.value?.joined
        }
    }

    companion object {
        /**
         * A single callback instance is shared by every adapter instance through the constructor.
         */
        private val diffCallback = NutrientDiffCallback()
    }

    class NutrientDiffCallback : DiffUtil.ItemCallback<ProductNutrient>() {
        override fun areContentsTheSame(oldItem: ProductNutrient, newItem: ProductNutrient): Boolean {
            // Depends on ProductNutrient's equals; when this returns false for an item with the
            // same id, the row is rebound rather than removed and reinserted.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: ProductNutrient,
            newItem: ProductNutrient
        ): Boolean {
            // Identity is the id alone, so a nutrient whose values change keeps its position and
            // is updated in place.
            return oldItem.id == newItem.id
        }
    }
}
