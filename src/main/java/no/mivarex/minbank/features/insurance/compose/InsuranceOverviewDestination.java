/*
 * Supplies the insurance overview route, throwing through Dagger's non-null check if the route is
 * null.
 */
package no.mivarex.minbank.features.insurance.compose;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class InsuranceOverviewDestination implements Factory {
  public static String getDestinationRoute() {
    return Preconditions.checkNotNullFromProvides(InsuranceOverviewRoute.getRoute());
  }
}
