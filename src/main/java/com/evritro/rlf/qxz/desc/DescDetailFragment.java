/*
 * Each time the tab shows, it asks the presenter for the user's info with a bare token request.
 * From the answer it fills the counts, incomes, texts and three QR images, and keeps the user for
 * sharing. The click handlers toggle the rule text, open the record screen or the configured ad
 * page, and copy the code. They also save the share card as a PNG, and send either a WeChat link
 * to a chat or the saved card to the timeline.
 */
package com.evritro.rlf.qxz.desc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evritro.rlf.R;
import com.evritro.rlf.base.BaseFragment;
import com.evritro.rlf.base.Constant;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.entity.result.QxzUserResult;
import com.evritro.rlf.utils.AppUtils;
import com.evritro.rlf.utils.FileUtils;
import com.evritro.rlf.utils.ResultUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The apprentice page: counts and incomes from the user's apprentices, the invite code with its QR
 * codes, and the ways to share them.
 * The committed DescDetailFragment_ViewBinding assigns the views and clicks.
 */
public class DescDetailFragment extends BaseFragment {

    NestedScrollView mSV;
    TextView mtvValidDescCount;
    TextView mtvTotalDescCount;
    TextView mtvDescDescCount;
    TextView mtvDescIncome;
    TextView mtvIncomeFromDesc;
    TextView mtvIncomeFromDescDesc;
    TextView mtvTodayDescNum;
    TextView mtvCode;
    RecyclerView mRecyDoc;
    TextView mtvLevel;
    TextView mtvAwardPrevalidTip;
    TextView mtvShareMoney;
    View mShareBody;
    TextView mtvTotalDeescIncome;
    TextView mtvShareType4Code;
    ImageView mivCode;
    ImageView mivShareType4CodeOne;
    ImageView mivShareType4CodeTwo;
    CheckBox mCbRule;
    TextView mtvRuleDetail;

    /**
     * The five share-type buttons; goShareType marks only the clicked one as selected.
     */
    private static final int[] SHARE_BUTTONS = {R.id.btn_share_1, R.id.btn_share_2, R.id.btn_share_3,
            R.id.btn_share_4, R.id.btn_share_5};

    /**
     * Null until the first accepted info answer, so shareNormal does nothing before that.
     */
    private QxzUserResult.User mUser;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_desc_detail;
    }

    @Override
    protected void onShow() {
        // The request JSON holds only the shared token, serialized through getToken.
        mPresent.getUserInfo(JSON.toJSONString(new BaseRequest()));
    }

    @Override
    public void getUserInfo(QxzUserResult result) {
        // When checkCode rejects the answer, the previous numbers stay on screen.
        if (!ResultUtil.checkCode(getContext(), result)) {
            return;
        }
        QxzUserResult.User user = result.getData();
        mUser = user;
        // Int counts become text by appending an empty string, because setText with an int would
        // be read as a resource id.
        mtvValidDescCount.setText(user.validDesc + "");
        mtvTotalDescCount.setText(user.totalDesc + "");
        mtvDescDescCount.setText(user.descDesc + "");
        mtvIncomeFromDesc.setText(user.incomeFromDesc);
        mtvIncomeFromDescDesc.setText(user.incomeFromDescDesc);
        mtvTotalDeescIncome.setText(user.totalDescIncome);
        mtvDescIncome.setText(user.totalDescIncome);
        mtvTodayDescNum.setText(user.todayDescNum + "");
        mtvCode.setText(user.inviteCode);
        mtvShareType4Code.setText(user.inviteCode);
        mtvLevel.setText(user.level);
        mtvAwardPrevalidTip.setText(user.awardPerValidTip);
        mtvShareMoney.setText(user.shareMoney);
        mtvRuleDetail.setText(user.ruleDetail);
        // One bitmap serves all three QR views; it is null if encoding fails, which leaves the
        // images empty.
        Bitmap qr = createQrBitmap(user.inviteUrl);
        mivCode.setImageBitmap(qr);
        mivShareType4CodeOne.setImageBitmap(qr);
        mivShareType4CodeTwo.setImageBitmap(qr);
    }

    // The text as a 300 px QR code, black on white; null when it cannot be encoded.
    private Bitmap createQrBitmap(String content) {
        try {
            // 300 by 300 gives 90,000 pixels; the matrix is read at column x, row y and stored row
            // by row at y*300+x, so pixel (10,2) lands at index 610.
            int size = 300;
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }

    void goLevel() {
        // Toggles the rule text and keeps the checkbox in step with its visibility.
        boolean show = mtvRuleDetail.getVisibility() != View.VISIBLE;
        mtvRuleDetail.setVisibility(show ? View.VISIBLE : View.GONE);
        mCbRule.setChecked(show);
    }

    void goDescInfo() {
        DescInfoActivity.start(getContext());
    }

    void goIncomeInfo() {
        // Income details open the same record screen.
        goDescInfo();
    }

    void goShareByAD() {
        // CONFIG is null until the config has loaded, and until then the tap does nothing.
        if (Constant.CONFIG != null) {
            AppUtils.openUrl(getContext(), Constant.CONFIG.shareAdUrl);
        }
    }

    void copyCode() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies what the code view shows, which is the last loaded inviteCode.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", mtvCode.getText()));
        showToast("邀请码已复制");
    }

    void saveBitmap(View view) {
        File file = saveViewAsPng(view);
        if (file != null) {
            showToast("已保存到 " + file.getAbsolutePath());
        }
    }

    void saveShareType2() {
        // mShareBody is the card that goShareType makes visible.
        saveBitmap(mShareBody);
    }

    void goShareType(View v) {
        for (int id : SHARE_BUTTONS) {
            // Only the button whose id matches the clicked view ends up selected; the others are
            // cleared.
            getView().findViewById(id).setSelected(id == v.getId());
        }
        mShareBody.setVisibility(View.VISIBLE);
    }

    void shareNormal() {
        if (mUser == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mUser.inviteUrl;
        // A link message to a chat, with the invite code in its description.
        sendToWeChat(webpage, "邀请你加入", "填写邀请码 " + mUser.inviteCode + " 一起赚钱",
                SendMessageToWX.Req.WXSceneSession);
    }

    void shareIncome() {
        // The card is rendered to a file first; on failure saveViewAsPng has already shown the
        // error.
        File file = saveViewAsPng(mShareBody);
        if (file == null) {
            return;
        }
        WXImageObject image = new WXImageObject();
        image.imagePath = file.getAbsolutePath();
        sendToWeChat(image, null, null, SendMessageToWX.Req.WXSceneTimeline);
    }

    // The SDK answers false (no crash) when WeChat is not installed.
    private void sendToWeChat(WXMediaMessage.IMediaObject object, String title, String description, int scene) {
        // Uses the app id from the loaded config and registers it before sending.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), Constant.WEICHAT_APPID);
        api.registerApp(Constant.WEICHAT_APPID);
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    // The view as a PNG in APP_ROOT_DIR (laid out 720 px wide if it is not yet); null on failure.
    private File saveViewAsPng(View view) {
        try {
            // A view never laid out, such as a hidden card, has zero size, and a zero-size bitmap
            // cannot be created, so the view is measured 720 px wide with free height.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // The directory is made first, and the millisecond name keeps each save separate.
            FileUtils.createDir(Constant.APP_ROOT_DIR);
            File file = new File(Constant.APP_ROOT_DIR, "share_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (Exception e) {
            // Any failure, from layout to writing, shows the host's error toast and returns null.
            showError();
            return null;
        }
    }

    @Override
    public void showFloatIcon(String imgUrl) {

    }
}
