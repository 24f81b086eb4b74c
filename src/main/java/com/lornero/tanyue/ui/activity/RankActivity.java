/*
 * Shows the rank categories for one channel and opens the chosen category in RankChildActivity.
 * initView binds the views, wires the title buttons and reads the channel id from the launch
 * intent. loadData sends that id to the presenter, whose answer arrives in onRanks. A successful
 * answer builds a fresh RankAdapter and click handler; any other code goes to onResult, which
 * shows the error toast.
 */
package com.lornero.tanyue.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.RankAdapter;
import com.lornero.tanyue.bean.request.RankRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.RankResult;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.RankContract;
import com.lornero.tanyue.presenter.RankPresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.view.CommonTitle;

import java.util.List;

public class RankActivity extends LoadingBaseActivity<RankPresenter> implements
        RankContract.RankCallback {

    @BindView(R.id.rank_list)
    RecyclerView rankList;
    @BindView(R.id.head)
    CommonTitle head;

    String channelId;
    /**
     * The list shown by the current adapter. The click handler reads ids and names from it by
     * position.
     */
    List<RankResult> rankResults;

    @Override
    public void onResult(int code, String msg) {
        // Hides the loading state that loadData showed, then shows the error toast.
        hideLoading();
        showErrorToast(code, msg);
    }

    @Override
    protected void loadData() {
        // Loading is shown on every call, and onRanks or onResult hides it.
        showLoading();
        RankRequest rankRequest = new RankRequest();
        // channelId comes from the 'channel_id' extra read in initView. If that extra is absent,
        // channelId is null and is sent as it is.
        rankRequest.setChannel_type(channelId);
        presenter.loadRank(rankRequest);
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectRankActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rankList.setHasFixedSize(true);
        rankList.setLayoutManager(new LinearLayoutManager(this));
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        head.setOnRightListener(new CommonTitle.OnRightListener() {
            @Override
            public void onRightClick() {
                // The right title button goes to the home screen and closes this one.
                HomeActivity.start(RankActivity.this);
                finish();
            }
        });
        Intent intent = getIntent();
        channelId = intent.getStringExtra("channel_id");
    }

    @Override
    public void onRanks(BaseResult<List<RankResult>> result) {
        hideLoading();
        if (result.getCode() == ErrorCodes.SUCCESS) {
            rankResults = result.getData();
            // Each successful answer replaces the adapter, so a repeated load shows only the
            // latest list.
            RankAdapter adapter = new RankAdapter(rankResults);
            rankList.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the first four positions log an analytics event, each with its own
                    // label. Position 4 and later open the child page without logging one.
                    if (position == 0) {
                        com.baidu.mobstat.StatService.onEvent(RankActivity.this, "rank_page", "original");
                    } else if (position == 1) {
                        com.baidu.mobstat.StatService.onEvent(RankActivity.this, "rank_page", "hot");
                    } else if (position == 2) {
                        com.baidu.mobstat.StatService.onEvent(RankActivity.this, "rank_page", "newbook");
                    } else if (position == 3) {
                        com.baidu.mobstat.StatService.onEvent(RankActivity.this, "rank_page", "complete");
                    }
                    Intent intent = new Intent(RankActivity.this, RankChildActivity.class);
                    // The id is turned into a string by concatenation, so 12 becomes "12".
                    // RankChildActivity reads it back from "page_id" and reads the name from
                    // "rank_name".
                    intent.putExtra("page_id", rankResults.get(position).getId()+"");
                    intent.putExtra("rank_name", rankResults.get(position).getName());
                    startActivity(intent);
                }
            });
        } else {
            onResult(result.getCode(), result.getMessage());
        }
    }
}
