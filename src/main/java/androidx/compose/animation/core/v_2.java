package androidx.compose.animation.core;

/**
 * The app's shared helpers that the shrinker placed under this name. An instance is the PDF
 * pager's error handler (pdf.PdfRendererAdapter), which does nothing with a file it can't open:
 * the pager then has no pages.
 */
public final class v_2 {
}
