/*
 * Binds a layout rooted in a SwipeRefreshLayout that holds an app bar, an input button, an input
 * field with its layout, and two recycler views. bind() looks up the six children in a fixed order
 * and throws a NullPointerException that names the first missing resource. The root is cast only
 * after all six have been found.
 */
package ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textfield.TextInputLayout;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;
import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaEditText;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

/**
 * Binding whose root is a SwipeRefreshLayout. The root is exposed both through getRoot() and through the
 * public swipeRefresh field.
 */
public final class SwipeRefreshBinding implements ViewBinding {
  private final SwipeRefreshLayout root;

  public final EufemiaAppBarLayout appBar;

  public final EufemiaButton button;

  /**
   * The text field and its TextInputLayout are bound as two separate children, each under its own
   * id.
   */
  public final EufemiaEditText inputField;

  public final TextInputLayout inputLayout;

  public final EpoxyRecyclerView recyclerView;

  /**
   * A plain RecyclerView, unlike recyclerView, which is an EpoxyRecyclerView found under
   * contentRecyclerView.
   */
  public final RecyclerView nestedRecyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  private SwipeRefreshBinding(SwipeRefreshLayout root, EufemiaAppBarLayout appBar,
      EufemiaButton button, EufemiaEditText inputField, TextInputLayout inputLayout,
      EpoxyRecyclerView recyclerView, RecyclerView nestedRecyclerView,
      SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.appBar = appBar;
    this.button = button;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.recyclerView = recyclerView;
    this.nestedRecyclerView = nestedRecyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return this.root;
  }

  public static SwipeRefreshBinding bind(View rootView) {
    int id;
    missingId: {
      // Starts from appBar; id is updated before each lookup, so a break carries the failing id to
      // the error path.
      id = ResourceIds.appBar;
      EufemiaAppBarLayout appBar = (EufemiaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The button's id is inputButton, not a name that matches the field.
      id = ResourceIds.inputButton;
      EufemiaButton button = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.inputField;
      EufemiaEditText inputField = (EufemiaEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.contentRecyclerView;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.nestedRecyclerView;
      RecyclerView nestedRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (nestedRecyclerView == null) {
        break missingId;
      }

      // Cast rather than looked up, and only after all six children were found, so a root of
      // another type fails here with ClassCastException instead of with the missing-id error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new SwipeRefreshBinding((SwipeRefreshLayout) rootView, appBar, button, inputField, inputLayout, recyclerView, nestedRecyclerView, swipeRefresh);
    }
    // Uses the same error path as the other bindings: a looked-up prefix followed by the full
    // resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(15139).concat(missingId));
  }
}
