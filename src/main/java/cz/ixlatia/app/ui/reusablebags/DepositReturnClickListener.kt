/*
 * Handles a dialog button press, whichever button it was, by moving the fragment's motion layout
 * to the confirmation state unless it is already there.
 */
package cz.ixlatia.app.ui.reusablebags

import android.content.DialogInterface

import com.sezamo.app.R

class DepositReturnClickListener(private val fragment: ReusableBagsInfoFragment) :
    DialogInterface.OnClickListener {

    /**
     * Reads the fragment's binding on every use, so a click after the binding is cleared throws.
     */
    private val binding
        get() = fragment.binding!!

    override fun onClick(di: DialogInterface, i: Int) {
        val motionLayout = binding.content
        if (motionLayout.currentState != R.id.confirmation) {
            motionLayout.transitionToState(R.id.confirmation)
        }
    }
}
