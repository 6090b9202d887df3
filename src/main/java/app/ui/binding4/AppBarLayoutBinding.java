/*
 * Keeps a LinearLayout root, one content view and two untyped extras for layouts told apart by
 * layoutType. getRoot returns the same root object for every code, but for code 0 it first casts
 * it to AppBarLayout, a LinearLayout subclass, which throws ClassCastException if a plain
 * LinearLayout was passed with that code.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarLayoutBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final LinearLayout rootLayout;
    public final View contentView;
    /**
     * Typed as Object, so each layout can put a different class here and readers must cast it.
     */
    public final Object firstExtra;
    public final Object secondExtra;

    public AppBarLayoutBinding(LinearLayout linearLayout, View view, Object object, Object object2, int n) {
        this.layoutType = n;
        this.rootLayout = linearLayout;
        this.contentView = view;
        this.firstExtra = object;
        this.secondExtra = object2;
    }

    @Override
    public final View getRoot() {
        LinearLayout r;
        block1 : {
            switch (this.layoutType) {
                default: {
                    r = this.rootLayout;
                    break block1;
                }
                case 0: 
            }
            r = (AppBarLayout)this.rootLayout;
        }
        return r;
    }
}
