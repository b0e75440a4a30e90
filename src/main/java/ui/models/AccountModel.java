/*
 * Epoxy model for one selectable account row showing a name, a masked account number, an icon and
 * a radio button. Properties are set on the model first; bindHolder then copies them into the
 * views that AccountHolder looked up from the row's binding in bindView. Tapping anywhere on the
 * row clicks the radio button and reports the resulting checked state, together with the unmasked
 * account number, through onSelectionChanged. Accessibility text is attached only when provided.
 */
package ui.models;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import app.flow.screens.LayoutIds;
import app.ui.CustomActionAccessibilityDelegate;
import app.ui.binding.RadioItemBinding;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.util.AccountNumberMasker;

import strings.StringLookup;

public abstract class AccountModel extends EpoxyModelWithHolder<AccountModel.AccountHolder> {
    /**
     * When non-null, it becomes the label of the click action through an accessibility delegate on
     * the row; when null, bindHolder installs no delegate.
     */
    private String accessibilityText;
    /**
     * Must be set before binding; getAccountName throws UninitializedPropertyAccessException while
     * it is null.
     */
    public String accountName;
    /**
     * Stored unmasked and masked only for display; its getter also throws while it is unset.
     */
    public String accountNumber;
    /**
     * Applied to the row as its content description on each bind; a null value clears it.
     */
    private String contentDescription;
    /**
     * Stays at -1 until setIcon is called. bindHolder passes it to setImageResource
     * unchanged.
     */
    private int iconRes = -1;
    /**
     * Called after a row tap with the radio button's checked state at that moment and the account
     * number; when null, taps only toggle the button.
     */
    private Function2<? super Boolean, ? super String, Unit> onSelectionChanged;
    /**
     * Exposed as getChecked and setChecked, and pushed to the radio button on every bind.
     */
    private boolean selected;

    /**
     * Holds the row's views, resolved once in bindView; every getter throws
     * UninitializedPropertyAccessException if it is read before bindView has run.
     */
    public final class AccountHolder extends EpoxyHolder {
        private RadioItemBinding binding;
        public EufemiaTextView accountNameView;
        public EufemiaTextView accountNumberView;
        public ImageView iconView;
        public View itemView;
        public AppCompatRadioButton selectionView;

        /**
         * Epoxy calls this once per new holder with the inflated row; the binding is stored first
         * because each later view lookup reads it back through the field.
         */
        @Override
        protected void bindView(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, StringLookup.get(7965));
            RadioItemBinding radioItemBindingBind = RadioItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(radioItemBindingBind, "bind(...)");
            this.binding = radioItemBindingBind;
            RadioItemBinding radioItemBinding = null;
            if (radioItemBindingBind == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                radioItemBindingBind = null;
            }
            ConstraintLayout root = radioItemBindingBind.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The binding's root becomes itemView, the target of the row's click listener, content
            // description and accessibility delegate.
            setItemView(root);
            RadioItemBinding radioItemBinding2 = this.binding;
            if (radioItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                radioItemBinding2 = null;
            }
            EufemiaTextView tvName = radioItemBinding2.labelText;
            Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
            setAccountNameView(tvName);
            RadioItemBinding radioItemBinding3 = this.binding;
            if (radioItemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                radioItemBinding3 = null;
            }
            EufemiaTextView tvNumber = radioItemBinding3.descriptionText;
            Intrinsics.checkNotNullExpressionValue(tvNumber, "tvNumber");
            setAccountNumberView(tvNumber);
            RadioItemBinding radioItemBinding4 = this.binding;
            if (radioItemBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                radioItemBinding4 = null;
            }
            AppCompatRadioButton rbSelection = radioItemBinding4.radioButton;
            Intrinsics.checkNotNullExpressionValue(rbSelection, "rbSelection");
            setSelectionView(rbSelection);
            RadioItemBinding radioItemBinding5 = this.binding;
            if (radioItemBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                radioItemBinding = radioItemBinding5;
            }
            ImageView ivIcon = radioItemBinding.icon;
            Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
            setIconView(ivIcon);
        }

        public final EufemiaTextView getAccountNameView() {
            EufemiaTextView eufemiaTextView = this.accountNameView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("accountNameView");
            return null;
        }

        public final EufemiaTextView getAccountNumberView() {
            EufemiaTextView eufemiaTextView = this.accountNumberView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("accountNumberView");
            return null;
        }

        public final ImageView getIconView() {
            ImageView imageView = this.iconView;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("iconView");
            return null;
        }

        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final AppCompatRadioButton getSelectionView() {
            AppCompatRadioButton appCompatRadioButton = this.selectionView;
            if (appCompatRadioButton != null) {
                return appCompatRadioButton;
            }
            Intrinsics.throwUninitializedPropertyAccessException("selectionView");
            return null;
        }

        public final void setAccountNameView(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.accountNameView = eufemiaTextView;
        }

        public final void setAccountNumberView(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.accountNumberView = eufemiaTextView;
        }

        public final void setIconView(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.iconView = imageView;
        }

        public final void setItemView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemView = view;
        }

        public final void setSelectionView(AppCompatRadioButton appCompatRadioButton) {
            Intrinsics.checkNotNullParameter(appCompatRadioButton, "<set-?>");
            this.selectionView = appCompatRadioButton;
        }
    }

    public final String getAccessibilityActionHint() {
        return this.accessibilityText;
    }

    public final String getAccessibilityContentDescription() {
        return this.contentDescription;
    }

    public final String getAccountName() {
        String accountName = this.accountName;
        if (accountName != null) {
            return accountName;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accountName");
        return null;
    }

    public final String getAccountNumber() {
        String accountNumber = this.accountNumber;
        if (accountNumber != null) {
            return accountNumber;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accountNumber");
        return null;
    }

    public final boolean getChecked() {
        return this.selected;
    }

    public final int getIcon() {
        return this.iconRes;
    }

    public final Function2<? super Boolean, ? super String, Unit> getOnSelectionChanged() {
        return this.onSelectionChanged;
    }

    public final void setAccessibilityActionHint(String accessibilityText) {
        this.accessibilityText = accessibilityText;
    }

    public final void setAccessibilityContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    /**
     * Only updates the model; the radio button reflects it on the next bind.
     */
    public final void setChecked(boolean selected) {
        this.selected = selected;
    }

    public final void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public final void setOnSelectionChanged(Function2<? super Boolean, ? super String, Unit> function2) {
        this.onSelectionChanged = function2;
    }

    /**
     * Row click handler created in bindHolder. The radio button is clicked first, so the state
     * read afterwards is the post-click one: an unchecked row reports true. A radio button does
     * not uncheck itself on a repeat click, so an already checked row also reports true.
     */
    private static final void onItemClick(AccountHolder holder, AccountModel accountModel, View view) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.get(9714));
        Intrinsics.checkNotNullParameter(accountModel, "this$0");
        holder.getSelectionView().performClick();
        Function2<? super Boolean, ? super String, Unit> function2 = accountModel.onSelectionChanged;
        if (function2 != null) {
            // Passes the raw number from the model, not the formatted text shown in the view.
            function2.invoke(Boolean.valueOf(holder.getSelectionView().isChecked()), accountModel.getAccountNumber());
        }
    }

    /**
     * Rewrites every view from model state on each bind, since Epoxy reuses holders across models
     * and the text, check state or icon of an earlier model would otherwise stay visible.
     */
    public void bindHolder(AccountHolder accountHolder) {
        Intrinsics.checkNotNullParameter(accountHolder, "holder");
        accountHolder.getAccountNameView().setText(getAccountName());
        // The account number is shown after formatting by AccountNumberMasker; the raw value stays
        // in the model.
        accountHolder.getAccountNumberView().setText(AccountNumberMasker.INSTANCE.formatAccountNumber(getAccountNumber()));
        accountHolder.getSelectionView().setChecked(this.selected);
        accountHolder.getIconView().setImageResource(this.iconRes);
        // A new listener on each bind captures this holder and this model, so a click always
        // reports the model that is currently bound.
        accountHolder.getItemView().setOnClickListener(view -> onItemClick(accountHolder, this, view));
        accountHolder.getItemView().setContentDescription(this.contentDescription);
        String actionHint = this.accessibilityText;
        // The delegate maps ACTION_CLICK to the hint text and is created only when a hint exists.
        if (actionHint != null) {
            ViewCompat.setAccessibilityDelegate(accountHolder.getItemView(), new CustomActionAccessibilityDelegate(kotlin.collections.MapsKt.mapOf(new Pair<>(AccessibilityNodeInfo.ACTION_CLICK, actionHint))));
        }
    }

    /**
     * Epoxy's bind entry point; all binding work lives in bindHolder.
     */
    @Override
    public void bind(AccountHolder holder) {
        bindHolder(holder);
    }

    /**
     * Layout Epoxy inflates for this row; it must contain the views RadioItemBinding expects.
     */
    @Override
    protected int getDefaultLayout() {
        return LayoutIds.ACCOUNT_SELECTION_ITEM;
    }

    public void unbind(AccountHolder accountHolder) {
        Intrinsics.checkNotNullParameter(accountHolder, "holder");
        accountHolder.getIconView().setOnClickListener(null);
    }

}
