/*
 * Creates ConsolePresenter for injection; get() goes through newInstance(), so no instance is held
 * or reused.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ConsolePresenter_Factory implements Factory<ConsolePresenter> {
  @Override
  public ConsolePresenter get() {
    return newInstance();
  }

  public static ConsolePresenter newInstance() {
    return new ConsolePresenter();
  }
}
