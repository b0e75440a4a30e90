/*
 * Shows a list of AgreementItem cards in a RecyclerView. setAgreements swaps in a new backing list
 * and asks for a full redraw. onCreateViewHolder inflates one card layout per row, and
 * onBindViewHolder passes that row's item to AgreementViewHolder.bind. bind fills the card's
 * texts, icon, click and close handlers, section visibility and accessibility click label.
 */
package agreementlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.flow.screens.LayoutIds;
import app.ui.CustomActionAccessibilityDelegate;
import app.ui.RevealAnimations;

import ui.binding.CardButtonBinding;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.models.view.AgreementItem;

import strings.StringLookup;

public final class AgreementListAdapter extends RecyclerView.Adapter {
  /**
   * Starts as an empty list, so getItemCount returns 0 until setAgreements is called. The assigned
   * list is held by reference.
   */
  private List agreements;

  public AgreementListAdapter() {
    this.agreements = CollectionsKt.emptyList();
  }

  /**
   * Reads the item at the adapter position, so a position outside 0..size-1 throws from List.get.
   * onBindViewHolder calls this for every row.
   */
  public void bindAgreement(AgreementViewHolder agreementViewHolder, int position) {
    Intrinsics.checkNotNullParameter(agreementViewHolder, StringLookup.get(4288));
    agreementViewHolder.bind((AgreementItem) this.agreements.get(position));
  }

  @Override
  public AgreementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView adds the row view itself, while parent still
    // provides the layout params.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.agreementItem, parent, false);
    Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
    return new AgreementViewHolder(itemView);
  }

  /**
   * Replaces the list as a whole and signals a full data change, so every visible row binds again.
   * No diff is computed, and changes made later to the passed list are not reported unless this is
   * called again.
   */
  public final void setAgreements(List agreementList) {
    Intrinsics.checkNotNullParameter(agreementList, "agreementList");
    this.agreements = agreementList;
    this.notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return this.agreements.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder creates only AgreementViewHolder instances.
    AgreementViewHolder agreementViewHolder = (AgreementViewHolder) holder;
    this.bindAgreement(agreementViewHolder, position);
  }

  public final class AgreementViewHolder extends RecyclerView.ViewHolder {
    private final View itemView;

    public AgreementViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, StringLookup.get(836));
      this.itemView = itemView;
    }

    /**
     * Acts only when the item has a hint, installing a delegate that uses the hint as the label
     * for the click action. With a null hint nothing changes, so a delegate set during an earlier
     * bind of the same recycled view stays in place.
     */
    private final void setAccessibilityText(View view, AgreementItem agreementItem) {
      String text = agreementItem.getAccessibilityActionHint();
      if (text != null) {
        ViewCompat.setAccessibilityDelegate(view, new CustomActionAccessibilityDelegate(MapsKt.mapOf(new Pair(AccessibilityNodeInfo.ACTION_CLICK, text))));
      }

    }

    /**
     * Sets every bound property on each call, because a recycled view still holds the previous
     * item's values.
     */
    public final void bind(AgreementItem agreementItem) {
      Intrinsics.checkNotNullParameter(agreementItem, "agreementItem");
      // Wraps the already inflated item view in a view binding on each bind; nothing is inflated
      // here.
      CardButtonBinding cardButtonBinding = CardButtonBinding.bind(this.itemView);
      Intrinsics.checkNotNullExpressionValue(cardButtonBinding, "bind(...)");
      cardButtonBinding.getRoot().setOnClickListener(agreementItem.getOnClickListener());
      cardButtonBinding.subtitle.setText(agreementItem.getTitle());
      cardButtonBinding.title.setText(agreementItem.getSubTitle());
      cardButtonBinding.image.setImageResource(agreementItem.getIcon());
      cardButtonBinding.content.text.setText(agreementItem.getInfoText());
      // The close listener is read when the click happens, so a null listener makes the click do
      // nothing.
      cardButtonBinding.closeButton.setOnClickListener(new View.OnClickListener() {
        public final void onClick(View it) {
          Intrinsics.checkNotNullParameter(agreementItem, "$agreementItem");
          Function0 closeListener = agreementItem.getCloseButtonListener();
          if (closeListener != null) {
            closeListener.invoke();
          }

        }
      });
      View contentRoot = cardButtonBinding.content.getRoot();
      RevealAnimations animations = RevealAnimations.INSTANCE;
      // The content section's visibility depends on whether the item has info text, and the close
      // button's depends on whether it has a close listener; RevealAnimations.toVisibility turns
      // each value into a visibility.
      contentRoot.setVisibility(animations.toVisibility(agreementItem.getInfoText()));
      cardButtonBinding.closeButton.setVisibility(animations.toVisibility(agreementItem.getCloseButtonListener()));
      CardView root = cardButtonBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      // The accessibility label goes on the card root, the same view that received the item's
      // click listener above.
      this.setAccessibilityText(root, agreementItem);
    }
  }
}
