package app.voiceassistant.ui2;

import app.schedule.services.model.ServiceType;

// Case indices for switching over ServiceType and ConsentRequest.Result.
public final class ConsentSwitchMap {
    /**
     * Only SPOTIFY (1) and INTERNET_BOX (2) are mapped. Every other service type stays 0, the
     * default branch.
     */
    public static final int[] $SwitchMap$app$schedule$services$model$ServiceType = new int[ServiceType.values().length];
    /**
     * The three Result tables are independent. The first numbers Accepted, NotNeeded, Canceled as
     * 1, 2, 3. The other two number Accepted, Canceled, NotNeeded as 1, 2, 3. A case number
     * therefore means a different result per table.
     */
    public static final int[] $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result;
    public static final int[] $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$;
    public static final int[] $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$$;

    static {
        $SwitchMap$app$schedule$services$model$ServiceType[ServiceType.SPOTIFY.ordinal()] = 1;
        $SwitchMap$app$schedule$services$model$ServiceType[ServiceType.INTERNET_BOX.ordinal()] = 2;
        // Each final table must be allocated before it is filled. Every table has values().length
        // slots, so any constant can be looked up.
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result = new int[ConsentRequest.Result.values().length];
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result[ConsentRequest.Result.Accepted.ordinal()] = 1;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result[ConsentRequest.Result.NotNeeded.ordinal()] = 2;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result[ConsentRequest.Result.Canceled.ordinal()] = 3;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$ = new int[ConsentRequest.Result.values().length];
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$[ConsentRequest.Result.Accepted.ordinal()] = 1;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$[ConsentRequest.Result.Canceled.ordinal()] = 2;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$[ConsentRequest.Result.NotNeeded.ordinal()] = 3;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$$ = new int[ConsentRequest.Result.values().length];
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$$[ConsentRequest.Result.Accepted.ordinal()] = 1;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$$[ConsentRequest.Result.Canceled.ordinal()] = 2;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$$[ConsentRequest.Result.NotNeeded.ordinal()] = 3;
    }
}
