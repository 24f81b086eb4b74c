/*
 * Returns Constants.CHANNEL_MALE as the channel type for this StoreFragment page.
 */
package com.lornero.tanyue.ui.fragment;

import com.lornero.tanyue.utils.Constants;

public class MaleFragment extends StoreFragment {

    @Override
    public String getChannelType() {
        return Constants.CHANNEL_MALE;
    }
}
