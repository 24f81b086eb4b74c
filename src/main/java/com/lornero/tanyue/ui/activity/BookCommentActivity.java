/*
 * Shows a book's header (cover, name, score, rating, comment count) and a paged list of its
 * comments, taking the book id from the book_id extra. loadData requests the current page through
 * the presenter, and onComments either replaces the list for page 1 or appends to it, then
 * refreshes the header from the same reply. Tapping a comment opens CommentSubActivity and the
 * send area opens BookCommentAddActivity. A RxBus event 1009 sets needRefresh so that the next
 * onResume reloads from page 1.
 */
package com.lornero.tanyue.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.CommentAdapter;
import com.lornero.tanyue.bean.CommentInfo;
import com.lornero.tanyue.bean.request.BookCommentRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.BookCommentsResult;
import com.lornero.tanyue.bean.result.CommentBookInfo;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.CommentsContract;
import com.lornero.tanyue.presenter.BookCommentPresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.view.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 书评
 */

public class BookCommentActivity extends LoadingBaseActivity<BookCommentPresenter>
        implements CommentsContract.CommentsCallback {

    @BindView(R.id.head)
    CommonTitle head;

    @BindView(R.id.novel_img)
    ImageView novelImg;
    @BindView(R.id.novel_name)
    TextView novelName;
    @BindView(R.id.novel_score)
    TextView novelScore;
    @BindView(R.id.novel_rating)
    RatingBar novelRating;
    @BindView(R.id.appraise_infos)
    RelativeLayout appraiseInfos;

    @BindView(R.id.novel_appraise_list)
    RecyclerView novelAppraiseList;

    CommentAdapter adapter;

    /**
     * -1 when the book_id extra is missing; the value is sent and passed on to child screens
     * unchanged.
     */
    int bookId;

    @Override
    protected void loadData() {
        BookCommentRequest request = new BookCommentRequest();
        request.setBook_id(bookId);
        // The load-more listener raises page before calling here, and onResume resets it to 1 when
        // a refresh is pending.
        request.setPage(page);
        // Only the first page shows the blocking dialog; later pages use the load-more state of
        // the refresh layout.
        if (page == 1) {
            showLoading();
        }
        presenter.loadComments(request);
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectBookCommentActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_appraise;
    }

    @BindView(R.id.novel_appraise_count)
    TextView novelAppraiseCount;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    int page = 1;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        refreshLayout.setEnableRefresh(false);
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        bookId = getIntent().getIntExtra("book_id", -1);
        novelAppraiseList.setHasFixedSize(true);
        novelAppraiseList.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        novelAppraiseList.setLayoutManager(manager);
        adapter = new CommentAdapter(comments);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BookCommentActivity.this, CommentSubActivity.class);
                // position indexes comments directly, which matches the rows because the adapter
                // was built over this same list.
                intent.putExtra("comment_info", comments.get(position));
                intent.putExtra("book_id", bookId);
                startActivity(intent);
            }
        });
        novelAppraiseList.setAdapter(adapter);
        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // page is advanced before the request is sent, not when a reply arrives.
                page++;
                loadData();
            }
        });
        subscribeLoginChange();
    }

    @BindView(R.id.appraise_send)
    LinearLayout appraiseSend;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @OnClick(R.id.appraise_send)
    public void onViewClicked() {
        Intent intent = new Intent(BookCommentActivity.this, BookCommentAddActivity.class);
        intent.putExtra("book_id", bookId);
        startActivity(intent);
    }

    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    List<CommentInfo> comments = new ArrayList<>();

    @Override
    public void onComments(BaseResult<BookCommentsResult> result) {
        dismissLoading();
        if (ErrorCodes.SUCCESS == result.getCode()) {
            // Page 1 replaces the list and re-enables load-more, which an earlier empty page may
            // have turned off: after a 1009 refresh, page is 1, the old comments are cleared and
            // paging starts again.
            if (page == 1) {
                comments.clear();
                refreshLayout.setEnableLoadmore(true);
            }
            refreshLayout.finishLoadmore();
            // A null or empty comment list ends paging: with pages 1 to 3 loaded and page 4 empty,
            // load-more is disabled and page stays 4 until it is reset.
            if (result.getData().getComments() == null || result.getData().getComments().size() == 0) {
                refreshLayout.setEnableLoadmore(false);
            }
            if (result.getData().getComments() != null) {
                comments.addAll(result.getData().getComments());
            }
            adapter.notifyDataSetChanged();

            // The header is rewritten on every successful page, so it shows the latest count and
            // score; getBook() must not return null here.
            CommentBookInfo bookInfo = result.getData().getBook();
            novelAppraiseCount.setText("共" + bookInfo.getComments_count() + "条书评");
            novelRating.setRating(bookInfo.getScore());
            Glide.with(this).load(bookInfo.getCover()).placeholder(R.drawable.default_bookcover).into(novelImg);
            novelName.setText(bookInfo.getBook_name());
            novelScore.setText(bookInfo.getScore() + "分");
        } else {
            // Failed replies go through onResult, so the dialog is dismissed and the error shown
            // in one place.
            onResult(result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onResult(int code, String message) {
        dismissLoading();
        showErrorToast(code, message);
    }

    /**
     * Set by the 1009 handler and consumed on the next onResume, so any number of events leads to
     * one reload.
     */
    boolean needRefresh;

    public void subscribeLoginChange() {
        // bus event 1009 marks the list for reloading on the next resume
        Subscription subscription = RxBus.getInstance().observeEvent(1009, Boolean.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onLoginChanged((Boolean) o);
                    }

                    public void onLoginChanged(Boolean data) {
                        needRefresh = true;
                    }
                });
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in the bus handler waits until the screen is visible again.
        if (needRefresh) {
            page = 1;
            loadData();
            // Cleared after the request is sent; a later 1009 event sets it again.
            needRefresh = false;
        }
    }

    private CompositeSubscription subscriptions;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            // Stops bus events from reaching the handler once the screen is destroyed.
            subscriptions.unsubscribe();
        }
    }

}
