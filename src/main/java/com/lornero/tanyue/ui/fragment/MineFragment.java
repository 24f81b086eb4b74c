/*
 * Drives the personal "mine" page. Each resume re-reads the current user session and either resets
 * the page to its logged-out state or asks the injected presenter for the user's profile, showing
 * a loading indicator until onHomeMine or onResult arrives. A successful result is kept in
 * mineResult and rendered into the nickname, experience bar, balance hint, avatar, sign-in hint
 * and level image. The account, sign-in and personal screens later receive that result as an
 * intent extra. Taps on ten views go through onViewClicked, where most destinations first call
 * checkLoggedIn; when no user is logged in, it posts a login-needed event on RxBus instead of
 * navigating.
 */
package com.lornero.tanyue.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.lornero.tanyue.R;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.HomeMineResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.callback.HomeMineContract;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.presenter.HomeMinePresenter;
import com.lornero.tanyue.ui.activity.AboutUsActivity;
import com.lornero.tanyue.ui.activity.BookHistoryActivity;
import com.lornero.tanyue.ui.activity.FeedBackActivity;
import com.lornero.tanyue.ui.activity.MyAccountActivity;
import com.lornero.tanyue.ui.activity.MyEvaluteActivity;
import com.lornero.tanyue.ui.activity.PersonalActivity;
import com.lornero.tanyue.ui.activity.SettingsActivity;
import com.lornero.tanyue.ui.activity.SignActivity;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.view.MineItemView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Also implements the callback interface whose onHomeMine and onResult end each load started in
 * loadData.
 */
public class MineFragment extends LoadingBaseFragment<HomeMinePresenter> implements HomeMineContract.HomeMineCallback {

    /**
     * These fields are assigned by ID from fragment_mine in MineFragment_ViewBinding and set back
     * to null by its unbind, so view access must stay within that bound lifetime.
     */
    @BindView(R.id.mine_username)
    TextView mineUsername;
    @BindView(R.id.mine_progress)
    ProgressBar mineProgress;
    @BindView(R.id.mine_ratio)
    TextView mineRatio;
    @BindView(R.id.unlogin_avatar)
    CircleImageView unloginAvatar;
    /**
     * userUnlogin and userLogined are alternatives: the logged-out branch of loadData shows the
     * first, and a successful onHomeMine shows the second.
     */
    @BindView(R.id.user_unlogin)
    LinearLayout userUnlogin;
    @BindView(R.id.user_logined)
    RelativeLayout userLogined;
    @BindView(R.id.mine_avatar)
    CircleImageView mineAvatar;
    @BindView(R.id.mine_avatar_layout)
    RelativeLayout mineAvatarLayout;
    /**
     * mineAccount and mineSign are MineItemView rows whose hints carry the balance and the sign-in
     * status.
     */
    @BindView(R.id.mine_account)
    MineItemView mineAccount;
    @BindView(R.id.mine_signin)
    MineItemView mineSign;
    @BindView(R.id.lv_img)
    View lvImg;

    /**
     * Last successful profile data; null until the first successful onHomeMine and not cleared
     * when loadData later finds no user, so the intent extras below may carry null or older data.
     */
    HomeMineResult mineResult;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Nothing to prepare here; every visible state is set by loadData or onHomeMine.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
        // A null session is what this class treats as logged out, here and in checkLoggedIn.
        UserSession user = Utils.getCurrentUser();
        if (user != null) {
            // The request carries the session token and user ID; showLoading is paired with
            // hideLoading in both onHomeMine and onResult.
            BaseRequest request = new BaseRequest();
            request.setToken(user.getSession());
            request.setUid(user.getUserId());
            showLoading();
            presenter.loadHomeMine(request);
        } else {
            // The logged-out branch resets the page without a request: the login prompt is shown,
            // the profile header hidden, the balance hint and icon cleared, and the sign-in hint
            // set back to its fixed text.
            userUnlogin.setVisibility(View.VISIBLE);
            userLogined.setVisibility(View.GONE);
            mineAccount.setDouVisible(View.GONE);
            mineAccount.setHint("");
            mineSign.setHint("今日未签到");
        }
    }

    /**
     * The switch on view.getId() picks the branch for each listed ID, and each branch records a
     * StatService event before starting its activity.
     */
    @OnClick({R.id.mine_about_us,R.id.mine_account, R.id.mine_history, R.id.mine_comment, R.id.mine_settings,
        R.id.mine_support, R.id.mine_suggestion, R.id.mine_signin,
        R.id.user_logined, R.id.user_unlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_about_us:
                StatService.onEvent(getActivity(),"to_aboutus","click");
                Intent aboutIntent = new Intent(getActivity(), AboutUsActivity.class);
                getActivity().startActivity(aboutIntent);
                break;

            case R.id.mine_account:
                // Account, history, comments, feedback, sign-in and personal entries are gated by
                // checkLoggedIn; about-us and settings open without a session.
                if(checkLoggedIn()) {
                    StatService.onEvent(getActivity(),"to_account","click");
                    Intent intent = new Intent(getActivity(), MyAccountActivity.class);
                    // Hands over the cached mineResult so the account screen gets the shown data;
                    // it is null if no load has succeeded yet.
                    intent.putExtra("home_mine_result", mineResult);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.mine_history:
                if(checkLoggedIn()) {
                    StatService.onEvent(getActivity(),"to_bookhistory","click");
                    Intent hisIntent = new Intent(getActivity(), BookHistoryActivity.class);
                    getActivity().startActivity(hisIntent);
                }
                break;
            case R.id.mine_comment:
                if(checkLoggedIn()) {
                    StatService.onEvent(getActivity(),"to_mycomments","click");
                    Intent commentIntent = new Intent(getActivity(), MyEvaluteActivity.class);
                    getActivity().startActivity(commentIntent);
                }
                break;
            case R.id.mine_settings:
                StatService.onEvent(getActivity(),"to_settings","click");
                Intent setIntent = new Intent(getActivity(), SettingsActivity.class);
                getActivity().startActivity(setIntent);
                break;
            case R.id.mine_support:
                // checkLoggedIn is evaluated first, so a logged-out tap still posts the login
                // event. A logged-in user with no loaded result or an empty comment_url gets no
                // response at all.
                if(checkLoggedIn() && mineResult != null && !TextUtils.isEmpty(mineResult.getComment_url())) {
                    StatService.onEvent(getActivity(),"to_support","click");
                    Intent in = new Intent();
                    // Opens comment_url with the system VIEW action, leaving the choice of
                    // handling app to the platform.
                    in.setAction("android.intent.action.VIEW");
                    in.setData(Uri.parse(mineResult.getComment_url()));
                    startActivity(in);
                }
                break;
            case R.id.mine_suggestion:
                if(checkLoggedIn()) {
                    StatService.onEvent(getActivity(),"to_feedback","click");
                    Intent feedIntent = new Intent(getActivity(), FeedBackActivity.class);
                    getActivity().startActivity(feedIntent);
                }
                break;
            case R.id.mine_signin:
                if(checkLoggedIn()) {
                    StatService.onEvent(getActivity(),"to_sign","click");
                    Intent signInIntent = new Intent(getActivity(), SignActivity.class);
                    signInIntent.putExtra("home_mine_result", mineResult);
                    getActivity().startActivity(signInIntent);
                }
                break;
            case R.id.user_logined:
                if(checkLoggedIn()) {
                    StatService.onEvent(getActivity(),"to_personal","click");
                    Intent in = new Intent(getActivity(), PersonalActivity.class);
                    in.putExtra("home_mine_result",mineResult);
                    getActivity().startActivity(in);
                }
                break;
            case R.id.user_unlogin:
                // The return value is ignored: the call only makes a logged-out tap post the login
                // event, and it does nothing when a user is logged in.
                checkLoggedIn();
                break;
            default:
                break;
        }
    }

    // Posts a login request event when no user is logged in.
    private boolean checkLoggedIn() {
        UserSession currentUser = Utils.getCurrentUser();
        if (currentUser == null) {
            // This method opens no login screen; whatever handles this RxBus event does. It only
            // returns false so callers skip navigation.
            RxBus.getInstance().postEvent(1001, Constants.NEED_LOGIN);
            return false;
        }
        return true;
    }

    @Override
    protected void initInjector() {
        // Builds a fresh component on each call and injects this fragment through
        // injectMineFragment.
        DaggerAppComponent.builder().build().injectMineFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the balance, sign status and login state after
        // returning from other screens.
        loadData();
    }

    @Override
    public void onResult(int code, String msg) {
        // On the failure path only the loading indicator is hidden; code and msg are not
        // displayed, so the page keeps its previous contents.
        hideLoading();
    }

    @Override
    public void onHomeMine(BaseResult<HomeMineResult> mineResult) {
        hideLoading();
        // On success the result is cached before the views are filled, so click handlers pass on
        // the same data that is shown.
        if (mineResult.getCode() == ErrorCodes.SUCCESS) {
            this.mineResult = mineResult.getData();
            mineUsername.setText(this.mineResult.getNickname());
            mineProgress.setMax(this.mineResult.getMax_exp());
            mineProgress.setProgress(this.mineResult.getExp());
            // For exp 30 and max_exp 100 the bar is 30% full and the label reads "30/100".
            mineRatio.setText(this.mineResult.getExp() + "/" + this.mineResult.getMax_exp());

            // The balance arrives as a string. An empty or numerically zero value such as "0" or
            // "0.00" hides the icon via setDouVisible and clears the hint; any other value, say
            // "12.5", is appended verbatim to the label text.
            if (TextUtils.isEmpty(this.mineResult.getBalance()) || Double.valueOf(this.mineResult.getBalance()) == 0) {
                mineAccount.setDouVisible(View.GONE);
                mineAccount.setHint("");
            } else {
                mineAccount.setHint("阅豆余额" + this.mineResult.getBalance());
                mineAccount.setDouVisible(View.VISIBLE);
            }

            // Swaps the logged-out prompt for the profile header; this is the only place the
            // header is made visible.
            userLogined.setVisibility(View.VISIBLE);
            userUnlogin.setVisibility(View.GONE);

            // The logged-out avatar drawable is shown until the image from getAvator() loads.
            Glide.with(getActivity())
                .load(this.mineResult.getAvator())
                .placeholder(R.drawable.avatar_unlogin)
                .into(mineAvatar);

            // The hint is only cleared when signed; otherwise it is left unchanged.
            if (this.mineResult.getIs_sign() == Constants.HAVE_SIGNED) {
                mineSign.setHint("");
            }

            // The level string names a drawable resource.
            String level = this.mineResult.getLevel();
            // getIdentifier looks the drawable up by name at runtime, so a level value equal to a
            // drawable's file name selects that image. With no match it returns 0, and
            // setBackgroundResource(0) removes the background.
            int lvId = getActivity().getResources().getIdentifier(level, "drawable", getActivity().getPackageName());
            lvImg.setBackgroundResource(lvId);
        } else {
            // Non-success codes are routed to onResult, which hides the loading indicator again,
            // so hideLoading runs twice on this path.
            onResult(mineResult.getCode(), mineResult.getMessage());
        }
    }
}
