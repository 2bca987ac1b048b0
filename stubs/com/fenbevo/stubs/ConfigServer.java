/*
 * Reads the data file anew for each request and answers with the matching entries. Reading a clone
 * of the body leaves the recorded request whole for takeRequest, and a request without a data
 * field ends in an UncheckedIOException.
 */
package com.fenbevo.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the config server behind api_url, which cannot be had here. Serve it with
 * MockWebServer. It reads the multipart form field "data" as JSON; for method_name "vpn_api" it
 * answers {"VPN":[...]} with the entries of its data file (a JSON array) whose package_name is the
 * posted package. Any other method name, or an unknown package, gets {"VPN":[]}.
 */
public class ConfigServer extends Dispatcher {

    private final Path data;

    public ConfigServer(Path data) {
        this.data = data;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            JsonObject posted = JsonParser.parseString(dataField(request)).getAsJsonObject();
            JsonArray entries = new JsonArray();
            if (Objects.equals(posted.get("method_name"), new JsonPrimitive("vpn_api"))) {
                for (JsonElement entry : JsonParser.parseString(Files.readString(data)).getAsJsonArray()) {
                    if (Objects.equals(entry.getAsJsonObject().get("package_name"), posted.get("package"))) {
                        entries.add(entry);
                    }
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("VPN", entries);
            return new MockResponse().setBody(reply.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String dataField(RecordedRequest request) throws IOException {
        String boundary = MediaType.get(request.getHeader("Content-Type")).parameter("boundary");
        try (MultipartReader reader = new MultipartReader(request.getBody().clone(), boundary)) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                if (part.headers().get("Content-Disposition").contains("name=\"data\"")) {
                    return part.body().readUtf8();
                }
            }
        }
        throw new IOException("no form field \"data\"");
    }
}
