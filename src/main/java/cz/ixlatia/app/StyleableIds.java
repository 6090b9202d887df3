package cz.ixlatia.app;

/**
 * Attribute id arrays of the app's styleables.
 */
public final class StyleableIds {

    /**
     * Each array's order is the index order of its styleable's attributes, so entries must not be
     * reordered, inserted or removed.
     */
    public static final int[] singleAttrIds = new int[]{2130969976};
    public static final int[] pairAttrIds = new int[]{2130969750, 2130969885};
    public static final int[] tripleAttrIds = new int[]{2130968954, 2130968955, 2130968956};
    public static final int[] secondTripleAttrIds = new int[]{2130969502, 2130969503, 2130969504};
    public static final int[] octetAttrIds = new int[]{2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533
    };
    public static final int[] singleAttrIdsB = new int[]{2130969604};
    public static final int[] tripleAttrIdsB = new int[]{2130969899, 2130969900, 2130969901};
}
