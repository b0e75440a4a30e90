/*
 * Dagger component contract that injects dependencies into a VotingAboutFragment.
 */
package no.mivarex.minbank.features.voting;

public interface VotingAboutFragmentComponent {
    void inject(VotingAboutFragment fragment);
}
