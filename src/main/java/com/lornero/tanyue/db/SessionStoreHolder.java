/*
 * Lazily creates a single SQLite-backed SessionStore and hands it out. Every getInstance call
 * records its context, but the store is built only on the first call, so later contexts do not
 * change it.
 */
package com.lornero.tanyue.db;

import android.content.Context;

public class SessionStoreHolder {
    private SessionStore store;
    private static SessionStoreHolder instance = null;
    private static Context appContext;

    public static synchronized SessionStoreHolder getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new SessionStoreHolder();
        }
        return instance;
    }

    private SessionStoreHolder() {
        store = new SqliteSessionStore(appContext);
    }

    public SessionStore getStore() {
        return store;
    }
}
