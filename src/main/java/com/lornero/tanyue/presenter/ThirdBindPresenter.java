/*
 * Binds a third-party account and uploads an avatar for the ThirdBindCallback view. Both methods
 * pass an ApiService call to the inherited subscribe, and each RequestSubscriber's onSuccess
 * forwards its BaseResult to a separate view method. A bind result goes to onThirdBind and an
 * upload result to onAvatarUpload.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.bean.request.ThirdBindRequest;
import com.lornero.tanyue.bean.result.AvatarUploadResult;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.ThirdBindResult;
import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.ThirdBindContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ThirdBindPresenter extends BasePresenter<ThirdBindContract.ThirdBindCallback> {
    ApiService api;

    public void bindThird(ThirdBindRequest request) {
        subscribe(api.bindThirdParty(request), new RequestSubscriber<BaseResult<ThirdBindResult>>() {
            @Override
            public void onSuccess(BaseResult<ThirdBindResult> result) {
                view.onThirdBind(result);
            }
        });
    }

    /**
     * The three multipart pieces are passed to api.uploadAvatar in the order received, so callers
     * must build description, file and data to match that method's parameters.
     */
    public void uploadAvatar(RequestBody description, MultipartBody.Part file, MultipartBody.Part data){
        subscribe(api.uploadAvatar(description, file, data), new RequestSubscriber<BaseResult<AvatarUploadResult>>() {
            @Override
            public void onSuccess(BaseResult<AvatarUploadResult> result) {
                view.onAvatarUpload(result);
            }
        });
    }

    /**
     * The service is stored without a null check; both requests use it.
     */
    public ThirdBindPresenter(ApiService apiService) {
        api = apiService;
    }

}
