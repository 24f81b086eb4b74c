package com.lornero.tanyue.ui.fragment;

/**
 * Every classify request from this fragment sends type 1.
 */
public class ClassifyHotFragment extends ClassifyChildFragment {
    @Override
    public int getClassifyType() {
        return 1;
    }
}
