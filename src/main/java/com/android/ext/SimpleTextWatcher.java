/*
 * For each edit the three callbacks run in the order before, on, after. None of them here reads
 * the text, changes it or keeps any state.
 */
package com.android.ext;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher whose methods do nothing, so subclasses override only what they need
 */
public class SimpleTextWatcher implements TextWatcher {

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
    }

}
