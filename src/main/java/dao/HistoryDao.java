/*
 * Empty class; AppDatabase creates one and returns it from historyDao.
 */
package dao;

public class HistoryDao {
}
