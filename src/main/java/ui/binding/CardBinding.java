/*
 * Binds a card layout whose root ConstraintLayout also serves as its header, and exposes the body
 * and footer layouts, two images, and title and subtitle text. bind casts the root, then looks up
 * six children in order. It either builds the binding or throws a NullPointerException carrying
 * the resource name of the first child it did not find.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class CardBinding implements ViewBinding {
  /**
   * This is always the same object as headerLayout, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final EufemiaTextView subtitleText;

  @NonNull
  public final EufemiaTextView titleText;

  /**
   * The parameter named rootView is stored as headerLayout, not as root.
   */
  private CardBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull EufemiaTextView titleText, @NonNull EufemiaTextView subtitleText) {
    this.root = root;
    this.headerLayout = rootView;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The header is the root itself, not a child, so it is never looked up and can never be
      // reported missing; a root of another type fails here with ClassCastException.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.card_body_layout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.card_footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.card_left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ResourceIds.card_right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ResourceIds.card_title_text;
      EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.card_subtitle_text;
      EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CardBinding(headerLayout, headerLayout, bodyLayout, footerLayout, leftImage,
          rightImage, titleText, subtitleText);
    }
    // Example: if only card_title_text is absent, the lookups for the body, the footer and both
    // images pass, id is left at card_title_text, and its resource name is appended to the text
    // from StringLookup.get(11570).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(11570).concat(missingId));
  }
}
