package cz.ixlatia.app.ui.utils

import app.binding2.TextViewAfterTextChangeEvent
import com.google.android.material.textfield.TextInputEditText
import cz.ixlatia.domain.common.Resource
import rx.Observable
import validation.FormState
import app.validation.RegisterFormState

class PasswordValidationFunction(
        private val isValidPassword: TextInputEditText,
        private val errText: String,
        private val checkFun: (String) -> Observable<Resource<FormState>>
) :
        (TextViewAfterTextChangeEvent) -> Observable<Resource<FormState>> {
    override fun invoke(p1: TextViewAfterTextChangeEvent): Observable<Resource<FormState>> {
        val editable = p1.editable
        // Inputs of three characters or fewer never reach checkFun. They come back as Success
        // carrying errText as the password error, not as a failed Resource.
        return if (editable.toString().length > 3) {
            checkFun.invoke(editable.toString())
        } else {
            Observable.just(Resource.Success(RegisterFormState(passwordError = errText)))
        }
    }
}
