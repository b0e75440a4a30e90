package app.paymentflow;

import kotlin.jvm.functions.Function1;

/**
 * Setters for the KID input model. Each returns the builder for chaining.
 */
public interface KidModelBuilder {
    KidModelBuilder charCounter(Integer charCounter);

    KidModelBuilder hint(int hint);

    KidModelBuilder description(CharSequence charSequence);

    KidModelBuilder input(String input);

    KidModelBuilder editable(boolean editable);

    KidModelBuilder onInputChange(Function1 listener);

    KidModelBuilder validationError(Integer validationError);
}
