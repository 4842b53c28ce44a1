package com.vellevex.base.presenter.data;

/**
 * Common base for data sources, giving each one a dispose hook.
 */
public interface DataSource {

  void dispose();

  /**
   * Callback used when the data is loaded.
   */
  interface SucceedCallback<T> {
    void onSucceed(T result);
  }
}
