/*
 * Clears cached data after a language change. It then either restarts the whole process or reloads
 * the API config and recreates the hosting activity, depending on the dialog's isRestartApp
 * argument. It reads and changes state through the LanguageSelectorBottomSheetDialog it is given,
 * and SuccessStateAction creates it when a language-change event arrives.
 */
package cz.ixlatia.app.ui.language

import android.content.Intent
import android.os.Process
import com.jakewharton.processphoenix.ProcessPhoenix
import cz.ixlatia.framework.sources.CacheRegistry
import kotlinx.coroutines.flow.update

internal class AppRestartAction(
    private val dialog: LanguageSelectorBottomSheetDialog
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        with(dialog) {
            // Both caches are cleared before either branch, so responses cached under the previous
            // language are not reused. The safe call skips eviction when the client has no cache.
            viewModel.apiClient.cache?.evictAll()
            CacheRegistry.clearCaches()
            if (argsDelegate.value.isRestartApp) {
                // Switching to loading shows the progress view while the restart is being
                // launched.
                viewModel.mutableState.update { it.copy(isLoading = true) }
                requireContext().run {
                    // Restarts the whole process through ProcessPhoenix with the app's launch intent
                    val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                        ?: throw IllegalStateException(
                            "Unable to determine default activity for $packageName. Does an activity specify the DEFAULT category in its intent filter?"
                        )
                    // NEW_TASK together with CLEAR_TASK starts the relaunched activity in a fresh
                    // task with the existing activities removed.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    val restartIntent = Intent(this, ProcessPhoenix::class.java)
                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    restartIntent.putParcelableArrayListExtra("phoenix_restart_intents", arrayListOf(launchIntent))
                    // The restart activity receives both the list of intents to relaunch and the
                    // id of the current process.
                    restartIntent.putExtra("phoenix_main_process_pid", Process.myPid())
                    startActivity(restartIntent)
                }
            } else {
                viewModel.configRepository.loadApiConfig()
                dismiss()
                // activity is null when the dialog is no longer attached, and then nothing is
                // recreated.
                activity?.recreate()
            }
        }
    }
}
