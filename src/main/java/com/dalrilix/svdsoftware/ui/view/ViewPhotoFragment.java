package com.dalrilix.svdsoftware.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalrilix.svdsoftware.databinding.FragmentViewPhotoBinding;

import java.io.File;

public class ViewPhotoFragment extends Fragment {

    private FragmentViewPhotoBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentViewPhotoBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments no file is bound.
        if (getArguments() != null) {
            String photoPath = ViewPhotoFragmentArgs.fromBundle(getArguments()).getPath();
            // The path is wrapped as is, with no check that the file exists.
            binding.setFile(new File(photoPath));
        }
    }
}
