package no.mivarex.features.inbox.tasks;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * The route is the tasks name, checked for null as a provided value.
 */
public abstract class TasksRouteProvider implements Factory {
  public static String getRoute() {
    return Preconditions.checkNotNullFromProvides(TasksRouteName.getName());
  }
}
