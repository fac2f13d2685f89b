package com.zaldavan.vp.widgets;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an amount field to a number with at most one decimal point and at most pointLength digits
 * after it (2 unless set); an edit that would break this is refused.
 */
public class EditInputFilter implements InputFilter {

    public int pointLength = 2;

    public void setPointLength(int pointLength) {
        this.pointLength = pointLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && (result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > pointLength)) {
            // keep what was there
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
