/*
 * RecyclerView that never intercepts or consumes touches, so child views still receive their
 * events while the list itself does not react to touch.
 */
package cz.ixlatia.app.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NotClickableRecyclerView extends RecyclerView
{
    public NotClickableRecyclerView(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        return false;
    }
    
    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        return false;
    }
}
