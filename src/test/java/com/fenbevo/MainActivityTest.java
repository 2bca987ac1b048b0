/*
 * Starts MainActivity through Start.launch against ConfigServer and checks both the posted package
 * and the title taken from the reply.
 */
package com.fenbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Clearing api_url keeps this server's address from reaching later tests in the same JVM.
        System.clearProperty("api_url");
    }

    @Test
    public void titleBecomesTheAppNameThatTheServerHoldsForThisPackage() throws Exception {
        // stubs/api_vpn.json, resolved from the working directory, has to hold an entry for
        // com.fenbevo whose app_name is Fenbevo VPN.
        MainActivity activity = Start.launch(server, Paths.get("stubs/api_vpn.json"));

        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"package\":\"com.fenbevo\""));
        assertEquals("Fenbevo VPN", activity.getTitle().toString());
    }

    @Test
    public void titleBecomesEmptyWhenTheServerLacksThisPackage() throws Exception {
        Path data = folder.newFile("api_vpn.json").toPath();
        // The only entry is for com.other, so the server answers {"VPN":[]} and the item keeps its
        // empty default app name.
        Files.writeString(data, "[{\"app_name\":\"Other\",\"package_name\":\"com.other\"}]");

        assertEquals("", Start.launch(server, data).getTitle().toString());
    }
}
