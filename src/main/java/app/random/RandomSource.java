package app.random;

import java.util.Random;

/**
 * Implements the randomness source.
 */
public abstract class RandomSource extends RandomBase {

    public abstract Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        // Upper bitCount bits of a random int; 0 when bitCount is 0.
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextIntUntil(int until) {
        // until must be positive, or Random.nextInt throws IllegalArgumentException.
        return getRandom().nextInt(until);
    }

}
