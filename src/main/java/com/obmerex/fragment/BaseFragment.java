package com.obmerex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.obmerex.dialog.LoadingDialog;
import com.obmerex.utils.Util;

import es.dmoral.prefs.Prefs;

/**
 * Base for every fragment. It inflates the layout, binds views, then calls init and then
 * addListeners, so listeners are set after the initial data setup.
 */
public abstract class BaseFragment extends Fragment {

    protected LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The dialog exists before init, which may already show it.
        loadingDialog = new LoadingDialog(getActivity());
        ButterKnife.bind(this, view);
        init();
        addListeners();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    protected abstract void addListeners();

    /**
     * The logged-in user's id, "" when nobody is logged in.
     */
    public String getUserId() {
        return Prefs.with(getActivity()).read("userId");
    }

    /**
     * A reply that arrives after the fragment has left its activity shows nothing.
     */
    public void showToast(String msg) {
        if (getActivity() != null) {
            Util.showToast(getActivity(), msg);
        }
    }
}
