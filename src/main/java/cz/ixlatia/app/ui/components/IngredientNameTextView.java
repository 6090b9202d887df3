/*
 * Text view that shows a name followed by a run of dots in a separate text style, limited to the
 * lines the name alone needs. setIngredientName stores the name and shows it plain. The next
 * onDraw reads the line count, caps max lines there and swaps in the dotted, spanned text. Once
 * the dotted text is shown, it no longer equals the stored name, so later draws skip the swap.
 */
package cz.ixlatia.app.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sezamo.app.R;

public class IngredientNameTextView extends AppCompatTextView
{
    public static final String DOTS;
    public CharSequence ingredientName;
    
    static {
        // Builds a string of 100 dots once, when the class loads.
        int i = 0;
        String s = "";
        while (i < 100) {
            s = (s + ".");
            ++i;
        }
        DOTS = s;
    }
    
    public IngredientNameTextView(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    // Appends styled dots after the name, keeping the line count the plain name took
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (this.ingredientName != null && this.ingredientName.equals(this.getText())) {
            this.setMaxLines(this.getLineCount());
            final SpannableStringBuilder text = new SpannableStringBuilder(this.ingredientName + IngredientNameTextView.DOTS);
            final TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(this.getContext(), R.style.Legacy_TextAppearance_Ixlatia_Ingredients_Dots);
            final int length = this.ingredientName.length();
            final int length2 = this.ingredientName.length();
            // The span covers only the dots: for a 4-character name it runs from 4 to 104.
            text.setSpan(textAppearanceSpan, length, IngredientNameTextView.DOTS.length() + length2, 33);
            this.setText(text);
        }
    }
    
    public void setIngredientName(final CharSequence ingredientName) {
        this.ingredientName = ingredientName;
        // Lifting the line limit first lets the plain name wrap freely, so the count onDraw reads
        // is the name's own.
        this.setMaxLines(Integer.MAX_VALUE);
        this.setText(ingredientName);
    }
}
