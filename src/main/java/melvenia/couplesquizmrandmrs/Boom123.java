package melvenia.couplesquizmrandmrs;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Sets the given typeface on the text it covers, both when drawing and when measuring it.
 */
public class Boom123 extends MetricAffectingSpan {
    private final Typeface typeface;

    public Boom123(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
