// Stand-in for the GeTui SDK's com.igexin.sdk.message.GTNotificationMessage.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {
    /**
     * Nothing here sets these, so getters give null.
     */
    private String taskId;
    private String messageId;
    private String title;
    private String content;

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
