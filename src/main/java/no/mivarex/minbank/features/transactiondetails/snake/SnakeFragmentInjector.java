/*
 * Component hook that SnakeFragmentBase.inject calls to fill a SnakeFragment.
 */
package no.mivarex.minbank.features.transactiondetails.snake;

public interface SnakeFragmentInjector {
  public void injectFragment(SnakeFragment fragment);
}
