/*
 * Shows the confirmation screen after an order rating. onCreateView inflates the layout and finds
 * the close button and confirmation box by id. It wraps them in a binding stored in the binding
 * field, and throws if either view is absent. onViewCreated relies on that field being set, and
 * its button click pops the back stack through the rating screen.
 */
package cz.ixlatia.app.ui.orderrating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.components.confirmation.ConfirmationBoxView
import app.ui.binding4.BadgeReservationBinding
import androidx.viewbinding.ViewBindings

class OrderRatingConfirmationFragment : NavigationFragment() {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * Stays null until onCreateView builds the binding, so anything reading it with !! must run
   * after that.
   */
  var binding: BadgeReservationBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.screen_order_rating_success, container, false)
    // Id of the view being looked up, reported if it is missing
    var missingId = R.id.close
    val close = ViewBindings.findChildViewById<MaterialButton>(view, R.id.close)
    if (close != null) {
      missingId = R.id.confirmationBox
      val confirmationBox = ViewBindings.findChildViewById<ConfirmationBoxView>(view, R.id.confirmationBox)
      if (confirmationBox != null) {
        return BadgeReservationBinding(2, confirmationBox, view as ConstraintLayout, close)
          .also { binding = it }
          .root
      }
    }
    // Reached when either view is missing. missingId then names close, or confirmationBox if the
    // button was already found.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Safe to dereference here only because onCreateView either set binding or threw before this
    // runs.
    with(binding!!) {
      (badgeCannotBeReserved as MaterialButton).setOnClickListener {
        // Closes the success screens: back past the rating screen that opened this one.
        navController.popBackStack(R.id.orderRating, true)
      }
    }
  }
}
