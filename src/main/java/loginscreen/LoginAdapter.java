/*
 * Shows login types in a RecyclerView: submitItems appends entries and refreshes the list,
 * onCreateViewHolder inflates one row binding per holder, and onBindViewHolder fills the title,
 * description and icon from the item at that position. A click on a row hands its login type to
 * the callback given at construction. The adapter owns its item list, and in this code that list
 * only ever grows.
 */
package loginscreen;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import login.LoginType;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

import viewbinding.LoginItemBinding;

public final class LoginAdapter extends RecyclerView.Adapter {
    private final Function1<LoginType, kotlin.Unit> onLoginSelected;
    /**
     * Backing list for getItemCount and bindItem; adapter positions index straight into it.
     */
    private final List<LoginType> items = new ArrayList<>();

    public LoginAdapter(Function1<LoginType, kotlin.Unit> onLoginSelected) {
        Intrinsics.checkNotNullParameter(onLoginSelected, StringLookup.decode(906));
        this.onLoginSelected = onLoginSelected;
    }

    @Override
    public LoginTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToParent is false because RecyclerView attaches the row view itself; the parent
        // still supplies the layout params.
        LoginItemBinding binding = LoginItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new LoginTypeViewHolder(binding);
    }

    public final void submitItems(List<LoginType> availableLoginTypes) {
        Intrinsics.checkNotNullParameter(availableLoginTypes, "availableLoginTypes");
        // Appends rather than replaces, so submitting the same list twice shows every type twice;
        // the full refresh then redraws all rows.
        items.addAll(availableLoginTypes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(LoginTypeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The position must lie between 0 and items.size() minus one, which RecyclerView keeps by
        // asking getItemCount.
        final LoginType loginType = items.get(position);

        holder.getTitleView().setText(loginType.getName());
        holder.getDescriptionView().setText(loginType.getDescription());
        holder.getIconView().setImageResource(loginType.getIconRes());

        // Set again on every bind, so a recycled row reports the login type it now shows, captured
        // here, not one from an earlier bind.
        holder.itemView.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(loginType, "$loginType");

            onLoginSelected.invoke(loginType);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates only LoginTypeViewHolder instances.
        bindItem((LoginTypeViewHolder) holder, i);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; it caches the three views once
     * so that binding needs no lookups.
     */
    public final class LoginTypeViewHolder extends RecyclerView.ViewHolder {
        private final EufemiaTextView titleView;
        private final EufemiaTextView descriptionView;
        private final ImageView iconView;

        public LoginTypeViewHolder(LoginItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, StringLookup.decode(9389));
            EufemiaTextView eufemiaTextView = binding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView, "tvTitle");
            this.titleView = eufemiaTextView;
            EufemiaTextView eufemiaTextView2 = binding.tvDescription;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView2, "tvDescription");
            this.descriptionView = eufemiaTextView2;
            AppCompatImageView appCompatImageView = binding.ivIcon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivIcon");
            this.iconView = appCompatImageView;
        }

        public final EufemiaTextView getDescriptionView() {
            return this.descriptionView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final EufemiaTextView getTitleView() {
            return this.titleView;
        }
    }
}
