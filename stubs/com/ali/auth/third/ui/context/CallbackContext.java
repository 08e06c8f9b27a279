// Stand-in for Alibaba's com.ali.auth.third.ui.context.CallbackContext: the stand-in sign-in opens no
// activity of its own, so no activity result is ever its to handle.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
