/*
 * Declares the view callback that receives classification data as a ClassifyResult wrapped in a
 * BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.ClassifyResult;

/**
 * 分类回调
 */
public interface ClassifyContract {

    interface ClassifyCallback extends BaseView {

        void onClassify(BaseResult<ClassifyResult> result);
    }
}
