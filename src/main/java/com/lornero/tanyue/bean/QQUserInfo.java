/*
 * Holds two package-private string fields, nickname and gander, with no accessors.
 */
package com.lornero.tanyue.bean;

/**
 * Qq返回的用户信息
 */
public class QQUserInfo {
    String nickname;
    String gander;
}
