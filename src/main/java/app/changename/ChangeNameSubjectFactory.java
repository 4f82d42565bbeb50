/*
 * Dagger factory with no inputs that supplies the rename view model's store. Both get and the
 * static provideSubject call ChangeNameModule.provideSubject, so each request yields a new store.
 */
package app.changename;

import app.symevan.internal.SerializableStore;
import app.devicedetails.TopologyNodeItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeNameSubjectFactory implements Factory<SerializableStore<TopologyNodeItem>> {
  @Override
  public SerializableStore<TopologyNodeItem> get() {
    return provideSubject();
  }

  public static SerializableStore<TopologyNodeItem> provideSubject() {
    return Preconditions.checkNotNull(ChangeNameModule.provideSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds no state, so this one shared instance serves every lookup.
   */
  public static final ChangeNameSubjectFactory INSTANCE = new ChangeNameSubjectFactory();
}
