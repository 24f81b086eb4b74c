/*
 * Shows one comment passed in by the launching intent, loads its replies page by page into a list,
 * and posts new replies. initView reads the intent extras and fills the header views. loadData
 * sends a request for the current page to the presenter, and the answers come back through
 * onCommentList, onResult and onCommentPosted. page is the shared cursor: a load-more pull
 * increments it before loading, failed loads step it back, and a successful post resets it to 1 so
 * the list is rebuilt.
 */
package com.lornero.tanyue.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lornero.tanyue.R;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.adapter.CommentSubAdapter;
import com.lornero.tanyue.bean.CommentInfo;
import com.lornero.tanyue.bean.request.CommentSubAddRequest;
import com.lornero.tanyue.bean.request.CommentSubRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.callback.CommentContract;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.presenter.CommentSubPresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentSubActivity extends LoadingBaseActivity<CommentSubPresenter> implements CommentContract.CommentCallback {


    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.appraise_avator)
    CircleImageView appraiseAvator;
    @BindView(R.id.appraise_username)
    TextView appraiseUsername;
    @BindView(R.id.appraise_user_level)
    ImageView appraiseUserLevel;
    @BindView(R.id.appraise_time)
    TextView appraiseTime;
    @BindView(R.id.appraise_stars)
    RatingBar appraiseStars;
    @BindView(R.id.appraise_content)
    TextView appraiseContent;
    @BindView(R.id.appraise_content_layout)
    RelativeLayout appraiseContentLayout;
    @BindView(R.id.appraise_all_text)
    LinearLayout appraiseAllText;
    @BindView(R.id.input_face)
    ImageButton inputFace;
    @BindView(R.id.comment_content)
    EditText commentContent;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.comment_subs)
    RecyclerView commentSubs;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The parent comment from the "comment_info" extra. Its id is sent as pid both when loading
     * replies and when posting one, so it must be set before loadData or a submit.
     */
    CommentInfo comment;
    /**
     * -1 when the intent has no "book_id" extra; the value is sent unchanged.
     */
    int bookId;

    /**
     * 1-based number of the reply page most recently requested.
     */
    int page = 1;

    List<CommentInfo> comments = new ArrayList<>();

    /**
     * The adapter wraps this same list object, so comments must be changed in place, never
     * reassigned, for the adapter to see new rows.
     */
    CommentSubAdapter adapter = new CommentSubAdapter(comments);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraise_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // Only pull-up load-more is used; pull-down refresh is off.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request so loadData asks for the next page; the failure
                // paths step it back.
                page++;
                loadData();
            }
        });


        bookId = getIntent().getIntExtra("book_id", -1);

        // The intent must carry this extra: the lines below and loadData read comment without a
        // null check.
        comment = getIntent().getParcelableExtra("comment_info");

        Glide.with(this)
                .load(comment.getCover())
                .placeholder(R.drawable.avatar_unlogin)
                .into(appraiseAvator);
        appraiseUsername.setText(comment.getNick_name());
        // The level string is the name of a drawable resource
        String level = comment.getLevel();
        // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
        // then leaves the level icon empty.
        int icResId = getResources().getIdentifier(level, "drawable", getPackageName());
        appraiseUserLevel.setBackgroundResource(icResId);
        appraiseTime.setText(comment.getAdd_time());
        appraiseStars.setRating(comment.getScore());
        appraiseContent.setText(comment.getContent());

        commentSubs.setHasFixedSize(true);
        commentSubs.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not pass its scroll to nested-scrolling
        // parents.
        commentSubs.setNestedScrollingEnabled(false);
        commentSubs.setAdapter(adapter);

        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        CommentSubRequest request = new CommentSubRequest();
        request.setBook_id(bookId);
        request.setPid(comment.getId());
        request.setPage(page);
        // Only the first page shows the full loading view; later pages show progress through the
        // refresh layout's load-more state.
        if (page == 1) {
            showLoading();
        }

        presenter.loadSubComments(request);
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectCommentSubActivity(this);
    }

    /**
     * Code 200 is success. Page 1 replaces the list and later pages append to it. Any other code
     * shows the server message and steps back from a page that failed to load.
     */
    @Override
    public void onCommentList(BaseResult<List<CommentInfo>> result) {
        hideLoading();
        if (ErrorCodes.SUCCESS == result.getCode()) {
            refreshLayout.finishLoadmore();
            // A null or empty page turns load-more off. For example, if page 3 returns 0 items,
            // page stays 3 and no further pulls are offered.
            if (result.getData() == null || result.getData().size() == 0) {
                refreshLayout.setEnableLoadmore(false);
            }
            // On page 1 this setEnableLoadmore(true) runs after the empty-data setEnableLoadmore(false)
            // above, so it overrides it.
            if (page == 1) {
                comments.clear();
                refreshLayout.setEnableLoadmore(true);
            }
            if (result.getData() != null) {
                comments.addAll(result.getData());
            }
            adapter.notifyDataSetChanged();
        } else {
            // Example: page 4 fails, page becomes 3, and the next pull increments it back to 4 to
            // retry. Page 1 is never decremented here.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadmore();
            ToastFactory.showShortToast(this, result.getMessage());
        }
    }

    @Override
    public void onResult(int code, String msg) {
        hideLoading();
        // A failed load-more gives its page back, so the next pull asks for it again.
        if (refreshLayout.isLoading()) {
            page--;
            refreshLayout.finishLoadmore();
        }
        showErrorToast(code, msg);
    }

    @Override
    public void onCommentPosted(BaseResult result) {
        hideLoading();
        // After a successful reply the input is cleared and the list reloads from page 1, which
        // replaces the list in onCommentList.
        if (result.getCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "回复成功");
            commentContent.setText("");
            page = 1;
            loadData();
        } else {
            // A rejected post reuses onResult to hide the loading view and show the error toast.
            onResult(result.getCode(), result.getMessage());
        }
    }


    @OnClick(R.id.submit)
    public void onViewClicked() {
        // The text is trimmed, so input that is only whitespace counts as empty.
        String content = commentContent.getText().toString().trim();
        UserSession session = Utils.getCurrentUser();
        // Login is checked before content, so a signed-out user is sent to login even when the box
        // is empty.
        if (session == null) {
            goToLogin();
        } else if (TextUtils.isEmpty(content)) {
            ToastFactory.showShortToast(this, "请输入评论");
            commentContent.requestFocus();
        } else {
            CommentSubAddRequest request = new CommentSubAddRequest();
            request.setBook_id(bookId);
            request.setContent(content);
            request.setToken(session.getSession());
            request.setUid(session.getUserId());
            // The loading view shown here is hidden again in onCommentPosted once the post is
            // answered.
            showLoading();
            request.setPid(comment.getId());
            presenter.addSubComment(request);
        }
    }
}
