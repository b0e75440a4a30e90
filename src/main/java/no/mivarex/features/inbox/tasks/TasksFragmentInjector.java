/*
 * The tasks base fragment casts its component to this interface for injection.
 */
package no.mivarex.features.inbox.tasks;

public interface TasksFragmentInjector {
  void injectFragment(TasksFragment tasksFragment);
}
