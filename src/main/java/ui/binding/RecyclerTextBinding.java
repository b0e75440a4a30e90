package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.flow.screens.ResourceIds;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import q2.a_2;
import q2.b_2;

import strings.StringLookup;

/**
 * Holds a RecyclerView and a text view. Both must be present.
 */
public final class RecyclerTextBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final EufemiaTextView emptyText;

  private RecyclerTextBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      EufemiaTextView emptyText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  public ConstraintLayout a() {
    return rootView;
  }

  /**
   * The list is checked first, so if both views are missing the error names listRecyclerView.
   */
  public static RecyclerTextBinding bind(View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = ResourceIds.listRecyclerView;
      RecyclerView recyclerView = b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.emptyText;
      EufemiaTextView emptyText = b_2.a(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new RecyclerTextBinding((ConstraintLayout) rootView, recyclerView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(10883).concat(missingId));
  }
}
