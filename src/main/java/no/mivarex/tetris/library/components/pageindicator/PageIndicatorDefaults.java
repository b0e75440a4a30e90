/*
 * Supplies fixed sizing constants for a page indicator through one shared instance whose getters
 * read static fields.
 */
package no.mivarex.tetris.library.components.pageindicator;

/**
 * Singleton of fixed size constants in dp, computed once in the static block.
 */
final class PageIndicatorDefaults {
    public static final PageIndicatorDefaults INSTANCE = new PageIndicatorDefaults();
    private static final float selectedDotSize;
    private static final float dotSize;
    private static final float spacing;
    private static final float padding;

    private PageIndicatorDefaults() { }

    public final float getSelectedDotSize() {
        return selectedDotSize;
    }

    public final float getDotSize() {
        return dotSize;
    }

    public final float getSpacing() {
        return spacing;
    }

    public final float getPadding() {
        return padding;
    }

    static {
        // selectedDotSize, spacing and padding share this 8 while dotSize is 6, so the selected
        // dot is 2 larger than the others.
        float defaultSize = (float)8;
        selectedDotSize = defaultSize;
        dotSize = (float)6;
        spacing = defaultSize;
        padding = defaultSize;
    }
}
