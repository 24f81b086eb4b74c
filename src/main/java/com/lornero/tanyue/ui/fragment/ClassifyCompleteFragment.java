package com.lornero.tanyue.ui.fragment;

/**
 * Every classify request from this fragment sends type 4.
 */
public class ClassifyCompleteFragment extends ClassifyChildFragment {
    @Override
    public int getClassifyType() {
        return 4;
    }
}
