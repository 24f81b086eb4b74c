/*
 * Selects Constants.CLASSIFY_HOT as the category filter for the shared classify book list.
 */
package com.lornero.tanyue.ui.fragment;

import com.lornero.tanyue.utils.Constants;

public class ClassifyHotFragment extends ClassifyChildFragment {
    @Override
    public int getClassifyType() {
        return Constants.CLASSIFY_HOT;
    }
}
