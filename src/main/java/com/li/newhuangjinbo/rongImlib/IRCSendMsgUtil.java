package com.li.newhuangjinbo.rongImlib;

/**
 * Chat messaging calls. Every id, count and type is passed as a String.
 */
public interface IRCSendMsgUtil {


    void initRongChat(String token, String user_id, String nickName);

    /**
     * gift_num is a String, like the ids around it.
     */
    void sendGiftMsg(String to_id, String from_id, String face, String nickname, String sex, String text, String img, String gift_id, String gift_num);

    void sendInforMsg(String face, String nickname, String sex, String text);

    void sendRedPacMsg(String from_id, String rp_id, String rp_msg);

    void sendRefreshrMsg(String from_id, String group_id, String refreshMsg);

    void sendManageMsg(String msg, String member_id, String msg_type, String endTime, String msgcontent);

    void joinChatRoom(String room_id, Boolean islogin, String member_id, double lat, int lon);

    void quitChatRoom();

}
