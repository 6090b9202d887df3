package cz.ixlatia.framework

import android.view.View
import cz.ixlatia.domain.common.Resource

/** [View.showSnackbar] with the view as its first argument, the form the premium screens call it. */
fun showSnackbar(view: View, message: CharSequence) = view.showSnackbar(message)

/** [Resource.Error.showErrorSnackbar] with the error as its first argument. */
fun showErrorSnackbar(error: Resource.Error<*>, view: View) = error.showErrorSnackbar(view)

/** [showErrorToast] with the error as the first argument. */
fun showErrorToast(error: Resource.Error<*>, context: android.content.Context) = error.showErrorToast(context)
