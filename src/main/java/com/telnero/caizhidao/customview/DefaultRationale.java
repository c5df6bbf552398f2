/*
 * Permission rationale that shows a non-cancelable dialog listing the requested permissions'
 * readable names, one per line. The positive button resumes the pending request through
 * executor.execute(), and the negative button abandons it through executor.cancel().
 */
package com.telnero.caizhidao.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.BaseAlertDialog;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * 自定义先缺少权限Dialog
 */
public final class DefaultRationale implements Rationale {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // The joined names are inserted into the message_permission_rationale format string, so
        // its wording and placement come from resources.
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, permissions)));
        BaseAlertDialog.newBuilder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.resume, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.execute();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.cancel();
                    }
                }).show();
    }
}
