/*
 * Wraps a root view that is itself a RalneZoContainer and exposes it as both the root and graph,
 * with no child lookups.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import no.mivarex.minbank.features.spending.RalneZoContainer;

import androidx.viewbinding.ViewBinding;

import strings.StringLookup;

public final class RalneZoContainerBinding implements ViewBinding {
  @NonNull
  private final RalneZoContainer rootView;

  @NonNull
  public final RalneZoContainer graph;

  private RalneZoContainerBinding(@NonNull RalneZoContainer rootView,
      @NonNull RalneZoContainer graph) {
    this.rootView = rootView;
    this.graph = graph;
  }

  @Override
  @NonNull
  public RalneZoContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static RalneZoContainerBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with a looked-up message. A non-null root of another
    // type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException(StringLookup.get(12111));
    }

    RalneZoContainer graph = (RalneZoContainer) rootView;

    return new RalneZoContainerBinding((RalneZoContainer) rootView, graph);
  }
}
