/*
 * Supplies the OkHttp Cache by calling AppModule.provideCache on each get(). Every call therefore
 * builds a new Cache object over the same app cache directory.
 */
package app.factory;

import okhttp3.Cache;

import check.Checks;
import inject.ValueProvider;

public final class CacheFactory implements ValueProvider<Cache> {
  public final AppModule module;

  public CacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideCache(module);
  }

  public static CacheFactory create(AppModule module) {
    return new CacheFactory(module);
  }

  public static Cache provideCache(AppModule instance) {
    return Checks.notNull(
        instance.provideCache());
  }
}
