/*
 * Builds the multipart form body that GetOurApi posts. Request details are collected into a Gson
 * JsonObject and sent as the text of one form field named "data".
 */
package com.fenbevo.json_helper;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DataPart {

    public static final String METHOD_VPN_API = "vpn_api";

    /**
     * Only METHOD_VPN_API fills the object; any other method name leaves it empty, so the field
     * carries "{}". A null method_name makes the switch throw NullPointerException.
     */
    public static RequestBody getAPIRequest(String method_name, String package_name,
                                            String org, String country, String countryCode, String regionName, String city, String zip,
                                            String lat, String lon, String timezone, String isp, String as_, String query,
                                            String device_id) {

        JsonObject jObject = new JsonObject();

        switch (method_name) {
            case METHOD_VPN_API:
                jObject.addProperty("method_name", METHOD_VPN_API);
                jObject.addProperty("package", package_name);
                jObject.addProperty("org", org);
                jObject.addProperty("country", country);
                jObject.addProperty("country_code", countryCode);
                jObject.addProperty("region_name", regionName);
                jObject.addProperty("city", city);
                jObject.addProperty("zip", zip);
                jObject.addProperty("lat", lat);
                jObject.addProperty("lon", lon);
                jObject.addProperty("timezone", timezone);
                jObject.addProperty("isp", isp);
                jObject.addProperty("as_", as_);
                jObject.addProperty("query", query);
                jObject.addProperty("device_id", device_id);
                break;
        }
        // The JSON travels as the string value of a single FORM part, not as an application/json
        // request body.
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("data", jObject.toString())
                .build();
    }

}
