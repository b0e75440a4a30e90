/*
 * Immutable value object that holds what one invoice card shows: an id, texts, an amount, a button
 * label and state, and an optional corner icon. The constructor rejects nulls for every field
 * except forwardInformation and topLeftIcon, which may be absent. equals and hashCode cover all
 * eight fields, so two items with identical content compare equal, which list diffing can rely on.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose;

import no.mivarex.common.data.dto.MoneyDto;

import no.mivarex.eufemia.compose.components.button.IconState;

import app.ui.model.IconSpec;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class UiInvoicePagingDataItem {
    private final String invoiceId;
    private final String title;
    private final MoneyDto amount;
    private final String subTitle;
    private final String forwardInformation;
    private final String buttonText;
    private final IconState buttonState;
    private final IconSpec topLeftIcon;


    public UiInvoicePagingDataItem( String invoiceId,  String title,  MoneyDto amount,
                                    String subTitle,  String forwardInformation,
                                    String buttonText,  IconState buttonState,
                                    IconSpec topLeftIcon) {
        // Only the six required fields are checked here. A null forwardInformation or topLeftIcon
        // is stored as given.
        Intrinsics.checkNotNullParameter(invoiceId, StringLookup.get(7298));
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(buttonState, "buttonState");
        this.invoiceId = invoiceId;
        this.title = title;
        this.amount = amount;
        this.subTitle = subTitle;
        this.forwardInformation = forwardInformation;
        this.buttonText = buttonText;
        this.buttonState = buttonState;
        this.topLeftIcon = topLeftIcon;
    }


    /**
     * A reference check comes first, and then the fields are compared in declaration order,
     * stopping at the first one that differs.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UiInvoicePagingDataItem)) {
            return false;
        } else {
            UiInvoicePagingDataItem that = (UiInvoicePagingDataItem) other;
            // Intrinsics.areEqual treats two nulls as equal, so two items without
            // forwardInformation or topLeftIcon can still match.
            if (!Intrinsics.areEqual(this.invoiceId, that.invoiceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.amount, that.amount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subTitle, that.subTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.forwardInformation, that.forwardInformation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.buttonText, that.buttonText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.buttonState, that.buttonState)) {
                return false;
            } else if (Intrinsics.areEqual(this.topLeftIcon, that.topLeftIcon)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public int hashCode() {
        // The hash is built as a polynomial over the fields with multiplier 31, in the same order
        // as equals. For example, with field hashes a, b and c, the running value becomes
        // (a*31+b)*31+c.
        int result = this.invoiceId.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.amount.hashCode();
        result = result * 31 + this.subTitle.hashCode();
        // A missing forwardInformation contributes 0, so the hash at this step is just the
        // previous result times 31.
        result = (result * 31) + (this.forwardInformation == null ? 0 : this.forwardInformation.hashCode());
        result = result * 31 + this.buttonText.hashCode();
        result = result * 31 + this.buttonState.hashCode();
        // The same null-to-0 rule applies here. Integer overflow simply wraps around, which is
        // harmless for a hash.
        result = result * 31 + (this.topLeftIcon==null? 0 : this.topLeftIcon.hashCode());
        return result;
    }


    /**
     * Each field is printed by its own toString, and nullable fields print as null.
     */
    @Override
    public String toString() {
        String invoiceId = this.invoiceId;
        String title = this.title;
        MoneyDto amount = this.amount;
        String subTitle = this.subTitle;
        String forwardInformation = this.forwardInformation;
        String buttonText = this.buttonText;
        IconState buttonState = this.buttonState;
        IconSpec topLeftIcon = this.topLeftIcon;
        return "UiInvoicePagingDataItem(invoiceId=" + invoiceId + ", title=" + title + ", amount=" + amount + ", subTitle=" + subTitle + ", forwardInformation=" + forwardInformation + ", buttonText=" + buttonText + ", buttonState=" + buttonState + ", topLeftIcon=" + topLeftIcon + ")";
    }

    /**
     * Read-only accessors. The fields are final, so an item never changes after construction.
     */
    public final String getInvoiceId() {
        return this.invoiceId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final MoneyDto getAmount() {
        return this.amount;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getForwardInformation() {
        return this.forwardInformation;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final IconState getButtonState() {
        return this.buttonState;
    }

    public final IconSpec getTopLeftIcon() {
        return this.topLeftIcon;
    }
}
