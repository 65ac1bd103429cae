/*
 * Holds one context for showing a no-network toast and a single reusable progress dialog. Building
 * the dialog creates it on first use and reuses it with a new message later, cancelling dismisses
 * it, and isShowing reports its state.
 */
package com.velmemex.base.utils;

import android.content.Context;

import com.velmemex.res.R;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class UiHelp {

    CommonProgressdialog commonProgressdialog;

    private Context mContext;

    public UiHelp(Context mContext) {
        this.mContext = mContext;
    }

    public void toastNotNetwork() {
        ToastUtils.showLong(R.string.global_noNetWork);
    }

    public void buildProgressDialog(int strid) {
        buildProgressDialog(mContext.getString(strid));
    }

    /**
     * 普通对话框创建和显示方法
     */
    public void buildProgressDialog(String message) {
        // Created once and kept, so repeated builds update one dialog instead of stacking new
        // ones.
        if (commonProgressdialog == null) {
            commonProgressdialog = new CommonProgressdialog(mContext);
        }
        commonProgressdialog.setTv_message(message);
        // Reapplied before each show, so every appearance is non-cancelable.
        commonProgressdialog.setCancelable(false);
        commonProgressdialog.show();
    }

    /**
     * 取消show对话框
     */
    public void cancleProgressDialog() {
        // Does nothing if no dialog was ever built.
        if (commonProgressdialog != null)
            commonProgressdialog.dismiss();
    }

    /**
     * 对话框是否正在显示
     */
    public boolean isShowing() {
        return (commonProgressdialog != null && commonProgressdialog.isShowing());
    }

}
