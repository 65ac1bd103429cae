/*
 * Test screen built in code with three stacked buttons. One starts a one-second RxJava interval on
 * the io scheduler that logs the gap between ticks. One runs five timed record updates on a
 * background thread, and one clears a fixed record id through LocalStatisticsManager. A limit
 * callback shows a non-cancelable dialog for limit types 1 and 2 and then tears down the
 * VodLimitManager. onDestroy stops that manager and the stored interval subscription.
 */
package com.velmemex.course.limit;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.base.bean.StatisticsBean;
import com.velmemex.base.statistics.LocalStatisticsManager;
import com.velmemex.course.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.KLog;

public class TestLimitActivity extends Activity {
    /**
     * Created with the activity; onDestroy and the limit callback both call its destroy, which
     * returns at once while no limit has been added.
     */
    VodLimitManager vodLimitManager = new VodLimitManager();

    private Disposable disposable;

    /**
     * Previous tick value. Interval ticks count up from 0, so the first logged gap is 0 - 0 = 0
     * and later ones are normally 1, for example tick 3 minus tick 2.
     */
    private long lastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParamtes = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayoutParamtes.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.setLayoutParams(linearLayoutParamtes);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // Shared by all three buttons: 200 by 100 pixels with a 50-pixel top margin, so they stack
        // with gaps in the vertical layout.
        LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(200, 100);
        ll2.setMargins(0,50,0,0);
        Button button = new Button(this);
        button.setLayoutParams(ll2);
        button.setText("开始");
        // Each tap subscribes again and disposes the previous subscription first. onDestroy
        // disposes the subscription stored last.
        button.setOnClickListener(v -> Observable.interval(1000, 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        KLog.e("时间间隔:" + (aLong - lastTime));
                        lastTime = aLong;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
        Button button1 = new Button(this);
        button1.setLayoutParams(ll2);
        button1.setText("更新5次");
        button1.setOnClickListener(v -> {
            update(5);
        });
        Button button2 = new Button(this);
        button2.setLayoutParams(ll2);
        button2.setText("提交");
        button2.setOnClickListener(v -> {
            clearSuccessRecords();
        });
        linearLayout.addView(button);
        linearLayout.addView(button1);
        linearLayout.addView(button2);

        setContentView(linearLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isStop = true;
        vodLimitManager.destroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Start and end joined by "##" in the same yyyy年M月d日 HH:mm text shape that showLimitDialog
     * splits for the type 2 title.
     */
    String duration = "2020年8月26日 16:17##2020年8月26日 16:29";

    private int sectionId = 100;
    private boolean isStop = false;
    /**
     * Invoked by a limit when watching may not continue. Type 1 gets the duration title and type 2
     * the clock title built from duration. Any other type shows no dialog but still destroys every
     * limit.
     */
    private IVodLimitCallback iVodLimitCallback = (limitType) -> {
        KLog.e("限制,回调:" + limitType);
        if (limitType == 1) {
            showLimitDialog(1, "");
        } else if (limitType ==  2) {
            showLimitDialog(2, duration);
        }
        // Stops every limit's timer once one has triggered; for TimeDurationLimit this ends its
        // counting thread.
        vodLimitManager.destroy();
    };

    private void showLimitDialog(int type, String duration) {
        String title;
        if (type == 1) {
            title = getResources().getString(R.string.limit_time_duration_dialog_title);
        } else {
            // duration must contain "##" or tmp[1] does not exist. The first 11 characters of the
            // end part are cut to keep only the time, for example "2020年8月26日 16:29" becomes
            // "16:29".
            String[] tmp = duration.split("##");
            tmp[1] = tmp[1].substring(11);
            title = String.format(getResources().getString(R.string.limit_time_clock_dialog_title), tmp[0], tmp[1]);
        }
        // Back and outside touches cannot close the dialog, so the neutral button set here is the
        // only way out; onAny dismisses on any button.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this).title(R.string.limit_dialog_title).content(title)
                // 标题居中
                .titleGravity(GravityEnum.CENTER)
                .neutralColor(getResources().getColor(R.color.main_theme_color))
                .neutralText(R.string.global_sure)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .buttonsGravity(GravityEnum.CENTER).onAny((dialog1, which) -> {
                    switch (which) {
                        case POSITIVE:
                        case NEGATIVE:
                        case NEUTRAL:
                            dialog1.dismiss();
                            break;
                    }
                }).build();
        // Showing a dialog on a finishing activity can fail for lack of a valid window, so it is
        // skipped then.
        if (!TestLimitActivity.this.isFinishing()) {
            materialDialog.show();
        }
    }

    /**
     * Builds ten records with deliberate duplicates. Indexes 0, 4 and 8 share id 1987, and indexes
     * 0, 3, 6 and 9 get the bare start time without the index suffix.
     */
    private void mockData() {
        for (int i = 0; i < 10; i++) {
            StatisticsBean statisticsBean = new StatisticsBean();
            statisticsBean.setLocalId(BigInteger.valueOf(i));
            if (i % 4 == 0) {
                statisticsBean.setLocalId(BigInteger.valueOf(1987));
            }
            statisticsBean.setStartTime("202009091327" + i);
            if (i % 3 == 0) {
                statisticsBean.setStartTime("202009091327");
            }
            statisticsBean.setTimeView(i + 100);
            statisticsBean.setCourseSectionName("小节" + i);
        }
    }

    /**
     * Every 5 seconds for ten rounds, builds a record with id 100+i and logs it with the manager's
     * current record count.
     */
    private void mockIntervalData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 10; i++) {
                    try {
                        Thread.sleep(5000);
                        StatisticsBean statisticsBean = new StatisticsBean();
                        statisticsBean.setLocalId(BigInteger.valueOf(100 + i));
                        statisticsBean.setStartTime("202009091425" + i);
                        statisticsBean.setTimeView(i + 10);
                        KLog.e("本地:插入数据:" + statisticsBean.toString());
                        KLog.e("本地:记录大小:" + LocalStatisticsManager.getInstance().getRecordsSize());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }).start();
    }

    /**
     * Off the main thread, calls updateRecords every 5 seconds with 90, 91, and so on up to
     * 89+max. With max 5 that is 90 to 94 over about 25 seconds.
     */
    private void update(int max) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < max; i++) {
                        Thread.sleep(5000);
                        LocalStatisticsManager.getInstance().updateRecords(90 + i, false);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Waits 8 seconds off the main thread, then clears all local records.
     */
    private void deleteRecords() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(8000);
                    LocalStatisticsManager.getInstance().clearAllRecords();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void updateData() {
        LocalStatisticsManager.getInstance().synMockLocalStudyRecord();
    }

    /**
     * Sends a single id, parsed from decimal text into a BigInteger, to clearSuccessRecords.
     */
    private void clearSuccessRecords() {
        BigInteger[] ids = new BigInteger[1];
        ids[0] = new BigInteger("272671599642552409");

        LocalStatisticsManager.getInstance().clearSuccessRecords(ids);
    }
}
