/*
 * Decides whether the text in an after-text-change event is a valid phone number for the default
 * country code. It uses a PhoneNumberUtil built from the field's context.
 */
package cz.ixlatia.app.ui.utils

import app.binding2.TextViewAfterTextChangeEvent
import com.google.android.material.textfield.TextInputEditText
import cz.ixlatia.app.ui.validators.PhoneUtilProvider
import cz.ixlatia.common.configproviders.CountryCodeProvider

class PhoneValidationFunction(private val isValidPhone: TextInputEditText) :
        (TextViewAfterTextChangeEvent) -> Boolean {
    override fun invoke(p1: TextViewAfterTextChangeEvent): Boolean {
        // A new lazy holder is made for every event, so the util is created at most once per call,
        // when value is first read.
        val phoneUtilProvider = lazy(PhoneUtilProvider(isValidPhone.context))
        val editable = p1.editable
        // Any throwable becomes false, including unparseable text and the exception the provider
        // throws for a null context.
        return try {
            val phoneNumber =
                    phoneUtilProvider.value.parse(CountryCodeProvider.resolveDefault(), editable.toString())
            phoneUtilProvider.value.isValidNumber(phoneNumber)
        } catch (th: Throwable) {
            false
        }
    }
}
