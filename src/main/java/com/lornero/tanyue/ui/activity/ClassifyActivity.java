/*
 * Loads book categories and shows them in two lists, one for the male half of the reply and one
 * for the female half. loadData sends an empty BaseRequest. On success, onClassify builds one
 * adapter per half and attaches it. Tapping a category logs a stats event and opens
 * ClassifyChildActivity with that category's id and name. No loading overlay is used, so failures
 * only show a toast.
 */
package com.lornero.tanyue.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.ClassifyAdapter;
import com.lornero.tanyue.bean.ClassifyChildType;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.ClassifyResult;
import com.lornero.tanyue.callback.ClassifyContract;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.presenter.ClassifyPresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.view.CommonTitle;

import java.util.List;

/**
 * Two category lists, male and female. Their adapters are created only when the server reply
 * arrives, not in initView.
 */
public class ClassifyActivity extends LoadingBaseActivity<ClassifyPresenter> implements ClassifyContract.ClassifyCallback {

    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.male_list)
    RecyclerView maleList;
    @BindView(R.id.female_list)
    RecyclerView femaleList;

    /**
     * No hideLoading is needed here because this screen never calls showLoading.
     */
    @Override
    public void onResult(int code, String error) {
        showErrorToast(code, error);
    }

    @Override
    protected void loadData() {
        // No uid or token is set; the request is sent as built.
        BaseRequest request = new BaseRequest();
        presenter.loadClassify(request);
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder()
                .build()
                .injectClassifyActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        maleList.setHasFixedSize(true);
        femaleList.setHasFixedSize(true);
        // Turning off nested scrolling stops each list from dispatching nested scroll events to a
        // scrolling parent.
        maleList.setNestedScrollingEnabled(false);
        femaleList.setNestedScrollingEnabled(false);
        maleList.setLayoutManager(new LinearLayoutManager(this));
        femaleList.setLayoutManager(new LinearLayoutManager(this));
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        // Opens home and also finishes this screen. The back button only finishes.
        head.setOnRightListener(new CommonTitle.OnRightListener() {
            @Override
            public void onRightClick() {
                HomeActivity.start(ClassifyActivity.this);
                finish();
            }
        });
    }

    @Override
    public void onClassify(BaseResult<ClassifyResult> baseResult) {
        if (ErrorCodes.SUCCESS == baseResult.getCode()) {
            // On a success code the data object is used without a null check.
            List<ClassifyChildType> maleClassify = baseResult.getData().getMale_classify();
            List<ClassifyChildType> female_classify = baseResult.getData().getFemale_classify();
            ClassifyAdapter maleAdapter = new ClassifyAdapter(maleClassify);
            ClassifyAdapter femaleAdapter = new ClassifyAdapter(female_classify);
            // Each listener reads from the list that built its own adapter. For example, position
            // 2 in the female list opens female_classify.get(2).
            maleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    StatService.onEvent(ClassifyActivity.this, "subclassify", "click");
                    Intent intent = new Intent(ClassifyActivity.this, ClassifyChildActivity.class);
                    intent.putExtra("classify_id", maleClassify.get(position).getId());
                    intent.putExtra("classify_name", maleClassify.get(position).getName());
                    startActivity(intent);
                }
            });
            femaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    StatService.onEvent(ClassifyActivity.this, "subclassify", "click");
                    Intent intent = new Intent(ClassifyActivity.this, ClassifyChildActivity.class);
                    intent.putExtra("classify_id", female_classify.get(position).getId());
                    intent.putExtra("classify_name", female_classify.get(position).getName());
                    startActivity(intent);
                }
            });
            // Until the first successful reply both lists have no adapter and show nothing.
            maleList.setAdapter(maleAdapter);
            femaleList.setAdapter(femaleAdapter);
        } else {
            onResult(baseResult.getCode(), baseResult.getMessage());
        }
    }

    /**
     * Runs the base setup first, then binds the annotated view fields to this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
