/*
 * Holds the signed-in member's profile, experience, balance, level and bound accounts as shown on
 * the mine tab. Profile fields have setters so a held copy can be edited; the rest stay as
 * received. The object travels between screens as a Parcel, and its read and write orders must
 * match.
 */
package com.lornero.tanyue.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The mine tab's member data. Parcelable because the profile screens pass it along as
 * "home_mine_result". level is the name of a level drawable; wx, qq and weibo hold the bound
 * accounts' nicknames, empty when not bound.
 */
public class HomeMineResult implements Parcelable {
    String nickname;
    String avator;
    /**
     * exp and max_exp are kept as two ints; any progress ratio is left to the caller.
     */
    int exp;
    int max_exp;
    /**
     * balance is kept as a string, as received, not parsed into a number.
     */
    String balance;
    int is_sign;
    String level;
    String comment_url;
    String recharge_url;
    String sex;
    String mobile;
    String wx;
    String qq;
    String weibo;

    public String getNickname() {
        return nickname;
    }

    /**
     * Only nickname, avator, sex, mobile, wx, qq and weibo have setters; exp, balance, level,
     * is_sign and the urls cannot change after parsing or unparceling.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public int getExp() {
        return exp;
    }

    public int getMax_exp() {
        return max_exp;
    }

    public String getBalance() {
        return balance;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public String getLevel() {
        return level;
    }

    public String getComment_url() {
        return comment_url;
    }

    public String getRecharge_url() {
        return recharge_url;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    /**
     * Reads in the same order writeToParcel writes: two strings, two ints, a string, an int, then
     * eight strings. A change to one side shifts every later field unless the other side changes
     * too.
     */
    protected HomeMineResult(Parcel in) {
        nickname = in.readString();
        avator = in.readString();
        exp = in.readInt();
        max_exp = in.readInt();
        balance = in.readString();
        is_sign = in.readInt();
        level = in.readString();
        comment_url = in.readString();
        recharge_url = in.readString();
        sex = in.readString();
        mobile = in.readString();
        wx = in.readString();
        qq = in.readString();
        weibo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(avator);
        dest.writeInt(exp);
        dest.writeInt(max_exp);
        dest.writeString(balance);
        dest.writeInt(is_sign);
        dest.writeString(level);
        dest.writeString(comment_url);
        dest.writeString(recharge_url);
        dest.writeString(sex);
        dest.writeString(mobile);
        dest.writeString(wx);
        dest.writeString(qq);
        dest.writeString(weibo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding the object, so the name must
     * stay.
     */
    public static final Creator<HomeMineResult> CREATOR = new Creator<HomeMineResult>() {
        @Override
        public HomeMineResult createFromParcel(Parcel in) {
            return new HomeMineResult(in);
        }

        @Override
        public HomeMineResult[] newArray(int size) {
            return new HomeMineResult[size];
        }
    };
}
