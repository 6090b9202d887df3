/*
 * One click listener whose kind picks both the behaviour and the type target is cast to. Kind 0
 * flips an AuthDashboardFragment between the LOGIN and REGISTER screen states, and kind 1 opens
 * the voucher screen from an OrderReviewFragment. Any other kind calls the action click of a
 * MembershipTextBinder's listener. A target that doesn't match its kind throws ClassCastException.
 */
package cz.ixlatia.app.ui.auth

import android.os.Bundle
import android.view.View
import com.sezamo.app.R
import cz.ixlatia.app.ui.order.OrderReviewFragment
import cz.ixlatia.app.ui.voucher.ApplyVoucherFragmentArgs
import cz.ixlatia.app.vo.AuthScreenState
import cz.ixlatia.premium.ui.binder.MembershipTextBinder

class DispatchingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as AuthDashboardFragment

                // States other than LOGIN and REGISTER emit nothing.
                when (fragment.screenState) {
                    AuthScreenState.LOGIN -> fragment.getViewModel().screenStateSubject.onNext(
                        AuthScreenState.REGISTER)
                    AuthScreenState.REGISTER -> fragment.getViewModel().screenStateSubject.onNext(
                        AuthScreenState.LOGIN)
                    else -> { }
                }
            }
            1 -> {
                val fragment = target as OrderReviewFragment
                val navController = fragment.findNavController()
                val args = ApplyVoucherFragmentArgs(HashMap<Any?, Any?>())
                val bundle = Bundle()
                val argumentMap = args.argumentMap
                // Each key is copied when present in the args map and is otherwise stored
                // explicitly as null, so the bundle always holds both keys.
                if (argumentMap.containsKey("code")) {
                    bundle.putString("code", argumentMap["code"] as String?)
                } else {
                    bundle.putString("code", null)
                }
                if (argumentMap.containsKey("voucherGiftType")) {
                    bundle.putString("voucherGiftType", argumentMap["voucherGiftType"] as String?)
                } else {
                    bundle.putString("voucherGiftType", null)
                }
                navController.navigate(R.id.toApplyVoucher, bundle, null, null)
            }
            else -> {
                val binder = target as MembershipTextBinder
                binder.listener.onActionClick()
            }
        }
    }
}
