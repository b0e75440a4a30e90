/*
 * Binds a ConstraintLayout root into one object of typed references: an extended FAB, four small
 * FABs, four included button rows and a divider. bind() looks up each child by id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names that
 * resource. Each included row is then bound through ButtonRowBinding2.bind, whose own lookups can
 * fail as well. The constructor is private, so bind is the only way to get an instance, and every
 * field is final.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ActionButtonsBinding implements ViewBinding {
  /**
   * The root as the ViewBinding contract exposes it; it is the same object as rootLayout.
   */
  private final ConstraintLayout root;

  public final ConstraintLayout rootLayout;

  public final ExtendedFloatingActionButton extendedFab;

  public final FloatingActionButton fabFirst;

  public final FloatingActionButton fabSecond;

  public final FloatingActionButton fabThird;

  public final FloatingActionButton fabFourth;

  /**
   * Child bindings for the included rows, each built from an include view found by id.
   */
  public final ButtonRowBinding2 firstInclude;

  public final ButtonRowBinding2 secondInclude;

  public final ButtonRowBinding2 thirdInclude;

  public final ButtonRowBinding2 fourthInclude;

  public final View divider;

  /** The extended menu button, as the letter screen (WellaRelFragment) names it: shown with the FAB menu, hidden on scroll. */
  public final ExtendedFloatingActionButton toolbar;

  private ActionButtonsBinding(ConstraintLayout root, ConstraintLayout rootLayout,
      ExtendedFloatingActionButton extendedFab, FloatingActionButton fabFirst,
      FloatingActionButton fabSecond, FloatingActionButton fabThird,
      FloatingActionButton fabFourth, ButtonRowBinding2 firstInclude,
      ButtonRowBinding2 secondInclude, ButtonRowBinding2 thirdInclude,
      ButtonRowBinding2 fourthInclude, View divider) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.extendedFab = extendedFab;
    this.fabFirst = fabFirst;
    this.fabSecond = fabSecond;
    this.fabThird = fabThird;
    this.fabFourth = fabFourth;
    this.firstInclude = firstInclude;
    this.secondInclude = secondInclude;
    this.thirdInclude = thirdInclude;
    this.fourthInclude = fourthInclude;
    this.divider = divider;
    // toolbar is not looked up on its own; it aliases extendedFab, so both fields refer to one
    // view.
    this.toolbar = extendedFab;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }

  /**
   * Expects the inflated root of this layout. The cast to ConstraintLayout runs before any lookup,
   * so a root of another type fails with ClassCastException rather than with the missing-id error.
   */
  public static ActionButtonsBinding bind(View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // id always holds the resource id of the lookup in progress, so after a break it names the
    // view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the shared error path below, and success
    // returns from inside the block.
    missingId: {
      id = ResourceIds.extendedFab;
      ExtendedFloatingActionButton extendedFab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (extendedFab == null) {
        break missingId;
      }

      id = ResourceIds.fabFirst;
      FloatingActionButton fabFirst = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabFirst == null) {
        break missingId;
      }

      id = ResourceIds.fabSecond;
      FloatingActionButton fabSecond = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabSecond == null) {
        break missingId;
      }

      id = ResourceIds.fabThird;
      FloatingActionButton fabThird = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabThird == null) {
        break missingId;
      }

      id = ResourceIds.fabFourth;
      FloatingActionButton fabFourth = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabFourth == null) {
        break missingId;
      }

      id = ResourceIds.firstInclude;
      View firstInclude = ViewBindings.findChildViewById(rootView, id);
      if (firstInclude == null) {
        break missingId;
      }
      // Bound only after the include view is confirmed non-null; a failure inside this nested bind
      // propagates unchanged, and the later lookups never run.
      ButtonRowBinding2 ButtonRowBinding2_first = ButtonRowBinding2.bind(firstInclude);

      id = ResourceIds.secondInclude;
      View secondInclude = ViewBindings.findChildViewById(rootView, id);
      if (secondInclude == null) {
        break missingId;
      }
      ButtonRowBinding2 ButtonRowBinding2_second = ButtonRowBinding2.bind(secondInclude);

      id = ResourceIds.thirdInclude;
      View thirdInclude = ViewBindings.findChildViewById(rootView, id);
      if (thirdInclude == null) {
        break missingId;
      }
      ButtonRowBinding2 ButtonRowBinding2_third = ButtonRowBinding2.bind(thirdInclude);

      id = ResourceIds.fourthInclude;
      View fourthInclude = ViewBindings.findChildViewById(rootView, id);
      if (fourthInclude == null) {
        break missingId;
      }
      ButtonRowBinding2 ButtonRowBinding2_fourth = ButtonRowBinding2.bind(fourthInclude);

      // The divider is looked up under fabDivider, an id whose name differs from the field's.
      id = ResourceIds.fabDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ActionButtonsBinding(rootLayout, rootLayout, extendedFab, fabFirst, fabSecond, fabThird, fabFourth, ButtonRowBinding2_first, ButtonRowBinding2_second, ButtonRowBinding2_third, ButtonRowBinding2_fourth, divider);
    }
    // Turns the failing id into its full resource name, in the form package:id/entry, and appends
    // it to a looked-up prefix to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(14555).concat(missingId));
  }
}
