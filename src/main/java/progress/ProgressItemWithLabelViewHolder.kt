/*
 * Fills a four-view progress row: third shows the current value, fourth the progress label and
 * second the bar, with level colors on progressValue and the bar. Null progress blanks both texts,
 * empties the bar and applies level 0.
 */
package progress

import android.widget.TextView
import com.google.android.material.progressindicator.LinearProgressIndicator
import cz.ixlatia.ds.components.leveledprogressbar.Progress
import app.ui.binding4.FourViewBinding

class ProgressItemWithLabelViewHolder(
    val binding: FourViewBinding
) : ProgressViewHolder(binding.root) {

    override fun bind(progress: Progress?, animate: Boolean) = if (progress != null) {
        with(binding) {
            (third as TextView).text = progress.current.toString()
            (fourth as TextView).text = progress.label
            with(binding.second as LinearProgressIndicator) {
                // The conversion truncates, so a fraction of 0.999 gives 99 and only a fraction of
                // at least 1.0 fills the bar.
                setProgressCompat(
                    (progress.progressFraction * 100).toInt(),
                    animate
                )
                // The level color goes to the binding's progressValue view, cast to TextView,
                // while the value text was written to third.
                applyLevelTextColor(progressValue as TextView, progress.level)
                applyLevelIndicatorColor(this, progress.level)
            }
        }
    } else {
        with(binding) {
            (third as TextView).text = ""
            (fourth as TextView).text = ""
            with(binding.second as LinearProgressIndicator) {
                setProgressCompat(0, animate)
                // 0 means no level
                applyLevelTextColor(progressValue as TextView, 0)
                applyLevelIndicatorColor(this, 0)
            }
        }
    }
}
