package no.mivarex.minbank.features.homecarouselcards;

public abstract class CarouselTagResolver implements fe.a_2 {
    public static String resolveTag() {
        // The cast is unchecked, so a non-String result throws ClassCastException.
        return (String) ae.d_2.d(CarouselTags.getTag());
    }
}
