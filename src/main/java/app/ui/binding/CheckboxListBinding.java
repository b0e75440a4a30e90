/*
 * bind resolves thirteen children of the root by id, one at a time, and the private constructor
 * stores them in final fields. The info section is not kept as a view. It is handed to
 * LinearImageTextsBinding.bind and the resulting binding is stored, so its inner views are reached
 * through infoSection. The first id that finds nothing stops the lookups and produces a
 * NullPointerException naming that resource. The root is cast to ConstraintLayout only after every
 * lookup has succeeded.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import strings.StringLookup;

/**
 * Binds a ConstraintLayout root with a checkbox, icons, two columns of text views and a nested
 * LinearImageTextsBinding for the info section.
 */
public final class CheckboxListBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final FrameLayout frame;

  /**
   * Binding for the info-section subtree, built inside bind from the view found under
   * ViewIds.infoSection; the raw view is not kept in a field of its own.
   */
  @NonNull
  public final LinearImageTextsBinding infoSection;

  @NonNull
  public final ImageView icon;

  /**
   * Found with the id ViewIds.firstIcon rather than one of the checkbox-specific ids.
   */
  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final EufemiaTextView titleText;

  @NonNull
  public final EufemiaTextView subtitleText;

  @NonNull
  public final EufemiaTextView detailText;

  @NonNull
  public final EufemiaTextView amountText;

  @NonNull
  public final EufemiaTextView statusText;

  private CheckboxListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatCheckBox checkBox, @NonNull FrameLayout frame,
      @NonNull LinearImageTextsBinding infoSection, @NonNull ImageView icon, @NonNull ImageView badge,
      @NonNull LinearLayout leftColumn, @NonNull LinearLayout rightColumn,
      @NonNull EufemiaTextView titleText, @NonNull EufemiaTextView subtitleText,
      @NonNull EufemiaTextView detailText, @NonNull EufemiaTextView amountText,
      @NonNull EufemiaTextView statusText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.frame = frame;
    this.infoSection = infoSection;
    this.icon = icon;
    this.badge = badge;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.amountText = amountText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Ids are tried in the order written below, and only the first missing one is named in the
   * exception.
   */
  @NonNull
  public static CheckboxListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break jumps past the return to the error path, so the constructor runs only when all
    // thirteen lookups and the nested bind have completed.
    missingId: {
      id = ViewIds.checkboxBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.checkboxFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.infoSection;
      // Read as a plain View and handed to LinearImageTextsBinding.bind. The field keeps that result, not
      // this view.
      View infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }
      // The nested bind runs before icon and the views after it are looked up. If it throws, that
      // exception leaves this method and none of the later ids are checked.
      LinearImageTextsBinding binding_infoSection = LinearImageTextsBinding.bind(infoSection);

      id = ViewIds.checkboxIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.firstIcon;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.leftColumn;
      LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = ViewIds.rightColumn;
      LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = ViewIds.checkboxTitle;
      EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.checkboxSubtitle;
      EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.checkboxDetail;
      EufemiaTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.checkboxAmount;
      EufemiaTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.checkboxStatus;
      EufemiaTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong class fails with ClassCastException
      // only when every child was found.
      return new CheckboxListBinding((ConstraintLayout) rootView, barrier, checkBox, frame,
          binding_infoSection, icon, badge, leftColumn, rightColumn, titleText, subtitleText,
          detailText, amountText, statusText);
    }
    // Builds the message from the text StringLookup returns for its key plus the full resource
    // name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup(6869) .concat(missingId));
  }
}
