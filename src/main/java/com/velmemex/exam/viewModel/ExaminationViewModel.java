/*
 * Turns the examination screen's extras into the H5 exam page address held in url. setUrl adds the
 * user's token, the selected class and the app marker, then one query parameter for each extra. A
 * missing int extra reads as 0 and is sent as "0".
 */
package com.velmemex.exam.viewModel;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Builds the URL of the H5 exam page from the extras the callers pass (PaperId, SectionId, ExamId,
 * CourseId, QuestionType, ShowType, Type, showAnswer, PaperName/title). ShowType 5 is an online
 * exam, whose PaperId is an online paper.
 */
public class ExaminationViewModel extends BaseViewModel {
    public ObservableField<String> url = new ObservableField<>();

    public ExaminationViewModel(@NonNull Application application) {
        super(application);
    }

    public void setUrl(Bundle extras) {
        // With null extras an empty bundle is used, so every id becomes 0 and the title becomes
        // "".
        Bundle b = extras == null ? new Bundle() : extras;
        int showType = b.getInt("ShowType");
        // "title" takes precedence over "PaperName", and the title is "" when neither is present.
        String title = b.getString("title", b.getString("PaperName", ""));
        // The path is the H5 base URL with "exam" appended directly. Uri.Builder percent-encodes
        // each value, so a title with spaces or Chinese text stays one parameter. Example:
        // ShowType 5 with PaperId 12 sends onlinePaperId=12 and no paperId.
        Uri.Builder builder = Uri.parse(BuildConfigHelper.getH5BaseUrl() + "exam").buildUpon()
                .appendQueryParameter("token", UserInfoUtils.getToken())
                .appendQueryParameter("classId", String.valueOf(UserClassInfoUtils.getUserSelectClassId()))
                .appendQueryParameter("fromApp", BuildConfigHelper.getFromApp())
                .appendQueryParameter(showType == 5 ? "onlinePaperId" : "paperId", String.valueOf(b.getInt("PaperId")))
                .appendQueryParameter("sectionId", String.valueOf(b.getInt("SectionId")))
                .appendQueryParameter("examId", String.valueOf(b.getInt("ExamId")))
                .appendQueryParameter("courseId", String.valueOf(b.getInt("CourseId")))
                .appendQueryParameter("questionType", String.valueOf(b.getInt("QuestionType")))
                .appendQueryParameter("showType", String.valueOf(showType))
                .appendQueryParameter("type", String.valueOf(b.getInt("Type")))
                .appendQueryParameter("showAnswer", String.valueOf(b.getInt("showAnswer")))
                .appendQueryParameter("title", title)
                .appendQueryParameter("noNavbar", "1");
        // Setting the field notifies whatever is bound to url, which receives the full encoded
        // address.
        url.set(builder.build().toString());
    }
}
