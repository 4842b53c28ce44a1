/*
 * Process-wide registry of change listeners keyed by model class, reached through one static
 * instance. removeListener looks up the set for the class and removes the listener under a shared
 * static lock. A class with no set is a no-op.
 */
package com.vellevex.base.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DbHelper {
    private static Object lock = new Object();
    private static final DbHelper instance = new DbHelper();
    private final Map<Class<?>, Set<ChangedListener>> listenersByClass = new HashMap<>();

    private DbHelper() {
    }

    private <Model extends BaseModel> Set<ChangedListener> getListeners(
            Class<Model> klass) {
        // Null rather than an empty set when the class has no entry, which removeListener checks
        // before locking.
        Set<ChangedListener> listeners = null;
        if (listenersByClass.containsKey(klass)) {
            listeners = listenersByClass.get(klass);
        }
        return listeners;
    }

    public static <Model extends BaseModel> void removeListener(
            Class<Model> klass, ChangedListener<Model> changedListener
           ) {
        Set<ChangedListener> listeners = instance.getListeners(klass);
        if(listeners == null){
            return;
        }
        synchronized (lock) {
            listeners.remove(changedListener);
        }
    }

    public interface ChangedListener<Data extends BaseModel> {


    }
}
