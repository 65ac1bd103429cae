// Stand-in for the WeChat SDK in its old package (com.tencent.mm.sdk), which is not served. Only what the project uses.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * WeChat sign-in (type 1): the request names the scope; the response carries the code.
 */
public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return 1;
        }

        @Override
        public boolean checkArgs() {
            return scope != null && !scope.isEmpty() && scope.length() <= 1024
                    && (state == null || state.length() <= 1024);
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;
        public String url;
        public String lang;
        public String country;

        public Resp() {
        }

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return 1;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("_wxapi_sendauth_resp_token", code);
            bundle.putString("_wxapi_sendauth_resp_state", state);
            bundle.putString("_wxapi_sendauth_resp_url", url);
            bundle.putString("_wxapi_sendauth_resp_lang", lang);
            bundle.putString("_wxapi_sendauth_resp_country", country);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString("_wxapi_sendauth_resp_token");
            state = bundle.getString("_wxapi_sendauth_resp_state");
            url = bundle.getString("_wxapi_sendauth_resp_url");
            lang = bundle.getString("_wxapi_sendauth_resp_lang");
            country = bundle.getString("_wxapi_sendauth_resp_country");
        }
    }
}
