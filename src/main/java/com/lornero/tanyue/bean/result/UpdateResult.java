/*
 * Holds an update check result: updated, kept as a string, and updated_url.
 */
package com.lornero.tanyue.bean.result;

public class UpdateResult {
    String updated;
    String updated_url;

    public String getUpdated() {
        return updated;
    }

    public String getUpdated_url() {
        return updated_url;
    }
}
