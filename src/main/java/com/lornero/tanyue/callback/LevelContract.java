/*
 * Declares the view callback that receives the levels as a List of LevelInfo inside a BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.LevelInfo;

import java.util.List;

/**
 * 等级回调
 */
public interface LevelContract {

    interface LevelCallback extends BaseView {

        void onLevels(BaseResult<List<LevelInfo>> result);
    }
}
