/*
 * Binds a LinearLayout-rooted layout that holds an action button, a recycler view and a divider.
 * inflate builds the view from the layout resource and then passes it to bind. bind finds the
 * three children by id in that order and throws, naming the first one that is absent. Callers that
 * already hold an inflated view can call bind directly.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaButton;

import app.flow.screens.LayoutIds;
import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class RecyclerButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EufemiaButton actionButton;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final View dividerView;

  private RecyclerButtonBinding(@NonNull LinearLayout rootView,
      @NonNull EufemiaButton actionButton, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.listActionButton;
      EufemiaButton actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.listRecyclerView;
      EpoxyRecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.listDivider;
      View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new RecyclerButtonBinding((LinearLayout) rootView, actionButton, recyclerView, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(8842).concat(missingId));
  }

  @NonNull
  public static RecyclerButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params, and attaching
    // happens separately below. parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(LayoutIds.recyclerButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing it throws while the view may
    // already have been added to parent.
    return bind(root);
  }
}
