/*
 * Dagger module with no bindings and no declared subcomponents.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

@dagger.Module
public abstract class FragmentSubComponentBuilderModule {

}
