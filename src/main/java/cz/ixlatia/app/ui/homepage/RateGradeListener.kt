/*
 * Forwards each grade change on an order rating to the adapter listener. Along with the grade, it
 * passes the rating view, the complaint button and the rating data from this binding.
 */
package cz.ixlatia.app.ui.homepage

import cz.ixlatia.app.ui.components.rate.RateView
import viewbinding.OrderRateBinding
import xl.RateGrade
import cz.ixlatia.app.ui.homepage.HomepageState.OrderRatingState

class RateGradeListener(val homepage: HomepageAdapter, val binding: OrderRateBinding, val data: OrderRatingState) : RateView.OnChangeListener {

    override fun onValueChanged(rateGrade: RateGrade) {
        homepage.listener.showRating(binding.orderRateView, binding.btnOrderRateComplaint, rateGrade, data.orderRatingData)
    }
}
