/*
 * Shows the customer part of the order review as one of two child views, swapped into the
 * section's frame on each mode change: a read-only summary in View mode and an editable contact
 * form in Edit mode. Each child is inflated on first use and kept for reuse. The form shows errors
 * for phone, email, company email and postal code as they change, and enables its save button only
 * while the name, phone, email and company-contact checks all pass. Save builds a CustomerInfo
 * from the fields and hands it to the listener, while the summary follows the view model's
 * customerState. Both children register observers with observeForever when attached, so they must
 * remove them when detached.
 */
package cz.ixlatia.app.ui.order

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import textinput.afterTextChangeEvents
import app.binding2.CheckBoxCheckedObservable
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.sezamo.app.R
import cz.ixlatia.api.IndexedFunctionWrapper
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.app.payment.DelegatingHandler
import cz.ixlatia.app.ui.utils.PhoneValidationFunction
import io.reactivex.Observable
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import io.reactivex.internal.functions.Functions as FunctionHelpers
import java.util.concurrent.TimeUnit
import app.order.options.CustomerInfo
import app.order.options.CustomerInfoData
import io.reactivex.disposables.CompositeDisposable as DisposableSet
import rx.scheduler.android.MainThreadScheduler
import viewbinding.CustomerInfoBinding
import app.ui.binding4.OrderSectionBinding
import viewbinding.SaveButtonBinding
import androidx.viewbinding.ViewBindings as ViewFinder

class CustomerInfoSection(
    itemView: ConstraintLayout,
    model: OrderReviewViewModel,
    listener: OrderReviewFragment.SectionItemListener
) : OrderSectionHolder(itemView, OrderSection.CustomerInfo, model) {

    val binding = OrderSectionBinding.bind(itemView)

    /**
     * The constructor's SectionItemListener is kept as a CustomerInfoListener, the only type the
     * edit form's save needs.
     */
    val listener: CustomerInfoListener = listener
    /**
     * Both child holders are created the first time their mode is shown and reused on every later
     * switch, so each layout is inflated at most once per section.
     */
    var collapsedSection: CustomerInfoSection.CollapsedTextualSection? = null
    var editableSection: CustomerInfoSection.EditableCustomerInfoSection? = null

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so binding, listener
     * and both cached sections are already set here if this call leads to onModeChanged.
     */
    init {
        setMode(ViewMode.View)
    }

    override fun onModeChanged(mode: ViewMode) {
        // The section layout's extra view must be a FrameLayout, or this cast throws
        // ClassCastException.
        val frame = (binding.extra as FrameLayout)
        val view: View? = when (mode) {
            ViewMode.View -> {
                var collapsedSection = this.collapsedSection
                if (collapsedSection == null) {
                    // attachToRoot is false, so the frame only supplies layout params; the view is
                    // added below, after the frame has been cleared.
                    val view = LayoutInflater.from(context).inflate(R.layout.component_order_editable_section_content_collapsed_textual, frame, false)
                    collapsedSection = CustomerInfoSection.CollapsedTextualSection(view, this.viewModel)
                    this.collapsedSection = collapsedSection

                }
                collapsedSection.itemView
            }
            ViewMode.Edit -> {
                var editableSection = this.editableSection
                if (editableSection == null) {
                    val view = LayoutInflater.from(context).inflate(R.layout.component_order_customer_info_expanded, frame, false)
                    editableSection = CustomerInfoSection.EditableCustomerInfoSection(view, this.viewModel, listener)
                    this.editableSection = editableSection
                }
                editableSection.itemView
            }
            else -> null
        }
        // A view can have only one parent and the frame shows one child at a time. In
        // View→Edit→View the same collapsed view is re-added at the end, which would throw while
        // it still sat in the frame.
        frame.removeAllViews()
        frame.addView(view)

    }

    /**
     * Edit-mode form holder whose binding is assembled by hand in init and whose Rx subscriptions
     * live from attach to detach.
     */
    class EditableCustomerInfoSection(
        itemView: View,
        model: OrderReviewViewModel,
        listener: CustomerInfoListener
    ) : ExpandedSectionBase(itemView, model), cz.ixlatia.app.ui.order.EditableCustomerInfoSection.ViewHolder {

        /**
         * Last known customer data; save reads only its billingAllowed, which falls back to false
         * while this is null.
         */
        @JvmField
        var customerInfo: CustomerInfo? = null
        val listener = listener
        /**
         * Replaced by each observeInputs call. observeInputs must have run before onDetached, or
         * reading this throws UninitializedPropertyAccessException.
         */
        lateinit var disposables: DisposableSet
        @JvmField
        val viewBinding: CustomerInfoBinding

        /** The form's binding as the company-contact check (DelegatingHandler kind 0) reads it. */
        override val formBinding: CustomerInfoBinding get() = viewBinding

        /**
         * Every required child is looked up before the binding is built, so a layout lacking any
         * of them fails at construction instead of on first use.
         */
        init {
            // fails with the resource name of the first required child view that is missing
            fun missingView(id: Int): Nothing = throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(id)
            )

            val addressCity = ViewFinder.findChildViewById<TextInputEditText>(itemView, R.id.addressCity)
                ?: missingView(R.id.addressCity)
            // The four input layouts whose results are dropped are fetched only to require that
            // they exist; CustomerInfoBinding takes no argument for them.
            ViewFinder.findChildViewById<TextInputLayout>(itemView, R.id.addressCityInputLayout)
                ?: missingView(R.id.addressCityInputLayout)
            val addressStreet = ViewFinder.findChildViewById<TextInputEditText>(itemView, R.id.addressStreet)
                ?: missingView(R.id.addressStreet)
            ViewFinder.findChildViewById<TextInputLayout>(itemView, R.id.addressStreetInputLayout)
                ?: missingView(R.id.addressStreetInputLayout)
            val companyEmail = ViewFinder.findChildViewById<TextInputEditText>(itemView, R.id.companyEmail)
                ?: missingView(R.id.companyEmail)
            val companyEmailInputLayout = ViewFinder.findChildViewById<TextInputLayout>(itemView, R.id.companyEmailInputLayout)
                ?: missingView(R.id.companyEmailInputLayout)
            val companyName = ViewFinder.findChildViewById<TextInputEditText>(itemView, R.id.companyName)
                ?: missingView(R.id.companyName)
            ViewFinder.findChildViewById<TextInputLayout>(itemView, R.id.companyNameInputLayout)
                ?: missingView(R.id.companyNameInputLayout)
            val costumerCompanyInfoGroup = ViewFinder.findChildViewById<Group>(itemView, R.id.costumerCompanyInfoGroup)
                ?: missingView(R.id.costumerCompanyInfoGroup)
            val dic = ViewFinder.findChildViewById<TextInputEditText>(itemView, R.id.dic)
                ?: missingView(R.id.dic)
            val dicInputLayout = ViewFinder.findChildViewById<TextInputLayout>(itemView, R.id.dicInputLayout)
                ?: missingView(R.id.dicInputLayout)
            val email = ViewFinder.findChildViewById<TextInputEditText>(itemView, R.id.email)
                ?: missingView(R.id.email)
            val emailInputLayout = ViewFinder.findChildViewById<TextInputLayout>(itemView, R.id.emailInputLayout)
                ?: missingView(R.id.emailInputLayout)
            val fullname = ViewFinder.findChildViewById<TextInputEditText>(itemView, R.id.fullname)
                ?: missingView(R.id.fullname)
            ViewFinder.findChildViewById<TextInputLayout>(itemView, R.id.fullnameInputLayout)
                ?: missingView(R.id.fullnameInputLayout)
            val ico = ViewFinder.findChildViewById<TextInputEditText>(itemView, R.id.ico)
                ?: missingView(R.id.ico)
            val icoInputLayout = ViewFinder.findChildViewById<TextInputLayout>(itemView, R.id.icoInputLayout)
                ?: missingView(R.id.icoInputLayout)
            val phone = ViewFinder.findChildViewById<TextInputEditText>(itemView, R.id.phone)
                ?: missingView(R.id.phone)
            val phoneInputLayout = ViewFinder.findChildViewById<TextInputLayout>(itemView, R.id.phoneInputLayout)
                ?: missingView(R.id.phoneInputLayout)
            val postalCode = ViewFinder.findChildViewById<TextInputEditText>(itemView, R.id.postalCode)
                ?: missingView(R.id.postalCode)
            val postalCodeInputLayout = ViewFinder.findChildViewById<TextInputLayout>(itemView, R.id.postalCodeInputLayout)
                ?: missingView(R.id.postalCodeInputLayout)
            val saveButtonView = ViewFinder.findChildViewById<View>(itemView, R.id.saveButtonInclude)
                ?: missingView(R.id.saveButtonInclude)
            // The include's root must itself be a MaterialButton, or this cast throws
            // ClassCastException. The same button serves the binding and the click listener.
            val saveButton = saveButtonView as MaterialButton
            val saveButtonBinding = SaveButtonBinding(saveButton, saveButton, 0)
            val useCompanyContact = ViewFinder.findChildViewById<MaterialCheckBox>(itemView, R.id.useCompanyContact)
                ?: missingView(R.id.useCompanyContact)
            // itemView must be a ConstraintLayout for this cast to succeed.
            viewBinding = CustomerInfoBinding(
                itemView as ConstraintLayout, addressCity, addressStreet, companyEmail,
                companyEmailInputLayout, companyName, costumerCompanyInfoGroup, dic,
                dicInputLayout, email, emailInputLayout, fullname, ico, icoInputLayout,
                phone, phoneInputLayout, postalCode, postalCodeInputLayout,
                saveButtonBinding, useCompanyContact
            )

            useCompanyContact.setOnCheckedChangeListener(CheckedVisibilityListener(this))
            saveButton.setOnClickListener { save(it) }
            // If the holder already counts as attached while it is being built, subscriptions
            // start now; otherwise onAttached starts them.
            if (attached.get()) {
                observeInputs()
            }
        }
        /**
         * Registered in onAttached and removed in onDetached; observeForever ties it to no
         * lifecycle owner, so that removal is the only thing that stops it.
         */
        val animationCallback = AddressInfoObserver(this)

        override fun onAttached(view: View) {
            observeInputs()
            viewModel.customerState.observeForever(animationCallback)
        }

        /**
         * The isDisposed guard keeps a second detach from disposing the same set again.
         */
        override fun onDetached(view: View) {
            if (!disposables.isDisposed) {
                disposables.dispose()
            }
            viewModel.customerState.removeObserver(animationCallback)
        }

        /**
         * Each call builds a fresh CompositeDisposable and stores it, so onDetached can dispose
         * every subscription added here in one step.
         */
        fun observeInputs() {
            val composite = DisposableSet()
            disposables = composite
            // The company id and VAT number get no message of their own (their merged consumers
            // exist nowhere and the app has no text for them); their checks gate the save button
            // through DelegatingHandler kind 0 below.

            val phoneEdit = this.viewBinding.phone
            // The phone is checked only after 500 ms without a change, so quickly typing three
            // digits triggers one check for the final text, not three.
            val phoneChanges = phoneEdit.afterTextChangeEvents()
                    .debounce(500L, TimeUnit.MILLISECONDS)
            val phoneValidator = PhoneValidationFunction(phoneEdit)
            val phoneMapper = IndexedFunctionWrapper(11, phoneValidator)
            composite.add(phoneChanges.map(phoneMapper)
                    .observeOn(MainThreadScheduler.getMainThread())
                    .observeOn(MainThreadScheduler.getMainThread())
                    .subscribe { showFieldError(viewBinding.phoneLayout, viewBinding.phoneInput, it, R.string.error_invalid_phone) })
            val emailInput = this.viewBinding.email
            // Email and company email have separate subscriptions, so an error shown on one field
            // never sets or clears the other.
            composite.add(com.google.android.play.core.assetpacks.x0_2.W(emailInput)
                    .observeOn(MainThreadScheduler.getMainThread())
                    .subscribe { showFieldError(viewBinding.emailLayout, viewBinding.emailInput, it, R.string.error_invalid_email) })
            composite.add(com.google.android.play.core.assetpacks.x0_2.W(this.viewBinding.companyEmail)
                    .observeOn(MainThreadScheduler.getMainThread())
                    .subscribe { showFieldError(viewBinding.companyEmailInputLayout, viewBinding.companyEmail, it, R.string.error_invalid_email) })
            composite.add(com.google.android.play.core.assetpacks.x0_2.Z(this.viewBinding.postalCode)
                    .observeOn(MainThreadScheduler.getMainThread())
                    .subscribe { showFieldError(viewBinding.postalCodeInputLayout, viewBinding.postalCode, it, R.string.error_invalid_postal_code) })

            // fullname, phone, email and company contact changes are combined into one stream
            val debouncedFullnameChanges = com.google.android.play.core.assetpacks.x0_2.Q(viewBinding.fullname, 500L)
            val debouncedPhoneChanges = com.google.android.play.core.assetpacks.x0_2.Q(phoneEdit, 500L)
            val emailChanges = com.google.android.play.core.assetpacks.x0_2.W(emailInput)
            val checkedChanges = CheckBoxCheckedObservable(this.viewBinding.useCompanyContact)
            val checkedCallback = io.reactivex.functions.Consumer<Boolean> { viewBinding.costumerCompanyInfoGroup.visibility = if (it) View.VISIBLE else View.GONE }
            val noOpConsumer = FunctionHelpers.emptyConsumer<Any?>()
            val noOpAction = FunctionHelpers.EMPTY_ACTION
            // On each checkbox change the doOnEach callback first shows or hides the company
            // group. switchMap then drops the previous DelegatingHandler stream, so only the check
            // for the current box state can still emit.
            val companyContactChanges = io.reactivex.internal.operators.observable.ObservableDoOnEach(
                    checkedChanges, checkedCallback, noOpConsumer, noOpAction, noOpAction)
                    .switchMap { DelegatingHandler(this, 0).apply(it) as Observable<Boolean> }
            if (companyContactChanges == null) {
                throw NullPointerException("source4 is null")
            }
            // combineLatest emits nothing until all four sources have emitted once, then
            // recomputes the AND on every change. For example, name, phone and company true with
            // email false keeps save disabled, and until the first emission the button keeps its
            // layout state.
            val combinedChanges = Observable.combineLatest(
                    debouncedFullnameChanges, debouncedPhoneChanges, emailChanges, companyContactChanges,
                    io.reactivex.functions.Function4<Boolean, Boolean, Boolean, Boolean, Boolean> { name, phone, email, company -> name && phone && email && company })
            val errorHandler = io.reactivex.functions.Consumer<Throwable> { px.ErrorLogger.log(it) }
            // Errors from the combined stream are logged through the doOnEach error slot before
            // they reach the subscriber.
            composite.add(io.reactivex.internal.operators.observable.ObservableDoOnEach(
                    combinedChanges, noOpConsumer, errorHandler, noOpAction, noOpAction)
                    .observeOn(MainThreadScheduler.getMainThread())
                    .subscribe { viewBinding.saveButtonBinding.saveButton.isEnabled = it })
        }


        /**
         * A field's check: an invalid, non-empty text shows [message] on its layout; otherwise the
         * error is cleared (the merged field-error consumers' customer kinds).
         */
        fun showFieldError(layout: TextInputLayout, input: TextInputEditText, valid: Boolean, message: Int) {
            // isNullOrEmpty does not trim, so a text of only spaces counts as non-empty and can
            // show the message.
            layout.error = if (!valid && !input.text.isNullOrEmpty()) context.getString(message) else null
        }

        /**
         * The save button (the merged click listener's kind 5): the form's contacts, with the company
         * details while the company box is checked, go to the listener.
         */
        fun save(view: View) {
            with(viewBinding) {
                // Company details are dropped while the box is unchecked, even if the company
                // fields still hold text; an empty field is sent as an empty string.
                val company = if (useCompanyContact.isChecked) CustomerInfoData.CompanyInfo(
                    companyName.text?.toString(), addressStreet.text?.toString(), addressCity.text?.toString(),
                    postalCode.text?.toString(), ico.text?.toString(), dic.text?.toString(), companyEmail.text?.toString()
                ) else null
                // billingAllowed is copied from the last customerInfo set on this holder, and is
                // false while none is set.
                listener.onInfoChanged(view, CustomerInfo(fullname.text?.toString(), phone.text?.toString(), email.text?.toString(),
                    useCompanyContact.isChecked, customerInfo?.billingAllowed ?: false, company))
            }
        }

        /**
         * Writes only the checkbox, the company group's visibility and the company fields; name,
         * phone and email are left as they are.
         */
        fun showInfo(companyInfo: CustomerInfoData.CompanyInfo?, useCompanyContact: Boolean) {
            with(viewBinding) {
                this.useCompanyContact.isChecked = useCompanyContact
                costumerCompanyInfoGroup.visibility = if (useCompanyContact) View.VISIBLE else View.GONE

                if (companyInfo == null) {
                    // With no company data the box is forced off and every company field emptied,
                    // so showInfo(null, true) still ends with the box unchecked and empty fields.
                    this.useCompanyContact.isChecked = false
                    companyName.setText(null)
                    addressStreet.setText(null)
                    addressCity.setText(null)
                    postalCode.setText(null)
                    ico.setText(null)
                    dic.setText(null)
                    companyEmail.setText(null)
                } else {
                    companyName.setText(companyInfo.companyName)
                    addressStreet.setText(companyInfo.street)
                    addressCity.setText(companyInfo.city)
                    postalCode.setText(companyInfo.postalCode)
                    ico.setText(companyInfo.ico)
                    dic.setText(companyInfo.dic)
                    companyEmail.setText(companyInfo.email)
                }
            }
        }
    }

    class CollapsedTextualSection(
        itemView: View,
        model: OrderReviewViewModel
    ) : OrderReviewTextViewHolder(itemView, model) {

        /**
         * Kept in a field so that onDetached removes the very instance that onAttached registered;
         * a new lambda would not match it.
         */
        val expandListener = Observer<Optional<CustomerInfo>> { showSummary(it) }

        /**
         * The merged summary observer's customer kind (a_2 kind 2), in the destination summary's form
         * (SectionObserver kind 1): "not filled" in the error colour while there are no contacts,
         * else the name, phone and e-mail.
         */
        fun showSummary(data: Optional<CustomerInfo>) {
            val info = data.get()
            if (info == null) {
                setText(context.getString(R.string.order_section_not_filled))
                setErrorTextColor()
            } else {
                setPrimaryTextColor()
                // Null and blank entries are dropped before joining. For example, a name, a phone
                // of only spaces and a null email give a single line holding just the name.
                setText(listOfNotNull(info.name, info.phone, info.email).filter { it.isNotBlank() }.joinToString("\n"))
            }
        }

        /**
         * observeForever is not bound to a lifecycle, so every attach must be matched by the
         * removal in onDetached.
         */
        override fun onAttached(view: View) {
            viewModel.customerState.observeForever(expandListener)
        }

        override fun onDetached(view: View) {
            viewModel.customerState.removeObserver(expandListener)
        }
    }

    /**
     * Receives the clicked save button and the CustomerInfo built from the form.
     */
    interface CustomerInfoListener {
        fun onInfoChanged(view: View, customerInfo: CustomerInfo?)
    }
}
