package com.android.ext;

import java.util.Random;

/**
 * Random number helper
 */
public final class RandomUtil {
    
    /**
     * Generates a random number in the range [1,n]
     */
    public static int randomInt(int n) {
        Random generator = new Random(System.currentTimeMillis());
        // nextInt(n) yields 0..n-1, so the result is 1..n. n must be at least 1.
        return generator.nextInt(n) + 1;
    }
    
}
