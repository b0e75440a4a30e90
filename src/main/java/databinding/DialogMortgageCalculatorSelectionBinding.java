/*
 * Binds the mortgage calculator selection dialog's layout to typed fields. inflate creates the
 * layout and passes its root to bind, which looks up the list and the button by id and throws if
 * either is missing. The binding keeps the root for getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.minbank.R;

/**
 * The view binding of layout dialog_mortgage_calculator_selection (the mortgage calculator's selection dialog,
 * MortgageCalculatorSelectionDialogFragment), written from its caller as view binding generates it: the list and
 * the action button, looked up by their ids.
 */
public final class DialogMortgageCalculatorSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button actionButton;

  private DialogMortgageCalculatorSelectionBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMortgageCalculatorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind works on the new root; the root is added to parent below
    // only when asked, and a non-null parent is then needed.
    View root = inflater.inflate(R.layout.dialog_mortgage_calculator_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMortgageCalculatorSelectionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so after a failed lookup it names the missing view, e.g.
    // the button's id when only the list was found.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton != null) {
        return new DialogMortgageCalculatorSelectionBinding(rootView, recyclerView, actionButton);
      }
    }
    // The exception names the missing view by its full resource name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
