package app.input

import android.view.KeyEvent
import androidx.compose.ui.f_2

internal class KeyEventInputNode(
   var preKeyEventHandler: ((KeyEventWrapper) -> Boolean)?
) : f_2.c_2(), KeyEventListener {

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
