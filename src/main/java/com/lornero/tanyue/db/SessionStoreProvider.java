/*
 * Gives static access to the single SessionStore. The first getStore call creates the provider
 * under LOCK, and the provider fetches SessionStoreHolder with App.getContext(). Every call then
 * returns that holder's store.
 */
package com.lornero.tanyue.db;

import com.lornero.tanyue.App;

/**
 * SessionStoreHolder的Provider
 *
 */
public final class SessionStoreProvider {
    private static SessionStoreProvider instance;

    public static synchronized SessionStore getStore() {
        return getInstance().getHolderStore();
    }

    /**
     * Guards creation of the provider instance; getStore also holds the class lock around the
     * whole lookup.
     */
    private static final Object LOCK = new Object();
    private SessionStoreHolder holder;

    private synchronized SessionStore getHolderStore() {
        return holder.getStore();
    }

    private static SessionStoreProvider getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new SessionStoreProvider();
            }

            return instance;
        }
    }

    private SessionStoreProvider() {
        holder = SessionStoreHolder.getInstance(App.getContext());
    }
}
