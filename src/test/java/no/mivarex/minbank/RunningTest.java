package no.mivarex.minbank;

/** Marks a test run: the mock environment's answers (DebugApiStore.isRunningTest) skip their delays when it is there. */
public final class RunningTest {
}
