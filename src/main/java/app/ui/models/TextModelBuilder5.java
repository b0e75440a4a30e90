package app.ui.models;

/**
 * Each setter returns the builder, so calls can be chained.
 */
public interface TextModelBuilder5 {
    TextModelBuilder5 id(long id);
    TextModelBuilder5 setTitle(CharSequence title);
    TextModelBuilder5 id(CharSequence imageName, CharSequence... imageNames);
    TextModelBuilder5 setIds(Number... ids);
    TextModelBuilder5 titleText(String val);
    TextModelBuilder5 description(String val);
}
