package paymentflow;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

import ve.l_2;

import we.s_2;

/**
 * counterMaxLength is a plain int and cannot be null, while noteToSelf and validationError may be
 * null. equals compares the int by value.
 */
public final class NoteToSelfPaymentFlowItem extends CarouselDefaults {
    private final int counterMaxLength;
    private final String noteToSelf;
    private final Integer validationError;
    private final l_2 onNoteChangeListener;
    private final boolean editable;

    /**
     * Arguments mix the note, listener, flag, error and limit. hashCode and equals use this same
     * order, so reordering fields in one of them but not the others would break consistency.
     */
    public NoteToSelfPaymentFlowItem(String noteToSelf, l_2 onNoteChangeListener, boolean editable, Integer validationError, int counterMaxLength) {
        s_2.i(onNoteChangeListener, StringLookup.get(14272));
        this.noteToSelf = noteToSelf;
        this.onNoteChangeListener = onNoteChangeListener;
        this.editable = editable;
        this.validationError = validationError;
        this.counterMaxLength = counterMaxLength;
    }

    public final String getNoteToSelf() {
        return this.noteToSelf;
    }

    public final l_2 getOnNoteChangeListener() {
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
        if (!s_2.d(this.noteToSelf, noteToSelfPaymentFlowItem.noteToSelf) || !s_2.d(this.onNoteChangeListener, noteToSelfPaymentFlowItem.onNoteChangeListener) || this.editable != noteToSelfPaymentFlowItem.editable || !s_2.d(this.validationError, noteToSelfPaymentFlowItem.validationError) || this.counterMaxLength != noteToSelfPaymentFlowItem.counterMaxLength) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String noteToSelf = this.noteToSelf;
        // With noteToSelf null, listener hash L and editable true, the result is
        // ((0*31+L)*31+1)*31. The listener has no null guard.
        int result = (((((noteToSelf == null ? 0 : noteToSelf.hashCode()) * 31) + this.onNoteChangeListener.hashCode()) * 31) + (this.editable ? 1 : 0)) * 31;
        Integer validationError = this.validationError;
        // Integer.hashCode returns counterMaxLength itself, added last without a trailing
        // multiply.
        return ((result + (validationError != null ? validationError.hashCode() : 0)) * 31) + Integer.hashCode(this.counterMaxLength);
    }

    @Override
    public String toString() {
        String noteToSelf = this.noteToSelf;
        l_2 onNoteChangeListener = this.onNoteChangeListener;
        boolean editable = this.editable;
        Integer validationError = this.validationError;
        int counterMaxLength = this.counterMaxLength;
        return "NoteToSelfPaymentFlowItem(noteToSelf=" + noteToSelf + ", onNoteChangeListener=" + onNoteChangeListener + ", isEditable=" + editable + ", validationError=" + validationError + ", counterMaxLength=" + counterMaxLength + ')';
    }
}
