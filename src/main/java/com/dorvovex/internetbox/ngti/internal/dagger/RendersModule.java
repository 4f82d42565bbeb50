/*
 * Supplies one renderer of each of four kinds, MainRender, DetailsRender, PopRender and
 * SingleTopRender. Each is built with its no-argument constructor and is singleton-scoped, so a
 * component hands out the same renderer object for every request of that type.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;
import com.dorvovex.internetbox.ngti.internal.render.SingleTopRender;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
class RendersModule {

    @Provides
    @Singleton
    MainRender provideMainRender() {
        return new MainRender();
    }

    @Provides
    @Singleton
    DetailsRender provideDetailsRender() {
        return new DetailsRender();
    }

    @Provides
    @Singleton
    PopRender providePopRender() {
        return new PopRender();
    }

    @Provides
    @Singleton
    SingleTopRender provideSingleTopRender() {
        return new SingleTopRender();
    }
}
