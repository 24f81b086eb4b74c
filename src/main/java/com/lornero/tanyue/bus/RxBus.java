package com.lornero.tanyue.bus;

import d.c.g;
import d.e_2;
import d.i.c_2;

public class RxBus {
    /**
     * volatile makes double-checked locking sound, so no thread can see a partly constructed
     * RxBus.
     */
    private static volatile RxBus instance;
    private final c_2<Object, Object> subject = new d.i.b_2<>(d.i.a_2.d());
    private RxBus() {
    }
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }
    public <T> e_2<T> observe(Class<T> eventType) {
        return subject.b(eventType);
    }
    /**
     * 发送一个新的事件
     */
    public void post(Object o) {
        subject.onNext(o);
    }
    public void postEvent(int code, Object o) {
        subject.onNext(new BusEvent(code,o));
    }
    /**
     * Passes only a BusEvent whose code equals `code` and whose payload is an instance of
     * eventType. The payload is then unwrapped, so subscribers never see the BusEvent itself.
     */
    public <T> e_2<T> observeEvent(final int code, final Class<T> eventType) {
        return subject
                .b(BusEvent.class)
                .a(new g<BusEvent, Boolean>() {
                    @Override
                    public Boolean call(BusEvent busEvent) {
                        return busEvent.getCode() == code && eventType.isInstance(busEvent.getPayload());
                    }
                })
                .b(new g<BusEvent, Object>() {
                    @Override
                    public Object call(BusEvent busEvent) {
                        return busEvent.getPayload();
                    }
                })
                .a(eventType);
    }
}
