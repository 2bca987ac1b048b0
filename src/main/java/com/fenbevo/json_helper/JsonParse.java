/*
 * Keeps one shared OkHttpClient and makes blocking POSTs with it, so calls belong on a background
 * thread.
 */
package com.fenbevo.json_helper;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class JsonParse {

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Posts the body to the url and returns the reply's body text, or null when the call fails.
     */
    public static String okhttpPost(String url, RequestBody requestBody) {
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // execute() blocks until the reply arrives; try-with-resources closes the response after
        // its body has been read into a string.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
