package com.lornero.tanyue.ui.fragment;

/**
 * The channel type is the string "2"; MaleFragment returns "1".
 */
public class FemaleFragment extends StoreFragment {

    @Override
    public String getChannelType() {
        return "2";
    }
}
