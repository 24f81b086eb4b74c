/*
 * Selects Constants.CLASSIFY_COMPLETE as the category filter for the shared classify book list.
 */
package com.lornero.tanyue.ui.fragment;

import com.lornero.tanyue.utils.Constants;

public class ClassifyCompleteFragment extends ClassifyChildFragment {
    @Override
    public int getClassifyType() {
        return Constants.CLASSIFY_COMPLETE;
    }
}
