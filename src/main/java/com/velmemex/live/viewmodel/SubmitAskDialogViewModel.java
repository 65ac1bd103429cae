/*
 * Holds the section and question text of the ask dialog, and keeps textSize in step with the text
 * through a property callback registered in the constructor, so each change to questionContent
 * rewrites the counter.
 */
package com.velmemex.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The question being written in the ask dialog; textSize counts its characters ("n/200").
 */
public class SubmitAskDialogViewModel extends BaseViewModel {
    public static final int MAX_LENGTH = 200;

    public int sectionId;
    public ObservableField<String> sectionName = new ObservableField<>("");
    public ObservableField<String> questionContent = new ObservableField<>("");
    public ObservableField<String> textSize = new ObservableField<>("0/" + MAX_LENGTH);

    public SubmitAskDialogViewModel(@NonNull Application application) {
        super(application);
        questionContent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String content = questionContent.get();
                // Null counts as 0; 37 characters give "37/200". The counter only reports the
                // length and does not cut the text.
                textSize.set((content == null ? 0 : content.length()) + "/" + MAX_LENGTH);
            }
        });
    }
}
