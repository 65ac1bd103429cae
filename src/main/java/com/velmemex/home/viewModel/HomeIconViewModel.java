/*
 * Backs one home menu icon and sends a tap to a screen chosen by the icon's name. Some names open
 * native routes, the audition page or the live list. Others build a web page URL from build config
 * values and open it in the general or the exam web view. Three names open the icon's own URL and
 * also pass its scheme-and-host part as a base URL. A name that matches no case does nothing.
 */
package com.velmemex.home.viewModel;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.SharedLocalUtils;
import com.velmemex.study.entity.HomeMenuIcons;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class HomeIconViewModel extends ItemViewModel<HomeViewModel> {

    public ObservableField<HomeMenuIcons> field = new ObservableField<>();

    public HomeIconViewModel(HomeViewModel viewModel, HomeMenuIcons icons) {
        super(viewModel);
        field.set(icons);
    }

    public BindingCommand toInsidePageClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Cases compare the icon's name text exactly, so any other text falls through with no
            // action.
            String value = field.get().getIconName();
            switch (value) {
                case "试听专区":
                    ARouter.getInstance()
                            .build("/HomeActivity2/Audition")
                            .navigation();
                    break;
                case "考试资讯":
                    // Opens the news page in the general web view with a fixed title and no native
                    // navbar.
                    String h5Url = String.format("%s?instId=%s&fromApp=%s&title=通知&noNavbar=1",
                            BuildConfigHelper.getH5NewsUrl(),
                            BuildConfigHelper.getTrainingId(),
                            BuildConfigHelper.getFromApp());
                    ARouter.getInstance()
                            .build("/base/H5")
                            .withString("H5Url", h5Url)
                            .navigation();
                    break;
                case "报考指南":
                case "招生方案":
                case "城市代理":
                    // base URL is scheme + host, taken from the icon's URL
                    String[] tempStrs = field.get().getUrl().split("/", 4);
                    String baseH5Url = tempStrs[0] + "/" + tempStrs[1] + "/" + tempStrs[2];
                    ARouter.getInstance()
                            .build("/base/H5")
                            .withString("H5Url", field.get().getUrl() + "?fromApp=TopEdu&noNavbar=1")
                            .withString("baseH5Url", baseH5Url)
                            .navigation();
                    break;

                case "在线直播":
                    ARouter.getInstance()
                            .build("/live/LiveList")
                            .withInt("Type", 0)
                            .navigation();
                    break;
                case "模拟考试":
                    // Builds the exam URL from the H5 base URL plus the appTestIndex path, passes
                    // the stored training question count as tryCount and leaves industryId empty.
                    String examH5Url = String.format("%sappTestIndex?instId=%s&fromApp=%s&title=测试题库&noNavbar=1&tryCount=%s&industryId=",
                            BuildConfigHelper.getH5BaseUrl(),
                            BuildConfigHelper.getTrainingId(),
                            BuildConfigHelper.getFromApp(),
                            SharedLocalUtils.getTrainingQuestionCount());
                    ARouter.getInstance()
                            .build("/base/ExamH5")
                            .withString("H5Url", examH5Url)
                            .navigation();

                    break;
                case "免费资料":
                    String materialH5Url = String.format("%s?instId=%s&fromApp=%s&noNavbar=1&title=资料库",
                            BuildConfigHelper.getH5MaterialUrl(),
                            BuildConfigHelper.getTrainingId(),
                            BuildConfigHelper.getFromApp());
                    ARouter.getInstance()
                            .build("/base/H5")
                            .withString("H5Url", materialH5Url)
                            .navigation();
                    break;
            }
        }
    });
}
