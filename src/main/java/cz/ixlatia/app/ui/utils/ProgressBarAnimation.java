/*
 * Animates a progress bar from a start value to an end value over 200 ms by linear interpolation.
 * The result is cast to int on every frame.
 */
package cz.ixlatia.app.ui.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarAnimation extends Animation {
    public final float endProgress;
    public final ProgressBar progressBar;
    public final float startProgress;

    public ProgressBarAnimation(ContentLoadingProgressBar progressBar, float startProgress, float endProgress) {
        this.progressBar = progressBar;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
        setDuration(200L);
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        float start = this.startProgress;
        // For example, with start 20 and end 80, an interpolated time of 0.5 gives 50 and 0.26
        // gives 35.6, which is truncated to 35.
        this.progressBar.setProgress((int) (((this.endProgress - start) * interpolatedTime) + start));
    }
}
