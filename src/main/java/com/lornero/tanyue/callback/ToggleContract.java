package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;

public interface ToggleContract {

    /**
     * This single callback carries an untyped result, so the contract does not fix the payload
     * type.
     */
    interface ToggleCallback extends BaseView {

        void onToggle(BaseResult result);
    }
}
