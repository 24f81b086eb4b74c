/*
 * All three values are set once in the constructor and never change. fragment is a Class, not an
 * instance, so whoever builds the tab content must instantiate it.
 */
package com.lornero.tanyue.bean;

/**
 * A home screen tab: the fragment it shows, its title string and its icon drawable.
 */
public class Tab {
    Class<?> fragment;
    int title;
    int icon;

    public Tab(Class<?> fragment, int title, int icon) {
        this.fragment = fragment;
        this.title = title;
        this.icon = icon;
    }

    public Class<?> getFragment() {
        return fragment;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
