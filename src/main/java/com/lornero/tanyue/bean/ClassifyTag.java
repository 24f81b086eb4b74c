/*
 * Read-only holder of one tag's name, with no setter.
 */
package com.lornero.tanyue.bean;

public class ClassifyTag {
    String name;

    public String getName() {
        return name;
    }
}
