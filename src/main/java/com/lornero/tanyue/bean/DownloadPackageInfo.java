/*
 * Read-only download package option; id, price and discount are ints, and name is text.
 */
package com.lornero.tanyue.bean;

public class DownloadPackageInfo {
    int id;
    String name;
    int price;
    int discount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscount() {
        return discount;
    }
}
