/*
 * Callback contract through which MainActivity, or a test lambda, takes GetOurApi's result.
 */
package com.fenbevo.listeners;

import com.fenbevo.models.ItemOurApi;

/**
 * Receives GetOurApi's result on the main thread: the parsed item, or the defaults, and the raw
 * reply, which is null when the request failed.
 */
public interface OurApiListener {

    void onFinish(ItemOurApi itemOurApi, String main_json);
}
