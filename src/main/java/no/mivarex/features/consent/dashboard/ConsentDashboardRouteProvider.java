package no.mivarex.features.consent.dashboard;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * The route is the dashboard name, checked for null as a provided value.
 */
public abstract class ConsentDashboardRouteProvider implements Factory {
  public static String getRoute() {
    return Preconditions.checkNotNullFromProvides(ConsentDashboardName.getName());
  }
}
