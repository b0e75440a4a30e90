/*
 * Builds the note-to-self row of the payment overview from the current payment state.
 * createEpoxyModel first stores the state and resource provider in the base class, then derives an
 * optional validation message id from the stored note. It passes the note, the change listener,
 * that id and a counter limit to the row model. Equality and hashing use only the listener, so two
 * instances with the same listener compare equal whatever state they last rendered.
 */
package app.paymentflow.overview;

import paymentflow.NoteToSelfPaymentFlowItem;

import no.mivarex.minbank.common.util.AccountValidator;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;

import app.flow.screens.ResourceIds;
import app.constants2.StringIds;
import app.resources.ResourceProvider;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NoteToSelfPaymentFlowOverviewItem extends PaymentFlowOverviewItem {
    /**
     * Handed unchanged to every row model built, so edits made in any rendered row reach the
     * function supplied at construction.
     */
    private final Function1 onNoteChangeListener;

    public NoteToSelfPaymentFlowOverviewItem(Function1 onNoteChangeListener) {
        super();
        Intrinsics.checkNotNullParameter(onNoteChangeListener, StringLookup.lookup(6448));
        this.onNoteChangeListener = onNoteChangeListener;
    }

    /**
     * Returns the note error message id, or null when there is no error; it reads the stored
     * state, so it must run after setPaymentData. A null note counts as normalized and never
     * errors, and a non-normalized note errors only while showValidationWarnings is on.
     */
    private final Integer getValidationMessageId() {
        NoteToSelfPaymentFlowOverviewItem noteToSelfPaymentFlowOverviewItem = this;
        String note = getPaymentData().getData().getNoteToSelf();
        boolean showError = !(note != null ? AccountValidator.INSTANCE.isNormalized(note) : true) && getPaymentData().getUi().getShowValidationWarnings();
        // Clearing the self reference when no error is due makes the null test below the same as
        // testing showError directly.
        if (!showError) {
            noteToSelfPaymentFlowOverviewItem = null;
        }
        if (noteToSelfPaymentFlowOverviewItem != null) {
            return Integer.valueOf(StringIds.NOTE_VALIDATION_ERROR);
        }
        return null;
    }

    @Override // app.paymentflow.overview.PaymentFlowOverviewItem
    public CarouselDefaults createEpoxyModel(PaymentFlowUIState paymentFlowUIState, ResourceProvider resourceProvider, PaymentValidator paymentValidator) {
        int counterMaxLength;
        Intrinsics.checkNotNullParameter(paymentFlowUIState, "paymentData");
        Intrinsics.checkNotNullParameter(resourceProvider, "context");
        Intrinsics.checkNotNullParameter(paymentValidator, "paymentDataValidation");
        // Both setters must run before getValidationMessageId, which reads the stored state;
        // otherwise it would throw on a fresh instance or read the previous build's state.
        setPaymentData(paymentFlowUIState);
        setContext(resourceProvider);
        String note = paymentFlowUIState.getData().getNoteToSelf();
        final Function1 onNoteChangeListener = this.onNoteChangeListener;
        Integer validationMessageId = getValidationMessageId();
        counterMaxLength = ResourceIds.NOTE_TO_SELF_ITEM;
        return new NoteToSelfPaymentFlowItem(note, onNoteChangeListener, true, validationMessageId, counterMaxLength);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof NoteToSelfPaymentFlowOverviewItem) ? false : Intrinsics.areEqual(this.onNoteChangeListener, ((NoteToSelfPaymentFlowOverviewItem) obj).onNoteChangeListener);
    }

    public int hashCode() {
        return this.onNoteChangeListener.hashCode();
    }

    public String toString() {
        return "NoteToSelfPaymentFlowOverviewItem(onNoteChangeListener=" + this.onNoteChangeListener + ")";
    }
}
