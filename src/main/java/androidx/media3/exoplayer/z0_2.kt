/*
 * z0_2 is a Runnable that carries a kind and three captured values, so work can be queued and run
 * later. Kind 0 calls T on the first value's c field with a.e() from the second value and with the
 * third value. Any other kind runs a JavaScript call on a WebView.
 */
package androidx.media3.exoplayer

import android.webkit.WebView

class z0_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) : Runnable {

    override public fun run() {
        val g = third
        val f = second
        val e = first
        return when (kind) {
            0 -> {
                val a1 = e as a1_2
                val a = f as com.google.common.collect.t_2.a_2
                val b = g as androidx.media3.exoplayer.source.i_2.b_2
                val m0 = a.e()
                a1.c.T(m0, b)
                return
            }
            else -> {
                val view = e as WebView
                val s = f as String
                // The list elements are joined as they are, so each one must already be valid
                // JavaScript source, for example a quoted string.
                val list = g as List<*>
                // Calls the named JavaScript function with the joined arguments
                view.loadUrl("javascript:" + s + "(" + list.joinToString(",") + ")")
                return
            }
        }
    }
}
