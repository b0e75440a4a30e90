package app.ui.models;

public interface TextModelBuilder2 {
    TextModelBuilder2 title(CharSequence title);

    TextModelBuilder2 key(String identifier);
}
