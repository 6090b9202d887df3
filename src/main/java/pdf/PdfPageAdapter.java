/*
 * A pager adapter that renders each PDF page into a pooled bitmap and shows it in a zoomable image
 * view. It uses the renderer, inflater and bitmap pool set up by its parent. Positions that differ
 * by a multiple of the pool size share one bitmap, so rendering a page overwrites the image of any
 * live page in the same slot.
 */
package pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.animation.core.v_2;

import com.google.android.play.core.assetpacks.x0_2;
import com.sezamo.app.R;

import es.voghdev.pdfviewpager.library.subscaleview.SubsamplingScaleImageView;

import images.BitmapSource;

import listeners.ClickHandler;

public final class PdfPageAdapter extends PdfRendererAdapter {
    public ClickHandler clickHandler;
    public final x0_2 assetLoader = new x0_2();
    
    /**
     * The cache goes to the parent. The click handler starts as a new default instance until
     * setClickHandler replaces it.
     */
    public PdfPageAdapter(Context context, String path, v_2 cache) {
        super(context, path, cache);
        this.clickHandler = new ClickHandler();
    }

    public final void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        View inflate = this.inflater.inflate(R.layout.view_pdf_page, viewGroup, false);
        SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) inflate.findViewById(R.id.subsamplingImageView);
        // Without a renderer, for example when opening the file failed, the inflated view is
        // returned with no image and is not added to the container.
        if (!(this.renderer == null || getCount() < position)) {
            PdfRenderer.Page page = this.renderer.openPage(position);
            // Pages share pooled bitmaps, picked by position modulo the pool size.
            BitmapPool bitmapPool = this.bitmapPool;
            // With preloadRange 1 the pool has 3 slots, so position 4 uses slot 1, the same bitmap
            // as positions 1 and 7.
            int slot = position % bitmapPool.size;
            Bitmap[] bitmapArr = bitmapPool.bitmaps;
            if (bitmapArr[slot] == null) {
                bitmapArr[slot] = Bitmap.createBitmap(bitmapPool.width, bitmapPool.height, bitmapPool.config);
            }
            // Clears the reused bitmap to transparent so a previously rendered page does not show
            // through.
            bitmapArr[slot].eraseColor(0);
            Bitmap bitmap = bitmapArr[slot];
            if (bitmap == null) {
                throw new NullPointerException("Bitmap must not be null");
            }
            subsamplingScaleImageView.setImage(new BitmapSource(bitmap));
            subsamplingScaleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PdfPageAdapter.this.clickHandler.getClass();
                }
            });
            // The page is closed right after rendering, since PdfRenderer allows only one open
            // page at a time.
            page.render(bitmap, null, null, 1);
            page.close();
            // Index 0 puts the page view first among the container's children.
            viewGroup.addView(inflate, 0);
            return inflate;
        }
        return inflate;
    }
}
