package com.quabedor.android.explorimmo.ui.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.legacy.ActionsKt;

/**
 * The support tab (destination supportFragment of the support graph): rates the app on the Play
 * Store, writes to support, or shares the app, through the actions of ActionsKt.
 */
public final class SupportFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_support, container, false);
        rootView.findViewById(R.id.support_rate).setOnClickListener(v -> ActionsKt.openPlayStore(requireActivity()));
        rootView.findViewById(R.id.support_mail).setOnClickListener(v -> ActionsKt.sendEmailToSupport(requireActivity()));
        rootView.findViewById(R.id.support_share).setOnClickListener(v -> ActionsKt.shareApp(requireActivity()));
        return rootView;
    }
}
