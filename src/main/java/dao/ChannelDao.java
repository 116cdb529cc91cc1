/*
 * Empty class; AppDatabase creates one and returns it from channelDao.
 */
package dao;

public class ChannelDao {
}
