package no.mivarex.minbank.features.tag;

public abstract class TagDetailsTitleProvider implements fe.a_2 {

    /**
     * Resolves the tag details title from its key and casts the result to String.
     */
    public static String getTitle() {

        return (String) ae.d_2.d(
                TagDetailsKey.getKey()
        );
    }
}
