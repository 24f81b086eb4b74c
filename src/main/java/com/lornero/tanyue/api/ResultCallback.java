package com.lornero.tanyue.api;

import d.l;

/**
 * Single-method callback that is invoked with the response of type l.
 */
public interface ResultCallback {
    public void onResult(l response);
}
