/*
 * Read-only payment order parameters for QQ pay. timeStamp is the only numeric field, while the
 * signature, its type and the nonce stay strings.
 */
package com.lornero.tanyue.bean;

public class QQPayInfo {
    String tokenId;
    String pubAcc;
    String pubAccHint;
    String nonce;
    long timeStamp;
    String bargainorId;
    String sig;
    String sigType;

    public String getTokenId() {
        return tokenId;
    }

    public String getPubAcc() {
        return pubAcc;
    }

    public String getPubAccHint() {
        return pubAccHint;
    }

    public String getNonce() {
        return nonce;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getBargainorId() {
        return bargainorId;
    }

    public String getSig() {
        return sig;
    }

    public String getSigType() {
        return sigType;
    }
}
