/*
 * Streams a TextView's text as events. The rxbinding3 base class first emits the current editable
 * text, and then one event follows each afterTextChanged callback. The watcher doubles as the
 * disposable, and disposing removes it from the view. Watchers are added rather than replaced, so
 * several subscriptions can be active at once, and no main-thread check is made.
 */
package app.binding2

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observer

class TextViewAfterTextChangeObservable(
    private val view: TextView
) : com.jakewharton.rxbinding3.InitialValueObservable<TextViewAfterTextChangeEvent>() {

    /**
     * editableText is null when the view is not editable, which is why the event's field is
     * nullable.
     */
    override val initialValue: TextViewAfterTextChangeEvent
        get() = TextViewAfterTextChangeEvent(
            view = view,
            editable = view.editableText,
        )

    override fun subscribeListener(observer: Observer<in TextViewAfterTextChangeEvent>) {
        val listener = TextWatcherListener(view, observer)

        // The observer receives its disposable before the watcher is attached, so it can cancel
        // before any event arrives.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    private class TextWatcherListener(
        private val view: TextView,
        private val observer: Observer<in TextViewAfterTextChangeEvent>
    ) : io.reactivex.android.MainThreadDisposable(), TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            // no op
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // no op
        }

        override fun afterTextChanged(s: Editable) {
            val event = TextViewAfterTextChangeEvent(
                view = view,
                editable = s,
            )

            // Only the after-change callback emits; the other two TextWatcher callbacks do
            // nothing.
            observer.onNext(event)
        }

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }
    }
}
