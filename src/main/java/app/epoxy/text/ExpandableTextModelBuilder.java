/*
 * Fluent builder contract for expandable text rows, in which each call sets the id or one field
 * and returns the builder so calls can be chained.
 */
package app.epoxy.text;

public interface ExpandableTextModelBuilder{
    ExpandableTextModelBuilder id(CharSequence key);

    /**
     * Builds the id from key1 together with any extra keys.
     */
    ExpandableTextModelBuilder idWithKeys(CharSequence key1, CharSequence... keys);

    ExpandableTextModelBuilder categoryId(String categoryId);

    ExpandableTextModelBuilder text(String text);

    ExpandableTextModelBuilder expanded(boolean expanded);

    ExpandableTextModelBuilder subSelected(boolean subSelected);

    ExpandableTextModelBuilder iconRes(Integer iconRes);

    /**
     * The listener is handed the row's categoryId.
     */
    ExpandableTextModelBuilder listener(kotlin.jvm.functions.Function1 listener);
}
