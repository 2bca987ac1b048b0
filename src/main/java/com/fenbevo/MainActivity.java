/*
 * Sends the device's package, country, time zone and ANDROID_ID to the config server through
 * GetOurApi when created, with the activity as both context and listener, then shows the returned
 * app name.
 */
package com.fenbevo;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;

import com.fenbevo.async.GetOurApi;
import com.fenbevo.json_helper.DataPart;
import com.fenbevo.listeners.OurApiListener;
import com.fenbevo.models.ItemOurApi;

import java.util.Locale;
import java.util.TimeZone;

import okhttp3.RequestBody;

/**
 * The app's start: asks for the remote config with what the device itself knows of its place and
 * shows the app name that comes back as the title.
 */
public class MainActivity extends Activity implements OurApiListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Locale locale = Locale.getDefault();
        // By position these fill package, country, country_code, timezone and device_id; the other
        // nine keys go out as empty strings.
        RequestBody requestBody = DataPart.getAPIRequest(DataPart.METHOD_VPN_API, getPackageName(),
                "", locale.getDisplayCountry(), locale.getCountry(), "", "", "", "", "",
                TimeZone.getDefault().getID(), "", "", "",
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // GetOurApi runs as an AsyncTask, so onCreate returns before any reply and the title
        // changes only once onFinish runs.
        new GetOurApi(this, this, requestBody).execute();
    }

    @Override
    public void onFinish(ItemOurApi itemOurApi, String main_json) {
        // On a failed reply or an unknown package the item holds defaults, so the title becomes
        // empty.
        setTitle(itemOurApi.getApp_name());
    }
}
