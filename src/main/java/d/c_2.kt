/*
 * Contract that launches the given intent unchanged and wraps the returned result code and intent
 * in an ActivityResult, with no pre-launch shortcut.
 */
package d

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

public class c_2 : a_2<Intent, ActivityResult>() {

    override fun a(context: ComponentActivity, input: Intent): Intent = input

    override fun c(intent: Intent?, resultCode: Int) =
        ActivityResult(resultCode, intent)
}
