/*
 * Acts as both an RxJava Consumer and an RxJava Function, with the behaviour chosen by the kind
 * fixed at construction. In accept, kinds 0 to 15 treat target as a one-argument Kotlin function
 * and pass the value straight to it. In apply, kinds 0 to 3 do the same. Any other kind in accept
 * treats target as a courier info holder and the value as a Boolean validity flag. Any other kind
 * in apply maps a list of favorite product DTOs for the user stored in the database.
 */
package cz.ixlatia.app.payment

import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.data.FavoriteProductMapper
import cz.ixlatia.app.ui.order.CourierInfoSection
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.api.dto.response.login.FavoriteProductDto
import util.NullChecks

class MultiTaskAdapter(private val target: Any?, private val kind: Int) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?> {
    /**
     * If target or the value does not match the type that the kind expects, the unchecked casts
     * here throw a ClassCastException.
     */
    override fun accept(`object`: Any?) {
        when (kind) {
            0 -> (target as (Any?) -> Any?).invoke(`object`)
            1 -> (target as (Any?) -> Any?).invoke(`object`)
            2 -> (target as (Any?) -> Any?).invoke(`object`)
            3 -> (target as (Any?) -> Any?).invoke(`object`)
            4 -> (target as (Any?) -> Any?).invoke(`object`)
            5 -> (target as (Any?) -> Any?).invoke(`object`)
            6 -> (target as (Any?) -> Any?).invoke(`object`)
            7 -> (target as (Any?) -> Any?).invoke(`object`)
            8 -> (target as (Any?) -> Any?).invoke(`object`)
            9 -> (target as (Any?) -> Any?).invoke(`object`)
            10 -> (target as (Any?) -> Any?).invoke(`object`)
            11 -> (target as (Any?) -> Any?).invoke(`object`)
            12 -> (target as (Any?) -> Any?).invoke(`object`)
            13 -> (target as (Any?) -> Any?).invoke(`object`)
            14 -> (target as (Any?) -> Any?).invoke(`object`)
            15 -> (target as (Any?) -> Any?).invoke(`object`)
            else -> {
                val expandedInfoHolder = target as CourierInfoSection.ExpandedInfoHolder
                // True clears the tip field error and enables the footer button. False shows the
                // max-length error, formatted with 230, and disables the button.
                val pagingData = `object` as Boolean
                val expandedInfoBinding = expandedInfoHolder.binding
                expandedInfoBinding.tipLayout.setError(
                    if (pagingData) null else expandedInfoHolder.context.getString(
                        R.string.error_courier_info_note_max_length,
                        230
                    )
                )
                val button = expandedInfoBinding.footer.button as MaterialButton
                button.isEnabled = pagingData
            }
        }
    }

    /**
     * Unlike accept, only kinds 0 to 3 forward to a function here, so kinds 4 to 15 fall into the
     * favorites mapping below.
     */
    override fun apply(`object`: Any?): Any? {
        when (kind) {
            0 -> return (target as (Any?) -> Any?).invoke(`object`)
            1 -> return (target as (Any?) -> Any?).invoke(`object`)
            2 -> return (target as (Any?) -> Any?).invoke(`object`)
            3 -> return (target as (Any?) -> Any?).invoke(`object`)
            else -> {
                val userRepository2 = target as UserRepository2
                val pagingData = `object` as List<FavoriteProductDto>
                // The id passed to the mapper is read from the database's current user after it
                // goes through NullChecks.requireNotNull.
                return FavoriteProductMapper.toFavoriteItems(
                    NullChecks.requireNotNull(
                        userRepository2.database.getUser()
                    ).id, pagingData
                )
            }
        }
    }
}
