/*
 * Assigns the list controller directly into a VotingAboutFragment's listController field.
 */
package no.mivarex.minbank.features.voting;

public abstract class VotingAboutInjector {
    static public void injectController(VotingAboutFragment fragment, VotingAboutListController controller) {
        fragment.listController = controller;
    }
}
