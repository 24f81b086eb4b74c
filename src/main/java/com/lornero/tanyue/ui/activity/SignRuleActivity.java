/*
 * Shows the sign-in rules passed in the "sign_rule" intent extra, rendered from HTML into a text
 * view, with a back button that closes the screen.
 */
package com.lornero.tanyue.ui.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class SignRuleActivity extends BaseActivity {

    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.rule_content)
    TextView ruleContent;
    String ruleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_rule;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Read after ButterKnife.bind, so ruleContent exists when the text is set.
        ruleText = getIntent().getStringExtra("sign_rule");
        ruleContent.setText(Html.fromHtml(ruleText));
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
    }
}
