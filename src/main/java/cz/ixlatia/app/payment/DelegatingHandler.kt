/*
 * Adapts a target to RxJava's Consumer and Function, picking behavior by the integer kind. As a
 * Consumer, kinds 0 to 19 call the target as a one-argument function and discard its result, and
 * other kinds publish a SyncManager's progress. As a Function, kind 0 builds a form-validity
 * stream and other kinds build a section config. The target's runtime type must fit the kind, or
 * the casts throw ClassCastException.
 */
package cz.ixlatia.app.payment

import com.google.android.play.core.assetpacks.x0_2
import cz.ixlatia.app.sync.SyncManager
import cz.ixlatia.app.ui.order.EditableCustomerInfoSection
import cz.ixlatia.app.ui.order.OrderSection
import cz.ixlatia.app.ui.utils.AllValidCombiner
import cz.ixlatia.app.ui.utils.EmptyTextCheck
import cz.ixlatia.domain.common.Optional
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.checkout.model.OrderReviewSuborderStatus
import app.order.options.BaseSectionConfig

class DelegatingHandler(private val target: Any, private val kind: Int) : Consumer<Any?>, Function<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Any kind outside 0..19, such as 20 or -1, reaches the else branch, which ignores the
        // value and emits the target's current progress wrapped in Optional.
        when (kind) {
            0 -> (target as (Any?) -> Any?).invoke(value)
            1 -> (target as (Any?) -> Any?).invoke(value)
            2 -> (target as (Any?) -> Any?).invoke(value)
            3 -> (target as (Any?) -> Any?).invoke(value)
            4 -> (target as (Any?) -> Any?).invoke(value)
            5 -> (target as (Any?) -> Any?).invoke(value)
            6 -> (target as (Any?) -> Any?).invoke(value)
            7 -> (target as (Any?) -> Any?).invoke(value)
            8 -> (target as (Any?) -> Any?).invoke(value)
            9 -> (target as (Any?) -> Any?).invoke(value)
            10 -> (target as (Any?) -> Any?).invoke(value)
            11 -> (target as (Any?) -> Any?).invoke(value)
            12 -> (target as (Any?) -> Any?).invoke(value)
            13 -> (target as (Any?) -> Any?).invoke(value)
            14 -> (target as (Any?) -> Any?).invoke(value)
            15 -> (target as (Any?) -> Any?).invoke(value)
            16 -> (target as (Any?) -> Any?).invoke(value)
            17 -> (target as (Any?) -> Any?).invoke(value)
            18 -> (target as (Any?) -> Any?).invoke(value)
            19 -> (target as (Any?) -> Any?).invoke(value)
            else -> {
                (target as SyncManager).progressSubject.onNext(Optional.create(target.progress))
            }
        }
    }

    override fun apply(value: Any?): Any {
        return when (kind) {
            // The value must be a Boolean: true runs the field checks, false skips them.
            0 -> if (value as Boolean) {
                (target as EditableCustomerInfoSection.ViewHolder).formBinding.run {
                    // combineLatest emits once each of the seven field streams has emitted, then
                    // again on each change; results arrive on the main thread.
                    Observable.combineLatest(
                        x0_2.Q(tvCompanyName, 500L),
                        x0_2.Q(tvStreet, 500L),
                        x0_2.Q(tvCity, 500L),
                        x0_2.Z(tvPostalCode),
                        x0_2.X(tvIco),
                        x0_2.V(tvDic).map(EmptyTextCheck(tvDic)),
                        x0_2.W(tvEmail),
                        AllValidCombiner
                    ).observeOn(AndroidSchedulers.mainThread())
                }
            } else {
                Observable.just(true)
            }
            else -> {
                // Here the value must be an OrderReviewSuborderStatus; its active flag is
                // inverted, so an active suborder gives false.
                BaseSectionConfig(
                    target as OrderSection,
                    !(value as OrderReviewSuborderStatus).active
                )
            }
        }
    }
}
