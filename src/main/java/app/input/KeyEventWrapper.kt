/*
 * Wraps an Android KeyEvent in an inline value class whose toString shows the native event.
 */
package app.input

import android.view.KeyEvent

@JvmInline
public value class KeyEventWrapper internal constructor(public val nativeKeyEvent: KeyEvent) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
