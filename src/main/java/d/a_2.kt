package d

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * Contract for launching an activity for a result. Through b, it can answer without any launch.
 */
public abstract class a_2<I, O> {

    // Builds the intent to launch for the given input.
    public abstract fun a(context: ComponentActivity, input: I): Intent

    // Returns a result available without launching anything, or null when a launch is needed.
    public open fun b(
        context: ComponentActivity,
        input: I
    ): a_3<O>? = null

    // Turns the launched activity's result into the output value.
    public abstract fun c(intent: Intent?, resultCode: Int): O

    // Holds a result computed without launching an activity.
    public class a_3<T>(@JvmField public val a: T)
}
