/*
 * Shows messages to the user on Android: a short Snackbar anchored on a view, or a long Toast.
 * Both error helpers take their text from errorMessage using the view's or caller's context.
 */
package cz.ixlatia.framework

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import cz.ixlatia.domain.common.Resource

fun View.showSnackbar(sequence: CharSequence) = Snackbar.make(this, sequence, Snackbar.LENGTH_SHORT).show()

fun Resource.Error<*>.showErrorSnackbar(view: View) = view.showSnackbar(errorMessage(view.context))

fun Resource.Error<*>.showErrorToast(context: Context) = Toast.makeText(context, errorMessage(context), Toast.LENGTH_LONG).show()

/**
 * The OK button has a null listener, so tapping it only dismisses the dialog.
 */
fun CharSequence.showMessageDialog(context: Context) = AlertDialog.Builder(context)
    .setMessage(this)
    .setPositiveButton(R.string.common_dialog_ok, null)
    .create()
    .show()
