/*
 * Parse levels a builder can select; NONE is the builder default.
 */
package text.markdown;

public enum ParseMode {
        NONE,
        BLOCKS,
        BLOCKS_AND_INLINES
}
