package com.selvono.kaoyanzhijia.combiz.utils;

import android.text.Editable;
import android.widget.EditText;

/**
 * Keeps an amount field a money amount: at most two decimals, a leading "." becomes "0.", and no
 * leading zeros before another digit.
 */
public class MoneyTextWatcher extends AbTextWatcher {
    private final EditText mEditText;

    public MoneyTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        // ".5" becomes "0.5".
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // Leading zeros go unless a '.' follows: "007" → "7", while "0.5" and a lone "0" stay.
        while (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        int dot = fixed.indexOf('.');
        // Cuts to two decimals: "1.234" → "1.23".
        if (dot >= 0 && fixed.length() - dot - 1 > 2) {
            fixed = fixed.substring(0, dot + 3);
        }
        // Writes back only on a change. If this watcher is on mEditText, setText runs it again,
        // and that pass finds nothing to fix.
        if (!fixed.equals(text)) {
            mEditText.setText(fixed);
            mEditText.setSelection(fixed.length());
        }
    }
}
