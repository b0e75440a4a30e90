/*
 * Binds a ConstraintLayout row holding four text views, four image views and an inner
 * ConstraintLayout to public final fields. bind performs nine lookups by id in a fixed sequence,
 * each guarded by a null check, and constructs the binding only after all nine succeed. On the
 * first missing child it stops and throws, using the shared id variable to name that child; later
 * children are not searched.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;
import strings.StringLookup;

public final class LayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaTextView blockState;

  @NonNull
  public final ImageView icon;

  /**
   * Bound from the view with id statusIcon.
   */
  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ps;

  @NonNull
  public final EufemiaTextView remark;

  @NonNull
  public final EufemiaTextView text;

  @NonNull
  public final EufemiaTextView textUnit;

  /**
   * An inner ConstraintLayout child, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout wrapIv;

  private LayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EufemiaTextView blockState,
      @NonNull ImageView icon, @NonNull ImageView indicator, @NonNull ImageView iv,
      @NonNull ImageView ps, @NonNull EufemiaTextView remark, @NonNull EufemiaTextView text,
      @NonNull EufemiaTextView textUnit, @NonNull ConstraintLayout wrapIv) {
    this.rootView = rootView;
    this.blockState = blockState;
    this.icon = icon;
    this.indicator = indicator;
    this.iv = iv;
    this.ps = ps;
    this.remark = remark;
    this.text = text;
    this.textUnit = textUnit;
    this.wrapIv = wrapIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // The block exits normally only through the return below, so reaching the code after it means
    // a break happened and id is the missing one.
    missingId: {
      id = R.id.block_state;
      EufemiaTextView blockState = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (blockState == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The id name differs from the field name, so a layout change to statusIcon must be mirrored
      // here.
      id = R.id.statusIcon;
      ImageView indicator = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ps;
      ImageView ps = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ps == null) {
        break missingId;
      }

      id = R.id.remark;
      EufemiaTextView remark = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.text;
      EufemiaTextView text = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_unit;
      EufemiaTextView textUnit = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      // The last lookup. The result is cast to ConstraintLayout, so a view of another type under
      // wrap_iv throws ClassCastException rather than reaching the null check.
      id = R.id.wrap_iv;
      ConstraintLayout wrapIv = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wrapIv == null) {
        break missingId;
      }

      return new LayoutBinding((ConstraintLayout) rootView, blockState, icon, indicator, iv, ps,
          remark, text, textUnit, wrapIv);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing text_unit child is reported by that name after the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(7087).concat(missingId));
  }
}
