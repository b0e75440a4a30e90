/*
 * Immutable value holder for a personal-note row: the note text, a required one-argument callback,
 * an editable flag, an optional boxed validation error and an int counter limit. Only the callback
 * is null-checked, and equals, hashCode and toString all use the constructor order, which differs
 * from the field declaration order.
 */
package paymentflow;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NoteToSelfPaymentFlowItem extends CarouselDefaults {
    /**
     * Plain int, so it always has a value and is compared with != rather than areEqual.
     */
    private final int counterMaxLength;
    private final String noteToSelf;
    private final Integer validationError;
    private final Function1 onNoteChangeListener;
    private final boolean editable;

    public NoteToSelfPaymentFlowItem(String noteToSelf, Function1 onNoteChangeListener, boolean editable, Integer validationError, int counterMaxLength) {
        // Throws if the callback is null, before the note or any other field is stored.
        Intrinsics.checkNotNullParameter(onNoteChangeListener, StringLookup.get(14272));
        this.noteToSelf = noteToSelf;
        this.onNoteChangeListener = onNoteChangeListener;
        this.editable = editable;
        this.validationError = validationError;
        this.counterMaxLength = counterMaxLength;
    }

    public final String getNoteToSelf() {
        return this.noteToSelf;
    }

    public final Function1 getOnNoteChangeListener() {
        return this.onNoteChangeListener;
    }

    public final boolean isEditable() {
        return this.editable;
    }

    public final Integer getValidationError() {
        return this.validationError;
    }

    public final int getCounterMaxLength() {
        return this.counterMaxLength;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoteToSelfPaymentFlowItem)) {
            return false;
        }
        NoteToSelfPaymentFlowItem noteToSelfPaymentFlowItem = (NoteToSelfPaymentFlowItem) other;
        // Two items match only if every field matches; the callback counts through its own equals,
        // so separately built lambdas differ unless their type overrides it.
        if (!Intrinsics.areEqual(this.noteToSelf, noteToSelfPaymentFlowItem.noteToSelf) || !Intrinsics.areEqual(this.onNoteChangeListener, noteToSelfPaymentFlowItem.onNoteChangeListener) || this.editable != noteToSelfPaymentFlowItem.editable || !Intrinsics.areEqual(this.validationError, noteToSelfPaymentFlowItem.validationError) || this.counterMaxLength != noteToSelfPaymentFlowItem.counterMaxLength) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String noteToSelf = this.noteToSelf;
        // Example: note null, callback hash h and editable true give ((0*31+h)*31+1)*31 = 961h+31
        // before the error and counter are added.
        int result = (((((noteToSelf == null ? 0 : noteToSelf.hashCode()) * 31) + this.onNoteChangeListener.hashCode()) * 31) + (this.editable ? 1 : 0)) * 31;
        Integer validationError = this.validationError;
        // Integer.hashCode of an int is the int itself, so the counter adds its own value last.
        return ((result + (validationError != null ? validationError.hashCode() : 0)) * 31) + Integer.hashCode(this.counterMaxLength);
    }

    @Override
    public String toString() {
        String noteToSelf = this.noteToSelf;
        Function1 onNoteChangeListener = this.onNoteChangeListener;
        boolean editable = this.editable;
        Integer validationError = this.validationError;
        int counterMaxLength = this.counterMaxLength;
        return "NoteToSelfPaymentFlowItem(noteToSelf=" + noteToSelf + ", onNoteChangeListener=" + onNoteChangeListener + ", isEditable=" + editable + ", validationError=" + validationError + ", counterMaxLength=" + counterMaxLength + ')';
    }
}
