/*
 * Resolves a Eufemia text style to a loaded font in three steps. The style is mapped to a theme
 * attribute, that attribute is resolved to a style resource through the context's theme, and the
 * style's android:fontFamily resource is loaded with ResourcesCompat. The singleton holds no
 * state, so the result depends only on the context's theme and the style.
 */
package app.text2;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import app.constants.IntConstants;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import theme2.ThemeUtils;

public final class TextStyleResolver {
  public static final TextStyleResolver INSTANCE = new TextStyleResolver();

  private TextStyleResolver() {}

  public final Typeface resolveTypeface(Context context, EufemiaTextView.EufemiaTextStyle textStyle) {
    int styleId = INSTANCE.resolveStyleAttr(context, textStyle);
    ThemeUtils themeUtils = ThemeUtils.INSTANCE;
    // Reads the android:fontFamily resource id from the style that was just resolved.
    int fontId = themeUtils.getResourceIdAttr(context, styleId, android.R.attr.fontFamily);
    Typeface typeface = ResourcesCompat.getFont(context, fontId);
    // getFont can yield null; checkNotNull then throws instead of letting a null Typeface reach
    // callers.
    Intrinsics.checkNotNull(typeface);
    return typeface;
  }

  /**
   * Maps each style constant to its theme attribute in IntConstants, then resolves that attribute
   * against the context's theme. A style constant without a case here falls to default and throws
   * NoWhenBranchMatchedException.
   */
  public final int resolveStyleAttr(Context context, EufemiaTextView.EufemiaTextStyle textStyle) {
    int styleAttr;
    switch (textStyle) {
      case TITLE_LARGE:
        styleAttr = IntConstants.titleLargeRes;
        break;
      case TITLE_MEDIUM:
        styleAttr = IntConstants.titleMediumRes;
        break;
      case TITLE_MEDIUM_EMPHASIZED:
        styleAttr = IntConstants.titleMediumEmphasizedRes;
        break;
      case TITLE:
        styleAttr = IntConstants.titleRes;
        break;
      case TITLE_DEMI:
        styleAttr = IntConstants.titleDemiRes;
        break;
      case TITLE_EMPHASIZED:
        styleAttr = IntConstants.titleEmphasizedRes;
        break;
      case BODY:
        styleAttr = IntConstants.bodyRes;
        break;
      case BODY_EMPHASIZED:
        styleAttr = IntConstants.bodyEmphasizedRes;
        break;
      case SUBHEAD:
        styleAttr = IntConstants.subheadRes;
        break;
      case SUBHEAD_EMPHASIZED:
        styleAttr = IntConstants.subheadEmphasizedRes;
        break;
      case FOOTNOTE:
        styleAttr = IntConstants.footnoteRes;
        break;
      case FOOTNOTE_EMPHASIZED:
        styleAttr = IntConstants.footnoteEmphasizedRes;
        break;
      case CAPTION:
        styleAttr = IntConstants.captionRes;
        break;
      case CAPTION_EMPHASIZED:
        styleAttr = IntConstants.captionEmphasizedRes;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return ThemeUtils.INSTANCE.resolveAttrResId(context, styleAttr);
  }
}
