/*
 * Binds a ConstraintLayout containing an ImageView and an EufemiaTextView. bind looks up the icon
 * and then the text by id. It throws with the resource name of the first one that is absent, or
 * constructs the binding once both are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class ImageTextBinding4 implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView icon;
  public final EufemiaTextView text;

  private ImageTextBinding4(ConstraintLayout rootView, ImageView icon, EufemiaTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageTextBinding4 bind(View rootView) {
    int id;
    missingId: {
      // id is set before each search so that the throw below can name whichever lookup returned
      // null.
      id = ViewIds.image_text_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.image_text_text;
      EufemiaTextView text = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed.
      return new ImageTextBinding4((ConstraintLayout) rootView, icon, text);
    }
    // If both children are absent, only image_text_icon is reported, because the search stops at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(1542).concat(missingId));
  }
}
