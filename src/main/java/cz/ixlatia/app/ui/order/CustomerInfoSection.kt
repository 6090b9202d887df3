package cz.ixlatia.app.ui.order

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.barcode2.AztecWriter
import app.binding2.CheckBoxCheckedObservable
import app.ui.click.RatingSubmitClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.sezamo.app.R
import cz.ixlatia.api.IndexedFunctionWrapper
import cz.ixlatia.app.notifications.TaggedConsumer
import cz.ixlatia.app.payment.DelegatingHandler
import cz.ixlatia.app.ui.utils.PhoneValidationFunction
import cz.ixlatia.app.user.cart.SwitchDelegate
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import functions.FunctionHelpers
import java.util.concurrent.TimeUnit
import app.order.options.CustomerInfo
import reactive.EventStream
import reactive.FlowStream
import rxutil.DisposableSet
import rx.scheduler.android.MainThreadScheduler
import viewbinding.CustomerInfoBinding
import app.ui.binding4.OrderSectionBinding
import viewbinding.SaveButtonBinding
import viewutils.ViewFinder

/**
 * Customer info section of the order review. It swaps a read-only child view and an editable child
 * view inside the binding's extra frame.
 */
class CustomerInfoSection(
    itemView: ConstraintLayout,
    model: OrderReviewViewModel,
    listener: OrderReviewFragment.SectionItemListener
) : OrderSectionHolder(itemView, OrderSection.CustomerInfo, model) {

    val binding = OrderSectionBinding.bind(itemView)

    val listener: CustomerInfoListener = listener
    /**
     * Each child is inflated on the first switch to its mode and then kept, so later switches
     * reuse the same view and its listeners.
     */
    var collapsedSection: CustomerInfoSection.CollapsedTextualSection? = null
    var editableSection: CustomerInfoSection.EditableCustomerInfoSection? = null

    init {
        // Starts in View mode so the frame has content from construction on.
        setMode(ViewMode.View)
    }

    override fun onModeChanged(mode: ViewMode) {
        val frame = (binding.extra as FrameLayout)
        // Modes other than View and Edit produce no child view.
        val view: View? = when (mode) {
            ViewMode.View -> {
                var collapsedSection = this.collapsedSection
                if (collapsedSection == null) {
                    // attachToRoot is false, so the view is added to the frame only by the addView
                    // call below.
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
        // A cached child may still sit in the frame from an earlier switch. Clearing first
        // detaches it, because addView rejects a view that already has a parent.
        frame.removeAllViews()
        frame.addView(view)

    }

    /**
     * Editable form. Its child views are looked up once in init and bundled into viewBinding.
     */
    class EditableCustomerInfoSection(
        itemView: View,
        model: OrderReviewViewModel,
        listener: CustomerInfoListener
    ) : ExpandedSectionBase(itemView, model) {

        var customerInfo: CustomerInfo? = null
        val listener = listener
        /**
         * Assigned only by observeInputs. onDetached reads it, so an attach or an attached
         * construction must come first.
         */
        lateinit var disposables: DisposableSet
        val viewBinding: CustomerInfoBinding

        init {
            // fails with the resource name of the first required child view that is missing
            fun missingView(id: Int): Nothing = throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(id)
            )

            // The city, street, company name and fullname input layouts are looked up only to fail
            // fast when missing. CustomerInfoBinding does not take them.
            val addressCity = ViewFinder.findChildViewById<TextInputEditText>(itemView, R.id.addressCity)
                ?: missingView(R.id.addressCity)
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
            // The included save button is cast straight to MaterialButton. Any other root type
            // throws ClassCastException.
            val saveButton = saveButtonView as MaterialButton
            val saveButtonBinding = SaveButtonBinding(saveButton, saveButton, 0)
            val useCompanyContact = ViewFinder.findChildViewById<MaterialCheckBox>(itemView, R.id.useCompanyContact)
                ?: missingView(R.id.useCompanyContact)
            // itemView must be a ConstraintLayout, or this cast throws.
            viewBinding = CustomerInfoBinding(
                itemView as ConstraintLayout, addressCity, addressStreet, companyEmail,
                companyEmailInputLayout, companyName, costumerCompanyInfoGroup, dic,
                dicInputLayout, email, emailInputLayout, fullname, ico, icoInputLayout,
                phone, phoneInputLayout, postalCode, postalCodeInputLayout,
                saveButtonBinding, useCompanyContact
            )

            useCompanyContact.setOnCheckedChangeListener(CheckedVisibilityListener(this))
            saveButton.setOnClickListener(RatingSubmitClickListener(this, 5))
            // If the view is already attached at construction, inputs are subscribed here rather
            // than waiting for onAttached.
            if (attached.get()) {
                observeInputs()
            }
        }
        /**
         * This is initialized after the init block, so it is still null while init runs, including
         * during the observeInputs call there.
         */
        val animationCallback = AddressInfoObserver(this)

        override fun onAttached(view: View) {
            // Each attach builds a fresh set of input subscriptions and registers the observer.
            // onDetached releases both.
            observeInputs()
            reviewModel.customerState.addObserver(animationCallback)
        }

        override fun onDetached(view: View) {
            // Disposing only while the set is active avoids a second dispose.
            if (disposables.active) {
                disposables.dispose()
            }
            reviewModel.customerState.removeObserver(animationCallback)
        }

        fun observeInputs() {
            // This assignment replaces the previous set, so each set must be disposed before it is
            // replaced to release its subscriptions.
            val composite = DisposableSet()
            disposables = composite
            composite.add(com.google.android.play.core.assetpacks.x0_2.X(this.viewBinding.ico)
                    .observeOn(MainThreadScheduler.getMainThread())
                    .subscribe(androidx.compose.ui.graphics.colorspace.r_2(this, 0)))

            val v3 = this.viewBinding.phone
            val v4 = AztecWriter.afterTextChangeEvents(v3)
                    .debounce(500L, TimeUnit.MILLISECONDS)
            val v5 = PhoneValidationFunction(v3)
            val phoneMapper = IndexedFunctionWrapper(11, v5)
            composite.add(io.reactivex.internal.operators.observable.u_2(v4, phoneMapper)
                    .observeOn(MainThreadScheduler.getMainThread())
                    .observeOn(MainThreadScheduler.getMainThread())
                    .subscribe(ErrorConsumer(this, 0)))
            val emailInput = this.viewBinding.email
            composite.add(com.google.android.play.core.assetpacks.x0_2.W(emailInput)
                    .observeOn(MainThreadScheduler.getMainThread())
                    .subscribe(TaggedConsumer(this, 12)))
            composite.add(com.google.android.play.core.assetpacks.x0_2.W(this.viewBinding.companyEmail)
                    .observeOn(MainThreadScheduler.getMainThread())
                    .subscribe(ComplaintItemListener(this, 0)))
            composite.add(com.google.android.play.core.assetpacks.x0_2.Z(this.viewBinding.postalCode)
                    .observeOn(MainThreadScheduler.getMainThread())
                    .subscribe(androidx.media3.exoplayer.f0_2(this, 16)))
            composite.add(com.google.android.play.core.assetpacks.x0_2.V(this.viewBinding.dic)
                    .observeOn(MainThreadScheduler.getMainThread())
                    .subscribe(com.facebook.login.k_2(this, 1)))

            // fullname, phone, email and company contact changes are combined into one stream
            val debouncedFullnameChanges = com.google.android.play.core.assetpacks.x0_2.Q(viewBinding.fullname, 500L)
            val debouncedPhoneChanges = com.google.android.play.core.assetpacks.x0_2.Q(v3, 500L)
            val emailChanges = com.google.android.play.core.assetpacks.x0_2.W(emailInput)
            val checkedChanges = CheckBoxCheckedObservable(this.viewBinding.useCompanyContact)
            val checkedCallback = com.adyen.checkout.card.w_2(this, 1)
            val noOpConsumer = FunctionHelpers.NO_OP_CONSUMER
            val noOpAction = FunctionHelpers.NO_OP_ACTION
            // With switchMap, each new checkbox state disposes the previous inner stream, so only
            // the latest state feeds the combination.
            val companyContactChanges = io.reactivex.internal.operators.observable.i_2(
                    checkedChanges, checkedCallback, noOpConsumer, noOpAction)
                    .switchMap(DelegatingHandler(this, 0))
            val combiner = SwitchDelegate(8)
            // combineLatest needs a non-null fourth source. This check fails early, naming that
            // source.
            if (companyContactChanges == null) {
                throw NullPointerException("source4 is null")
            }
            // Nothing is emitted until all four sources have emitted at least once. After that,
            // any change emits the latest value of each source.
            val combinedChanges = EventStream.combineLatest(
                    FunctionHelpers.ArrayCombiner(combiner), FlowStream.BUFFER_SIZE,
                    debouncedFullnameChanges, debouncedPhoneChanges, emailChanges, companyContactChanges)
            val errorHandler = android.support.v4.media.f_2()
            composite.add(io.reactivex.internal.operators.observable.i_2(
                    combinedChanges, noOpConsumer, errorHandler, noOpAction)
                    .observeOn(MainThreadScheduler.getMainThread())
                    .subscribe(androidx.media3.exoplayer.d0_2(this, 16)))
        }


        /**
         * Fills the company fields. When companyInfo is null, every company field is cleared and
         * the box is unchecked, whatever useCompanyContact says.
         */
        fun showInfo(companyInfo: CustomerInfo.CompanyInfo?, useCompanyContact: Boolean) {
            with(viewBinding) {
                this.useCompanyContact.isChecked = useCompanyContact
                // Visibility follows the passed flag, not the final checkbox state.
                costumerCompanyInfoGroup.visibility = if (useCompanyContact) View.VISIBLE else View.GONE

                if (companyInfo == null) {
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

    /**
     * Read-only summary. It watches customerState only while its view is attached.
     */
    class CollapsedTextualSection(
        itemView: View,
        model: OrderReviewViewModel
    ) : OrderReviewTextViewHolder(itemView, model) {

        val expandListener = com.adyen.checkout.dropin.ui.base.a_2(this, 2)

        override fun onAttached(view: View) {
            reviewModel.customerState.addObserver(expandListener)
        }

        override fun onDetached(view: View) {
            reviewModel.customerState.removeObserver(expandListener)
        }
    }

    /**
     * Receives the edited customer info. customerInfo may be null.
     */
    interface CustomerInfoListener {
        fun onInfoChanged(view: View, customerInfo: CustomerInfo?)
    }
}
