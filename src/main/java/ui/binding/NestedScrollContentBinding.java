/*
 * Binds a scrolling content layout rooted in a NestedScrollView that holds a content container,
 * two text views, an image and a button. bind looks up the five children by id in order and, when
 * all are found, builds the binding with the root cast to NestedScrollView. The first absent id is
 * reported through a NullPointerException.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class NestedScrollContentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as NestedScrollView. Every looked-up child sits below it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EufemiaTextView headlineText;

  @NonNull
  public final EufemiaTextView messageText;

  @NonNull
  public final ImageView illustrationImage;

  @NonNull
  public final EufemiaButton continueButton;

  private NestedScrollContentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EufemiaTextView headlineText,
      @NonNull EufemiaTextView messageText, @NonNull ImageView illustrationImage,
      @NonNull EufemiaButton continueButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headlineText = headlineText;
    this.messageText = messageText;
    this.illustrationImage = illustrationImage;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.contentLayout;
      // contentLayout is found by id like the others, so this ConstraintLayout is a descendant of
      // the scroll view, not its root.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.headlineText;
      EufemiaTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = ResourceIds.messageText;
      EufemiaTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.illustrationImage;
      ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = ResourceIds.continueButton;
      EufemiaButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast to NestedScrollView comes last, after every lookup succeeded. A root of another
      // type throws ClassCastException only when all five ids resolve.
      return new NestedScrollContentBinding((NestedScrollView) rootView, contentLayout,
          headlineText, messageText, illustrationImage, continueButton);
    }
    // For example, if illustrationImage is absent, id holds ResourceIds.illustrationImage and
    // continueButton is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(13829).concat(missingId));
  }
}
