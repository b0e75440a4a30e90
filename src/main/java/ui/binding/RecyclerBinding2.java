/*
 * Wraps a ConstraintLayout tree whose only bound child is a RecyclerView. bind returns the binding
 * when the recyclerView id is found and otherwise throws with that id's resource name.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class RecyclerBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  private RecyclerBinding2(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is a single lookup, so the exception, when thrown, always names the recyclerView
   * resource.
   */
  public static RecyclerBinding2 bind(View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. The recycler lookup comes first, so a
      // missing id is reported before a wrong root type.
      return new RecyclerBinding2((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(11174).concat(missingId));
  }
}
