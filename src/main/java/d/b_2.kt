/*
 * Permission request contract built on a_2. It builds an intent carrying the requested permission
 * names, skips the launch when nothing needs asking, and maps the returned intent to each
 * permission's granted flag.
 */
package d

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

public class b_2 : a_2<Array<String>,
    Map<String, Boolean>>() {

    override fun a(context: ComponentActivity, input: Array<String>): Intent =
        Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, input)

    override fun b(
        context: ComponentActivity,
        input: Array<String>
    ): a_3<Map<String, Boolean>>? {
        // An empty request returns an empty map at once, so nothing is launched.
        if (input.isEmpty()) {
            return a_3(emptyMap())
        }
        val grantState = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        // If even one permission is not yet granted, null tells the caller to launch the request
        // for the whole array.
        if (!grantState) return null
        val grantStateMap = input.associateBy ({it}, {true})

        return a_3(grantStateMap)
    }

    override fun c(
        intent: Intent?,
        resultCode: Int
    ): Map<String, Boolean> {
        // A cancelled result or a missing intent yields an empty map rather than false entries.
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)

        if (grantResults == null || permissions == null) return emptyMap()

        // zip pairs names and results by position and stops at the shorter list; for example, [A,
        // B] with [GRANTED, DENIED] gives {A=true, B=false}.
        return permissions.filterNotNull().zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
    }

    public companion object {
        public const val EXTRA_PERMISSIONS: String =
            "androidx.activity.result.contract.extra.PERMISSIONS"

        public const val EXTRA_PERMISSION_GRANT_RESULTS: String =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"

        private const val ACTION_REQUEST_PERMISSIONS: String =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
    }
}
