/*
 * Declares the view callback for third-party binding: bind replies arrive as a ThirdBindResult,
 * and avatar upload replies arrive as an AvatarUploadResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.AvatarUploadResult;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.ThirdBindResult;

/**
 * 第三方回调
 */
public interface ThirdBindContract {

    interface ThirdBindCallback extends BaseView {

        void onThirdBind(BaseResult<ThirdBindResult> result);

        void onAvatarUpload(BaseResult<AvatarUploadResult> result);
    }
}
