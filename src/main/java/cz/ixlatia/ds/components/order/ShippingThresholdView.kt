/*
 * Draws a progress bar of the order total against a list of shipping threshold levels, with
 * labelled markers for a first level, a middle level with up to three dots, and a last level. The
 * constructor inflates the layout and binds its child views once. setData is the entry point: it
 * picks the sub-list of levels to show, scales the bar, and then fills one of the marker layouts.
 * Each call to setData first hides every marker view, so each layout only shows what it needs. All
 * helpers share the one binding and the stored total.
 */
package cz.ixlatia.ds.components.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.sezamo.app.R
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.hideView
import cz.ixlatia.common.show
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.checkout.ThresholdLevel
import cz.ixlatia.domain.model.checkout.ThresholdViewData
import androidx.viewbinding.ViewBindings
import app.ui.binding3.ComponentShippingTresholdBinding
import app.ui.binding4.ViewShippingDotBinding

/**
 * Takes a Context and an AttributeSet, as when inflated from XML, and passes 0 as the default
 * style attribute.
 */
class ShippingThresholdView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Set once in init to a non-null binding, or init throws, so the binding getter's !! cannot
     * fail after construction.
     */
    private val _binding: ComponentShippingTresholdBinding?

    private val binding: ComponentShippingTresholdBinding
        get() = _binding!!

    /**
     * The last total passed to setData. It is compared with level thresholds as a Double and
     * truncated to Int for the bar progress.
     */
    var totalPrice = 0.0

    init {
        // With this as the root, inflate attaches the layout's children here and returns this
        // view, so the cast to ConstraintLayout below holds.
        val view = View.inflate(context, R.layout.component_shipping_treshold, this)
        // Binds the inflated views, failing on the first missing one
        var id = R.id.firstItem
        // id is reassigned before each lookup. When a lookup returns null and the block yields
        // null, id still names the missing view for the exception message.
        val bound = run bind@{
            val firstItem = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind null
            id = R.id.firstTextBottom
            val firstTextBottom = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.firstTextTop
            val firstTextTop = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.maxItem
            val maxItemView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind null
            // The maxItem view is cast to ImageView and wrapped as the dot binding. A view of
            // another type here throws ClassCastException rather than the missing-view error.
            val maxItemDot = maxItemView as ImageView
            val maxItem = ViewShippingDotBinding(maxItemDot, maxItemDot, 3)
            id = R.id.maxTextBottom
            val maxTextBottom = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.maxTextTop
            val maxTextTop = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.maxWrapper
            // maxWrapper and middleWrapper are only checked to exist; they are not passed to the
            // binding.
            ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@bind null
            id = R.id.middleItem
            val middleItem = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@bind null
            id = R.id.middleTextBottom
            val middleTextBottom = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.middleTextTop
            val middleTextTop = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.middleWrapper
            ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@bind null
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<LinearProgressIndicator>(view, id) ?: return@bind null
            id = R.id.topMessage
            val topMessage = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            ComponentShippingTresholdBinding(
                view as ConstraintLayout,
                firstItem,
                firstTextBottom,
                firstTextTop,
                maxItem,
                maxTextBottom,
                maxTextTop,
                middleItem,
                middleTextBottom,
                middleTextTop,
                progressBar,
                topMessage
            )
        }
        _binding = bound
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    /**
     * The sub-list logic and the bar scaling treat thresholdLevels as sorted ascending, with first
     * as lowest and last as highest. An empty list throws on first().
     */
    fun setData(thresholdData: ThresholdViewData) {
        this.totalPrice = thresholdData.totalPrice
        // When thresholds is null nothing else changes, so the view keeps whatever visibility and
        // content the previous call left.
        thresholdData.thresholds?.also { thresholds ->

            // A single threshold that is already exceeded needs no bar
            if (thresholds.thresholdLevels.size != 1 || !(totalPrice > thresholds.thresholdLevels.first().threshold)) {
                // Markers are hidden first so leftovers from a previous call don't show. The
                // branches below show only the views they use.
                binding.root.show()
                hideFirstItems()
                hideMiddleItems()
                binding.maxTextTop.hideView()
                binding.maxTextBottom.hideView()
                binding.maxItem.dot.hideView()

                // While the total is below the lowest level, every level stays in the list.
                val shortList = if (totalPrice < thresholds.thresholdLevels.first().threshold) {
                    thresholds.thresholdLevels
                } else {
                    // The count of passed levels minus one indexes the last passed level, so the
                    // list runs from it to the end. With levels 500, 1000, 1500 and a total of
                    // 1200, the count is 2 and the list is [1000, 1500]. A total equal to the
                    // first threshold passes none, so the list stays whole.
                    // When every level is passed, the list keeps the last two levels.
                    thresholds.thresholdLevels.filter { it.threshold < totalPrice }.run {
                        thresholds.thresholdLevels.subList((size - 1).coerceAtMost(thresholds.thresholdLevels.size - 2).coerceAtLeast(0), thresholds.thresholdLevels.size)
                    }
                }


                setMessage(thresholds.message)
                if (totalPrice < thresholds.thresholdLevels.first().threshold) {
                    // The last threshold sits at about 90 % of the bar
                    binding.progressBar.max = shortList.last().threshold / 9 * 10
                    // With a last threshold of 900 the max is 900 / 9 * 10 = 1000, and a total of
                    // 450 fills 45 %. Integer division drops the remainder first, so 905 also
                    // gives 1000.
                    binding.progressBar.progress = totalPrice.toInt()
                    // One level shows only the last marker. With more, no level has been reached
                    // yet, so the first slot is skipped and the lowest level goes into the middle
                    // slot.
                    if (shortList.size == 1) {
                        setupOnlyLastLevel(shortList.first())
                    } else {
                        setupMoreSkipFirst(shortList)
                    }
                } else {
                    val firstTreshold = shortList.first()
                    val lastTreshold = shortList.last()
                    // The first threshold sits at about 10 % and the last at about 90 % of the bar
                    val thresholdDiff =
                        (lastTreshold.threshold - firstTreshold.threshold) / 8 * 10
                    // With levels 1000 and 1800, thresholdDiff is 800 / 8 * 10 = 1000 and the bar
                    // starts 100 below the first level, at 900. A total of 1200 then gives
                    // progress 300 of 1000, with 1000 at 10 % and 1800 at 90 %.
                    val currentSpent = (totalPrice - (firstTreshold.threshold - (thresholdDiff / 10)))
                    binding.progressBar.max = thresholdDiff
                    binding.progressBar.progress = currentSpent.toInt()
                    // More than two levels use all three slots; with exactly two, the first and
                    // max slots are enough.
                    if (shortList.size > 2) {
                        setupWithMoreItems(shortList)
                    } else {
                        hideMiddleItems()
                        binding.firstItem.show()
                        setFirstTopText(firstTreshold.price)
                        setFirstBottomText(firstTreshold.threshold, firstTreshold.price)
                        showMaxDot()
                        // The last level's label gets the tooltip style while the total does not
                        // exceed it.
                        setMaxTopText(lastTreshold.price, !(totalPrice > lastTreshold.threshold))
                        setMaxBottomText(lastTreshold.threshold, lastTreshold.price)
                    }
                }
            } else {
                binding.root.hideView()
            }
        }
    }

    /**
     * The first level of the list goes into the middle slot, styled as a tooltip by
     * setMiddleTopText. The middle shows one dot per level except the last, capped at three by
     * setMiddleDots.
     */
    private fun setupMoreSkipFirst(list: List<ThresholdLevel>) {
        val first = list.first()
        val last = list.last()

        hideFirstItems()
        setMiddleDots(list.size - 1)
        setMiddleTopText(first.price)
        binding.middleTextBottom.text =
            CurrencyFormatter.formatPrice(first.threshold.toDouble(), first.price.currency)
        showMaxDot()
        setMaxTopText(last.price, false)
        setMaxBottomText(last.threshold, last.price)
    }

    /**
     * list[0] fills the first slot, list[1] the middle and the last level the max slot. The middle
     * dots count the levels other than the first and last, so five levels give three dots.
     */
    private fun setupWithMoreItems(list: List<ThresholdLevel>) {
        val first = list.first()
        val middle = list[1]
        val last = list.last()


        binding.firstItem.show()
        setFirstTopText(first.price)
        setFirstBottomText(first.threshold, first.price)


        setMiddleDots(list.size - 2)
        setMiddleTopText(middle.price)
        binding.middleTextBottom.text =
            CurrencyFormatter.formatPrice(middle.threshold.toDouble(), middle.price.currency)

        showMaxDot()
        setMaxTopText(last.price, false)
        setMaxBottomText(last.threshold, last.price)
    }

    /**
     * Only the max marker is shown, styled as a tooltip, since it is called only while the total
     * is below this level.
     */
    private fun setupOnlyLastLevel(tresholds: ThresholdLevel) {
        hideFirstItems()
        hideMiddleItems()

        showMaxDot()
        setMaxTopText(tresholds.price, true)
        setMaxBottomText(tresholds.threshold, tresholds.price)
    }

    private fun setMessage(message: String?) {
        if (message != null) {
            binding.topMessage.show()
            binding.topMessage.text = message.toHtmlSpanned()
        } else {
            binding.topMessage.hideView()
        }
    }

    private fun setFirstTopText(price: Price) {
        binding.firstTextTop.show()
        binding.firstTextTop.text = price.formatPrice()
    }

    /**
     * Bottom labels show the threshold amount in the level's currency, not the level's price.
     */
    fun setFirstBottomText(threshold: Int, price: Price) {
        binding.firstTextBottom.show()
        binding.firstTextBottom.text =
            CurrencyFormatter.formatPrice(threshold.toDouble(), price.currency)
    }

    private fun setMiddleTopText(price: Price) {
        // A level whose amount is zero or less is labelled with the order_threshold_free string
        // instead of a price. The middle label always gets the tooltip style.
        val text = if (price.amount > 0f) {
            price.formatPrice()
        } else {
            context.getString(R.string.order_threshold_free)
        }
        binding.middleTextTop.text = text
        binding.middleTextTop.applyTooltipStyle(true)
    }

    fun setMiddleDots(dotsCount: Int) {
        binding.middleTextTop.show()
        binding.middleTextBottom.show()

        binding.middleItem.run {
            removeAllViews()
            // Old dots are removed first so repeated calls don't pile up, and at most three are
            // added. A count of zero or less adds none but still shows the container and both
            // middle labels.
            val tmpDotsCount = dotsCount.coerceAtMost(3)
            for (i in 1..(tmpDotsCount)) {
                LayoutInflater
                    .from(this@ShippingThresholdView.context)
                    .inflate(R.layout.view_shipping_dot, this, false)
                    .also { addView(it) }
            }
            show()
        }
    }

    fun setMaxTopText(price: Price, tooltip: Boolean) {
        // As in setMiddleTopText, an amount of zero or less uses the order_threshold_free string.
        // Here the caller chooses whether the label is styled as a tooltip.
        val text = if (price.amount > 0f) {
            price.formatPrice()
        } else {
            context.getString(R.string.order_threshold_free)
        }
        binding.maxTextTop.text = text
        binding.maxTextTop.applyTooltipStyle(tooltip)
    }

    fun setMaxBottomText(threshold: Int, price: Price) {
        binding.maxTextBottom.show()
        binding.maxTextBottom.text =
            CurrencyFormatter.formatPrice(threshold.toDouble(), price.currency)
    }

    fun Price.formatPrice(): String {
        // Uses the order_threshold_from resource as a format string, filled with the amount
        // formatted in the price's currency.
        return context.getString(R.string.order_threshold_from)
            .format(CurrencyFormatter.formatPrice(amount, currency))
    }

    fun TextView.applyTooltipStyle(tooltip: Boolean) {
        show()

        // The tooltip style sets the tooltip drawable and white text. Otherwise the background is
        // cleared and the text turns grey, so a label restyled on a later call loses its earlier
        // look.
        if (tooltip) {
            background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_threshold_text_tooltip
            )
            setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            background = null
            setTextColor(ContextCompat.getColor(context, R.color.ds_grey_60))
        }
    }

    /**
     * Hides the first marker and both of its labels; only setupWithMoreItems and the two-level
     * branch show them again.
     */
    fun hideFirstItems() {
        binding.firstTextTop.hideView()
        binding.firstTextBottom.hideView()
        binding.firstItem.hideView()
    }

    /**
     * Hides the middle container and its labels; setMiddleDots shows them again.
     */
    fun hideMiddleItems() {
        binding.middleTextTop.hideView()
        binding.middleTextBottom.hideView()
        binding.middleItem.hideView()
    }

    /**
     * Only the dot is shown here; the max labels are shown by their own setters.
     */
    fun showMaxDot() {
        binding.maxItem.dot.show()
    }
}
