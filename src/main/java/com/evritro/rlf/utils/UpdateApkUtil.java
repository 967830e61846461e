/*
 * Borrows BasePresent's request plumbing by attaching the activity as its view. check sends this
 * build's version code, then compares the server's versionCode with the installed one before
 * showUpdateDialog runs. The dialog's update button hands version.url to whatever app views
 * addresses.
 */
package com.evritro.rlf.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.evritro.rlf.base.BasePresent;
import com.evritro.rlf.base.IBaseView;
import com.evritro.rlf.entity.request.ConfigRequest;
import com.evritro.rlf.entity.result.VersionResult;

import rx.functions.Action1;

/**
 * Asks the server for the newest version; when it is newer than this app, a dialog offers the
 * download address.
 */
public class UpdateApkUtil extends BasePresent<IBaseView> {

    private final Activity mActivity;

    public UpdateApkUtil(Activity activity) {
        mActivity = activity;
        // The activity must implement IBaseView; otherwise this cast throws in the constructor.
        attachView((IBaseView) activity);
    }

    public void check() {
        ConfigRequest request = new ConfigRequest();
        request.setV(AppUtils.getVersionCode(mActivity));
        request(getApi().getVersion(toMap(JSON.toJSONString(request))), new Action1<String>() {
            @Override
            public void call(String body) {
                VersionResult result = JSON.parseObject(body, VersionResult.class);
                if (ResultUtil.isSuccess(result) && result.getData() != null
                        && result.getData().versionCode > AppUtils.getVersionCode(mActivity)) {
                    showUpdateDialog(result.getData());
                }
            }
        });
    }

    private void showUpdateDialog(final VersionResult.Version version) {
        new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本 " + version.versionName)
                .setMessage(version.content)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starting from mActivity needs no NEW_TASK flag; the dialog dismisses
                        // itself after the tap.
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
