/*
 * Checks names against the list of sensitive words shipped as R.array.sensitive_words.
 */
package com.alnetor.fnlyq.iaae.util;

import com.alnetor.fnlyq.iaae.App;
import com.alnetor.fnlyq.iaae.R;

public class SensitiveWordChecker {

    /**
     * True when name holds one of the listed words.
     */
    public static boolean isValid(String name) {
        for (String word : App.getContext().getResources().getStringArray(R.array.sensitive_words)) {
            if (name.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
