/*
 * Serves files from stubs/server over HTTP once per JVM and resets stored and in-memory state
 * before every test. startPlaylistServer runs for each subclass but keeps a single server in a
 * static field. cleanState wipes the three Paper books and the AppSettings fields that tests
 * change, and idleUntil lets a test wait for posted work.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import io.paperdb.Paper;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;

/** Base of the app's tests: the playlist server of stubs/server on 127.0.0.1:8765 and a clean state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static HttpServer server;

    @BeforeClass
    public static void startPlaylistServer() throws IOException {
        // Later test classes reuse the server already started in this JVM.
        if (server != null) return;
        Path root = Paths.get("stubs/server").toAbsolutePath();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        } catch (BindException alreadyServed) {
            return;
        }
        server.createContext("/", exchange -> {
            // Normalising the path and then checking startsWith stops a path such as /../x from
            // reading outside root; such paths and missing files get a 404.
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @Before
    public void cleanState() {
        Paper.init(RuntimeEnvironment.getApplication());
        // These are the default book that FrontActivity wipes and the prefs and playlists books
        // that AppPreferences uses, so no stored list carries over from one test to the next.
        Paper.book().destroy();
        Paper.book("prefs").destroy();
        Paper.book("playlists").destroy();
        AppSettings.isFullEdition = false;
        AppSettings.isSubscribed = false;
        AppSettings.isPremium = false;
        AppSettings.cards.clear();
        AppSettings.videos.clear();
        AppSettings.outdatedUrls.clear();
        AppSettings.categoryMode = 1;
        AppSettings.card = null;
        AppSettings.lessons.clear();
        AppSettings.channel = AppSettings.returnUrl = AppSettings.sourceUrl = "";
        AppSettings.darkTheme = AppSettings.customThemeEnabled = AppSettings.styleMarkdown = AppSettings.githubEnabled = false;
    }

    /** Runs the main looper until the condition holds (work on other dispatchers posts back to it). */
    protected static void idleUntil(BooleanSupplier condition) {
        // At most 200 rounds of 20 ms, about four seconds; on timeout it returns quietly and the
        // caller's assertions report the failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // One more idle runs even when the condition held at once, so work already posted still
        // finishes.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
