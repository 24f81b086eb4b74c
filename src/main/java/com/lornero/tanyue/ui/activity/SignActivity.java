/*
 * Shows the monthly sign-in calendar, a task list and an ad banner, and lets the user sign in for
 * today or ask for a make-up sign-in for an earlier day. loadData asks the presenter for the page,
 * and onSignInPage fills the calendar lists and widgets from the result. Later actions read that
 * stored result: the banner tap, a calendar cell tap, the badge tap and the header's right button.
 * A successful sign-in or reward answer posts event 1005 on RxBus and calls loadData again, so the
 * calendar is redrawn from fresh server data. Each request shows the loading view and each
 * callback hides it.
 */
package com.lornero.tanyue.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.SignAdapter;
import com.lornero.tanyue.adapter.TaskAdapter;
import com.lornero.tanyue.bean.AdInfo;
import com.lornero.tanyue.bean.SignInfo;
import com.lornero.tanyue.bean.TaskInfo;
import com.lornero.tanyue.bean.request.AdReportRequest;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.request.SignSupplementRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.SignInPageResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.callback.SignInContract;
import com.lornero.tanyue.presenter.SignInPresenter;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.utils.AdClick;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.DateUtils;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;
import com.lornero.tanyue.view.HintDialog;
import com.lornero.tanyue.view.SignSuccessToast;

import java.util.ArrayList;
import java.util.List;

public class SignActivity extends LoadingBaseActivity<SignInPresenter> implements SignInContract.SignInCallback {

    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.sign_bg)
    ImageView signBg;
    @BindView(R.id.sign_hint)
    TextView signHint;
    @BindView(R.id.sign_list)
    RecyclerView signList;
    @BindView(R.id.extend_text)
    TextView extendText;
    @BindView(R.id.task_list)
    RecyclerView taskList;
    @BindView(R.id.ad)
    ImageView ad;
    @BindView(R.id.extend_arrow)
    ImageView extendArrow;

    /**
     * Backed by displayedSignInfos, which is never reassigned after initView. The list is cleared
     * and refilled in place, then the adapter is notified.
     */
    SignAdapter signAdapter;
    List<SignInfo> displayedSignInfos; // 当前展示的签到数据
    List<SignInfo> allSignInfos; // 完整的签到数据
    /**
     * A subList view of allSignInfos, not a copy. It is replaced together with allSignInfos on
     * each successful page load.
     */
    List<SignInfo> recentSignInfos; // 前14条签到数据
    List<TaskInfo> taskInfos;
    AdInfo adInfo;
    boolean expanded; // 签到界面是否展开
    SignInPageResult signPageResult; // 页面信息
    int daysOfMonth; // 该月有多少天
    /**
     * A day number within the current month, read only when the dialog's confirm button builds its
     * request, so it must be set before the dialog is shown.
     */
    int pendingSupplementDay; // 待补签的天
    int dayOfMonth; // 该月第几天
    private HintDialog supplementDialog;
    /**
     * Set on each calendar tap; -1 means no cell has been tapped yet.
     */
    private int selectedPosition = -1; // 当前选中的item

    /**
     * Shared failure path for every callback here: hides the loading view and shows the code and
     * message through the base class.
     */
    @Override
    public void onResult(int code, String msg) {
        hideLoading();
        showErrorToast(code, msg);
    }

    /**
     * Rebuilds the page from a fresh result and resets it to the collapsed state. A non-success
     * code goes to onResult, and the previous contents stay on screen.
     */
    @Override
    public void onSignInPage(BaseResult<SignInPageResult> result) {
        hideLoading();
        if (ErrorCodes.SUCCESS == result.getCode()) {
            expanded = false;
            signPageResult = result.getData();
            if (signPageResult.getToday() == 0) { // 今日未签到
                signBg.setBackgroundResource(R.drawable.icon_unsign);
            } else {
                signBg.setBackgroundResource(R.drawable.icon_signed);
            }
            allSignInfos = signPageResult.getSign();
            // subList needs at least 14 records; 14 fills two rows of the 7-column grid. The
            // collapsed list is a prefix of allSignInfos, so a position in either list names the
            // same record, which the click handler relies on.
            recentSignInfos = allSignInfos.subList(0, 14);
            displayedSignInfos.clear();
            displayedSignInfos.addAll(recentSignInfos);
            signAdapter.notifyDataSetChanged();

            taskInfos = signPageResult.getTask();
            // With null or empty tasks no adapter is set, and the list keeps whatever it showed
            // before.
            if (taskInfos != null && taskInfos.size() != 0) {
                TaskAdapter taskAdapter = new TaskAdapter(taskInfos);
                taskList.setAdapter(taskAdapter);
            }
            adInfo = result.getData().getAd();
            // With no ad the banner keeps its old image, and taps on it do nothing because adInfo
            // is now null.
            if (adInfo != null) {
                Glide.with(SignActivity.this)
                        .load(adInfo.getCover())
                        .placeholder(R.drawable.avatar_unlogin)
                        .into(ad);
            }
            // Collapsed label and arrow, matching the 14 records just shown.
            extendText.setText("本期签到情况");
            extendArrow.setBackgroundResource(R.drawable.icon_sign_down);
            expanded = false;
        } else {
            onResult(result.getCode(), result.getMessage());
        }
    }

    /**
     * On success shows the success toast, posts event 1005 for other listeners and reloads, so the
     * badge and calendar show the new record.
     */
    @Override
    public void onSignIn(BaseResult result) {
        hideLoading();
        if (ErrorCodes.SUCCESS == result.getCode()) {
            SignSuccessToast.show(this, result.getMessage());
            RxBus.getInstance().postEvent(1005, true);
            loadData();
        } else {
            onResult(result.getCode(), result.getMessage());
        }
    }

    /**
     * With no logged-in session nothing is requested and no loading view appears.
     */
    @Override
    protected void loadData() {
        UserSession userSession = Utils.getCurrentUser();
        if (userSession != null) {
            BaseRequest baseRequest = new BaseRequest();
            baseRequest.setUid(userSession.getUserId());
            baseRequest.setToken(userSession.getSession());
            showLoading();
            presenter.loadSignInPage(baseRequest);
        }
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectSignActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin;
    }

    /**
     * Creates the calendar adapter before any data arrives, so later updates only refill
     * displayedSignInfos. The month length and today's day number are read once here.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        daysOfMonth = DateUtils.getDaysOfMonth();
        dayOfMonth = DateUtils.getDayOfMonth();
        displayedSignInfos = new ArrayList<>();
        signAdapter = new SignAdapter(displayedSignInfos);
        signList.setHasFixedSize(true);
        // Seven columns: the first 14 records fill two rows, and a 31-day month fills five rows.
        signList.setLayoutManager(new GridLayoutManager(this, 7));
        signList.setAdapter(signAdapter);

        taskList.setLayoutManager(new LinearLayoutManager(this));
        // Turned off so the task list moves with its scrolling parent instead of scrolling on its
        // own.
        taskList.setNestedScrollingEnabled(false);
        taskList.setHasFixedSize(true);

        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                SignActivity.this.finish();
            }
        });
        head.setOnRightListener(new CommonTitle.OnRightListener() {
            @Override
            public void onRightClick() {
                if (signPageResult != null) { // 确保签到页面信息已加载出来
                    WebActivity.start(SignActivity.this, "签到规则", signPageResult.getRule_url());
                }
            }
        });
        // 日历中item点击
        signAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes allSignInfos even while collapsed; this works because the collapsed list
                // is its first 14 entries.
                SignInfo selectedInfo = allSignInfos.get(position);
                selectedPosition = position;
                // Compares day numbers within the month. An unsigned cell for today signs in, and
                // an earlier one opens the make-up dialog. A later day or an already signed day
                // does nothing. Example: today is 12 and the cell is dated the 9th, so selectedDay
                // is 9 and the dialog opens for day 9.
                int today = DateUtils.getDayOfMonth();
                int selectedDay = DateUtils.getAnyDayOfMonth(selectedInfo.getDate());
                // 1=已签到
                boolean isSigned = selectedInfo.getIs_sign() == Constants.HAVE_SIGNED;
                if (!isSigned) { // 未签到
                    if (today == selectedDay) { // 点击今日
                        signIn();
                    } else if (today > selectedDay){ // 点击之前的日期
                        setPendingSupplementDay(selectedDay);
                    }
                }
                return false;
            }
        });

    }

    /**
     * Stores the day before showing the dialog, because the confirm handler reads it only when
     * pressed.
     */
    private void setPendingSupplementDay(int day) {
        pendingSupplementDay = day;
        showSupplementDialog();
    }

    /**
     * Each call builds a new dialog and stores it in supplementDialog, and both buttons dismiss
     * the stored one. The message comes from signPageResult, so the page must already be loaded.
     */
    private void showSupplementDialog() {
        supplementDialog = new HintDialog(SignActivity.this,
                signPageResult.getResign_message(),
                "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请求补签接口
                SignSupplementRequest signRequest = new SignSupplementRequest();
                UserSession userSession = Utils.getCurrentUser();
                if (userSession != null) {
                    signRequest.setUid(userSession.getUserId());
                    signRequest.setToken(userSession.getSession());
                    // The stored day number is turned into the request's date by
                    // DateUtils.getFormat.
                    signRequest.setDate(DateUtils.getFormat(pendingSupplementDay));
                    com.baidu.mobstat.StatService.onEvent(SignActivity.this, "sign_page", "sign_supplement");
                    showLoading();
                    presenter.supplementSign(signRequest);
                }
                // Runs whether or not a session exists, so confirming while logged out only closes
                // the dialog.
                supplementDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭补签确认框
                supplementDialog.dismiss();
            }
        });
        supplementDialog.show();
    }

    @OnClick({R.id.sign_bg, R.id.spinner_layout, R.id.ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_bg: // 签到
                // Ignored before the page loads. When today is already signed the tap does
                // nothing; otherwise it signs in.
                if (signPageResult != null) {
                    if (signPageResult.getToday() == Constants.HAVE_SIGNED) { // 已签到

                    } else {
                        signIn();
                    }
                }
                break;
            case R.id.spinner_layout: // 箭头或签到情况
                // Swaps the shown records between the first 14 and the full list, then flips
                // expanded. Nothing to swap until the page has loaded.
                if (allSignInfos == null) {
                    break;
                }
                if (expanded) {
                    extendText.setText("本期签到情况");
                    extendArrow.setBackgroundResource(R.drawable.icon_sign_down);
                    displayedSignInfos.clear();
                    displayedSignInfos.addAll(recentSignInfos);
                    signAdapter.notifyDataSetChanged();
                } else { // 展开
                    extendText.setText("收起");
                    extendArrow.setBackgroundResource(R.drawable.icon_sign_up);
                    displayedSignInfos.clear();
                    displayedSignInfos.addAll(allSignInfos);
                    signAdapter.notifyDataSetChanged();
                }
                expanded = !expanded;
                break;
            case R.id.ad:
                // Sends the click report first, then opens the book page when ad_type is "1", and
                // otherwise opens the ad URL in WebActivity.
                if (adInfo != null) {
                    com.baidu.mobstat.StatService.onEvent(this, "sign_page", "banner");
                    AdReportRequest request = new AdReportRequest();
                    request.setId(adInfo.getId());
                    AdClick.sendReport(request);
                    if ("1".equals(adInfo.getAd_type())) {
                        BookDetailActivity.start(this, adInfo.getBook_id());
                    } else {
                        WebActivity.start(this, adInfo.getName(), adInfo.getUrl());
                    }
                }
                break;
        }
    }

    /**
     * Same session check as loadData: with no user nothing is sent, no stat event is logged and no
     * loading view shows.
     */
    private void signIn() {
        BaseRequest baseRequest = new BaseRequest();
        UserSession userSession = Utils.getCurrentUser();
        if (userSession != null) {
            baseRequest.setUid(userSession.getUserId());
            baseRequest.setToken(userSession.getSession());
            com.baidu.mobstat.StatService.onEvent(this, "sign_page", "sign_in");
            showLoading();
            presenter.signIn(baseRequest);
        }
    }

    /**
     * Same success path as onSignIn, but with a plain short toast instead of SignSuccessToast.
     */
    @Override
    public void onSignInReward(BaseResult result) {
        hideLoading();
        if (ErrorCodes.SUCCESS == result.getCode()) {
            ToastFactory.showShortToast(this, result.getMessage());
            RxBus.getInstance().postEvent(1005, true);
            loadData();
        } else {
            onResult(result.getCode(), result.getMessage());
        }
    }
}
