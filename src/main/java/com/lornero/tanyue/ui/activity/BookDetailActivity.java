/*
 * Shows one book's detail page: cover, metadata, similar books, comments, and a side drawer
 * listing its chapters. It also handles adding the book to the shelf, sharing it, and buying
 * chapter packages to download. Loads go out through the presenter, and results come back through
 * the BookDetailCallback methods, which fill the views. A purchase runs in steps: the package
 * request, then the package dialog, then the buy request, then a DownloadTask posted to
 * DownloadBookService. RxBus events mark the page for a reload or trigger a share report, and all
 * subscriptions end in onDestroy.
 */
package com.lornero.tanyue.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.App;
import com.lornero.tanyue.R;
import com.lornero.tanyue.WBShareActivity;
import com.lornero.tanyue.adapter.CommentAdapter;
import com.lornero.tanyue.adapter.DetailChapterAdapter;
import com.lornero.tanyue.adapter.DetailItemAdapter;
import com.lornero.tanyue.adapter.PackageAdapter;
import com.lornero.tanyue.bean.ShareBean;
import com.lornero.tanyue.bean.request.BookAddRequest;
import com.lornero.tanyue.bean.request.BookDetailRequest;
import com.lornero.tanyue.bean.request.BooksBuyRequest;
import com.lornero.tanyue.bean.request.ChapterRequest;
import com.lornero.tanyue.bean.request.DownloadPackageRequest;
import com.lornero.tanyue.bean.request.ShareUpdateRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.BookDetailResult;
import com.lornero.tanyue.bean.result.BooksBuyResult;
import com.lornero.tanyue.bean.result.ChapterInfo;
import com.lornero.tanyue.bean.result.ChapterResult;
import com.lornero.tanyue.bean.result.DownloadPackageResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.download.DownloadBookService;
import com.lornero.tanyue.download.DownloadEvent;
import com.lornero.tanyue.download.DownloadTask;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.callback.BookDetailContract.BookDetailCallback;
import com.lornero.tanyue.presenter.BookDetailPresenter;
import com.lornero.tanyue.read.CacheManager;
import com.lornero.tanyue.read.ReadActivity;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ShareManager;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.utils.WeChatUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The generic type binds the base activity to BookDetailPresenter. The activity implements the
 * callback interface that the presenter answers into, so every server reply arrives in one of the
 * on* methods below.
 */
public class BookDetailActivity extends LoadingBaseActivity<BookDetailPresenter> implements BookDetailCallback {
    @BindView(R.id.book_cover)
    ImageView bookCover;
    @BindView(R.id.book_author)
    TextView bookAuthor;
    @BindView(R.id.book_name)
    TextView bookName;
    @BindView(R.id.book_count)
    TextView bookCount;
    @BindView(R.id.book_summary)
    TextView bookSummary;
    @BindView(R.id.summary_arrow)
    ImageView summaryArrow;
    @BindView(R.id.novel_score)
    TextView novelScore;
    @BindView(R.id.detail_books)
    RecyclerView detailBooks;
    @BindView(R.id.write_comment)
    LinearLayout writeComment;
    @BindView(R.id.comment_list)
    RecyclerView commentList;
    @BindView(R.id.all_comment)
    LinearLayout allComment;
    @BindView(R.id.novel_rating)
    RatingBar novelRating;
    @BindView(R.id.book_status)
    TextView bookStatus;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.child_classify)
    TextView childClassify;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.other_arrow)
    ImageView otherArrow;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.share)
    Button share;

    @BindView(R.id.first)
    TextView first;
    @BindView(R.id.second)
    TextView second;
    @BindView(R.id.third)
    TextView third;
    @BindView(R.id.chapter_count)
    TextView chapterCount;
    @BindView(R.id.chapter_type)
    ImageView chapterType;
    @BindView(R.id.left_status)
    TextView leftStatus;

    @BindView(R.id.shelf_status)
    TextView shelfStatus;
    @BindView(R.id.shelf_img)
    ImageView shelfImg;
    @BindView(R.id.shelf_layout)
    LinearLayout shelfLayout;
    @BindView(R.id.buy_status)
    TextView buyStatus;
    @BindView(R.id.buy_img)
    ImageView buyImg;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.chapter_list)
    RecyclerView chapterList;
    @BindView(R.id.drawer_left)
    LinearLayout drawerLeft;
    @BindView(R.id.detail_chapter_click)
    RelativeLayout chapterClick;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.comment_total_layout)
    LinearLayout commentTotalLayout;
    @BindView(R.id.comment_count)
    TextView commentCount;
    @BindView(R.id.read_layout)
    LinearLayout readLayout;
    @BindView(R.id.buy_layout)
    LinearLayout buyLayout;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rank_back_img)
    ImageView backImg;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.detail_bottom)
    LinearLayout detailBottom;
    @BindView(R.id.list_layout)
    LinearLayout listLayout;
    @BindView(R.id.list_chapter_count)
    TextView listChapterCount;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;

    /**
     * Non-null only while the share sheet is showing. The dismiss listener resets it to null, so
     * the next share tap builds a fresh dialog.
     */
    private Dialog shareDialog;
    private Dialog downloadDialog;
    /**
     * Filled asynchronously by the second Glide load in onBookDetail and used as the thumbnail by
     * the WeChat and Sina share actions.
     */
    Bitmap coverBitmap;
    /**
     * Set on each successful detail response. Several click handlers check it for null, because
     * taps can arrive before the first response.
     */
    BookDetailResult bookDetail;
    DetailChapterAdapter chapterAdapter;
    View emptyCommentView;
    /**
     * Backing list handed to DetailChapterAdapter. It is refilled in place, never replaced, so
     * notifyDataSetChanged on the adapter shows the new order.
     */
    List<ChapterInfo> displayedChapters = new ArrayList<>();
    int chapterOffset = 0;
    /**
     * Chapters in server order. The read and buy actions and the DownloadTask take the first
     * chapter from here, whatever order the drawer shows.
     */
    List<ChapterInfo> chapterData = new ArrayList<>();
    /**
     * Working copy of chapterData that the sort toggle reverses in place. It is then copied into
     * displayedChapters.
     */
    List<ChapterInfo> reversibleChapters = new ArrayList<>();
    /**
     * True when the drawer shows the chapters reversed. onChapter reads it so that a reload keeps
     * the chosen order.
     */
    boolean chapterReversed;
    int bookId;
    /**
     * Set by the RxBus event 1008 subscription. onResume consumes it to reload the detail once.
     */
    boolean needRefresh;
    boolean summaryExpanded;
    boolean otherExpanded;
    /**
     * Whether the selected package's price fits the balance. It decides whether the dialog's
     * button buys or opens RechargeActivity.
     */
    boolean canAfford;
    /**
     * Index into the current DownloadPackageResult's package list. It is used to read the
     * chapter_type id for the buy request.
     */
    int selectedPackageIndex;
    /**
     * Captured when the buy row is tapped. The dialog's buy button reuses this session instead of
     * reading the user again.
     */
    UserSession currentUser;
    /**
     * Holds the two RxBus subscriptions made in subscribeEvents.
     */
    private CompositeSubscription subscriptions;
    /**
     * Holds the DownloadEvent subscription. A non-null value also marks that
     * subscribeDownloadEvents already ran.
     */
    private CompositeSubscription buySubscription;

    @Override
    protected void onResume() {
        super.onResume();
        // Only the detail is reloaded, not the chapters. The flag is cleared so that later resumes
        // do not fetch again until another event sets it.
        if(needRefresh) {
            loadBookDetail();
            needRefresh = false;
        }
    }

    /**
     * Loads detail and chapters in parallel. Only loadBookDetail shows the loading indicator, and
     * whichever reply comes first hides it.
     */
    @Override
    protected void loadData() {
        loadBookDetail();
        loadChapters();
    }

    /**
     * Reads bookId, so it must run after initView has read the intent extra.
     */
    private void loadBookDetail() {
        BookDetailRequest request = new BookDetailRequest();
        request.setBook_id(bookId);
        showLoading();
        presenter.loadBookDetail(request);
    }

    /**
     * Uid and token are added only for a logged-in user. Guests still get the list, with the
     * request carrying just the book id.
     */
    private void loadChapters() {
        ChapterRequest request = new ChapterRequest();
        request.setBook_id(bookId);
        UserSession user = Utils.getCurrentUser();
        if (null != user) {
            request.setUid(user.getUserId());
            request.setToken(user.getSession());
        }
        presenter.loadChapter(request);
    }

    /**
     * Builds the Dagger component and injects this activity before the view is set up.
     */
    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectBookDetailActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bookdetail;
    }

    /**
     * Binds views, configures the refresh layout and lists, and reads the book id before any load
     * runs.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        emptyCommentView = LayoutInflater.from(this).inflate(R.layout.view_comment_empty, null);
        // Pull-to-refresh is off. A load-more drag only plays the footer animation and finishes it
        // after 700 ms without fetching anything.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setDragRate(1f);
        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(700);
            }
        });
        // If the extra is missing, bookId stays -1 and every request goes out with that id.
        bookId = getIntent().getIntExtra("book_id", -1);
        detailBooks.setHasFixedSize(true);
        // Nested scrolling is disabled so the similar-books grid and the comment list scroll with
        // the enclosing NestedScrollView instead of on their own.
        detailBooks.setNestedScrollingEnabled(false);
        detailBooks.setLayoutManager(new GridLayoutManager(this, 3));
        commentList.setHasFixedSize(true);
        commentList.setNestedScrollingEnabled(false);
        commentList.setLayoutManager(new LinearLayoutManager(this));

        // The drawer stays unlocked, so the chapter list can be opened by swiping as well as
        // through detail_chapter_click.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        chapterList.setHasFixedSize(true);
        chapterList.setLayoutManager(new LinearLayoutManager(this));
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // A clickable drawer view consumes taps, so touches on empty drawer space do not
                // reach the detail views underneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Subscriptions start here and are released in onDestroy.
        subscribeEvents();
    }

    /**
     * Applies a detail reply to every view section and wires the click handlers that depend on the
     * loaded data. On a non-success code it only shows the server message.
     */
    @Override
    public void onBookDetail(BaseResult<BookDetailResult> result) {
        hideLoading();
        if(ErrorCodes.SUCCESS == result.getCode()) {
            bookDetail = result.getData();
            // The cover is loaded twice: once into the ImageView with a placeholder, and once as a
            // raw Bitmap kept for sharing.
            Glide.with(this).load(bookDetail.getCover())
                    .placeholder(R.drawable.default_bookcover)
                    .into(bookCover);
            Glide.with(this).load(bookDetail.getCover())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                            coverBitmap = bitmap;
                        }
                    });
            bookAuthor.setText(bookDetail.getAuthor());
            bookName.setText(bookDetail.getName());
            bookCount.setText(bookDetail.getWords());
            bookSummary.setText(bookDetail.getSummary());
            novelScore.setText(bookDetail.getScore() + "分");
            novelRating.setRating(bookDetail.getScore());
            bookStatus.setText(bookDetail.getLz_status());
            classify.setText(bookDetail.getCate());
            childClassify.setText(bookDetail.getKeywords());
            // Upload time and the optional disclaimer share one TextView, on separate lines. When
            // other_arrow_layout collapses it to one line, only the upload time shows.
            String updateTimeString = "上架时间：" + bookDetail.getUpdatetime();
            if(!TextUtils.isEmpty(bookDetail.getDisclaimer())) {
                updateTimeString += "\n" + "免责声明：" + bookDetail.getDisclaimer();
            }
            updateTime.setText(updateTimeString);

            // Only the added state is applied here. shelf_layout's handler reads the same
            // is_add_shelf value to decide whether to send an add request.
            if(bookDetail.getIs_add_shelf() == 1) {
                shelfImg.setBackgroundResource(R.drawable.icon_shelf_added);
                shelfStatus.setText("已加入");
            }

            // Similar books appear in a three-column grid. A tap opens another BookDetailActivity
            // for the tapped book, parsing its book_id with Integer.valueOf.
            DetailItemAdapter detailItemAdapter = new DetailItemAdapter(bookDetail.getDetails());
            detailBooks.setAdapter(detailItemAdapter);
            detailItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    start(BookDetailActivity.this, Integer.valueOf(bookDetail.getDetails().get(position).getBook_id()));
                }
            });

            writeComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BookDetailActivity.this, BookCommentAddActivity.class);
                    intent.putExtra("book_id", bookId);
                    startActivity(intent);
                }
            });
            // The comment screen gets the name, score, cover and total as extras, so it can draw
            // its header without fetching the detail again.
            allComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BookDetailActivity.this, BookCommentActivity.class);
                    intent.putExtra("book_id", bookId);
                    intent.putExtra("book_name", bookDetail.getName());
                    intent.putExtra("book_score", bookDetail.getScore());
                    intent.putExtra("book_cover", bookDetail.getCover());
                    intent.putExtra("comment_count", bookDetail.getComments().getTotal());
                    startActivity(intent);
                }
            });

            commentCount.setText(bookDetail.getComments().getTotal() + "");
            // With a total of 0, the count row becomes INVISIBLE, which keeps its space, while the
            // all-comments link becomes GONE. The adapter's empty view then fills the list.
            if(bookDetail.getComments().getTotal() == 0) {
                commentTotalLayout.setVisibility(View.INVISIBLE);
                allComment.setVisibility(View.GONE);
            } else {
                commentTotalLayout.setVisibility(View.VISIBLE);
                allComment.setVisibility(View.VISIBLE);
            }

            CommentAdapter commentAdapter = new CommentAdapter(bookDetail.getComments().getComments());
            commentList.setAdapter(commentAdapter);
            commentAdapter.setEmptyView(emptyCommentView);

            // The tapped item is looked up by position in the same list the adapter was built
            // from, so positions line up.
            commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(BookDetailActivity.this, CommentSubActivity.class);
                    // The comment item is passed as a Parcelable extra.
                    intent.putExtra("comment_info", bookDetail.getComments().getComments().get(position));
                    intent.putExtra("book_id", bookId);
                    startActivity(intent);
                }
            });
        } else {
            ToastFactory.showShortToast(this, result.getMessage());
        }
    }

    /**
     * Fills the chapter preview and rebuilds the drawer adapter from a fresh chapter list. It runs
     * on first load and again after each purchase.
     */
    @Override
    public void onChapter(BaseResult<ChapterResult> result) {
        // Hides the indicator shown by loadBookDetail in case this reply arrives last.
        hideLoading();
        if(result.getCode() == ErrorCodes.SUCCESS) {
            leftStatus.setText(result.getData().getLz_name());
            chapterData = result.getData().getData();
            // Kept for the reader, which opens downloaded chapters from this list when offline.
            CacheManager.getInstance().saveChapterList(this, bookId + "", result.getData());
            chapterCount.setText("" + chapterData.size());
            // The first three chapter names fill the preview rows, each guarded by size. For
            // example, with two chapters only first and second are set, and third keeps its layout
            // text.
            if(chapterData.size() > 2) third.setText(chapterData.get(2).getName());
            if(chapterData.size() > 1) second.setText(chapterData.get(1).getName());
            if(chapterData.size() > 0) first.setText(chapterData.get(0).getName());

            // Both working lists are rebuilt from the fresh data, in the order the drawer shows.
            reversibleChapters.clear();
            reversibleChapters.addAll(chapterData);
            if (chapterReversed) {
                Collections.reverse(reversibleChapters);
            }
            displayedChapters.clear();
            displayedChapters.addAll(reversibleChapters);
            listChapterCount.setText("" + chapterData.size());
            // A new adapter is built on every reply, so the tap listener is wired again for each
            // one.
            chapterAdapter = new DetailChapterAdapter(displayedChapters);
            chapterList.setAdapter(chapterAdapter);
            chapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes displayedChapters, so the chapter opened matches the
                    // shown order even when it is reversed. The last argument tells the reader
                    // whether the book is on the shelf.
                    ReadActivity.start(BookDetailActivity.this, bookId, displayedChapters.get(position).getId(),
                            bookDetail != null && bookDetail.getIs_add_shelf() == 1);
                }
            });
        }
    }

    /**
     * After a successful add, the shelf row switches to its added state and the local flag is
     * updated.
     */
    @Override
    public void onBookShelved(BaseResult baseResult) {
        hideLoading();
        if(baseResult.getCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "加入书架成功");
            shelfImg.setBackgroundResource(R.drawable.icon_shelf_added);
            shelfStatus.setText("已加入");
            // Setting the flag locally stops shelf_layout from sending another add request, and
            // later reader launches pass true, without refetching the detail.
            bookDetail.setIs_add_shelf(1);
            // Broadcasts event 1005 with true to other RxBus subscribers after the add succeeds.
            RxBus.getInstance().postEvent(1005, true);
        }
    }

    @Override
    public void onShareUpdated(BaseResult baseResult) {

    }

    /**
     * Second step of the purchase: with the package list and balance in hand, open the package
     * dialog.
     */
    @Override
    public void onDownloadPackage(BaseResult<DownloadPackageResult> result) {
        hideLoading();
        if (result.getCode() == ErrorCodes.SUCCESS) {
            showDownloadDialog(result.getData());
        } else {
            ToastFactory.showShortToast(this, result.getMessage());
        }
    }

    /**
     * Generic result callback from the presenter. It only clears the loading indicator.
     */
    @Override
    public void onResult(int code, String msg) {
        hideLoading();
    }

    /**
     * One ButterKnife handler for every clickable row on the page, dispatched by view id.
     */
    @OnClick({R.id.rank_back_img, R.id.share, R.id.summary_arrow_layout,
            R.id.detail_chapter_click, R.id.read_layout, R.id.buy_layout, R.id.shelf_layout,
            R.id.chapter_type, R.id.other_arrow_layout})
    public void onViewClicked(View view){
        switch(view.getId()){
            case R.id.rank_back_img:
                finish();
                break;
            case R.id.share:
                // Sharing needs the detail's URL, name and summary, so the sheet opens only after
                // the detail has loaded.
                if(null != bookDetail)
                showShareDialog();
                break;
            case R.id.summary_arrow_layout:
                // Collapsed, the summary is held to 2 lines. Expanded, it may grow to 100 lines,
                // and the arrow icon flips to match.
                if(summaryExpanded) {
                    summaryExpanded = false;
                    bookSummary.setLines(2);
                    summaryArrow.setBackgroundResource(R.drawable.icon_arrow_down);
                } else {
                    summaryExpanded = true;
                    bookSummary.setMaxLines(100);
                    summaryArrow.setBackgroundResource(R.drawable.icon_arrow_up);
                }
                break;
            case R.id.detail_chapter_click:
                drawerLayout.openDrawer(Gravity.LEFT);// 展开
                break;
            case R.id.chapter_type:
                // Both branches reverse the same list, since reversing twice restores server
                // order. The flag and the icon track which order is shown. Nothing to sort until
                // the chapters are loaded.
                if(chapterAdapter != null) {
                    // Example: server order A, B, C. The first tap sets the flag and the list
                    // becomes C, B, A. The second tap clears it and the list is back to A, B, C.
                    if (chapterReversed) {
                        chapterReversed = false;
                        chapterType.setBackgroundResource(R.drawable.icon_inverted_selector);
                        Collections.reverse(reversibleChapters);
                        displayedChapters.clear();
                        displayedChapters.addAll(reversibleChapters);
                        chapterAdapter.notifyDataSetChanged();
                    } else {
                        chapterReversed = true;
                        chapterType.setBackgroundResource(R.drawable.icon_sequence_selector);
                        Collections.reverse(reversibleChapters);
                        displayedChapters.clear();
                        displayedChapters.addAll(reversibleChapters);
                        chapterAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.read_layout:
                // Reading needs at least one chapter and a loaded detail. Chapter id -1 leaves the
                // starting chapter to ReadActivity.
                if(null == chapterData || chapterData.size() == 0) {
                    ToastFactory.showShortToast(this, "暂无章节");
                } else {
                    if(null != bookDetail) {
                        ReadActivity.start(this, bookId, -1,
                                bookDetail.getIs_add_shelf() == 1);
                    } else {
                        ToastFactory.showShortToast(this, "暂无书籍详情");
                    }
                }
                break;
            case R.id.buy_layout:
                // First step of the purchase. A guest is sent to login. A logged-in user's session
                // is stored in currentUser, and packages are requested, anchored at the first
                // chapter in server order.
                if (chapterData != null && chapterData.size() != 0) {
                    DownloadPackageRequest downloadPackageRequest = new DownloadPackageRequest();
                    downloadPackageRequest.setBook_id(bookId);
                    downloadPackageRequest.setChapter_id(chapterData.get(0).getId());
                    currentUser = Utils.getCurrentUser();
                    if (currentUser == null) {
                        goToLogin();
                    } else {
                        showLoading();
                        downloadPackageRequest.setUid(currentUser.getUserId());
                        downloadPackageRequest.setToken(currentUser.getSession());
                        presenter.downloadPackage(downloadPackageRequest);
                    }
                }
                break;
            case R.id.shelf_layout:
                // Sends the add request only for a loaded book not yet on the shelf, so repeated
                // taps after success do nothing.
                if(null != bookDetail && bookDetail.getIs_add_shelf() == 0) {
                    BookAddRequest bookAddRequest = new BookAddRequest();
                    bookAddRequest.setBook_id(bookDetail.getId());
                    presenter.addBook(bookAddRequest);
                    showLoading();
                }
                break;
            case R.id.other_arrow_layout:
                // Same toggle as the summary, but collapsed to a single line.
                if(otherExpanded) {
                    otherExpanded = false;
                    updateTime.setLines(1);
                    otherArrow.setBackgroundResource(R.drawable.icon_arrow_down);
                } else {
                    otherExpanded = true;
                    updateTime.setMaxLines(100);
                    otherArrow.setBackgroundResource(R.drawable.icon_arrow_up);
                }
                break;
        }
    }

    /**
     * Entry point used by other screens and by the similar-books grid. The id is read back in
     * initView under the key "book_id".
     */
    public static void start(Context context, int bookid) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("book_id", bookid);
        context.startActivity(intent);
    }

    /**
     * Back closes an open chapter drawer first. Only when the drawer is closed does back reach the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            closeChapterDrawer();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Checks the drawer again, so it can be called when the drawer is already closed.
     */
    private void closeChapterDrawer() {
        if (null != drawerLayout && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Builds and shows a bottom sheet with four share targets. Each target dismisses the sheet
     * before handing off, and the null check stops a second sheet while one is up.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new Dialog(this, R.style.CommonDialogTheme);
            View view = LayoutInflater.from(this).inflate(R.layout.view_share_layout, null);
            LinearLayout shareMoments = view.findViewById(R.id.share_moments);
            LinearLayout shareWechat = view.findViewById(R.id.share_wechat);
            LinearLayout shareQQ = view.findViewById(R.id.share_qq);
            LinearLayout shareSina = view.findViewById(R.id.share_sina);
            TextView cancel = view.findViewById(R.id.share_cancel);
            // WeChat moments and WeChat chat get the same cover bitmap, share URL, name and
            // summary, differing only in the ShareManager call.
            shareMoments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissShareDialog();
                    ShareManager.shareToWechatLine(coverBitmap,
                            bookDetail.getShare_url(),
                            bookDetail.getName(), bookDetail.getSummary());
                }
            });
            shareWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissShareDialog();
                    ShareManager.shareToWechatSession(coverBitmap,
                            bookDetail.getShare_url(),
                            bookDetail.getName(), bookDetail.getSummary());
                }
            });

            // The QQ share takes the cover URL instead of the bitmap. Its result comes back
            // through qqShareListener via onActivityResult.
            shareQQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissShareDialog();
                    Bundle bundle = ShareManager.getInstance().getShareToQQ(bookDetail.getCover(),
                            bookDetail.getName(), bookDetail.getShare_url(), bookDetail.getSummary());
                    App.tencent.shareToQQ(BookDetailActivity.this
                            , bundle
                            , qqShareListener);
                }
            });

            // The Sina share runs through WBShareActivity, which gets a ShareBean with the cover
            // as bytes from WeChatUtil.bmpToByteArray, plus title, summary and URL.
            shareSina.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissShareDialog();
                    Intent intent = new Intent(BookDetailActivity.this, WBShareActivity.class);
                    ShareBean shareBean = new ShareBean();
                    shareBean.setCover(WeChatUtil.bmpToByteArray(coverBitmap, 25));
                    shareBean.setDescription(bookDetail.getSummary());
                    shareBean.setTitle(bookDetail.getName());
                    shareBean.setUrl(bookDetail.getShare_url());
                    intent.putExtra("share_bean", shareBean);
                    startActivity(intent);
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissShareDialog();
                }
            });
            shareDialog.setContentView(view);
            // The layout params come from setContentView, so this must run after it. Widening them
            // makes the sheet span the full screen width.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = getResources().getDisplayMetrics().widthPixels;
            view.setLayoutParams(lp);
            shareDialog.getWindow().setGravity(Gravity.BOTTOM);
            shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            shareDialog.setCanceledOnTouchOutside(true);
            // Clearing the reference on dismiss is what lets showShareDialog build the sheet again
            // on the next tap.
            shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    shareDialog = null;
                }
            });
            shareDialog.show();
        }
    }

    /**
     * Safe to call when no sheet exists, since it does nothing on null.
     */
    public void dismissShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * Receives the outcome of a QQ share. Only success reports the share to the server; error and
     * cancel just show a toast.
     */
    private IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastFactory.showShortToast(BookDetailActivity.this, "分享成功");
            reportShare();
        }

        @Override
        public void onError(UiError uiError) {
            ToastFactory.showShortToast(BookDetailActivity.this, "分享失败");
        }

        @Override
        public void onCancel() {
            ToastFactory.showShortToast(BookDetailActivity.this, "分享取消");
        }
    };

    /**
     * The Tencent SDK delivers the QQ share result through the activity result. Forwarding it here
     * is what triggers qqShareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
    }

    /**
     * Tells the server the book was shared, using the detail's share URL. Guests send nothing,
     * since the request needs a uid and token.
     */
    private void reportShare() {
        ShareUpdateRequest shareUpdateRequest = new ShareUpdateRequest();
        shareUpdateRequest.setBook_id(bookId);
        shareUpdateRequest.setUrl(bookDetail.getShare_url());
        UserSession user = Utils.getCurrentUser();
        if(null != user) {
            shareUpdateRequest.setToken(user.getSession());
            shareUpdateRequest.setUid(user.getUserId());
            presenter.updateShare(shareUpdateRequest);
        }
    }

    /**
     * Subscribes to RxBus events 1006 and 1008 and gathers both in one CompositeSubscription,
     * which is created on first use.
     */
    public void subscribeEvents() {
        // Event 1006 with true reports a share, but only once the detail is loaded, because
        // reportShare reads bookDetail's share URL.
        Subscription subscription = RxBus.getInstance().observeEvent(1006, Boolean.class)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        if (result && null != bookDetail) {
                            reportShare();
                        }
                    }
                });
        // Event 1008 does not reload at once. It only marks the page, and onResume then refreshes
        // the detail.
        Subscription login = RxBus.getInstance().observeEvent(1008, Boolean.class)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        needRefresh = true;
                    }
                });
        if(null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
        subscriptions.add(login);
    }


    /**
     * Third step of the purchase: a bottom sheet listing packages in two columns. It holds the
     * current balance, the price of the selection and a button whose action depends on whether the
     * balance covers the price.
     */
    private void showDownloadDialog(final DownloadPackageResult downloadPackageResult) {
        downloadDialog = new Dialog(this, R.style.CommonDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_download, null);
        RecyclerView packageList = view.findViewById(R.id.package_list);
        packageList.setHasFixedSize(true);
        packageList.setLayoutManager(new GridLayoutManager(this, 2));
        ImageView closeBt = view.findViewById(R.id.close_bt);
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
        final TextView payCount = view.findViewById(R.id.pay_count);
        TextView currentCount = view.findViewById(R.id.current_count);
        // The balance is shown once, when the dialog opens. Affordability checks compare against
        // this same response value.
        currentCount.setText("当前余额：" + downloadPackageResult.getBalance() + "阅豆");

        final Button buyButton = view.findViewById(R.id.buy_button);

        final PackageAdapter packageAdapter = new PackageAdapter(downloadPackageResult.getPackages());
        // Tapping a package highlights it by id, stores its index, and recomputes the price label
        // and affordability. For example, balance 50 and price 30 sets canAfford true; price 80
        // sets it false, and the button then leads to recharge.
        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                packageAdapter.setSelectedId(downloadPackageResult.getPackages().get(position).getId());
                packageAdapter.notifyDataSetChanged();
                payCount.setText("应付总额：" + downloadPackageResult.getPackages().get(position).getPrice() + "阅豆");
                selectedPackageIndex = position;
                if (downloadPackageResult.getPackages().get(position).getPrice() <= downloadPackageResult.getBalance()) {
                    canAfford = true;
                    buyButton.setText("下载所选章节");
                } else {
                    canAfford = false;
                    buyButton.setText("余额不足，去充值");
                }
            }
        });
        packageList.setAdapter(packageAdapter);
        // The package with id 0 is the initial selection. Its price and affordability are applied
        // before any tap, using the same comparison as the tap handler.
        for(int i = 0; i < downloadPackageResult.getPackages().size(); i++) {
            if(downloadPackageResult.getPackages().get(i).getId() == 0) {
                selectedPackageIndex = i;
                payCount.setText("应付总额" + downloadPackageResult.getPackages().get(i).getPrice() + "阅豆");
                if (downloadPackageResult.getPackages().get(i).getPrice() <= downloadPackageResult.getBalance()) {
                    canAfford = true;
                    buyButton.setText("下载所选章节");
                } else {
                    canAfford = false;
                    buyButton.setText("余额不足，去充值");
                }
            }
        }

        // The dialog closes first in both branches. An affordable selection sends the buy request;
        // otherwise RechargeActivity opens.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                if (canAfford) {
                    BooksBuyRequest request = new BooksBuyRequest();
                    request.setBook_id(bookId);
                    // The chapter id anchors on the first chapter in server order, and
                    // chapter_type carries the selected package's id, not its list index.
                    request.setChapter_id(chapterData.get(0).getId());
                    request.setToken(currentUser.getSession());
                    request.setUid(currentUser.getUserId());
                    request.setChapter_type(downloadPackageResult.getPackages().get(selectedPackageIndex).getId());
                    presenter.buyBooks(request);
                } else {
                    Intent intent = new Intent(BookDetailActivity.this, RechargeActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Same full-width bottom-sheet setup as the share dialog. Width can only be set after
        // setContentView attaches the view.
        downloadDialog.setContentView(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(lp);
        downloadDialog.getWindow().setGravity(Gravity.BOTTOM);
        downloadDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        downloadDialog.setCanceledOnTouchOutside(true);
        downloadDialog.show();
    }

    /**
     * Shows each DownloadEvent message as a toast. Only the first call subscribes, so each message
     * shows once; onDestroy releases it.
     */
    public void subscribeDownloadEvents() {
        if (null != buySubscription) {
            return;
        }
        Subscription subscription = RxBus.getInstance().observe(DownloadEvent.class)
                .subscribe(new Action1<DownloadEvent>() {
                    @Override
                    public void call(DownloadEvent result) {
                        ToastFactory.showShortToast(BookDetailActivity.this, result.message);
                    }
                });
        if (null == buySubscription) {
            buySubscription = new CompositeSubscription();
        }
        buySubscription.add(subscription);
    }

    /**
     * Last step of the purchase: on success, reload the chapters and queue a download for the
     * bought range, with the message subscription in place before the task is posted.
     */
    @Override
    public void onBooksBought(BaseResult<BooksBuyResult> result) {
        if (result.getCode() == ErrorCodes.SUCCESS) {
            // The reload runs asynchronously, so the DownloadTask below is built from the
            // chapterData already held when this reply arrives.
            loadChapters();
            int startChapter = result.getData().getStart_chapter();
            int endChapter = result.getData().getEnd_chapter();
            // Subscribing before the task is posted means progress messages from the download
            // service can already reach the toast handler.
            subscribeDownloadEvents();
            // The task carries the book id, the chapter list and the start and end chapters the
            // server returned for the purchase.
            DownloadBookService.postTask(new DownloadTask(bookId, chapterData, startChapter, endChapter));
        } else {
            ToastFactory.showShortToast(this, result.getMessage());
        }
    }

    /**
     * Ending both subscription groups stops RxBus from calling back into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event subscriptions from subscribeEvents and the download messages are released here.
        if(null != subscriptions && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
        if(null != buySubscription) {
            buySubscription.unsubscribe();
        }
    }
}
