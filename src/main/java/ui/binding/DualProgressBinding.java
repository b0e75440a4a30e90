/*
 * Binds a ConstraintLayout section with two buttons, two progress bars and a divider;
 * CoordinatorListBinding embeds this section as its content. bind finds each child by id below the
 * given root and treats the root itself as the content layout. It builds the binding only when all
 * five lookups succeed; otherwise the first missing child's resource name goes into a
 * NullPointerException. The constructor also copies the buttons and bars into a second set of
 * alias fields.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class DualProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaButton primaryButton;

  @NonNull
  public final EufemiaButton secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final View divider;

  private DualProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull EufemiaButton primaryButton, @NonNull EufemiaButton secondaryButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull View divider) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.divider = divider;
    // Each alias is the same object as its counterpart: btnAccept is primaryButton, btnReject is
    // secondaryButton, acceptProgress is progressBar1 and rejectProgress is progressBar2. State
    // set through one name therefore shows through the other, and the pairing of first button with
    // first bar is fixed here.
    this.btnAccept = primaryButton;
    this.btnReject = secondaryButton;
    this.acceptProgress = progressBar1;
    this.rejectProgress = progressBar2;
  }

  /** The names the external provider consent screen gives the buttons and their progress bars. */
  @NonNull
  public final EufemiaButton btnAccept;
  @NonNull
  public final EufemiaButton btnReject;
  @NonNull
  public final ProgressBar acceptProgress;
  @NonNull
  public final ProgressBar rejectProgress;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualProgressBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = ResourceIds.dualProgressPrimaryButton;
      EufemiaButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.dualProgressSecondaryButton;
      EufemiaButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The content layout is the root cast, not a lookup. A root of another type throws
      // ClassCastException here, after both buttons were found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.dualProgressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = ResourceIds.dualProgressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = ResourceIds.dualProgressDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new DualProgressBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          contentLayout, progressBar1, progressBar2, divider);
    }
    // Only the first missing id is named, since the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(10826).concat(missingId));
  }
}
