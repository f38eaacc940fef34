package com.lanlario.solmelin.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlario.solmelin.R;

/**
 * The clip edit panel of the second editor. Flip, rotate and back go to the EditActionListener;
 * cut, copy and delete are the layout's onClick targets in the activity.
 */
public class EditPanelFragment extends Fragment {
    EditActionListener actionListener;

    public final void setActionListener(EditActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_panel, container, false);
        EditPanelClickListener clickListener = new EditPanelClickListener(this);
        view.findViewById(R.id.edit_flip_h).setOnClickListener(clickListener);
        view.findViewById(R.id.edit_flip_v).setOnClickListener(clickListener);
        view.findViewById(R.id.edit_rotate).setOnClickListener(clickListener);
        view.findViewById(R.id.edit_back).setOnClickListener(clickListener);
        return view;
    }
}
