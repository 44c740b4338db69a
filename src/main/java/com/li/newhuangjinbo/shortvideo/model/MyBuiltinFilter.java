/*
 * Pairs a builtin filter's name and asset path with a selection flag, so a filter list can mark
 * the chosen entry.
 */
package com.li.newhuangjinbo.shortvideo.model;

import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

public class MyBuiltinFilter extends PLBuiltinFilter {
    private boolean isSelected;

    public MyBuiltinFilter() {
        super.setName("");
        super.setAssetFilePath("");

    }

    /**
     * Copies only the name and asset path from the given filter.
     */
    public MyBuiltinFilter(PLBuiltinFilter filter) {
        super.setName(filter.getName());
        super.setAssetFilePath(filter.getAssetFilePath());
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
