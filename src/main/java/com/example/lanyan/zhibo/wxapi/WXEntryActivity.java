/*
 * Receives WeChat SDK callbacks for login authorization and sharing. onCreate and onNewIntent pass
 * the intent to IWXAPI.handleIntent, which calls onResp. A denied or cancelled request shows a
 * toast and closes, and a successful share just closes. A successful authorization posts the
 * returned code, with the stored user id, to the WeChat login URL through AnalysisHttp, and the
 * reply comes back to handler as message 1. handler closes with the server message on a non-200
 * code, closes after binding when userId is non-empty, and otherwise saves the login bean and
 * opens PhotoLoginActivity or MainActivity.
 */
package com.example.lanyan.zhibo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.PhotoLoginActivity;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.WxLoginBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.DataUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String WEIXIN_APP_ID = Api.APP_ID;
    private IWXAPI mWeixinAPI;
    private AnalysisHttp analysisHttp;
    String userId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWeixinAPI = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, true);
        mWeixinAPI.registerApp(WEIXIN_APP_ID);

        // handleIntent reads the SDK result from the intent and calls onReq or onResp on this
        // activity.
        mWeixinAPI.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the one that was just
        // delivered.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.i("onReq");

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.i("onResp");

        // 类型 1 为登录授权, 2 为分享
        switch (resp.errCode) {
            // Denied and cancelled results each close the screen after a toast that depends on
            // whether the request was an authorization or a share.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                LogUtils.i("ERR_AUTH_DENIED");
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    Toast.makeText(this, "微信授权失败", Toast.LENGTH_SHORT).show();
                }
                else if(resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
                    Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();

                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                LogUtils.i("ERR_USER_CANCEL");
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    Toast.makeText(this, "取消微信授权", Toast.LENGTH_SHORT).show();
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                LogUtils.i("ERR_OK");
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {

                    //拿到了微信返回的code,立马再去请求access_token
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    // The code from the authorization reply is exchanged with the server in
                    // getAccess_token, and the screen stays open until the reply arrives.
                    if ( authResp!= null) {
                        String code = authResp.code;
                        getAccess_token(code);
                    } else {
                        Toast.makeText(this, "微信授权失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    // A successful share closes without a message.
                    finish();
                }
                break;
        }
    }

    private void getAccess_token(String code) {
        analysisHttp= new AnalysisHttp(this);
        // userId is read here and checked again in handler, so the same value decides between
        // binding and login.
        userId= DataUtils.getLoginConfig(this).getId();
        //请求参数
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("code", code);
        map.put("userid",userId);
        //返回微信登录信息。

        analysisHttp.myPostRegMessage(map,handler, Api.WX_LOGIN_URL,1);
    }
    /**
     * Built while the activity is constructed, so it runs on that thread's looper, where it can
     * show toasts and start activities; msg.obj is taken to be the JSON reply string.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = (String) msg.obj;

            GeneralEntity generalEntity = JSON.parseObject(result, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // A failed reply (or network failure) shows its message and closes the screen.
                    if (!"200".equals(generalEntity.getCode())) {
                        Toast.makeText(WXEntryActivity.this, generalEntity.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    //微信绑定
                    if(!userId.isEmpty()){
                        // Having a user id means this is an account binding, so no login data is
                        // saved and no screen is opened.
                        Toast.makeText(WXEntryActivity.this, "微信授权成功", Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }


                    // The data field holds a second JSON document, which is parsed and saved
                    // before routing.
                    WxLoginBean bean = JSON.parseObject(generalEntity.getData(), WxLoginBean.class);
                    DataUtils.setWxLoginConfig(WXEntryActivity.this,bean);
                    // A reg_status of "0" sends the user to PhotoLoginActivity; any other value
                    // opens MainActivity.
                    if(bean.getReg_status().equals("0")){
                        Intent intent = new Intent();
                        intent.setClass(WXEntryActivity.this, PhotoLoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    else{
                        MainActivity.startAction(WXEntryActivity.this);
                        finish();
                    }
                    break;

            }
        }
    };
}
