/*
 * A span that draws and measures text with a given Typeface and fakes the styles that the paint's
 * old typeface had but the new one lacks.
 */
package com.dorredor.baseframe.utils;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint("ParcelCreator")
class CustomTypefaceSpan extends TypefaceSpan {
    private Typeface typeface;

    private void applyTypeface(Paint paint,Typeface tf) {
        // With no typeface to apply, the paint is left completely unchanged.
        if (tf == null) {
            return;
        }
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // fake holds the style bits present in the old typeface and absent from tf. For example,
        // an old BOLD_ITALIC (3) with an ITALIC tf gives 3 & ~2 = 1, so bold is drawn as fake
        // bold.
        int fake = oldStyle & ~tf.getStyle();
if ((fake & android.graphics.Typeface.BOLD) != 0) {
        paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
        // A skew of -0.25 slants the glyphs to the right, imitating italic when tf has no italic
        // style.
        paint.setTextSkewX(-0.25f);
        }
        paint.getShader();
        paint.setTypeface(tf);
        }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds,typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint,typeface);
    }

    protected CustomTypefaceSpan() {
        // The family name is null because this span supplies a Typeface object instead of a family
        // name.
        super((String) null);
    }
}
