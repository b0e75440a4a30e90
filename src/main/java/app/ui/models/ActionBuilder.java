/*
 * Declares a chainable builder for an action item, where each setter takes one property, such as
 * title, icon, links or callback, and returns the builder.
 */
package app.ui.models;

import java.util.List;

public interface ActionBuilder {
    ActionBuilder id(CharSequence id);

    ActionBuilder setActionHint(String hint);

    ActionBuilder setIconRes(Integer num);

    ActionBuilder setEnabled(boolean z);

    ActionBuilder setDescription(String description);

    ActionBuilder setLinks(List links);

    ActionBuilder setTitle(String title);

    ActionBuilder setAction(kotlin.jvm.functions.Function0 action);
}
