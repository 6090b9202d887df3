/*
 * Holds a context together with a premium action listener in one immutable pair.
 */
package cz.ixlatia.premium.ui.binder

import android.content.Context
import actions.PremiumActionListener

class PremiumBinderConfig(val context: Context, val listener: PremiumActionListener)
