/*
 * Finds the study menu item's four views and, on its bind pass, loads the tvImage image through
 * OtherViewAdapter.setGaosiUrl with a null address and the voice_model_default mipmap as the
 * default. The layout declares no variables, so the only dirty bit is the invalidate-all bit 0x1.
 * executeBindings therefore does work only after construction or after invalidateAll.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.adapter.OtherViewAdapter;
import com.velmemex.study.R;

public class ItemStudyMenuBindingImpl extends ItemStudyMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_no_read_count and tv_title are found by id into slots 2 and 3. Slots 0 and 1 are
        // found by binding tags, which is why only those two have their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_read_count, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public ItemStudyMenuBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStudyMenuBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 0 local fields. The slots 0 to 3 are passed in the order the base constructor expects.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.itemHomeMenuLineLayout.setTag(null);
        this.tvImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and it drives the single image load.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String string = null;
        int voiceModelDefault = 0;

        // The mipmap id comes from the com.velmemex.res module's R class, not this module's R.
        if ((dirtyFlags & 0x1L) != 0) {

                // read @mipmap/voice_model_default
                voiceModelDefault = com.velmemex.res.R.mipmap.voice_model_default;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The address argument is the local string, which stays null here, so the adapter
            // receives only the default image id.
            OtherViewAdapter.setGaosiUrl(this.tvImage, string, voiceModelDefault);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
flag mapping end*/
}
