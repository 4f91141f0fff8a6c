// Stand-in for SmartRefreshLayout 2.x (listener.DefaultRefreshInitializer): only the members this
// app calls.
package com.scwang.smart.refresh.layout.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Sets the defaults of every SmartRefreshLayout; it runs in each one's constructor.
 */
public interface DefaultRefreshInitializer {
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
