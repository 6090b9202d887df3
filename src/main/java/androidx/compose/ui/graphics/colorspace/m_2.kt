@file:Suppress("ClassName")

package androidx.compose.ui.graphics.colorspace

import com.fentetec.mobile.sdk.internal.inapp.InAppMessageView
import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject

/**
 * The app's merged callbacks under the name the build gave them. [kind] 4 is an in-app message's
 * impression listener, holding the message ([e]) that InAppMessageView reports when it is shown;
 * kind 13 hands each value it accepts to the subject [e] (the order review's result).
 */
class m_2(@JvmField val e: Any?, @JvmField val kind: Int) : InAppMessageView.ImpressionListener, Consumer<Any?> {

    override fun accept(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        (e as Subject<Any?>).onNext(t)
    }
}
