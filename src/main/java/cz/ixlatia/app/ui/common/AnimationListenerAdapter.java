/*
 * Abstract Animation.AnimationListener that ignores start and repeat events, both final here, so
 * subclasses implement only onAnimationEnd.
 */
package cz.ixlatia.app.ui.common;

import android.view.animation.Animation;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener
{
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
