package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import cz.ixlatia.ds.components.pricetext.PriceTextView;

public final class ListItemCartSampleBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout layout;
    public final PriceTextView price;
    public final ImageView productImage;
    public final AppCompatTextView productName;
    public final AppCompatImageView productRemove;

    public ListItemCartSampleBinding(FrameLayout rootView, FrameLayout layout, PriceTextView price, ImageView productImage, AppCompatTextView productName, AppCompatImageView productRemove) {
        this.rootView = rootView;
        this.layout = layout;
        this.price = price;
        this.productImage = productImage;
        this.productName = productName;
        this.productRemove = productRemove;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
