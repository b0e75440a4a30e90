/*
 * Holds typed references to the icon and label inside an inflated ConstraintLayout, which bind
 * finds under the ids ivLabelIcon and tvIconLabel. bind either returns a binding with both views
 * or throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;
import strings.StringLookup;

public final class IconTextBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final EufemiaTextView tvLabel;

  private IconTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull EufemiaTextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // The icon is searched first, so if both views are absent only ivLabelIcon is reported.
    missingId: {
      id = R.id.ivLabelIcon;
      ImageView ivIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvIconLabel;
      EufemiaTextView tvLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new IconTextBinding2((ConstraintLayout) rootView, ivIcon, tvLabel);
    }
    // The resource name of the failed id is appended to the looked-up message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(957).concat(missingId));
  }
}
