/*
 * Process-wide event bus: one lazily created instance pushes everything posted into a single
 * subject. Observers pick values out either by class or by a BusEvent code plus payload type.
 */
package com.lornero.tanyue.bus;

import rx.functions.Func1;
import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built bus to other
     * threads.
     */
    private static volatile RxBus instance;
    /**
     * PublishSubject delivers only values posted after a subscription. The serialized wrapper lets
     * post be called from several threads at once.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());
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
    /**
     * ofType passes instances of eventType and of its subclasses.
     */
    public <T> Observable<T> observe(Class<T> eventType) {
        return subject.ofType(eventType);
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
    public <T> Observable<T> observeEvent(final int code, final Class<T> eventType) {
        return subject
                .ofType(BusEvent.class)
                .filter(new Func1<BusEvent, Boolean>() {
                    @Override
                    public Boolean call(BusEvent busEvent) {
                        // A null payload fails isInstance, so it never reaches observers. For
                        // example, postEvent(3, "x") reaches observeEvent(3, String.class) but not
                        // observeEvent(4, String.class) or observeEvent(3, Integer.class).
                        return busEvent.getCode() == code && eventType.isInstance(busEvent.getPayload());
                    }
                })
                .map(new Func1<BusEvent, Object>() {
                    @Override
                    public Object call(BusEvent busEvent) {
                        return busEvent.getPayload();
                    }
                })
                .cast(eventType);
    }
}
