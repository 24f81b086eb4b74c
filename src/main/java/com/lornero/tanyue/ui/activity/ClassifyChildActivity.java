/*
 * Shows one category's books across five pages in a ViewPager: all, hot, free, VIP and complete.
 * Each page is a fragment that receives the category id from the intent. The five text buttons
 * switch the pager directly, and the pager's onPageSelected restyles the buttons, so the highlight
 * follows both taps and swipes. tabButtons, the fragment list and the click indices all use the
 * same order, 0 to 4.
 */
package com.lornero.tanyue.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.ClassifyFragmentPagerAdapter;
import com.lornero.tanyue.adapter.StoreItemAdapter1;
import com.lornero.tanyue.bean.StoreBookInfo;
import com.lornero.tanyue.ui.fragment.ClassifyAllFragment;
import com.lornero.tanyue.ui.fragment.ClassifyCompleteFragment;
import com.lornero.tanyue.ui.fragment.ClassifyFreeFragment;
import com.lornero.tanyue.ui.fragment.ClassifyHotFragment;
import com.lornero.tanyue.ui.fragment.ClassifyVipFragment;
import com.lornero.tanyue.view.CommonTitle;

import java.util.ArrayList;
import java.util.List;

public class ClassifyChildActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.all_bt)
    TextView allBt;
    @BindView(R.id.hot_bt)
    TextView hotBt;
    @BindView(R.id.free_bt)
    TextView freeBt;
    @BindView(R.id.vip_bt)
    TextView vipBt;
    @BindView(R.id.complete_bt)
    TextView completeBt;
    @BindView(R.id.my_pager)
    ViewPager myPager;
    int currentPage = 1;
    List<StoreBookInfo> books = new ArrayList<>();
    @BindView(R.id.head)
    CommonTitle head;
    StoreItemAdapter1 adapter;
    /**
     * Comes from the "classify_id" extra and is -1 when that extra is absent. Every page fragment
     * receives it.
     */
    int classifyId;
    String classifyName;
    ArrayList<Fragment> fragments;
    TextView[] tabButtons;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classifychild;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        classifyId = getIntent().getIntExtra("classify_id",-1);
        classifyName = getIntent().getStringExtra("classify_name");
        // The title is whatever name the caller passed; it is null if the "classify_name" extra is
        // absent.
        head.setTitle(classifyName);
        adapter = new StoreItemAdapter1(books);
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        head.setOnRightListener(new CommonTitle.OnRightListener() {
            @Override
            public void onRightClick() {
                HomeActivity.start(ClassifyChildActivity.this);
                finish();
            }
        });
        // This order must match the fragment list, because onPageSelected indexes this array by
        // page position.
        tabButtons = new TextView[]{allBt,hotBt,freeBt,vipBt,completeBt};
        fragments = new ArrayList<>();
        // One Bundle instance is given to all five fragments, each reading the same classify_id.
        Bundle bundle = new Bundle();
        bundle.putInt("classify_id",classifyId);
        ClassifyAllFragment fragment1 = new ClassifyAllFragment();
        fragment1.setArguments(bundle);
        ClassifyHotFragment fragment2 = new ClassifyHotFragment();
        fragment2.setArguments(bundle);
        ClassifyFreeFragment fragment3 = new ClassifyFreeFragment();
        fragment3.setArguments(bundle);
        ClassifyVipFragment fragment4 = new ClassifyVipFragment();
        fragment4.setArguments(bundle);
        ClassifyCompleteFragment fragment5 = new ClassifyCompleteFragment();
        fragment5.setArguments(bundle);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        fragments.add(fragment5);
        // This local adapter shadows the field of the same name. The pager uses this fragment
        // adapter, not the StoreItemAdapter1 field.
        ClassifyFragmentPagerAdapter adapter= new ClassifyFragmentPagerAdapter(getSupportFragmentManager(),fragments);
        myPager.setAdapter(adapter);
        // Only onPageSelected acts on these callbacks. The scroll callbacks are left empty.
        myPager.setOnPageChangeListener(this);

    }


    /**
     * Maps a button to its page index. For example, free_bt sets item 2, the pager then calls
     * onPageSelected(2), and freeBt is highlighted.
     */
    @OnClick({R.id.all_bt, R.id.hot_bt, R.id.free_bt, R.id.vip_bt, R.id.complete_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_bt:
                myPager.setCurrentItem(0);
                break;
            case R.id.hot_bt:
                myPager.setCurrentItem(1);
                break;
            case R.id.free_bt:
                myPager.setCurrentItem(2);
                break;
            case R.id.vip_bt:
                myPager.setCurrentItem(3);
                break;
            case R.id.complete_bt:
                myPager.setCurrentItem(4);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // All five buttons are reset first, so only the button for the new page keeps the selected
        // style.
        resetTabs();
        tabButtons[position].setBackgroundResource(R.drawable.shape_classify_bg);
        tabButtons[position].setTextColor(getResources().getColor(R.color.color_ee8355));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // Puts every tab button back into its unselected style
    private void resetTabs(){
        // Unselected style: a white background here and grey text below, the opposite of what
        // onPageSelected applies.
        hotBt.setBackgroundResource(R.color.color_ffffff);
        allBt.setBackgroundResource(R.color.color_ffffff);
        vipBt.setBackgroundResource(R.color.color_ffffff);
        freeBt.setBackgroundResource(R.color.color_ffffff);
        completeBt.setBackgroundResource(R.color.color_ffffff);

        hotBt.setTextColor(getResources().getColor(R.color.color_999999));
        allBt.setTextColor(getResources().getColor(R.color.color_999999));
        vipBt.setTextColor(getResources().getColor(R.color.color_999999));
        freeBt.setTextColor(getResources().getColor(R.color.color_999999));
        completeBt.setTextColor(getResources().getColor(R.color.color_999999));
    }

}
