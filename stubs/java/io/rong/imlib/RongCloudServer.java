// Part of the RongCloud stand-in: the service side in this process, where another user's message enters (what the
// service's server API does for the app's backend). The local client gets it when it is the recipient: a private
// message to the connected user, or a message to a chat room it joined.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public final class RongCloudServer {
    private RongCloudServer() {
    }

    public static void publish(String fromUserId, Conversation.ConversationType type, String targetId, MessageContent content) {
        RongIMClient.getInstance().receive(fromUserId, type, targetId, content);
    }
}
