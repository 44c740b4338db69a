// Stand-in for PLDroidPlayer's IMediaController: the controls a PLVideoTextureView shows over itself.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {
    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void show();

    void hide();

    boolean isShowing();
}
