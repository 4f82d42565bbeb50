package app.voiceassistant.ui2;

import app.voiceassistant.ui.VoiceAssistantType;

// Case indices for switching over ServiceType and ConsentRequest.Result.
public final class ConsentSwitchMap {
    /**
     * Only SPOTIFY (1) and INTERNET_BOX (2) are mapped. Every other service type stays 0, the
     * default branch.
     */
    public static final int[] $SwitchMap$app$schedule$services$model$ServiceType = new int[VoiceAssistantType.values().length];
    /**
     * The three Result tables are independent. The first numbers Accepted, NotNeeded, Canceled as
     * 1, 2, 3. The other two number Accepted, Canceled, NotNeeded as 1, 2, 3. A case number
     * therefore means a different result per table.
     */
    public static final int[] $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result;
    public static final int[] $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$;
    public static final int[] $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$$;

    static {
        $SwitchMap$app$schedule$services$model$ServiceType[VoiceAssistantType.SPOTIFY.ordinal()] = 1;
        $SwitchMap$app$schedule$services$model$ServiceType[VoiceAssistantType.INTERNET_BOX.ordinal()] = 2;
        // Each final table must be allocated before it is filled. Every table has values().length
        // slots, so any constant can be looked up.
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result = new int[ViewAction.ResultCode.values().length];
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result[ViewAction.ResultCode.Accepted.ordinal()] = 1;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result[ViewAction.ResultCode.NotNeeded.ordinal()] = 2;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result[ViewAction.ResultCode.Canceled.ordinal()] = 3;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$ = new int[ViewAction.ResultCode.values().length];
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$[ViewAction.ResultCode.Accepted.ordinal()] = 1;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$[ViewAction.ResultCode.Canceled.ordinal()] = 2;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$[ViewAction.ResultCode.NotNeeded.ordinal()] = 3;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$$ = new int[ViewAction.ResultCode.values().length];
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$$[ViewAction.ResultCode.Accepted.ordinal()] = 1;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$$[ViewAction.ResultCode.Canceled.ordinal()] = 2;
        $SwitchMap$app$voiceassistant$ui2$ConsentRequest$Result$$[ViewAction.ResultCode.NotNeeded.ordinal()] = 3;
    }
}
