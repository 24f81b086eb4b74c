/*
 * Implements AppComponent by wiring one network chain, then one presenter provider per target, and
 * handing each target to a MembersInjector built over that provider. Construction goes through
 * Builder.build(), which supplies an ApiModule and calls the private constructor, which runs
 * initialize once to assign every provider and injector field. In initialize, the Retrofit
 * builder, OkHttp builder and logging interceptor feed the OkHttpClient, which feeds Retrofit,
 * which feeds ApiService; all six are wrapped in DoubleCheck, so each is built at most once per
 * component. Every presenter factory receives that ApiService provider and a no-op members
 * injector, and each inject method only forwards its argument to the matching injector.
 */
package com.lornero.tanyue.component;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.network.inject.ApiModule;
import com.lornero.tanyue.network.inject.ApiServiceFactory;
import com.lornero.tanyue.network.inject.LoggingInterceptorFactory;
import com.lornero.tanyue.network.inject.OkHttpBuilderFactory;
import com.lornero.tanyue.network.inject.OkHttpClientFactory;
import com.lornero.tanyue.network.inject.RetrofitBuilderFactory;
import com.lornero.tanyue.network.inject.RetrofitFactory;
import com.lornero.tanyue.presenter.AccountPresenter;
import com.lornero.tanyue.presenter.AccountPresenter_Factory;
import com.lornero.tanyue.presenter.AdPresenter;
import com.lornero.tanyue.presenter.AdPresenter_Factory;
import com.lornero.tanyue.presenter.AutoBuyPresenter;
import com.lornero.tanyue.presenter.AutoBuyPresenter_Factory;
import com.lornero.tanyue.presenter.BookCommentAddPresenter;
import com.lornero.tanyue.presenter.BookCommentAddPresenterFactory;
import com.lornero.tanyue.presenter.BookCommentPresenter;
import com.lornero.tanyue.presenter.BookCommentPresenterFactory;
import com.lornero.tanyue.presenter.BookDetailPresenter;
import com.lornero.tanyue.presenter.BookDetailPresenterFactory;
import com.lornero.tanyue.presenter.BookHistoryPresenter;
import com.lornero.tanyue.presenter.BookHistoryPresenterFactory;
import com.lornero.tanyue.presenter.BookListPresenter;
import com.lornero.tanyue.presenter.BookListPresenterFactory;
import com.lornero.tanyue.presenter.BookPresenter;
import com.lornero.tanyue.presenter.BookPresenterFactory;
import com.lornero.tanyue.presenter.BookShelfRemovePresenter;
import com.lornero.tanyue.presenter.BookShelfRemovePresenter_Factory;
import com.lornero.tanyue.presenter.ChapterContentPresenter;
import com.lornero.tanyue.presenter.ChapterContentPresenterFactory;
import com.lornero.tanyue.presenter.ClassifyChildPresenter;
import com.lornero.tanyue.presenter.ClassifyChildPresenterFactory;
import com.lornero.tanyue.presenter.ClassifyPresenter;
import com.lornero.tanyue.presenter.ClassifyPresenterFactory;
import com.lornero.tanyue.presenter.CommentSubPresenter;
import com.lornero.tanyue.presenter.CommentSubPresenterFactory;
import com.lornero.tanyue.presenter.ExpenseHistoryPresenter;
import com.lornero.tanyue.presenter.ExpenseHistoryPresenterFactory;
import com.lornero.tanyue.presenter.FeedbackPresenter;
import com.lornero.tanyue.presenter.FeedbackPresenterFactory;
import com.lornero.tanyue.presenter.HomeMinePresenter;
import com.lornero.tanyue.presenter.HomeMinePresenterFactory;
import com.lornero.tanyue.presenter.LevelPresenter;
import com.lornero.tanyue.presenter.LevelPresenterFactory;
import com.lornero.tanyue.presenter.LoginPresenter;
import com.lornero.tanyue.presenter.LoginPresenterFactory;
import com.lornero.tanyue.presenter.MobileBindPresenter;
import com.lornero.tanyue.presenter.MobileBindPresenter_Factory;
import com.lornero.tanyue.presenter.MyEvaluatePresenter;
import com.lornero.tanyue.presenter.MyEvaluatePresenterFactory;
import com.lornero.tanyue.presenter.NickModifyPresenter;
import com.lornero.tanyue.presenter.NickModifyPresenterFactory;
import com.lornero.tanyue.presenter.RankChildPresenter;
import com.lornero.tanyue.presenter.RankChildPresenterFactory;
import com.lornero.tanyue.presenter.RankPresenter;
import com.lornero.tanyue.presenter.RankPresenterFactory;
import com.lornero.tanyue.presenter.RechargeHistoryPresenter;
import com.lornero.tanyue.presenter.RechargeHistoryPresenterFactory;
import com.lornero.tanyue.presenter.RechargePresenter;
import com.lornero.tanyue.presenter.RechargePresenter_Factory;
import com.lornero.tanyue.presenter.RechargeRulePresenter;
import com.lornero.tanyue.presenter.RechargeRulePresenterFactory;
import com.lornero.tanyue.presenter.RecommendPresenter;
import com.lornero.tanyue.presenter.RecommendPresenter_Factory;
import com.lornero.tanyue.presenter.SearchBookPresenter;
import com.lornero.tanyue.presenter.SearchBookPresenter_Factory;
import com.lornero.tanyue.presenter.SearchRecommendPresenter;
import com.lornero.tanyue.presenter.SearchRecommendPresenter_Factory;
import com.lornero.tanyue.presenter.SexModifyPresenter;
import com.lornero.tanyue.presenter.SexModifyPresenter_Factory;
import com.lornero.tanyue.presenter.ShelfPresenter;
import com.lornero.tanyue.presenter.ShelfPresenter_Factory;
import com.lornero.tanyue.presenter.SignInPresenter;
import com.lornero.tanyue.presenter.SignInPresenter_Factory;
import com.lornero.tanyue.presenter.StorePresenter;
import com.lornero.tanyue.presenter.StorePresenter_Factory;
import com.lornero.tanyue.presenter.ThirdBindPresenter;
import com.lornero.tanyue.presenter.ThirdBindPresenterFactory;
import com.lornero.tanyue.download.DownloadBookService;
import com.lornero.tanyue.download.DownloadBookService_MembersInjector;
import com.lornero.tanyue.read.ReadActivity;
import com.lornero.tanyue.read.ReadActivityMembersInjector;
import com.lornero.tanyue.ui.activity.AutoBuyActivity;
import com.lornero.tanyue.ui.activity.AutoBuyActivityMembersInjector;
import com.lornero.tanyue.ui.activity.BindPhoneActivity;
import com.lornero.tanyue.ui.activity.BindPhoneActivityMembersInjector;
import com.lornero.tanyue.ui.activity.BookCommentActivity;
import com.lornero.tanyue.ui.activity.BookCommentActivityMembersInjector;
import com.lornero.tanyue.ui.activity.BookCommentAddActivity;
import com.lornero.tanyue.ui.activity.BookCommentAddActivityMembersInjector;
import com.lornero.tanyue.ui.activity.BookDetailActivity;
import com.lornero.tanyue.ui.activity.BookDetailActivityMembersInjector;
import com.lornero.tanyue.ui.activity.BookHistoryActivity;
import com.lornero.tanyue.ui.activity.BookHistoryActivityMembersInjector;
import com.lornero.tanyue.ui.activity.BookListActivity;
import com.lornero.tanyue.ui.activity.BookListActivityMembersInjector;
import com.lornero.tanyue.ui.activity.ClassifyActivity;
import com.lornero.tanyue.ui.activity.ClassifyActivityMembersInjector;
import com.lornero.tanyue.ui.activity.CommentSubActivity;
import com.lornero.tanyue.ui.activity.CommentSubActivityMembersInjector;
import com.lornero.tanyue.ui.activity.ExpenseHistoryActivity;
import com.lornero.tanyue.ui.activity.ExpenseHistoryActivityMembersInjector;
import com.lornero.tanyue.ui.activity.FeedBackActivity;
import com.lornero.tanyue.ui.activity.FeedBackActivityMembersInjector;
import com.lornero.tanyue.ui.activity.GenderSelectActivity;
import com.lornero.tanyue.ui.activity.GenderSelectActivityMembersInjector;
import com.lornero.tanyue.ui.activity.LevelActivity;
import com.lornero.tanyue.ui.activity.LevelActivityMembersInjector;
import com.lornero.tanyue.ui.activity.LoginActivity;
import com.lornero.tanyue.ui.activity.LoginActivityMembersInjector;
import com.lornero.tanyue.ui.activity.MyEvaluteActivity;
import com.lornero.tanyue.ui.activity.MyEvaluteActivityMembersInjector;
import com.lornero.tanyue.ui.activity.NickModifyActivity;
import com.lornero.tanyue.ui.activity.NickModifyActivityMembersInjector;
import com.lornero.tanyue.ui.activity.PersonalActivity;
import com.lornero.tanyue.ui.activity.PersonalActivityMembersInjector;
import com.lornero.tanyue.ui.activity.RankActivity;
import com.lornero.tanyue.ui.activity.RankActivity_MembersInjector;
import com.lornero.tanyue.ui.activity.RankChildActivity;
import com.lornero.tanyue.ui.activity.RankChildActivity_MembersInjector;
import com.lornero.tanyue.ui.activity.RechargeActivity;
import com.lornero.tanyue.ui.activity.RechargeActivity_MembersInjector;
import com.lornero.tanyue.ui.activity.RechargeHistoryActivity;
import com.lornero.tanyue.ui.activity.RechargeHistoryActivity_MembersInjector;
import com.lornero.tanyue.ui.activity.RechargeTypeActivity;
import com.lornero.tanyue.ui.activity.RechargeTypeActivity_MembersInjector;
import com.lornero.tanyue.ui.activity.RecommendActivity;
import com.lornero.tanyue.ui.activity.RecommendActivity_MembersInjector;
import com.lornero.tanyue.ui.activity.SaleActivity;
import com.lornero.tanyue.ui.activity.SaleActivity_MembersInjector;
import com.lornero.tanyue.ui.activity.SearchActivity;
import com.lornero.tanyue.ui.activity.SearchActivity_MembersInjector;
import com.lornero.tanyue.ui.activity.SearchResultActivity;
import com.lornero.tanyue.ui.activity.SearchResultActivityMembersInjector;
import com.lornero.tanyue.ui.activity.ShelfEditActivivty;
import com.lornero.tanyue.ui.activity.ShelfEditActivityMembersInjector;
import com.lornero.tanyue.ui.activity.SignActivity;
import com.lornero.tanyue.ui.activity.SignActivityMembersInjector;
import com.lornero.tanyue.ui.activity.UnbindActivity;
import com.lornero.tanyue.ui.activity.UnbindActivityMembersInjector;
import com.lornero.tanyue.ui.activity.WelcomeActivity;
import com.lornero.tanyue.ui.activity.WelcomeActivityMembersInjector;
import com.lornero.tanyue.ui.fragment.ClassifyChildFragment;
import com.lornero.tanyue.ui.fragment.ClassifyChildFragment_MembersInjector;
import com.lornero.tanyue.ui.fragment.MineFragment;
import com.lornero.tanyue.ui.fragment.MineFragment_MembersInjector;
import com.lornero.tanyue.ui.fragment.ShelfFragment;
import com.lornero.tanyue.ui.fragment.ShelfFragment_MembersInjector;
import com.lornero.tanyue.ui.fragment.StoreFragment;
import com.lornero.tanyue.ui.fragment.StoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Holds no state besides the provider and injector fields. Each field is written once in
 * initialize and only read afterwards, so a component can inject as soon as build() returns.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Fields come in provider and injector pairs, and each provider is passed into its injector's
     * create call. A field's name follows the screen, while its type names the presenter actually
     * supplied, so match pairs by type when editing.
     */
    private Provider<LoginPresenter> loginPresenterProvider;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    /**
     * Named for the mine screen but typed HomeMinePresenter; MineFragment receives whatever
     * HomeMinePresenterFactory produces.
     */
    private Provider<HomeMinePresenter> minePresenterProvider;
    private MembersInjector<MineFragment> mineFragmentMembersInjector;
    /**
     * The names cross: this provider supplies RechargeRulePresenter to RechargeActivity, while
     * rechargeTypePresenterProvider below supplies RechargePresenter to RechargeTypeActivity. Go
     * by the type, not the name, when changing either one.
     */
    private Provider<RechargeRulePresenter> rechargePresenterProvider;
    private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;
    private Provider<RechargePresenter> rechargeTypePresenterProvider;
    private MembersInjector<RechargeTypeActivity> rechargeTypeActivityMembersInjector;
    private Provider<FeedbackPresenter> feedBackPresenterProvider;
    private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;
    private Provider<NickModifyPresenter> nickModifyPresenterProvider;
    private MembersInjector<NickModifyActivity> nickModifyActivityMembersInjector;
    /**
     * Supplies SexModifyPresenter to GenderSelectActivity. The screen name and the presenter name
     * differ, but initialize pairs them.
     */
    private Provider<SexModifyPresenter> genderSelectPresenterProvider;
    private MembersInjector<GenderSelectActivity> genderSelectActivityMembersInjector;
    private Provider<MyEvaluatePresenter> myEvaluatePresenterProvider;
    private MembersInjector<MyEvaluteActivity> myEvaluteActivityMembersInjector;
    private Provider<BookHistoryPresenter> bookHistoryPresenterProvider;
    private MembersInjector<BookHistoryActivity> bookHistoryActivityMembersInjector;
    /**
     * Supplies ThirdBindPresenter to PersonalActivity, so the personal screen's presenter comes
     * from ThirdBindPresenterFactory.
     */
    private Provider<ThirdBindPresenter> personalPresenterProvider;
    private MembersInjector<PersonalActivity> personalActivityMembersInjector;
    /**
     * Supplies MobileBindPresenter to BindPhoneActivity.
     */
    private Provider<MobileBindPresenter> bindPhonePresenterProvider;
    private MembersInjector<BindPhoneActivity> bindPhoneActivityMembersInjector;
    private Provider<RechargeHistoryPresenter> rechargeHistoryPresenterProvider;
    private MembersInjector<RechargeHistoryActivity> rechargeHistoryActivityMembersInjector;
    private Provider<ExpenseHistoryPresenter> expenseHistoryPresenterProvider;
    private MembersInjector<ExpenseHistoryActivity> expenseHistoryActivityMembersInjector;
    private Provider<SignInPresenter> signPresenterProvider;
    private MembersInjector<SignActivity> signActivityMembersInjector;
    private Provider<AutoBuyPresenter> autoBuyPresenterProvider;
    private MembersInjector<AutoBuyActivity> autoBuyActivityMembersInjector;
    private Provider<ShelfPresenter> shelfPresenterProvider;
    private MembersInjector<ShelfFragment> shelfFragmentMembersInjector;
    /**
     * Search and search results use different presenters. This field holds
     * SearchRecommendPresenter for SearchActivity, while searchResultPresenterProvider holds
     * SearchBookPresenter for SearchResultActivity.
     */
    private Provider<SearchRecommendPresenter> searchPresenterProvider;
    private MembersInjector<SearchActivity> searchActivityMembersInjector;
    /**
     * Supplies BookShelfRemovePresenter to the shelf edit screen, which is separate from the
     * ShelfPresenter given to ShelfFragment.
     */
    private Provider<BookShelfRemovePresenter> shelfEditPresenterProvider;
    private MembersInjector<ShelfEditActivivty> shelfEditActivityMembersInjector;
    private Provider<StorePresenter> storePresenterProvider;
    private MembersInjector<StoreFragment> storeFragmentMembersInjector;
    private Provider<RankPresenter> rankPresenterProvider;
    private MembersInjector<RankActivity> rankActivityMembersInjector;
    private Provider<BookListPresenter> bookListPresenterProvider;
    private MembersInjector<BookListActivity> bookListActivityMembersInjector;
    private Provider<RecommendPresenter> recommendPresenterProvider;
    private MembersInjector<RecommendActivity> recommendActivityMembersInjector;
    private Provider<ClassifyPresenter> classifyPresenterProvider;
    private MembersInjector<ClassifyActivity> classifyActivityMembersInjector;
    private Provider<RankChildPresenter> rankChildPresenterProvider;
    private MembersInjector<RankChildActivity> rankChildActivityMembersInjector;
    private Provider<BookDetailPresenter> bookDetailPresenterProvider;
    private MembersInjector<BookDetailActivity> bookDetailActivityMembersInjector;
    private Provider<BookCommentAddPresenter> bookCommentAddPresenterProvider;
    private MembersInjector<BookCommentAddActivity> bookCommentAddActivityMembersInjector;
    private Provider<BookCommentPresenter> bookCommentPresenterProvider;
    private MembersInjector<BookCommentActivity> bookCommentActivityMembersInjector;
    private Provider<CommentSubPresenter> commentSubPresenterProvider;
    private MembersInjector<CommentSubActivity> commentSubActivityMembersInjector;
    private Provider<ClassifyChildPresenter> classifyChildPresenterProvider;
    private MembersInjector<ClassifyChildFragment> classifyChildFragmentMembersInjector;
    /**
     * The reading screen takes BookPresenter from BookPresenterFactory, while the book detail
     * screen takes BookDetailPresenter from BookDetailPresenterFactory. These are two separate
     * presenter classes.
     */
    private Provider<BookPresenter> readPresenterProvider;
    private MembersInjector<ReadActivity> readActivityMembersInjector;
    private Provider<LevelPresenter> levelPresenterProvider;
    private MembersInjector<LevelActivity> levelActivityMembersInjector;
    /**
     * Supplies ChapterContentPresenter, and its injector targets DownloadBookService rather than a
     * screen. The service therefore draws on the same double-checked ApiService provider as the
     * activities.
     */
    private Provider<ChapterContentPresenter> downloadPresenterProvider;
    private MembersInjector<DownloadBookService> downloadBookServiceMembersInjector;
    /**
     * Supplies AccountPresenter to UnbindActivity.
     */
    private Provider<AccountPresenter> unbindPresenterProvider;
    private MembersInjector<UnbindActivity> unbindActivityMembersInjector;
    /**
     * Supplies AdPresenter to WelcomeActivity.
     */
    private Provider<AdPresenter> welcomePresenterProvider;
    private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;
    private Provider<SearchBookPresenter> searchResultPresenterProvider;
    private MembersInjector<SearchResultActivity> searchResultActivityMembersInjector;
    /**
     * This is the only injector without a provider field of its own. It is built from
     * recommendPresenterProvider, so any change to that provider's factory also changes what
     * SaleActivity receives.
     */
    private MembersInjector<SaleActivity> saleActivityMembersInjector;
    /**
     * These six network providers are declared last but assigned first in initialize. Every
     * presenter factory is handed apiServiceProvider, and a factory created before that assignment
     * would be handed null.
     */
    private Provider<Retrofit.Builder> retrofitBuilderProvider;
    private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;
    private Provider<HttpLoggingInterceptor> interceptorProvider;
    /**
     * Built by OkHttpClientFactory from the OkHttp builder and interceptor providers. DoubleCheck
     * keeps the resulting client to one instance per component.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<retrofit2.Retrofit> retrofitProvider;
    /**
     * This is the one dependency handed to every presenter factory. Because it is wrapped in
     * DoubleCheck, all presenters of one component get the same ApiService instance, while two
     * separately built components each have their own.
     */
    private Provider<ApiService> apiServiceProvider;

    /**
     * Private, so a component is made only through Builder.build(). It leaves all wiring to
     * initialize, which has finished by the time any inject method can be reached.
     */
    private DaggerAppComponent(Builder builder) {
        // build() always passes its own Builder, so this holds on every construction path here.
        // The check runs only when the JVM has assertions enabled.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for callers: get a Builder here, then call build(). The Builder constructor is
     * private, so this is the only way to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters, because each create call takes the provider objects passed to it at that
     * moment; a field read before it is assigned would be passed as null. The network chain
     * therefore comes first, then each presenter provider just before the injector that uses it,
     * with recommendPresenterProvider assigned well before the sale injector reuses it. The
     * DoubleCheck wrappers put off creating the network objects until their first get().
     */
    private void initialize(final Builder builder) {
        // The network stack is wrapped so each instance is created only once and then reused.
        this.retrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory.create(builder.appModule));
        this.okHttpClientBuilderProvider = DoubleCheck.provider(OkHttpBuilderFactory.create(builder.appModule));
        // The logging interceptor has its own cached provider, separate from the OkHttp builder;
        // the two are combined only in OkHttpClientFactory below.
        this.interceptorProvider = DoubleCheck.provider(LoggingInterceptorFactory.create(builder.appModule));
        // Must come after the builder and interceptor providers it takes. On the first get(),
        // DoubleCheck calls the factory once and caches the client, so later calls, even from
        // other threads, return the same instance.
        this.okHttpClientProvider =
                DoubleCheck.provider(
                        OkHttpClientFactory.create(
                                builder.appModule, okHttpClientBuilderProvider, interceptorProvider));
        // Combines the cached Retrofit builder with the cached client. Since both inputs are
        // themselves double-checked, Retrofit and the client are each built once per component.
        this.retrofitProvider =
                DoubleCheck.provider(
                        RetrofitFactory.create(
                                builder.appModule, retrofitBuilderProvider, okHttpClientProvider));
        // The last link of the network chain and the only network provider the presenters see; the
        // other five are reached only through it here.
        this.apiServiceProvider =
                DoubleCheck.provider(ApiServiceFactory.create(builder.appModule, retrofitProvider));
        // Each screen gets a presenter provider followed by its members injector. Unlike the
        // network stack above, presenter providers are passed on without the DoubleCheck.provider
        // wrapping. Every factory gets the same two arguments.
        this.loginPresenterProvider =
                LoginPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        // Created from the provider assigned just above, so the two lines must stay in this order;
        // swapping them would hand the injector a null provider.
        this.loginActivityMembersInjector =
                LoginActivityMembersInjector.create(loginPresenterProvider);
        // The first argument to every presenter factory is MembersInjectors.noOp(), an injector
        // that does nothing, so the presenters get no fields injected. The ApiService provider is
        // their only dependency from this component.
        this.minePresenterProvider =
                HomeMinePresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.mineFragmentMembersInjector =
                MineFragment_MembersInjector.create(minePresenterProvider);
        this.rechargePresenterProvider =
                RechargeRulePresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.rechargeActivityMembersInjector =
                RechargeActivity_MembersInjector.create(rechargePresenterProvider);
        // Factory classes here are named either XFactory or X_Factory, and injector classes either
        // XMembersInjector or X_MembersInjector. Take the exact class name from the imports when
        // wiring a new screen.
        this.rechargeTypePresenterProvider =
                RechargePresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.rechargeTypeActivityMembersInjector =
                RechargeTypeActivity_MembersInjector.create(rechargeTypePresenterProvider);
        this.feedBackPresenterProvider =
                FeedbackPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.feedBackActivityMembersInjector =
                FeedBackActivityMembersInjector.create(feedBackPresenterProvider);
        this.nickModifyPresenterProvider =
                NickModifyPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.nickModifyActivityMembersInjector =
                NickModifyActivityMembersInjector.create(nickModifyPresenterProvider);
        this.genderSelectPresenterProvider =
                SexModifyPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.genderSelectActivityMembersInjector =
                GenderSelectActivityMembersInjector.create(genderSelectPresenterProvider);
        this.myEvaluatePresenterProvider =
                MyEvaluatePresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.myEvaluteActivityMembersInjector =
                MyEvaluteActivityMembersInjector.create(myEvaluatePresenterProvider);
        this.bookHistoryPresenterProvider =
                BookHistoryPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.bookHistoryActivityMembersInjector =
                BookHistoryActivityMembersInjector.create(bookHistoryPresenterProvider);
        this.personalPresenterProvider =
                ThirdBindPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.personalActivityMembersInjector =
                PersonalActivityMembersInjector.create(personalPresenterProvider);
        this.bindPhonePresenterProvider =
                MobileBindPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.bindPhoneActivityMembersInjector =
                BindPhoneActivityMembersInjector.create(bindPhonePresenterProvider);
        this.rechargeHistoryPresenterProvider =
                RechargeHistoryPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.rechargeHistoryActivityMembersInjector =
                RechargeHistoryActivity_MembersInjector.create(rechargeHistoryPresenterProvider);
        this.expenseHistoryPresenterProvider =
                ExpenseHistoryPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.expenseHistoryActivityMembersInjector =
                ExpenseHistoryActivityMembersInjector.create(expenseHistoryPresenterProvider);
        this.signPresenterProvider =
                SignInPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.signActivityMembersInjector =
                SignActivityMembersInjector.create(signPresenterProvider);
        this.autoBuyPresenterProvider =
                AutoBuyPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.autoBuyActivityMembersInjector =
                AutoBuyActivityMembersInjector.create(autoBuyPresenterProvider);
        this.shelfPresenterProvider =
                ShelfPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.shelfFragmentMembersInjector =
                ShelfFragment_MembersInjector.create(shelfPresenterProvider);
        this.searchPresenterProvider =
                SearchRecommendPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.searchActivityMembersInjector =
                SearchActivity_MembersInjector.create(searchPresenterProvider);
        this.shelfEditPresenterProvider =
                BookShelfRemovePresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.shelfEditActivityMembersInjector =
                ShelfEditActivityMembersInjector.create(shelfEditPresenterProvider);
        this.storePresenterProvider =
                StorePresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.storeFragmentMembersInjector =
                StoreFragment_MembersInjector.create(storePresenterProvider);
        // Rank and rank child screens get separate presenters, RankPresenter here and
        // RankChildPresenter further down, though both are built the same way from
        // apiServiceProvider.
        this.rankPresenterProvider = RankPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.rankActivityMembersInjector =
                RankActivity_MembersInjector.create(rankPresenterProvider);
        this.bookListPresenterProvider =
                BookListPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.bookListActivityMembersInjector =
                BookListActivityMembersInjector.create(bookListPresenterProvider);
        // Assigned here but read twice: for RecommendActivity just below, and again for
        // SaleActivity at the end of initialize, which relies on this assignment having already
        // run.
        this.recommendPresenterProvider =
                RecommendPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.recommendActivityMembersInjector =
                RecommendActivity_MembersInjector.create(recommendPresenterProvider);
        this.classifyPresenterProvider =
                ClassifyPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.classifyActivityMembersInjector =
                ClassifyActivityMembersInjector.create(classifyPresenterProvider);
        this.rankChildPresenterProvider =
                RankChildPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.rankChildActivityMembersInjector =
                RankChildActivity_MembersInjector.create(rankChildPresenterProvider);
        this.bookDetailPresenterProvider =
                BookDetailPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.bookDetailActivityMembersInjector =
                BookDetailActivityMembersInjector.create(bookDetailPresenterProvider);
        this.bookCommentAddPresenterProvider =
                BookCommentAddPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.bookCommentAddActivityMembersInjector =
                BookCommentAddActivityMembersInjector.create(bookCommentAddPresenterProvider);
        this.bookCommentPresenterProvider =
                BookCommentPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.bookCommentActivityMembersInjector =
                BookCommentActivityMembersInjector.create(bookCommentPresenterProvider);
        this.commentSubPresenterProvider =
                CommentSubPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.commentSubActivityMembersInjector =
                CommentSubActivityMembersInjector.create(commentSubPresenterProvider);
        // ClassifyChildFragment gets its own ClassifyChildPresenter, distinct from the
        // ClassifyPresenter given to ClassifyActivity above.
        this.classifyChildPresenterProvider =
                ClassifyChildPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.classifyChildFragmentMembersInjector =
                ClassifyChildFragment_MembersInjector.create(classifyChildPresenterProvider);
        this.readPresenterProvider =
                BookPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.readActivityMembersInjector =
                ReadActivityMembersInjector.create(readPresenterProvider);
        this.levelPresenterProvider =
                LevelPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.levelActivityMembersInjector =
                LevelActivityMembersInjector.create(levelPresenterProvider);
        this.downloadPresenterProvider =
                ChapterContentPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.downloadBookServiceMembersInjector =
                DownloadBookService_MembersInjector.create(downloadPresenterProvider);
        this.unbindPresenterProvider =
                AccountPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.unbindActivityMembersInjector =
                UnbindActivityMembersInjector.create(unbindPresenterProvider);
        this.welcomePresenterProvider =
                AdPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.welcomeActivityMembersInjector =
                WelcomeActivityMembersInjector.create(welcomePresenterProvider);
        // SearchResultActivity gets SearchBookPresenter. This is the last presenter provider
        // assigned, and nothing later in initialize reads it.
        this.searchResultPresenterProvider =
                SearchBookPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);
        this.searchResultActivityMembersInjector =
                SearchResultActivityMembersInjector.create(searchResultPresenterProvider);
        // The sale screen shares the recommend presenter.
        this.saleActivityMembersInjector =
                SaleActivity_MembersInjector.create(recommendPresenterProvider);
    }

    /**
     * Each inject method forwards its argument to the injector built in initialize and returns.
     * The component never injects anything on its own, so a target gets its presenter from here
     * only when its matching method is called.
     */
    @Override
    public void injectLoginActivity(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMineFragment(MineFragment fragment) {
        mineFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectRechargeActivity(RechargeActivity activity) {
        rechargeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectRechargeTypeActivity(RechargeTypeActivity activity) {
        rechargeTypeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectFeedBackActivity(FeedBackActivity activity) {
        feedBackActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectNickModifyActivity(NickModifyActivity activity) {
        nickModifyActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectGenderSelectActivity(GenderSelectActivity activity) {
        genderSelectActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMyEvaluteActivity(MyEvaluteActivity activity) {
        myEvaluteActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectBookHistoryActivity(BookHistoryActivity activity) {
        bookHistoryActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectPersonalActivity(PersonalActivity activity) {
        personalActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectBindPhoneActivity(BindPhoneActivity activity) {
        bindPhoneActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectRechargeHistoryActivity(RechargeHistoryActivity activity) {
        rechargeHistoryActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectExpenseHistoryActivity(ExpenseHistoryActivity activity) {
        expenseHistoryActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectSignActivity(SignActivity activity) {
        signActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectAutoBuyActivity(AutoBuyActivity activity) {
        autoBuyActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fragments go through the same forwarding as activities. Calling this again for the same
     * fragment runs its injector again.
     */
    @Override
    public void injectShelfFragment(ShelfFragment fragment) {
        shelfFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectSearchActivity(SearchActivity activity) {
        searchActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The class keeps the spelling ShelfEditActivivty, while the injector class is
     * ShelfEditActivityMembersInjector.
     */
    @Override
    public void injectShelfEditActivity(ShelfEditActivivty activity) {
        shelfEditActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectStoreFragment(StoreFragment fragment) {
        storeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectRankActivity(RankActivity activity) {
        rankActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectBookListActivity(BookListActivity activity) {
        bookListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectRecommendActivity(RecommendActivity activity) {
        recommendActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectClassifyActivity(ClassifyActivity activity) {
        classifyActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectRankChildActivity(RankChildActivity activity) {
        rankChildActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectBookDetailActivity(BookDetailActivity activity) {
        bookDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectBookCommentAddActivity(BookCommentAddActivity activity) {
        bookCommentAddActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectBookCommentActivity(BookCommentActivity activity) {
        bookCommentActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectCommentSubActivity(CommentSubActivity activity) {
        commentSubActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectClassifyChildFragment(ClassifyChildFragment fragment) {
        classifyChildFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectReadActivity(ReadActivity activity) {
        readActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectLevelActivity(LevelActivity activity) {
        levelActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Service target: it forwards to the injector built from downloadPresenterProvider, so the
     * service is supplied from the ChapterContentPresenter provider.
     */
    @Override
    public void injectDownloadBookService(DownloadBookService service) {
        downloadBookServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void injectUnbindActivity(UnbindActivity activity) {
        unbindActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectWelcomeActivity(WelcomeActivity activity) {
        welcomeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectSearchResultActivity(SearchResultActivity activity) {
        searchResultActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Forwards to the injector built over recommendPresenterProvider, so SaleActivity and
     * RecommendActivity are fed by the same RecommendPresenter factory.
     */
    @Override
    public void injectSaleActivity(SaleActivity activity) {
        saleActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Holds the only construction input: its single field is the ApiModule that all six network
     * factories receive, and build() is the only way to turn it into a component.
     */
    public static final class Builder {
        /**
         * Private with no setter in this class, so it is null until build() fills it. Every
         * network factory in initialize reads this same module instance.
         */
        private ApiModule appModule;

        /**
         * Private, so Builder instances come only from DaggerAppComponent.builder().
         */
        private Builder() {
        }

        /**
         * Each call returns a new DaggerAppComponent with its own DoubleCheck providers.
         * Components from separate calls therefore do not share an OkHttpClient or ApiService.
         */
        public AppComponent build() {
            // The first build() creates the module. A repeated build() on the same Builder finds
            // it already set and reuses it, so those components share one ApiModule.
            if (appModule == null) {
                this.appModule = new ApiModule();
            }
            // Passes this Builder, now with a non-null appModule, to the constructor, which runs
            // initialize before returning.
            return new DaggerAppComponent(this);
        }
    }
}
