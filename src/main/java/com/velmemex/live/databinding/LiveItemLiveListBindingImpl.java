/*
 * Binds one list row's views to a VideoListItemViewModel: a cover image, video name, time, teacher
 * label and name, a status image with an animated icon, a status text, an alpha mask and two
 * sections switched by the list type. Setting the model, or a change in any of its six
 * observables, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object's lock, re-reads only the values whose bits are set,
 * re-registers the observables it reads and pushes the values into the views. invalidateAll sets a
 * bit that is part of every mask, so one pass then touches every view.
 */
package com.velmemex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.entity.LiveVideoEntity;
import com.velmemex.live.viewmodel.VideoListItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * Views without an id are kept in this class's private fields; the views with ids are passed to
 * the superclass constructor.
 */
public class LiveItemLiveListBindingImpl extends LiveItemLiveListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the time image's layout id to slot 11 of the view array, so mapBindings finds that
        // view by id rather than by a marker tag; there are no included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_live_time_image, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;

    public LiveItemLiveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the row's view tree into a 12-slot array where slot i holds the view
        // the layout marked for that slot, so each cast in the private constructor must match the
        // view type at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LiveItemLiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one for each observable that executeBindings tracks
        // through updateRegistration ids 0 to 5.
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[2]
            );
        // Clears the marker tags that mapBindings used to find each view; the time image in slot
        // 11 was found by id and is not touched here.
        this.itemLiveCover.setTag(null);
        this.itemLiveName.setTag(null);
        this.itemLiveStateImage.setTag(null);
        this.itemLiveTeacher.setTag(null);
        this.itemLiveTeacherName.setTag(null);
        this.itemLiveTime.setTag(null);
        this.liveMask.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll schedules the first
        // full pass; with no model set yet, that pass writes defaults such as null texts, alpha 0f
        // and visibility 0, which is View.VISIBLE.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are dropped; nothing is lost
                // because 0x80 is part of every mask executeBindings tests (0xc1 = 0x80 | 0x40 |
                // 0x01, for example), so every block runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by invalidateAll, setVideoListItem or a field change is still
            // waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the videoListItem variable id is accepted; for any other id the value is ignored
        // and false tells the caller it was not applied.
        if (BR.videoListItem == variableId) {
            setVideoListItem((VideoListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoListItem(@Nullable VideoListItemViewModel VideoListItem) {
        this.mVideoListItem = VideoListItem;
        synchronized(this) {
            // Bit 0x40 is in every mask except the lone 0x80 GIF check, so a new model redoes
            // every value and every registration except the GIF.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.videoListItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration, so case n must
        // cast to the same observable type registered under id n; an unknown id returns false and
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoListItemEntity((ObservableField<LiveVideoEntity>) object, fieldId);
            case 1 :
                return onChangeVideoListItemStatusImageVisible((ObservableInt) object, fieldId);
            case 2 :
                return onChangeVideoListItemLiveMaskAlpha((ObservableFloat) object, fieldId);
            case 3 :
                return onChangeVideoListItemVideoListType((ObservableInt) object, fieldId);
            case 4 :
                return onChangeVideoListItemLiveStatusText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVideoListItemTextVisible((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoListItemEntity(ObservableField<LiveVideoEntity> VideoListItemEntity, int fieldId) {
        // Only whole-value notifications, which carry BR._all, mark the entity dirty, and
        // returning true lets the base class schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoListItemStatusImageVisible(ObservableInt VideoListItemStatusImageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoListItemLiveMaskAlpha(ObservableFloat VideoListItemLiveMaskAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoListItemVideoListType(ObservableInt VideoListItemVideoListType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoListItemLiveStatusText(ObservableField<String> VideoListItemLiveStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoListItemTextVisible(ObservableInt VideoListItemTextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are updating sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String videoListItemEntityTime = null;
        String videoListItemEntityTeacherName = null;
        int videoListItemStatusImageVisibleInt = 0;
        String videoListItemEntityImgUrl = null;
        float videoListItemLiveMaskAlphaFloat = 0f;
        String videoListItemEntityVideoName = null;
        int videoListItemVideoListTypeInt = 0;
        int videoListItemTextVisibleInt = 0;
        String videoListItemLiveStatusTextGet = null;
        boolean videoListItemVideoListTypeNotOne = false;
        boolean videoListItemVideoListTypeIsOne = false;
        // The model is read once into a local; with a null model every read below is skipped and
        // the defaults above stay in place.
        VideoListItemViewModel videoListItem = mVideoListItem;
        int videoListItemEntityTeacherNameVideoListItemTeacherVisible = 0;
        LiveVideoEntity videoListItemEntityGet = null;
        int videoListItemVideoListTypeOneVISIBLEGONE = 0;
        int videoListItemVideoListTypeNotOneVISIBLEGONE = 0;
        BindingCommand oneVideoListItemOnItemClick = null;
        ObservableInt videoListItemStatusImageVisible = null;
        ObservableField<LiveVideoEntity> videoListItemEntity = null;
        ObservableFloat videoListItemLiveMaskAlpha = null;
        ObservableInt videoListItemVideoListType = null;
        ObservableField<String> videoListItemLiveStatusText = null;
        ObservableInt videoListItemTextVisible = null;
        boolean videoListItemEntityTeacherNameEmpty = false;

        int mipmapDefaultPlayVideoImage = R.mipmap.default_play_video_image;
        // 0xc1 matches a full invalidate, a new model or an entity change; each later block tests
        // its own bit together with 0xc0 in the same way.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (videoListItem != null) {
                    // read videoListItem.entity
                    videoListItemEntity = videoListItem.entity;
                }
            // Registering under id 0 even when the observable is null replaces any earlier
            // registration, so the row stops listening to the entity of a previous model.
            updateRegistration(0, videoListItemEntity);


                if (videoListItemEntity != null) {
                    // read videoListItem.entity.get()
                    videoListItemEntityGet = videoListItemEntity.get();
                }


                if (videoListItemEntityGet != null) {
                        // read videoListItem.entity.get().teacherName
                        videoListItemEntityTeacherName = videoListItemEntityGet.getTeacherName();
                        // read videoListItem.entity.get().imgUrl
                        videoListItemEntityImgUrl = videoListItemEntityGet.getImgUrl();
                        // read videoListItem.entity.get().videoName
                        videoListItemEntityVideoName = videoListItemEntityGet.getVideoName();
                        // read videoListItem.entity.get().time
                        videoListItemEntityTime = videoListItemEntityGet.getTime();
                }

                    // read StringUtils.isEmpty(videoListItem.entity.get().teacherName)
                    videoListItemEntityTeacherNameEmpty = StringUtils.isEmpty(videoListItemEntityTeacherName);


                    // Records the chosen branch in the local flag copy, 0x200 for an empty name
                    // and 0x100 otherwise; an empty or null teacher name hides the teacher label
                    // with View.GONE.
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(videoListItemEntityTeacherNameEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read StringUtils.isEmpty(videoListItem.entity.get().teacherName) ? View.GONE : View.VISIBLE
                        videoListItemEntityTeacherNameVideoListItemTeacherVisible = ((videoListItemEntityTeacherNameEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // The click command is a plain field, not an observable, so it is read only when the model
        // is set or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (videoListItem != null) {
                    // read videoListItem.onItemClick
                    oneVideoListItemOnItemClick = videoListItem.onItemClick;
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (videoListItem != null) {
                    // read videoListItem.statusImageVisible
                    videoListItemStatusImageVisible = videoListItem.statusImageVisible;
                }
                updateRegistration(1, videoListItemStatusImageVisible);

                if (videoListItemStatusImageVisible != null) {
                    // read videoListItem.statusImageVisible.get()
                    videoListItemStatusImageVisibleInt = videoListItemStatusImageVisible.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (videoListItem != null) {
                    // read videoListItem.liveMaskAlpha
                    videoListItemLiveMaskAlpha = videoListItem.liveMaskAlpha;
                }
                updateRegistration(2, videoListItemLiveMaskAlpha);

                if (videoListItemLiveMaskAlpha != null) {
                    // read videoListItem.liveMaskAlpha.get()
                    videoListItemLiveMaskAlphaFloat = videoListItemLiveMaskAlpha.get();
                }
        }
        // Type 1 shows mboundView3 and hides mboundView6; any other value does the reverse,
        // including 0 when the model or the observable is null. For example, type 2 gives
        // mboundView3 GONE and mboundView6 VISIBLE.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (videoListItem != null) {
                    // read videoListItem.videoListType
                    videoListItemVideoListType = videoListItem.videoListType;
                }
                updateRegistration(3, videoListItemVideoListType);

                if (videoListItemVideoListType != null) {
                    // read videoListItem.videoListType.get()
                    videoListItemVideoListTypeInt = videoListItemVideoListType.get();
                }


                // read (videoListItem.videoListType.get()) != (1)
                videoListItemVideoListTypeNotOne = (videoListItemVideoListTypeInt) != (1);
                // read (videoListItem.videoListType.get()) == (1)
                videoListItemVideoListTypeIsOne = (videoListItemVideoListTypeInt) == (1);
            // Records which side each comparison took in the local flag copy, as is done for the
            // teacher name.
            if((dirtyFlags & 0xc8L) != 0) {
                if(videoListItemVideoListTypeNotOne) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xc8L) != 0) {
                if(videoListItemVideoListTypeIsOne) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read (videoListItem.videoListType.get()) != (1) ? View.VISIBLE : View.GONE
                videoListItemVideoListTypeNotOneVISIBLEGONE = ((videoListItemVideoListTypeNotOne) ? (View.VISIBLE) : (View.GONE));
                // read (videoListItem.videoListType.get()) == (1) ? View.VISIBLE : View.GONE
                videoListItemVideoListTypeOneVISIBLEGONE = ((videoListItemVideoListTypeIsOne) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (videoListItem != null) {
                    // read videoListItem.liveStatusText
                    videoListItemLiveStatusText = videoListItem.liveStatusText;
                }
                updateRegistration(4, videoListItemLiveStatusText);

                if (videoListItemLiveStatusText != null) {
                    // read videoListItem.liveStatusText.get()
                    videoListItemLiveStatusTextGet = videoListItemLiveStatusText.get();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (videoListItem != null) {
                    // read videoListItem.textVisible
                    videoListItemTextVisible = videoListItem.textVisible;
                }
                updateRegistration(5, videoListItemTextVisible);

                if (videoListItemTextVisible != null) {
                    // read videoListItem.textVisible.get()
                    videoListItemTextVisibleInt = videoListItemTextVisible.get();
                }
        }

        // liveManGIF stays 0 unless bit 0x80 is set, and only invalidateAll sets that bit, so the
        // animated icon is loaded on a full pass and not on model changes.
        int liveManGIF = 0;
        if ((dirtyFlags & 0x80L) != 0) {

                // read R.mipmap.live
                liveManGIF = R.mipmap.live;
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Cover, name, teacher label visibility, teacher name and time all come from the one
            // entity read, so they always refresh together; the default play image resource goes
            // to the image adapter along with the URL.
            ViewAdapter.setImageUri(this.itemLiveCover, videoListItemEntityImgUrl, mipmapDefaultPlayVideoImage);
            TextViewBindingAdapter.setText(this.itemLiveName, videoListItemEntityVideoName);
            this.itemLiveTeacher.setVisibility(videoListItemEntityTeacherNameVideoListItemTeacherVisible);
            TextViewBindingAdapter.setText(this.itemLiveTeacherName, videoListItemEntityTeacherName);
            TextViewBindingAdapter.setText(this.itemLiveTime, videoListItemEntityTime);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The state image gets its visibility from statusImageVisible here and its GIF in the
            // next block; on a full pass both run, visibility first.
            this.itemLiveStateImage.setVisibility(videoListItemStatusImageVisibleInt);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            ViewAdapter.setImageGif(this.itemLiveStateImage, liveManGIF);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                // With no model the alpha stays 0f, so the mask view is fully transparent.
                this.liveMask.setAlpha(videoListItemLiveMaskAlphaFloat);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Binds the row root's click to the model's onItemClick command; with a null model the
            // command passed is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, oneVideoListItemOnItemClick, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView3.setVisibility(videoListItemVideoListTypeOneVISIBLEGONE);
            this.mboundView6.setVisibility(videoListItemVideoListTypeNotOneVISIBLEGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // mboundView5 takes its text from liveStatusText under bit 0x10 and its visibility
            // from textVisible under bit 0x20, so either one can change without redoing the other.
            TextViewBindingAdapter.setText(this.mboundView5, videoListItemLiveStatusTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView5.setVisibility(videoListItemTextVisibleInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): videoListItem.entity
        flag 1 (0x2L): videoListItem.statusImageVisible
        flag 2 (0x4L): videoListItem.liveMaskAlpha
        flag 3 (0x8L): videoListItem.videoListType
        flag 4 (0x10L): videoListItem.liveStatusText
        flag 5 (0x20L): videoListItem.textVisible
        flag 6 (0x40L): videoListItem
        flag 7 (0x80L): R.mipmap.live
        flag 8 (0x100L): StringUtils.isEmpty(videoListItem.entity.get().teacherName) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): StringUtils.isEmpty(videoListItem.entity.get().teacherName) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): (videoListItem.videoListType.get()) != (1) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (videoListItem.videoListType.get()) != (1) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): (videoListItem.videoListType.get()) == (1) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): (videoListItem.videoListType.get()) == (1) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
