/*
 * A Compose modifier node that passes key events, wrapped as KeyEventWrapper, to optional handlers
 * that can be replaced.
 */
package app.input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

internal class KeyEventInputNode(
   var preKeyEventHandler: ((KeyEventWrapper) -> Boolean)?
) : Modifier.Node(), KeyInputModifierNode {

   var keyEventHandler: ((KeyEventWrapper) -> Boolean)? = null
   /**
    * With no handler set, this returns false and leaves the event unconsumed. A handler returning
    * true consumes it.
    */
   override fun onKeyEvent(event: KeyEvent): Boolean {
      return keyEventHandler?.invoke(KeyEventWrapper(event.nativeKeyEvent)) ?: false
   }

   /**
    * Compose calls this before onKeyEvent, so this handler gets the first chance to consume an
    * event.
    */
   override fun onPreKeyEvent(event: KeyEvent): Boolean {
      return preKeyEventHandler?.invoke(KeyEventWrapper(event.nativeKeyEvent)) ?: false
   }
}
