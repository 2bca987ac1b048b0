/*
 * Read-only holder of one page's id and text; GetOurApiTest expects a missing page_text to arrive
 * as an empty string.
 */
package com.fenbevo.models;

/**
 * One entry of a config entry's page_list.
 */
public class ItemPageList {

    private String id;
    private String page_text;

    public ItemPageList(String id, String page_text) {
        this.id = id;
        this.page_text = page_text;
    }

    public String getId() {
        return id;
    }

    public String getPage_text() {
        return page_text;
    }
}
