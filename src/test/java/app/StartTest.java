/*
 * Starts the app under Robolectric and pulls from the graph all four services, the database, its
 * DAOs, the OSS client and the executor. It then checks that building the OSS client leaves no
 * thread running.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hdpfans.app.data.dao.AppDatabase;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.factory.AppComponent;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test
  public void startsTheAppAndBuildsTheWholeGraph() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof App);
    AppComponent graph = ((App) RuntimeEnvironment.getApplication()).getComponent();

    assertNotNull(graph.webServiceProvider.get());
    assertNotNull(graph.proxyServiceProvider.get());
    assertNotNull(graph.streamServiceProvider.get());
    assertNotNull(graph.authServiceProvider.get());

    AppDatabase database = graph.databaseProvider.get();
    // The graph's database must be the singleton, and each DAO provider must return that
    // database's own DAO object.
    assertSame(database, AppDatabase.getInstance(RuntimeEnvironment.getApplication()));
    assertSame(database.historyDao(), graph.historyDaoProvider.get());
    assertSame(database.favoriteDao(), graph.favoriteDaoProvider.get());
    assertSame(database.channelDao(), graph.channelDaoProvider.get());

    assertNotNull(graph.ossClientProvider.get());
    assertNotNull(graph.executorProvider.get());
  }

  @Test
  public void makingTheOssClientLeavesNoThreadBehind() throws InterruptedException {
    // These are the threads alive before the client is built; any thread not in this set was
    // started since.
    Set<Thread> before = Thread.getAllStackTraces().keySet();
    AppComponent graph = ((App) RuntimeEnvironment.getApplication()).getComponent();
    assertNotNull(graph.ossClientProvider.get());

    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (!before.contains(thread)) {
        // Each new thread gets up to 5000 ms to finish, and one still alive fails the test under
        // its own name.
        thread.join(5000);
        assertFalse(thread.getName(), thread.isAlive());
      }
    }
  }
}
