package app.data;

import base.BaseCategoryViewModel;

public final class ByteArrayValue extends BaseCategoryViewModel {
    public final byte[] byteValues;

    public ByteArrayValue(byte[] values) {
        super(false);
        // The copy keeps later edits to the caller's array out of byteValues.
        this.byteValues = org.bouncycastle.util.Arrays.clone(values);
    }
}
