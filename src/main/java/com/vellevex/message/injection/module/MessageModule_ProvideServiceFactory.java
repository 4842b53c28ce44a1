/*
 * Supplies a MessageContract.Model by running a MessageMod through a MessageModule; get creates
 * both anew on each call.
 */
package com.vellevex.message.injection.module;

import com.vellevex.message.mvp.contract.MessageContract;
import com.vellevex.message.mvp.model.MessageMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideServiceFactory implements Factory<MessageContract.Model> {
  @Override
  public MessageContract.Model get() {
    return proxyProvideService(new MessageModule(), new MessageMod());
  }

  public static MessageContract.Model proxyProvideService(MessageModule instance, MessageMod model) {
    instance.provideMessageModel(model);
    // The value returned is the model argument itself, after a null check that throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
