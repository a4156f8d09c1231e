/*
 * Holds the LiveData fields that the search pages share through one activity-scoped ViewModel;
 * fragments read and write these public fields directly.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SearchViewModel extends ViewModel {
    //输入框文字改变
    public MutableLiveData<String> inputText = new MutableLiveData<>("");
    // 强制搜索
    public MutableLiveData<String> searchText = new MutableLiveData<>(null);
    //当前viewpager title
    public MutableLiveData<String> currentTitle = new MutableLiveData<>("");

    public MutableLiveData<String> toPagerTitle = new MutableLiveData<>("");
    //是否显示底部导航栏
    public MutableLiveData<Boolean> vavigatorBarShow = new MutableLiveData<>(false);
    //输入法状态
    public MutableLiveData<Boolean> inputMethodStatus = new MutableLiveData<>(false);
}
