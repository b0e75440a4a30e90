/*
 * Collects five buttons, a switch, a title text and a divider from an inflated LinearLayout tree
 * into public final fields. bind checks the eight ids one after another and keeps each view it
 * finds. The first null ends the scan, so the exception names only that id even when later ones
 * are missing too. There is no inflate method, so the caller must supply a tree that is already
 * inflated.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.flow.screens.ResourceIds;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaSwitch;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ButtonsSwitchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EufemiaButton primaryButton;

  public final EufemiaButton secondaryButton;

  public final EufemiaButton thirdButton;

  public final EufemiaButton fourthButton;

  public final EufemiaButton fifthButton;

  public final EufemiaSwitch toggle;

  public final EufemiaTextView titleText;

  /**
   * Typed as a plain View, so a view of any class that carries this id is accepted.
   */
  public final View divider;

  private ButtonsSwitchBinding(LinearLayout rootView, EufemiaButton primaryButton,
      EufemiaButton secondaryButton, EufemiaButton thirdButton, EufemiaButton fourthButton,
      EufemiaButton fifthButton, EufemiaSwitch toggle, EufemiaTextView titleText, View divider) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.toggle = toggle;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout. All eight lookups run before the cast at the end, so a root
   * of the wrong type with every id present fails there with a ClassCastException.
   */
  public static ButtonsSwitchBinding bind(View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = ResourceIds.switchPrimaryButton;
      EufemiaButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.switchSecondaryButton;
      EufemiaButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.switchThirdButton;
      EufemiaButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ResourceIds.switchFourthButton;
      EufemiaButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ResourceIds.switchFifthButton;
      EufemiaButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      // The switch comes from the toggle id, which has no prefix. The five buttons and the title
      // all use ids with the switch prefix.
      id = ResourceIds.toggle;
      EufemiaSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = ResourceIds.switchTitleText;
      EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The search is limited to rootView's own tree, so another layout that uses the same divider
      // id does not affect this lookup.
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ButtonsSwitchBinding((LinearLayout) rootView, primaryButton, secondaryButton,
          thirdButton, fourthButton, fifthButton, toggle, titleText, divider);
    }
    // Builds the message from a looked-up prefix followed by the resource name of the id that was
    // being resolved when the scan stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3256).concat(missingId));
  }
}
