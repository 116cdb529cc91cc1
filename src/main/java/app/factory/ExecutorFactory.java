/*
 * Supplies an ExecutorService through AppModule.provideExecutor. Because that method builds a new
 * single-thread executor each time, every get() hands back a separate executor with its own
 * thread.
 */
package app.factory;

import java.util.concurrent.ExecutorService;

import check.Checks;
import inject.ValueProvider;

public final class ExecutorFactory implements ValueProvider<ExecutorService> {
  public final AppModule module;

  public ExecutorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideExecutor(module);
  }

  public static ExecutorFactory create(AppModule module) {
    return new ExecutorFactory(module);
  }

  public static ExecutorService provideExecutor(AppModule instance) {
    return Checks.notNull(
        instance.provideExecutor());
  }
}
