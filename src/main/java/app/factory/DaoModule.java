/*
 * Hands out the history, favorite and channel DAOs by asking the given AppDatabase for each one;
 * the module itself keeps no state.
 */
package app.factory;

import com.hdpfans.app.data.dao.AppDatabase;

import dao.ChannelDao;
import dao.FavoriteDao;
import dao.HistoryDao;

public class DaoModule {
  public HistoryDao provideHistoryDao(AppDatabase appDatabase) {
    return appDatabase.historyDao();
  }

  public FavoriteDao provideFavoriteDao(AppDatabase appDatabase) {
    return appDatabase.favoriteDao();
  }

  public ChannelDao provideChannelDao(AppDatabase appDatabase) {
    return appDatabase.channelDao();
  }
}
