// Stand-in for SmartRefreshLayout's RefreshLayout interface, as handed to the listeners.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares only finishLoadmore(int), unlike the library's RefreshLayout, which also offers
 * finishRefresh and the setters.
 */
public interface RefreshLayout {
    RefreshLayout finishLoadmore(int delayed);
}
