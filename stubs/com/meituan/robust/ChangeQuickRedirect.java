// Stand-in for Meituan Robust's runtime (hot-fix patches): no patch is loaded in this build.
package com.meituan.robust;

/** A loaded patch: answers whether it replaces a method, and runs the replacement. */
public interface ChangeQuickRedirect {
    boolean isSupport(String methodId, Object[] args);

    Object accessDispatch(String methodId, Object[] args);
}
