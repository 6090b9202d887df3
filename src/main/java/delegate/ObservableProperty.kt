/*
 * Acts as a property delegate that stores one value and lets subclasses run hooks around each
 * write, while reads return the stored value without calling any hook.
 */
package delegate

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) {
    private var value = initialValue

    operator fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // The old value is captured first so that afterChange can still receive it after the field
        // has been overwritten.
        val old = this.value
        // beforeChange cannot veto the write: the new value is stored as soon as it returns,
        // unless it throws.
        beforeChange(property)
        this.value = value
        afterChange(property, old, value)
    }

    open fun beforeChange(property: KProperty<*>) {}

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}
}
