/*
 * Keeps only the app and web links of a page; the constructor accepts the page id, category id and
 * name but drops them.
 */
package com.m3839.sdk.auxs;

public class PageInfo {
    public String appLink; // 快爆App内的跳转链接
    public String webLink; // 功能的H5链接

    public PageInfo(int pageId,
                    int categoryId,
                    String categoryName,
                    String appLink,
                    String webLink) {
        this.appLink = appLink;
        this.webLink = webLink;
    }
}
