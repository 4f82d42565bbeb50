/*
 * Singleton Dagger factory whose get and provideItems both return
 * FullDeviceListModule.provideSelectionState.
 */
package app.devicelist2;

import app.symevan.internal.SerializableStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListItemsFactory implements Factory<SerializableStore<DeviceListData>> {
    public static final DeviceListItemsFactory INSTANCE = new DeviceListItemsFactory();

    public static SerializableStore<DeviceListData> provideItems() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(FullDeviceListModule.provideSelectionState(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SerializableStore<DeviceListData>  get() {
        return provideItems();
    }
}
