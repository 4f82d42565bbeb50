/*
 * Maps a timer tick to the Boolean fixed at construction, ignoring the tick; observeEnabled uses
 * it to emit the enabled flag after its delay.
 */
package voiceassistant;

import io.reactivex.functions.Function;

public final class BooleanHoldingFunction implements Function<Long, Boolean> {
    private final Boolean value;

    public BooleanHoldingFunction(Boolean value) {
        this.value = value;
    }

    @Override
    public final Boolean apply(Long time) throws Exception {
        return VoiceAssistantManager.keepBoolean(value, time);
    }
}
