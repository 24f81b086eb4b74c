/*
 * Result bean holding the tip text and pay type as strings, plus two int point counts, points and
 * user_points.
 */
package com.lornero.tanyue.bean.result;

public class BookBuyTipResult {
    String tips;
    String pay_type;
    /**
     * Both counts are plain ints that start at 0; nothing in this class compares points with
     * user_points.
     */
    int points;
    int user_points;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getUser_points() {
        return user_points;
    }

    public void setUser_points(int user_points) {
        this.user_points = user_points;
    }
}
