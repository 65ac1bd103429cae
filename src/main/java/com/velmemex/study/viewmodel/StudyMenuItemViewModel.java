/*
 * Backs one menu row on the study screen: it holds the menu icons and a formatted unread badge,
 * and its click command opens a screen chosen by menu type. Screens open through ARouter paths,
 * through the parent StudyViewModel's container activity given a fragment class name, through the
 * shared H5 route with a built query string, or through a ZXing barcode scan.
 */
package com.velmemex.study.viewmodel;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.study.activity.SweepCodeActivity;
import com.velmemex.study.entity.HomeMenuIcons;
import com.velmemex.study.fragment.DownLoadFragment;
import com.velmemex.study.fragment.MessageFragment;
import com.velmemex.study.utils.CommonEnum;

import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StudyMenuItemViewModel extends ItemViewModel<StudyViewModel> {

    public ObservableList<HomeMenuIcons> entities = new ObservableArrayList<>();
    public ObservableField<String> noReadCount = new ObservableField();
    public ObservableInt showNoReadCount = new ObservableInt(View.GONE);
    private StudyViewModel viewModel;

    StudyMenuItemViewModel(StudyViewModel viewModel, List<HomeMenuIcons> menuInfos, int noRead) {
        super(viewModel);
        this.viewModel = viewModel;
        // The icons are copied into the observable list once; later changes to menuInfos do not
        // reach it.
        entities.addAll(menuInfos);

        // Badge text: 1 to 99 shows as is, above 99 becomes 99+ (150 shows 99+), and 0 or a
        // negative count leaves the text null.
        if (noRead > 0 && noRead <= 99) {
            noReadCount.set(String.valueOf(noRead));
        }
        if (noRead > 99) {
            noReadCount.set("99+");
        }
    }

    /**
     * 根据菜单类型执行对应的跳转或操作
     */
    public BindingCommand onItemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The menu type is looked up with getMenuType(0), and the same lookup is repeated
            // below to tell the two H5 cases apart.
            switch (CommonEnum.HomeMenuTypeEnum.getMenuType(0)) {
                case SCHEDULE_CARD:
                    ARouter.getInstance().build("/course/schedule").navigation();
                    break;
                case ONLINE_EXAM:
                    ARouter.getInstance().build("/exam/examination_online").navigation();
                    break;
                case TEST_PAPER_BANK:
                    // For a fragment route, ARouter's navigation() returns a fragment instance;
                    // only its canonical class name is passed on to startContainerActivity.
                    Object TestPaperFor = ARouter.getInstance().build("/ExamFragment/Index").navigation();
                    String TestBank = TestPaperFor.getClass().getCanonicalName();
                    viewModel.startContainerActivity(TestBank);
                    break;
                case DOWNLOAD_VIDEO:
                    viewModel.startContainerActivity(DownLoadFragment.class.getCanonicalName());
                    break;
                case COURSE_STUDY:
                    // The cast requires this route to resolve to a Fragment.
                    Fragment courseFor = (Fragment) ARouter.getInstance().build("/CourseFragment/Course").navigation();
                    String courseClass = courseFor.getClass().getCanonicalName();
                    viewModel.startContainerActivity(courseClass);
                    break;
                case MESSAGE:
                    viewModel.startContainerActivity(MessageFragment.class.getCanonicalName());
                    break;
                case DATA_BASE:
                case INFORMATION:
                    String url = "";
                    String title = "";
                    if (CommonEnum.HomeMenuTypeEnum.getMenuType(0) == CommonEnum.HomeMenuTypeEnum.DATA_BASE) {
                        url = BuildConfigHelper.getH5MaterialUrl();
                        title = "资料库";
                    } else {
                        url = BuildConfigHelper.getH5NewsUrl();
                        title = "资讯";
                    }
                    // Example: for the material page the result is the material URL plus
                    // ?instId=<training id>&fromApp=<app value>&noNavbar=1&title=资料库, passed to
                    // the H5 route as the H5Url extra.
                    url = String.format("%s?instId=%s&fromApp=%s&noNavbar=1&title=%s", url, BuildConfigHelper.getTrainingId(), BuildConfigHelper.getFromApp(), title);
                    ARouter.getInstance().build("/base/H5").withString("H5Url", url).navigation();
                    break;
                case SCAN_SIGN_IN:
                    // Starts a ZXing scan from the current activity, accepting all barcode
                    // formats, using camera id 0 with a beep and SweepCodeActivity as the capture
                    // screen; the scan result comes back to that current activity.
                    new IntentIntegrator(AppManager.getAppManager().currentActivity())
                            .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                            .setCameraId(0).setBeepEnabled(true).
                            setCaptureActivity(SweepCodeActivity.class)
                            .initiateScan();//初始化扫描
                    break;
            }
        }
    });
}
