/*
 * Binds a list screen layout under a ConstraintLayout root: a header layout, a RecyclerView, an
 * included toolbar and two text views. bind looks up each child in order and passes the include to
 * ToolbarBinding.bind, which checks that include's own children. It throws a NullPointerException
 * naming the first missing direct child.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class ListContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * rvItemsList is assigned from the same argument, so both fields always hold the same
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /** The name the vehicle value screen reads: the same list. */
  @NonNull
  public final RecyclerView rvItemsList;

  @NonNull
  public final EufemiaTextView firstText;

  @NonNull
  public final EufemiaTextView secondText;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  private ListContentBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbarInclude, @NonNull EufemiaTextView firstText,
      @NonNull EufemiaTextView secondText) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.rvItemsList = recyclerView;
    this.toolbarInclude = toolbarInclude;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListContentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.list_header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // The include is found under the shared toolbar id and bound as a ToolbarBinding, so it must
      // be a Toolbar carrying every child ToolbarBinding requires. A missing child there throws
      // from ToolbarBinding.bind with that class's message, before firstText is looked up.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      id = ResourceIds.list_first_text;
      EufemiaTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.list_second_text;
      EufemiaTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout passes all lookups
      // and then throws ClassCastException.
      return new ListContentBinding((ConstraintLayout) rootView, headerLayout, recyclerView,
          binding_toolbarInclude, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(11706).concat(missingId));
  }
}
