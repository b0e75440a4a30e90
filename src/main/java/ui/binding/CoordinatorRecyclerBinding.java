/*
 * Binds a CoordinatorLayout screen made of an included toolbar section and a recycler view. bind
 * finds the included view, wraps it with ToolbarFormBinding.bind, then finds the recycler view. It
 * raises a NullPointerException naming the first id it cannot find.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class CoordinatorRecyclerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarFormBinding toolbarForm;

  @NonNull
  public final RecyclerView recyclerView;

  private CoordinatorRecyclerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarFormBinding toolbarForm, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarForm = toolbarForm;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.toolbarForm;
      View toolbarForm;
      toolbarForm = ViewBindings.findChildViewById(rootView, id);
      if (toolbarForm == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView is searched. An exception from the included
      // layout therefore surfaces first, even if the recycler view is also absent.
      ToolbarFormBinding binding_toolbarForm = ToolbarFormBinding.bind(toolbarForm);

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CoordinatorRecyclerBinding((CoordinatorLayout) rootView, binding_toolbarForm,
          recyclerView);
    }
    // id is either ResourceIds.toolbarForm or ResourceIds.recyclerView, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(13280).concat(missingId));
  }
}
