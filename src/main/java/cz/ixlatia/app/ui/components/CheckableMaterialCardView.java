/*
 * Card view that keeps its own checked flag and exposes it as an extra drawable state, so
 * state-based drawables and colors can react to it. setChecked and toggle change the flag and call
 * refreshDrawableState. That makes the framework call onCreateDrawableState again, where the
 * checked state is merged in.
 */
package cz.ixlatia.app.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

public class CheckableMaterialCardView extends MaterialCardView
{
    public static final int[] CHECKED_STATE_SET;
    public boolean checked;
    
    static {
        CHECKED_STATE_SET = new int[] { 16842912 };
    }
    
    public CheckableMaterialCardView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        this.checked = false;
        this.setChecked(false);
    }
    
    @Override
    public final boolean isChecked() {
        return this.checked;
    }
    
    @Override
    public final int[] onCreateDrawableState(final int extraSpace) {
        // Asks for one extra slot, so mergeDrawableStates has room for the single entry of
        // CHECKED_STATE_SET.
        final int[] onCreateDrawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.isChecked()) {
            mergeDrawableStates(onCreateDrawableState, CheckableMaterialCardView.CHECKED_STATE_SET);
        }
        return onCreateDrawableState;
    }
    
    @Override
    public void setChecked(final boolean checked) {
        // Equal values are skipped to avoid needless refreshes, so the constructor's
        // setChecked(false) right after checked = false changes nothing.
        if (this.checked != checked) {
            this.checked = checked;
            this.refreshDrawableState();
        }
    }
    
    public void setOnCheckedChangeListener(final OnCheckedChangeListener onCheckedChangeListener) {
    }
    
    @Override
    public final void toggle() {
        this.setChecked(this.checked ^ true);
    }
    
    public interface OnCheckedChangeListener
    {
    }
}
