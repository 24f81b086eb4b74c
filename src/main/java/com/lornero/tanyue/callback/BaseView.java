package com.lornero.tanyue.callback;

/**
 * View 层
 */
public interface BaseView {
}
