package com.bj.buerteacher.api;

import com.bj.buerteacher.zzeaseui.EaseConstant;

/**
 * 常量类
 */
public class Constant extends EaseConstant {

    /**
     * The school server's address; every presenter request goes to a path below it. The start and
     * the tests point it at the stand-in server on this machine.
     */
    public static String SERVER_URL = "http://localhost:8089/";

    /**
     * Reasons an account session ends. Each value is distinct, so one string can say which reason
     * applied.
     */
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";

    /*标识消息类型  robot自定义扩展*/
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";


    /**
     * Fixed item keys, each prefixed with item_ and distinct from one another.
     */
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";

}
