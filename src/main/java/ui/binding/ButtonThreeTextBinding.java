/*
 * Gives typed access to an action button and three text views in a ConstraintLayout tree, and can
 * also inflate that layout itself. Both inflate overloads end in bind. bind looks up the four
 * children in a fixed order and either builds the binding or throws a NullPointerException whose
 * message ends with the resource name of the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.screens.LayoutIds;
import app.flow.screens.ResourceIds;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ButtonThreeTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EufemiaButton actionButton;

  public final EufemiaTextView firstText;

  public final EufemiaTextView secondText;

  public final EufemiaTextView thirdText;

  private ButtonThreeTextBinding(ConstraintLayout rootView, EufemiaButton actionButton,
      EufemiaTextView firstText, EufemiaTextView secondText, EufemiaTextView thirdText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonThreeTextBinding bind(View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = ResourceIds.threeTextActionButton;
      EufemiaButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.firstText;
      EufemiaTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.secondText;
      EufemiaTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // thirdText is resolved from the bodyText id, not from an id of its own. Renaming or
      // removing bodyText in this layout makes bind throw at this step.
      id = ResourceIds.bodyText;
      EufemiaTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new ButtonThreeTextBinding((ConstraintLayout) rootView, actionButton, firstText,
          secondText, thirdText);
    }
    // Only the first missing id is reported. For example, if both secondText and bodyText are
    // absent, the break happens at secondText and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3248).concat(missingId));
  }

  /**
   * Uses no parent and does not attach, so the inflated root gets no layout params from a parent.
   */
  public static ButtonThreeTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonThreeTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind can cast that root. Passing parent still lets the inflater build layout
    // params that fit it.
    View root = inflater.inflate(LayoutIds.buttonThreeText, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
