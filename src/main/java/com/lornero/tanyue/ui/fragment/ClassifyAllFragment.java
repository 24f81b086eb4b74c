package com.lornero.tanyue.ui.fragment;

/**
 * Every classify request from this fragment sends type 0.
 */
public class ClassifyAllFragment extends ClassifyChildFragment {
    @Override
    public int getClassifyType() {
        return 0;
    }
}
