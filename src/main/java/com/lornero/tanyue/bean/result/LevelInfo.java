/*
 * Holds a level's name, its range kept as one string, and a description.
 */
package com.lornero.tanyue.bean.result;

public class LevelInfo {
    String name;
    String range;
    String description;

    public String getName() {
        return name;
    }

    public String getRange() {
        return range;
    }

    public String getDescription() {
        return description;
    }
}
