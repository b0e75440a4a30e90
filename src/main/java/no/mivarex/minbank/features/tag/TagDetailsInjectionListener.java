/*
 * Component contract that injects members into a given tag details fragment.
 */
package no.mivarex.minbank.features.tag;

public interface TagDetailsInjectionListener {

    void injectTagDetails(TagDetailsFragment tagDetailsFragment);
}
