// Stand-in for TuSDK's selectable list cell: told when it is selected or deselected.
package org.lasque.tusdk.core.view.listview;

public interface TuSdkListSelectableCellViewInterface {
    void onCellSelected(int position);

    void onCellDeselected();
}
