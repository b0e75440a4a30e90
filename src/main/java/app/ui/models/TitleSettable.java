package app.ui.models;

/**
 * Builder interface which can set title to model.
 */
public interface TitleSettable {
     /**
      * Returns the builder so title calls can be chained.
      */
     TitleSettable setTitle( CharSequence text);
}
