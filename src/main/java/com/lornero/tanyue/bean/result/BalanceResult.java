/*
 * Result bean holding the balance as a string rather than a number; DownloadPackageResult keeps
 * its balance as an int.
 */
package com.lornero.tanyue.bean.result;

public class BalanceResult {
    String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
