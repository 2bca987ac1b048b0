/*
 * Runs one POST off the main thread with a caller-built request body. It reads the response's
 * "VPN" array into a single ItemOurApi and hands that object, plus the raw response text, to an
 * OurApiListener when the task finishes. doInBackground fills the itemOurApi and main_json fields,
 * and onPostExecute reads them afterwards on the main thread, so the two methods share state only
 * through those fields and the ordering AsyncTask imposes. A null or empty response, an empty
 * array or a JSONException all end in addDefaultValue, so a run that completes normally leaves
 * itemOurApi non-null. Nothing happens until execute() is called; the constructor only stores its
 * arguments.
 */
package com.fenbevo.async;

import android.content.Context;
import android.os.AsyncTask;

import com.fenbevo.json_helper.JsonParse;
import com.fenbevo.listeners.OurApiListener;
import com.fenbevo.models.ItemOurApi;
import com.fenbevo.models.ItemPageList;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetOurApi extends AsyncTask<Void, Void, Void> {

    protected Context activity;
    /**
     * May be null; in that case onPostExecute drops the result without notifying anyone.
     */
    protected OurApiListener listener;
    /**
     * Sent unchanged as the POST body; DataPart.getAPIRequest builds a multipart body of this
     * kind.
     */
    protected RequestBody requestBody;
    /**
     * Raw response text, written in doInBackground and passed as it is to the listener, whether or
     * not it could be parsed.
     */
    private String main_json = "";
    /**
     * Result object; it stays null until doInBackground assigns either a parsed instance or a
     * default one.
     */
    private ItemOurApi itemOurApi = null;

    public GetOurApi(Context activity, OurApiListener listener, RequestBody requestBody) {
        this.activity = activity;
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    protected Void doInBackground(Void... params) {

        // The endpoint can be overridden through the JVM system property api_url; without that
        // property the built-in address is used.
        String api_url = System.getProperty("api_url", "https://backend.example/api_vpn.php");

        // Blocking network call, which is why it runs in doInBackground rather than on the main
        // thread.
        main_json = JsonParse.okhttpPost(api_url, requestBody);

        // A null or empty body skips parsing entirely, so the listener still receives a default
        // object rather than null.
        if (main_json == null || main_json.isEmpty()) {
            addDefaultValue();
            return null;
        }

        try {
            // getJSONArray throws JSONException when the "VPN" key is missing or does not hold an
            // array; that lands in the catch below and produces defaults.
            JSONArray category = new JSONObject(main_json).getJSONArray("VPN");
            ArrayList<ItemPageList> arrayList_page_list = new ArrayList<ItemPageList>();
            JSONObject object;
            String id, app_name, package_name, page_category_id, page_category_name, page_category_color, total_pages;
            boolean page_status;
            if (category != null && category.length() > 0) {

                // Each entry overwrites the previous one; the last entry wins
                for (int i = 0; i < category.length(); i++) {
                    object = category.getJSONObject(i);

                    // Every field is reset to its fallback at the top of each iteration. A key
                    // absent from a later entry therefore yields "" or false, not a value left
                    // over from an earlier entry.
                    id = "";
                    app_name = "";
                    package_name = "";
                    page_category_id = "";
                    page_category_name = "";
                    page_category_color = "";
                    total_pages = "";
                    page_status = false;

                    // has() guards each read, so a missing key keeps its default instead of
                    // throwing JSONException; the same pattern repeats for every key below.
                    if (object.has("id")) {
                        id = object.getString("id");
                    }

                    if (object.has("app_name")) {
                        app_name = object.getString("app_name");
                    }

                    if (object.has("package_name")) {
                        package_name = object.getString("package_name");
                    }

                    if (object.has("page_category_id")) {
                        page_category_id = object.getString("page_category_id");
                    }

                    if (object.has("page_category_name")) {
                        page_category_name = object.getString("page_category_name");
                    }

                    if (object.has("page_category_color")) {
                        page_category_color = object.getString("page_category_color");
                    }

                    if (object.has("page_status")) {
                        // Boolean.parseBoolean accepts only "true" in any letter case. For
                        // example, "TRUE" gives true, but "1", "yes" or "" give false. Every flag
                        // below is read the same way.
                        page_status = Boolean.parseBoolean(object.getString("page_status"));
                    }

                    if (object.has("total_pages")) {
                        total_pages = object.getString("total_pages");
                    }

                    // A fresh list per entry keeps the page items of earlier entries out of the
                    // object built for this one.
                    arrayList_page_list = new ArrayList<ItemPageList>();
                    if (object.has("page_list")) {
                        // If page_list is present but is not an array, or one of its elements is
                        // not an object, a JSONException aborts the whole parse. Defaults then
                        // replace any entry already built.
                        JSONArray page_list_data = object.getJSONArray("page_list");
                        ItemPageList item_page_list;
                        JSONObject jObj_page_list;
                        String id_page_list, page_text;
                        for (int j = 0; j < page_list_data.length(); j++) {
                            jObj_page_list = page_list_data.getJSONObject(j);

                            // Reset per page item, so an item lacking id or page_text is still
                            // added, with empty strings.
                            id_page_list = "";
                            page_text = "";
                            if (jObj_page_list.has("id")) {
                                id_page_list = jObj_page_list.getString("id");
                            }

                            if (jObj_page_list.has("page_text")) {
                                page_text = jObj_page_list.getString("page_text");
                            }

                            item_page_list = new ItemPageList(id_page_list, page_text);
                            arrayList_page_list.add(item_page_list);
                        }
                    }

                    String privacy_policy = "";
                    if (object.has("privacy_policy")) {
                        privacy_policy = object.getString("privacy_policy");
                    }

                    String qureka_link = "";
                    boolean qureka_status = false;
                    if (object.has("qureka_link")) {
                        qureka_link = object.getString("qureka_link");
                    }

                    if (object.has("qureka_status")) {
                        qureka_status = Boolean.parseBoolean(object.getString("qureka_status"));
                    }

                    boolean random_ads_status = false;

                    if (object.has("random_ads_status")) {
                        random_ads_status = Boolean.parseBoolean(object.getString("random_ads_status"));
                    }

                    String ads_type_1 = "";
                    if (object.has("ads_type_1")) {
                        ads_type_1 = object.getString("ads_type_1");
                    }

                    boolean ads_1_status = false;
                    if (object.has("ads_1_status")) {
                        ads_1_status = Boolean.parseBoolean(object.getString("ads_1_status"));
                    }

                    String banner_1 = "";
                    String inter_id_1 = "";
                    String native_1 = "";
                    String full_native_1 = "";
                    String open_ads_1 = "";
                    String back_inter_1 = "";

                    boolean in_ads_status = false;
                    boolean back_ads_status = false;
                    // These bounds stay strings. A parsed entry without them gets "", while
                    // addDefaultValue supplies "1", so consumers see either form.
                    String in_min = "", in_max = "";
                    String back_min = "", back_max = "";

                    if (object.has("banner_1")) {
                        banner_1 = object.getString("banner_1");
                    }

                    if (object.has("inter_id_1")) {
                        inter_id_1 = object.getString("inter_id_1");
                    }

                    if (object.has("native_1")) {
                        native_1 = object.getString("native_1");
                    }

                    if (object.has("full_native_1")) {
                        full_native_1 = object.getString("full_native_1");
                    }

                    if (object.has("open_ads_1")) {
                        open_ads_1 = object.getString("open_ads_1");
                    }

                    if (object.has("back_inter_1")) {
                        back_inter_1 = object.getString("back_inter_1");
                    }

                    String ads_type_2 = "";
                    if (object.has("ads_type_2")) {
                        ads_type_2 = object.getString("ads_type_2");
                    }

                    boolean ads_2_status = false;
                    if (object.has("ads_2_status")) {
                        ads_2_status = Boolean.parseBoolean(object.getString("ads_2_status"));
                    }

                    String banner_2 = "";
                    String inter_id_2 = "";
                    String native_2 = "";
                    String full_native_2 = "";
                    String open_ads_2 = "";
                    String back_inter_2 = "";

                    if (object.has("banner_2")) {
                        banner_2 = object.getString("banner_2");
                    }

                    if (object.has("inter_id_2")) {
                        inter_id_2 = object.getString("inter_id_2");
                    }

                    if (object.has("native_2")) {
                        native_2 = object.getString("native_2");
                    }

                    if (object.has("full_native_2")) {
                        full_native_2 = object.getString("full_native_2");
                    }

                    if (object.has("open_ads_2")) {
                        open_ads_2 = object.getString("open_ads_2");
                    }

                    if (object.has("back_inter_2")) {
                        back_inter_2 = object.getString("back_inter_2");
                    }

                    String ads_type_3 = "";
                    if (object.has("ads_type_3")) {
                        ads_type_3 = object.getString("ads_type_3");
                    }

                    boolean ads_3_status = false;
                    if (object.has("ads_3_status")) {
                        ads_3_status = Boolean.parseBoolean(object.getString("ads_3_status"));
                    }

                    String banner_3 = "";
                    String inter_id_3 = "";
                    String native_3 = "";
                    String full_native_3 = "";
                    String open_ads_3 = "";
                    String back_inter_3 = "";

                    if (object.has("banner_3")) {
                        banner_3 = object.getString("banner_3");
                    }

                    if (object.has("inter_id_3")) {
                        inter_id_3 = object.getString("inter_id_3");
                    }

                    if (object.has("native_3")) {
                        native_3 = object.getString("native_3");
                    }

                    if (object.has("full_native_3")) {
                        full_native_3 = object.getString("full_native_3");
                    }

                    if (object.has("open_ads_3")) {
                        open_ads_3 = object.getString("open_ads_3");
                    }

                    if (object.has("back_inter_3")) {
                        back_inter_3 = object.getString("back_inter_3");
                    }

                    if (object.has("in_ads_status")) {
                        in_ads_status = Boolean.parseBoolean(object.getString("in_ads_status"));
                    }

                    if (object.has("back_ads_status")) {
                        back_ads_status = Boolean.parseBoolean(object.getString("back_ads_status"));
                    }

                    if (object.has("in_min")) {
                        in_min = object.getString("in_min");
                    }

                    if (object.has("in_max")) {
                        in_max = object.getString("in_max");
                    }

                    if (object.has("back_min")) {
                        back_min = object.getString("back_min");
                    }

                    if (object.has("back_max")) {
                        back_max = object.getString("back_max");
                    }

                    /////////// END ADS STATUS
                    boolean location_status = false;
                    if (object.has("location_status")) {
                        location_status = Boolean.parseBoolean(object.getString("location_status"));
                    }

                    String location = "";
                    if (object.has("location")) {
                        location = object.getString("location");
                    }

                    boolean vpn_status = false;
                    if (object.has("vpn_status")) {
                        vpn_status = Boolean.parseBoolean(object.getString("vpn_status"));
                    }

                    String vpn_country_id = "";
                    if (object.has("vpn_country_id")) {
                        vpn_country_id = object.getString("vpn_country_id");
                    }

                    String vpn_country_name = "";
                    if (object.has("vpn_country_name")) {
                        vpn_country_name = object.getString("vpn_country_name");
                    }

                    String vpn_key_id = "";
                    if (object.has("vpn_key_id")) {
                        vpn_key_id = object.getString("vpn_key_id");
                    }

                    String vpn_key = "";
                    if (object.has("vpn_key")) {
                        vpn_key = object.getString("vpn_key");
                    }

                    String vpn_url = "";
                    if (object.has("vpn_url")) {
                        vpn_url = object.getString("vpn_url");
                    }

                    boolean open_ads_status = false;
                    if (object.has("open_ads_status")) {
                        open_ads_status = Boolean.parseBoolean(object.getString("open_ads_status"));
                    }

                    // Arguments are positional and many are adjacent Strings, so their order must
                    // match the ItemOurApi constructor exactly. A swap still compiles but puts
                    // values behind the wrong getters.
                    itemOurApi = new ItemOurApi(id, app_name, package_name, page_category_id, page_category_name, page_category_color, page_status, total_pages, arrayList_page_list,
                                        privacy_policy, qureka_link, qureka_status, random_ads_status,
                                        ads_type_1, ads_1_status, banner_1, inter_id_1, native_1, full_native_1, open_ads_1, back_inter_1,
                                        ads_type_2, ads_2_status, banner_2, inter_id_2, native_2, full_native_2, open_ads_2, back_inter_2,
                                        ads_type_3, ads_3_status, banner_3, inter_id_3, native_3, full_native_3, open_ads_3, back_inter_3,
                                        in_ads_status, back_ads_status, in_min, in_max, back_min, back_max, location_status, location,
                                        vpn_status, vpn_country_id, vpn_country_name, vpn_key_id, vpn_key, vpn_url, open_ads_status);

                }
            } else {
                // An empty "VPN" array is handled like a failed request and yields defaults.
                addDefaultValue();
            }
        } catch (JSONException e) {
            // The stack trace is only printed. The listener learns of the failure solely through
            // the default object and the unparsed text in main_json.
            e.printStackTrace();
            addDefaultValue();
        }
        // AsyncTask<Void, Void, Void> requires a Void return; the results travel through the
        // fields instead.
        return null;
    }

    /**
     * Builds the fallback object. Every string is "" and every flag is false, except total_pages,
     * which is "0", and the four min/max values, which are "1"; the page list is empty. The order
     * follows the constructor, so the two trailing "1" pairs land in in_min/in_max and
     * back_min/back_max.
     */
    private void addDefaultValue() {
        itemOurApi = new ItemOurApi("",
                "",
                "",
                "",
                "",
                "",
                false,
                "0",
                new ArrayList<ItemPageList>(),
                "",

                "",
                false,
                false,
                "",
                false,
                "",
                "",
                "",
                "",
                "",
                "",

                "",
                false,
                "",
                "",
                "",
                "",
                "",
                "",

                "",
                false,
                "",
                "",
                "",
                "",
                "",
                "",
                false,
                false,
                "1",
                "1",
                "1",
                "1",

                false,
                "",

                false,
                "",
                "",
                "",
                "",
                "", false);
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the main thread after doInBackground returns, so the listener may update UI.
        // AsyncTask skips this method when the task was cancelled.
        super.onPostExecute(result);
        if (listener != null) {
            // Passes both the model and the unparsed text. main_json is null or empty here when
            // the request produced nothing.
            listener.onFinish(itemOurApi, main_json);
        }

    }


}
