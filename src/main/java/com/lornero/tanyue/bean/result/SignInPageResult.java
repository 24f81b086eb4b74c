/*
 * Holds the sign-in page data: today as an int, the sign entries, the task list, an ad, the rule
 * url and the resign message.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.AdInfo;
import com.lornero.tanyue.bean.SignInfo;
import com.lornero.tanyue.bean.TaskInfo;

import java.util.List;

public class SignInPageResult {
    int today;
    List<SignInfo> sign;
    List<TaskInfo> task;
    AdInfo ad;
    String rule_url;
    String resign_message;

    public int getToday() {
        return today;
    }

    public List<SignInfo> getSign() {
        return sign;
    }

    public List<TaskInfo> getTask() {
        return task;
    }

    public AdInfo getAd() {
        return ad;
    }

    public String getRule_url() {
        return rule_url;
    }

    public String getResign_message() {
        return resign_message;
    }
}
