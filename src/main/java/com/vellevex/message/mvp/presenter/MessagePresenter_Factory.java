/*
 * Creates MessagePresenter objects with no arguments; get and newInstance each return a new
 * instance with no fields injected yet.
 */
package com.vellevex.message.mvp.presenter;

import dagger.internal.Factory;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  @Override
  public MessagePresenter get() {
    return newInstance();
  }

  public static MessagePresenter newInstance() {
    return new MessagePresenter();
  }
}
