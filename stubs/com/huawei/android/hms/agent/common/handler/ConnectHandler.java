// Stand-in for the Huawei HMS Agent kit's com.huawei.android.hms.agent.common.handler.ConnectHandler.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
