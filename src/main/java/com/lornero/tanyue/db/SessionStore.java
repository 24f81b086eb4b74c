/*
 * Contract for saving, reading, checking and deleting the logged-in user's session record.
 */
package com.lornero.tanyue.db;

public interface SessionStore {
    public int save(UserSession entity);

    public int delete(String userId);

    public UserSession get();

    public boolean hasSession();
}
