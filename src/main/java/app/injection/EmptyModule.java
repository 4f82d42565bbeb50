/*
 * Module that contributes no bindings; listing it in a component adds nothing to the graph.
 */
package app.injection;

import dagger.Module;

@Module
public class EmptyModule {
}
