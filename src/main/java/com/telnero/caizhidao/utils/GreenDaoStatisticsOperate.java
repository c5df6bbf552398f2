/*
 * Turns stored statistics records into a list of string maps in the shape pushData uploads.
 * Nothing is produced until at least 25 records exist. Each record adds one map stamped with the
 * current time under yb_1. A record without a title id also adds a separate ys_ map just before
 * its yb_ map.
 */
package com.telnero.caizhidao.utils;

import android.content.Context;

import com.telnero.caizhidao.db.GreenDaoSearchStatistics;
import com.telnero.caizhidao.enity.StatisticsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GreenDaoStatisticsOperate {
    public static List<Map<String, String>> selectData(Context context) {
        List<StatisticsBean> list = GreenDaoSearchStatistics.queryAll(context);
        List<Map<String, String>> mList = new ArrayList<>();
        if(list == null || list.size() == 0){
            return mList;
        }
        // Exactly 24 stored records yield an empty list, while 25 yield all of them.
        if(list.size() < 25){
            return mList;
        }
        for (int i = 0; i < list.size(); i++) {
            StatisticsBean bean = list.get(i);
            Map<String, String> map2 = new HashMap<>();
            map2.put("yb_1", System.currentTimeMillis() + "");
            // Null and empty title ids are treated alike.
            if (bean.getTitleId() == null || "".equals(bean.getTitleId())) {
                Map<String, String> map = new HashMap<>();
                map.put("ys_1", System.currentTimeMillis() + "");
                // For example, a record with type "yb3" and count 7 gives ys_6 = "2" and yb_3 =
                // "7". An unknown type gets neither key but still gets ys_7 and ys_8.
                if ("yb2".equals(bean.getType())) {
                    map.put("ys_6", "1");
                    map2.put("yb_2", bean.getCount() + "");
                } else if ("yb3".equals(bean.getType())) {
                    map.put("ys_6", "2");
                    map2.put("yb_3", bean.getCount() + "");
                } else if ("yb4".equals(bean.getType())) {
                    map.put("ys_6", "3");
                    map2.put("yb_4", bean.getCount() + "");
                } else if ("yb5".equals(bean.getType())) {
                    map.put("ys_6", "4");
                    map2.put("yb_5", bean.getCount() + "");
                }
                map.put("ys_7", bean.getCreateTime());
                map.put("ys_8", bean.getEndTime());
                // Added before map2, so each untitled record contributes two consecutive entries.
                mList.add(map);
            } else {
                // Titled records skip the ys_ map and carry their count and title id here instead.
                map2.put("yb_8", bean.getCount() + "");
                map2.put("yb_9", bean.getTitleId());
            }
            mList.add(map2);
        }
        return mList;
    }
}
