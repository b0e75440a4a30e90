/*
 * Wraps a ConstraintLayout whose single bound child is the RecyclerView with id recyclerView; bind
 * throws a NullPointerException naming that id if it is absent, then casts the root and builds the
 * holder.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import no.mivarex.minbank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull final View rootView) {
    final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      // Joins a StringLookup prefix with the full resource name, so the log shows which id is
      // missing.
      throw new NullPointerException(StringLookup.get(12276).concat(rootView.getResources().getResourceName(R.id.recyclerView)));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new RecyclerBinding((ConstraintLayout) rootView, recyclerView);
  }
}
