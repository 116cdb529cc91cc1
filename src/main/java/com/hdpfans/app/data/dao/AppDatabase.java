/*
 * Lazily creates one process-wide SQLite helper over the file app.db at schema version 1. It hands
 * out three DAO objects, each created with the helper and returned unchanged by its accessor.
 */
package com.hdpfans.app.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dao.ChannelDao;
import dao.FavoriteDao;
import dao.HistoryDao;

/** The app's one database; its DAOs call no member yet, so it holds no table. */
public final class AppDatabase extends SQLiteOpenHelper {
  private static AppDatabase instance;

  private final HistoryDao historyDao = new HistoryDao();
  private final FavoriteDao favoriteDao = new FavoriteDao();
  private final ChannelDao channelDao = new ChannelDao();

  private AppDatabase(Context context) {
    super(context, "app.db", null, 1);
  }

  /**
   * Synchronized, so concurrent first calls create only one helper. It keeps the application
   * context rather than the caller's, so an activity passed in is not retained. Later calls ignore
   * their argument.
   */
  public static synchronized AppDatabase getInstance(Context context) {
    if (instance == null) {
      instance = new AppDatabase(context.getApplicationContext());
    }
    return instance;
  }

  public HistoryDao historyDao() {
    return historyDao;
  }

  public FavoriteDao favoriteDao() {
    return favoriteDao;
  }

  public ChannelDao channelDao() {
    return channelDao;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
