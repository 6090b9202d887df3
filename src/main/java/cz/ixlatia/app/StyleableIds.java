/*
 * Holds public int arrays of attribute ids, named by how many ids each holds or by a view name.
 * Some entries reference R.attr constants, and others are written as literal ints.
 */
package cz.ixlatia.app;

import com.sezamo.app.R;

/**
 * Attribute id arrays of the app's styleables.
 */
public final class StyleableIds {

    /**
     * Only the array references are final, so any caller can still overwrite an element, and that
     * change is seen by every other reader of the same array.
     */
    public static final int[] singleAttrIds = new int[]{R.attr.widthPercent};
    public static final int[] pairAttrIds = new int[]{R.attr.subtitle, R.attr.title};
    public static final int[] tripleAttrIds = new int[]{2130968954, 2130968955, 2130968956};
    public static final int[] secondTripleAttrIds = new int[]{R.attr.sectionIcon, R.attr.sectionIconTint, R.attr.sectionTitle};
    public static final int[] octetAttrIds = new int[]{2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533
    };
    public static final int[] singleAttrIdsB = new int[]{2130969604};
    public static final int[] RateView = new int[]{R.attr.rateGrade};
    public static final int[] ConfirmationResultView = new int[]{R.attr.confirmationMode, R.attr.confirmationSubtitle, R.attr.confirmationTitle};
    public static final int[] TopNavItemView = new int[]{R.attr.tnivIcon, R.attr.tnivIconTint, R.attr.tnivName};
    public static final int[] tripleAttrIdsB = new int[]{2130969899, 2130969900, 2130969901};
}
