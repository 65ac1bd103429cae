/*
 * Backs the study home screen: it caches the login and has-class flags from SPUtils, then fills
 * bound observable fields from four Retrofit loaders (recent exam, home menu icons, recent study
 * and institution name). Messenger tokens registered in the constructor trigger reloads, and every
 * handler runs only when both cached flags are true. Two of those handlers read the flags from
 * preferences again before checking them. getData starts the loaders together; their results
 * arrive asynchronously in no fixed order, each writing only its own fields. The binding commands
 * route through ARouter, either to a fragment shown in a container activity or to the course
 * player.
 */
package com.velmemex.study.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.bean.TrainingInstitutionBean;
import com.velmemex.base.request.TrainingInstitutionRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.base.viewModel.RegisterOrBuyViewModel;
import com.velmemex.study.entity.HomeMenuIcons;
import com.velmemex.study.entity.RecentExamResponse;
import com.velmemex.study.request.RecentExamRequest;
import com.velmemex.study.request.RecentStudyRequest;
import com.velmemex.study.response.HomeMenuResponse;
import com.velmemex.study.response.RecentStudyResponse;
import com.velmemex.study.service.StudyApiService;

import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

public class StudyViewModel extends RegisterOrBuyViewModel {

    /**
     * Read from preferences in the constructor and read again only by the two handlers that reload
     * the flags; every other handler checks these cached values.
     */
    public ObservableBoolean login = new ObservableBoolean();
    public ObservableBoolean hasClass = new ObservableBoolean();
    public ObservableField<RecentExamResponse> recentExam = new ObservableField<>();
    /**
     * Together with the next two fields, these hold the hundreds, tens and ones digits of the days
     * left until the recent exam, written by getRecentExam.
     */
    public ObservableInt recentExamTimeFirst = new ObservableInt(0);
    public ObservableInt recentExamTimeSecond = new ObservableInt(0);
    public ObservableInt recentExamTimeThird = new ObservableInt(0);

    /**
     * True when the server reports zero days left, so the view can show an exam-today state
     * instead of the digits.
     */
    public ObservableBoolean isTodayExam = new ObservableBoolean(false);

    public ObservableField<RecentStudyResponse> recentStudy = new ObservableField<>();

    /**
     * Starts true, so the recent-study section is visible before the first response;
     * getRecentStudy switches it according to whether the body was null.
     */
    public ObservableField<Boolean> isShowRecentStudy = new ObservableField<>(true);
    /**
     * Stays false until a response brings a non-empty icon list.
     */
    public ObservableField<Boolean> showMenuIcons = new ObservableField<>(false);
    public ObservableList<HomeMenuIcons> menuIcons = new ObservableArrayList<>();

    /**
     * Starts true and goes false only when the recent-exam response body is null; a later non-null
     * body sets it back to true.
     */
    public ObservableBoolean isShowExam = new ObservableBoolean(true);

    public StudyViewModel(@NonNull Application application) {
        super(application);
        // The constructor only reads the flags and registers handlers; it loads no data, so the
        // screen has to call getData itself.
        login.set(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
        hasClass.set(SPUtils.getInstance().getBoolean("USER_HAS_CLASS", false));
        // A class switch reloads only recent study and recent exam, the two requests that carry
        // the selected class id; the menu and institution name are left as they are.
        Messenger.getDefault().register(this, "USER_SELECT_CLASS_INFO_CHANGED", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer id) {
                if (login.get() && hasClass.get()) {
                    getRecentStudy();
                    getRecentExam();
                }
            }
        });

        // Unread counts are carried on the menu icons, so a message-count refresh reloads just the
        // menu.
        Messenger.getDefault().register(this, "KEY_MESSAGE_FRESH_MESSAGE_NUM", new BindingAction() {
            @Override
            public void call() {
                if (login.get() && hasClass.get())
                    getIndexMenu();
            }
        });
        // A push that arrives (MyJPushMsgReceiver) changes the unread count on the message icon.
        Messenger.getDefault().register(this, "jpush_message_change_refresh", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer type) {
                if (login.get() && hasClass.get())
                    getIndexMenu();
            }
        });
        // Reloads only the recent-study card.
        Messenger.getDefault().register(this, "fresh_recent_study", new BindingAction() {
            @Override
            public void call() {
                if (login.get() && hasClass.get())
                    getRecentStudy();
            }
        });

        // Reloads everything but trusts the cached flags, unlike the two handlers below.
        Messenger.getDefault().register(this, "RELOGIN_FRESH_VIEW_KEY", new BindingAction() {
            @Override
            public void call() {
                if (login.get() && hasClass.get())
                    getData();
            }
        });

        // Reads the flags from preferences again before the check, so a login or class change made
        // after construction is seen here.
        Messenger.getDefault().register(this, "token_userviewmodel_refresh", new BindingAction() {
            @Override
            public void call() {
                login.set(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
                hasClass.set(SPUtils.getInstance().getBoolean("USER_HAS_CLASS", false));
                if (login.get() && hasClass.get())
                    getData();
            }
        });

        Messenger.getDefault().register(this, "fresh_study_and_live_view", new BindingAction() {
            @Override
            public void call() {
                login.set(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
                hasClass.set(SPUtils.getInstance().getBoolean("USER_HAS_CLASS", false));
                if (login.get() && hasClass.get())
                    getData();
            }
        });
    }

    /**
     * Same effect as setting isShowRecentStudy to isShow.
     */
    private void setRecentStudyVisibility(boolean isShow) {
        if (isShow) {
            isShowRecentStudy.set(true);
        } else {
            isShowRecentStudy.set(false);
        }
    }

    /**
     * Sends the token and the build's training id without a class id, and posts results to the
     * menu fields.
     */
    private void getIndexMenu() {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setToken(UserInfoUtils.getToken());
        baseRequest.setTrainingId(BuildConfigHelper.getTrainingId());

        Observable<BaseResponse<HomeMenuResponse>> observable =
                RetrofitClient.getInstance()
                        .create(StudyApiService.class).getHomeMenuIcons(baseRequest);
        observable.compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<HomeMenuResponse>(this) {
            @Override
            public void onSuccess(HomeMenuResponse obj) {
                // A null or empty icon list only hides the grid; menuIcons is cleared only when a
                // new non-empty list replaces it, so old entries stay in the list while hidden.
                if (obj.getIcons() != null && obj.getIcons().size() > 0) {
                    menuIcons.clear();
                    for (HomeMenuIcons i : obj.getIcons()) {
                        // Every icon gets the same response-level unread count, so any icon's
                        // badge can show the total.
                        i.setNoReadCount(obj.getNoReadMessageCount());
                    }
                    menuIcons.addAll(obj.getIcons());
                    showMenuIcons.set(true);
                } else {
                    showMenuIcons.set(false);
                }
            }
        });
    }

    /**
     * Unlike getData, the message handlers call this even when the selected class id is 0.
     */
    private void getRecentStudy() {
        RecentStudyRequest recentStudyRequest = new RecentStudyRequest();
        recentStudyRequest.setToken(UserInfoUtils.getToken());
        recentStudyRequest.setTrainingId(BuildConfigHelper.getTrainingId());
        recentStudyRequest.setClassId(UserClassInfoUtils.getUserSelectClassId());

        Observable<BaseResponse<RecentStudyResponse>> recentStudyData =
                RetrofitClient.getInstance()
                        .create(StudyApiService.class).getRecentStudy(recentStudyRequest);
        recentStudyData.compose(RxUtils.schedulersTransformer()).
                subscribe(new BaseObserver<RecentStudyResponse>(null) {
                    @Override
                    public void onSuccess(RecentStudyResponse obj) {
                        // The field is set even to null, which clears the old card and hides the
                        // section in the step below.
                        recentStudy.set(obj);
                        if (obj != null) {
                            setRecentStudyVisibility(true);
                        } else {
                            setRecentStudyVisibility(false);
                        }
                    }
                });
    }

    /**
     * ARouter builds a fragment instance only to learn its class name; the container activity
     * creates its own instance from that name.
     */
    public BindingCommand startStudy = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Fragment courseFragment = (Fragment) ARouter.getInstance().build("/CourseFragment/Course").navigation();
            String canonicalName = courseFragment.getClass().getCanonicalName();
            startContainerActivity(canonicalName);
        }
    });

    /**
     * Requires recentStudy to be set and its course, chapter and section ids to be decimal
     * strings, since Integer.parseInt throws on null or non-numeric text.
     */
    public BindingCommand recentStudyCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();

            bundle.putInt("KEY_COURSE_ID", Integer.parseInt(recentStudy.get().getCourseId()));
            bundle.putInt("KEY_CHAPTER_ID", Integer.parseInt(recentStudy.get().getChapterId()));
            bundle.putInt("KEY_SECTION_ID", Integer.parseInt(recentStudy.get().getSectionId()));
            bundle.putString("KEY_COURSE_NAME", recentStudy.get().getCourseName());
            // Opens the player on its first page.
            bundle.putInt("KEY_COURSE_PAGE_INDEX", 0);

            ARouter.getInstance().build("/courseActivity/coursePlay").with(bundle).navigation();
        }
    });

    /**
     * Follows the same pattern as startStudy, routing to the exam calendar fragment.
     */
    public BindingCommand examCalendarCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Object navigation = ARouter.getInstance().build("/ExamFragment/calendar").navigation();
            String canonicalName = navigation.getClass().getCanonicalName();
            startContainerActivity(canonicalName);
        }
    });


    @SuppressLint("CheckResult")
    public void getRecentExam() {
        RecentExamRequest recentExamRequest = new RecentExamRequest();
        recentExamRequest.setToken(UserInfoUtils.getToken());
        recentExamRequest.setTrainingId(BuildConfigHelper.getTrainingId());
        recentExamRequest.setClassId(UserClassInfoUtils.getUserSelectClassId());

        Observable<BaseResponse<RecentExamResponse>> recentExamData =
                RetrofitClient.getInstance()
                        .create(StudyApiService.class).getRecentExam(recentExamRequest);
        recentExamData.compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<RecentExamResponse>(this) {
                    @Override
                    public void onSuccess(RecentExamResponse obj) {
                        if (obj == null) {
                            isShowExam.set(false);
                        } else {
                            recentExam.set(obj);

                            // The days left are split into three decimal digits for three separate
                            // views; 123 gives 1, 2 and 3, and 45 gives 0, 4 and 5. The split
                            // covers 0 to 999, and a value of 1000 or more makes the first digit
                            // above 9.
                            int time = recentExam.get().getLeftDate();

                            int hun = time / 100;

                            // Subtracts the hundreds first and then divides: 123 - 100 = 23, and
                            // 23 / 10 = 2.
                            int ten = (time - hun * 100) / 10;

                            int indiv = time % 10;

                            recentExamTimeFirst.set(hun);

                            recentExamTimeSecond.set(ten);

                            recentExamTimeThird.set(indiv);

                            // Zero days left means the exam is today, with all three digits 0.
                            isTodayExam.set(time == 0);

                            isShowExam.set(true);
                        }
                    }
                });
    }


    /**
     * Each loader runs independently, so one failing does not stop the others.
     */
    public void getData() {
        getRecentExam();
        getIndexMenu();
        // The recent-study request is skipped while no class is selected (id 0).
        if (UserClassInfoUtils.getUserSelectClassId() != 0) {
            getRecentStudy();
        }
        getTrainingInstitution();
    }

    /**
     * Stores the display school name: the institution whose id matches the build's training id, or
     * else the first one in the list. An empty list leaves the stored name unchanged.
     */
    private void getTrainingInstitution() {
        TrainingInstitutionRequest baseRequest = new TrainingInstitutionRequest(
                UserInfoUtils.getToken(),
                BuildConfigHelper.getIsCustomized(),
                BuildConfigHelper.getApplicationId()

        );


        Observable<BaseResponse<List<TrainingInstitutionBean>>> observable = RetrofitClient.getInstance().create(MineBaseService.class).GetAllInstitution(baseRequest);
        observable.compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<List<TrainingInstitutionBean>>() {
            @Override
            public void onSuccess(List<TrainingInstitutionBean> obj) {
                // dismissDialog is called only on success.
                dismissDialog();
                boolean isExit = false;
                Iterator<TrainingInstitutionBean> iterator = obj.iterator();
                while (iterator.hasNext()) {
                    TrainingInstitutionBean trainingInstitutionBean = iterator.next();
                    if (BuildConfigHelper.getTrainingId() == trainingInstitutionBean.getTrainingInstitutionId()) {
                        UserInfoUtils.setSchoolName(trainingInstitutionBean.getName());
                        isExit = true;
                        break;
                    }
                }

                // If nothing matched, falls back to the first institution in the list.
                if (!isExit) {
                    if (obj.size() != 0)
                        UserInfoUtils.setSchoolName(obj.get(0).getName());
                }
            }

        });
    }


}
