/*
 * Callback for a screen to refresh its content, with a flag saying whether to run the web service.
 */
package com.ZalneRen.utils;

public interface PullLayout {
    void PullToRefresh(boolean isExecuteWebService);
}
