/*
 * Binding of fragment_view_photo, written as the data-binding compiler would: the image view
 * shows the photo file of the variable "file".
 */
package com.dalrilix.svdsoftware.databinding;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dalrilix.svdsoftware.R;

import java.io.File;

public class FragmentViewPhotoBinding extends ViewDataBinding {

    public final ImageView photo;
    protected File mFile;
    private boolean dirty;

    public FragmentViewPhotoBinding(View root) {
        super(null, root, 0);
        photo = root.findViewById(R.id.photo);
        setRootTag(root);
    }

    public static FragmentViewPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentViewPhotoBinding(inflater.inflate(R.layout.fragment_view_photo, parent, attach));
    }

    public void setFile(File file) {
        mFile = file;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (mFile != null) {
            photo.setImageBitmap(BitmapFactory.decodeFile(mFile.getAbsolutePath()));
        }
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
