/*
 * One task entry: name and send as text, over as an int.
 */
package com.lornero.tanyue.bean;

public class TaskInfo {
    String name;
    String send;
    int over;

    public String getName() {
        return name;
    }

    public String getSend() {
        return send;
    }

    public int getOver() {
        return over;
    }
}
