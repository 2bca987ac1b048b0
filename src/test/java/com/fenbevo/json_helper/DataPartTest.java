/*
 * Checks the body DataPart.getAPIRequest builds by reading it back with MultipartReader. The body
 * must be multipart/form-data with a single part named data that holds JSON.
 */
package com.fenbevo.json_helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.MultipartReader;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;

public class DataPartTest {

    /**
     * The fourteen keys in argument order. The test passes each key's own name as its value, so a
     * swapped argument shows up as a mismatch.
     */
    private static final String[] KEYS = {"package", "org", "country", "country_code", "region_name", "city",
            "zip", "lat", "lon", "timezone", "isp", "as_", "query", "device_id"};

    @Test
    public void vpnApiSendsEveryFieldUnderItsKeyInOneDataField() throws IOException {
        JsonObject json = JsonParser.parseString(dataField(DataPart.getAPIRequest(DataPart.METHOD_VPN_API,
                "package", "org", "country", "country_code", "region_name", "city", "zip", "lat", "lon",
                "timezone", "isp", "as_", "query", "device_id"))).getAsJsonObject();

        assertEquals("vpn_api", json.get("method_name").getAsString());
        for (String key : KEYS) {
            assertEquals(key, json.get(key).getAsString());
        }
        // Fourteen keys plus method_name make 15 fields, so no extra key may appear.
        assertEquals(KEYS.length + 1, json.size());
    }

    @Test
    public void otherMethodNameSendsAnEmptyObject() throws IOException {
        // Any method name other than vpn_api leaves the data JSON as an empty object, without even
        // a method_name.
        assertEquals("{}", dataField(DataPart.getAPIRequest("other", "package", "org", "country",
                "country_code", "region_name", "city", "zip", "lat", "lon", "timezone", "isp", "as_", "query",
                "device_id")));
    }

    /** Reads the multipart body back and returns the text of its only part, the "data" field. */
    private static String dataField(RequestBody body) throws IOException {
        assertEquals("multipart", body.contentType().type());
        assertEquals("form-data", body.contentType().subtype());
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        // boundary() needs the MultipartBody cast, and the reader splits the written bytes on that
        // boundary.
        try (MultipartReader reader = new MultipartReader(buffer, ((MultipartBody) body).boundary())) {
            MultipartReader.Part part = reader.nextPart();
            assertEquals("form-data; name=\"data\"", part.headers().get("Content-Disposition"));
            String text = part.body().readUtf8();
            // A second part would fail here, so data must be the only field.
            assertNull(reader.nextPart());
            return text;
        }
    }
}
