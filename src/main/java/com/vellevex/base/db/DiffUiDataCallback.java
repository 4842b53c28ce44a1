/*
 * Base for DiffUtil callbacks over items that decide for themselves whether they are the same
 * item.
 */
package com.vellevex.base.db;

import android.support.v7.util.DiffUtil;

public abstract class DiffUiDataCallback<T extends DiffUiDataCallback.UiDataDiffer<T>> extends DiffUtil.Callback{


    /**
     * 数据差异比较器
     * @param <T>
     */
    public interface UiDataDiffer<T> {
        boolean isSame(T data);
    }


}
