/*
 * Sets text and returns a TextSetter, allowing chained calls.
 */
package account;

public interface TextSetter { TextSetter setText(CharSequence text); }
