/*
 * Lists the chained setters for a note-to-self row. Each returns the builder so calls can be
 * strung together, and NoteToSelfPaymentFlowItemModel implements them by returning itself.
 */
package app.paymentflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NoteToSelfPaymentFlowModelBuilder {
    NoteToSelfPaymentFlowModelBuilder accessibilityText(String accessibilityText);

    NoteToSelfPaymentFlowModelBuilder counterMaxLength(int counterMaxLength);

    NoteToSelfPaymentFlowModelBuilder setEditable(boolean isEditable);

    NoteToSelfPaymentFlowModelBuilder noteToSelf(String noteToSelf);

    NoteToSelfPaymentFlowModelBuilder setOnNoteChangeListener(Function1<? super String, Unit> onNoteChangeListener);

    NoteToSelfPaymentFlowModelBuilder validationError(Integer validationError);
}
