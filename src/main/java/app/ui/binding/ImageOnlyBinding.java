/*
 * Binds a ConstraintLayout that holds one ImageView. Besides bind, the class offers inflate, which
 * creates the view tree from LayoutIds.image_only, optionally adds it to a parent and then binds
 * it. Both paths end in bind, which throws with the icon's resource name if the icon is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.flow.screens.LayoutIds;
import app.constants2.ViewIds;

import strings.StringLookup;

public final class ImageOnlyBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * Same object as rootView, set from the single cast in bind.
   */
  public final ConstraintLayout container;
  public final ImageView icon;

  private ImageOnlyBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView icon) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static ImageOnlyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, which is
    // what bind expects. A non-null parent still supplies layout parameters for the new root.
    View root = inflater.inflate(LayoutIds.image_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageOnlyBinding bind(View rootView) {
    // A root that is not a ConstraintLayout fails here with ClassCastException, before the icon is
    // searched.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = ViewIds.image_only_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ImageOnlyBinding(container, container, icon);
    }
    // The only possible failing id is image_only_icon, so the message always ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(753).concat(missingId));
  }
}
