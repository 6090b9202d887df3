/*
 * Maps small integer codes to constant names and back for three fixed sets: sizes 1 to 3,
 * visibility 1 to 2 and correction types 1 to 3. The strict name functions and the parsers throw
 * on any code or name outside their set, while the OrNull variants return the text "null" instead.
 * ConstantMapper implements several listener and factory interfaces with fixed results, such as an
 * empty extractor array and a shared executor. The trailing helpers build strings and fill a badge
 * color map.
 */
package app.image

import app.callbacks.CallbackHolder
import app.callbacks.CallbackSource
import app.components.ComponentContainer
import app.components.ComponentFactory
import app.concurrent.UiExecutor
import app.media.Extractor
import app.media.ExtractorsFactory
import app.nodes.Node
import app.refresh.Refreshable
import app.store.Store
import app.ui.listeners.PlayerListener
import app.util.ListenerSet
import com.google.firebase.concurrent.ExecutorsRegistrar
import cz.ixlatia.ds.components.product.ProductBadge
import cz.ixlatia.ds.components.product.ProductBadgeStyles

/**
 * Example: 2 gives "MEDIUM", while 0 or 4 throws NullPointerException.
 */
fun sizeName(value: Int): String = when (value) {
        1 -> "SMALL"
        2 -> "MEDIUM"
        3 -> "LARGE"
        else -> throw NullPointerException()
    }

/**
 * Inherits sizeName's failure, so 3 gives "large" but 4 throws.
 */
fun lowerSizeName(value: Int): String = sizeName(value).lowercase()

fun sizeNameOrNull(value: Int): String = when (value) {
        1 -> "SMALL"
        2 -> "MEDIUM"
        3 -> "LARGE"
        else -> "null"
    }

fun visibilityName(value: Int): String = when (value) {
        1 -> "SHOW"
        2 -> "HIDE"
        else -> throw NullPointerException()
    }

/**
 * A null name throws NullPointerException through the elvis branch, and an unknown name throws
 * IllegalArgumentException. Matching is case-sensitive, so "show" fails.
 */
fun parseVisibility(name: String?): Int = name?.let {
            if (it == "SHOW") 1
            else if (it == "HIDE") 2
            else throw IllegalArgumentException("No enum constant com.adyen.checkout.card.SocialSecurityNumberVisibility.$it")
        } ?: throw NullPointerException("Name is null")

fun correctionTypeName(value: Int): String = when (value) {
        1 -> "NONE"
        2 -> "RELAXATION"
        3 -> "CORRECTION"
        else -> throw NullPointerException()
    }

fun correctionTypeNameOrNull(value: Int): String = when (value) {
        1 -> "NONE"
        2 -> "RELAXATION"
        3 -> "CORRECTION"
        else -> "null"
    }

fun parseCorrectionType(name: String?): Int = name?.let {
            if (it == "NONE") 1
            else if (it == "RELAXATION") 2
            else if (it == "CORRECTION") 3
            else throw IllegalArgumentException("No enum constant cz.ixlatia.app.vm.search.vo.SearchCorrectionVo.CorrectionTypeVo.$it")
        } ?: throw NullPointerException("Name is null")

class ConstantMapper : CallbackSource.Listener, ExtractorsFactory, ComponentFactory, ListenerSet.Event<PlayerListener> {

    constructor(entry: Store.Entry, binding: Node.Binding)

    constructor(eventTime: PlayerListener.EventTime, flag: Boolean)

    public override fun create(container: ComponentContainer): Any {
        // Reading the field makes sure ExecutorsRegistrar is initialized.
        val executor = ExecutorsRegistrar.a
        return UiExecutor.INSTANCE
    }

    public override fun createExtractors(): Array<Extractor> = arrayOf()

    // The held object must be a Refreshable, or the cast fails before refresh runs.
    public override fun deliver(holder: CallbackHolder) {
        (holder.get() as Refreshable).refresh()
    }

    public override fun invoke(listener: PlayerListener) {
        // Nothing to notify for this event.
    }
}

fun appendInt(prefix: String, value: Int): String = "${prefix}$value"

/**
 * The builder is returned without conversion, so callers can keep appending. Example: "a", "b",
 * "c", "d", "e" yields "abcde".
 */
fun concatStrings(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
    val sb = StringBuilder()
    sb.append(first)
    sb.append(second)
    sb.append(third)
    sb.append(fourth)
    sb.append(fifth)
    return sb
}

fun putProductEntry(
    backgroundColor: Int,
    textColor: Int,
    map: LinkedHashMap<ProductBadge, ProductBadgeStyles.BadgeColors>,
    type: ProductBadge
) {
    // A later put for the same badge type replaces its colors but keeps its original insertion
    // position.
    map[type] = ProductBadgeStyles.BadgeColors(backgroundColor, textColor)
}
