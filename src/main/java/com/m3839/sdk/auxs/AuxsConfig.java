/*
 * Pairs the page id that openGame asked for with the page map fetched from the server.
 */
package com.m3839.sdk.auxs;

import java.util.Map;

public class AuxsConfig {
    public int pageId;
    public Map<Integer, PageInfo> pages;

    public AuxsConfig(int pageId, Map<Integer, PageInfo> pages) {
        this.pageId = pageId;
        this.pages = pages;
    }
}
