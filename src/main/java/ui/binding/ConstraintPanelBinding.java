/*
 * Binds a panel layout rooted in a ConstraintLayout that holds three buttons, several containers,
 * two images, a progress bar and text views. Views come either from bind, which looks up twelve
 * children by id in a fixed order, or from the inflate overloads, which first build the tree from
 * LayoutIds.constraintPanel and then pass its root to bind. A missing child stops the lookup and
 * raises a NullPointerException naming the first missing resource. Otherwise every public field is
 * set once and never changes.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.LayoutIds;
import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ConstraintPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaButton primaryButton;

  @NonNull
  public final EufemiaButton secondaryButton;

  @NonNull
  public final EufemiaButton tertiaryButton;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EufemiaProgressBar progressBar;

  /**
   * Refers to the same object as rootView, because bind assigns the root here instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final EufemiaTextView statusText;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView descriptionLabel;

  private ConstraintPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EufemiaButton primaryButton, @NonNull EufemiaButton secondaryButton,
      @NonNull EufemiaButton tertiaryButton, @NonNull ConstraintLayout contentContainer,
      @NonNull ConstraintLayout footerContainer, @NonNull FrameLayout frameContainer,
      @NonNull ImageView logoImage, @NonNull ImageView iconImage,
      @NonNull EufemiaProgressBar progressBar, @NonNull ConstraintLayout panelLayout,
      @NonNull EufemiaTextView statusText, @NonNull TextView titleLabel,
      @NonNull TextView descriptionLabel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.contentContainer = contentContainer;
    this.footerContainer = footerContainer;
    this.frameContainer = frameContainer;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.panelLayout = panelLayout;
    this.statusText = statusText;
    this.titleLabel = titleLabel;
    this.descriptionLabel = descriptionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order they are written. The first absent one decides the reported
      // name: with both tertiaryButton and logoImage missing, only tertiaryButton is named.
      id = ResourceIds.primaryButton;
      EufemiaButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      EufemiaButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.tertiaryButton;
      EufemiaButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = ResourceIds.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ResourceIds.footerContainer;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = ResourceIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ResourceIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      EufemiaProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // There is no lookup here, since findChildViewById does not match the root itself. The cast
      // runs before the remaining searches, so a root of another type fails with
      // ClassCastException even if later children are missing.
      ConstraintLayout panelLayout = (ConstraintLayout) rootView;

      id = ResourceIds.statusText;
      EufemiaTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = ResourceIds.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      return new ConstraintPanelBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, tertiaryButton, contentContainer, footerContainer, frameContainer,
          logoImage, iconImage, progressBar, panelLayout, statusText, titleLabel,
          descriptionLabel);
    }
    // The message is the text returned by StringLookup.get followed by the resource's full name.
    // getResourceName throws its own exception if the id is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3355).concat(missingId));
  }

  @NonNull
  public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. Passing parent
    // still lets the inflater build layout parameters that fit that parent.
    View root = inflater.inflate(LayoutIds.constraintPanel, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null when attachToParent is
    // true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was added. A layout missing one of the ids therefore
    // fails here after the view may already sit in parent.
    return bind(root);
  }
}
