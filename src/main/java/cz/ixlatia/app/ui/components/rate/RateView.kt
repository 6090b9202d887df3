/*
 * A card that lets the user pick one of four grades by tapping labels and animates the selection
 * through a MotionLayout. The grade is held in value and changes only through setValue, which
 * stores it, notifies the change listener and moves the motion layout to the grade's state. An
 * initial grade can come from XML attributes. The selected grade survives an instance-state save
 * and restore through RateViewState.
 */
package cz.ixlatia.app.ui.components.rate

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.app.StyleableIds
import xl.RateGrade
import rate.RateTransitionListener
import viewbinding.WidgetRateBinding

class RateView(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    /**
     * Starts as NOT_SELECTED; the listener is not called for this initial value.
     */
    private var value = RateGrade.NOT_SELECTED
    private var changeListener: OnChangeListener? = null

    /**
     * Assigned once in init before any use; the non-null getter relies on that order.
     */
    private var _binding: WidgetRateBinding? = null

    private val binding get() = _binding!!

    init {
        // View.inflate with a non-null root attaches the layout and returns that root, so view is
        // this card itself and becomes the binding root.
        val view = View.inflate(context, R.layout.widget_rate, this)
        _binding = run bind@{
            // missingId moves ahead before each lookup, so the exception reports the first absent
            // child; selectionView and the three separators are required but not kept in the
            // binding.
            var missingId = R.id.negativeLabel
            val negativeLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.negativeLabel)
            if (negativeLabel != null) {
                missingId = R.id.positiveLabel
                val positiveLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.positiveLabel)
                if (positiveLabel != null) {
                    missingId = R.id.rateMotionContainer
                    val rateMotionContainer = ViewBindings.findChildViewById<MotionLayout>(view, R.id.rateMotionContainer)
                    if (rateMotionContainer != null) {
                        missingId = R.id.selectionView
                        if (ViewBindings.findChildViewById<View>(view, R.id.selectionView) != null) {
                            missingId = R.id.separator1
                            if (ViewBindings.findChildViewById<View>(view, R.id.separator1) != null) {
                                missingId = R.id.separator2
                                if (ViewBindings.findChildViewById<View>(view, R.id.separator2) != null) {
                                    missingId = R.id.separator3
                                    if (ViewBindings.findChildViewById<View>(view, R.id.separator3) != null) {
                                        missingId = R.id.veryNegativeLabel
                                        val veryNegativeLabel =
                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.veryNegativeLabel)
                                        if (veryNegativeLabel != null) {
                                            missingId = R.id.veryPositiveLabel
                                            val veryPositiveLabel =
                                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.veryPositiveLabel)
                                            if (veryPositiveLabel != null) {
                                                return@bind WidgetRateBinding(
                                                    view,
                                                    negativeLabel,
                                                    positiveLabel,
                                                    rateMotionContainer,
                                                    veryNegativeLabel,
                                                    veryPositiveLabel
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Each label disables all four labels, sets its grade, then re-enables them. setValue only
        // starts the transition, so clicks come back before the animation finishes.
        binding.veryPositiveLabel.setOnClickListener {
            setAllClickable(false)
            setValue(RateGrade.VERY_POSITIVE)
            setAllClickable(true)
        }
        binding.positiveLabel.setOnClickListener {
            setAllClickable(false)
            setValue(RateGrade.POSITIVE)
            setAllClickable(true)
        }
        binding.negativeLabel.setOnClickListener {
            setAllClickable(false)
            setValue(RateGrade.NEGATIVE)
            setAllClickable(true)
        }
        binding.veryNegativeLabel.setOnClickListener {
            setAllClickable(false)
            setValue(RateGrade.VERY_NEGATIVE)
            setAllClickable(true)
        }
        binding.rateMotionContainer.setTransitionListener(
            RateTransitionListener(this)
        )

        radius = context.resources.getDimensionPixelSize(R.dimen.rate_corner_radius).toFloat()
        strokeColor = ContextCompat.getColor(context, R.color.black_6)
        strokeWidth = context.resources.getDimension(R.dimen.ds_card_stroke_width).toInt()

        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, StyleableIds.RateView, 0, 0)
            // Styleable index 0 holds the initial grade as an int: 0 very positive, 1 positive, 2
            // negative, 3 very negative, anything else not selected.
            if (a.hasValue(0)) {
                a.getInt(0, -1).let {
                    when (it) {
                        0 -> RateGrade.VERY_POSITIVE
                        1 -> RateGrade.POSITIVE
                        2 -> RateGrade.NEGATIVE
                        3 -> RateGrade.VERY_NEGATIVE
                        else -> RateGrade.NOT_SELECTED
                    }
                }.let {
                    // Runs during construction, before any listener can be registered, so only the
                    // motion transition has an effect here.
                    setValue(it)
                }
            }
            // The TypedArray is recycled only inside the non-null attrs branch, which is the only
            // case where one was obtained.
            a.recycle()
        }
    }

    fun getValue(): RateGrade {
        return value
    }

    interface OnChangeListener {

        fun onValueChanged(grade: RateGrade)
    }

    /**
     * Holds the parent's state plus the grade. The grade is written by enum name and read back
     * with valueOf, so renaming a RateGrade constant breaks restoring state saved earlier.
     */
    data class RateViewState(
        val superSaveState: Parcelable?,
        val selectedValue: RateGrade
    ) : BaseSavedState(superSaveState), Parcelable {

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superSaveState, flags)
            out.writeString(selectedValue.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RateViewState> {

                // Reads the fields in the order writeToParcel wrote them: parent state first, then
                // the grade name.
                override fun createFromParcel(parcel: Parcel) = RateViewState(
                    parcel.readParcelable(RateViewState::class.java.classLoader),
                    RateGrade.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int) = arrayOfNulls<RateViewState>(size)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return RateViewState(superState, value)
    }

    /**
     * A state of any other type is ignored entirely, including the super call.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? RateViewState)?.let {
            super.onRestoreInstanceState(it.superSaveState)
            setValue(it.selectedValue)
        }
    }

    fun setOnChangeListener(listener: OnChangeListener?) {
        this.changeListener = listener
    }

    /**
     * The listener is notified on every call, even when the grade is unchanged, and before the
     * transition starts.
     */
    fun setValue(rateGrade: RateGrade) {
        this.value = rateGrade
        changeListener?.onValueChanged(rateGrade)

        val index = this.value.toIndex()
        binding.rateMotionContainer.run {
            // From the hidden state the transition takes 10 ms, so the first selection shows
            // almost at once; otherwise it animates over 400 ms.
            if (this.currentState == R.id.hidden) this.setTransitionDuration(10)
            else this.setTransitionDuration(400)
            // The grade's index is passed straight in as the target MotionLayout state.
            transitionToState(index)
        }
    }

    /**
     * Toggles all four grade labels together; the label click handlers call it around setValue.
     */
    fun setAllClickable(
        clickable: Boolean
    ) {
        binding.veryPositiveLabel.isClickable = clickable
        binding.positiveLabel.isClickable = clickable
        binding.negativeLabel.isClickable = clickable
        binding.veryNegativeLabel.isClickable = clickable
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
