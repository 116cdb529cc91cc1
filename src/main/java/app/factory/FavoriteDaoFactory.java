/*
 * Supplies the FavoriteDao. get() obtains the database from its provider and asks DaoModule for
 * that database's favorite DAO.
 */
package app.factory;

import com.hdpfans.app.data.dao.AppDatabase;

import check.Checks;
import dao.FavoriteDao;
import inject.ValueProvider;

public final class FavoriteDaoFactory implements ValueProvider<FavoriteDao> {
  public final DaoModule daoModule;

  public final ValueProvider<AppDatabase> appDatabaseProvider;

  public FavoriteDaoFactory(DaoModule daoModule,
      ValueProvider<AppDatabase> appDatabaseProvider) {
    this.daoModule = daoModule;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FavoriteDao get() {
    // The database provider is consulted on every call, so the DAO returned always belongs to
    // whatever database that provider currently yields.
    return provideFavoriteDao(daoModule, appDatabaseProvider.get());
  }

  public static FavoriteDaoFactory create(DaoModule daoModule,
      ValueProvider<AppDatabase> appDatabaseProvider) {
    return new FavoriteDaoFactory(daoModule, appDatabaseProvider);
  }

  public static FavoriteDao provideFavoriteDao(DaoModule instance,
      AppDatabase appDatabase) {
    return Checks.notNull(instance.provideFavoriteDao(appDatabase));
  }
}
