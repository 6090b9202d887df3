/*
 * Turns each after-text-change event from a password field into a stream of password validity
 * results. Text longer than three characters goes to checkFun. Shorter text gets an immediate
 * Success that carries errText as the password error.
 */
package cz.ixlatia.app.ui.utils

import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import com.google.android.material.textfield.TextInputEditText
import cz.ixlatia.domain.common.Resource
import io.reactivex.Observable
import validation.PasswordValidity

class PasswordValidationFunction(
        private val isValidPassword: TextInputEditText,
        private val errText: String,
        private val checkFun: (String) -> Observable<Resource<PasswordValidity>>
) :
        (TextViewAfterTextChangeEvent) -> Observable<Resource<PasswordValidity>> {
    override fun invoke(p1: TextViewAfterTextChangeEvent): Observable<Resource<PasswordValidity>> {
        val editable = p1.editable
        // Four characters is the shortest text that reaches checkFun, while "abc" gets the canned
        // result without checkFun being called.
        return if (editable.toString().length > 3) {
            checkFun.invoke(editable.toString())
        } else {
            Observable.just(Resource.Success(PasswordValidity(passwordError = errText)))
        }
    }
}
