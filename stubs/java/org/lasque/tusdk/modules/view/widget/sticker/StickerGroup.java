// Stand-in for TuSDK's StickerGroup: a set of live stickers (id, preview image name, name).
package org.lasque.tusdk.modules.view.widget.sticker;

public class StickerGroup {
    public long groupId;
    public String previewName;
    public String name;
}
