/*
 * Base view group that picks a popup-themed context, fades itself in or out with a tracked
 * animator, and lays out again when its content height changes. e cancels any running fade, stores
 * the target visibility in the shared listener a_3, and starts a new fade; a_3 shows the view at
 * start and applies the target at the end unless cancelled. Static helpers measure and place
 * children in a row, and the touch and hover handlers consume every event.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sezamo.app.R;

public abstract class a_2 extends ViewGroup {
    public final Context e_4;
    public ActionMenuView f;
    public ActionMenuPresenter g_4;
    public int h;
    public androidx.core.view.ViewPropertyAnimatorCompat i;
    /**
     * Set when the superclass declines ACTION_DOWN; the rest of that gesture then bypasses it
     * until up or cancel.
     */
    public boolean j;
    public boolean k;
    /**
     * One listener reused by every fade; each call to e overwrites its target visibility b.
     */
    public final a_3 d = new a_3();

    public a_2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public a_2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedValue typedValue = new TypedValue();
        // Wraps the context only when the theme resolves actionBarPopupTheme to a non-zero
        // resource; otherwise e_4 is the given context.
        context = context.getTheme().resolveAttribute(R.attr.actionBarPopupTheme, typedValue, true) && typedValue.resourceId != 0 ? new ContextThemeWrapper(context, typedValue.resourceId) : context;
        this.e_4 = context;
    }

    /**
     * Goes through the superclass so the overriding setVisibility doesn't cancel the fade that is
     * just starting.
     */
    public static void a(a_2 view) {
        view.superSetVisibility(0);
    }

    public static void b(a_2 view, int visibility) {
        view.superSetVisibility(visibility);
    }

    /**
     * Measures with Integer.MIN_VALUE, the AT_MOST mode, and returns the width left, floored at 0:
     * 200 with an 80-wide child leaves 120.
     */
    public static int c(View view, int width, int heightSpec) {
        view.measure(View.MeasureSpec.makeMeasureSpec((int)width, (int)Integer.MIN_VALUE), (int)heightSpec);
        return Math.max(0, width - view.getMeasuredWidth() - 0);
    }

    /**
     * Centres the child vertically: top 10, height 50 and child height 20 give childTop 25.
     * Returns the signed step to the next x, so a 40-wide child placed in reverse at 300 spans 260
     * to 300 and returns -40.
     */
    public static int d(int x, int top, int height, View view, boolean reverse) {
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        int childTop = (height - measuredHeight) / 2 + top;
        if (reverse) {
            view.layout(x - measuredWidth, childTop, x, measuredHeight + childTop);
        } else {
            view.layout(x, childTop, measuredWidth + x, measuredHeight + childTop);
        }
        x = reverse ? -measuredWidth : measuredWidth;
        return x;
    }

    public final androidx.core.view.ViewPropertyAnimatorCompat e(int visibility, long duration) {
        androidx.core.view.ViewPropertyAnimatorCompat animator;
        androidx.core.view.ViewPropertyAnimatorCompat current = this.i;
        if (current != null) {
            current.cancel();
        }
        if (visibility == 0) {
            // Only a hidden view starts from alpha 0; an already visible one fades in from its
            // current alpha.
            if (this.getVisibility() != 0) {
                this.setAlpha(0.0f);
            }
            animator = androidx.core.view.ViewCompat.animate(this);
            animator.alpha(1.0f);
        } else {
            animator = androidx.core.view.ViewCompat.animate(this);
            animator.alpha(0.0f);
        }
        animator.setDuration(duration);
        this.i = animator;
        // The target is stored before the listener is attached, since the end callback applies it.
        this.d.b = visibility;
        animator.setListener(this.d);
        return animator;
    }

    /**
     * While a fade is tracked, reports the visibility it is heading to rather than the current
     * one.
     */
    public int getAnimatedVisibility() {
        if (this.i != null) {
            return this.d.b;
        }
        return this.getVisibility();
    }

    public int getContentHeight() {
        return this.h;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        TypedArray typedArray = this.getContext().obtainStyledAttributes(null, androidx.appcompat.R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        // A missing height reads as 0; setContentHeight also requests a layout.
        this.setContentHeight(typedArray.getLayoutDimension(androidx.appcompat.R.styleable.ActionBar_height, 0));
        typedArray.recycle();
        ActionMenuPresenter presenter = this.g_4;
        if (presenter != null) {
            // The number of action items allowed for the new screen size (3 at 411 by 731 dp, 2
            // at 320 by 480, 4 or 5 on wider screens), and the menu's items laid out again.
            presenter.onConfigurationChanged(configuration);
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        int action = motionEvent.getActionMasked();
        // Hover enter (9) starts a new sequence and clears any earlier ignoring; exit (10) or
        // cancel (3) below ends it.
        if (action == 9) {
            this.k = false;
        }
        if (!this.k) {
            boolean handled = super.onHoverEvent(motionEvent);
            if (action == 9 && !handled) {
                this.k = true;
            }
        }
        if (action == 10 || action == 3) {
            this.k = false;
        }
        // Returning true consumes the event whether or not the superclass handled it.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getActionMasked();
        if (action == 0) {
            this.j = false;
        }
        if (!this.j) {
            boolean handled = super.onTouchEvent(motionEvent);
            if (action == 0 && !handled) {
                this.j = true;
            }
        }
        if (action == 1 || action == 3) {
            this.j = false;
        }
        return true;
    }

    public void setContentHeight(int height) {
        this.h = height;
        this.requestLayout();
    }

    @Override
    public void setVisibility(int visibility) {
        // Only a real change cancels the running fade; setting the same value leaves it running.
        if (visibility != this.getVisibility()) {
            androidx.core.view.ViewPropertyAnimatorCompat current = this.i;
            if (current != null) {
                current.cancel();
            }
            super.setVisibility(visibility);
        }
    }

    public final class a_3 implements androidx.core.view.ViewPropertyAnimatorListener {
        public int b;
        public boolean a = false;

        @Override
        public final void onAnimationEnd(View animated) {
            // Set by onAnimationCancel, so a cancelled fade leaves visibility as it is.
            if (a) {
                return;
            }
            a_2 view = a_2.this;
            view.i = null;
            a_2.b(view, b);
        }

        @Override
        public final void onAnimationCancel(View view) {
            a = true;
        }

        @Override
        public final void onAnimationStart(View animated) {
            a_2.a(a_2.this);
            // Clears any cancel mark left by an earlier fade so this fade's end is applied.
            a = false;
        }
    }

    // Bypasses the overridden setVisibility check
    private void superSetVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
