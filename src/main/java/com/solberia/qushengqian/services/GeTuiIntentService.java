/*
 * Receives callbacks from the Getui push SDK and mostly turns them into log lines, with two side
 * effects. Transparent-message payloads are decoded to text and passed to AppPushManager together
 * with the "gt" tag, and each reported client id is handed to AppPushManager.setAccount. Command
 * results are routed by their action value to one handler per command type. The tag and alias
 * handlers map the numeric result code to a string resource only to make the log readable.
 * Notification arrivals and clicks are only logged, and no state is kept between callbacks.
 */
package com.solberia.qushengqian.services;

import android.content.Context;
import android.util.Log;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.utils.AppPushManager;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs as the SDK's intent service, and every callback body sits behind a PatchProxy check so that
 * a loaded patch can replace it.
 */
public class GeTuiIntentService extends GTIntentService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        if (!PatchProxy.proxy(new Object[]{context, new Integer(pid)}, this, changeQuickRedirect, false, 532, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Log.d("janedoe", "onReceiveServicePid -> " + pid);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        if (!PatchProxy.proxy(new Object[]{context, gtTransmitMessage}, this, changeQuickRedirect, false, 533, new Class[]{Context.class, GTTransmitMessage.class}, Void.TYPE).isSupported) {
            String appid = gtTransmitMessage.getAppid();
            String taskid = gtTransmitMessage.getTaskId();
            String messageid = gtTransmitMessage.getMessageId();
            byte[] payload = gtTransmitMessage.getPayload();
            String pkg = gtTransmitMessage.getPkgName();
            String cid = gtTransmitMessage.getClientId();
            // Acknowledges the message to the push service with feedback action 90001 before the
            // payload is examined, so the acknowledgement is sent even when the payload is null;
            // its boolean result is only logged.
            Log.d("janedoe", "call sendFeedbackMessage = " + (PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001) ? "success" : "failed"));
            Log.d("janedoe", "onReceiveMessageData -> appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid);
            // A null payload is logged as an error and not forwarded; otherwise the bytes are
            // decoded with the platform default charset and handed on with the "gt" tag.
            if (payload == null) {
                Log.e("janedoe", "receiver payload = null");
            } else {
                AppPushManager.getInstance().handlePushDetail(context, new String(payload), "gt");
            }
            Log.d("janedoe", "----------------------------------------------------------------------------------------------");
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        if (!PatchProxy.proxy(new Object[]{context, clientid}, this, changeQuickRedirect, false, 534, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            Log.e("janedoe", "onReceiveClientId -> clientid = " + clientid);
            // Hands the client id assigned by the SDK to AppPushManager as the account, with no
            // null or empty check here.
            AppPushManager.getInstance().setAccount(clientid);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        // The boolean reaches the patch proxy as a Byte, 1 for online and 0 for offline.
        if (!PatchProxy.proxy(new Object[]{context, new Byte(online ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 535, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            Log.d("janedoe", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
        }
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        if (!PatchProxy.proxy(new Object[]{context, cmdMessage}, this, changeQuickRedirect, false, 536, new Class[]{Context.class, GTCmdMessage.class}, Void.TYPE).isSupported) {
            Log.d("janedoe", "onReceiveCommandResult -> " + cmdMessage);
            // The action value decides which message subtype the object is cast to; an action
            // other than these four matches no branch and gets only the log line above.
            int action = cmdMessage.getAction();
            if (action == 10009) {
                handleSetTagResult((SetTagCmdMessage) cmdMessage);
            } else if (action == 10010) {
                handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
            } else if (action == 10011) {
                handleUnBindAliasResult((UnBindAliasCmdMessage) cmdMessage);
            } else if (action == 10006) {
                handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        if (!PatchProxy.proxy(new Object[]{context, msg}, this, changeQuickRedirect, false, 537, new Class[]{Context.class, GTNotificationMessage.class}, Void.TYPE).isSupported) {
            // The getters are wrapped so that a failure while building the log line is printed as
            // a stack trace instead of escaping the callback.
            try {
                Log.d("janedoe", "onNotificationMessageArrived -> appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        if (!PatchProxy.proxy(new Object[]{context, msg}, this, changeQuickRedirect, false, 538, new Class[]{Context.class, GTNotificationMessage.class}, Void.TYPE).isSupported) {
            // Unlike the arrival callback, this log line is not wrapped in a try/catch.
            Log.d("janedoe", "onNotificationMessageClicked -> appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
        }
    }

    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        // Declared before the patch check; every switch branch, including default, assigns it, so
        // it is set before the log line reads it.
        int text;
        if (!PatchProxy.proxy(new Object[]{setTagCmdMsg}, this, changeQuickRedirect, false, 539, new Class[]{SetTagCmdMessage.class}, Void.TYPE).isSupported) {
            String sn = setTagCmdMsg.getSn();
            String code = setTagCmdMsg.getCode();
            // Integer.valueOf throws NumberFormatException when the code is not a plain integer,
            // which ends the handler before the log line. Code 0 means success and 20001 to 20010
            // map to specific errors, except 20007, which has no case and reaches
            // add_tag_unknown_exception through the default, as 20005 does.
            switch (Integer.valueOf(code).intValue()) {
                case 0:
                    text = R.string.add_tag_success;
                    break;
                case 20001:
                    text = R.string.add_tag_error_count;
                    break;
                case 20002:
                    text = R.string.add_tag_error_frequency;
                    break;
                case 20003:
                    text = R.string.add_tag_error_repeat;
                    break;
                case 20004:
                    text = R.string.add_tag_error_unbind;
                    break;
                case 20005:
                    text = R.string.add_tag_unknown_exception;
                    break;
                case 20006:
                    text = R.string.add_tag_error_null;
                    break;
                case 20008:
                    text = R.string.add_tag_error_not_online;
                    break;
                case 20009:
                    text = R.string.add_tag_error_black_list;
                    break;
                case 20010:
                    text = R.string.add_tag_error_exceed;
                    break;
                default:
                    text = R.string.add_tag_unknown_exception;
                    break;
            }
            // getString turns the chosen resource id into text from the app's resources, so the
            // log shows a message rather than a number.
            Log.d("janedoe", "settag result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
        }
    }

    private void handleBindAliasResult(BindAliasCmdMessage bindAliasCmdMsg) {
        int text;
        if (!PatchProxy.proxy(new Object[]{bindAliasCmdMsg}, this, changeQuickRedirect, false, 540, new Class[]{BindAliasCmdMessage.class}, Void.TYPE).isSupported) {
            String sn = bindAliasCmdMsg.getSn();
            String code = bindAliasCmdMsg.getCode();
            // Parsing works as in the tag handler, with success at 0 and errors from 30001 to
            // 30008; 30004 and any unlisted code, e.g. 30009, both resolve to
            // bind_alias_unknown_exception.
            switch (Integer.valueOf(code).intValue()) {
                case 0:
                    text = R.string.bind_alias_success;
                    break;
                case 30001:
                    text = R.string.bind_alias_error_frequency;
                    break;
                case 30002:
                    text = R.string.bind_alias_error_param_error;
                    break;
                case 30003:
                    text = R.string.bind_alias_error_request_filter;
                    break;
                case 30004:
                    text = R.string.bind_alias_unknown_exception;
                    break;
                case 30005:
                    text = R.string.bind_alias_error_cid_lost;
                    break;
                case 30006:
                    text = R.string.bind_alias_error_connect_lost;
                    break;
                case 30007:
                    text = R.string.bind_alias_error_alias_invalid;
                    break;
                case 30008:
                    text = R.string.bind_alias_error_sn_invalid;
                    break;
                default:
                    text = R.string.bind_alias_unknown_exception;
                    break;
            }
            Log.d("janedoe", "bindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
        }
    }

    private void handleUnBindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMsg) {
        int text;
        if (!PatchProxy.proxy(new Object[]{unBindAliasCmdMsg}, this, changeQuickRedirect, false, 541, new Class[]{UnBindAliasCmdMessage.class}, Void.TYPE).isSupported) {
            String sn = unBindAliasCmdMsg.getSn();
            String code = unBindAliasCmdMsg.getCode();
            // Uses the same 30001 to 30008 codes as the bind handler but selects the unbind_*
            // strings; 30004 and unlisted codes share unbind_alias_unknown_exception.
            switch (Integer.valueOf(code).intValue()) {
                case 0:
                    text = R.string.unbind_alias_success;
                    break;
                case 30001:
                    text = R.string.unbind_alias_error_frequency;
                    break;
                case 30002:
                    text = R.string.unbind_alias_error_param_error;
                    break;
                case 30003:
                    text = R.string.unbind_alias_error_request_filter;
                    break;
                case 30004:
                    text = R.string.unbind_alias_unknown_exception;
                    break;
                case 30005:
                    text = R.string.unbind_alias_error_cid_lost;
                    break;
                case 30006:
                    text = R.string.unbind_alias_error_connect_lost;
                    break;
                case 30007:
                    text = R.string.unbind_alias_error_alias_invalid;
                    break;
                case 30008:
                    text = R.string.unbind_alias_error_sn_invalid;
                    break;
                default:
                    text = R.string.unbind_alias_unknown_exception;
                    break;
            }
            Log.d("janedoe", "unbindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
        }
    }

    /**
     * Logs the feedback command's fields without interpreting them; the line reuses the
     * onReceiveCommandResult label, so it reads as part of that callback's output.
     */
    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        if (!PatchProxy.proxy(new Object[]{feedbackCmdMsg}, this, changeQuickRedirect, false, 542, new Class[]{FeedbackCmdMessage.class}, Void.TYPE).isSupported) {
            String appid = feedbackCmdMsg.getAppid();
            String taskid = feedbackCmdMsg.getTaskId();
            String actionid = feedbackCmdMsg.getActionId();
            String result = feedbackCmdMsg.getResult();
            // The timestamp is logged as the raw long the SDK returns, with no formatting.
            long timestamp = feedbackCmdMsg.getTimeStamp();
            Log.d("janedoe", "onReceiveCommandResult -> appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result + "\ncid = " + feedbackCmdMsg.getClientId() + "\ntimestamp = " + timestamp);
        }
    }
}
