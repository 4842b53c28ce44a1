/*
 * Abstract DBFlow model base whose subclasses also compare themselves through isSame.
 */
package com.vellevex.base.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

public abstract class BaseDbModel<Model> extends BaseModel
implements DiffUiDataCallback.UiDataDiffer<Model> {

}
