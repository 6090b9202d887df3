/*
 * Shows the courier note and tip part of the order review, putting either a read-only summary or
 * an editable form into one FrameLayout depending on the section's mode. Each layout is inflated
 * the first time its mode is entered and its holder is kept, so later switches re-add the same
 * view. While attached, both holders observe the view model's orderState. The form also runs an Rx
 * chain over note edits. Its save button hands a copied CourierInfo to the listener passed in,
 * which is held as a CourierTipCallback.
 */
package cz.ixlatia.app.ui.order

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.ButtonBinding
import app.ui.binding4.CollapsedInfoBinding
import app.ui.binding4.CourierInfoBinding
import app.ui.binding4.ExpandedInfoBinding
import app.order.options.CourierInfo
import app.order.options.Toggleable
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.sezamo.app.R
import cz.ixlatia.api.DispatchingAdapter
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.app.ui.utils.LogTextLengthLambda
import cz.ixlatia.app.ui.utils.MaxLengthPredicate
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import app.recycler.decoration.GridSpacingDecoration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.Functions
import textinput.afterTextChangeEvents
import unnamed.NoteStateCombiner
import java.util.concurrent.TimeUnit

/**
 * Courier note and tip section, switching between a collapsed layout ([ViewMode.View])
 * and an editable one ([ViewMode.Edit]).
 */
class CourierInfoSection(
    layout: ConstraintLayout,
    model: OrderReviewViewModel,
    listener: OrderReviewFragment.CourierInfoListener
) : OrderSectionHolder(layout, OrderSection.CourierInfo, model) {

    /**
     * Wraps the section's binding; contentContainer is the frame whose single child is swapped on
     * every mode change.
     */
    val sectionBinding = SectionViews(CourierInfoBinding.bind(layout))
    /**
     * The fragment's listener is stored under the CourierTipCallback type and passed on only to
     * the expanded holder when that holder is created.
     */
    val callback: CourierTipCallback = listener

    /**
     * Null until Edit is first entered. After that the holder and its view are reused, so whatever
     * the form's views hold stays across mode switches.
     */
    var expandedHolder: ExpandedInfoHolder? = null
    /**
     * Null until View is first entered, then reused in the same way as expandedHolder.
     */
    var collapsedHolder: CollapsedInfoHolder? = null

    init {
        // The editable form is only built inside onModeChanged for Edit, so a section that never
        // enters Edit never inflates it.
        setMode(ViewMode.View)
    }

    /**
     * Picks the holder for the mode, creating it on first use, then makes its itemView the frame's
     * only child. Layouts are inflated with attachToRoot false so they take the frame's layout
     * params without being added twice, because addView below does the adding.
     */
    override fun onModeChanged(mode: ViewMode) {
        val viewModel = this.viewModel
        val sectionBinding = this.sectionBinding
        val contentView: View? = when (mode) {
            ViewMode.View -> {
                if (this.collapsedHolder == null) {
                    // Inflated only once; for example View, Edit, View inflates the collapsed
                    // layout a single time and re-adds the same itemView.
                    this.collapsedHolder = CollapsedInfoHolder(
                        LayoutInflater.from(this.context())
                            .inflate(
                                R.layout.component_order_courier_info_collapsed,
                                sectionBinding.contentContainer as FrameLayout,
                                false
                            ), viewModel
                    )
                }
                this.collapsedHolder?.itemView as View?
            }

            ViewMode.Edit -> {
                if (this.expandedHolder == null) {
                    // The expanded holder also gets the callback, which its save button reports
                    // to.
                    this.expandedHolder = ExpandedInfoHolder(
                        LayoutInflater.from(this.context())
                            .inflate(
                                R.layout.component_order_courier_info_expanded,
                                sectionBinding.contentContainer as FrameLayout,
                                false
                            ), viewModel, this.callback
                    )
                }
                this.expandedHolder?.itemView as View?
            }

            else -> null
        }

        (sectionBinding.contentContainer as FrameLayout).removeAllViews()
        (sectionBinding.contentContainer as FrameLayout).addView(contentView)
    }

    override fun updateEnabled(toggleable: Toggleable) {
        super.updateEnabled(toggleable)
    }

    /**
     * The merged CourierInfoBinding's section form as this section reads it: its content frame
     * (the binding's own sectionHeaderView getter casts it to the badge item's subtitle).
     */
    class SectionViews(val binding: CourierInfoBinding) {
        /**
         * Read through the binding on every access rather than cached.
         */
        val contentContainer: View get() = binding.courierInfoContentContainer
    }

    /** Receives courier info changes. */
    interface CourierTipCallback {
        /**
         * Receives the whole CourierInfo, including the note and the do-not-call choice, not only
         * the tip.
         */
        fun onTipChanged(courierInfo: CourierInfo)
    }

    /**
     * Read-only summary of the courier info. It stays current only between onAttached and
     * onDetached, when it observes orderState.
     */
    class CollapsedInfoHolder(view: View, model: OrderReviewViewModel) :
        BaseOrderReviewViewHolder(view, model) {

        /**
         * Kept as a field so onDetached removes the same Observer instance that onAttached
         * registered; a new lambda would not match and would stay registered.
         */
        val listener = androidx.lifecycle.Observer<Optional<CourierInfo>> { showSummary(it) }

        /**
         * Each required child is looked up in turn. missingId always holds the ID checked last, so
         * the exception names the first view the layout lacks.
         */
        // A field, as the courier summary's observer (Java) reads it.
        @JvmField
        val binding: CollapsedInfoBinding = run {
            var missingId = R.id.note
            val note = ViewBindings.findChildViewById<TextView>(view, R.id.note)
            if (note != null) {
                missingId = R.id.noteDecoration
                if (ViewBindings.findChildViewById<View>(view, R.id.noteDecoration) != null) {
                    missingId = R.id.tipAmount
                    val tipAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tipAmount)
                    if (tipAmount != null) {
                        missingId = R.id.tipTitle
                        val tipTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tipTitle)
                        if (tipTitle != null) {
                            // noteDecoration is only checked for presence; it is not passed into
                            // the binding.
                            return@run CollapsedInfoBinding(view as ConstraintLayout, note, tipAmount, tipTitle)
                        }
                    }
                }
            }
            // The resource name of the missing ID goes into the exception message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        override fun onAttached(view: View) {
            // observeForever is not tied to a lifecycle, so the removal in onDetached is the only
            // thing that stops updates; attach and detach calls must come in pairs.
            viewModel.orderState.observeForever(listener)
        }

        override fun onDetached(view: View) {
            viewModel.orderState.removeObserver(listener)
        }

        /**
         * The courier branch of the merged SectionObserver (kind 0) until it compiles: the note, and
         * the tip when tipping is allowed; "not filled" when nothing is left to show.
         */
        fun showSummary(data: Optional<CourierInfo>) {
            // An empty Optional leaves nothing but the "not filled" label.
            val info = data.get()
            if (info == null) {
                binding.tipTitle.setText(R.string.order_section_not_filled)
                binding.tipTitle.visibility = View.VISIBLE
                binding.note.visibility = View.GONE
                binding.tipAmount.visibility = View.GONE
                return
            }
            binding.tipTitle.setText(R.string.order_courier_info_tip_label)
            binding.note.text = info.note
            // The note row shows only for a non-empty note.
            binding.note.visibility = if (info.note.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tipTitle.visibility = if (info.tipAllowed) View.VISIBLE else View.GONE
            // The amount always shares the tip title's visibility.
            binding.tipAmount.visibility = binding.tipTitle.visibility
            val price = info.selectedTip?.price
            // With no selected tip the amount reads "0" with no currency; otherwise
            // CurrencyFormatter formats the amount and currency.
            binding.tipAmount.text = if (price == null) "0" else cz.ixlatia.common.CurrencyFormatter.formatPrice(price.amount, price.currency)
            // For example, tipping not allowed and an empty note hides both rows, so the title is
            // reused to show "not filled".
            if (binding.tipTitle.visibility == View.GONE && binding.note.visibility == View.GONE) {
                binding.tipTitle.setText(R.string.order_section_not_filled)
                binding.tipTitle.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Editable form for the note, the do-not-call box and the tip choice. It fills from orderState
     * while attached and reports edits through callback only when save is clicked.
     */
    class ExpandedInfoHolder(
        view: View,
        model: OrderReviewViewModel,
        val callback: CourierTipCallback
    ) : ExpandedSectionBase(view, model) {

        /**
         * Despite its name, this observes orderState. It is kept as a field so the same instance
         * can be removed in onDetached.
         */
        val clickListener = androidx.lifecycle.Observer<Optional<CourierInfo>> { showCourierInfo(it) }

        /**
         * Declared before binding because binding's initializer assigns it to tipList. Property
         * initializers run in declaration order, so moving this below binding would set a null
         * adapter.
         */
        val tipAdapter: TipsAdapter = TipsAdapter()

        val binding: ExpandedInfoBinding = run {
            // Same first-missing-view lookup as the collapsed holder. Several of these views are
            // only checked for presence and are not kept in the binding.
            var missingId = R.id.courierAtArrivalNotCall
            val courierAtArrivalNotCall = ViewBindings.findChildViewById<CheckBox>(view, R.id.courierAtArrivalNotCall)
            if (courierAtArrivalNotCall != null) {
                missingId = R.id.courierAtArrivalTitle
                if (ViewBindings.findChildViewById<TextView>(view, R.id.courierAtArrivalTitle) != null) {
                    missingId = R.id.courierNoteTitle
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.courierNoteTitle) != null) {
                        missingId = R.id.courierTipContainer
                        if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.courierTipContainer) != null) {
                            missingId = R.id.courierTipGroup
                            val courierTipGroup = ViewBindings.findChildViewById<Group>(view, R.id.courierTipGroup)
                            if (courierTipGroup != null) {
                                missingId = R.id.courierTipNote
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.courierTipNote) != null) {
                                    missingId = R.id.courierTipNoteIcon
                                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.courierTipNoteIcon) != null) {
                                        missingId = R.id.courierTipTitle
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.courierTipTitle) != null) {
                                            missingId = R.id.note
                                            val note = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.note)
                                            if (note != null) {
                                                missingId = R.id.noteInput
                                                val noteInput = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.noteInput)
                                                if (noteInput != null) {
                                                    missingId = R.id.saveButtonInclude
                                                    val saveButtonInclude = ViewBindings.findChildViewById<View>(view, R.id.saveButtonInclude)
                                                    if (saveButtonInclude != null) {
                                                        // The included layout's root is itself the
                                                        // MaterialButton, so it fills both the root and the
                                                        // button slot of ButtonBinding.
                                                        val saveButton = saveButtonInclude as MaterialButton
                                                        val saveButtonBinding = ButtonBinding(saveButton, saveButton, 0)
                                                        missingId = R.id.tipGuaranteeNotice
                                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.tipGuaranteeNotice) != null) {
                                                            missingId = R.id.tipList
                                                            val tipList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.tipList)
                                                            if (tipList != null) {
                                                                val binding = ExpandedInfoBinding(
                                                                    view as ConstraintLayout,
                                                                    courierAtArrivalNotCall,
                                                                    courierTipGroup,
                                                                    note,
                                                                    noteInput,
                                                                    saveButtonBinding,
                                                                    tipList
                                                                )
                                                                // This wiring sits inside the lookup, so it runs
                                                                // once, when the holder is constructed.
                                                                tipList.adapter = tipAdapter
                                                                // Caps the note at 231 characters, both for typing
                                                                // and for text set on the field.
                                                                note.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(231))
                                                                tipList.addItemDecoration(
                                                                    GridSpacingDecoration(
                                                                        context().resources.getDimensionPixelSize(R.dimen.tip_spacing),
                                                                        7
                                                                    )
                                                                )
                                                                // save reads courierInfo and the form at click time,
                                                                // not at construction.
                                                                saveButton.setOnClickListener(
                                                                    android.view.View.OnClickListener { save() }
                                                                )
                                                                return@run binding
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            // Reached only when a lookup above returned null; missingId names that view.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Holds the note subscription made in onAttached so onDetached can dispose it.
         */
        var saveDisposable: io.reactivex.internal.observers.LambdaObserver<*>? = null

        /**
         * Registers the orderState observer, then builds the note pipeline. After-text-change
         * events are debounced, logged, mapped through MaxLengthPredicate and combined with a
         * second stream from the note field, and the result goes to a LambdaObserver.
         */
        override fun onAttached(view: View) {
            viewModel.orderState.observeForever(clickListener)

            val binding = this.binding
            // Only the last edit in a burst passes; typing "abc" quickly gives one event 500 ms
            // after the last key. Debounce emits on a background scheduler by default, which is
            // why observeOn main follows.
            val textChanges = binding.note.afterTextChangeEvents().debounce(500L, TimeUnit.MILLISECONDS)
            val loggedTextChanges = io.reactivex.internal.operators.observable.ObservableDoOnEach(
                textChanges,
                DispatchingAdapter(3, LogTextLengthLambda),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
            val maxLengthPredicate = MaxLengthPredicate()
            // Each debounced text event is mapped through the predicate before reaching the main
            // thread.
            val checkedTextChanges = loggedTextChanges.map(
                DispatchingAdapter(13, maxLengthPredicate)
            ).observeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
            // onErrorReturn turns an error into one substitute item and then completes, so edits
            // after an error no longer reach the observer.
            val noteChanges = checkedTextChanges.onErrorReturn(
                NoteInputMapper(1)
            )
            val focusChanges = com.google.android.play.core.assetpacks.x0_2.O(binding.note)
                .observeOn(AndroidSchedulers.mainThread())
            // combineLatest emits nothing until both sources have emitted at least once. After
            // that, each new item from either source is paired with the other's latest.
            val noteStates = Observable.combineLatest(
                noteChanges,
                focusChanges.onErrorReturn(NoteInputMapper(0)),
                NoteStateCombiner()
            ).observeOn(AndroidSchedulers.mainThread())
            // The error consumer clears the note field's error; completion does nothing.
            val observer = io.reactivex.internal.observers.LambdaObserver(
                cz.ixlatia.app.payment.MultiTaskAdapter(this, 16),
                io.reactivex.functions.Consumer<Throwable> { binding.noteInput.error = null }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
            )
            noteStates.subscribe(observer)
            // Stored so onDetached can dispose the subscription; each attach makes a fresh one.
            saveDisposable = observer
        }

        /** The review's courier info as the form last showed it (the tips offered, whether tipping is allowed). */
        var courierInfo: CourierInfo? = null

        /**
         * The merged form observer (a_2 kind 1) until it compiles: the note, the "do not call" box,
         * and the offered tips with the selected one while tipping is allowed.
         */
        fun showCourierInfo(data: Optional<CourierInfo>) {
            // An empty Optional leaves the form and the stored courierInfo as they were.
            val info = data.get() ?: return
            courierInfo = info
            // Text is set only when it differs. Setting the same note again would fire text-change
            // events into the debounce chain and move the cursor.
            if (binding.note.text.toString() != (info.note ?: "")) binding.note.text = info.note
            binding.courierAtArrivalNotCall.isChecked = info.doNotCall
            binding.courierTipGroup.visibility = if (info.tipAllowed) View.VISIBLE else View.GONE
            binding.tipList.visibility = binding.courierTipGroup.visibility
            // -1 marks no selection. save then finds no tip unless an offered tip has that ID.
            tipAdapter.selectedItemId = info.selectedTip?.itemId ?: -1L
            tipAdapter.submitList(info.availableTips)
            // The selected ID is not part of the submitted list, so a full rebind is forced to
            // redraw the selection even when the list is unchanged.
            tipAdapter.notifyDataSetChanged()
        }

        /** The save button (merged b_2 kind 5): the note, the chosen tip and the call choice go to the callback. */
        fun save() {
            // Before any orderState value arrives, a default CourierInfo() is the base that is
            // copied.
            val info = courierInfo ?: CourierInfo()
            // The tip is matched by ID within the tips currently offered; with no match,
            // selectedTip is sent as null.
            val tip = info.availableTips.firstOrNull { it.itemId == tipAdapter.selectedItemId }
            // copy keeps every other field of the last shown info and replaces only the note, the
            // tip and doNotCall.
            callback.onTipChanged(info.copy(note = binding.note.text.toString(), selectedTip = tip, doNotCall = binding.courierAtArrivalNotCall.isChecked))
        }

        override fun onDetached(view: View) {
            viewModel.orderState.removeObserver(clickListener)

            // Relies on onAttached having run first to set the subscription.
            saveDisposable!!.dispose()
            saveDisposable = null
        }
    }
}
