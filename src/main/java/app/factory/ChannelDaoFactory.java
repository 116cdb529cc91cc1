/*
 * Supplies the ChannelDao. get() obtains the database from its provider and asks DaoModule for
 * that database's channel DAO.
 */
package app.factory;

import com.hdpfans.app.data.dao.AppDatabase;

import check.Checks;
import dao.ChannelDao;
import inject.ValueProvider;

public final class ChannelDaoFactory implements ValueProvider<ChannelDao> {
  public final DaoModule daoModule;

  public final ValueProvider<AppDatabase> appDatabaseProvider;

  public ChannelDaoFactory(DaoModule daoModule,
      ValueProvider<AppDatabase> appDatabaseProvider) {
    this.daoModule = daoModule;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChannelDao get() {
    // The database provider is consulted on every call, so the DAO returned always belongs to
    // whatever database that provider currently yields.
    return provideChannelDao(daoModule, appDatabaseProvider.get());
  }

  public static ChannelDaoFactory create(DaoModule daoModule,
      ValueProvider<AppDatabase> appDatabaseProvider) {
    return new ChannelDaoFactory(daoModule, appDatabaseProvider);
  }

  public static ChannelDao provideChannelDao(DaoModule instance,
      AppDatabase appDatabase) {
    return Checks.notNull(instance.provideChannelDao(appDatabase));
  }
}
