// Stand-in for TuSDK's StickerLocalPackage: the sticker groups on the device. No sticker files come with the
// stand-in, so a group is known by its id alone.
package org.lasque.tusdk.modules.view.widget.sticker;

import java.util.HashMap;
import java.util.Map;

public class StickerLocalPackage {
    private static final StickerLocalPackage shared = new StickerLocalPackage();
    private final Map<Long, StickerGroup> groups = new HashMap<>();

    public static StickerLocalPackage shared() {
        return shared;
    }

    public synchronized StickerGroup getStickerGroup(long groupId) {
        StickerGroup group = groups.get(groupId);
        if (group == null) {
            group = new StickerGroup();
            group.groupId = groupId;
            groups.put(groupId, group);
        }
        return group;
    }
}
