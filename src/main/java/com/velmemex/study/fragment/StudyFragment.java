/*
 * Shows the study dashboard: a pull-to-refresh page whose menu icons, held in the view model's
 * observable list, are laid out as swipeable pages of eight in a four-column grid. initData
 * registers the refresh listener and the list callback before it asks the view model for data. It
 * only asks when the view model reports a logged-in user who has a class. Each insertion into the
 * icon list rebuilds the whole pager from the full list. Tapping an icon dispatches on its menu
 * type to a router path, a container activity, a barcode scan or a web page.
 */
package com.velmemex.study.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.integration.android.IntentIntegrator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.activity.SweepCodeActivity;
import com.velmemex.study.databinding.FragmentStudyBinding;
import com.velmemex.study.entity.HomeMenuIcons;
import com.velmemex.study.utils.CommonEnum;
import com.velmemex.study.viewmodel.StudyViewModel;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 学习看板
 */
@Route(path = "/StudyFragment/Study")
public class StudyFragment extends BaseFragment<FragmentStudyBinding, StudyViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout whose refresh layout, view pager and indicator are reached through binding in
        // initWidget and in the list callback.
        return R.layout.fragment_study;
    }

    @Override
    public int initVariableId() {
        return BR.studyViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
        // Listeners are attached before the first load, so the insertion callback is already
        // registered when the icons arrive.
        initWidget();
        // Both flags must be true; otherwise nothing is fetched here, and the page stays empty
        // until a pull to refresh, which calls getData with no such check.
        if (viewModel.login.get() && viewModel.hasClass.get()) {//说明登录了，并且有班级
            viewModel.getData();
        }
    }

    private void initWidget() {
        SmartRefreshLayout fragmentHomeRefreshLayout = binding.fragmentHomeRefreshLayout;

        fragmentHomeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                viewModel.getData();
                // The refresh indicator closes after a fixed 1000 ms delay, independent of when
                // getData's result arrives.
                refreshlayout.finishRefresh(1000);
            }
        });

        // Only pull-down refresh is used; pull-up loading is turned off.
        fragmentHomeRefreshLayout.setEnableLoadMore(false);
        setObservables();
    }

    private void setObservables() {
        // Only insertions rebuild the pager; the change, move and removal callbacks do nothing, so
        // the current pages stay as they are in those cases.
        viewModel.menuIcons.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<HomeMenuIcons>>() {

            @Override
            public void onChanged(ObservableList<HomeMenuIcons> sender) {
            }

            @Override
            public void onItemRangeChanged(ObservableList<HomeMenuIcons> sender, int positionStart, int itemCount) {
            }

            @Override
            public void onItemRangeInserted(ObservableList<HomeMenuIcons> sender, int positionStart, int itemCount) {
                // split the menu icons into pages of 8
                List<List<HomeMenuIcons>> list = new ArrayList<>();
                // index is the total icon count and yu is the number of icons left over after the
                // last full page of eight.
                int index = sender.size();
                int yu = index % 8;
                // Example: 16 icons give yu 0 and two full pages, 0–8 and 8–16; with 0 icons the
                // loop runs zero times and the pager gets no pages.
                if (yu == 0) {
                    for (int j = 0; j < sender.size() / 8; j++) {
                        // subList returns views backed by sender rather than copies.
                        list.add(sender.subList(8 * j, 8 * (j + 1)));
                    }
                } else {
                    // Example: 19 icons give yu 3 and full pages 0–8 and 8–16, then the tail
                    // subList(16, 19) becomes a third page of three icons.
                    for (int j = 0; j < sender.size() / 8; j++) {
                        list.add(sender.subList(8 * j, 8 * (j + 1)));
                    }
                    list.add(sender.subList(index - yu, index));
                }

                // A new adapter is built on every insertion, so the pager shows freshly rebuilt
                // pages each time icons are added.
                HorizontalScrollAdapter adapter = new HorizontalScrollAdapter(getContext(), list);
                binding.viewPager.setAdapter(adapter);
                // The indicator is bound to the pager again so its dots match the new page count.
                binding.indicator.setViewPager(binding.viewPager);//关联viewPager
            }

            @Override
            public void onItemRangeMoved(ObservableList<HomeMenuIcons> sender, int fromPosition, int toPosition, int itemCount) {
            }

            @Override
            public void onItemRangeRemoved(ObservableList<HomeMenuIcons> sender, int positionStart, int itemCount) {
            }
        });

    }

    /**
     * Pager adapter with one page per sublist of icons; each page is a RecyclerView that is built
     * when the pager asks for it and removed when the pager destroys it.
     */
    public class HorizontalScrollAdapter extends PagerAdapter {
        private Context context;
        private List<List<HomeMenuIcons>> maps;

        public HorizontalScrollAdapter(Context context, List<List<HomeMenuIcons>> maps) {
            this.context = context;
            this.maps = maps;
        }

        @Override
        public int getCount() {
            return maps.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));//RecyclerView 项的布局参数
            // Four columns, so a full page of eight icons shows as two rows of four.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
            HorizontalScrollItemAdapter adapter = new HorizontalScrollItemAdapter(context, maps.get(position));
            recyclerView.setAdapter(adapter);
            container.addView(recyclerView);
            // The RecyclerView itself is returned as the page key; isViewFromObject compares it by
            // identity and destroyItem removes that same view.
            return recyclerView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Grid adapter for the icons of one page; each cell inflates the menu item layout and binds
     * one icon through the holder.
     */
    public class HorizontalScrollItemAdapter extends RecyclerView.Adapter<HorizontalItemHolder> {
        private Context context;
        private List<HomeMenuIcons> itemBeans;

        public HorizontalScrollItemAdapter(Context context, List<HomeMenuIcons> itemBeans) {
            this.context = context;
            this.itemBeans = itemBeans;
        }

        @NonNull
        @Override
        public HorizontalItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_study_menu, viewGroup, false);
            return new HorizontalItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull HorizontalItemHolder viewHolder, int i) {
            viewHolder.setItem(itemBeans.get(i));
        }

        @Override
        public int getItemCount() {
            return itemBeans.size();
        }
    }

    /**
     * Holds one menu cell's views, looked up once by id when the holder is created.
     */
    public class HorizontalItemHolder extends RecyclerView.ViewHolder {
        ImageView tvImage;
        TextView tvTitle;
        TextView tvNoReadCount;
        LinearLayout rootView;

        public HorizontalItemHolder(View itemView) {
            super(itemView);
            tvImage = itemView.findViewById(R.id.tv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvNoReadCount = itemView.findViewById(R.id.tv_no_read_count);
            rootView = itemView.findViewById(R.id.item_home_menu_line_layout);
        }

        /**
         * Binds the title, the optional unread badge and the icon image, then sets a click handler
         * that captures this item.
         */
        public void setItem(final HomeMenuIcons item) {
            tvTitle.setText(item.getIconName());
            // Badge text and visibility are set only when needShowNoReadCount is true.
            if (item.needShowNoReadCount()) {
                tvNoReadCount.setText(item.stringNoReadCount());
                tvNoReadCount.setVisibility(View.VISIBLE);
            }

            // Glide shows the placeholder until the picture URL loads, and it caches the decoded
            // resource on disk rather than the source data.
            Glide.with(tvImage.getContext()).load(item.getPicUrl()).placeholder(R.mipmap.voice_model_default)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(tvImage);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int menuType = item.getType();
                    // The raw type number is mapped to a menu enum constant; constants without a
                    // case fall to default and do nothing.
                    switch (CommonEnum.HomeMenuTypeEnum.getMenuType(menuType)) {
                        case COURSE_STUDY://课程学习
                            // The router returns an object for the fragment path; only its
                            // canonical class name is passed on to startContainerActivity.
                            Fragment mStudyFragment = (Fragment) ARouter.getInstance()
                                    .build("/CourseFragment/Course").navigation();
                            String clsName = mStudyFragment.getClass().getCanonicalName();
                            viewModel.startContainerActivity(clsName);
                            break;
                        case SCHEDULE_CARD://排课看板
                            ARouter.getInstance().build("/course/schedule").navigation();
                            break;
                        case DOWNLOAD_VIDEO://离线视频
                            viewModel.startContainerActivity(DownLoadFragment.class.getCanonicalName());
                            break;
                        case ONLINE_EXAM://在线考试
                            ARouter.getInstance().build("/exam/examination_online").navigation();
                            break;
                        case MESSAGE:  // 消息
                            viewModel.startContainerActivity(MessageFragment.class.getCanonicalName());
                            break;
                        case SCAN_SIGN_IN://扫码签到
                            // The scan is started from the current activity, so its result is
                            // delivered to that activity's onActivityResult and not to this
                            // fragment.
                            IntentIntegrator integrator = new IntentIntegrator(AppManager.getAppManager().currentActivity());
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                            integrator.setCameraId(0);
                            integrator.setBeepEnabled(true);
                            integrator.setCaptureActivity(SweepCodeActivity.class);
                            integrator.initiateScan();
                            break;
                        case TEST_PAPER_BANK://试卷题库
                            // As with course study, only the class name of the routed object
                            // reaches the container activity.
                            Object mExamFragment = ARouter.getInstance()
                                    .build("/ExamFragment/Index").navigation();
                            viewModel.startContainerActivity(mExamFragment.getClass().getCanonicalName());
                            break;
                        case DATA_BASE://资料库
                        case INFORMATION://资讯
                            String baseUrl = "";
                            String title = "";
                            // Both menu types share this branch; the type only picks the base URL
                            // and the page title.
                            if (CommonEnum.HomeMenuTypeEnum.getMenuType(menuType) == CommonEnum.HomeMenuTypeEnum.DATA_BASE){
                                baseUrl = BuildConfigHelper.getH5MaterialUrl();
                                title = "资料库";
                            } else {
                                baseUrl = BuildConfigHelper.getH5NewsUrl();
                                title = "资讯";
                            }
                            String postData = "instId=%s&fromApp=%s&noNavbar=1&title=%s";
                            // Example: a training id of 12 gives "instId=12&fromApp=<fromApp
                            // value>&noNavbar=1&title=<title>", which is appended after "?" to the
                            // chosen base URL.
                            String mData = String.format(postData
                                    , String.valueOf(BuildConfigHelper.getTrainingId())
                                    , BuildConfigHelper.getFromApp(), title);
                            baseUrl += "?" + mData;
                            // The finished URL is passed to the H5 route as the "H5Url" string
                            // extra.
                            ARouter.getInstance()
                                    .build("/base/H5")
                                    .withString("H5Url", baseUrl)
                                    .navigation();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
