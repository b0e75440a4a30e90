/*
 * Supplies the insurance renewal route, throwing through Dagger's non-null check if the route is
 * null.
 */
package no.mivarex.minbank.features.insurance;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class InsuranceRenewalDestination implements Factory {
  public static String getDestinationRoute() {
    return Preconditions.checkNotNullFromProvides(InsuranceRenewalRoute.getRoute());
  }
}
