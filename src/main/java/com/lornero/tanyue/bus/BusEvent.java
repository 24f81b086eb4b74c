/*
 * Pairs an int code with any payload, so RxBus.postEvent and observeEvent can route values by that
 * code.
 */
package com.lornero.tanyue.bus;

public class BusEvent {
    private int code;
    private Object payload;
    private BusEvent() {}
    public BusEvent(int code, Object object) {
        this.code = code;
        this.payload = object;
    }
    public int getCode() {
        return code;
    }
    public Object getPayload() {
        return payload;
    }
}
