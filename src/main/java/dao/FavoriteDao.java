/*
 * Empty class; AppDatabase creates one and returns it from favoriteDao.
 */
package dao;

public class FavoriteDao {
}
