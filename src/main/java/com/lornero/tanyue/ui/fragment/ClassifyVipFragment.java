package com.lornero.tanyue.ui.fragment;

/**
 * Every classify request from this fragment sends type 3.
 */
public class ClassifyVipFragment extends ClassifyChildFragment {
    @Override
    public int getClassifyType() {
        return 3;
    }
}
