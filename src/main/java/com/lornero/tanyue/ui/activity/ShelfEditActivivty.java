/*
 * Edits the bookshelf. It takes the book list from the "shelf_books" intent extra and reads the
 * "shelf_mode" preference to choose either a three-column grid adapter or a linear list adapter.
 * Only the adapter for that mode is created, so every later branch on shelfMode must pick the same
 * one. The bottom checkbox passes its checked state to that adapter's setEditMode. Delete reads
 * the selected ids, asks for confirmation and sends a remove request through the presenter. On
 * success it posts a bus event and drops the matching books from shelfBooks, then refreshes the
 * adapter.
 */
package com.lornero.tanyue.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.ShelfGridEditAdapter;
import com.lornero.tanyue.adapter.ShelfListEditAdapter;
import com.lornero.tanyue.bean.BookShelfInfo;
import com.lornero.tanyue.bean.request.BookShelfRemoveRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.SimpleResultContract;
import com.lornero.tanyue.presenter.BookShelfRemovePresenter;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.SharePreferenceUtil;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.view.CommonTitle;
import com.lornero.tanyue.view.HintDialog;

import java.util.List;

public class ShelfEditActivivty extends LoadingBaseActivity<BookShelfRemovePresenter>
        implements SimpleResultContract.SimpleResultCallback {
    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.book_list)
    RecyclerView bookList;
    @BindView(R.id.bottom_check)
    CheckBox bottomCheck;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.bottom_delete)
    TextView bottomDelete;
    /**
     * Only the adapter matching shelfMode is ever created; the other stays null.
     */
    ShelfGridEditAdapter gridAdapter;
    ShelfListEditAdapter listAdapter;
    /**
     * The list given to the adapter. onResult removes deleted books from it and then notifies the
     * adapter.
     */
    List<BookShelfInfo> shelfBooks;
    int shelfMode;
    HintDialog confirmDialog;
    /**
     * Comma-separated ids, stored by the delete click and split again in onResult to prune the
     * list.
     */
    String selectedIds = "";

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectShelfEditActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shelf_edit;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
//设置头部监听
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        // The right title action also just closes the screen.
        head.setOnRightListener(new CommonTitle.OnRightListener() {
            @Override
            public void onRightClick() {
                finish();
            }
        });
        shelfBooks = getIntent().getParcelableArrayListExtra("shelf_books");
        // Any value other than Constants.SHELF_GRID selects the list layout.
        shelfMode = SharePreferenceUtil.getInstance(this).getInterger("shelf_mode");
        bottomCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Passes the checkbox state to the current adapter's edit mode and redraws every
                // item.
                if (shelfMode == Constants.SHELF_GRID) {
                    gridAdapter.setEditMode(bottomCheck.isChecked());
                    gridAdapter.notifyDataSetChanged();
                } else {
                    listAdapter.setEditMode(bottomCheck.isChecked());
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
        // Must run after shelfMode is read, because the mode decides which adapter is built.
        initRecyclerView();
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.select_all, R.id.bottom_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all:
                // Flips the checkbox, which runs its checked-change listener above.
                bottomCheck.setChecked(!bottomCheck.isChecked());
                break;
            case R.id.bottom_delete:
                if (shelfMode == Constants.SHELF_GRID) {
                    selectedIds = gridAdapter.getSelectedIds();
                } else {
                    selectedIds = listAdapter.getSelectedIds();
                }
                // An empty selection shows a toast; otherwise the user must confirm before
                // anything is sent.
                if (!TextUtils.isEmpty(selectedIds)) {
                    confirmDialog = new HintDialog(this, "删除后将无法恢复，确定要删除所选书籍吗？", "确定", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends the whole id string in one request and shows loading. The
                            // outcome arrives in one of the onResult overloads.
                            confirmDialog.dismiss();
                            BookShelfRemoveRequest request = new BookShelfRemoveRequest();
                            request.setBook_id(selectedIds);
                            showLoading();
                            presenter.removeFromShelf(request);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else {
                    ToastFactory.showShortToast(this, "");
                }
                break;
        }
    }

    private void initRecyclerView() {
        bookList.setHasFixedSize(true);
        if (shelfMode == Constants.SHELF_GRID) {
            gridAdapter = new ShelfGridEditAdapter(shelfBooks);
            // Three books per row in grid mode.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            bookList.setLayoutManager(gridLayoutManager);
            bookList.setAdapter(gridAdapter);
            gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap anywhere on the item toggles that item's edit_check checkbox.
                    CheckBox check = view.findViewById(R.id.edit_check);
                    check.setChecked(!check.isChecked());
                }
            });
        } else {
            listAdapter = new ShelfListEditAdapter(shelfBooks);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            bookList.setLayoutManager(linearLayoutManager);
            bookList.setAdapter(listAdapter);
            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CheckBox check = view.findViewById(R.id.edit_check);
                    check.setChecked(!check.isChecked());
                }
            });
        }
    }

    @Override
    public void onResult(int code, String msg) {
        // Failure path: hides loading and shows a toast built from code and msg. The non-success
        // branch below also lands here.
        dismissLoading();
        showErrorToast(code, msg);
    }

    @Override
    public void onResult(BaseResult data) {
        dismissLoading();
        if (data.getCode() == ErrorCodes.SUCCESS) {
            // Posts event 1005 with true on the app bus before the local list is updated.
            RxBus.getInstance().postEvent(1005, true);
            if (!TextUtils.isEmpty(selectedIds)) {
                // Example: ids "12,34" with books [12,34,56]. "12" removes index 0, leaving
                // [34,56]. "34" then removes index 0, leaving [56], and the adapter is notified.
                String[] ids = selectedIds.split(",");
                for (String id : ids) {
                    for (int i = 0; i < shelfBooks.size(); i++) {
                        // Prefixing "" makes the book id text, so a numeric id of 12 matches the
                        // id string "12".
                        if (id.equals("" + shelfBooks.get(i).getBook_id())) {
                            shelfBooks.remove(i);
                        }
                    }
                }
                if (shelfMode == Constants.SHELF_GRID) {
                    gridAdapter.notifyDataSetChanged();
                } else {
                    listAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // A non-success code goes to the error overload, which also dismisses loading a second
            // time.
            onResult(data.getCode(), data.getMessage());
        }
    }
}
