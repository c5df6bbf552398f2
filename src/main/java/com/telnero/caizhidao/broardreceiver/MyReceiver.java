package com.telnero.caizhidao.broardreceiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.FailedPassActivity;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.activity.MessageActivity;
import com.telnero.caizhidao.activity.WebPicActivity;
import com.telnero.caizhidao.enity.BigVMessageEntity;
import com.telnero.caizhidao.enity.TellMainCircleBean;
import com.telnero.caizhidao.enity.TellMessageUpdateBean;
import com.telnero.caizhidao.utils.DeafultToast;
import com.telnero.caizhidao.utils.InitUtils;
import com.telnero.caizhidao.utils.ThreadPoolManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Fields carry state between the helpers within one onReceive call. messageNotify sets
     * pushType and extras, and showNotification reads them afterwards.
     */
    private static final String TAG = "JPush";
    private static final String TAG_LOG = "OO";
    private NotificationManager notifyManager;
    private NotificationCompat.Builder notifyBuilder;
    private Intent targetIntent;
    private int notification_num;
    private int type, turnType, pushType;
    private String extras, oid;
    private Bitmap bitmap_default;

    /**
     * Created with the receiver, so it is bound to that thread's looper. It builds the
     * notification with default sound and vibration and posts it under the id notification_num.
     * The message contents are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyBuilder.setSmallIcon(R.drawable.jpush_notification_icon);
            Notification notification = notifyBuilder.build();
            notification.defaults = notification.defaults | Notification.DEFAULT_SOUND;
            notification.defaults = notification.defaults | Notification.DEFAULT_VIBRATE;
            notifyManager.notify(notification_num, notification);
        }
    };

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.e(TAG, "[MyReceiver]接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // Must run before the pushType check below, because it sets pushType from this
            // message's extras.
            messageNotify(context, bundle);
            // A custom message becomes a local notification only when pushType is not 6 and
            // "push_status" is false.
            if (pushType == 6 || SPUtil.getBooleanFromKey(context, "push_status")) {
            } else {
                showNotification(context, bundle);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            messageNotify(context, bundle);
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            // This clears every notification of the app, not only the one just received.
            if (SPUtil.getBooleanFromKey(context, "push_status") || pushType == 6) {
                JPushInterface.clearAllNotifications(context);
            }
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            // Routes the opened notification to a screen chosen from its JSON extras.
            customActivity(context, bundle);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * turnType 1 picks a screen by pushType. 1 opens content, 2 opens the audio details, 5 depends
     * on activityType, 7 opens messages and anything else opens MainActivity. turnType 2 opens
     * MainActivity and turnType 3 opens FailedPassActivity. Missing keys read as 0 or "".
     */
    private void customActivity(final Context context, Bundle bundle) {
        extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String content = bundle.getString(JPushInterface.EXTRA_ALERT);
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject jsonObject = new JSONObject(extras);
                // This local turnType shadows the field, so the field keeps the value set by
                // messageNotify.
                int turnType = jsonObject.optInt("turnType");
                if (turnType == 1) {
                    type = jsonObject.optInt("pushType");
                    oid = jsonObject.optString("oid");
                    //内容
                    if (type == 1) {
                        targetIntent = new Intent(context, MainContentActivity.class);
                        targetIntent.putExtra("id", oid);//主题Id
                        targetIntent.putExtra("sourceType", "3");
                        //音频
                    } else if (type == 2) {
                        targetIntent = new Intent(context, InformationSelectionDetailsActivity.class);
                        targetIntent.putExtra("oid", oid);
                        targetIntent.putExtra("type", "3");
                        targetIntent.putExtra("source", "5");
                        //http类型
                    } else if (type == 5) {
                        int activityType = jsonObject.optInt("activityType");
                        //弹窗
                        if (activityType == 3) {
                            String file = jsonObject.optString("file");
                            String url = jsonObject.optString("url");
                            targetIntent = new Intent(context, WebPicActivity.class);
                            targetIntent.putExtra("title", title);
                            targetIntent.putExtra("content", content);
                            targetIntent.putExtra("file", file);
                            targetIntent.putExtra("url", url);
                        } else if (activityType == 1) {
                            oid = jsonObject.optString("oid");
                            targetIntent = new Intent(context, MainContentActivity.class);
                            targetIntent.putExtra("id", oid);//主题Id
                            targetIntent.putExtra("sourceType", "3");
                        } else if (activityType == 2) {
                            oid = jsonObject.optString("oid");
                            targetIntent = new Intent(context, InformationSelectionDetailsActivity.class);
                            targetIntent.putExtra("oid", oid);
                            targetIntent.putExtra("type", "3");
                            targetIntent.putExtra("source", "5");
                        }
                        //通知消息
                    } else if (type == 7) {
                        targetIntent = new Intent(context, MessageActivity.class);
                    } else {
                        targetIntent = new Intent(context, MainActivity.class);
                    }
                } else if (turnType == 2) {
                    targetIntent = new Intent(context, MainActivity.class);
                } else if (turnType == 3) {
                    targetIntent = new Intent(context, FailedPassActivity.class);
                    targetIntent.putExtra("title", title);
                    targetIntent.putExtra("content", content);
                    targetIntent.putExtra("flag", "");
                }
                // NEW_TASK is required when starting from a receiver context. CLEAR_TOP reuses an
                // existing instance in the task.
                targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(targetIntent);
            } catch (Exception e) {
                DeafultToast.show("无正确数据传递");
            }
        } else {
            // Empty extras always open MainActivity.
            targetIntent = new Intent(context, MainActivity.class);
            targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(targetIntent);
        }
    }

    /**
     * 若因为新消息到来，应通知我的消息和主页的绿点；极光端控制的需要通知更新我的消息
     *
     * @param context
     * @param bundle
     */
    private void messageNotify(Context context, Bundle bundle) {
        // Read before parsing. Empty extras or a JSONException leave all counters unchanged.
        int count = SPUtil.getIntValue(context, "count");
        extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject jsonObject = new JSONObject(extras);
                turnType = jsonObject.optInt("turnType");
                //第一个turnType为1的情况
                if (turnType == 1) {
                    // This field is read by onReceive after this method returns.
                    pushType = jsonObject.optInt("pushType");
                    if (pushType == 6) {
                        // pushType 6 has its own counter and image. It is posted sticky so
                        // subscribers that register later still receive it.
                        SPUtil.setIntValue(context, "BigVMessageCount", SPUtil.getIntValue(context, "BigVMessageCount") + 1);
                        //大V消息是否有提示红点
                        String bigVImage = jsonObject.optString("image");
                        SPUtil.setValue(context, "BigVImage", bigVImage);
                        EventBus.getDefault().postSticky(new BigVMessageEntity(bigVImage));
                    } else {
                        // "count" grows only while "userUuid" is non-empty.
                        if (!TextUtils.isEmpty(SPUtil.getFormKey(context, "userUuid"))) {
                            SPUtil.setIntValue(context, "count", count + 1);
                            EventBus.getDefault().post(new TellMainCircleBean());
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(SPUtil.getFormKey(context, "userUuid"))) {
                        SPUtil.setIntValue(context, "count", count + 1);
                        EventBus.getDefault().post(new TellMainCircleBean());
                        // Only non-turnType-1 messages also post the sticky TellMessageUpdateBean.
                        EventBus.getDefault().postSticky(new TellMessageUpdateBean());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送系统消息
     *
     * @param context 程序上下文
     * @param bundle  消息bundle
     */
    private void showNotification(final Context context, Bundle bundle) {
        // The slot cycles 1 to 5. For example, stored 3 gives 4, while stored 5 gives 6, which
        // resets to 1. A sixth notification therefore replaces the first still shown.
        notification_num = SPUtil.getIntValue(context, "notification");
        notification_num = notification_num + 1;
        SPUtil.setIntValue(context, "notification", notification_num);
        if (notification_num > 5) {
            notification_num = 1;
            SPUtil.setIntValue(context, "notification", notification_num);
        }
        notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyBuilder = new NotificationCompat.Builder(context);
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        targetIntent = new Intent(context, MainActivity.class);
        // extras was set by messageNotify earlier in the same onReceive call.
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject jsonObject = new JSONObject(extras);
                Log.e("PUSH_DATA", jsonObject.toString());
                int turnType = jsonObject.optInt("turnType");
                if (turnType == 1) {
                    type = jsonObject.optInt("pushType");
                    oid = jsonObject.optString("oid");

                    //内容
                    if (type == 1) {
                        targetIntent = new Intent(context, MainContentActivity.class);
                        targetIntent.putExtra("id", oid);//主题Id
                        targetIntent.putExtra("sourceType", "3");
                        //音频
                    } else if (type == 2) {
                        targetIntent = new Intent(context, InformationSelectionDetailsActivity.class);
                        targetIntent.putExtra("oid", oid);
                        targetIntent.putExtra("type", "3");
                        targetIntent.putExtra("source", "5");
                        //http类型
                    } else if (type == 5) {
                        int activityType = jsonObject.optInt("activityType");
                        //弹窗
                        if (activityType == 3) {
                            String file = jsonObject.optString("file");
                            String url = jsonObject.optString("url");
                            targetIntent = new Intent(context, WebPicActivity.class);
                            targetIntent.putExtra("title", title);
                            targetIntent.putExtra("content", content);
                            targetIntent.putExtra("file", file);
                            targetIntent.putExtra("url", url);
                        } else if (activityType == 1) {
                            oid = jsonObject.optString("oid");
                            targetIntent = new Intent(context, MainContentActivity.class);
                            targetIntent.putExtra("id", oid);//主题Id
                            targetIntent.putExtra("sourceType", "3");
                        } else if (activityType == 2) {
                            oid = jsonObject.optString("oid");
                            targetIntent = new Intent(context, InformationSelectionDetailsActivity.class);
                            targetIntent.putExtra("oid", oid);
                            targetIntent.putExtra("type", "3");
                            targetIntent.putExtra("source", "5");
                        }
                        //通知消息
                    } else if (type == 7) {
                        targetIntent = new Intent(context, MessageActivity.class);
                    } else {
                        targetIntent = new Intent(context, MainActivity.class);
                    }
                } else if (turnType == 2) {
                    targetIntent = new Intent(context, MainActivity.class);
                } else if (turnType == 3) {
                    //弹窗
                    int isUser = jsonObject.optInt("isUser");
                    if (isUser == 1) {
                        String reason = jsonObject.optString("reason");
                        targetIntent = new Intent(context, FailedPassActivity.class);
                        targetIntent.putExtra("title", content);
                        targetIntent.putExtra("content", "");
                        targetIntent.putExtra("reason", reason);
                        targetIntent.putExtra("flag", "");
                        //跳转主页
                    } else if (isUser == 0) {
                        targetIntent = new Intent(context, MainActivity.class);
                    }
                }
            } catch (Exception e) {
                DeafultToast.show("无正确数据传递");
            }
        } else {
            targetIntent = new Intent(context, MainActivity.class);
        }
        // The request code 1000 + slot (1001 to 1005) keeps each slot's PendingIntent distinct.
        // FLAG_UPDATE_CURRENT replaces the extras when a slot is reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1000 + notification_num, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notifyBuilder.setContentTitle(title);
        notifyBuilder.setContentText(content);
        notifyBuilder.setContentIntent(pendingIntent);
        notifyBuilder.setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = null;
            // There is one channel, whose id is the package name. Recreating an existing channel
            // keeps its importance and may only rename it.
            notificationChannel = new NotificationChannel(context.getPackageName(), String.valueOf(notification_num), NotificationManager.IMPORTANCE_DEFAULT);
            notifyManager.createNotificationChannel(notificationChannel);
        }
        // NotificationCompat ignores the channel id below Android O.
        notifyBuilder.setChannelId(context.getPackageName());
        // 创建默认图片
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                bitmap_default = BitmapFactory.decodeResource(InitUtils.getResource(), R.drawable.jpush_notification);
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 从网络地址加载图片
     *
     * @param urlString 图片地址链接
     * @return 加载得到的图片，失败时为 null
     */
    public Bitmap returnBitMap(String urlString) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Typed keys are read with their own getters. Other keys are read as strings, so
        // non-string values print as null.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra is logged and skipped. Otherwise each JSON key is printed as its
                // own line.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;

                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {

    }
}
