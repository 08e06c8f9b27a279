// Stand-in for the GeTui SDK's com.igexin.sdk.message.GTCmdMessage.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private int action;

    public int getAction() {
        return action;
    }
}
