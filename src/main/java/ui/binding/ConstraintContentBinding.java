/*
 * Binds a layout whose only looked-up child is an included section with its own binding class. The
 * included view is found by id, wrapped by SpendingOnboardingBinding.bind, and stored together
 * with the root cast to ConstraintLayout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.SpendingOnboardingBinding;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ConstraintContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpendingOnboardingBinding spendingOnboarding;

  private ConstraintContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpendingOnboardingBinding spendingOnboarding) {
    this.rootView = rootView;
    this.spendingOnboarding = spendingOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.spendingOnboarding;
      View spendingOnboarding;
      spendingOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (spendingOnboarding == null) {
        break missingId;
      }
      // The included view is passed on to its own bind method. Any exception that method throws
      // leaves this method without reaching the missing-id report below.
      SpendingOnboardingBinding binding_spendingOnboarding =
          SpendingOnboardingBinding.bind(spendingOnboarding);

      return new ConstraintContentBinding((ConstraintLayout) rootView, binding_spendingOnboarding);
    }
    // The only id that can reach this point is ResourceIds.spendingOnboarding, because it is the
    // single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(14107).concat(missingId));
  }
}
