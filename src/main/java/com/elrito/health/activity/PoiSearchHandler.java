/*
 * Handles POI search messages. Code 1000 means the search finished and loads page 1 on a new
 * thread. Code 1001 means it failed and shows a no-result toast. Code 5000 advances pageNum and
 * loads that page.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;
import com.elrito.health.amap.ToastUtil;

/**
 * 处理回调消息的Handler类。
 */
class PoiSearchHandler extends Handler {
    final GaoDePOISearchActivity activity;

    PoiSearchHandler(GaoDePOISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 搜索POI的结果
        if (msg.what == 1000) {
            activity.hideProgress();
            // A null pagedResult hides the progress indicator but loads nothing.
            if (activity.pagedResult != null) {
                // 加载第一页的显示
                new Thread(new FirstPageLoadTask(this)).start();
            }
        } else if (msg.what == 1001) {
            activity.hideProgress();
            ToastUtil.show(activity.getApplicationContext(), R.string.no_result);
        } else if (msg.what == 5000) {
            // pageNum is raised here before NextPageLoadTask reads it. Starting from 1, the first
            // 5000 message fetches page 2.
            activity.pageNum = activity.pageNum + 1;
            new Thread(new NextPageLoadTask(this)).start();
        }
    }
};
