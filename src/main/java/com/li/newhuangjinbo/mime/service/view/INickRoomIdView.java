package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.ModifyRoomIdBean;

/**
 * Callbacks that deliver a room-ID modification result or an error string, plus a no-argument
 * parsingFailure.
 */
public interface INickRoomIdView extends com.li.newhuangjinbo.base.BaseView {
    void onError(String s);

    void modifyLiveRoomId(ModifyRoomIdBean msg);

    /**
     * Takes no message, so it is a separate signal from onError.
     */
    void parsingFailure();
}
