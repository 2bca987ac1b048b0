/*
 * Its launch helper, shared with MainActivityTest, makes the activity's fetch finish before it
 * returns; start only prints what came out.
 */
package com.fenbevo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenbevo.stubs.ConfigServer;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app in its host here: MainActivity under Robolectric, posting through the api_url
 * setting to the config server's stand-in, which serves stubs/api_vpn.json.
 * Run it with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MockWebServer server = new MockWebServer();
        MainActivity activity = launch(server, Paths.get("stubs/api_vpn.json"));
        // By now launch has finished the fetch, so takeRequest returns at once with the posted
        // body.
        System.out.println("The stand-in got:\n" + server.takeRequest().getBody().readUtf8());
        System.out.println("MainActivity's title: " + activity.getTitle());
        server.shutdown();
        System.clearProperty("api_url");
    }

    /**
     * Starts the stand-in on the data file, points api_url at it, and starts MainActivity until its
     * fetch has reached onFinish.
     */
    static MainActivity launch(MockWebServer server, Path data) throws IOException {
        server.setDispatcher(new ConfigServer(data));
        server.start();
        // Set before the activity is built, since onCreate starts the request.
        System.setProperty("api_url", server.url("/api_vpn.php").toString());
        // A paused executor keeps the AsyncTask from running on its own, so the steps below decide
        // when it runs.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // setup() runs onCreate, which queues the fetch on that executor.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the queued POST and parsing; the result is then posted to the main looper.
        executor.runAll();
        // Idling the main looper runs onFinish, so the title is set before launch returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
