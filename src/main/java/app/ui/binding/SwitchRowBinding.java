/*
 * Binds a switch row under a ConstraintLayout root: an icon, a progress bar, a switch, two text
 * views and a nested helper binding. bind first casts the root to ConstraintLayout and stores it
 * as clSwitchRow. It then looks up the remaining children by id in a fixed order, building the
 * nested binding last. It returns a full binding only if every lookup succeeded, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaSwitch;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;
import strings.StringLookup;

public final class SwitchRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root that getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clSwitchRow;

  /**
   * Bound from the id ivSwitchIcon.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EufemiaSwitch switchAccessMarketing;

  @NonNull
  public final EufemiaTextView tvLabel;

  @NonNull
  public final EufemiaTextView tvLabelDescription;

  /**
   * A binding built over the child with id twoImgHelper.
   */
  @NonNull
  public final TwoImageTextBinding3 twoImgHelper;

  private SwitchRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSwitchRow, @NonNull ImageView ivIcon,
      @NonNull ProgressBar progressBar, @NonNull EufemiaSwitch switchAccessMarketing,
      @NonNull EufemiaTextView tvLabel, @NonNull EufemiaTextView tvLabelDescription,
      @NonNull TwoImageTextBinding3 twoImgHelper) {
    this.rootView = rootView;
    this.clSwitchRow = clSwitchRow;
    this.ivIcon = ivIcon;
    this.progressBar = progressBar;
    this.switchAccessMarketing = switchAccessMarketing;
    this.tvLabel = tvLabel;
    this.tvLabelDescription = tvLabelDescription;
    this.twoImgHelper = twoImgHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    ConstraintLayout clSwitchRow = (ConstraintLayout) rootView;

    // The root was already cast before this point, so a root of another type fails with
    // ClassCastException before any child is searched.
    int id;
    missingId: {
      id = R.id.ivSwitchIcon;
      ImageView ivIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switchAccessMarketing;
      EufemiaSwitch switchAccessMarketing = (EufemiaSwitch) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchAccessMarketing == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      EufemiaTextView tvLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelDescription;
      EufemiaTextView tvLabelDescription = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDescription == null) {
        break missingId;
      }

      id = R.id.twoImgHelper;
      View twoImgHelper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (twoImgHelper == null) {
        break missingId;
      }
      // The nested bind is the final step before construction, so its checks run only after every
      // direct child was found.
      TwoImageTextBinding3 binding_twoImgHelper = TwoImageTextBinding3.bind(twoImgHelper);

      // rootView and clSwitchRow are passed as the same object.
      return new SwitchRowBinding((ConstraintLayout) rootView, clSwitchRow, ivIcon, progressBar,
          switchAccessMarketing, tvLabel, tvLabelDescription, binding_twoImgHelper);
    }
    // For example, if the progress bar is missing, id holds R.id.progressBar and the switch and
    // labels are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(95).concat(missingId));
  }
}
