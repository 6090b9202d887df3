/*
 * Compound header for an editable order section: a title, an icon and an edit button, inflated
 * from component_order_editable_section_header into this ConstraintLayout. The constructor applies
 * the title, icon and icon tint from XML attributes, and the setters change the same parts later.
 * The int overloads take resource IDs, while the others take text or drawables directly.
 */
package cz.ixlatia.app.ui.order;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sezamo.app.R;

import app.ui.binding4.OrderSectionHeaderBinding;
import androidx.core.content.ContextCompat;
import cz.ixlatia.app.StyleableIds;

public class OrderSectionHeader extends ConstraintLayout {
    public OrderSectionHeaderBinding binding;

    public OrderSectionHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflating with this as parent attaches the layout's views to the header itself, which
        // lets the bind call on the next line find them.
        View.inflate(getContext(), R.layout.component_order_editable_section_header, this);
        this.binding = OrderSectionHeaderBinding.bind(this);
        if (attributeSet != null) {
            // Index 2 is read as the title, 0 as the icon drawable and 1 as the tint color.
            // Without an AttributeSet none of this runs, so the icon gets no tint, not even the
            // default.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.secondTripleAttrIds, 0, 0);
            ((AppCompatTextView) this.binding.orderSectionHeaderTitle).setText(obtainStyledAttributes.getString(2));
            ((AppCompatImageView) this.binding.orderSectionHeaderIcon).setImageDrawable(obtainStyledAttributes.getDrawable(0));
            // A missing tint attribute falls back to order_section_icon_tint. recycle comes only
            // after all reads are done.
            setIconTintColor(obtainStyledAttributes.getColor(1, ContextCompat.getColor(context, R.color.order_section_icon_tint)));
            obtainStyledAttributes.recycle();
        }
    }

    public void setButtonText(int i10) {
        this.binding.orderSectionHeaderEdit.setText(i10);
    }

    public void setEditButtonEnabled(boolean z10) {
        this.binding.orderSectionHeaderEdit.setEnabled(z10);
        // 0 and 8 are View.VISIBLE and View.GONE, so a disabled edit button is also hidden and
        // frees its layout space.
        this.binding.orderSectionHeaderEdit.setVisibility(z10 ? 0 : 8);
    }

    public void setIcon(int i10) {
        ((AppCompatImageView) this.binding.orderSectionHeaderIcon).setImageResource(i10);
    }

    public void setIconTintColor(int i10) {
        ((AppCompatImageView) this.binding.orderSectionHeaderIcon).setSupportImageTintList(ColorStateList.valueOf(i10));
    }

    public void setIconTintResource(int i10) {
        Context context = getContext();
        setIconTintColor(ContextCompat.getColor(context, i10));
    }

    public void setOnEditClickListener(View.OnClickListener onClickListener) {
        this.binding.orderSectionHeaderEdit.setOnClickListener(onClickListener);
    }

    public void setTitle(int i10) {
        ((AppCompatTextView) this.binding.orderSectionHeaderTitle).setText(i10);
    }

    public void setButtonText(CharSequence charSequence) {
        this.binding.orderSectionHeaderEdit.setText(charSequence);
    }

    public void setIcon(Drawable drawable) {
        ((AppCompatImageView) this.binding.orderSectionHeaderIcon).setImageDrawable(drawable);
    }

    public void setTitle(CharSequence charSequence) {
        ((AppCompatTextView) this.binding.orderSectionHeaderTitle).setText(charSequence);
    }
}
