package app.ui.models;

import ve.a_2;

/**
 * Each call returns the builder, so calls can be chained.
 */
public interface ItemModelBuilder {
    ItemModelBuilder checked(boolean checked);

    ItemModelBuilder idWithKey(CharSequence key, long id);

    ItemModelBuilder idKey(CharSequence charSequence);

    ItemModelBuilder description(String description);

    ItemModelBuilder listener(a_2 listener);
}
