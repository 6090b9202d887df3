package listeners;

import android.view.View;

/**
 * The PDF pager's page click listener (pdf.PdfPageAdapter): a page tap does nothing.
 */
public final class ClickHandler implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
