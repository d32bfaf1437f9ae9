/*
 * Keeps the page flow and a new PageTurnModel; PageTurnCallback reads flow from here.
 */
package com.m3839.sdk.auxs;

public class PageTurnPresenter implements IPageTurnPresenter {
    public PageTurnFlow flow;
    public IPageTurnModel model;

    public PageTurnPresenter(PageTurnFlow flow) {
        this.flow = flow;
        model = new PageTurnModel();
    }
}
