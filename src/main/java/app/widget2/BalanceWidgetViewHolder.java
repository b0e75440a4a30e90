/*
 * Row holder for a balance widget entry that shows the widget's name and its balance. The view
 * binding is created once in the constructor and reused on every bind.
 */
package app.widget2;

import android.view.View;

import app.ui.binding.ImageButtonTextBinding;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.common.util.MoneyFormatting;
import no.mivarex.minbank.models.dto.BalanceWidgetDto;

import org.jetbrains.annotations.NotNull;

import app.swipe.DragViewHolder;

import strings.StringLookup;

public final class BalanceWidgetViewHolder extends DragViewHolder {
    public BalanceWidgetViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringLookup.a(12999));
        ImageButtonTextBinding bind = ImageButtonTextBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        this.binding = bind;
    }

    private final ImageButtonTextBinding binding;

    @Override
    public View getTouchView() {
        // Hands back the image button, not the whole row, as the touch view.
        return this.binding.imageButton;
    }

    public final void bindBalanceWidget(@NotNull BalanceWidgetDto balanceWidgetResponse) {
        Intrinsics.checkNotNullParameter(balanceWidgetResponse, "balanceWidgetResponse");
        this.binding.textOne.setText(balanceWidgetResponse.getDisplayName());
        // A missing balance shows "-" instead of passing null to the money formatter.
        if(balanceWidgetResponse.getDisplayBalance() == null) {
            this.binding.textTwo.setText("-");
        } else {
            this.binding.textTwo.setText(MoneyFormatting.formatMoneyDefaults(balanceWidgetResponse.getDisplayBalance(), null, false, 2, null));
        }
    }

}
