/*
 * Drives GetOurApi against a MockWebServer and checks several things: the posted body, which VPN
 * entry reaches the listener, the fallbacks for missing keys and for empty, malformed or failed
 * replies, and that onFinish runs on the main thread. Fields are checked by reflection over
 * ItemOurApi's getters, so a new getter is covered as long as its name mirrors its reply key.
 */
package com.fenbevo.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenbevo.json_helper.DataPart;
import com.fenbevo.models.ItemOurApi;
import com.fenbevo.models.ItemPageList;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;

import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GetOurApiTest {

    private final MockWebServer server = new MockWebServer();
    private ItemOurApi item;
    /**
     * Starts as "not called" so that a listener that never ran cannot pass for a null or empty
     * reply.
     */
    private String mainJson = "not called";
    private boolean onMainThread;

    @Before
    public void startServer() throws Exception {
        server.start();
        System.setProperty("api_url", server.url("/api_vpn.php").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        System.clearProperty("api_url");
    }

    @Test
    public void postsTheBodyAndHandsTheLastVpnEntryToTheListenerOnTheMainThread() throws Exception {
        // The first entry fills every key. The second has only app_name, page_status as the string
        // "1", and a page_list whose second page lacks page_text.
        String reply = "{\"VPN\":[" + everyKeyNamedAfterItself() + ",{\"app_name\":\"Second\",\"page_status\":\"1\","
                + "\"page_list\":[{\"id\":\"7\",\"page_text\":\"seven\"},{\"id\":\"8\"}]}]}";
        server.enqueue(new MockResponse().setBody(reply));
        RequestBody body = DataPart.getAPIRequest(DataPart.METHOD_VPN_API, "com.fenbevo", "", "", "", "", "", "",
                "", "", "", "", "", "", "device");

        fetch(body);

        RecordedRequest request = server.takeRequest();
        Buffer sent = new Buffer();
        body.writeTo(sent);
        assertEquals("POST", request.getMethod());
        assertEquals("/api_vpn.php", request.getPath());
        // The bytes received must equal what the body writes by itself, so the body goes out as
        // given.
        assertEquals(sent.readUtf8(), request.getBody().readUtf8());
        assertTrue(onMainThread);
        assertEquals(reply, mainJson);
        // The last entry wins, and keys it lacks fall back to empty or false, not to the first entry's.
        assertEquals("Second", item.getApp_name());
        assertEquals("", item.getId());
        assertEquals("", item.getVpn_url());
        // page_status is present, but as the string "1" rather than JSON true, and it still reads
        // as false.
        assertEquals(false, item.isPage_status());
        List<ItemPageList> pages = item.getItemPageList();
        assertEquals(2, pages.size());
        assertEquals("7", pages.get(0).getId());
        assertEquals("seven", pages.get(0).getPage_text());
        assertEquals("8", pages.get(1).getId());
        assertEquals("", pages.get(1).getPage_text());
    }

    @Test
    public void everyKeyReachesItsOwnField() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"VPN\":[" + everyKeyNamedAfterItself() + "]}"));

        fetch(RequestBody.create("{}", null));

        assertEveryField(key -> key);
        assertEquals(1, item.getItemPageList().size());
    }

    @Test
    public void failedEmptyOrUnexpectedRepliesGiveTheDefaultItem() throws Exception {
        // The replies are an empty body, an empty VPN array, and an array whose last element is
        // not an object; in the third, the valid first entry is dropped too.
        String[] replies = {"", "{\"VPN\":[]}", "{\"VPN\":[{\"app_name\":\"First\"},\"not an entry\"]}"};
        for (String reply : replies) {
            server.enqueue(new MockResponse().setBody(reply));
            fetch(RequestBody.create("{}", null));
            assertEquals(reply, mainJson);
            assertDefaultItem();
        }

        // With the server shut down the POST fails, and the listener gets a null reply and the
        // default item.
        server.shutdown();
        fetch(RequestBody.create("{}", null));
        assertNull(mainJson);
        assertDefaultItem();
    }

    private void fetch(RequestBody body) {
        // A new paused executor for each fetch holds the AsyncTask until runAll.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        new GetOurApi(RuntimeEnvironment.getApplication(), (itemOurApi, main_json) -> {
            item = itemOurApi;
            mainJson = main_json;
            // Recorded inside the callback because the thread is only known while it runs.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }, body).execute();
        executor.runAll();
        // Idling the main looper delivers the posted result, so the listener has run before fetch
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertDefaultItem() throws Exception {
        // The defaults are total_pages "0"; in_min, in_max, back_min and back_max "1"; and every
        // other text empty. No default equals its key, so every flag must be false.
        assertEveryField(key -> key.equals("total_pages") ? "0"
                : key.matches("(in|back)_(min|max)") ? "1" : "");
        assertTrue(item.getItemPageList().isEmpty());
    }

    /**
     * Checks each getter of the item against its key: a text field must hold expected(key), a flag
     * must be true when expected(key) is the key itself and false otherwise.
     */
    private void assertEveryField(Function<String, String> expected) throws Exception {
        // getMethods also lists inherited methods such as getClass; key() returns null for those.
        for (Method getter : ItemOurApi.class.getMethods()) {
            String key = key(getter);
            if (key == null) {
                continue;
            }
            Object value = getter.invoke(item);
            if (getter.getReturnType() == boolean.class) {
                // expected(key).equals(key) turns the text rule into a flag: key -> key gives
                // true, and the default rule gives false.
                assertEquals(key, expected.apply(key).equals(key), value);
            } else {
                assertEquals(key, expected.apply(key), value);
            }
        }
    }

    /** One config entry whose text keys hold their own names and whose flags are JSON true. */
    private static String everyKeyNamedAfterItself() throws Exception {
        JSONObject entry = new JSONObject();
        for (Method getter : ItemOurApi.class.getMethods()) {
            String key = key(getter);
            if (key != null) {
                entry.put(key, getter.getReturnType() == boolean.class ? (Object) true : key);
            }
        }
        // page_list has no getter key, so one page is added here, and everyKeyReachesItsOwnField
        // expects exactly that one.
        entry.put("page_list", new JSONArray().put(new JSONObject().put("id", "1").put("page_text", "one")));
        return entry.toString();
    }

    /** The reply's key behind a getter of ItemOurApi, such as app_name for getApp_name. */
    private static String key(Method getter) {
        // Drops a leading get or is, so isPage_status gives Page_status.
        String name = getter.getName().replaceFirst("^(get|is)", "");
        if (getter.getDeclaringClass() != ItemOurApi.class || name.equals("ItemPageList")) {
            return null;
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
