/*
 * Declares the chat-room messaging contract: set up the local user, join or quit a room, and send
 * gift, info, red-packet, refresh and management messages, each carrying the sender's level as a
 * String.
 */
package com.li.newhuangjinbo.rongImlib;

public interface IRCSendMsgUtil {


    void initRongChat(String userId, String userName, String imageUrl);

    /**
     * giftNum is a String, like the ids around it.
     */
    void sendGiftMsg(String giftNum, String type, String giftId, String giftImageUrl, String giftName, String userLevel, String presentName, String presentImageUrl, String sendGold);

    void sendInforMsg(String messageType, String userLevel, String content, String usersGoldBeans);

    void sendRedPacMsg(String userLevel, String redPackageId, String content);

    void sendRefreshrMsg(String userLevel, String goldNum, String heartNum);

    void sendManageMsg(String type, String userLevel, String kickerId, String kickerName, String content);

    /**
     * isAnchor is a boxed Boolean; gold beans come in as a double here but as a String in
     * sendInforMsg.
     */
    void joinChatRoom(String roomId, Boolean isAnchor, String userLevel, double usersGoldBeans, int inVideoPlayer);

    void quitChatRoom();

}
