// Stand-in for guideview (com.blog.www.guideview.Component): a piece of a guide overlay, placed beside the highlighted
// target. getAnchor says on which side (the ANCHOR_ values), getFitPosition how it lines up along that side (the FIT_
// values), and the offsets (dp) shift it from there.
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 3;
    int ANCHOR_TOP = 4;
    int ANCHOR_OVER = 5;

    int FIT_CENTER = 16;
    int FIT_START = 32;
    int FIT_END = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
