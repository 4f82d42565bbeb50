/*
 * Stateless factory for the icon item store, shared through INSTANCE because it needs no
 * providers. Each get() calls the module, which builds a new SerializableStore, and a null result
 * is rejected with a NullPointerException.
 */
package mirinex;

import app.devicedetails.TopologyNodeItem;
import app.symevan.internal.SerializableStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemCacheFactory implements Factory<SerializableStore<TopologyNodeItem>> {
  public static final ItemCacheFactory INSTANCE = new ItemCacheFactory();

  public static SerializableStore<TopologyNodeItem> provideItemCache() {
    return Preconditions.checkNotNull(
        FullDetailsIconListModule.provideItemCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SerializableStore<TopologyNodeItem> get() {
    return provideItemCache();
  }
}
