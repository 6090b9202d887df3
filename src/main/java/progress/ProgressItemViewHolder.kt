/*
 * Fills a progress row from a nullable Progress: the label shows the current value, the bar shows
 * the fraction as a percentage, and both take the level's color; null clears the label, empties
 * the bar and uses level 0.
 */
package progress

import com.google.android.material.progressindicator.LinearProgressIndicator
import cz.ixlatia.ds.components.leveledprogressbar.Progress
import app.ui.binding4.ProgressBinding

class ProgressItemViewHolder(
    val binding: ProgressBinding
) : ProgressViewHolder(binding.root) {

    override fun bind(progress: Progress?, animate: Boolean) = if (progress != null) {
        binding.label.text = progress.current.toString()
        with(binding.progressBar as LinearProgressIndicator) {
            // The fraction becomes a whole percentage by truncation, so 0.375 gives 37.5 and then
            // 37.
            setProgressCompat(
                (progress.progressFraction * 100).toInt(),
                animate
            )
            applyLevelTextColor(binding.label, progress.level)
            applyLevelIndicatorColor(this, progress.level)
        }
    } else {
        binding.label.text = ""
        with(binding.progressBar as LinearProgressIndicator) {
            setProgressCompat(0, animate)
            // 0 means no level
            applyLevelTextColor(binding.label, 0)
            applyLevelIndicatorColor(this, 0)
        }
    }
}
