/*
 * A chapter header item in a list that mixes chapters with their sections. A click finds this
 * header's index in the parent view model's observableCapterList, toggles isExpand and passes the
 * new state to freshView, which retypes or replaces the section items that follow. Expanding gives
 * those items SECTION_ITEM; collapsing swaps them for null items typed NULL_ITEM.
 */
package com.velmemex.course.viewModel;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.course.bean.AppIndexChapterListBean;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CourseChapterViewModel<VM extends CourseBaseViewModel> extends MultiItemViewModel {

    /**
     * Item type keys passed to multiItemType; freshView switches sections between SECTION_ITEM and
     * NULL_ITEM.
     */
    public static final String CAPTER_ITEM="capter_item";
    public static final String SECTION_ITEM="section_item";
    public static final String NULL_ITEM="null_item";


    public ObservableField<String> capterName = new ObservableField<>("");
    public ObservableBoolean isExpand = new ObservableBoolean(false);

    public BindingCommand itemClick;

    private CourseBaseViewModel mVieweModel;
    private Context mContext;


    /**
     * Set from the constructor's chapterName and passed as the course name to each null section
     * item built on collapse.
     */
    private String mCourseName;

    public CourseChapterViewModel(CourseBaseViewModel viewModel, Context context,
                                   String name, boolean expand,String chapterName) {
        super(viewModel);
        itemClick = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // A header that is not in the list gives -1, and the click then does nothing.
                int capterIndex=mVieweModel.observableCapterList.indexOf(CourseChapterViewModel.this);
                if(capterIndex>=0){
                    CourseChapterViewModel courseChapterViewModel= (CourseChapterViewModel) mVieweModel.observableCapterList.get(capterIndex);

                    boolean hasNull=false;
                    if(courseChapterViewModel.isExpand.get()){
                        //收起对应的section列表
                        hasNull=false;
                        courseChapterViewModel.isExpand.set(false);
                    }else
                    {
                        //展开对应的section列表
                        hasNull = true;
                        courseChapterViewModel.isExpand.set(true);
                    }
                    // Writes the toggled header back at its own index before the sections are
                    // updated.
                    mVieweModel.observableCapterList.set(capterIndex,courseChapterViewModel);
                    // hasNull is true when the chapter has just been expanded and false when it
                    // has been collapsed.
                    freshView(hasNull,capterIndex);
                }
            }
        });

        this.capterName.set(name);
        this.isExpand.set(expand);

        mContext = context;

        mVieweModel=viewModel;

        this.mCourseName=chapterName;
    }


    /**
     * Walks the list from the header's index. Items that are not section view models, including
     * the header itself, are skipped; a section whose chapter position equals capterIndex is
     * retyped or replaced, and the first section of another chapter ends the walk. Example: header
     * at 3, sections at 4 and 5 with position 3, next header at 6 with its section at 7 with
     * position 6: collapsing replaces 4 and 5, skips 6 and stops at 7.
     */
    protected void freshView(boolean hasNull,int capterIndex){
        for (int i = capterIndex;i<mVieweModel.observableCapterList.size();i++){
            MultiItemViewModel chapterViewModel=mVieweModel.observableCapterList.get(i);
            if(chapterViewModel instanceof CourseSectionViewModel){
                CourseSectionViewModel sectionViewModel=(CourseSectionViewModel) chapterViewModel;
                if (sectionViewModel.getCapterPosition()==capterIndex){
                    if(hasNull){
                        // Null items extend the section classes, so on expand the null item itself
                        // is matched and only retyped to SECTION_ITEM.
                        sectionViewModel.multiItemType(SECTION_ITEM);
                        mVieweModel.observableCapterList.set(i,sectionViewModel);
                    }else{
                        // The replacement keeps the section's view model, data, course id and
                        // chapter id, with capterIndex as its chapter position so later toggles
                        // still find it.
                        CourseChapterNullViewModel itemNullViewModel= new CourseChapterNullViewModel(sectionViewModel.mViewModel, mContext, (AppIndexChapterListBean.CSectionList) sectionViewModel.chapterInfo.get()
                                , sectionViewModel.getmCourseId(),
                                sectionViewModel.getmChapterId(),capterIndex, mCourseName);
                        itemNullViewModel.multiItemType(NULL_ITEM);
                        mVieweModel.observableCapterList.set(i,itemNullViewModel);
                    }
                }else{
                    break;
                }

            }else if(chapterViewModel instanceof CoursePlaySectionViewModel){

                CoursePlaySectionViewModel playSectionViewModel=(CoursePlaySectionViewModel) chapterViewModel;
                if(playSectionViewModel.getChapterPosition()==capterIndex){
                    if(hasNull){
                        playSectionViewModel.multiItemType(SECTION_ITEM);
                        mVieweModel.observableCapterList.set(i,playSectionViewModel);
                    }else {
                        // The same replacement for play sections, which also keeps the play flag.
                        CourseChapterPlayNullViewModel itemNullViewModel =
                                new CourseChapterPlayNullViewModel(playSectionViewModel.getmViewModel(), mContext, (CourseWareBean.CourseSection) playSectionViewModel.chapterInfo.get()
                                        , playSectionViewModel.getmCourseId(),
                                        playSectionViewModel.getmChapterId(), capterIndex,playSectionViewModel.isPlay());
                        itemNullViewModel.multiItemType(NULL_ITEM);
                        mVieweModel.observableCapterList.set(i, itemNullViewModel);
                    }
                }else{
                    break;
                }
            }
        }

    }
}
