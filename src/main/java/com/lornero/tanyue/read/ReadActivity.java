/*
 * Drives the book reading screen. It fetches a book's chapter list from the presenter, or from
 * CacheManager when offline or when the request fails, and shows one chapter at a time in a page
 * widget whose class is picked from the saved flip style. Chapter text goes from
 * loadCurrentChapter through the cache or requestChapterContent and onChapterContent into
 * showChapterContent, which hands it to the widget; these steps share currentChapterId, a 1-based
 * position in chapterInfos, and the contentLoading flag. When the server says a chapter must be
 * bought, a purchase panel is filled from a buy-tip request, and a successful buy reloads the
 * chapter and refreshes the list. Bottom dialogs change theme, night mode, font, typeface and flip
 * style, sell download packages, and control sentence-by-sentence speech with a sleep timer, while
 * reading seconds are counted while resumed and reported on pause.
 */
package com.lornero.tanyue.read;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatDelegate;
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.App;
import com.lornero.tanyue.R;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.adapter.DetailChapterAdapter;
import com.lornero.tanyue.adapter.PackageAdapter;
import com.lornero.tanyue.bean.request.BookAddRequest;
import com.lornero.tanyue.bean.request.BookBuyTipRequest;
import com.lornero.tanyue.bean.request.BooksBuyRequest;
import com.lornero.tanyue.bean.request.BuyOneBookRequest;
import com.lornero.tanyue.bean.request.BuyOneChapterRequest;
import com.lornero.tanyue.bean.request.ChapterContentRequest;
import com.lornero.tanyue.bean.request.ChapterRequest;
import com.lornero.tanyue.bean.request.DownloadPackageRequest;
import com.lornero.tanyue.bean.request.ReportRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.BookBuyTipResult;
import com.lornero.tanyue.bean.result.BooksBuyResult;
import com.lornero.tanyue.bean.result.ChapterContentResult;
import com.lornero.tanyue.bean.result.ChapterInfo;
import com.lornero.tanyue.bean.result.ChapterResult;
import com.lornero.tanyue.bean.result.DownloadPackageResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.download.DownloadBookService;
import com.lornero.tanyue.download.DownloadEvent;
import com.lornero.tanyue.download.DownloadTask;
import com.lornero.tanyue.callback.BookBuyContract;
import com.lornero.tanyue.presenter.BookPresenter;
import com.lornero.tanyue.read.readview.BaseReadView;
import com.lornero.tanyue.read.readview.NoAimWidget;
import com.lornero.tanyue.read.readview.OverlappedWidget;
import com.lornero.tanyue.read.readview.PageChangeListener;
import com.lornero.tanyue.read.readview.PageWidget;
import com.lornero.tanyue.ui.activity.BookCommentActivity;
import com.lornero.tanyue.ui.activity.LoadingBaseActivity;
import com.lornero.tanyue.ui.activity.RechargeActivity;
import com.lornero.tanyue.ui.activity.SettingsActivity;
import com.lornero.tanyue.utils.SharePreferenceUtil;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.view.HintDialog;
import com.lornero.tanyue.view.OnActionListener;
import com.lornero.tanyue.view.ThemeView;
import com.githang.statusbar.StatusBarCompat;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import com.orhanobut.logger.Logger;

/**
 * Presenter results arrive through the BookBuyCallback methods and synthesizer progress through
 * the SynthesizerListener methods; initInjector supplies the presenter before any request is sent.
 */
public class ReadActivity extends LoadingBaseActivity<BookPresenter> implements
        BookBuyContract.BookBuyCallback, SynthesizerListener {
    @BindView (R.id.flReadWidget)
    FrameLayout flReadWidget;
    @BindView (R.id.chapter_type)
    ImageView chapterType;
    @BindView (R.id.chapter_list)
    RecyclerView chapterList;
    @BindView (R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView (R.id.download)
    ImageView download;
    @BindView (R.id.left_status)
    TextView leftStatus;
    @BindView (R.id.list_chapter_count)
    TextView listChapterCount;
    @BindView (R.id.bottom_bar)
    LinearLayout bottomBar;
    @BindView (R.id.top_bar)
    RelativeLayout topBar;
    @BindView (R.id.day_mode)
    LinearLayout dayMode;
    @BindView (R.id.mode_img)
    ImageView modeImg;
    @BindView (R.id.mode_text)
    TextView modeText;
    @BindView (R.id.setting)
    LinearLayout setting;
    @BindView (R.id.chapter_button)
    LinearLayout chapterButton;
    @BindView (R.id.listen)
    ImageView listen;
    @BindView (R.id.comments)
    LinearLayout comments;
    @BindView (R.id.back)
    ImageView back;
    @BindView (R.id.buy_page)
    FrameLayout buyPage;
    @BindView (R.id.rlBookReadRoot)
    RelativeLayout mRlBookReadRoot;
    @BindView (R.id.drawer_left)
    LinearLayout drawerLeft;
    @BindView (R.id.speech_float)
    FrameLayout speechFloat;
    @BindView (R.id.first_float)
    FrameLayout firstFloat;

    /**
     * Read from the "book_id" extra and -1 when it is absent; used both in requests and, as bookId
     * + "", as the CacheManager key.
     */
    private int bookId;
    /**
     * Chapters in server order. The same list object is given to the page widget in
     * initPageWidget, and showChapterList clears and refills it in place rather than assigning a
     * new list, so every holder of the reference sees the current chapters.
     */
    private List<ChapterInfo> chapterInfos = new ArrayList<>();
    /**
     * True while the drawer lists the last chapter first; toggled by the chapter_type button and
     * read by showChapterList so a refresh keeps the order.
     */
    private boolean chapterDescending;
    /**
     * A 1-based chapter position: lookups use chapterInfos.get(currentChapterId - 1), so 3 reads
     * the third entry. It starts at 1 unless the intent names a chapter.
     */
    private int currentChapterId = 1;
    private DetailChapterAdapter chapterAdapter;
    /**
     * Lets only one arrival of content move the page widget. showChapterContent sets it; a drawer
     * pick and onChapterLoadFailed clear it so the next content is shown.
     */
    private boolean contentLoading = false;
    /**
     * The "chapter_id" extra, -1 when absent. When set, it becomes the first currentChapterId,
     * lets showChapterContent restore the widget's progress, and lets onResume close the reader
     * after a cancelled must-buy login.
     */
    int startChapterId;
    /**
     * Set by onBuyTip when the chapter costs more than the user's balance; the buy button then
     * opens RechargeActivity instead of buying.
     */
    private boolean needRecharge;
    /**
     * Set by onBuyTip from the pay type; true sends BuyOneBookRequest, false sends
     * BuyOneChapterRequest with the optional auto-buy flag.
     */
    private boolean payByBook;
    TextView needPayText;
    TextView totalAmountText;
    Button buyButton;
    CheckBox buyCheck;
    LinearLayout checkLayout;
    TextView buyHintText;
    private BaseReadView readWidget;
    /**
     * Index of the reading theme, 0 to 6, with 6 used for night mode; -1 until initTheme runs.
     */
    private int currentTheme = -1;
    UserSession currentUser;
    private Dialog settingDialog;
    private Dialog speechDialog;
    private boolean fromShelf;
    /**
     * Set from the RxBus event 1011 in subscribeEvents; onResume reloads the current chapter when
     * it is true after a login return.
     */
    boolean reloadOnResume;
    private BatteryTimeReceiver batteryTimeReceiver = new BatteryTimeReceiver();
    private IntentFilter receiverFilter = new IntentFilter();
    /**
     * 24-hour clock text pushed to the widget on each minute tick, for example 09:05.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    List<ThemeView> themeViews = new ArrayList<>();
    List<ChapterInfo> chapters = new ArrayList<>();
    /**
     * The chapter order the drawer currently shows; reversed in place on each order toggle.
     */
    List<ChapterInfo> orderedChapters = new ArrayList<>();
    /**
     * The list the drawer adapter was built on; it is cleared and refilled from orderedChapters so
     * the adapter keeps the same list object.
     */
    List<ChapterInfo> displayedChapters = new ArrayList<>();
    private HintDialog addShelfDialog;
    /**
     * True only while the login screen was opened because a chapter must be bought; onResume
     * clears it and decides whether to reload or close.
     */
    private boolean waitingLogin;
    /**
     * Chapter waiting behind the purchase panel; requestBuyTip sends it, so showBuyPage sets it
     * before asking for the tip.
     */
    private int pendingChapterId;
    private Dialog downloadDialog;
    /**
     * Set when the chosen download package costs no more than the balance; decides whether the
     * dialog's button buys or opens recharge.
     */
    private boolean canAffordPackage;
    /**
     * Index into the download result's package list that the dialog's buy button sends.
     */
    private int selectedPackageIndex;
    SpeechSynthesizer speechSynthesizer;
    /**
     * The current page split at each "。"; the synthesizer reads one entry at a time, led by
     * speechIndex.
     */
    String[] speechSentences;
    int speechIndex = 0;
    /**
     * True from the listen button until the speech dialog's quit; while true, each newly loaded
     * page restarts speech from its first sentence.
     */
    boolean speaking;
    /**
     * Whether speech is playing rather than paused; the start/pause button and sleep timer flip it
     * and updateSpeechButton shows it.
     */
    boolean speechPlaying = true;
    /**
     * Marks a voice or speed change made while paused, so the next start restarts the current
     * sentence with the new settings instead of resuming the old audio.
     */
    boolean speechPending = false;
    /**
     * 5 * 60 * 1000 = 300000 ms; the ten and fifteen minute values follow the same pattern, 600000
     * and 900000 ms.
     */
    long fiveMinMillis = 5 * 60 * 1000;
    long tenMinMillis = 10 * 60 * 1000;
    long fifteenMinMillis = 15 * 60 * 1000;
    CountDownTimer sleepTimer;
    private CompositeSubscription subscriptions;

    LinearLayout moreSettingLayout;
    private SeekBar lightSeek;
    private LinearLayout fontIncreaseLayout;
    private LinearLayout fontDecreaseLayout;
    private TextView fontSizeText;
    private TextView styleLikeText;
    private TextView styleOverText;
    private TextView styleNoneText;
    private TextView typefaceDefaultText;
    private TextView typefaceSongText;
    private TextView typefaceSyhtText;
    /**
     * Font step from 1 to 10; setFontSize maps step n to 12 + 2n dp, so 1 is 14 dp and 10 is 32
     * dp.
     */
    int fontSize = 1;
    ThemeView themeFirst;
    ThemeView themeSecond;
    ThemeView themeThird;
    ThemeView themeForth;
    ThemeView themeFifth;
    ThemeView themeSixth;
    ThemeView themeSeventh;
    TextView voiceJingText;
    TextView voiceYuText;
    TextView voiceMengText;
    TextView fiveMinText;
    TextView tenMinText;
    TextView fifteenMinText;
    SeekBar speechSeek;
    ImageView speechStatusImg;
    TextView speechStatusText;
    LinearLayout quitLayout;
    LinearLayout startPauseLayout;

    /**
     * Follows the download button, which showed the loading indicator; a success opens the package
     * dialog with the returned packages and balance.
     */
    @Override
    public void onPackageDownload(BaseResult<DownloadPackageResult> downloadPackageResultBaseResult) {
        hideLoading();
        if (downloadPackageResultBaseResult.getCode() == ErrorCodes.SUCCESS) {
            showDownloadDialog(downloadPackageResultBaseResult.getData());
        } else {
            ToastFactory.showShortToast(this, downloadPackageResultBaseResult.getMessage());
        }
    }

    /**
     * Also runs after purchases and VIP chapter loads; each success rebuilds the drawer and calls
     * loadCurrentChapter again through showChapterList.
     */
    @Override
    public void onChapterList(BaseResult<ChapterResult> chapterResultBaseResult) {
        // A successful list is shown and then cached; any other code falls back to the last cached
        // list for this book.
        if (chapterResultBaseResult.getCode() == ErrorCodes.SUCCESS) {
            showChapterList(chapterResultBaseResult.getData());
            CacheManager.getInstance().saveChapterList(this, bookId + "", chapterResultBaseResult.getData());
        } else {
            loadChapterListFromCache();
        }
    }

    /**
     * With no cached list nothing is shown and no message appears, so the reader stays empty.
     */
    private void loadChapterListFromCache() {
        ChapterResult chapterResult = CacheManager.getInstance().getChapterList(this, bookId + "");
        if (chapterResult != null) {
            showChapterList(chapterResult);
        }
    }

    /**
     * Rebuilds chapter state from a fresh list: chapterInfos in server order, orderedChapters and
     * displayedChapters in the drawer's order, then a new adapter, and finally loads the current
     * chapter.
     */
    private void showChapterList(ChapterResult chapterResult) {
        leftStatus.setText(chapterResult.getLz_name());
        chapterInfos.clear();
        chapterInfos.addAll(chapterResult.getData());
        orderedChapters.clear();
        displayedChapters.clear();
        orderedChapters.addAll(chapterResult.getData());
        // A refresh keeps the order the drawer shows.
        if (chapterDescending)
            Collections.reverse(orderedChapters);
        displayedChapters.addAll(orderedChapters);

        // The count is the size of the server list, independent of the order shown.
        listChapterCount.setText(chapterResult.getData().size() + "");
        // A new adapter is made on each refresh; showChapterContent later marks the current
        // chapter in it.
        chapterAdapter = new DetailChapterAdapter(displayedChapters);
        chapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                closeDrawer();
                // position indexes displayedChapters, which may be reversed, so the chapter is
                // taken from that list; its id becomes currentChapterId, which loadCurrentChapter
                // reads as a 1-based position in chapterInfos.
                currentChapterId = displayedChapters.get(position).getId();
                // Clearing the flag lets the coming showChapterContent jump the widget to the
                // picked chapter instead of only updating the drawer.
                contentLoading = false;
                // A purchase panel for the previous chapter would otherwise stay over the new one.
                buyPage.setVisibility(View.GONE);
                loadCurrentChapter();
            }
        });
        chapterList.setLayoutManager(new LinearLayoutManager(this));
        chapterList.setHasFixedSize(true);
        chapterList.setAdapter(chapterAdapter);
        // Every list load, cached or fresh, ends by showing the current chapter.
        loadCurrentChapter();
    }

    /**
     * Reads the chapter at position currentChapterId, so chapterInfos must hold at least that many
     * entries. Example: currentChapterId 4 uses chapterInfos.get(3).getId(); cached text is shown
     * at once, otherwise it is requested and arrives in onChapterContent.
     */
    public void loadCurrentChapter() {
        //先取缓存
        if (CacheManager.getInstance().getChapterContent(bookId + "", chapterInfos.get
                (currentChapterId - 1).getId()) != null) {
            // Null content tells showChapterContent that there is nothing new to cache, since the
            // text already sits in the cache.
            showChapterContent((String) null, chapterInfos.get
                    (currentChapterId - 1).getId());
        } else {
            requestChapterContent(chapterInfos.get
                    (currentChapterId - 1).getId());
        }

    }

    /**
     * Saves new text to the cache, then moves the widget only when contentLoading is clear: the
     * first time it initialises the widget, later it jumps to the chapter. Neighbour chapters
     * prefetched by PageListener also arrive here, and the set flag keeps them from moving the
     * page while they are still cached.
     */
    public synchronized void showChapterContent(String chapterContent, int chapterId) {
        if (chapterContent != null) {
            CacheManager.getInstance().saveChapterContent(bookId + "", chapterId, chapterContent);
        }
        if (!contentLoading) {
            contentLoading = true;
            currentChapterId = chapterId;
            if (!readWidget.isPrepared) {
                // Restoring stored progress only applies when the activity was opened for a named
                // chapter.
                if (-1 != startChapterId)
                    readWidget.setCurrentProgress(currentChapterId);
                // The widget is given the theme first used, so initTheme must have set
                // currentTheme before content arrives.
                readWidget.init(currentTheme, chapterId);
            } else {
                readWidget.jumpToChapter(currentChapterId);
            }
        }

        // The drawer highlight and scroll use currentChapterId - 1 as the adapter position, which
        // follows server order.
        chapterAdapter.setSelectedChapterId(currentChapterId);
        chapterAdapter.notifyDataSetChanged();
        chapterList.scrollToPosition(currentChapterId - 1);
    }

    /**
     * Logged-out users send no uid or token; the reply comes back through onChapterContent
     * together with chapterId.
     */
    private void requestChapterContent(int chapterId) {
        ChapterContentRequest request = new ChapterContentRequest();
        request.setBook_id(bookId);
        request.setChapter_id(chapterId);
        currentUser = Utils.getCurrentUser();
        if (currentUser != null) {
            request.setUid(currentUser.getUserId());
            request.setToken(currentUser.getSession());
        }
        presenter.loadChapterContent(request);
    }

    /**
     * On success, a VIP chapter also triggers a list refresh so the drawer shows its new state. On
     * failure only the chapter still being read is handled, so failed neighbour prefetches are
     * ignored; among the error codes only NEED_BUY gets a response here.
     */
    @Override
    public void onChapterContent(BaseResult<ChapterContentResult> chapterContentResultBaseResult, int chapterId) {
        if (chapterContentResultBaseResult.getCode() == ErrorCodes.SUCCESS) {
            //拉取最新的章节列表，显示最新的VIP状态
            if (chapterInfos.get(chapterId - 1).getIsvip().equals(Constants.VIP_CHAPTER)) {
                requestChapterList();
            }
            showChapterContent(chapterContentResultBaseResult.getData().getContent(), chapterId);
        } else if (currentChapterId == chapterId) {
            if (chapterContentResultBaseResult.getCode() == ErrorCodes.NEED_BUY) {
                currentUser = Utils.getCurrentUser();
                if (currentUser == null) {
                    // Marks this login as part of buying so onResume can react to its result.
                    waitingLogin = true;
                    goToLoginWithSource(Constants.LOGIN_SOURCE_READ);
                } else {
                    showBuyPage(chapterId);
                }
            }
        }
    }

    /**
     * Shows the purchase panel over the page, themed like the reader, looks up its views and asks
     * for the price. The views are looked up before requestBuyTip so onBuyTip has them to fill
     * when the reply comes.
     */
    private void showBuyPage(int chapterId) {
        pendingChapterId = chapterId;
        // Recomputed here because night mode may have changed since the widget was themed.
        currentTheme = EyeshieldManager.getInstance().isNightMode() ? 6 : EyeshieldManager.getInstance().getTheme();
        // Theme 6 (night mode) gets its own background instead of the one from ThemeHelper.
        if (currentTheme != 6) {
            buyPage.setBackgroundResource(ThemeHelper.getThemeBackground(currentTheme));
        } else {
            buyPage.setBackgroundResource(R.drawable.theme_leather_bg);
        }
        buyPage.setVisibility(View.VISIBLE);
        // A tap on the panel outside its controls opens the chapter drawer so another chapter can
        // be picked.
        buyPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        TextView chapterName = buyPage.findViewById(R.id.chapter_name);
        buyButton = buyPage.findViewById(R.id.buy_button);
        needPayText = buyPage.findViewById(R.id.need_pay);
        buyCheck = buyPage.findViewById(R.id.buy_check);
        totalAmountText = buyPage.findViewById(R.id.total_amount);
        checkLayout = buyPage.findViewById(R.id.check_layout);
        buyHintText = buyPage.findViewById(R.id.buy_hint);
        // Reads pendingChapterId and currentUser, both set before this call; the caller only
        // reaches here with a logged-in user.
        requestBuyTip();
        chapterName.setText(chapterInfos.get(chapterId - 1).getName());

        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyCheck.toggle();
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // needRecharge holds the value from the last buy tip; returning from recharge
                // refreshes it because onResume re-requests the tip while the panel is visible.
                if (needRecharge) {
                    Intent intent = new Intent(ReadActivity.this, RechargeActivity.class);
                    startActivity(intent);
                } else {
                    //按书购买
                    if (payByBook) {
                        // Whole-book purchase for book tips; the result arrives in one of the buy
                        // callbacks, which reloads the chapter.
                        BuyOneBookRequest request = new BuyOneBookRequest();
                        request.setBook_id(bookId);
                        request.setChapter_id(chapterId);
                        request.setToken(currentUser.getSession());
                        request.setUid(currentUser.getUserId());
                        showLoading();
                        presenter.buyOneBook(request);

                    } else {
                        //按章订阅后自动批量购买
                        BuyOneChapterRequest request = new BuyOneChapterRequest();
                        request.setBook_id(bookId);
                        request.setChapter_id(chapterId);
                        request.setToken(currentUser.getSession());
                        request.setUid(currentUser.getUserId());
                        // The checkbox adds the auto-buy flag so later chapters are bought as they
                        // are read; unchecked, the request buys only this chapter.
                        if (buyCheck.isChecked()) {
                            request.setIs_buy(Constants.AUTO_BUY);
                        }
                        showLoading();
                        presenter.buyOneChapter(request);
                    }
                }
            }
        });
    }

    /**
     * Sends the book, the pending chapter and the user's session; the panel is updated in
     * onBuyTip.
     */
    private void requestBuyTip() {
        BookBuyTipRequest bookBuyTipRequest = new BookBuyTipRequest();
        bookBuyTipRequest.setBook_id(bookId);
        bookBuyTipRequest.setChapter_id(pendingChapterId);
        bookBuyTipRequest.setUid(currentUser.getUserId());
        bookBuyTipRequest.setToken(currentUser.getSession());
        presenter.loadBuyTip(bookBuyTipRequest);
    }

    /**
     * Fills the panel: the price, the balance and the pay type decide the hint, the checkbox and
     * the button text. Example: price 30 with balance 20 shows the recharge text; price 20 with
     * balance 20 allows buying, because only a strictly higher price needs recharge. A failed tip
     * changes nothing.
     */
    @Override
    public void onBuyTip(BaseResult<BookBuyTipResult> bookBuyTipResultBaseResult) {
        //显示购买订阅按钮
        if (bookBuyTipResultBaseResult.getCode() == ErrorCodes.SUCCESS) {
            // The text views are null-checked since they are only set once showBuyPage has run.
            if (needPayText != null) {
                needPayText.setText(bookBuyTipResultBaseResult.getData().getPoints() + "");
            }
            if (totalAmountText != null) {
                totalAmountText.setText(bookBuyTipResultBaseResult.getData().getUser_points() + "");
            }
            // Book pricing hides the auto-buy checkbox and shows the server's tip text instead.
            if (Constants.BUY_ONE_BOOK.equals(bookBuyTipResultBaseResult.getData().getPay_type())) {
                payByBook = true;
                checkLayout.setVisibility(View.GONE);
                buyHintText.setText(bookBuyTipResultBaseResult.getData().getTips());
                buyHintText.setVisibility(View.VISIBLE);
            } else {
                payByBook = false;
                checkLayout.setVisibility(View.VISIBLE);
                buyHintText.setVisibility(View.GONE);
            }
            if (bookBuyTipResultBaseResult.getData().getPoints() > bookBuyTipResultBaseResult
                    .getData().getUser_points()) {
                buyButton.setText("去充值");
                needRecharge = true;
            } else {
                if (payByBook) {
                    buyButton.setText("购买");
                } else {
                    buyButton.setText("购买该章节");
                }
                needRecharge = false;
            }
        }
    }


    /**
     * After a package buy, the chapter list is refreshed, event 1005 is posted, and a DownloadTask
     * for the returned start and end chapters is queued with the current chapter list.
     */
    @Override
    public void onBooksBuy(BaseResult<BooksBuyResult> booksBuyResultBaseResult) {
        if (booksBuyResultBaseResult.getCode() == ErrorCodes.SUCCESS) {
            requestChapterList();
            int startChapter = booksBuyResultBaseResult.getData().getStart_chapter();
            int endChapter = booksBuyResultBaseResult.getData().getEnd_chapter();
            RxBus.getInstance().postEvent(1005, true);
            DownloadBookService.postTask(new DownloadTask(bookId, chapterInfos, startChapter, endChapter));
        } else {
            ToastFactory.showShortToast(this, booksBuyResultBaseResult.getMessage());
        }
    }

    /**
     * Hides the panel and the bars, reloads the bought chapter and refreshes the list so VIP marks
     * update; a failure keeps the panel and shows a toast.
     */
    @Override
    public void onBuyDone(BaseResult baseResult) {
        hideLoading();
        if (baseResult.getCode() == ErrorCodes.SUCCESS) {
            buyPage.setVisibility(View.GONE);
            hideBars();
            loadCurrentChapter();
            //刷新书籍VIP状态
            requestChapterList();
        } else {
            ToastFactory.showShortToast(this, "购买失败");
        }

    }

    /**
     * Handled the same way as onBuyDone, so both purchase paths end in a reload and a list
     * refresh.
     */
    @Override
    public void onBuyConfirm(BaseResult baseResult) {
        hideLoading();
        if (baseResult.getCode() == ErrorCodes.SUCCESS) {
            buyPage.setVisibility(View.GONE);
            hideBars();
            loadCurrentChapter();
            //刷新书籍VIP状态
            requestChapterList();
        } else {
            ToastFactory.showShortToast(this, "购买失败");
        }
    }

    /**
     * Reached from the add-to-shelf prompt on exit; finish() runs whether or not the add
     * succeeded, after events 1005 and 1008 are posted on success.
     */
    @Override
    public void onBookShelved(BaseResult baseResult) {
        hideLoading();
        if (baseResult.getCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "加入成功");
            RxBus.getInstance().postEvent(1005, true);
            RxBus.getInstance().postEvent(1008, true);
        } else {
            ToastFactory.showShortToast(this, baseResult.getMessage());
        }
        finish();
    }

    @Override
    public void onResult(int code, String errInfo) {

    }


    /**
     * Offline, only the cached list is shown and no request is made.
     */
    @Override
    protected void loadData() {
        if (!Utils.isNetworkAvailable()) {
            loadChapterListFromCache();
        } else {
            requestChapterList();
        }
    }

    /**
     * Adds uid and token when logged in; the reply goes to onChapterList.
     */
    private void requestChapterList() {
        ChapterRequest chapterRequest = new ChapterRequest();
        chapterRequest.setBook_id(bookId);
        currentUser = Utils.getCurrentUser();
        if (currentUser != null) {
            chapterRequest.setUid(currentUser.getUserId());
            chapterRequest.setToken(currentUser.getSession());
        }
        presenter.loadChapters(chapterRequest);
    }

    /**
     * Builds the component and injects this activity, which supplies the presenter used by every
     * request.
     */
    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectReadActivity(this);
    }

    /**
     * Order matters: intent extras come first because the widget is built with bookId, the widget
     * before initTheme because theming calls into readWidget, and initSpeech before the speech
     * dialog is used.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        bookId = getIntent().getIntExtra("book_id", -1);
        startChapterId = getIntent().getIntExtra("chapter_id", -1);
        if (startChapterId != -1)
            currentChapterId = startChapterId;
        fromShelf = getIntent().getBooleanExtra("shelf_add", false);
        currentUser = Utils.getCurrentUser();
        // the filter must hold its actions before the receiver is registered
        registerTimeFilter();
        initPageWidget();
        initTheme();
        initSpeech();
        // The first-read hint shows once per install: the flag is saved as soon as the hint
        // appears, even if it is never tapped.
        if (!SharePreferenceUtil.getInstance(this).getBoolean("first_read")) {
            firstFloat.setVisibility(View.VISIBLE);
            SharePreferenceUtil.getInstance(this).saveBoolean("first_read", true);
            firstFloat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstFloat.setVisibility(View.GONE);
                }
            });
        }
        // Subscriptions go into a CompositeSubscription that onDestroy unsubscribes.
        subscribeEvents();
    }

    /**
     * Opens the reader; a chapterId of -1 starts at the first chapter, and fromShelf true lets
     * back close the reader without the add-to-shelf prompt.
     */
    public static void start(Context context, int bookId, int chapterId, boolean fromShelf) {
        Intent intent = new Intent(context, ReadActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("chapter_id", chapterId);
        intent.putExtra("shelf_add", fromShelf);
        context.startActivity(intent);
    }


    /**
     * Besides returning the layout, sets the status bar colour for night or day and enters sticky
     * immersive fullscreen before the layout is shown.
     */
    @Override
    public int getLayoutId() {
        if (EyeshieldManager.getInstance().isNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_333333));
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_ffffff), false);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        return R.layout.activity_read;
    }


    /**
     * Battery changes and minute ticks feed the widget's status text; ACTION_BATTERY_CHANGED is
     * sticky, so registration delivers the current level at once.
     */
    public void registerTimeFilter() {
        receiverFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        receiverFilter.addAction(Intent.ACTION_TIME_TICK);

    }

    /**
     * Night mode forces theme 6 without saving it, so the stored day theme survives; day mode
     * applies and saves the stored theme. The dialogs are built afterwards, and reflect the state
     * set here.
     */
    private void initTheme() {
        if (EyeshieldManager.getInstance().isNightMode()) {
            currentTheme = 6;
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            applyNightMode(true);
        } else {
            currentTheme = EyeshieldManager.getInstance().getTheme();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            applyTheme(currentTheme);
        }
        initSettingDialog();
        initSpeechDialog();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        //设置左边抽屉
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }


            @Override
            public void onDrawerOpened(View drawerView) {
                // A clickable drawer consumes touches, so taps on the open drawer do not reach the
                // page underneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The floating speech button, shown once listening starts, opens the speech controls.
        speechFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSpeechDialog();
            }
        });
    }

    /**
     * The flip style saved by the settings dialog picks the widget class: 0 PageWidget, 1
     * OverlappedWidget, 2 NoAimWidget, each sharing chapterInfos and one PageListener.
     */
    private void initPageWidget() {
        switch (ReadConfig.getInstance().getInt("flipStyle", 0)) {
            case 0:
                readWidget = new PageWidget(this, bookId + "", chapterInfos, new
                        PageListener());
                break;
            case 1:
                readWidget = new OverlappedWidget(this, bookId + "", chapterInfos, new
                        PageListener());
                break;
            case 2:
                readWidget = new NoAimWidget(this, bookId + "", chapterInfos, new
                        PageListener());
                break;

        }
        // Registered once per activity instance; onDestroy unregisters it.
        registerReceiver(batteryTimeReceiver, receiverFilter);
        // Clearing the frame keeps only the newly built widget in it.
        flReadWidget.removeAllViews();
        flReadWidget.addView(readWidget);
        // When a page is loaded while speech is active, reading restarts from that page's first
        // sentence. Example: content "A。B。" splits into ["A", "B"], since String.split drops
        // trailing empty strings.
        readWidget.setSpeechLoadListener(new OnActionListener() {
            @Override
            public void onAction() {
                if (speaking) {
                    speechSentences = readWidget.getCurrentContent().split("。");
                    speechIndex = 0;
                    speechSynthesizer.startSpeaking(speechSentences[speechIndex], ReadActivity.this);
                }
            }
        });
    }



    /**
     * The synthesizer is the shared App instance, so it is stopped here or it would keep speaking
     * after the reader closes; the pending sleep timer is also cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which is caught and logged.
        try {
            unregisterReceiver(batteryTimeReceiver);
        } catch (Exception e) {
            Logger.d("Receiver not registered");
        }
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
        if (speechSynthesizer != null)
            speechSynthesizer.stopSpeaking();
        if (sleepTimer != null)
            sleepTimer.cancel();
    }


    @OnClick ({R.id.chapter_button, R.id.download, R.id.back, R.id.setting, R.id.comments, R
            .id.day_mode, R.id.chapter_type,R.id.listen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chapter_button:
                drawerLayout.openDrawer(Gravity.LEFT);
                hideBars();
                break;
            case R.id.back:
                // Readers opened from the shelf close directly; others get the add-to-shelf
                // prompt.
                if (this.fromShelf)
                    finish();
                else {
                    confirmExit();
                }
                break;
            case R.id.day_mode:
                // The new mode is the opposite of the stored one; it is saved and then applied to
                // widget and bar.
                boolean nowNightMode = !EyeshieldManager.getInstance().isNightMode();
                EyeshieldManager.getInstance().setNightMode(nowNightMode);
                applyNightMode(nowNightMode);
                break;
            case R.id.setting:
                settingDialog.show();
                break;
            case R.id.comments: {
                hideBars();
                Intent intent = new Intent(this, BookCommentActivity.class);
                intent.putExtra("book_id", bookId);
                startActivity(intent);
            }
            break;
            case R.id.chapter_type:
                // Before the first chapter list arrives there is no adapter and the toggle does
                // nothing.
                if (chapterAdapter != null) {
                    // orderedChapters is reversed in place on every toggle, so it always holds
                    // the order now on screen. displayedChapters, which the adapter holds, is
                    // refilled from it.
                    if (chapterDescending) {
                        chapterDescending = false;
                        chapterType.setBackgroundResource(R.drawable.icon_inverted_selector);
                        Collections.reverse(orderedChapters);
                        displayedChapters.clear();
                        displayedChapters.addAll(orderedChapters);
                        chapterAdapter.notifyDataSetChanged();


                    } else {
                        chapterDescending = true;
                        chapterType.setBackgroundResource(R.drawable.icon_sequence_selector);
                        Collections.reverse(orderedChapters);
                        displayedChapters.clear();
                        displayedChapters.addAll(orderedChapters);
                        chapterAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.download:
                DownloadPackageRequest request = new DownloadPackageRequest();
                request.setBook_id(bookId);
                request.setChapter_id(currentChapterId);
                currentUser = Utils.getCurrentUser();
                // Downloading needs a login. waitingLogin stays unset: a cancelled login here must
                // not close the reader as a cancelled must-buy login does in onResume.
                if (currentUser == null) {
                    goToLoginWithSource(Constants.LOGIN_SOURCE_READ);
                } else {
                    showLoading();
                    request.setUid(currentUser.getUserId());
                    request.setToken(currentUser.getSession());
                    presenter.downloadPackage(request);
                }
                break;
            case R.id.listen:
                // Network is required because the synthesizer is set to the cloud engine; speech
                // starts at the first sentence of the page on screen.
                if (Utils.isNetworkAvailable()) {
                    speechSentences = readWidget.getCurrentContent().split("。");
                    speechIndex = 0;
                    speechSynthesizer.startSpeaking(speechSentences[speechIndex], this);
                    hideBars();
                    speechFloat.setVisibility(View.VISIBLE);
                    speaking = true;
                } else {
                    ToastFactory.showShortToast(this,"无网络");
                }
                break;
            default:
                break;

        }
    }

    /**
     * The bottom bar's visibility stands for both bars, since they are shown and hidden together.
     */
    private void toggleBars() {
        if (bottomBar.getVisibility() == View.VISIBLE) {
            hideBars();
        } else {
            showBars();
        }
    }

    /**
     * 显示上下bar
     */
    private synchronized void showBars() {
        // Leaves out HIDE_NAVIGATION and FULLSCREEN so the system bars show with the reader bars,
        // while layout stays full screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (EyeshieldManager.getInstance().isNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_333333));
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_ffffff));
        }
        Utils.visible(bottomBar, topBar);
    }

    /**
     * 隐藏上下bar
     */
    private synchronized void hideBars() {
        // Restores the same immersive flags as getLayoutId and onResume.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        Utils.gone(bottomBar, topBar);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume;
        // Back first closes an open chapter drawer; otherwise the key goes to the default handling
        // and onBackPressed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                closeDrawer();
                consume = true;
            } else {
                consume = super.onKeyDown(keyCode, event);
            }
        } else {
            consume = super.onKeyDown(keyCode, event);
        }
        return consume;
    }

    private void closeDrawer() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Night mode applies theme 6 and day mode the stored theme, both without saving, so toggling
     * back and forth keeps the user's chosen theme. The bar icon and label show the mode the
     * button would switch to.
     */
    private void applyNightMode(boolean nightMode) {
        if (nightMode) {
            //开关模式
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            setThemeAndSave(6, false);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            setThemeAndSave(EyeshieldManager.getInstance().getTheme(), false);
        }
        modeImg.setBackgroundResource(nightMode ? R.drawable.icon_day : R.drawable
                .icon_night);
        modeText.setText(nightMode ? "白天" : "夜间");
        EyeshieldManager.getInstance().setNightMode(nightMode);
    }

    private void applyTheme(int theme) {
        setThemeAndSave(theme, true);
    }

    /**
     * Themes 6 uses night text and title colours, every other theme day colours. A saved choice
     * made during night mode also leaves night mode, so picking a theme in the dialog returns to
     * day display.
     */
    private void setThemeAndSave(int theme, boolean saving) {
        currentTheme = theme;
        readWidget.setTheme(currentTheme);
        readWidget.setTextColor(ContextCompat.getColor(this, 6 == theme
                ? R.color.chapter_content_night : R.color.chapter_content_day), ContextCompat
                .getColor(this, 6 == theme
                        ? R.color.chapter_title_night : R.color.chapter_title_day));
        if (saving) {
            EyeshieldManager.getInstance().setTheme(theme);
        }
        // Only saved choices exit night mode; applyNightMode passes false, so its own theme call
        // does not undo itself.
        if (EyeshieldManager.getInstance().isNightMode() && saving) {
            modeImg.setBackgroundResource(R.drawable.icon_night);
            modeText.setText("夜间");
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            EyeshieldManager.getInstance().setNightMode(false);
        }
        ThemeHelper.applyBackground(currentTheme, mRlBookReadRoot);
    }

    /**
     * Steps outside 1 to 10 are ignored. Example: step 5 gives 12 + 2 * 5 = 22 dp, converted to
     * pixels for the widget.
     */
    private void setFontSize(int sizeOption) {
        if (sizeOption > 0 && sizeOption <= 10) {
            readWidget.setFontSize(ReadModeHelper.dpToPx(12.0F + 2.0F * sizeOption));
        }
    }

    /**
     * Highlights the chosen typeface entry and greys the other two; an unknown key leaves the
     * colours unchanged.
     */
    private void updateTypefaceSelection(String selection) {
        switch (selection) {
            case "typeface_default":
                typefaceDefaultText.setTextColor(getResources().getColor(R.color.color_ee8355));
                typefaceSongText.setTextColor(getResources().getColor(R.color.bar_content));
                typefaceSyhtText.setTextColor(getResources().getColor(R.color.bar_content));
                break;
            case "fonts/st.ttf":
                typefaceDefaultText.setTextColor(getResources().getColor(R.color.bar_content));
                typefaceSongText.setTextColor(getResources().getColor(R.color.color_ee8355));
                typefaceSyhtText.setTextColor(getResources().getColor(R.color.bar_content));
                break;
            case "fonts/syht.ttf":
                typefaceDefaultText.setTextColor(getResources().getColor(R.color.bar_content));
                typefaceSongText.setTextColor(getResources().getColor(R.color.bar_content));
                typefaceSyhtText.setTextColor(getResources().getColor(R.color.color_ee8355));
                break;
        }
    }

    /**
     * Same highlight scheme for the flip styles 0, 1 and 2 used by initPageWidget.
     */
    private void updateFlipStyleSelection(int selection) {
        switch (selection) {
            case 0:
                styleLikeText.setTextColor(getResources().getColor(R.color.color_ee8355));
                styleNoneText.setTextColor(getResources().getColor(R.color.bar_content));
                styleOverText.setTextColor(getResources().getColor(R.color.bar_content));
                break;
            case 1:
                styleOverText.setTextColor(getResources().getColor(R.color.color_ee8355));
                styleNoneText.setTextColor(getResources().getColor(R.color.bar_content));
                styleLikeText.setTextColor(getResources().getColor(R.color.bar_content));
                break;
            case 2:
                styleNoneText.setTextColor(getResources().getColor(R.color.color_ee8355));
                styleLikeText.setTextColor(getResources().getColor(R.color.bar_content));
                styleOverText.setTextColor(getResources().getColor(R.color.bar_content));
                break;
        }
    }

    @SuppressLint ("WrongViewCast")
    private void initSettingDialog() {
        // Built once per activity; later calls keep the existing dialog and its listeners.
        if (settingDialog == null) {
            settingDialog = new Dialog(this, R.style.CommonDialogTheme);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_read_setting, null);
            moreSettingLayout = view.findViewById(R.id.more_setting);
            moreSettingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReadActivity.this, SettingsActivity.class);
                    startActivity(intent);
                }
            });
            lightSeek = view.findViewById(R.id.light_seek);
            // The slider starts at the current brightness and applies each change at once through
            // onProgressChanged.
            lightSeek.setProgress(ReadModeHelper.getBrightness());
            fontIncreaseLayout = view.findViewById(R.id.font_increase);
            fontDecreaseLayout = view.findViewById(R.id.font_decrease);
            fontSizeText = view.findViewById(R.id.font_size);
            // Inverse of setFontSize: a stored 22 dp gives (22 - 12) / 2 = 5, and integer division
            // turns 23 dp into 5 as well.
            fontSize = (ReadModeHelper.pxToDp(EyeshieldManager.getInstance().getFontSize()) - 12) / 2;
            fontSizeText.setText(fontSize + "号字");
            styleLikeText = view.findViewById(R.id.style_like);
            styleOverText = view.findViewById(R.id.style_over);
            styleNoneText = view.findViewById(R.id.style_none);

            typefaceDefaultText = view.findViewById(R.id.typeface_default);
            typefaceSongText = view.findViewById(R.id.typeface_song);
            typefaceSyhtText = view.findViewById(R.id.typeface_syht);
            // Highlights the typeface stored in EyeshieldManager when the dialog is built.
            updateTypefaceSelection(EyeshieldManager.getInstance().getTypeface());
            typefaceDefaultText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTypefaceSelection("typeface_default");
                    readWidget.setTypeface("typeface_default");
                }
            });
            typefaceSyhtText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTypefaceSelection("fonts/syht.ttf");
                    readWidget.setTypeface("fonts/syht.ttf");
                }
            });
            typefaceSongText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTypefaceSelection("fonts/st.ttf");
                    readWidget.setTypeface("fonts/st.ttf");
                }
            });
            styleOverText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new style is persisted and the activity is started again, because the
                    // widget type is fixed in initPageWidget. CLEAR_TOP drops this instance.
                    // currentChapterId and "shelf_add" are passed so reading resumes at the same
                    // chapter.
                    ReadConfig.getInstance().putInt("flipStyle", 1);
                    settingDialog.dismiss();
                    Intent readActivity = new Intent(ReadActivity.this, ReadActivity.class);
                    readActivity.putExtra("book_id", bookId);
                    readActivity.putExtra("chapter_id", currentChapterId);
                    readActivity.putExtra("shelf_add", fromShelf);
                    readActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ReadActivity.this.startActivity(readActivity);
                }
            });
            // Same restart as the overlapped style, saving flip style 0.
            styleLikeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadConfig.getInstance().putInt("flipStyle", 0);
                    settingDialog.dismiss();
                    Intent readActivity = new Intent(ReadActivity.this, ReadActivity.class);
                    readActivity.putExtra("book_id", bookId);
                    readActivity.putExtra("chapter_id", currentChapterId);
                    readActivity.putExtra("shelf_add", fromShelf);
                    readActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ReadActivity.this.startActivity(readActivity);
                }
            });
            // Same restart, saving flip style 2.
            styleNoneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadConfig.getInstance().putInt("flipStyle", 2);
                    settingDialog.dismiss();
                    Intent readActivity = new Intent(ReadActivity.this, ReadActivity.class);
                    readActivity.putExtra("book_id", bookId);
                    readActivity.putExtra("chapter_id", currentChapterId);
                    readActivity.putExtra("shelf_add", fromShelf);
                    readActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ReadActivity.this.startActivity(readActivity);
                }
            });
            fontIncreaseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The step stays within 1 to 10, the range setFontSize accepts, so the label
                    // and the widget stay in step.
                    if (fontSize < 10) {
                        fontSize++;
                        fontSizeText.setText(fontSize + "号字");
                        setFontSize(fontSize);
                    }
                }
            });
            fontDecreaseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fontSize > 1) {
                        fontSize--;
                        fontSizeText.setText(fontSize + "号字");
                        setFontSize(fontSize);
                    }
                }
            });
            lightSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean
                        fromUser) {
                    ReadModeHelper.setBrightness(progress, ReadActivity.this);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // Seven theme swatches, matched in order to theme indexes 0 to 6 by the listeners
            // below.
            themeFirst = view.findViewById(R.id.first);
            themeSecond = view.findViewById(R.id.second);
            themeThird = view.findViewById(R.id.third);
            themeForth = view.findViewById(R.id.forth);
            themeFifth = view.findViewById(R.id.fifth);
            themeSixth = view.findViewById(R.id.sixth);
            themeSeventh = view.findViewById(R.id.seventh);
            // The list lets selectThemeView uncheck every swatch other than the tapped one.
            themeViews.add(themeFirst);
            themeViews.add(themeSecond);
            themeViews.add(themeThird);
            themeViews.add(themeForth);
            themeViews.add(themeFifth);
            themeViews.add(themeSixth);
            themeViews.add(themeSeventh);
            themeFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyTheme(0);
                    selectThemeView(v);
                }
            });
            themeSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyTheme(1);
                    selectThemeView(v);
                }
            });
            themeThird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyTheme(2);
                    selectThemeView(v);
                }
            });
            themeForth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyTheme(3);
                    selectThemeView(v);
                }
            });
            themeFifth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyTheme(4);
                    selectThemeView(v);
                }
            });
            themeSixth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyTheme(5);
                    selectThemeView(v);
                }
            });
            themeSeventh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyTheme(6);
                    selectThemeView(v);
                }
            });
            // The check mark follows the stored theme, not the night state, so theme 6 held only
            // for night mode does not mark the seventh swatch.
            switch (EyeshieldManager.getInstance().getTheme()) {
                case 0:
                    selectThemeView(themeFirst);
                    break;
                case 1:
                    selectThemeView(themeSecond);
                    break;
                case 2:
                    selectThemeView(themeThird);
                    break;
                case 3:
                    selectThemeView(themeForth);
                    break;
                case 4:
                    selectThemeView(themeFifth);
                    break;
                case 5:
                    selectThemeView(themeSixth);
                    break;
                case 6:
                    selectThemeView(themeSeventh);
                    break;
            }
            // Marks the flip style in use, which is the one that chose the widget class.
            updateFlipStyleSelection(ReadConfig.getInstance().getInt("flipStyle", 0));
            settingDialog.setContentView(view);
            // After setContentView the view has layout params, which are widened to the screen
            // width so the dialog spans the bottom edge.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            view.setLayoutParams(layoutParams);
            settingDialog.getWindow().setGravity(Gravity.BOTTOM);
            settingDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            settingDialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Compares by identity, so exactly the passed swatch ends up checked when it is one of the
     * seven.
     */
    private void selectThemeView(View v) {
        for (ThemeView themeView : themeViews) {
            if (v == themeView) {
                themeView.setChecked(true);
            } else {
                themeView.setChecked(false);
            }
        }
    }

    /**
     * A new dialog is built for each download result. Choosing a package updates the price, the
     * selection and whether the balance covers it; example: price 100 with balance 80 shows the
     * recharge text, price 80 with balance 80 allows download.
     */
    private void showDownloadDialog(final DownloadPackageResult downloadPackageResult) {
        downloadDialog = new Dialog(this, R.style.CommonDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_download, null);
        RecyclerView packageList = view.findViewById(R.id.package_list);
        packageList.setHasFixedSize(true);
        packageList.setLayoutManager(new GridLayoutManager(this, 2));
        ImageView closeButton = view.findViewById(R.id.close_bt);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
        final TextView payCountText = view.findViewById(R.id.pay_count);
        TextView currentCountText = view.findViewById(R.id.current_count);
        currentCountText.setText("当前余额：" + downloadPackageResult.getBalance() + "阅豆");
        final Button buyButton = view.findViewById(R.id.buy_button);
        final PackageAdapter packageAdapter = new PackageAdapter(downloadPackageResult.getPackages());
        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                packageAdapter.setSelectedId(downloadPackageResult.getPackages().get(position).getId());
                packageAdapter.notifyDataSetChanged();
                payCountText.setText("应付总额：" + downloadPackageResult.getPackages().get(position)
                        .getPrice() + "阅豆");
                selectedPackageIndex = position;
                if (downloadPackageResult.getPackages().get(position).getPrice() <=
                        downloadPackageResult.getBalance()) {
                    canAffordPackage = true;
                    buyButton.setText("下载所选章节");
                } else {
                    canAffordPackage = false;
                    buyButton.setText("余额不足，去充值");
                }

            }
        });
        packageList.setAdapter(packageAdapter);
        // The package whose id is 0 is preselected, with its price and affordability set as a tap
        // on it would.
        for (int i = 0; i < downloadPackageResult.getPackages().size(); i++) {
            if (downloadPackageResult.getPackages().get(i).getId() == 0) {
                selectedPackageIndex = i;
                payCountText.setText("应付总额" + downloadPackageResult.getPackages().get(i)
                        .getPrice() + "阅豆");
                if (downloadPackageResult.getPackages().get(i).getPrice() <= downloadPackageResult
                        .getBalance()) {
                    canAffordPackage = true;
                    buyButton.setText("下载所选章节");
                } else {
                    canAffordPackage = false;
                    buyButton.setText("余额不足，去充值");
                }
            }
        }
        // The dialog closes first; with enough balance, the selected package id is sent as
        // chapter_type from the current chapter, and the reply goes to onBooksBuy.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                if (canAffordPackage) {
                    BooksBuyRequest request = new BooksBuyRequest();
                    request.setBook_id(bookId);
                    request.setChapter_id(currentChapterId);
                    request.setToken(currentUser.getSession());
                    request.setUid(currentUser.getUserId());
                    request.setChapter_type(downloadPackageResult.getPackages().get
                            (selectedPackageIndex).getId());
                    presenter.buyBooks(request);
                } else {
                    Intent intent = new Intent(ReadActivity.this, RechargeActivity.class);
                    startActivity(intent);
                }
            }
        });
        downloadDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        downloadDialog.getWindow().setGravity(Gravity.BOTTOM);
        downloadDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        downloadDialog.setCanceledOnTouchOutside(true);
        downloadDialog.show();
    }


    /**
     * Event 1011 carries a Boolean stored in reloadOnResume, and each DownloadEvent message is
     * shown as a toast while this reader exists.
     */
    public void subscribeEvents() {
        Subscription readSub = RxBus.getInstance().observeEvent(1011,
                Boolean.class).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                handleRead((Boolean) o);
            }

            public void handleRead(Boolean b) {
                reloadOnResume = b;
            }
        });
        Subscription downloadSub = RxBus.getInstance().observe(DownloadEvent.class).subscribe(new
                Action1() {
                    @Override
                    public void call(Object o) {
                        handleDownloadMsg((DownloadEvent) o);
                    }

                    public void handleDownloadMsg(DownloadEvent event) {
                        ToastFactory.showShortToast(ReadActivity.this, event.message);
                    }
                }
        );
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(downloadSub);
        subscriptions.add(readSub);

    }

    private void confirmExit() {
        showAddShelfDialog();
    }

    /**
     * Adding sends a BookAddRequest with only the book id and leaves closing to onBookShelved;
     * cancelling closes the reader at once.
     */
    private void showAddShelfDialog() {
        addShelfDialog = new HintDialog(this, "是否加入书架？", "加入", "取消", new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                BookAddRequest bookAddRequest = new BookAddRequest();
                bookAddRequest.setBook_id(bookId);
                presenter.addBook(bookAddRequest);
                addShelfDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShelfDialog.dismiss();
                finish();
            }
        });
        addShelfDialog.show();
    }

    /**
     * With the purchase panel up, back closes the reader if no page text is loaded and otherwise
     * only hides the panel. Without it, open dialogs and shelf readers use the default back, and
     * other readers get the add-to-shelf prompt.
     */
    @Override
    public void onBackPressed() {
        if (buyPage.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(readWidget.getCurrentContent())) {
                finish();
            } else {
                buyPage.setVisibility(View.GONE);
            }
        } else {
            if (downloadDialog != null && downloadDialog.isShowing() || settingDialog != null &&
                    settingDialog
                    .isShowing() || this.fromShelf) {
                super.onBackPressed();
            } else {
                confirmExit();
            }
        }
    }

    /**
     * Seconds spent in the foreground since the last resume; onPause reports them and cancels the
     * timer.
     */
    Timer readTimer;
    int readSeconds;

    /**
     * Each resume starts a fresh timer and restores immersive mode. A visible purchase panel
     * re-requests the tip since a recharge may have changed the balance; otherwise a return from a
     * must-buy login reloads the chapter when event 1011 set reloadOnResume, and closes a reader
     * opened for a named chapter when it did not.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startReadTimer();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (buyPage.getVisibility() == View.VISIBLE) {
            requestBuyTip();
        } else if (waitingLogin) {
            waitingLogin = false;
            if (reloadOnResume) {
                loadCurrentChapter();
            } else if (startChapterId != -1) {
                finish();
            }
        }
    }

    /**
     * The first tick comes after one second, then every second; the increment is posted to the UI
     * thread so onPause reads the count on the same thread. Example: 90 seconds in the foreground
     * reports about 90.
     */
    private void startReadTimer() {
        readSeconds = 0;
        readTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        readSeconds++;
                    }
                });
            }
        };
        readTimer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Only logged-in users report, sending the chapter and the seconds counted since the last
     * resume; the timer is cancelled either way and onResume makes a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        currentUser = Utils.getCurrentUser();
        if (currentUser != null) {
            ReportRequest request = new ReportRequest();
            request.setBook_id(bookId);
            request.setChapter_id(currentChapterId);
            request.setTime(readSeconds);
            request.setUid(currentUser.getUserId());
            request.setToken(currentUser.getSession());
            presenter.report(request);

        }
        if (readTimer != null)
            readTimer.cancel();
    }


    /**
     * Battery broadcasts pass 100 minus the "level" extra, which is 0 when the extra is missing,
     * and minute ticks pass the formatted clock; nothing happens before the widget exists.
     */
    class BatteryTimeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (readWidget != null) {

                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    int level = intent.getIntExtra("level", 0);
                    readWidget.setBattery(100 - level);
                } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                    readWidget.setTime(timeFormat.format(new Date()));
                }
            }
        }
    }

    /**
     * 章节阅读回调接口
     */
    private class PageListener implements PageChangeListener {

        /**
         * position is the 1-based chapter now shown. Besides updating the drawer, it prefetches
         * uncached chapters from one before to two after it. Example: position 1 of 10 fetches 2
         * and 3; position 10 of 10 fetches only 9, since the loop stops past the list size.
         */
        @Override
        public void onChapterChanged(int position) {
            Logger.i("onChapterChanged:" + position);
            currentChapterId = position;
            chapterAdapter.setSelectedChapterId(currentChapterId);
            chapterAdapter.notifyDataSetChanged();
            chapterList.scrollToPosition(currentChapterId - 1);
            //未请求过的缓存数据
            for (int i = position - 1; i <= position + 2 && i <= chapterInfos.size(); i++) {
                // Skips position 0 and the current chapter, which is already loaded.
                if (i > 0 && i != position) {
                    if (CacheManager.getInstance().getChapterContent(bookId + "", chapterInfos.get(i - 1).getId()) ==
                            null) {
                        requestChapterContent(chapterInfos.get
                                (i - 1).getId());
                    }
                }

            }
        }

        /**
         * Turning a page hides the bars.
         */
        @Override
        public void onPageChanged(int chapter, int page) {
            Logger.i("onPageChanged:" + chapter + "-" + page);
            hideBars();
        }

        /**
         * Clearing contentLoading lets the next content move the widget; the chapter is loaded
         * again only when the cache has no text for it.
         */
        @Override
        public void onChapterLoadFailed(int chapterId) {
            Logger.i("onLoadChapterFailure:" + chapterId);
            contentLoading = false;
            if (CacheManager.getInstance().getChapterContent(bookId + "", chapterId) == null) {
                currentChapterId = chapterId;
                loadCurrentChapter();
            }

        }

        /**
         * A tap in the middle of the page shows or hides the bars.
         */
        @Override
        public void onCenterClick() {
            Logger.i("onCenterClick");
            toggleBars();
        }

        @Override
        public void onPageBlank() {

        }
    }


    /**
     * Uses the synthesizer held by App and configures it each time a reader is created, so voice
     * and speed changes from an earlier reader are reset.
     */
    private void initSpeech() {
        speechSynthesizer = App.speechSynthesizer;
        configureSpeechParams();

    }

    /**
     * Defaults match the speech dialog's initial state: voice xiaojing is highlighted as index 0,
     * and speed 50 matches the slider's starting value.
     */
    private void configureSpeechParams() {
        speechSynthesizer.setParameter("params", null);
        // 设置使用云端引擎
        speechSynthesizer.setParameter("engine_type", "cloud");
        // 设置发音人
        speechSynthesizer.setParameter("voice_name", "xiaojing");
        // 设置语速
        speechSynthesizer.setParameter("speed", "50");
        // 设置音调
        speechSynthesizer.setParameter("pitch", "50");

        // 设置音量
        speechSynthesizer.setParameter("volume", "50");

        // 设置播放器音频流类型
        speechSynthesizer.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        speechSynthesizer.setParameter("request_audio_focus", "true");
    }


    @Override
    public void onSpeakBegin() {

    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

    }

    @Override
    public void onSpeakPaused() {

    }

    @Override
    public void onSpeakResumed() {

    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {

    }

    /**
     * Reads the next sentence until the last, then turns the page, whose load listener starts the
     * new page at its first sentence. Example: three sentences play at indexes 0, 1 and 2 before
     * nextPage. speechError is not inspected, so a failed sentence advances the same way.
     */
    @Override
    public void onCompleted(SpeechError speechError) {
        if (speechIndex < speechSentences.length - 1) {
            speechIndex++;
            speechSynthesizer.startSpeaking(speechSentences[speechIndex], this);
        } else {
            readWidget.nextPage();
        }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

    }


    /**
     * Does nothing until initSpeechDialog has built the dialog during initTheme.
     */
    private void toggleSpeechDialog() {
        if (speechDialog != null && speechDialog.isShowing()) {
            speechDialog.dismiss();
        }
        if (speechDialog != null && !speechDialog.isShowing()) {
            speechDialog.show();
        }
    }

    private void initSpeechDialog() {
        // Built once per activity, like the settings dialog.
        if (speechDialog == null) {
            speechDialog = new Dialog(this, R.style.CommonDialogTheme);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_speech_setting, null);
            voiceJingText = view.findViewById(R.id.voice1);
            voiceYuText = view.findViewById(R.id.voice2);
            voiceMengText = view.findViewById(R.id.voice3);
            fiveMinText = view.findViewById(R.id.five_min);
            tenMinText = view.findViewById(R.id.ten_min);
            fifteenMinText = view.findViewById(R.id.fiften_min);
            speechSeek = view.findViewById(R.id.speech_seek);
            speechStatusImg = view.findViewById(R.id.speech_statu_img);
            speechStatusText = view.findViewById(R.id.speech_status_tv);
            // Set before the listener is attached, so it does not call restartSpeech while there
            // are no sentences yet.
            speechSeek.setProgress(50);
            quitLayout = view.findViewById(R.id.quit);
            startPauseLayout = view.findViewById(R.id.start_pause);
            updateVoiceSelection(0);
            // Each choice highlights its entry and replaces any running sleep timer.
            fiveMinText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTimerSelection(0);
                    startSleepTimer(fiveMinMillis);
                }
            });
            tenMinText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTimerSelection(1);
                    startSleepTimer(tenMinMillis);
                }
            });
            fifteenMinText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTimerSelection(2);
                    startSleepTimer(fifteenMinMillis);
                }
            });
            // Each voice sets the synthesizer voice, highlights its entry and replays the current
            // sentence with it, or marks it pending while paused.
            voiceJingText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speechSynthesizer.setParameter("voice_name", "xiaojing");
                    updateVoiceSelection(0);
                    restartSpeech();
                }
            });
            voiceMengText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speechSynthesizer.setParameter("voice_name", "xiaomeng");
                    updateVoiceSelection(2);
                    restartSpeech();
                }
            });
            voiceYuText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speechSynthesizer.setParameter("voice_name", "xiaoyu");
                    updateVoiceSelection(1);
                    restartSpeech();
                }
            });
            quitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (speechSynthesizer != null) {
                        speechSynthesizer.stopSpeaking();
                        speechFloat.setVisibility(View.GONE);
                        // Clearing speaking stops the page load listener from starting speech
                        // again on the next page. The next session starts playing, untimed.
                        speaking = false;
                        speechPlaying = true;
                        updateSpeechButton(speechPlaying);
                        if (sleepTimer != null)
                            sleepTimer.cancel();
                        updateTimerSelection(-1);
                        speechDialog.dismiss();
                    }
                }
            });
            // Playing pauses; paused restarts the current sentence when a setting changed
            // meanwhile, and otherwise resumes where audio stopped. The flag and button then flip.
            startPauseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (speechSynthesizer != null) {
                        if (speechPlaying) {
                            speechSynthesizer.pauseSpeaking();
                        } else {
                            if (speechPending) {
                                speechPending = false;
                                speechSynthesizer.stopSpeaking();
                                speechSynthesizer.startSpeaking(speechSentences[speechIndex], ReadActivity.this);
                            } else {
                                speechSynthesizer.resumeSpeaking();
                            }
                        }
                        speechPlaying = !speechPlaying;
                        updateSpeechButton(speechPlaying);
                    }
                }
            });
            speechSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The slider value is sent as the speed string, then the current sentence
                    // replays at that speed or waits as pending while paused.
                    speechSynthesizer.setParameter("speed", progress + "");
                    restartSpeech();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            speechDialog.setContentView(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            view.setLayoutParams(layoutParams);
            speechDialog.getWindow().setGravity(Gravity.BOTTOM);
            speechDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            speechDialog.setCanceledOnTouchOutside(true);
            // Closing the speech dialog returns to the full-screen page without bars.
            speechDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    hideBars();
                }
            });
        }
    }

    /**
     * @param index -1:没有选择；0选择第一个；1选择第二个；2选择第三个
     */
    private void updateTimerSelection(int index) {
        switch (index) {
            case -1:
                fiveMinText.setTextColor(getResources().getColor(R.color.color_666666));
                tenMinText.setTextColor(getResources().getColor(R.color.color_666666));
                fifteenMinText.setTextColor(getResources().getColor(R.color.color_666666));
                // Resource 0 removes the highlight background from all three entries.
                fiveMinText.setBackgroundResource(0);
                tenMinText.setBackgroundResource(0);
                fifteenMinText.setBackgroundResource(0);
                break;
            case 0:
                fiveMinText.setTextColor(getResources().getColor(R.color.color_ee8355));
                tenMinText.setTextColor(getResources().getColor(R.color.color_666666));
                fifteenMinText.setTextColor(getResources().getColor(R.color.color_666666));
                fiveMinText.setBackgroundResource(R.drawable.shape_countdown_bg);
                tenMinText.setBackgroundResource(0);
                fifteenMinText.setBackgroundResource(0);
                break;
            case 1:
                fiveMinText.setTextColor(getResources().getColor(R.color.color_666666));
                tenMinText.setTextColor(getResources().getColor(R.color.color_ee8355));
                fifteenMinText.setTextColor(getResources().getColor(R.color.color_666666));
                fiveMinText.setBackgroundResource(0);
                tenMinText.setBackgroundResource(R.drawable.shape_countdown_bg);
                fifteenMinText.setBackgroundResource(0);
                break;
            case 2:
                fiveMinText.setTextColor(getResources().getColor(R.color.color_666666));
                tenMinText.setTextColor(getResources().getColor(R.color.color_666666));
                fifteenMinText.setTextColor(getResources().getColor(R.color.color_ee8355));
                fiveMinText.setBackgroundResource(0);
                tenMinText.setBackgroundResource(0);
                fifteenMinText.setBackgroundResource(R.drawable.shape_countdown_bg);
                break;
        }
    }

    /**
     * @param index 0：xiaojing，1：xiaoyu，2：xiaomeng
     */
    private void updateVoiceSelection(int index) {
        switch (index) {
            case 0:
                voiceJingText.setTextColor(getResources().getColor(R.color.color_ee8355));
                voiceYuText.setTextColor(getResources().getColor(R.color.color_666666));
                voiceMengText.setTextColor(getResources().getColor(R.color.color_666666));

                break;
            case 1:
                voiceJingText.setTextColor(getResources().getColor(R.color.color_666666));
                voiceYuText.setTextColor(getResources().getColor(R.color.color_ee8355));
                voiceMengText.setTextColor(getResources().getColor(R.color.color_666666));

                break;
            case 2:
                voiceJingText.setTextColor(getResources().getColor(R.color.color_666666));
                voiceYuText.setTextColor(getResources().getColor(R.color.color_666666));
                voiceMengText.setTextColor(getResources().getColor(R.color.color_ee8355));
                break;
        }
    }

    /**
     * Needs speechSentences from an earlier start. While playing, the current sentence starts over
     * with the new settings; while paused, the change is marked so the next start restarts instead
     * of resuming.
     */
    private void restartSpeech() {
        if (speechPlaying) {
            speechSynthesizer.stopSpeaking();
            speechSynthesizer.startSpeaking(speechSentences[speechIndex], this);
        } else {
            speechPending = true;
        }
    }

    /**
     * The parameter means playing: true shows the pause icon and label, false the continue icon
     * and label.
     */
    private void updateSpeechButton(boolean speaking) {
        if (!speaking) {
            speechStatusImg.setBackgroundResource(R.drawable.icon_start);
            speechStatusText.setText("继续播放");
        } else {
            speechStatusImg.setBackgroundResource(R.drawable.icon_pause);
            speechStatusText.setText("暂停播放");
        }
    }


    /**
     * Only one sleep timer runs, since any earlier one is cancelled first. Example: the ten minute
     * choice counts down 600000 ms; at the end it clears the highlight and pauses speech if it is
     * playing.
     */
    private void startSleepTimer(long time) {
        if (sleepTimer != null)
            sleepTimer.cancel();
        sleepTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                updateTimerSelection(-1);
                if (speechSynthesizer != null && speechPlaying) {
                    speechSynthesizer.pauseSpeaking();
                    speechPlaying = !speechPlaying;
                    updateSpeechButton(speechPlaying);
                }
            }
        };
        sleepTimer.start();
    }
}
