/*
 * Holds one filter entry: a position, a name string, a code string, the int values filterIcon and
 * filterSeletetIcon, and a selected flag. The constructor sets all six fields, and each field has
 * a getter and a setter, so an entry can be changed in place after it is built.
 */
package com.li.newhuangjinbo.live.mvp.model;

public class FilterModule {
    private int position;
    private String filterNmae;
    private String filterCode;
    private int filterIcon;
    private int filterSeletetIcon;
    /**
     * Nothing here links this flag to the icons or to other entries, so a caller moving the
     * selection must clear the old entry's flag itself.
     */
    private boolean isSelected;

    public FilterModule(int position, String filterNmae, String filterCode, int filterIcon, int filterSeletetIcon, boolean isSelected) {
        this.position = position;
        this.filterNmae = filterNmae;
        this.filterCode = filterCode;
        this.filterIcon = filterIcon;
        this.filterSeletetIcon = filterSeletetIcon;
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getFilterNmae() {
        return filterNmae;
    }

    public void setFilterNmae(String filterNmae) {
        this.filterNmae = filterNmae;
    }

    public String getFilterCode() {
        return filterCode;
    }

    public void setFilterCode(String filterCode) {
        this.filterCode = filterCode;
    }

    public int getFilterIcon() {
        return filterIcon;
    }

    public void setFilterIcon(int filterIcon) {
        this.filterIcon = filterIcon;
    }

    public int getFilterSeletetIcon() {
        return filterSeletetIcon;
    }

    public void setFilterSeletetIcon(int filterSeletetIcon) {
        this.filterSeletetIcon = filterSeletetIcon;
    }
}
