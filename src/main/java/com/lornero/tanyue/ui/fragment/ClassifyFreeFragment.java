package com.lornero.tanyue.ui.fragment;

/**
 * Every classify request from this fragment sends type 2.
 */
public class ClassifyFreeFragment extends ClassifyChildFragment {
    @Override
    public int getClassifyType() {
        return 2;
    }
}
