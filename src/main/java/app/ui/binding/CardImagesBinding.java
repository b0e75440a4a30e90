/*
 * Binds a layout whose root is a CardView holding a ConstraintLayout, three images and two texts.
 * bind resolves each child by id and stops at the first one that is absent, throwing with that
 * id's resource name. On success, getRoot and the cardView field refer to the same root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class CardImagesBinding implements ViewBinding {
  private final CardView rootView;
  public final ConstraintLayout container;
  /**
   * Same object as rootView. bind stores the root here under a second name instead of looking up a
   * separate card.
   */
  public final CardView cardView;
  public final ImageView imageOne;
  public final ImageView imageTwo;
  public final ImageView imageThree;
  public final EufemiaTextView textOne;
  public final EufemiaTextView textTwo;

  private CardImagesBinding(CardView rootView, ConstraintLayout container, CardView cardView,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, EufemiaTextView textOne,
      EufemiaTextView textTwo) {
    this.rootView = rootView;
    this.container = container;
    this.cardView = cardView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CardImagesBinding bind(View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root is cast, so a missing card_container is reported as a
      // NullPointerException even when the root is not a CardView.
      id = ViewIds.card_container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast comes after the first lookup. If card_container is present but the root is not a
      // CardView, this line throws ClassCastException instead of the missing-id exception.
      CardView cardView = (CardView) rootView;

      id = ViewIds.image_one;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ViewIds.image_two;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ViewIds.image_three;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ViewIds.card_text_one;
      EufemiaTextView textOne = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.card_text_two;
      EufemiaTextView textTwo = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The second cast repeats the one above on the same object, so it cannot fail once this
      // point is reached.
      return new CardImagesBinding((CardView) rootView, container, cardView, imageOne, imageTwo,
          imageThree, textOne, textTwo);
    }
    // id holds whichever of the five looked-up ids came back null. For example, if only
    // image_three is absent, the message ends with its resource name, and card_text_one and
    // card_text_two are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(1566).concat(missingId));
  }
}
