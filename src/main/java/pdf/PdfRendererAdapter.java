/*
 * A base pager adapter over an Android PdfRenderer for a file path. The constructor opens the
 * file, creates the renderer and sizes a BitmapPool from the first page's size times the scale;
 * setScale and setPreloadRange rebuild that pool. Subclasses render pages through renderer,
 * inflater and bitmapPool. getCount reports zero when the renderer is null, either after close or
 * when opening failed with an IOException.
 */
package pdf;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.animation.core.v_2;

import java.io.File;
import java.io.IOException;
import java.net.URI;

import androidx.viewpager.widget.PagerAdapter;

public class PdfRendererAdapter extends PagerAdapter {
    public v_2 cache;
    public final Context context;
    public BitmapPool bitmapPool;
    public PdfRenderer renderer;
    public LayoutInflater inflater;
    /**
     * Multiplies page size to get bitmap pixels; the default is 2.0.
     */
    public float scale;
    /**
     * Pages kept on each side of the current one; the pool size is 2 * preloadRange + 1.
     */
    public int preloadRange;
    
    public PdfRendererAdapter(Context context, String path, v_2 cache) {
        // A default cache is created first and is replaced only when a non-null cache is passed
        // in.
        this.cache = new v_2();
        this.context = context;
        this.scale = 2.0f;
        this.preloadRange = 1;
        if (cache != null) {
            this.cache = cache;
        }
        try {
            ParcelFileDescriptor descriptor = openDescriptor(path);
            try {
                this.renderer = new PdfRenderer(descriptor);
            } catch (IOException | RuntimeException e) {
                descriptor.close();
                throw e;
            }
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            // Size the bitmap pool from the first page at the render scale.
            PdfRenderer pdfRenderer = this.renderer;
            float scale = this.scale;
            PdfRenderer.Page page = pdfRenderer.openPage(0);
            BitmapPoolSpec spec = new BitmapPoolSpec();
            spec.preloadRange = this.preloadRange;
            // For example, a 595 by 842 page at scale 2.0 gives a 1190 by 1684 pixel spec, with
            // any fraction truncated.
            spec.width = (int) (page.getWidth() * scale);
            spec.height = (int) (page.getHeight() * scale);
            page.close();
            this.bitmapPool = new BitmapPool(spec);
        } catch (IOException e) {
            this.cache.getClass();
        }
    }

    /**
     * The new pool starts with empty slots, so pages rendered afterwards get new bitmaps sized by
     * the current settings.
     */
    public final void setPreloadRange(int preloadRange) {
        this.preloadRange = preloadRange;
        buildBitmapPool();
    }

    public final void setScale(float scale) {
        this.scale = scale;
        buildBitmapPool();
    }

    /**
     * Does nothing without a renderer; otherwise repeats the constructor's sizing from page 0 with
     * the current scale and range.
     */
    private void buildBitmapPool() {
        if (this.renderer == null) {
            return;
        }
        PdfRenderer.Page page = this.renderer.openPage(0);
        BitmapPoolSpec spec = new BitmapPoolSpec();
        spec.preloadRange = this.preloadRange;
        spec.width = (int) (page.getWidth() * this.scale);
        spec.height = (int) (page.getHeight() * this.scale);
        page.close();
        this.bitmapPool = new BitmapPool(spec);
    }

    /**
     * Setting the renderer to null makes getCount return 0 and makes page instantiation skip
     * rendering.
     */
    public void close() {
        if (this.renderer != null) {
            this.renderer.close();
            this.renderer = null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
    }

    @Override
    public final int getCount() {
        PdfRenderer pdfRenderer = this.renderer;
        if (pdfRenderer != null) {
            return pdfRenderer.getPageCount();
        }
        return 0;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Identity comparison works because instantiateItem returns the view itself as the page
        // key.
        return view == ((View) obj);
    }

    /**
     * Checks in order: an existing file at the path; a relative path, looked up under the app
     * cache directory; an absolute path that does not exist, opened as a file URI through the
     * content resolver in read-write mode.
     */
    public final ParcelFileDescriptor openDescriptor(String path) throws IOException {
        File file = new File(path);
        if (file.exists()) {
            return ParcelFileDescriptor.open(file, 268435456);
        }
        return !path.startsWith("/") ? ParcelFileDescriptor.open(new File(this.context.getCacheDir(), path), 268435456) : this.context.getContentResolver().openFileDescriptor(Uri.parse(URI.create(String.format("file://%s", path)).toString()), "rw");
    }
}
