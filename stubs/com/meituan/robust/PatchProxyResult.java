// Stand-in for Meituan Robust's runtime (hot-fix patches): no patch is loaded in this build.
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
