/*
 * Dagger module chaining the booster status objects: a SahWsService builds a
 * BoosterStatusRepository, which in turn builds the BoosterStatusLoader. Both bindings are
 * singletons.
 */
package app.booster;

import app.api.model.SahWsService;
import app.booster.status.BoosterStatusLoader;
import app.booster.status.BoosterStatusRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class BoosterModule {

    @Provides
    @Singleton
    public BoosterStatusRepository provideBoosterSource(SahWsService service) {
        return new BoosterStatusRepository(service);
    }

    @Provides
    @Singleton
    public BoosterStatusLoader provideBoosterStatus(BoosterStatusRepository source) {
        return new BoosterStatusLoader(source);
    }
}
