/*
 * Binds a ConstraintLayout tree that has two buttons, an inner ConstraintLayout, a frame layout,
 * an image button, an included account card layout and two text views. bind looks up the eight ids
 * in order. The root of the included layout is handed to AccountCardBinding.bind, so callers reach
 * its children through includedBinding rather than by id. The first lookup that returns null ends
 * the scan, and the exception message ends with that id's resource name. There is no inflate
 * method here.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.screens.ResourceIds;
import app.ui.binding.AccountCardBinding;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ImageButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EufemiaButton primaryButton;

  public final EufemiaButton secondaryButton;

  /**
   * A second ConstraintLayout inside the tree, separate from rootView, which is what getRoot
   * returns.
   */
  public final ConstraintLayout contentLayout;

  public final FrameLayout frameLayout;

  public final ImageButton imageButton;

  /**
   * The nested binding of the included card, not the view found under cardInclude.
   */
  public final AccountCardBinding includedBinding;

  public final EufemiaTextView titleText;

  public final EufemiaTextView bodyText;

  private ImageButtonBinding(ConstraintLayout rootView, EufemiaButton primaryButton,
      EufemiaButton secondaryButton, ConstraintLayout contentLayout, FrameLayout frameLayout,
      ImageButton imageButton, AccountCardBinding includedBinding, EufemiaTextView titleText,
      EufemiaTextView bodyText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.imageButton = imageButton;
    this.includedBinding = includedBinding;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout for the final cast. The lookups all run first, so a
   * missing id is reported before a wrong root type.
   */
  public static ImageButtonBinding bind(View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = ResourceIds.cardPrimaryButton;
      EufemiaButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.cardSecondaryButton;
      EufemiaButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.cardContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // Only when the root of the include is found is it passed on to the nested bind. If it is
      // absent, the scan breaks with cardInclude's id.
      id = ResourceIds.cardInclude;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      AccountCardBinding binding;
      if (includedBinding != null) {
        binding = AccountCardBinding.bind(includedBinding);
      } else {
        break missingId;
      }

      id = ResourceIds.cardTitleText;
      EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // bodyText is looked up through the same bodyText id that ButtonThreeTextBinding uses for
      // its third text view.
      id = ResourceIds.bodyText;
      EufemiaTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new ImageButtonBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          contentLayout, frameLayout, imageButton, binding, titleText, bodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the value of the lookup that failed, for example cardTitleText if the card binding
    // succeeded but the title is missing.
    throw new NullPointerException(StringLookup.get(3233).concat(missingId));
  }
}
