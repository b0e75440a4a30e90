/*
 * Declares chainable setters for an item model's checked state, id, description and no-argument
 * listener; each one returns the builder.
 */
package app.ui.models;

import kotlin.jvm.functions.Function0;

public interface ItemModelBuilder {
    ItemModelBuilder checked(boolean checked);

    ItemModelBuilder idWithKey(CharSequence key, long id);

    ItemModelBuilder idKey(CharSequence charSequence);

    ItemModelBuilder description(String description);

    ItemModelBuilder listener(Function0 listener);
}
