/*
 * Drives a share dialog that offers four platforms and shares a web link with a title, description
 * and bundled logo through the UMeng social SDK. initData fills observableList with one
 * ShareItemViewModel per icon, and a click on an item comes back here as its index through
 * Messenger, registered in onCreate. The index picks the platform, and the handler checks runtime
 * permissions, SDK support and the installed client before postShare builds and sends the share.
 * Success, failure and cancel all finish the screen, while the cancel command and unknown
 * positions only set isGoBack.
 */
package com.velmemex.base.viewModel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.utils.UserInfoUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ShareViewModel extends BaseViewModel {
    //绑定ItemView
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            // Every item uses the same variable and layout, whatever its position.
            itemBinding.set(BR.shareItemViewModel, R.layout.item_share_open);
        }
    });
    //适配器
    public BindingRecyclerViewAdapter<ItemViewModel> shareAdapter = new BindingRecyclerViewAdapter<>();
    //list注入
    public ObservableList<ItemViewModel> observableList = new ObservableArrayList<>();

    //第三方分享API
    private UMShareAPI mShareAPI;
    /**
     * 保存分享渠道名称, 顺序与点击位置相同<br>
     * 顺序: <br>
     * 1. 微信 2. 微信朋友圈 3. QQ 4. QQ空间
     */
    private String[] shareNames;
    /**
     * 该常量保存分享渠道图标, 顺序与点击位置相同<br>
     * 顺序: <br>
     * 1. 微信 2. 微信朋友圈 3. QQ 4. QQ空间
     */
    private static final int[] ICON_RES = {R.drawable.ic_weixin, R.drawable.ic_friend, R.drawable.ic_qq,
            R.drawable.ic_zone};
    /**
     * Messenger token shared with ShareItemViewModel; the click sender and the consumer registered
     * in onCreate must use the same string.
     */
    static final String KEY_CLICK_POSITION = "key_click_positon";
    /**
     * 需要用户授予的权限参数
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE};
    /**
     * Set by initData and read by postShare when building the web share.
     */
    private String title = "";
    private String content = "";
    private String link = "";
    private String imgUrl = "";
    public int code;
    // 分享类型
    public int shareType;

    /**
     * Only ever set to true in this class, by cancelCommand and by clicks on unknown positions;
     * nothing here resets it.
     */
    public ObservableBoolean isGoBack = new ObservableBoolean(false);

    /**
     * Used for resources, permission checks and the Messenger registration. It is also cast to
     * Activity for every SDK call and the permission request, so it must be an Activity.
     */
    private Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        observableList.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<ItemViewModel>>() {
            @Override
            public void onChanged(ObservableList<ItemViewModel> sender) {
                shareAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<ItemViewModel> sender, int positionStart, int itemCount) {
                shareAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(ObservableList<ItemViewModel> sender, int positionStart, int itemCount) {
                shareAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<ItemViewModel> sender, int fromPosition, int toPosition, int itemCount) {
                shareAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<ItemViewModel> sender, int positionStart, int itemCount) {
                shareAdapter.notifyDataSetChanged();
            }
        });

        //注册adapter点击事件 根据点击的position执行分享
        Messenger.getDefault().register(mContext, KEY_CLICK_POSITION, Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer positon) {
                // Without the permissions, the click only asks for them and no share starts; the
                // user has to tap the item again once they are granted.
                if (checkPermission(permissions)) {//检查权限
                    // Positions follow ICON_RES and shareNames: 0 WeChat, 1 WeChat Moments, 2 QQ,
                    // 3 QQ Zone. Each branch first asks the SDK whether the platform is supported,
                    // then whether its client is installed, and only then records a shareType code
                    // and shares. A failed check shows a toast instead.
                    if (positon == 0) {
                        if (CheckMetaDataAvailable(SHARE_MEDIA.WEIXIN)) {
                            if (isClientInstalled(SHARE_MEDIA.WEIXIN)) {
                                shareType = 3;
                                postShare(SHARE_MEDIA.WEIXIN);
                            } else {
                                ToastUtils.showShort("您还没有安装微信");
                            }
                        } else {
                            ToastUtils.showShort("暂不支持微信分享");
                        }
                    } else if (positon == 1) {
                        if (CheckMetaDataAvailable(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            if (isClientInstalled(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                                shareType = 4;
                                postShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                            } else {
                                ToastUtils.showShort("您还没有安装微信");
                            }
                        } else {
                            ToastUtils.showShort("暂不支持微信朋友圈分享");
                        }
                    } else if (positon == 2) {
                        if (CheckMetaDataAvailable(SHARE_MEDIA.QQ)) {
                            if (isClientInstalled(SHARE_MEDIA.QQ)) {
                                shareType = 1;
                                postShare(SHARE_MEDIA.QQ);
                            } else {
                                ToastUtils.showShort("请安装QQ客户端或者升级QQ客户端");
                            }
                        } else {
                            ToastUtils.showShort("暂不支持QQ分享");
                        }
                    } else if (positon == 3) {
                        if (CheckMetaDataAvailable(SHARE_MEDIA.QZONE)) {
                            // For QQ Zone, installation is checked against SHARE_MEDIA.QQ, not
                            // QZONE.
                            if (isClientInstalled(SHARE_MEDIA.QQ)) {
                                shareType = 2;
                                postShare(SHARE_MEDIA.QZONE);
                            } else {
                                ToastUtils.showShort("请安装QQ客户端或者升级QQ客户端");
                            }
                        } else {
                            ToastUtils.showShort("暂不支持QQ空间分享");
                        }
                    } else {
                        // Any other position, including -1 from an item missing in the list,
                        // closes the dialog through isGoBack.
                        isGoBack.set(true);

                    }
                } else {
                    getAppPermission();
                }
            }
        });

    }


    public ShareViewModel(@NonNull Application application, Context context) {
        super(application);
        this.mContext = context;
    }


    //初始化数据
    public void initData(String title, String content, String shareUrl) {
        //这三个参数设置完了之后再去初始化数据
        this.title = title;
        // Clicks only come from the items created in this method, so mShareAPI is set before the
        // click handler uses it. Calling initData twice appends a second set of four items. The
        // shares_open array needs at least as many entries as ICON_RES, or the loop throws
        // ArrayIndexOutOfBoundsException.
        this.content = content;
        this.link = shareUrl;
        //获取分享渠道名称
        shareNames = mContext.getResources().getStringArray(R.array.shares_open);
        //循环初始化ItemViewModel
        for (int i = 0; i < ICON_RES.length; ++i) {
            //ItemViewModel
            ShareItemViewModel itemViewModel = new ShareItemViewModel(this, ICON_RES[i], shareNames[i]);
            //初始化ItemViewModel
            observableList.add(itemViewModel);
        }
        //分享的api初始化
        mShareAPI = UMShareAPI.get(mContext);
    }

    //取消分享
    public BindingCommand cancelCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            isGoBack.set(true);
        }
    });


    /**
     * 检查权限
     *
     * @param permissions 权限
     */
    private boolean checkPermission(String... permissions) {
        // Below API 23, permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String permission : permissions) {
            // From API 30 on, storage permissions are not granted and a link share needs none.
            if (Build.VERSION.SDK_INT >= 30 && permission.endsWith("_EXTERNAL_STORAGE")) continue;
            // Returns false at the first permission not granted; an empty list returns true.
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否安装客户端
     */
    private Boolean isClientInstalled(SHARE_MEDIA code) {
        // Relies on the SDK's install check; the cast throws ClassCastException if mContext is not
        // an Activity.
        Boolean installed = mShareAPI.isInstall((Activity) mContext, code);
        return installed;
    }

    /**
     * 检测是否安装QQ
     */
    private static boolean isQQClientAvailable(Context context) {
        // Scans every installed package for either QQ package name, ignoring case, and returns
        // false when the list is null or holds no match.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite")
                        || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * @return true表示支持该功能，false表示不支持
     */
    private boolean CheckMetaDataAvailable(SHARE_MEDIA code) {
        // Asks the SDK whether the platform is supported for this Activity; the click handler
        // checks this before checking that the client is installed.
        boolean support = mShareAPI.isSupport((Activity) mContext, code);
        return support;
    }

    /**
     * 获取应用权限
     */
    private boolean getAppPermission() {
        // Requests all three permissions at once. The answer goes to the Activity's permission
        // result callback with this request code, and no share is retried from here.
        ActivityCompat.requestPermissions((Activity) mContext, permissions, 20002);
        return true;
    }

    /**
     * 分享
     *
     * @param shareType - 分享渠道
     */
    private void postShare(SHARE_MEDIA shareType) {
        // Only logs the share logo URL; the thumbnail actually sent is the bundled mipmap
        // share_logo, compressed as PNG.
        KLog.e("Mernake:Share:ImageUrl:" + UserInfoUtils.getShareLogoURL());
        UMImage umImage = new UMImage(mContext, R.mipmap.share_logo);
        umImage.compressFormat = Bitmap.CompressFormat.PNG;
        // The shared content is a web card that opens link, with title and content from initData
        // as its heading and description.
        UMWeb umWeb = new UMWeb(link);
        umWeb.setTitle(title);
        umWeb.setDescription(content);
        umWeb.setThumb(umImage);
        // The parameter shadows the shareType field, so the field keeps the numeric code set by
        // the click handler while this value is the SDK platform.
        new ShareAction((Activity) mContext).setPlatform(shareType)
                .setCallback(umShareListener).withMedia(umWeb).share();
    }

    //分享的回调
    private UMShareListener umShareListener = new UMShareListener() {

        // Success, error and cancel all finish the screen. Only success and error show a toast,
        // and onStart does nothing.
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享成功");
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShort("分享失败");
            finish();
            // The error is logged only when the SDK passes a throwable.
            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            finish();
        }
    };

}
