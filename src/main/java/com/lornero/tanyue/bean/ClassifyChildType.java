/*
 * Read-only holder for a classification entry: its id, name, cover and tag list, with getters and
 * no setters.
 */
package com.lornero.tanyue.bean;

import java.util.List;

public class ClassifyChildType {
    int id;
    String name;
    String cover;
    List<ClassifyTag> tags;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public List<ClassifyTag> getTags() {
        return tags;
    }
}
