/*
 * Switches between a data view and a placeholder view according to a status code. The placeholder
 * is shown first and then set up for the chosen code, while code 4 switches back to the data view.
 */
package com.velmemex.base.utils;

import android.view.View;

import com.velmemex.base.view.NoInfoView;

public class NoInfoUtil {
    /**
     * 根据类型切换数据视图与提示视图
     */
    public static void setNoInfoViewShow(View dataView, NoInfoView noInfoView, int type, View.OnClickListener resetClick) {
        // Runs before the switch, so every code except 4 ends with the placeholder visible; an
        // unmatched code just shows the placeholder in whatever state it already had.
        setNoInfoShow(dataView, noInfoView, true);
        switch (type) {
            //暂无数据
            case 1:
                noInfoView.setNoInfo();
                break;
            //暂无网络
            case 2:
                noInfoView.setNoInternet(resetClick);
                break;
            //获取数据失败
            case 3:
                noInfoView.setError(resetClick);
                break;
            //有数据
            case 4:
                // Reverses the first step, so only code 4 shows the data.
                setNoInfoShow(dataView, noInfoView, false);
                break;
            //请登录
            case 5:
                noInfoView.setYouke(resetClick);
                break;
            //未购买 //去购买
            case 6:
                noInfoView.setDemand();
                break;
            case 7:
                noInfoView.setDownload();
                break;
        }
    }


    /**
     * Keeps exactly one of the two views visible; GONE also removes the hidden view from the
     * layout.
     */
    private static void setNoInfoShow(View dataView, NoInfoView noInfoView, boolean isNOInfo) {
        if (isNOInfo) {
            dataView.setVisibility(View.GONE);
            noInfoView.setVisibility(View.VISIBLE);
        } else {
            dataView.setVisibility(View.VISIBLE);
            noInfoView.setVisibility(View.GONE);
        }
    }
}
