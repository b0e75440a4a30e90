/*
 * RecyclerView adapter that shows a list of third-party items, one row per entry, using an
 * inflated three-text layout. onCreateViewHolder inflates a row and wraps it in
 * ThirdPartyViewHolder. onBindViewHolder forwards to bindItem, which hands the item at that
 * position to the holder's bind. The holder puts the project in the second text and the
 * description, when present, in the first. The third text shows a license link or the item URL,
 * and is hidden when neither is present.
 */
package app.ui.divider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import no.mivarex.minbank.models.ThirdPartyItem;
import no.mivarex.minbank.models.ThirdPartyLicenses;

import app.constants2.AttributeIdsJ;
import app.ui.binding.ThreeTextBinding;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class ThirdPartyAdapter extends RecyclerView.Adapter {
    /**
     * Kept as given and assigned only in the constructor, so getItemCount reports the list's
     * current size.
     */
    private List<ThirdPartyItem> items;

    public ThirdPartyAdapter(List<ThirdPartyItem> list) {
        Intrinsics.checkNotNullParameter(list, StringLookup.lookup(5569));
        this.items = list;
    }

    public void bindItem(ThirdPartyViewHolder thirdPartyViewHolder, int i) {
        Intrinsics.checkNotNullParameter(thirdPartyViewHolder, "holder");
        // The position must be inside the list; an out-of-range index throws from List.get.
        thirdPartyViewHolder.bind(this.items.get(i));
    }

    @Override
    public ThirdPartyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still passed so the row's layout params are resolved against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(AttributeIdsJ.THIRD_PARTY_ITEM_LAYOUT, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ThirdPartyViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates ThirdPartyViewHolder
        // instances.
        bindItem((ThirdPartyViewHolder) holder, i);
    }

    public final class ThirdPartyViewHolder extends RecyclerView.ViewHolder {
        public ThirdPartyViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, StringLookup.lookup(7171));
        }

        public final void bind(ThirdPartyItem thirdPartyItem) {
            Intrinsics.checkNotNullParameter(thirdPartyItem, "thirdPartyItem");
            // The row's views are bound again on every call; the holder keeps no binding.
            ThreeTextBinding bind = ThreeTextBinding.bind(this.itemView);
            bind.secondText.setText(thirdPartyItem.getProject());
            CharSequence description = thirdPartyItem.getDescription();
            // Starts true and turns false only when the item URL is non-null and non-empty.
            boolean urlEmpty = true;
            // A null or empty description hides the first text and clears it.
            if (description == null || description.length() == 0) {
                bind.firstText.setVisibility(View.GONE);
                bind.firstText.setText("");
            } else {
                bind.firstText.setVisibility(View.VISIBLE);
                bind.firstText.setText(thirdPartyItem.getDescription());
            }
            // The first license's URL takes priority over the item URL, and get(0) requires at
            // least one license. Example: an empty license URL with item URL "x" shows "x", while
            // both empty hides the third text.
            if (thirdPartyItem.getLicenses().get(0).getLicenseUrl().length() != 0) {
                bind.thirdText.setVisibility(View.VISIBLE);
                bind.thirdText.setText(thirdPartyItem.getLicenses().get(0).getLicenseUrl());
                return;
            }
            CharSequence url = thirdPartyItem.getUrl();
            // The item URL is consulted only when the license URL is empty, because the license
            // branch returns early.
            if (url != null && url.length() != 0) {
                urlEmpty = false;
            }
            if (!urlEmpty) {
                bind.thirdText.setVisibility(View.VISIBLE);
                bind.thirdText.setText(thirdPartyItem.getUrl());
                return;
            }
            bind.thirdText.setVisibility(View.GONE);
        }
    }
}
