package styleable;

import com.sezamo.app.R;

/**
 * Attribute arrays of the design system's views, in the index order their views read them.
 */
public final class PriceTextStyleable {
    /** 1, 3, 4, 8, 10: text appearances; 6: strike-through on; 7: strike-through line width. */
    public static final int[] priceTextView = new int[]{R.attr.ptvAttr0, R.attr.ptvTextAppearance1, R.attr.ptvAttr2, R.attr.ptvTextAppearance3, R.attr.ptvTextAppearance4, R.attr.ptvAttr5, R.attr.ptvStrikeThroughEnabled, R.attr.ptvStrikeThroughWidth, R.attr.ptvTextAppearance8, R.attr.ptvAttr9, R.attr.ptvTextAppearance10};

    /** DropdownView's 0: selected item colour; 1: placeholder colour. */
    public static final int[] dropdownView = new int[]{R.attr.dropdownSelectedColor, R.attr.dropdownPlaceholderColor};

    /** LeveledProgressBar's 0: animate; 1: current; 2: label; 3: level; 4: max; 5: progress; 6: variant. */
    public static final int[] leveledProgressBar = new int[]{R.attr.lpbAnimate, R.attr.lpbCurrent, R.attr.lpbLabel, R.attr.lpbLevel, R.attr.lpbMax, R.attr.lpbProgress, R.attr.lpbVariant};

    private PriceTextStyleable() {
    }
}
