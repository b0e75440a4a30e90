/*
 * Declares the chainable setter contract for a pending-transaction row model. Every method takes
 * its value(s) and returns the builder, so calls can be strung together before the model is handed
 * to Epoxy. The implementing class, not the method name, decides which model field each setter
 * fills.
 */
package no.mivarex.minbank.core.epoxy.models;

import android.view.View;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import kotlin.jvm.functions.Function1;

import app.card.epoxy.EpoxyMoney;

public interface PendingTransactionItemModelBuilder {

    /**
     * Three methods here feed the model id rather than a field: setAccessibilityText takes one
     * key, setDescriptionBottom takes a key plus further keys, and setNumbers takes any count of
     * numbers. Function1 appears raw, so the callbacks' argument and result types are unchecked.
     */
    PendingTransactionItemModelBuilder setPrimaryButtonTextModel(Function1 primaryButtonTextModel);  PendingTransactionItemModelBuilder setSecondaryLoadingState(LoadingState secondaryLoadingState);  PendingTransactionItemModelBuilder setCustomerId(String customerId);  PendingTransactionItemModelBuilder setCustomerName(String customerName);  PendingTransactionItemModelBuilder setTitle(String title);  PendingTransactionItemModelBuilder setClearIconTint(boolean tintDisabled);  PendingTransactionItemModelBuilder setErrorTextResource(Integer iconResId);  PendingTransactionItemModelBuilder setDescriptionBottomColor(int textColor);  PendingTransactionItemModelBuilder setIconModel(EpoxyMoney iconModel);  PendingTransactionItemModelBuilder setTopText(String rightSecondaryText);  PendingTransactionItemModelBuilder setAccessibilityText(CharSequence id);  PendingTransactionItemModelBuilder setWarningText(String warningText);  PendingTransactionItemModelBuilder setDescriptionBottom(CharSequence key, CharSequence... otherKeys);  PendingTransactionItemModelBuilder setNumbers(Number... numbers);  PendingTransactionItemModelBuilder setOnClickListener(View.OnClickListener clickListener);  PendingTransactionItemModelBuilder setTransactionId(String infoLink);  PendingTransactionItemModelBuilder setPrimaryLoadingState(LoadingState primaryLoadingState);  PendingTransactionItemModelBuilder setDescriptionRightPrimary(String contentDescription);  PendingTransactionItemModelBuilder setAccessibilityActionHint(String warningText);  PendingTransactionItemModelBuilder setMainLoadingState(LoadingState mainLoadingState);  PendingTransactionItemModelBuilder setDescriptionRightSecondary(String initials);  PendingTransactionItemModelBuilder setTitleTextModel(Function1 titleTextModel);  PendingTransactionItemModelBuilder setTransactionType(PendingTransactionItemModel.TransactionType transactionType);  PendingTransactionItemModelBuilder setLogoUrl(String secondaryButtonText);  PendingTransactionItemModelBuilder setSecondaryButtonText(String errorText);  PendingTransactionItemModelBuilder setSecondaryText(String primaryButtonText);

}
