/*
 * Declares a generic callback whose one method receives a TooltipWidth of the same type.
 */
package callbacks;

public interface Listener<T> {
    interface Callback<T> {
        void deliver(TooltipWidth<T> value);
    }
}
