/*
 * Receives WeChat SDK callbacks in an Activity. onCreate reads WECHAT_APPKEY from the
 * application's manifest meta-data, creates IWXAPI and passes it the launching intent, and
 * onNewIntent does the same with each later intent. A payment response is turned into a handler
 * message that starts PayActivity with a boolean PaySuccess extra. The activity finishes after
 * every response.
 */
package com.velmemex.base.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velmemex.base.activity.PayActivity;

import java.lang.ref.WeakReference;

import me.goldze.mvvmhabit.utils.KLog;

public class BaseWXPayEntryActivity extends Activity implements
		IWXAPIEventHandler {

	/**
	 * Created in rgToWx during onCreate and reused by onNewIntent.
	 */
	IWXAPI api;
    private static String TAG = "BaseWXPayEntryActivity";
	String weChatAppKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rgToWx();
	}

    /**
     * 注册微信
     */
    private void rgToWx() {
        ApplicationInfo appInfo = null;
        try {
            PackageManager pm = getPackageManager();
            // GET_META_DATA is needed for metaData to be filled in on the returned
            // ApplicationInfo.
            appInfo = pm.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        weChatAppKey = appInfo.metaData.getString("WECHAT_APPKEY");
        api = WXAPIFactory.createWXAPI(this,weChatAppKey, true);
        // The handler must exist before any onResp call, since onResp posts to it.
        myHandler = new MyHandler(BaseWXPayEntryActivity.this);

        // A failure in handleIntent is only printed, and the activity stays open.
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


	@Override
	public void onReq(BaseReq req) {
	}

	MyHandler myHandler;

	/**
	 * Local message codes for MyHandler, separate from the SDK's errCode values.
	 */
	private static final int MESSAGE_PAY_SUCCESS = 1000;
	private static final int MESSAGE_PAY_FAIL = 1001;

	@Override
	public void onResp(BaseResp resp) {
        KLog.d("支付完成，结果码是：" + resp.errCode);
        if (resp.getType() == 5) {//微信支付
            switch (resp.errCode){

                case 0://WX_SUCCESS
                    // Posting defers the PayActivity launch until after onResp returns, through
                    // the main thread's message queue.
                    myHandler.sendEmptyMessage(MESSAGE_PAY_SUCCESS);
                    break;
                case -2://WX_CANCEL
                case -1://WX_ERROR
                    myHandler.sendEmptyMessage(MESSAGE_PAY_FAIL);
                    break;
            }
        }
        // Runs for every response type. The queued message is handled afterwards and still starts
        // PayActivity from this finishing activity.
        finish();
	}

	private static class MyHandler extends Handler{
        /**
         * Weak, so a queued message does not keep the activity alive. If it has been collected,
         * get() returns null, and the resulting exception is caught and logged.
         */
        private final WeakReference<BaseWXPayEntryActivity> activityWeakReference;

        public MyHandler(BaseWXPayEntryActivity wxPayEntryActivity){
            activityWeakReference = new WeakReference<BaseWXPayEntryActivity>(wxPayEntryActivity);
        }
        @Override
        public void handleMessage(Message msg) {

            try {
                Intent intent = new Intent(activityWeakReference.get(), PayActivity.class);
                switch (msg.what){

                    case MESSAGE_PAY_SUCCESS:
                        intent.putExtra("PaySuccess", true);
                        break;
                    case MESSAGE_PAY_FAIL:
                        intent.putExtra("PaySuccess", false);
                        break;
                }
                activityWeakReference.get().startActivity(intent);
            }catch (Exception e){
                Log.e(TAG,"发送支付结果出错");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
}
