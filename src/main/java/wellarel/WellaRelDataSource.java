/*
 * Suspending remote calls for the letter list and one letter's PDF.
 */
package wellarel;

import kotlin.coroutines.Continuation;

public interface WellaRelDataSource {
    Object getWellaRelLettersPdf(String str, Continuation continuation);

    Object getWellaRelLetters(Continuation continuation);
}
