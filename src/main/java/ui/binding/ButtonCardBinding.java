/*
 * Holds typed references to the views of a card layout: a button, an image, a nested toolbar
 * section, a title and a subtitle, so callers reach them without repeated id lookups. The static
 * bind takes an already inflated root and looks each child up by resource id in a fixed order.
 * Once every child is found, it passes them to the private constructor. A missing child ends the
 * lookup and throws a NullPointerException naming that child's resource. The detail view is
 * wrapped by ToolbarBinding.bind, and that binding is stored in place of the raw view.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ButtonCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaButton primaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ToolbarBinding detailView;

  @NonNull
  public final EufemiaTextView title;

  @NonNull
  public final EufemiaTextView subtitle;

  private ButtonCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EufemiaButton primaryButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView image, @NonNull ToolbarBinding detailView,
      @NonNull EufemiaTextView title, @NonNull EufemiaTextView subtitle) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.contentLayout = contentLayout;
    this.image = image;
    this.detailView = detailView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = ResourceIds.buttonCardButton;
      EufemiaButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The content layout is the root itself, cast rather than looked up, so it needs no id. A
      // root that is not a ConstraintLayout fails here with ClassCastException, after the button
      // lookup but before the remaining checks.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.buttonCardImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.detailView;
      View detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }
      // Reached only once the detail view is known to be non-null. The wrapper, not the raw view,
      // is what this binding exposes.
      ToolbarBinding binding_detailView = ToolbarBinding.bind(detailView);

      id = ResourceIds.buttonCardTitle;
      EufemiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.buttonCardSubtitle;
      EufemiaTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ButtonCardBinding((ConstraintLayout) rootView, primaryButton, contentLayout,
          image, binding_detailView, title, subtitle);
    }
    // id still holds the id of the lookup that failed, so getResourceName turns it into the
    // resource name appended to the looked-up prefix. Only the first missing child is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(12114).concat(missingId));
  }
}
