/*
 * Binds a card layout whose root is a ConstraintLayout. The static bind method looks up six child
 * views by resource id, one after another, and passes them with the root to the private
 * constructor, so a caller only ever gets an instance whose fields are all filled. The first id
 * that finds no view ends the search and becomes a NullPointerException naming that resource.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ConstraintCardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaButton confirmButton;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final AppCompatImageView leadingImage;

  @NonNull
  public final AppCompatImageView trailingImage;

  @NonNull
  public final EufemiaTextView cardTitle;

  @NonNull
  public final EufemiaTextView cardDescription;

  private ConstraintCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EufemiaButton confirmButton, @NonNull ConstraintLayout cardContainer,
      @NonNull AppCompatImageView leadingImage, @NonNull AppCompatImageView trailingImage,
      @NonNull EufemiaTextView cardTitle, @NonNull EufemiaTextView cardDescription) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cardContainer = cardContainer;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.cardTitle = cardTitle;
    this.cardDescription = cardDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each search so that, when a
    // search fails and the labeled block is left, the code after the block still knows which id
    // was missing.
    int id;
    missingId: {
      id = ResourceIds.confirmButton;
      EufemiaButton confirmButton;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing with this id is found.
      confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = ResourceIds.leadingImage;
      AppCompatImageView leadingImage;
      leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = ResourceIds.trailingImage;
      AppCompatImageView trailingImage;
      trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = ResourceIds.cardTitle;
      EufemiaTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = ResourceIds.cardDescription;
      EufemiaTextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of taking the missing-id path.
      return new ConstraintCardBinding((ConstraintLayout) rootView, confirmButton, cardContainer,
          leadingImage, trailingImage, cardTitle, cardDescription);
    }
    // For example, if confirmButton is found but cardContainer is not, id still holds
    // ResourceIds.cardContainer, so that full resource name is the one reported. getResourceName
    // throws its own exception if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(13830).concat(missingId));
  }
}
