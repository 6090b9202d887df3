package app.binding2

import android.os.Looper
import android.widget.CompoundButton
import com.google.android.material.checkbox.MaterialCheckBox
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class CheckBoxCheckedObservable(private val view: MaterialCheckBox) :
    ri.a_2<Boolean>() {

    override fun y(): Boolean = view.isChecked

    /**
     * Off the main thread, the observer gets an e_2 and then the error, and no listener is
     * attached.
     */
    override fun z(observer: Observer<in Boolean>) {
        // Subscribing is only allowed on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.e(Disposables.fromRunnable(io.reactivex.internal.functions.Functions.EMPTY_RUNNABLE))
            observer.c(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return
        }

        val listener = CheckedChangeListener(view, observer)
        observer.e(listener)
        // A CompoundButton holds one checked-change listener, so this replaces any listener set
        // before it.
        view.setOnCheckedChangeListener(listener)
    }

    private class CheckedChangeListener(
        private val view: CompoundButton,
        private val observer: Observer<in Boolean>
    ) : js.a_2(), CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            if (g()) {
                return
            }
            observer.f(isChecked)
        }

        override fun b() {
            // This clears the view's only checked-change listener, even one set after this
            // subscription.
            view.setOnCheckedChangeListener(null)
        }
    }
}
