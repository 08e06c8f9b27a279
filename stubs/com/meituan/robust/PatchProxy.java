// Stand-in for Meituan Robust's runtime (hot-fix patches): no patch is loaded in this build.
// With no redirect set (always, here) every method runs its own body; a set redirect is asked.
package com.meituan.robust;

public class PatchProxy {
    private static String methodId(Object current, int methodNo) {
        return (current == null ? "static" : current.getClass().getName()) + ":" + methodNo;
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                    int methodNo, Class[] paramTypes, Class returnType) {
        return redirect != null && redirect.isSupport(methodId(current, methodNo), args);
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                        int methodNo, Class[] paramTypes, Class returnType) {
        return redirect.accessDispatch(methodId(current, methodNo), args);
    }

    public static void accessDispatchVoid(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                          int methodNo, Class[] paramTypes, Class returnType) {
        redirect.accessDispatch(methodId(current, methodNo), args);
    }

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                         int methodNo, Class[] paramTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (isSupport(args, current, redirect, isStatic, methodNo, paramTypes, returnType)) {
            result.isSupported = true;
            result.result = accessDispatch(args, current, redirect, isStatic, methodNo, paramTypes, returnType);
        }
        return result;
    }
}
