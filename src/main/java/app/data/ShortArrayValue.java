package app.data;

import base.BaseCategoryViewModel;

public final class ShortArrayValue extends BaseCategoryViewModel {
    public final short[] shortValues;

    public ShortArrayValue(short[] values) {
        super(true);
        // The copy keeps later edits to the caller's array out; null values throws.
        this.shortValues = values.clone();
    }
}
