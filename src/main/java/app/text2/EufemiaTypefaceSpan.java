/*
 * Text span that applies a Eufemia typeface, chosen from a text style by TextStyleResolver, both
 * when measuring and when drawing, so measured width matches what is drawn. Before swapping
 * typefaces, it fakes any bold or italic that the paint's previous typeface had and the new one
 * lacks.
 */
package app.text2;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

/** An [android.graphics.Typeface] span provider using Eufemia fonts. */
public final class EufemiaTypefaceSpan extends TypefaceSpan {
  private final Typeface typeface;

  private EufemiaTypefaceSpan(String str, Typeface typeface) {
    // The family name is null when built from a style, because the Typeface object itself is
    // applied rather than a family name.
    super(str);
    this.typeface = typeface;
  }

  private final void applyTypeface(Paint paint, Typeface typeface) {
    int semanticStyle;
    int oldStyle;
    Typeface oldTypeface = paint.getTypeface();
    if (oldTypeface == null) {
      semanticStyle = 0;
    } else {
      semanticStyle = oldTypeface.getStyle();
    }
    // Keeps only the style bits the old typeface had and the new one lacks; e.g. old BOLD_ITALIC
    // (3) with new BOLD (1) leaves 2, so only italic is faked, by skewing.
    oldStyle = semanticStyle & ~typeface.getStyle();
    if ((oldStyle & 1) != 0) {
      paint.setFakeBoldText(true);
    }
    if ((oldStyle & 2) != 0) {
      paint.setTextSkewX(-0.25f);
    }
    paint.setTypeface(typeface);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    this.applyTypeface(ds, this.typeface);
  }

  @Override
  public void updateMeasureState(TextPaint paint) {
    this.applyTypeface(paint, this.typeface);
  }

  public EufemiaTypefaceSpan(Context context, EufemiaTextView.EufemiaTextStyle style) {
    // The Typeface is resolved once, here, and reused for every draw and measure pass.
    this(null, TextStyleResolver.INSTANCE.resolveTypeface(context, style));
  }
}
