/*
 * Binds a LinearLayout root that holds an ImageView and an EufemiaTextView. bind looks up the
 * icon, casts the root, then looks up the text. It returns the binding when both are present and
 * otherwise throws with the missing id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class LinearTextBinding2 implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView icon;
  /**
   * Same object as rootView. bind fills it by casting the root, not by a lookup.
   */
  public final LinearLayout container;
  public final EufemiaTextView text;

  private LinearTextBinding2(LinearLayout rootView, ImageView icon, LinearLayout container,
      EufemiaTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearTextBinding2 bind(View rootView) {
    int id;
    missingId: {
      // Resolved before the root is cast, so a missing linear_icon is reported even when the root
      // is not a LinearLayout.
      id = ViewIds.linear_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast sits between the two lookups. With the icon present but a root of another type,
      // it throws ClassCastException before linear_text is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.linear_text;
      EufemiaTextView text = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LinearTextBinding2((LinearLayout) rootView, icon, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is either linear_icon or linear_text, whichever lookup came back null first.
    throw new NullPointerException(StringLookup.get(7140).concat(missingId));
  }
}
