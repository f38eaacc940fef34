package com.lanlario.solmelin.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlario.solmelin.R;

/**
 * The editor's clip edit panel: shown over the tools while a clip is selected, under the trim bar
 * of a video clip; it keeps touches from reaching the views beneath.
 */
public class EditToolFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_tool, container, false);
    }
}
