/*
 * Declares the view callback that receives the user's own evaluations as an ArrayList of
 * MyEvaluateResult inside a BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.MyEvaluateResult;

import java.util.ArrayList;

/**
 * 我的评价回调
 */
public interface MyEvaluateContract {

    interface MyEvaluateCallback extends BaseView {

        void onMyEvaluates(BaseResult<ArrayList<MyEvaluateResult>> result);
    }
}
