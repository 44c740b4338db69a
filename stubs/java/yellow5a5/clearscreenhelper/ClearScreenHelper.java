// Stand-in for ClearScreenHelper (yellow5a5.clearscreenhelper.ClearScreenHelper): binds views (cells) to a
// FrameRootView so that a swipe across the root in the set direction slides them off the screen and a swipe back
// brings them again. The bound cells live in the root, so any helper on the same root can unbind them.
package yellow5a5.clearscreenhelper;

import android.content.Context;
import android.view.View;

import yellow5a5.clearscreenhelper.View.FrameRootView;

public class ClearScreenHelper {
    private final FrameRootView root;

    public ClearScreenHelper(Context context, FrameRootView root) {
        this.root = root;
    }

    public void bind(View... cells) {
        for (View cell : cells) {
            root.addCell(cell);
        }
    }

    public void setOrientation(Constants.Orientation orientation) {
        root.setOrientation(orientation);
    }

    /** Puts every bound cell back in place and unbinds it. */
    public void unbindAllCell() {
        root.removeAllCells();
    }
}
