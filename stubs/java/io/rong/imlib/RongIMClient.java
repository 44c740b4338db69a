// Stand-in for RongCloud's RongIMClient: a small IM client working in this process. connect takes a token of the
// form "<userId>:<secret>" (anything else is refused with onTokenIncorrect) and reports the user id; the client
// joins and quits chat rooms, sends to a chat room it joined or to a user, keeps each conversation's history
// (messages whose @MessageTag is ISPERSISTED, stored as encoded and decoded back through the registered type's
// byte[] constructor, as delivered), recalls and deletes messages and counts unread private messages. Messages
// from other users come in through RongCloudServer.publish and go to the receive listener; as with the real
// service, a client gets no copy of what it sends itself (the send callback reports it). Results and messages are
// reported on the main looper. The state starts afresh when init is called with another application.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {
    public enum ErrorCode {
        /**
         * The numbers 1 to 7 belong to this stub only; the SDK's error codes carry other values,
         * so getValue() here will not match a code from the SDK.
         */
        NOT_CONNECTED(1),
        PARAMETER_ERROR(2),
        NOT_IN_CHATROOM(3),
        CHATROOM_NOT_EXIST(4),
        MESSAGE_NOT_FOUND(5),
        KICKED_FROM_CHATROOM(6),
        FORBIDDEN_IN_CHATROOM(7);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface RecallMessageListener {
        void onMessageRecalled(int messageId, RecallNotificationMessage message);
    }

    private static RongIMClient instance = new RongIMClient();
    private static Context application;

    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private final Set<String> joinedRooms = new HashSet<>();
    private final Set<String> knownRooms = new HashSet<>();
    private final Map<String, List<Message>> history = new HashMap<>();
    private final Map<String, Message> conversations = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private OnReceiveMessageListener receiveListener;
    private RecallMessageListener recallListener;
    private String userId;
    private int nextMessageId = 1;

    private RongIMClient() {
        types.put("RC:TxtMsg", TextMessage.class);
        types.put("RC:RcNtf", RecallNotificationMessage.class);
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    public static synchronized void init(Context context, String appKey) {
        Context app = context.getApplicationContext();
        if (application != null && application != app) {
            instance = new RongIMClient();
        }
        application = app;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        instance.receiveListener = listener;
    }

    public static void setRecallMessageListener(RecallMessageListener listener) {
        instance.recallListener = listener;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no @MessageTag");
        }
        synchronized (instance) {
            instance.types.put(tag.value(), type);
        }
    }

    public static RongIMClient connect(String token, final ConnectCallback callback) {
        final RongIMClient client = instance;
        int colon = token == null ? -1 : token.indexOf(':');
        if (colon <= 0 || colon == token.length() - 1) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onTokenIncorrect();
                }
            });
            return client;
        }
        final String id = token.substring(0, colon);
        synchronized (client) {
            // Only the joined rooms reset when another user connects; history, conversations and
            // unread counts stay in this one client, whereas the SDK keeps a separate local store
            // for each user.
            if (!id.equals(client.userId)) {
                client.joinedRooms.clear();
            }
            client.userId = id;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(id);
            }
        });
        return client;
    }

    public synchronized void disconnect() {
        userId = null;
        joinedRooms.clear();
    }

    /**
     * In the SDK, logout also stops push notifications while disconnect keeps them; here both only
     * drop the user and the joined rooms.
     */
    public void logout() {
        disconnect();
    }

    public synchronized void joinChatRoom(String roomId, int defMessageCount, final OperationCallback callback) {
        final ErrorCode error = userId == null ? ErrorCode.NOT_CONNECTED : TextUtils.isEmpty(roomId) ? ErrorCode.PARAMETER_ERROR : null;
        if (error == null) {
            joinedRooms.add(roomId);
            knownRooms.add(roomId);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(error);
                }
            }
        });
        // A count of 0 or below delivers no recent messages here, and any positive count is used
        // as given; the SDK reads -1 as none, reads 0 as its default of 10, and caps the count at
        // 50.
        if (error == null && defMessageCount > 0) {
            List<Message> recent = new ArrayList<>();
            for (Message m : list(Conversation.ConversationType.CHATROOM, roomId)) {
                if (!userId.equals(m.getSenderUserId())) {
                    recent.add(m);
                }
            }
            for (Message m : recent.subList(Math.max(0, recent.size() - defMessageCount), recent.size())) {
                deliver(m);
            }
        }
    }

    /** Fails with CHATROOM_NOT_EXIST for a room nobody has joined or sent to. */
    public synchronized void joinExistChatRoom(String roomId, int defMessageCount, final OperationCallback callback) {
        if (roomId != null && !knownRooms.contains(roomId)) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ErrorCode.CHATROOM_NOT_EXIST);
                }
            });
            return;
        }
        joinChatRoom(roomId, defMessageCount, callback);
    }

    public synchronized void quitChatRoom(String roomId, final OperationCallback callback) {
        final boolean joined = joinedRooms.remove(roomId);
        post(new Runnable() {
            @Override
            public void run() {
                if (joined) {
                    callback.onSuccess();
                } else {
                    callback.onError(ErrorCode.NOT_IN_CHATROOM);
                }
            }
        });
    }

    /**
     * pushContent and pushData are ignored here; the SDK uses them for the push notification sent
     * to an offline recipient.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final SendMessageCallback callback, final ResultCallback<Message> resultCallback) {
        final ErrorCode error = send(message);
        post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    if (callback != null) callback.onSuccess(message.getMessageId());
                    if (resultCallback != null) resultCallback.onSuccess(message);
                } else {
                    if (callback != null) callback.onError(message.getMessageId(), error);
                    if (resultCallback != null) resultCallback.onError(error);
                }
            }
        });
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final Message message = Message.obtain(targetId, type, content);
        final ErrorCode error = send(message);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            }
        });
    }

    /**
     * A send that fails here is neither stored nor given a message id, and the
     * ISendMessageCallback gets no onAttached; the SDK stores and attaches the message before
     * sending, then marks it as failed.
     */
    private synchronized ErrorCode send(Message message) {
        if (userId == null) {
            return ErrorCode.NOT_CONNECTED;
        }
        if (message.getContent() == null || TextUtils.isEmpty(message.getTargetId()) || message.getConversationType() == null) {
            return ErrorCode.PARAMETER_ERROR;
        }
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM && !joinedRooms.contains(message.getTargetId())) {
            return ErrorCode.NOT_IN_CHATROOM;
        }
        message.setMessageId(nextMessageId++);
        message.setSenderUserId(userId);
        message.setSentTime(System.currentTimeMillis());
        message.setReceivedTime(message.getSentTime());
        store(message.withContent(decode(message)), false);
        return null;
    }

    /** A message another user sent: kept and delivered when this client is its recipient. */
    synchronized void receive(String fromUserId, Conversation.ConversationType type, String targetId, MessageContent content) {
        if (type == Conversation.ConversationType.CHATROOM) {
            knownRooms.add(targetId);
        }
        boolean forMe = type == Conversation.ConversationType.CHATROOM
                ? joinedRooms.contains(targetId) : userId != null && userId.equals(targetId);
        if (!forMe || fromUserId == null || fromUserId.equals(userId)) {
            return;
        }
        Message message = Message.obtain(type == Conversation.ConversationType.PRIVATE ? fromUserId : targetId, type, content);
        message.setMessageId(nextMessageId++);
        message.setSenderUserId(fromUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setReceivedTime(message.getSentTime());
        Message decoded = message.withContent(decode(message));
        store(decoded, true);
        deliver(decoded);
    }

    private void deliver(final Message message) {
        final OnReceiveMessageListener listener = receiveListener;
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                // left is always 0 here, where the SDK passes how many received messages are still
                // waiting to be delivered after this one.
                listener.onReceived(message, 0);
            }
        });
    }

    private MessageContent decode(Message message) {
        Class<? extends MessageContent> type = types.get(message.getObjectName());
        MessageContent content = message.getContent();
        if (type == null) {
            return content;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            return content;
        }
    }

    private static int flag(Message message) {
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        return tag == null ? 0 : tag.flag();
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private void store(Message message, boolean incoming) {
        int flag = flag(message);
        String key = key(message.getConversationType(), message.getTargetId());
        if ((flag & MessageTag.ISPERSISTED) != 0) {
            List<Message> messages = history.get(key);
            if (messages == null) {
                messages = new ArrayList<>();
                history.put(key, messages);
            }
            messages.add(message);
        }
        // Only private messages create a conversation entry and an unread count here; the SDK also
        // lists group and system conversations.
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE && (flag & MessageTag.ISPERSISTED) != 0) {
            conversations.remove(key);
            conversations.put(key, message);
            if (incoming && (flag & MessageTag.ISCOUNTED) != 0) {
                Integer count = unread.get(key);
                unread.put(key, count == null ? 1 : count + 1);
            }
        }
    }

    private List<Message> list(Conversation.ConversationType type, String targetId) {
        List<Message> messages = history.get(key(type, targetId));
        return messages == null ? Collections.<Message>emptyList() : messages;
    }

    /** Newest first; oldestMessageId -1 starts from the newest, else only older messages are given. */
    public synchronized void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName,
                                                int oldestMessageId, int count, final ResultCallback<List<Message>> callback) {
        final List<Message> result = new ArrayList<>();
        List<Message> messages = list(type, targetId);
        for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
            Message m = messages.get(i);
            if ((oldestMessageId <= 0 || m.getMessageId() < oldestMessageId)
                    && (objectName == null || objectName.equals(m.getObjectName()))) {
                result.add(m);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /** Only a message this user sent can be recalled; it is replaced in history by the recall notice. */
    public synchronized void recallMessage(Message message, String pushContent, final ResultCallback<RecallNotificationMessage> callback) {
        ErrorCode error = userId == null ? ErrorCode.NOT_CONNECTED : ErrorCode.MESSAGE_NOT_FOUND;
        RecallNotificationMessage notice = null;
        if (userId != null && message != null) {
            List<Message> messages = history.get(key(message.getConversationType(), message.getTargetId()));
            for (int i = 0; messages != null && i < messages.size(); i++) {
                Message m = messages.get(i);
                if (m.getMessageId() == message.getMessageId() && userId.equals(m.getSenderUserId())) {
                    notice = new RecallNotificationMessage(userId, System.currentTimeMillis(), m.getObjectName());
                    messages.set(i, m.withContent(notice));
                    String key = key(m.getConversationType(), m.getTargetId());
                    if (conversations.get(key) != null && conversations.get(key).getMessageId() == m.getMessageId()) {
                        conversations.put(key, messages.get(i));
                    }
                    error = null;
                    break;
                }
            }
        }
        final ErrorCode failure = error;
        final RecallNotificationMessage result = notice;
        post(new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(failure);
                }
            }
        });
    }

    public synchronized void deleteMessages(int[] messageIds, final ResultCallback<Boolean> callback) {
        Set<Integer> ids = new HashSet<>();
        for (int id : messageIds) {
            ids.add(id);
        }
        for (List<Message> messages : history.values()) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (ids.contains(messages.get(i).getMessageId())) {
                    messages.remove(i);
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(true);
            }
        });
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                                       final ResultCallback<Boolean> callback) {
        unread.remove(key(type, targetId));
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(true);
            }
        });
    }

    /** Drops the conversation from the list (its history stays); false when there was none. */
    public synchronized void removeConversation(Conversation.ConversationType type, String targetId,
                                                final ResultCallback<Boolean> callback) {
        String key = key(type, targetId);
        final boolean removed = conversations.remove(key) != null;
        unread.remove(key);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(removed);
            }
        });
    }

    /** The private conversations, latest first. */
    public synchronized void getConversationList(final ResultCallback<List<Conversation>> callback) {
        final List<Conversation> list = new ArrayList<>();
        for (Map.Entry<String, Message> e : conversations.entrySet()) {
            Message latest = e.getValue();
            Integer count = unread.get(e.getKey());
            list.add(0, new Conversation(latest.getConversationType(), latest.getTargetId(), count == null ? 0 : count, latest));
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(list);
            }
        });
    }

    public synchronized void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        int total = 0;
        for (int count : unread.values()) {
            total += count;
        }
        final int result = total;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
