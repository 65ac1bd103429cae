/*
 * A list row for one course evaluation: it keeps the evaluation record and exposes a masked user
 * name for binding.
 */
package com.velmemex.live.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.velmemex.live.entity.EvaluationListEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;

public class EvaluationItemViewModel extends MultiItemViewModel {
    //用户名
    public ObservableField<String> name = new ObservableField<>("");
    public EvaluationListEntity.EvaluationInfoEntity info;
    public EvaluationItemViewModel(@NonNull BaseViewModel viewModel, EvaluationListEntity.EvaluationInfoEntity info) {
        super (viewModel);
        this.info = info;
        // An empty name leaves the field "". "abcd" becomes "a*d", keeping only the first and last
        // characters, while "ab" or "a" becomes "a*".
        if (info.getUserName().length()>0){
            if (info.getUserName().length()>2){
                name.set(info.getUserName().substring(0,1)+"*"+info.getUserName().substring(info.getUserName().length()-1));
            }else {
                name.set(info.getUserName().substring(0,1)+"*");
            }
        }
    }
}
