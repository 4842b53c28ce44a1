package com.vellevex.base.injection.module;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Dagger factory that keeps the ActivityModule it reads the Activity binding from.
 */
public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
