/*
 * Binds download package entries into rows that show each package's name, a discount badge and a
 * background marking the selected package. The selection is one id held by the adapter and
 * compared during each bind, so a change made with setSelectedId shows only on rows bound after
 * it.
 */
package com.lornero.tanyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.DownloadPackageInfo;

import java.util.List;

public class PackageAdapter extends BaseQuickAdapter {

    /**
     * Starts at 0, so before any call to setSelectedId a package whose id is 0 is drawn as
     * selected.
     */
    int selectedId = 0;

    public PackageAdapter(List data) {
        super(R.layout.item_package, data);
    }

    public void setSelectedId(int id) {
        this.selectedId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPackage(helper, (DownloadPackageInfo) item);
    }

    protected void bindPackage(BaseViewHolder helper, DownloadPackageInfo item) {
        helper.setText(R.id.package_name, item.getName());

        // A discount of 0 hides the badge, 1 shows a fixed label, and any other value shows the
        // number with a suffix, e.g. 8 becomes "8折". Each branch sets visibility because rows are
        // reused.
        if (item.getDiscount() == 0) {
            helper.setVisible(R.id.discount_view, false);
        } else {
            helper.setVisible(R.id.discount_view, true);
            if (item.getDiscount() == 1) {
                helper.setText(R.id.discount_view, "特价书");
            } else {
                helper.setText(R.id.discount_view, item.getDiscount() + "折");
            }
        }

        // Only the row whose id equals selectedId gets the selected shape; every other row is
        // reset to the plain one.
        if (selectedId == item.getId()) {
            helper.setBackgroundRes(R.id.package_layout, R.drawable.shape_package);
        } else {
            helper.setBackgroundRes(R.id.package_layout, R.drawable.shape_logout);
        }
    }
}
