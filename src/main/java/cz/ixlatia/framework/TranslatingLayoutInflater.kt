/*
 * Layout inflater that rewrites brand names in view text during inflation. Unqualified framework
 * tags go through onCreateView, which tries each package prefix and passes TextView text through
 * replaceBrandNames. Any Factory2 set on it is wrapped so AppCompat text views, toolbars and
 * collapsing toolbars get the same rewriting before the original factory is consulted.
 * cloneInContext keeps this behavior for inflaters derived from this one.
 */
package cz.ixlatia.framework

import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import cz.ixlatia.common.replaceBrandNames

class TranslatingLayoutInflater(
    layoutInflater: LayoutInflater,
    context: Context,
) : LayoutInflater(layoutInflater, context) {

    /**
     * Returning a new TranslatingLayoutInflater keeps the rewriting for inflaters cloned into
     * another context.
     */
    override fun cloneInContext(newContext: Context): LayoutInflater =
        TranslatingLayoutInflater(this, newContext)

    /**
     * Returns at the first prefix that yields a TextView; a view of another type is discarded and
     * the next prefix tried, and when no prefix returns a TextView the base implementation creates
     * the view.
     */
    override fun onCreateView(name: String, attrs: AttributeSet): View {
        PREFIXES.forEach { prefix ->
            try {
                val v = createView(name, prefix, attrs)
                if (v is TextView) {
                    // Only text already set from layout attributes is rewritten here; text
                    // assigned later in code is untouched.
                    v.text = v.text.toString().replaceBrandNames()
                    return v
                }
            } catch (e: ClassNotFoundException) {
                // ignore error
            } catch (e: InflateException) {
                // ignore error
            }
        }
        return super.onCreateView(name, attrs)
    }

    /**
     * Whatever factory is set, including null, is wrapped in DelegatingFactory2, so the brand-name
     * handling runs before it.
     */
    override fun setFactory2(factory: Factory2?) {
        super.setFactory2(DelegatingFactory2(factory))
    }

    private inner class DelegatingFactory2(
        private val fallbackFactory: Factory2?,
    ) : Factory2 {
        /**
         * The parent-less variant only forwards; with no fallback factory it returns null and the
         * inflater creates the view itself.
         */
        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
            // fallback
            return fallbackFactory?.onCreateView(name, context, attrs)
        }

        override fun onCreateView(
            parent: View?,
            name: String,
            context: Context,
            attrs: AttributeSet,
        ): View? {
            // Matches only these fully qualified tag names; short tags such as TextView reach the
            // fallback factory instead.
            return when (name) {
                "androidx.appcompat.widget.AppCompatTextView" -> {
                    val textView = AppCompatTextView(context, attrs)
                    textView.text = textView.text.toString().replaceBrandNames()
                    textView
                }
                "androidx.appcompat.widget.Toolbar" -> {
                    val toolbar = Toolbar(context, attrs)
                    // A null title stays null rather than becoming a string.
                    toolbar.title = toolbar.title?.toString()?.replaceBrandNames()
                    toolbar
                }
                "com.google.android.material.appbar.CollapsingToolbarLayout" -> {
                    val layout = CollapsingToolbarLayout(context, attrs)
                    layout.title = layout.title?.toString()?.replaceBrandNames()
                    layout
                }
                // fallback
                else -> fallbackFactory?.onCreateView(parent, name, context, attrs)
            }
        }
    }


    companion object {
        /**
         * Package prefixes tried in this order for unqualified tag names.
         */
        private val PREFIXES =
            listOf(
                "android.widget.",
                "android.view.",
                "android.app.",
                "android.webkit.",
            )
    }
}
