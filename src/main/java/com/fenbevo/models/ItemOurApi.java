/*
 * Holds one parsed configuration record from the "VPN" response array. It carries app and
 * page-category details, a list of ItemPageList pages, three parallel ad slot groups, interval
 * bounds, and location and VPN settings. GetOurApi fills it once through the single constructor,
 * either from JSON or with fallback values, and readers use the getters. There are no setters, so
 * each field keeps its constructor value. Only the page list can change afterwards, because the
 * same list object is stored and returned.
 */
package com.fenbevo.models;

import java.util.ArrayList;

public class ItemOurApi {

    /**
     * For any key absent from the response, GetOurApi passes "" to the String fields and false to
     * the boolean fields.
     */
    private String id;
    private String
            app_name,
            package_name,
            page_category_id,
            page_category_name,
            page_category_color;
    /**
     * True only when the response text for page_status was "true" in some letter case.
     */
    private boolean page_status;
    /**
     * Kept as text. The fallback object uses "0", while a parsed entry missing the key gives "",
     * so readers must handle both before converting to a number.
     */
    private String total_pages;

    /**
     * Stored by reference rather than copied. GetOurApi builds a new list per entry, so two
     * instances it creates never share a list.
     */
    private ArrayList<ItemPageList> itemPageList;

    private String privacy_policy;
    private String qureka_link;
    private boolean qureka_status,
            random_ads_status;
    /**
     * Slot group 1 holds a type string, an on/off flag and six id strings. Groups 2 and 3 below
     * have the same shape and are filled independently from keys ending in _2 and _3.
     */
    private String ads_type_1;

    private boolean ads_1_status;
    private String banner_1,
            inter_id_1,
            native_1,
            full_native_1,
            open_ads_1,
            back_inter_1;

    private String ads_type_2;

    private boolean ads_2_status;
    private String banner_2,
            inter_id_2,
            native_2,
            full_native_2,
            open_ads_2,
            back_inter_2;

    private String ads_type_3;

    private boolean ads_3_status;
    private String banner_3,
            inter_id_3,
            native_3,
            full_native_3,
            open_ads_3,
            back_inter_3;

    /**
     * Two flags, each paired with a min/max pair held as strings. No conversion or range check
     * happens here, so the values arrive exactly as sent.
     */
    private boolean in_ads_status;
    private boolean back_ads_status;
    /**
     * "1" in the fallback object but "" when a parsed entry lacks the key.
     */
    private String in_min;
    private String in_max;
    private String back_min;
    private String back_max;

    /**
     * Flag plus text pair, read from location_status and location with the same has() guard as the
     * rest.
     */
    private boolean location_status;
    private String location;

    /**
     * VPN group: a flag and five strings, each copied verbatim from the matching response key.
     */
    private boolean vpn_status;
    private String vpn_country_id;
    private String vpn_country_name;
    private String vpn_key_id;
    private String vpn_key;
    private String vpn_url;

    private boolean open_ads_status;

    /**
     * Parameters are positional, and GetOurApi's parsing and fallback paths both depend on this
     * exact order. Values are assigned without validation or copying.
     */
    public ItemOurApi(String id,
                      String app_name,
                      String package_name,
                      String page_category_id,
                      String page_category_name,
                      String page_category_color,
                      boolean page_status,
                      String total_pages,
                      ArrayList<ItemPageList> itemPageList,
                      String privacy_policy,
                      String qureka_link,
                      boolean qureka_status,
                      boolean random_ads_status,
                      String ads_type_1,
                      boolean ads_1_status,
                      String banner_1,
                      String inter_id_1,
                      String native_1,
                      String full_native_1,
                      String open_ads_1,
                      String back_inter_1,

                      String ads_type_2,
                      boolean ads_2_status,
                      String banner_2,
                      String inter_id_2,
                      String native_2,
                      String full_native_2,
                      String open_ads_2,
                      String back_inter_2,

                      String ads_type_3,
                      boolean ads_3_status,
                      String banner_3,
                      String inter_id_3,
                      String native_3,
                      String full_native_3,
                      String open_ads_3,
                      String back_inter_3,

                      boolean in_ads_status,
                      boolean back_ads_status,
                      String in_min,
                      String in_max,
                      String back_min,
                      String back_max,

                      boolean location_status,
                      String location,

                      boolean vpn_status,
                      String vpn_country_id,
                      String vpn_country_name,
                      String vpn_key_id,
                      String vpn_key,
                      String vpn_url,
                      boolean open_ads_status) {

        this.id = id;
        this.app_name = app_name;
        this.package_name = package_name;
        this.page_category_id = page_category_id;
        this.page_category_name = page_category_name;
        this.page_category_color = page_category_color;
        this.page_status = page_status;
        this.total_pages = total_pages;
        // The caller's list object itself is kept, so later changes to it show through
        // getItemPageList.
        this.itemPageList = itemPageList;

        this.privacy_policy = privacy_policy;
        this.qureka_link = qureka_link;
        this.qureka_status = qureka_status;
        this.random_ads_status = random_ads_status;

        this.ads_type_1 = ads_type_1;
        this.ads_1_status = ads_1_status;
        this.banner_1 = banner_1;
        this.inter_id_1 = inter_id_1;
        this.native_1 = native_1;
        this.full_native_1 = full_native_1;
        this.open_ads_1 = open_ads_1;
        this.back_inter_1 = back_inter_1;

        this.ads_type_2 = ads_type_2;
        this.ads_2_status = ads_2_status;
        this.banner_2 = banner_2;
        this.inter_id_2 = inter_id_2;
        this.native_2 = native_2;
        this.full_native_2 = full_native_2;
        this.open_ads_2 = open_ads_2;
        this.back_inter_2 = back_inter_2;

        this.ads_type_3 = ads_type_3;
        this.ads_3_status = ads_3_status;
        this.banner_3 = banner_3;
        this.inter_id_3 = inter_id_3;
        this.native_3 = native_3;
        this.full_native_3 = full_native_3;
        this.open_ads_3 = open_ads_3;
        this.back_inter_3 = back_inter_3;

        this.in_ads_status = in_ads_status;
        this.back_ads_status = back_ads_status;
        this.in_min = in_min;
        this.in_max = in_max;
        this.back_min = back_min;
        this.back_max = back_max;

        this.location_status = location_status;
        this.location = location;

        this.vpn_status = vpn_status;
        this.vpn_country_id = vpn_country_id;
        this.vpn_country_name = vpn_country_name;
        this.vpn_key_id = vpn_key_id;
        this.vpn_key = vpn_key;
        this.vpn_url = vpn_url;

        this.open_ads_status = open_ads_status;

    }

    public String getId() {
        return id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPage_category_id() {
        return page_category_id;
    }

    public String getPage_category_name() {
        return page_category_name;
    }

    public String getPage_category_color() {
        return page_category_color;
    }

    public boolean isPage_status() {
        return page_status;
    }

    /**
     * Returns text that may be "" or "0", depending on whether the object came from a parsed entry
     * or the fallback.
     */
    public String getTotal_pages() {
        return total_pages;
    }

    /**
     * Returns the stored list directly; a caller that modifies it changes this object's contents.
     */
    public ArrayList<ItemPageList> getItemPageList() {
        return itemPageList;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getQureka_link() {
        return qureka_link;
    }

    public boolean isQureka_status() {
        return qureka_status;
    }

    public boolean isRandom_ads_status() {
        return random_ads_status;
    }

    public String getAds_type_1() {
        return ads_type_1;
    }

    public boolean isAds_1_status() {
        return ads_1_status;
    }

    public String getBanner_1() {
        return banner_1;
    }

    public String getInter_id_1() {
        return inter_id_1;
    }

    public String getNative_1() {
        return native_1;
    }

    public String getFull_native_1() {
        return full_native_1;
    }

    public String getOpen_ads_1() {
        return open_ads_1;
    }

    public String getBack_inter_1() {
        return back_inter_1;
    }

    public String getAds_type_2() {
        return ads_type_2;
    }

    public boolean isAds_2_status() {
        return ads_2_status;
    }

    public String getBanner_2() {
        return banner_2;
    }

    public String getInter_id_2() {
        return inter_id_2;
    }

    public String getNative_2() {
        return native_2;
    }

    public String getFull_native_2() {
        return full_native_2;
    }

    public String getOpen_ads_2() {
        return open_ads_2;
    }

    public String getBack_inter_2() {
        return back_inter_2;
    }

    public String getAds_type_3() {
        return ads_type_3;
    }

    public boolean isAds_3_status() {
        return ads_3_status;
    }

    public String getBanner_3() {
        return banner_3;
    }

    public String getInter_id_3() {
        return inter_id_3;
    }

    public String getNative_3() {
        return native_3;
    }

    public String getFull_native_3() {
        return full_native_3;
    }

    public String getOpen_ads_3() {
        return open_ads_3;
    }

    public String getBack_inter_3() {
        return back_inter_3;
    }

    public boolean isIn_ads_status() {
        return in_ads_status;
    }

    public boolean isBack_ads_status() {
        return back_ads_status;
    }

    /**
     * Returns the raw string; it is "1" in the fallback object and may be "" for a parsed entry.
     */
    public String getIn_min() {
        return in_min;
    }

    public String getIn_max() {
        return in_max;
    }

    public String getBack_min() {
        return back_min;
    }

    public String getBack_max() {
        return back_max;
    }

    public boolean isLocation_status() {
        return location_status;
    }

    public String getLocation() {
        return location;
    }

    public boolean isVpn_status() {
        return vpn_status;
    }

    public String getVpn_country_id() {
        return vpn_country_id;
    }

    public String getVpn_country_name() {
        return vpn_country_name;
    }

    public String getVpn_key_id() {
        return vpn_key_id;
    }

    /**
     * Returned exactly as received in the response, or "" when the key was absent.
     */
    public String getVpn_key() {
        return vpn_key;
    }

    public String getVpn_url() {
        return vpn_url;
    }

    /**
     * Unlike the other boolean getters, this one uses the get prefix, so code that looks for an
     * is-prefixed accessor will not find it.
     */
    public boolean getOpen_ads_status() {
        return open_ads_status;
    }
}
