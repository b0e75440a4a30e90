/*
 * Immutable value describing how a button is drawn. It holds an enabled flag, text, background and
 * stroke colour ints for the normal, pressed and disabled states, and a rainbow-border flag. It
 * only stores and exposes these values. equals, hashCode and toString are each written field by
 * field, so any added field has to go into all three to keep equality and hashing consistent.
 */
package style;

import strings.StringLookup;

public final class ButtonStyle {
    /**
     * The enabled flag is stored next to the disabled-state colours; this class does not itself
     * choose between them.
     */
    private final boolean enabled;
    private final int textColorInt;
    private final int backgroundColorInt;
    private final int strokeColorInt;
    private final int textColorPressedInt;
    private final int backgroundColorPressedInt;
    private final int strokeColorPressedInt;
    private final int textColorDisabledInt;
    private final int backgroundColorDisabledInt;
    private final int strokeColorDisabledInt;
    private final boolean hasRainbowBorder;

    /**
     * Eleven positional parameters, nine of them consecutive ints. Swapping two colour arguments
     * still compiles, so callers must follow this exact order: text, background, stroke for
     * normal, then pressed, then disabled.
     */
    public ButtonStyle(boolean enabled, int textColorInt, int backgroundColorInt, int strokeColorInt,
            int textColorPressedInt, int backgroundColorPressedInt, int strokeColorPressedInt,
            int textColorDisabledInt, int backgroundColorDisabledInt, int strokeColorDisabledInt,
            boolean hasRainbowBorder) {
        this.enabled = enabled;
        this.textColorInt = textColorInt;
        this.backgroundColorInt = backgroundColorInt;
        this.strokeColorInt = strokeColorInt;
        this.textColorPressedInt = textColorPressedInt;
        this.backgroundColorPressedInt = backgroundColorPressedInt;
        this.strokeColorPressedInt = strokeColorPressedInt;
        this.textColorDisabledInt = textColorDisabledInt;
        this.backgroundColorDisabledInt = backgroundColorDisabledInt;
        this.strokeColorDisabledInt = strokeColorDisabledInt;
        this.hasRainbowBorder = hasRainbowBorder;
    }

    public final int getBackgroundColorDisabledInt() {
        return backgroundColorDisabledInt;
    }

    public final int getBackgroundColorInt() {
        return backgroundColorInt;
    }

    public final int getBackgroundColorPressedInt() {
        return backgroundColorPressedInt;
    }

    public final boolean getHasRainbowBorder() {
        return hasRainbowBorder;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ButtonStyle)) {
            return false;
        }
        ButtonStyle other = (ButtonStyle) o;
        // Compares fields in declaration order and returns false at the first difference. All
        // fields are primitives, so == is exact.
        if (enabled != other.enabled) {
            return false;
        }
        if (textColorInt != other.textColorInt) {
            return false;
        }
        if (backgroundColorInt != other.backgroundColorInt) {
            return false;
        }
        if (strokeColorInt != other.strokeColorInt) {
            return false;
        }
        if (textColorPressedInt != other.textColorPressedInt) {
            return false;
        }
        if (backgroundColorPressedInt != other.backgroundColorPressedInt) {
            return false;
        }
        if (strokeColorPressedInt != other.strokeColorPressedInt) {
            return false;
        }
        if (textColorDisabledInt != other.textColorDisabledInt) {
            return false;
        }
        if (backgroundColorDisabledInt != other.backgroundColorDisabledInt) {
            return false;
        }
        if (strokeColorDisabledInt != other.strokeColorDisabledInt) {
            return false;
        }
        return hasRainbowBorder == other.hasRainbowBorder;
    }

    public final int getStrokeColorDisabledInt() {
        return strokeColorDisabledInt;
    }

    public final int getStrokeColorInt() {
        return strokeColorInt;
    }

    public final int getTextColorDisabledInt() {
        return textColorDisabledInt;
    }

    @Override
    public int hashCode() {
        // Starts from enabled as 1 or 0 and, for each of the nine colours in order, multiplies by
        // 31 and adds it (Integer.hashCode returns the int itself), then multiplies once more by
        // 31 before adding the border flag. For example, enabled true, every colour 0 and no
        // rainbow border gives 31 to the tenth power, which wraps in int arithmetic.
        int result = ((((((((((enabled ? 1 : 0) * 31 + Integer.hashCode(textColorInt)) * 31
                + Integer.hashCode(backgroundColorInt)) * 31 + Integer.hashCode(strokeColorInt)) * 31
                + Integer.hashCode(textColorPressedInt)) * 31 + Integer.hashCode(backgroundColorPressedInt)) * 31
                + Integer.hashCode(strokeColorPressedInt)) * 31 + Integer.hashCode(textColorDisabledInt)) * 31
                + Integer.hashCode(backgroundColorDisabledInt)) * 31 + Integer.hashCode(strokeColorDisabledInt)) * 31;
        return result + (hasRainbowBorder ? 1 : 0);
    }

    public final int getTextColorInt() {
        return textColorInt;
    }

    public final int getTextColorPressedInt() {
        return textColorPressedInt;
    }

    @Override
    public String toString() {
        // The prefix comes from StringLookup, followed by each field as name=value in declaration
        // order, closed by a parenthesis.
        return StringLookup.get(3441) + enabled + ", textColorInt=" + textColorInt + ", backgroundColorInt="
                + backgroundColorInt + ", strokeColorInt=" + strokeColorInt + ", textColorPressedInt="
                + textColorPressedInt + ", backgroundColorPressedInt=" + backgroundColorPressedInt
                + ", strokeColorPressedInt=" + strokeColorPressedInt + ", textColorDisabledInt="
                + textColorDisabledInt + ", backgroundColorDisabledInt=" + backgroundColorDisabledInt
                + ", strokeColorDisabledInt=" + strokeColorDisabledInt + ", hasRainbowBorder=" + hasRainbowBorder
                + ")";
    }
}
