/*
 * Shows the user's bookshelf as a three-column grid or a list, under a banner whose button leads
 * to login or to sign-in. loadData builds a request from the current user and asks the presenter
 * for the shelf. The presenter answers through onShelf, which caches the result as JSON in shared
 * preferences, or through onResult, which on a broken network rebuilds the shelf from that cache.
 * Both paths fill bookInfos and shelfItems and then call setupAdapter, which picks the layout from
 * shelfMode. The more menu toggles and saves shelfMode, and an RxBus event 1005 marks the shelf
 * for reload on the next onResume.
 */
package com.lornero.tanyue.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.adapter.ShelfGridAdapter;
import com.lornero.tanyue.adapter.ShelfListAdapter;
import com.lornero.tanyue.bean.BookShelfInfo;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.ShelfResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.callback.ShelfContract;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.presenter.ShelfPresenter;
import com.lornero.tanyue.read.ReadActivity;
import com.lornero.tanyue.ui.activity.LoginActivity;
import com.lornero.tanyue.ui.activity.SearchActivity;
import com.lornero.tanyue.ui.activity.ShelfEditActivivty;
import com.lornero.tanyue.ui.activity.SignActivity;
import com.lornero.tanyue.utils.SharePreferenceUtil;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.Constants;
import com.google.gson.Gson;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class ShelfFragment extends LoadingBaseFragment<ShelfPresenter> implements ShelfContract.ShelfCallback {


    @BindView(R.id.shelf_add)
    Button shelfAdd;
    @BindView(R.id.shelf_search)
    Button shelfSearch;
    @BindView(R.id.view_x)
    View viewX;
    @BindView(R.id.shelf_title)
    RelativeLayout shelfTitle;
    @BindView(R.id.shelf_signin_days)
    TextView shelfSigninDays;

    @BindView(R.id.shelf_books)
    RecyclerView shelfBooks;
    /**
     * Books plus one trailing empty BookShelfInfo. The grid adapter shows all of it, so its last
     * position is the store entry. In list mode its first positions match bookInfos one for one,
     * which is why the list click listener can index it.
     */
    List<BookShelfInfo> shelfItems;
    ShelfGridAdapter gridAdapter;
    ShelfListAdapter listAdapter;

    @BindView(R.id.sign_button)
    Button signButton;


    /**
     * Layout choice stored under the "shelf_mode" preference; setupAdapter treats SHELF_GRID as
     * grid and every other value as list.
     */
    int shelfMode;
    RelativeLayout footerLayout;
    PopupWindow morePopup;


    /**
     * Books as the server or cache gave them, without the placeholder; this list goes to the list
     * adapter and to the edit screen.
     */
    List<BookShelfInfo> bookInfos;
    /**
     * Set only in onShelf; decides whether the banner button opens the sign screen or the login
     * screen.
     */
    private boolean loggedIn;

    @Override
    protected void loadData() {
        // Without a logged-in user the request goes out with no token or uid, and the presenter is
        // still asked for the shelf.
        BaseRequest request = new BaseRequest();
        // Stored in the field so that onShelf can later tell which banner texts fit this load.
        user = Utils.getCurrentUser();

        if (user != null) {
            request.setToken(user.getSession());
            request.setUid(user.getUserId());
        }

        presenter.loadShelf(request);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shelf;
    }

    @Override
    protected void initViews() {
        shelfBooks.setHasFixedSize(true);
        shelfBooks.setNestedScrollingEnabled(false);
        // Mode is read once here; after this only the more menu changes it.
        shelfMode = SharePreferenceUtil.getInstance(getActivity()).getInterger("shelf_mode");

        // Banner starts in the logged-out state until a successful onShelf says otherwise.
        signButton.setText("立即登录");
        shelfSigninDays.setText("您现在还未登录");

        // Footer is inflated once and reused by every list adapter that setupAdapter builds.
        footerLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_shelf_list_footer, null);

        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(getActivity(), "shelf_banner", "click");
                // Until the first successful shelf response loggedIn is false, so the button opens
                // login.
                if (loggedIn) {
                    Intent intent = new Intent(getActivity(), SignActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });

        // Subscribing here lets reload requests posted while the fragment is hidden be noted and
        // acted on in onResume.
        registerRefreshEvent();
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectShelfFragment(this);
    }

    @Override
    public void onResult(int resultCode, String msg) {
        // on this error code, fall back to the cached shelf
        if (resultCode == ErrorCodes.NET_BREAK_OFF) {
            String shelf_content;
            Gson gson = new Gson();
            // Reads the JSON saved by the last successful onShelf; if none was saved, the shelf
            // view is left as it is. Result codes other than NET_BREAK_OFF are ignored entirely.
            shelf_content = SharePreferenceUtil.getInstance(getActivity()).getString("shelf_content");
            ShelfResult shelfResult = null;

            if (!TextUtils.isEmpty(shelf_content)) {
                shelfResult = gson.fromJson(shelf_content, ShelfResult.class);
            }

            if (shelfResult != null) {
                bookInfos = shelfResult.getBookInfo();

                shelfItems = new ArrayList<>();
                shelfItems.addAll(bookInfos);
                // trailing placeholder item that leads to the store
                shelfItems.add(new BookShelfInfo());

                setupAdapter();
            }
        }
    }

    @Override
    public void onShelf(BaseResult<ShelfResult> results) {
        // Any other code leaves the view, the cache and the banner untouched.
        if (ErrorCodes.SUCCESS == results.getCode()) {
            ShelfResult shelfResult = results.getData();
            Gson gson = new Gson();
            String shelf_content = gson.toJson(shelfResult);
            // Cache is written before the view is built, so a later network failure handled in
            // onResult can still show this shelf.
            SharePreferenceUtil.getInstance(getActivity()).saveString("shelf_content", shelf_content);

            bookInfos = results.getData().getBookInfo();

            shelfItems = new ArrayList<>();
            shelfItems.addAll(bookInfos);
            // Example: three books give shelfItems of size 4, and grid position 3 is the store
            // placeholder.
            shelfItems.add(new BookShelfInfo());

            setupAdapter();

            continueCount = results.getData().getContinueCount();
            isSign = results.getData().getIsSign();
            // user is the one read by the latest loadData. With no user, the banner shows the
            // not-logged-in texts again, as initViews set them.
            if (user == null) {
                loggedIn = false;
                signButton.setText("立即登录");
                shelfSigninDays.setText("您现在还未登录");
            } else {
                loggedIn = true;
                shelfSigninDays.setText("本月累计签到" + continueCount + "天");
                if (isSign == Constants.HAVE_SIGNED) {
                    signButton.setText("查看详情");
                } else {
                    signButton.setText("立即签到");
                }
            }
        }
    }

    private void setupAdapter() {
        // Each call builds a new adapter and layout manager, so a mode switch or reload fully
        // replaces what the RecyclerView showed.
        if (shelfMode == Constants.SHELF_GRID) {
            gridAdapter = new ShelfGridAdapter(shelfItems);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            shelfBooks.setLayoutManager(manager);
            shelfBooks.setAdapter(gridAdapter);

            gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The last position is the placeholder added after the books; it posts event
                    // 1004 with value 1 on the RxBus instead of opening a book.
                    if (position == shelfItems.size() - 1) {
                        StatService.onEvent(getActivity(), "to_store", "jump");

                        RxBus.getInstance().postEvent(1004, 1);
                    } else {
                        ReadActivity.start(getActivity(), shelfItems.get(position).getBook_id(), -1, true);
                    }

                }
            });

            gridAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // Long press on the placeholder opens nothing but still consumes the event by
                    // returning true.
                    if (position != shelfItems.size() - 1) {
                        Intent intent = new Intent(getActivity(), ShelfEditActivivty.class);
                        intent.putParcelableArrayListExtra("shelf_books", (ArrayList<? extends Parcelable>) bookInfos);
                        getActivity().startActivity(intent);
                    }
                    return true;
                }
            });
        } else {
            // The single footer view is detached from the previous list adapter before the new
            // adapter adds it, so it never has two parents.
            if (listAdapter != null) {
                listAdapter.removeFooterView(footerLayout);
            }
            // The list adapter gets bookInfos without the placeholder; the footer takes over the
            // placeholder's role of leading to the store.
            listAdapter = new ShelfListAdapter(bookInfos);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            shelfBooks.setLayoutManager(manager);
            shelfBooks.setAdapter(listAdapter);

            listAdapter.addFooterView(footerLayout);

            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Indexes shelfItems with a position from the bookInfos list; this matches
                    // because shelfItems starts with the same books in the same order.
                    ReadActivity.start(getActivity(), shelfItems.get(position).getBook_id(), -1, true);
                }
            });

            listAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), ShelfEditActivivty.class);
                    intent.putParcelableArrayListExtra("shelf_books", (ArrayList<? extends Parcelable>) bookInfos);
                    getActivity().startActivity(intent);
                    return true;
                }
            });

            // The footer posts the same RxBus event 1004 as the grid placeholder.
            footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatService.onEvent(getActivity(), "to_store", "jump");

                    RxBus.getInstance().postEvent(1004, 1);
                }
            });
        }
    }


    /**
     * Written by loadData and read by onShelf; null when no user is logged in.
     */
    UserSession user;
    int continueCount;
    int isSign;

    @OnClick({R.id.shelf_add, R.id.shelf_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shelf_add:
                showMoreMenu();
                break;
            case R.id.shelf_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void showMoreMenu() {
        // The popup is built on demand and dropped in its dismiss listener, so each opening
        // rebuilds the menu and its mode label matches the current shelfMode.
        if (morePopup == null) {
            morePopup = new PopupWindow(getActivity());
            View menuView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_shlf_more, null);
            LinearLayout shelfEditLayout = menuView.findViewById(R.id.shelf_edit_layout);
            final LinearLayout shelfModeLayout = menuView.findViewById(R.id.shelf_mode_layout);
            ImageView modeImg = menuView.findViewById(R.id.mode_img);
            TextView modeText = menuView.findViewById(R.id.mode_text);
            if (shelfMode == Constants.SHELF_GRID) {
                modeImg.setBackgroundResource(R.drawable.icon_shelf_list);
                modeText.setText("列表模式");
            } else {
                modeImg.setBackgroundResource(R.drawable.icon_shelf_gride);
                modeText.setText("书架模式");
            }

            shelfEditLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    morePopup.dismiss();
                    Intent intent = new Intent(getActivity(), ShelfEditActivivty.class);
                    intent.putParcelableArrayListExtra("shelf_books", (ArrayList<? extends Parcelable>) bookInfos);
                    getActivity().startActivity(intent);

                }
            });

            shelfModeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatService.onEvent(getActivity(), "shelf_mode", "change");
                    morePopup.dismiss();
                    // SHELF_LIST becomes SHELF_GRID and any other value becomes SHELF_LIST; the
                    // new mode is saved before the shelf is redrawn.
                    shelfMode = shelfMode == Constants.SHELF_LIST ? Constants.SHELF_GRID : Constants.SHELF_LIST;
                    SharePreferenceUtil.getInstance(getActivity()).saveInterger("shelf_mode", shelfMode);
                    setupAdapter();
                }
            });

            morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    morePopup = null;
                }
            });


            // Being focusable and outside-touchable with a background drawable lets a tap outside
            // close the popup, which fires the dismiss listener.
            morePopup.setFocusable(true);
            morePopup.setOutsideTouchable(true);
            morePopup.setBackgroundDrawable(new BitmapDrawable());
            morePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            morePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            morePopup.setContentView(menuView);
        }

        // Keeps a second tap on the add button from showing the same popup again.
        if (!morePopup.isShowing()) {
            morePopup.showAsDropDown(viewX);
        }

    }

    private CompositeSubscription refreshSubscriptions;

    public void registerRefreshEvent() {
        Subscription subscribe = RxBus.getInstance().observeEvent(1005, Boolean.class)
                .subscribe(new Action1() {
                         @Override
                         public void call(Object o) {
                             onNeedRefresh((Boolean) o);
                         }

                         public void onNeedRefresh(Boolean needRefresh) {
                             // Only true values set the flag; a false event never clears it.
                             if (needRefresh) {
                                 ShelfFragment.this.needRefresh = true;
                             }
                         }
                     }

                );
        // One composite is reused across calls so that onDetach can release every subscription at
        // once.
        if (refreshSubscriptions == null) {
            refreshSubscriptions = new CompositeSubscription();
        }
        refreshSubscriptions.add(subscribe);
    }

    /**
     * Set by the refresh event and consumed in onResume.
     */
    boolean needRefresh;

    @Override
    public void onDetach() {
        super.onDetach();
        // The refresh event is released with the fragment, so it no longer holds it.
        if (refreshSubscriptions != null) {
            refreshSubscriptions.unsubscribe();
            refreshSubscriptions = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads at most once per pending request; the flag is cleared after loadData has started
        // the request.
        if (needRefresh) {
            loadData();
            needRefresh = false;
        }
    }
}
