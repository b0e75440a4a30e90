package no.mivarex.minbank.features.transactiondetails.snake;

public abstract class SnakeResolver
implements dagger.internal.Factory {
  /**
   * The result is cast to String and throws ClassCastException if Preconditions.checkNotNullFromProvides returns another type.
   */
  public static String resolveKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SnakeKeys.getKey());
  }
}
