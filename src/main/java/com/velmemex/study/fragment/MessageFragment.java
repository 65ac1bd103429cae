/*
 * Message screen with two tabs, reminder messages and system messages, sharing one view model
 * whose isTip flag and mRemindType record the chosen tab. The edit button opens a popup whose two
 * rows replay clicks on the readAll and deleteAll buttons. Those buttons check the current tab's
 * list and then either show a toast or open a confirm dialog whose positive button calls the view
 * model. Pull-to-refresh and load-more reload messages, onResume reloads on each return after the
 * first, and onStop sends a Messenger token so other screens can refresh their message count.
 */
package com.velmemex.study.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.base.adapter.PopMenuChooseAdapter;
import com.velmemex.base.view.ListViewAdaptWidth;
import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.databinding.MessageFragmentBinding;
import com.velmemex.study.viewmodel.MessageItemViewModel;
import com.velmemex.study.viewmodel.MessageViewModel;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment<MessageFragmentBinding, MessageViewModel> {

    /**
     * Popup menu labels; initListView compares the tapped label with "全部已读", so the text here and
     * there must match.
     */
    private List<String> menus;
    /**
     * False until the first onResume, which only sets it; every later onResume reloads the
     * messages.
     */
    private boolean isResumed = false;
    /**
     * Tab labels; index i sets mRemindType to i + 1, and isTip is true only for index 0.
     */
    private final String[] title = {"提醒消息", "系统消息"};

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.message_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.messageViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initData();
        initMagicIndicator();
        menus = new ArrayList<>();
        menus.add("全部已读");
        menus.add("全部删除");
        binding.activityCommonTitleBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        // Pull-to-refresh reloads with freshMessages(false) and load-more with
        // freshMessages(true); both first set the view model's visible field to GONE and end the
        // spinner after a fixed 1000 ms delay.
        binding.messageFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.visible.set(View.GONE);
                viewModel.freshMessages(false);
                refreshLayout.finishRefresh(1000);
            }
        });
        binding.messageFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.visible.set(View.GONE);
                viewModel.freshMessages(true);
                refreshLayout.finishLoadMore(1000);
            }
        });
        // Any change in scroll state clears the tracked swipe row and closes an open swipe menu.
        binding.moreChapterRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                viewModel.mMessageAdapter.setScrollingMenu(null);
                viewModel.mMessageAdapter.closeOpenMenu();
            }
        });


        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow(v);
            }
        });
        // Opens the confirm dialog only if the current tab has at least one unread item; the loop
        // returns on the first unread one, so the toast is reached only when the list is empty or
        // fully read.
        binding.readAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.e("remindType:" + viewModel.mRemindType);
                if (viewModel.isTip.get()) {
                    // Each item is cast to MessageItemViewModel, so any other ItemViewModel type
                    // in the list throws ClassCastException.
                    for (ItemViewModel itemViewModel : viewModel.observableTipList) {
                        if (!((MessageItemViewModel) itemViewModel).messageInfo.isHasRead()) {
                            showReadDialog();
                            return;
                        }
                    }
                } else {
                    for (ItemViewModel itemViewModel : viewModel.observableSystemList) {
                        if (!((MessageItemViewModel) itemViewModel).messageInfo.isHasRead()) {
                            showReadDialog();
                            return;
                        }
                    }
                }
                ToastUtils.showShort("暂无未读消息");
            }
        });
        // Needs only a non-empty list on the current tab, since read state is not checked here;
        // the toast text names which tab is empty.
        binding.deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.e("remindType:" + viewModel.mRemindType);
                if (viewModel.isTip.get()) {
                    if (viewModel.observableTipList.size() > 0) {
                        showDeleteDialog();
                    } else {
                        ToastUtils.showShort("暂无提醒消息");
                    }
                } else {
                    if (viewModel.observableSystemList.size() > 0) {
                        showDeleteDialog();
                    } else {
                        ToastUtils.showShort("暂无系统消息");
                    }
                }
            }
        });
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 115 dp at density 1.5 gives 172.5
     * + 0.5 = 173 px, and 150 dp at density 2.0 gives 300.5, which truncates to 300 px.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * The popup is 150 × 115 dp and focusable (the last constructor argument is true), and it
     * opens directly below the tapped view with no offset.
     */
    private void popWindow(View view) {
        //1.得到contentView
        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.choose_menu_pop_window, null, true);
        //2.得到popupwindow
        final PopupWindow popupWindow = new PopupWindow(contentView, dp2px(requireContext(), 150), dp2px(requireContext(), 115), true);
        //3.找到contentView中的控件，并设置相应的点击事件
        initListView(popupWindow, contentView);
        //4.show
        popupWindow.showAsDropDown(view, 0, 0);

    }

    /**
     * Any row whose label is not "全部已读" is treated as delete, so a third menu entry would also
     * trigger delete.
     */
    private void initListView(final PopupWindow popupWindow, View contentView) {
        PopMenuChooseAdapter adapter = new PopMenuChooseAdapter(requireContext(), menus);
        ListViewAdaptWidth listView = (ListViewAdaptWidth) contentView.findViewById(R.id.class_pop_window_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // Replaying the on-screen button's click sends the menu through the same unread
                // and empty checks as the buttons.
                if (menus.get(position).equals("全部已读")) {
                    binding.readAll.performClick();
                } else {
                    binding.deleteAll.performClick();
                }
            }
        });
    }

    /**
     * Builds a fresh dialog on each call and skips showing it while the activity is finishing,
     * since showing a window at that point can fail.
     */
    private void showReadDialog() {
        MaterialDialog dialog = readBuilder().build();
        if (!requireActivity().isFinishing()) {
            dialog.show();
        }
    }

    private void showDeleteDialog() {
        MaterialDialog dialog = deleteBuilder().build();
        if (!requireActivity().isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Used by both buttons: POSITIVE marks all messages read, NEGATIVE falls through to default,
     * and every path reaches the final dismiss, so the dialog closes whichever button was pressed.
     */
    private final MaterialDialog.SingleButtonCallback readCallback = (dialog, which) -> {
        switch (which) {
            case POSITIVE:
                viewModel.readAllMessage();
                dialog.dismiss();
                break;
            case NEGATIVE:
                dialog.dismiss();
            default://NEUTRAL
                break;
        }
        dialog.dismiss();
    };

    /**
     * Same shape as readCallback, but POSITIVE deletes all messages through the view model.
     */
    private final MaterialDialog.SingleButtonCallback deleteCallback = (dialog, which) -> {
        switch (which) {
            case POSITIVE:
                viewModel.deleteAllMessage();
                dialog.dismiss();
                break;
            case NEGATIVE:
                dialog.dismiss();
            default://NEUTRAL
                break;
        }
        dialog.dismiss();
    };


    /**
     * cancelable(false) blocks closing by back press or outside tap, so the dialog closes only
     * through its two buttons. No neutral button is set, so the default branch in the callbacks is
     * not reached from this dialog.
     */
    private MaterialDialog.Builder deleteBuilder() {
        return new MaterialDialog.Builder(requireContext())
                .autoDismiss(true)
                .cancelable(false)
                .content(me.goldze.mvvmhabit.R.string.delete_all_tip)
                .contentGravity(GravityEnum.CENTER)
                .negativeText(me.goldze.mvvmhabit.R.string.global_cancel)
                .positiveText(me.goldze.mvvmhabit.R.string.confirm)
                .buttonsGravity(GravityEnum.CENTER)
                .onNegative(deleteCallback)
                .onPositive(deleteCallback);
    }

    private MaterialDialog.Builder readBuilder() {
        return new MaterialDialog.Builder(requireContext())
                .autoDismiss(true)
                .cancelable(false)
                .content(me.goldze.mvvmhabit.R.string.read_all_tip)
                .contentGravity(GravityEnum.CENTER)
                .negativeText(me.goldze.mvvmhabit.R.string.global_cancel)
                .positiveText(me.goldze.mvvmhabit.R.string.confirm)
                .buttonsGravity(GravityEnum.CENTER)
                .onNegative(readCallback)
                .onPositive(readCallback);
    }

    /**
     * No pager feeds this indicator; each title click drives it by hand through onPageSelected and
     * onPageScrolled and then writes the chosen tab into the view model.
     */
    private void initMagicIndicator() {
        final MagicIndicator magicIndicator = binding.tabs;
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the two titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.main_title_bar_text_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_theme_color));
                simplePagerTitleView.setText(title[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        // Index 0 sets isTip true and mRemindType 1; index 1 sets isTip false and
                        // mRemindType 2. The read and delete handlers pick their list from isTip.
                        viewModel.isTip.set(index == 0);
                        viewModel.mRemindType = index + 1;
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY uses the fixed line width, so with width and height both 6 dp and a
                // 3 dp corner radius the indicator is a round dot rather than an underline.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 6));
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.main_theme_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isResumed) {
            isResumed = true;
            return;
        }
        if (viewModel != null) {
            viewModel.freshMessages(false);
        }
    }

    @Override
    public void onStop() {
        // Sent with no payload before super.onStop, using the token
        // "KEY_MESSAGE_FRESH_MESSAGE_NUM", so every receiver registered for that token on the
        // default Messenger runs each time this screen stops.
        Messenger.getDefault().sendNoMsg("KEY_MESSAGE_FRESH_MESSAGE_NUM");
        super.onStop();
    }
}
