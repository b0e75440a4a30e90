/*
 * Exposes EufemiaEditText's styleable array and the index of each of its attributes, for reading
 * the view's custom attributes from a TypedArray.
 */
package constants;

import no.mivarex.minbank.R;

/**
 * EufemiaEditText's attribute array and the index of each of its attributes.
 */
public final class EufemiaStyleable {
    /**
     * Pass this array to obtainStyledAttributes; the indexes below are valid only in a TypedArray
     * built from it.
     */
    public static final int[] EUFEMIA_EDIT_TEXT = R.styleable.EufemiaEditText;
    /**
     * Each index is the attribute's position in EUFEMIA_EDIT_TEXT, so getBoolean(HIGHLIGHTED,
     * false) reads the highlighted flag.
     */
    public static final int HIGHLIGHTED = R.styleable.EufemiaEditText_highlighted;
    public static final int INPUT_STYLE = R.styleable.EufemiaEditText_inputStyle;
    public static final int EUF_INPUT_TYPE = R.styleable.EufemiaEditText_eufInputType;
    public static final int MAX_FRACTION_DIGITS = R.styleable.EufemiaEditText_maxFractionDigits;
    public static final int MAX_INTEGER_DIGITS = R.styleable.EufemiaEditText_maxIntegerDigits;
    public static final int DEFAULT_CURRENCY_CODE = R.styleable.EufemiaEditText_defaultCurrencyCode;
    public static final int HINT_TEXT = R.styleable.EufemiaEditText_hintText;
    public static final int LANGUAGE_TAG = R.styleable.EufemiaEditText_languageTag;

    private EufemiaStyleable() {
    }
}
