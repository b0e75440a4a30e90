/*
 * Binds a card view holding a pie-style progress bar, eight text views and three plain views to
 * typed fields. bind looks up all eleven children by id in declaration order and builds the
 * binding only if none is missing. On the first absent child it throws a NullPointerException
 * carrying that child's resource name. The root is cast to CardView, so this binding fits only
 * layouts whose top view is a CardView or a subclass of it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.view.widgets.PieProgressBar;

import no.mivarex.minbank.R;
import strings.StringLookup;

public final class PieCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Kept as a plain View, so any view type under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Custom progress widget; bind casts the found child to this type.
   */
  @NonNull
  public final PieProgressBar pieProgressBar;

  @NonNull
  public final EufemiaTextView textBid;

  @NonNull
  public final EufemiaTextView textBidAmount;

  @NonNull
  public final EufemiaTextView textClosingTime;

  @NonNull
  public final EufemiaTextView textLeverage;

  @NonNull
  public final EufemiaTextView textName;

  @NonNull
  public final EufemiaTextView textOffer;

  @NonNull
  public final EufemiaTextView textOfferAmount;

  /**
   * A plain View like divider, bound from top_divider.
   */
  @NonNull
  public final View topDivider;

  /**
   * A plain View bound from viewFinish; no cast is applied, so only its presence is checked.
   */
  @NonNull
  public final View viewFinish;

  private PieCardBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull PieProgressBar pieProgressBar, @NonNull EufemiaTextView textBid,
      @NonNull EufemiaTextView textBidAmount, @NonNull EufemiaTextView textClosingTime,
      @NonNull EufemiaTextView textLeverage, @NonNull EufemiaTextView textName,
      @NonNull EufemiaTextView textOffer, @NonNull EufemiaTextView textOfferAmount,
      @NonNull View topDivider, @NonNull View viewFinish) {
    this.rootView = rootView;
    this.divider = divider;
    this.pieProgressBar = pieProgressBar;
    this.textBid = textBid;
    this.textBidAmount = textBidAmount;
    this.textClosingTime = textClosingTime;
    this.textLeverage = textLeverage;
    this.textName = textName;
    this.textOffer = textOffer;
    this.textOfferAmount = textOfferAmount;
    this.topDivider = topDivider;
    this.viewFinish = viewFinish;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PieCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // Eleven guarded lookups follow. Each assigns id first, so the throw after the block reports
    // the right child.
    missingId: {
      id = R.id.divider;
      // No cast here: the result is used directly as a View.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pieProgressBar;
      // If a view with this id exists but is not a PieProgressBar, the cast throws
      // ClassCastException before the null check.
      PieProgressBar pieProgressBar = (PieProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pieProgressBar == null) {
        break missingId;
      }

      id = R.id.text_bid;
      EufemiaTextView textBid = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textBid == null) {
        break missingId;
      }

      id = R.id.text_bid_amount;
      EufemiaTextView textBidAmount = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textBidAmount == null) {
        break missingId;
      }

      id = R.id.text_closing_time;
      EufemiaTextView textClosingTime = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textClosingTime == null) {
        break missingId;
      }

      id = R.id.text_leverage;
      EufemiaTextView textLeverage = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLeverage == null) {
        break missingId;
      }

      id = R.id.text_name;
      EufemiaTextView textName = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_offer;
      EufemiaTextView textOffer = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textOffer == null) {
        break missingId;
      }

      id = R.id.text_offer_amount;
      EufemiaTextView textOfferAmount = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textOfferAmount == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.viewFinish;
      View viewFinish = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewFinish == null) {
        break missingId;
      }

      // The root cast to CardView runs only once all children were found, so a wrong root type is
      // detected after the lookups, not before them.
      return new PieCardBinding((CardView) rootView, divider, pieProgressBar, textBid, textBidAmount,
          textClosingTime, textLeverage, textName, textOffer, textOfferAmount, topDivider,
          viewFinish);
    }
    // Example: if every child up to text_offer exists but text_offer_amount does not, id still
    // holds R.id.text_offer_amount and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(331).concat(missingId));
  }
}
