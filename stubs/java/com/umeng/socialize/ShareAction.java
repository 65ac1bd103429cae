// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry serves. Only what the project uses.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link by handing it (as text) to the platform's client app. When that app is not
 * installed the listener gets onError.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        UMShareAPI api = UMShareAPI.get(activity);
        if (platform == null || web == null) {
            fail(new IllegalStateException("nothing to share"));
            return;
        }
        if (!api.isInstall(activity, platform)) {
            fail(new IllegalStateException(platform + " client app is not installed"));
            return;
        }
        // Unlike the Umeng SDK, which hands the link to the platform's own SDK as a web card with
        // its thumbnail, this stub sends the title, description and URL as plain text through
        // ACTION_SEND and never uses the thumbnail.
        StringBuilder text = new StringBuilder();
        if (web.getTitle() != null) {
            text.append(web.getTitle()).append('\n');
        }
        if (web.getDescription() != null) {
            text.append(web.getDescription()).append('\n');
        }
        text.append(web.toUrl());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(platform.getClientPackage());
        intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            api.setPending(platform, listener);
            activity.startActivityForResult(intent, UMShareAPI.REQUEST_CODE_SHARE);
        } catch (ActivityNotFoundException e) {
            api.setPending(null, null);
            fail(e);
        }
    }

    private void fail(Throwable t) {
        if (listener != null) {
            listener.onError(platform, t);
        }
    }
}
