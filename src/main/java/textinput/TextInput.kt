package textinput

import android.widget.TextView
import app.binding2.TextViewAfterTextChangeEvent
import app.binding2.TextViewAfterTextChangeObservable
import io.reactivex.Observable

/** The text view's edits as after-text-change events (the current text first, on subscribe). */
fun TextView.afterTextChangeEvents(): Observable<TextViewAfterTextChangeEvent> = TextViewAfterTextChangeObservable(this)
