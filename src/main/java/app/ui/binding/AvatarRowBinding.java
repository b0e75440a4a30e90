/*
 * Wraps an already inflated row view and holds typed references to its two image views, its
 * leading text view and a nested helper binding, so callers reach those children without searching
 * again. The static bind method is the only way to build an instance. It looks up each child by id
 * under the given root in a fixed order, and either returns a complete binding or throws. The root
 * must be a ConstraintLayout, because both the return path and getRoot rely on that type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;
import strings.StringLookup;

public final class AvatarRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFirstIcon;

  @NonNull
  public final ImageView ivSecondIcon;

  @NonNull
  public final EufemiaTextView tvLeadingText;

  /**
   * Nested binding built from the child with id twoImgHelper, not from an id matching this field's
   * name.
   */
  @NonNull
  public final TwoImageTextBinding3 twoImgText;

  private AvatarRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFirstIcon,
      @NonNull ImageView ivSecondIcon, @NonNull EufemiaTextView tvLeadingText,
      @NonNull TwoImageTextBinding3 twoImgText) {
    this.rootView = rootView;
    this.ivFirstIcon = ivFirstIcon;
    this.ivSecondIcon = ivSecondIcon;
    this.tvLeadingText = tvLeadingText;
    this.twoImgText = twoImgText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // Each step sets id before it searches, so when a lookup returns null and breaks out, id still
    // names the first missing view, and later views are never searched.
    missingId: {
      id = R.id.ivFirstIcon;
      ImageView ivFirstIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivFirstIcon == null) {
        break missingId;
      }

      id = R.id.ivSecondIcon;
      ImageView ivSecondIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSecondIcon == null) {
        break missingId;
      }

      id = R.id.tvLeadingText;
      EufemiaTextView tvLeadingText = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLeadingText == null) {
        break missingId;
      }

      id = R.id.twoImgHelper;
      View twoImgText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (twoImgText == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a found child;
      // anything it throws passes straight out of this method.
      TwoImageTextBinding3 binding_twoImgText = TwoImageTextBinding3.bind(twoImgText);

      // The root cast throws ClassCastException if the view handed in is not a ConstraintLayout,
      // even when all children were found.
      return new AvatarRowBinding((ConstraintLayout) rootView, ivFirstIcon, ivSecondIcon,
          tvLeadingText, binding_twoImgText);
    }
    // Reached only by a break. For example, if ivFirstIcon exists but ivSecondIcon does not, id
    // holds R.id.ivSecondIcon and its full resource name is appended to the looked-up message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(39).concat(missingId));
  }
}
