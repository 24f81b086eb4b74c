/*
 * Shows the store screen: a tab bar over a ViewPager holding a female and a male child fragment,
 * plus a search icon that opens SearchActivity. BaseFragment calls initViews once, after the views
 * are bound; that call builds both children, hands them to a StoreTabAdapter on the child fragment
 * manager and links the tabs to the pager. Each page change is reported to StatService as a
 * store_sex event.
 */
package com.lornero.tanyue.ui.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.StoreTabAdapter;
import com.lornero.tanyue.ui.activity.SearchActivity;

import java.util.ArrayList;

/**
 * 书城
 */

public class BaseStoreFragment extends BaseFragment {

    @BindView(R.id.store_tab)
    TabLayout storeTab;
    @BindView(R.id.store_pager)
    ViewPager storePager;
    @BindView(R.id.search)
    ImageView search;
    ArrayList<Fragment> fragments = new ArrayList<>(2);
    FragmentManager childFragmentManager;
    StoreTabAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.base_store_fragment;
    }

    @Override
    protected void initViews() {
        setupTabs();
    }

    private void setupTabs(){
        MaleFragment male = new MaleFragment();
        FemaleFragment female = new FemaleFragment();
        // Female is added first, so it sits at index 0 and is the page chosen by setCurrentItem(0)
        // below.
        fragments.add(female);
        fragments.add(male);
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        childFragmentManager = getChildFragmentManager();
        tabAdapter = new StoreTabAdapter(childFragmentManager,fragments);
        storePager.setAdapter(tabAdapter);
        storePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                StatService.onEvent(getActivity(),"store_sex", "change");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        storeTab.setupWithViewPager(storePager);
        storePager.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.search})
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        getActivity().startActivity(intent);
    }
}
