/*
 * Declares the injection entry points for the screens, fragments and the download service. A
 * caller passes an instance it has already created, and the implementing component fills that
 * instance's injectable members; DaggerAppComponent supplies them as presenters. Every method
 * takes exactly one target and returns nothing, and the interface has no getters, so the object
 * graph is reached only through these calls.
 */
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
 * The methods are grouped by target kind, not by call order. None of them depends on another
 * having been called first, because the implementation builds all of its providers when it is
 * constructed.
 */
public interface AppComponent {

    /**
     * This is the one target that is a service rather than a screen. In DaggerAppComponent it is
     * filled from a ChapterContentPresenter provider built over the same ApiService as the
     * screens.
     */
    void injectDownloadBookService(DownloadBookService service);

    /**
     * The reading screen uses BookPresenter, while the book detail screen uses
     * BookDetailPresenter.
     */
    void injectReadActivity(ReadActivity activity);

    void injectAutoBuyActivity(AutoBuyActivity activity);

    void injectBindPhoneActivity(BindPhoneActivity activity);

    void injectBookCommentActivity(BookCommentActivity activity);

    void injectBookCommentAddActivity(BookCommentAddActivity activity);

    void injectBookDetailActivity(BookDetailActivity activity);

    void injectBookHistoryActivity(BookHistoryActivity activity);

    void injectBookListActivity(BookListActivity activity);

    void injectClassifyActivity(ClassifyActivity activity);

    void injectCommentSubActivity(CommentSubActivity activity);

    void injectExpenseHistoryActivity(ExpenseHistoryActivity activity);

    void injectFeedBackActivity(FeedBackActivity activity);

    void injectGenderSelectActivity(GenderSelectActivity activity);

    void injectLevelActivity(LevelActivity activity);

    void injectLoginActivity(LoginActivity activity);

    void injectMyEvaluteActivity(MyEvaluteActivity activity);

    void injectNickModifyActivity(NickModifyActivity activity);

    void injectPersonalActivity(PersonalActivity activity);

    void injectRankActivity(RankActivity activity);

    void injectRankChildActivity(RankChildActivity activity);

    void injectRechargeActivity(RechargeActivity activity);

    void injectRechargeHistoryActivity(RechargeHistoryActivity activity);

    void injectRechargeTypeActivity(RechargeTypeActivity activity);

    void injectRecommendActivity(RecommendActivity activity);

    /**
     * SaleActivity has no presenter of its own in the implementation; it receives the
     * RecommendPresenter provider that RecommendActivity also uses.
     */
    void injectSaleActivity(SaleActivity activity);

    void injectSearchActivity(SearchActivity activity);

    void injectSearchResultActivity(SearchResultActivity activity);

    void injectShelfEditActivity(ShelfEditActivivty activity);

    void injectSignActivity(SignActivity activity);

    void injectUnbindActivity(UnbindActivity activity);

    void injectWelcomeActivity(WelcomeActivity activity);

    /**
     * Fragment targets follow the same one-argument pattern. ClassifyChildFragment is supplied a
     * ClassifyChildPresenter, separate from the ClassifyPresenter given to ClassifyActivity.
     */
    void injectClassifyChildFragment(ClassifyChildFragment fragment);

    void injectMineFragment(MineFragment fragment);

    void injectShelfFragment(ShelfFragment fragment);

    void injectStoreFragment(StoreFragment fragment);

}
