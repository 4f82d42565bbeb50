/*
 * Supplies a SerializableStore of DeviceSelection to Dagger. The shared INSTANCE's get() and the
 * static createBrightnessSubject() both call DetailsModule.provideBrightnessSubject, which builds
 * a new store on each call, and reject a null result.
 */
package app.details.ui;

import app.symevan.internal.SerializableStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrightnessSubjectFactory implements Factory<SerializableStore<DeviceSelection>> {
  public static final BrightnessSubjectFactory INSTANCE = new BrightnessSubjectFactory();

  @Override
  public SerializableStore<DeviceSelection> get() {
    return createBrightnessSubject();
  }

  public static SerializableStore<DeviceSelection> createBrightnessSubject() {
    return Preconditions.checkNotNull(
        DetailsModule.provideBrightnessSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
