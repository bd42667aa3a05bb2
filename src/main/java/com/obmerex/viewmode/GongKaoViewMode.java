package com.obmerex.viewmode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obmerex.mode.NewsListResponse;

/**
 * News list shared by the public-exam fragments of one activity.
 */
public class GongKaoViewMode extends ViewModel {

    private final MutableLiveData<NewsListResponse> bean = new MutableLiveData<>();

    public LiveData<NewsListResponse> getBean() {
        return bean;
    }
}
