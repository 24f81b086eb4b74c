package com.lornero.tanyue.component;

import com.lornero.tanyue.download.DownloadBookService;
import com.lornero.tanyue.read.ReadActivity;
import com.lornero.tanyue.ui.activity.AutoBuyActivity;
import com.lornero.tanyue.ui.activity.BindPhoneActivity;
import com.lornero.tanyue.ui.activity.BookCommentActivity;
import com.lornero.tanyue.ui.activity.BookCommentAddActivity;
import com.lornero.tanyue.ui.activity.BookDetailActivity;
import com.lornero.tanyue.ui.activity.BookHistoryActivity;
import com.lornero.tanyue.ui.activity.BookListActivity;
import com.lornero.tanyue.ui.activity.ClassifyActivity;
import com.lornero.tanyue.ui.activity.CommentSubActivity;
import com.lornero.tanyue.ui.activity.ExpenseHistoryActivity;
import com.lornero.tanyue.ui.activity.FeedBackActivity;
import com.lornero.tanyue.ui.activity.GenderSelectActivity;
import com.lornero.tanyue.ui.activity.LevelActivity;
import com.lornero.tanyue.ui.activity.LoginActivity;
import com.lornero.tanyue.ui.activity.MyEvaluteActivity;
import com.lornero.tanyue.ui.activity.NickModifyActivity;
import com.lornero.tanyue.ui.activity.PersonalActivity;
import com.lornero.tanyue.ui.activity.RankActivity;
import com.lornero.tanyue.ui.activity.RankChildActivity;
import com.lornero.tanyue.ui.activity.RechargeActivity;
import com.lornero.tanyue.ui.activity.RechargeHistoryActivity;
import com.lornero.tanyue.ui.activity.RechargeTypeActivity;
import com.lornero.tanyue.ui.activity.RecommendActivity;
import com.lornero.tanyue.ui.activity.SaleActivity;
import com.lornero.tanyue.ui.activity.SearchActivity;
import com.lornero.tanyue.ui.activity.SearchResultActivity;
import com.lornero.tanyue.ui.activity.ShelfEditActivivty;
import com.lornero.tanyue.ui.activity.SignActivity;
import com.lornero.tanyue.ui.activity.UnbindActivity;
import com.lornero.tanyue.ui.activity.WelcomeActivity;
import com.lornero.tanyue.ui.fragment.ClassifyChildFragment;
import com.lornero.tanyue.ui.fragment.MineFragment;
import com.lornero.tanyue.ui.fragment.ShelfFragment;
import com.lornero.tanyue.ui.fragment.StoreFragment;

/**
 * Lists every screen, fragment and service that gets its members injected. DaggerAppComponent
 * implements each method by passing the argument to an injector it built at construction. A new
 * target needs a method here and a matching injector and presenter provider there.
 */
public interface AppComponent {

    /**
     * This is the only target that is neither an activity nor a fragment.
     */
    void injectDownloadBookService(DownloadBookService p);

    /**
     * The reading screen uses BookPresenter, while the book detail screen uses
     * BookDetailPresenter.
     */
    void injectReadActivity(ReadActivity p);

    void injectAutoBuyActivity(AutoBuyActivity p);

    void injectBindPhoneActivity(BindPhoneActivity p);

    void injectBookCommentActivity(BookCommentActivity p);

    void injectBookCommentAddActivity(BookCommentAddActivity p);

    void injectBookDetailActivity(BookDetailActivity p);

    void injectBookHistoryActivity(BookHistoryActivity p);

    void injectBookListActivity(BookListActivity p);

    void injectClassifyActivity(ClassifyActivity p);

    void injectCommentSubActivity(CommentSubActivity p);

    void injectExpenseHistoryActivity(ExpenseHistoryActivity p);

    void injectFeedBackActivity(FeedBackActivity p);

    void injectGenderSelectActivity(GenderSelectActivity p);

    void injectLevelActivity(LevelActivity p);

    void injectLoginActivity(LoginActivity p);

    void injectMyEvaluteActivity(MyEvaluteActivity p);

    void injectNickModifyActivity(NickModifyActivity p);

    void injectPersonalActivity(PersonalActivity p);

    void injectRankActivity(RankActivity p);

    void injectRankChildActivity(RankChildActivity p);

    void injectRechargeActivity(RechargeActivity p);

    void injectRechargeHistoryActivity(RechargeHistoryActivity p);

    void injectRechargeTypeActivity(RechargeTypeActivity p);

    void injectRecommendActivity(RecommendActivity p);

    /**
     * The implementation injects this screen with the same presenter provider used for
     * RecommendActivity.
     */
    void injectSaleActivity(SaleActivity p);

    void injectSearchActivity(SearchActivity p);

    void injectSearchResultActivity(SearchResultActivity p);

    /**
     * The type is spelled ShelfEditActivivty, and the implementation uses the same name.
     */
    void injectShelfEditActivity(ShelfEditActivivty p);

    void injectSignActivity(SignActivity p);

    void injectUnbindActivity(UnbindActivity p);

    void injectWelcomeActivity(WelcomeActivity p);

    void injectClassifyChildFragment(ClassifyChildFragment p);

    void injectMineFragment(MineFragment p);

    void injectShelfFragment(ShelfFragment p);

    void injectStoreFragment(StoreFragment p);

}
