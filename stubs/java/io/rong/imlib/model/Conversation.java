// Stand-in for RongCloud's Conversation: one private conversation of the local client, with its unread count and
// latest message.
package io.rong.imlib.model;

public class Conversation {
    /**
     * Only two of RongCloud's conversation types exist in this stub; the real SDK also has others,
     * such as GROUP and SYSTEM.
     */
    public enum ConversationType { PRIVATE, CHATROOM }

    private final ConversationType conversationType;
    private final String targetId;
    private final int unreadMessageCount;
    private final Message latest;

    public Conversation(ConversationType conversationType, String targetId, int unreadMessageCount, Message latest) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.unreadMessageCount = unreadMessageCount;
        this.latest = latest;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latest == null ? null : latest.getContent();
    }

    public long getReceivedTime() {
        return latest == null ? 0 : latest.getReceivedTime();
    }

    /** The name and portrait attached to the latest message. */
    public String getSenderUserName() {
        UserInfo user = latest == null || latest.getContent() == null ? null : latest.getContent().getUserInfo();
        return user == null ? null : user.getName();
    }

    public String getPortraitUrl() {
        UserInfo user = latest == null || latest.getContent() == null ? null : latest.getContent().getUserInfo();
        return user == null || user.getPortraitUri() == null ? null : user.getPortraitUri().toString();
    }
}
