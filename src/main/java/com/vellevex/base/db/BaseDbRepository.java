/*
 * Keeps an in-memory list of models of one DBFlow type and hands it to a single success callback.
 * Query results arrive in onListQueryResult and pass through saveModels, where subclasses choose
 * which models to keep with shouldSave. Each kept model either replaces the entry that isSame
 * matches or is appended. The callback hears once per batch that changed something, and dispose
 * drops the callback, the DbHelper listener and the list.
 */
package com.vellevex.base.db;

import com.vellevex.base.presenter.data.DataSource;
import com.vellevex.base.presenter.data.DbDataSource;
import com.vellevex.base.utils.CollectionUtil;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.LinkedList;
import java.util.List;

import net.qiujuer.genius.kit.reflect.Reflector;

public abstract class BaseDbRepository<Data extends BaseDbModel<Data>>
        implements DbDataSource<Data>, DbHelper.ChangedListener<Data>,
        QueryTransaction.QueryResultListCallback<Data> {
    protected final LinkedList<Data> models = new LinkedList<>();
    /**
     * Taken from the type argument a concrete subclass gives for Data; it types the array built
     * from query results and keys the DbHelper listener.
     */
    private Class<Data> modelClass = (Class<Data>) Reflector.getActualTypeArguments(BaseDbRepository.class, getClass())[0];
    private DataSource.SucceedCallback<List<Data>> callback;

    private void saveModel(Data model) {
        int index = indexOf(model);
        if (index >= 0) {
            replaceModel(index,model);
        } else {
            addModel(model);
        }
    }

    protected abstract boolean shouldSave(Data model);

    /**
     * Notifies at most once, after the whole array, and only if shouldSave accepted at least one
     * model.
     */
    public void saveModels(Data[] models) {
        boolean isChange = false;
        for (Data model : models) {
            if (shouldSave(model)) {
                saveModel(model);
                isChange=true;
            }
        }
        if(isChange){
            notifyCallback();
        }
    }

    protected void addModel(Data model) {
        models.add(model);
    }

    @Override
    public void dispose() {
        callback = null;
        DbHelper.removeListener(modelClass,this);
        models.clear();
    }

    @Override
    public void onListQueryResult(QueryTransaction transaction, List<Data> tResult) {
        // An empty result clears the list, while a non-empty one is merged, so entries absent from
        // it stay.
        if (tResult.size() == 0) {
            models.clear();
            notifyCallback();
            return;
        }
        saveModels((Data[]) CollectionUtil.toArray(tResult,modelClass));
    }

    protected void replaceModel(int index, Data model) {
        models.remove(index);
        models.add(index,model);
    }

    protected int indexOf(Data model) {
        int index=-1;
        for (Data old : models) {
            index++;
            if (old.isSame(model)) {
                return index;
            }
        }
        return -1;
    }

    private void notifyCallback(){
        DataSource.SucceedCallback<List<Data>> callback = this.callback;
        if (callback != null) {
            callback.onSucceed(models);
        }
    }
}
