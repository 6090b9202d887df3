/*
 * Stores a grid of bytes in rows, indexed by x for column and y for row, and prints it with 0 and
 * 1 shown as digits and any other value left blank.
 */
package app.bytes;

import java.lang.reflect.Array;

public final class ByteMatrix {
    public final byte[][] data;
    public final int height;
    public final int width;

    public ByteMatrix(int width, int height) {
        // Rows come first, so data has height arrays, each of width bytes.
        byte[][] bArr = (byte[][]) Array.newInstance((Class<?>) Byte.TYPE, height, width);
        this.data = bArr;
        this.width = width;
        this.height = height;
    }

    /**
     * Out-of-range x or y throws ArrayIndexOutOfBoundsException.
     */
    public final byte get(int x, int y) {
        return this.data[y][x];
    }

    public final void set(int x, int y, int value) {
        // The cast keeps only the low 8 bits, so 257 is stored as 1.
        this.data[y][x] = (byte) value;
    }

    public final void setBoolean(int x, int y, boolean value) {
        this.data[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder((this.width * 2 * this.height) + 2);
        int i = 0;
        int i2 = this.height;
        for (int i3 = 0; i3 < i2; i3++) {
            byte[] bArr = this.data[i3];
            int i4 = this.width;
            // For rows {1,0} and {5,1} the output is " 1 0\n   1\n", because 5 prints as two
            // spaces.
            while (i < i4) {
                byte b = bArr[i];
                if (b == 0) {
                    result.append(" 0");
                } else if (b != 1) {
                    result.append("  ");
                } else {
                    result.append(" 1");
                }
                i++;
            }
            result.append('\n');
            // The column counter sits outside the row loop, so it is reset here before the next
            // row.
            i = 0;
        }
        return result.toString();
    }
}
