/*
 * Supplies the HistoryDao. get() obtains the database from its provider and asks DaoModule for
 * that database's history DAO.
 */
package app.factory;

import com.hdpfans.app.data.dao.AppDatabase;

import check.Checks;
import dao.HistoryDao;
import inject.ValueProvider;

public final class HistoryDaoFactory implements ValueProvider<HistoryDao> {
  public final DaoModule daoModule;

  public final ValueProvider<AppDatabase> appDatabaseProvider;

  public HistoryDaoFactory(DaoModule daoModule,
      ValueProvider<AppDatabase> appDatabaseProvider) {
    this.daoModule = daoModule;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HistoryDao get() {
    // The database provider is consulted on every call, so the DAO returned always belongs to
    // whatever database that provider currently yields.
    return provideHistoryDao(daoModule, appDatabaseProvider.get());
  }

  public static HistoryDaoFactory create(DaoModule daoModule,
      ValueProvider<AppDatabase> appDatabaseProvider) {
    return new HistoryDaoFactory(daoModule, appDatabaseProvider);
  }

  public static HistoryDao provideHistoryDao(DaoModule instance,
      AppDatabase appDatabase) {
    return Checks.notNull(instance.provideHistoryDao(appDatabase));
  }
}
