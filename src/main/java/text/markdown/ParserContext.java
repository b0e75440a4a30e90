/*
 * Context handed to a renderer factory: it looks up an o_2 by label and lists the extensions.
 */
package text.markdown;

import androidx.annotation.NonNull;

import java.util.List;

import tx.o_2;

@SuppressWarnings("AbbreviationAsWordInName")
public interface ParserContext {
    o_2 resolveReference(String label);

    @NonNull
    List getExtensions();
}
