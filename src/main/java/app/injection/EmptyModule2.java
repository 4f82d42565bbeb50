/*
 * Declares a module with no bindings, so installing it adds nothing.
 */
package app.injection;

import dagger.Module;

@Module
public abstract class EmptyModule2 {
}
