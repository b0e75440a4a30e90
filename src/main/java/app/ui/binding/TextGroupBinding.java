/*
 * Binds a LinearLayout holding three text views to typed fields. bind looks them up under the ids
 * group_bid_amount, text_bid_label and group_leverage, in that order. It either returns a complete
 * binding or throws a NullPointerException naming the first id whose lookup returned null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;
import strings.StringLookup;

public final class TextGroupBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from group_bid_amount, not from an id matching the field name.
   */
  @NonNull
  public final EufemiaTextView textBidAmount;

  @NonNull
  public final EufemiaTextView textBidLabel;

  /**
   * Bound from group_leverage.
   */
  @NonNull
  public final EufemiaTextView textLeverage;

  private TextGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EufemiaTextView textBidAmount, @NonNull EufemiaTextView textBidLabel,
      @NonNull EufemiaTextView textLeverage) {
    this.rootView = rootView;
    this.textBidAmount = textBidAmount;
    this.textBidLabel = textBidLabel;
    this.textLeverage = textLeverage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextGroupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.group_bid_amount;
      EufemiaTextView textBidAmount = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textBidAmount == null) {
        break missingId;
      }

      id = R.id.text_bid_label;
      EufemiaTextView textBidLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textBidLabel == null) {
        break missingId;
      }

      id = R.id.group_leverage;
      EufemiaTextView textLeverage = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLeverage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so another root type throws ClassCastException only
      // after all three lookups succeed.
      return new TextGroupBinding((LinearLayout) rootView, textBidAmount, textBidLabel,
          textLeverage);
    }
    // Example: if text_bid_label is absent, the first lookup succeeds, the second breaks out, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(106).concat(missingId));
  }
}
