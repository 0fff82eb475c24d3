/*
 * One fallback ad source; advance shows its banner and hands on the remaining steps.
 */
package com.android.ads;

import java.util.Stack;

public interface AdStep {
    void advance(Stack adStack);
}
