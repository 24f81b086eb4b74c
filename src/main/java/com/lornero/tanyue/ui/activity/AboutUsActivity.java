/*
 * Shows a static about screen: BaseActivity inflates the layout that getLayoutId returns, then
 * initView binds the title view and makes its back action close the screen.
 */
package com.lornero.tanyue.ui.activity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.head)
    CommonTitle head;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
    }
}
