// Stand-in for the GeTui SDK's com.igexin.sdk.message.BindAliasCmdMessage.
package com.igexin.sdk.message;

public class BindAliasCmdMessage extends GTCmdMessage {
    private String sn;
    private String code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
