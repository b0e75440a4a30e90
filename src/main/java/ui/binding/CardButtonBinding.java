/*
 * Binds a card layout whose root is a CardView, exposing its close button, image, title, subtitle
 * and a nested content section. bind looks each child up by id and hands the content view to
 * FrameImageTextBinding.bind, so callers get that section's own binding. It builds the object once
 * all five lookups succeed. The first child that is not found ends the search and surfaces as a
 * NullPointerException carrying its resource name.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import app.ui.binding.FrameImageTextBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class CardButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameImageTextBinding content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EufemiaTextView title;

  @NonNull
  public final EufemiaTextView subtitle;

  private CardButtonBinding(@NonNull CardView rootView, @NonNull ImageButton closeButton,
      @NonNull FrameImageTextBinding content, @NonNull ImageView image,
      @NonNull EufemiaTextView title, @NonNull EufemiaTextView subtitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = ResourceIds.cardCloseButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.cardContent;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the image, title and
      // subtitle are checked. Any exception FrameImageTextBinding.bind throws therefore surfaces
      // ahead of a later missing child here.
      FrameImageTextBinding binding_content = FrameImageTextBinding.bind(content);

      id = ResourceIds.cardImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.cardTitle;
      EufemiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.cardSubtitle;
      EufemiaTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new CardButtonBinding((CardView) rootView, closeButton, binding_content, image, title, subtitle);
    }
    // id names the last lookup tried, which is the missing one, and getResourceName converts it
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3274).concat(missingId));
  }
}
