package app.input

import android.view.KeyEvent
import androidx.compose.ui.Modifier

internal class KeyEventInputNode(
   var preKeyEventHandler: ((KeyEventWrapper) -> Boolean)?
) : Modifier.Node(), KeyEventListener {

   var keyEventHandler: ((KeyEventWrapper) -> Boolean)? = null
   /**
    * With no handler set, this returns false and leaves the event unconsumed.
    */
   override fun onKeyEvent(event: KeyEvent): Boolean {
      return keyEventHandler?.invoke(KeyEventWrapper(event)) ?: false
   }

   override fun onPreKeyEvent(event: KeyEvent): Boolean {
      return preKeyEventHandler?.invoke(KeyEventWrapper(event)) ?: false
   }
}
