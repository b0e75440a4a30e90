/*
 * Binds one account row in a RecyclerView list: the name or a fallback text, a caption, an icon,
 * an active toggle and a touch target. bind fills the texts, then bindAccount sets visibilities
 * and listeners, and events go back through the optional ViewStateCallbacks. A touch on the fourth
 * image reports this holder when the DTO is active. Pressing the toggle reports its new state and
 * swaps that image's touch handler. Each bind resets the listeners it sets, because a holder can
 * be reused for another account.
 */
package app.accounts.viewholders;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import no.mivarex.eufemia.library.widget.EufemiaSwitch;

import kotlin.Unit;

import accountlist.ViewStateCallbacks;
import accountlist.ViewTypeContainer;

import theme2.ThemeUtils;

import app.constants.IntConstants;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.models.dto.AccountDto;

import app.ui.ViewExtensionsKt;

import app.constants2.SlotConstants;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.MainCardBinding;

import strings.StringLookup;

public final class AccountViewHolder extends BaseViewHolder {
    /**
     * Built once from the item view in the constructor and reused across binds.
     */
    private final MainCardBinding binding;

    public AccountViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringLookup.lookup(6704));
        MainCardBinding bind = MainCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        this.binding = bind;
    }

    public final void bind(ViewTypeContainer.AccountItem accountItem, ViewStateCallbacks viewStateCallbacks) {
        Intrinsics.checkNotNullParameter(accountItem, "viewTypeContainer");
        AccountDto account = accountItem.getAccount();
        String name = account.getName();
        if (name != null) {
            this.binding.subtitleText.setText(name);
            Unit unit = Unit.INSTANCE;
        } else {
            // A missing name is replaced by a fallback string drawn in the theme's default color.
            EufemiaTextView eufemiaTextView = this.binding.subtitleText;
            eufemiaTextView.setText(eufemiaTextView.getContext().getString(SlotConstants.fallbackText));
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            eufemiaTextView.setTextColor(themeUtils.getDefaultColor2(context, IntConstants.defaultColor));
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView, "apply(...)");
        }
        this.binding.captionText.setText(account.getCaption());
        bindAccount(account, viewStateCallbacks, accountItem);
    }

    private final void bindAccount(AccountDto accountDto, ViewStateCallbacks viewStateCallbacks, ViewTypeContainer.AccountItem accountItem) {
        // A bound account hides the shimmer placeholder, the title and the second image, and shows
        // the toggle and the fourth image.
        this.binding.shimmer.setVisibility(View.GONE);
        this.binding.titleText.setVisibility(View.GONE);
        this.binding.thirdImage.setImageDrawable(this.itemView.getContext().getDrawable(accountDto.getIconRes()));
        // The tint is cleared for external accounts, so their icon keeps the drawable's own
        // colors.
        if (Intrinsics.areEqual(accountDto.getOrigin(), "External")) {
            this.binding.thirdImage.getDrawable().setTintList(null);
        }
        this.binding.secondImage.setVisibility(View.GONE);
        this.binding.fourthImage.setVisibility(View.VISIBLE);
        this.binding.fourthImage.setOnTouchListener((view, motionEvent) -> onAccountTouch(accountDto, viewStateCallbacks, this, view, motionEvent));
        this.binding.toggle.setVisibility(View.VISIBLE);
        EufemiaSwitch toggle = this.binding.toggle;
        Boolean active = accountDto.getActive();
        // A null active flag counts as off.
        toggle.setChecked(active != null ? active.booleanValue() : false);
        // Removes the listener left by an earlier bind before attaching the one for this account.
        this.binding.toggle.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
        this.binding.toggle.setOnCheckedChangeListener((compoundButton, z) -> onSwitchChanged(viewStateCallbacks, accountItem, this, accountDto, compoundButton, z));
        // Setting a listener makes the root clickable, even though onRowClick does nothing.
        this.binding.getRoot().setOnClickListener(view -> onRowClick(view));
    }

    // Row clicks are ignored.
    private static final void onRowClick(View view) {
    }

    /**
     * Reports only on ACTION_DOWN, only when the DTO's active flag is exactly true and callbacks
     * exist. Returning false leaves the event unconsumed, so the view's own touch handling still
     * runs.
     */
    private static final boolean onAccountTouch(AccountDto accountDto, ViewStateCallbacks viewStateCallbacks, AccountViewHolder accountViewHolder, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(accountDto, "$account");
        Intrinsics.checkNotNullParameter(accountViewHolder, "this$0");
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN && Intrinsics.areEqual(accountDto.getActive(), true) && viewStateCallbacks != null) {
            viewStateCallbacks.onStateChanged(accountViewHolder);
        }
        return false;
    }

    /**
     * Acts only when ViewExtensions.isShownAndPressed(compoundButton) is true. It forwards the new
     * checked state with the item, then swaps the touch listener on fourthImage: on gets the
     * reporting handler, off gets one that reports nothing.
     */
    private static final void onSwitchChanged(ViewStateCallbacks viewStateCallbacks, ViewTypeContainer.AccountItem accountItem, AccountViewHolder accountViewHolder, AccountDto accountDto, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(accountItem, "$viewTypeContainer");
        Intrinsics.checkNotNullParameter(accountViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(accountDto, "$account");
        Intrinsics.checkNotNull(compoundButton);
        if (ViewExtensionsKt.isShownAndPressed(compoundButton)) {
            if (viewStateCallbacks != null) {
                viewStateCallbacks.onViewTypesChanged(isChecked, accountItem);
            }
            if (isChecked) {
                accountViewHolder.binding.fourthImage.setOnTouchListener((view, motionEvent) -> onActiveAccountTouch(accountDto, viewStateCallbacks, accountViewHolder, view, motionEvent));
            } else {
                accountViewHolder.binding.fourthImage.setOnTouchListener((view, motionEvent) -> ignoreTouch(view, motionEvent));
            }
        }
    }

    /**
     * Applies the same test as onAccountTouch and reads the DTO's active flag captured at bind,
     * not the switch's new state.
     */
    private static final boolean onActiveAccountTouch(AccountDto accountDto, ViewStateCallbacks viewStateCallbacks, AccountViewHolder accountViewHolder, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(accountDto, "$account");
        Intrinsics.checkNotNullParameter(accountViewHolder, "this$0");
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN && Intrinsics.areEqual(accountDto.getActive(), true) && viewStateCallbacks != null) {
            viewStateCallbacks.onStateChanged(accountViewHolder);
        }
        return false;
    }

    /**
     * Returns false so the touch falls through to the view's default handling.
     */
    private static final boolean ignoreTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
