package com.evritro.rlf.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.evritro.rlf.base.Constant;
import com.evritro.rlf.entity.result.BaseResult;

public class ResultUtil {

    public static boolean isSuccess(BaseResult result) {
        return result != null && result.getCode() == Constant.SUCCESS_CODE;
    }

    /**
     * True only for the server's success code. A refusal shows its message; a missing result is a
     * failure.
     */
    public static boolean checkCode(Context context, BaseResult result) {
        if (isSuccess(result)) {
            return true;
        }
        if (result != null && !TextUtils.isEmpty(result.getMsg())) {
            Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
