/*
 * Binds a layout whose one bound child is a RalneZoView, found by id below a root of any View
 * type.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import no.mivarex.minbank.features.spending.RalneZoView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class RalneZoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RalneZoView graph;

  private RalneZoViewBinding(@NonNull View rootView, @NonNull RalneZoView graph) {
    this.rootView = rootView;
    this.graph = graph;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RalneZoViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = ResourceIds.ralneZo;
      RalneZoView graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      // The root is kept as a plain View and not cast, so any root works as long as the child is
      // found.
      return new RalneZoViewBinding(rootView, graph);
    }
    // The graph is the only lookup, so this is reached only when it is missing, and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3283).concat(missingId));
  }
}
