/*
 * Result bean holding an int balance, a chapter name and a list of DownloadPackageInfo entries.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.DownloadPackageInfo;

import java.util.List;

public class DownloadPackageResult {

    /**
     * balance is an int here, while BalanceResult carries its balance as a string.
     */
    int balance;
    String chapter_name;
    /**
     * The list is stored and returned as the same reference, and it is null until setPackages is
     * called.
     */
    List<DownloadPackageInfo> packages;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public List<DownloadPackageInfo> getPackages() {
        return packages;
    }

    public void setPackages(List<DownloadPackageInfo> packages) {
        this.packages = packages;
    }
}
