/*
 * Holds case tables indexed by ordinal. SERVICE_TYPE gives two VoiceAssistantType constants the
 * indices 1 and 2. The three tables for ViewAction.ResultCode number its constants in two orders:
 * RESULT_CODE uses Accepted, NotNeeded, Canceled, while both reordered tables use Accepted,
 * Canceled, NotNeeded. Any constant not listed reads 0.
 */
package app.voiceassistant.ui2;

import app.voiceassistant.ui.VoiceAssistantType;

// Case indices for switching over ServiceType and ConsentRequest.Result.
public final class ConsentSwitchMap {
    public static final int[] SERVICE_TYPE = new int[VoiceAssistantType.values().length];
    public static final int[] RESULT_CODE;
    public static final int[] RESULT_CODE_REORDERED;
    public static final int[] RESULT_CODE_REORDERED_SECOND;

    static {
        SERVICE_TYPE[VoiceAssistantType.SPOTIFY.ordinal()] = 1;
        SERVICE_TYPE[VoiceAssistantType.INTERNET_BOX.ordinal()] = 2;
        // Each ResultCode table is sized by values().length, so any ordinal is in range.
        RESULT_CODE = new int[ViewAction.ResultCode.values().length];
        RESULT_CODE[ViewAction.ResultCode.Accepted.ordinal()] = 1;
        RESULT_CODE[ViewAction.ResultCode.NotNeeded.ordinal()] = 2;
        RESULT_CODE[ViewAction.ResultCode.Canceled.ordinal()] = 3;
        RESULT_CODE_REORDERED = new int[ViewAction.ResultCode.values().length];
        RESULT_CODE_REORDERED[ViewAction.ResultCode.Accepted.ordinal()] = 1;
        RESULT_CODE_REORDERED[ViewAction.ResultCode.Canceled.ordinal()] = 2;
        RESULT_CODE_REORDERED[ViewAction.ResultCode.NotNeeded.ordinal()] = 3;
        RESULT_CODE_REORDERED_SECOND = new int[ViewAction.ResultCode.values().length];
        RESULT_CODE_REORDERED_SECOND[ViewAction.ResultCode.Accepted.ordinal()] = 1;
        RESULT_CODE_REORDERED_SECOND[ViewAction.ResultCode.Canceled.ordinal()] = 2;
        RESULT_CODE_REORDERED_SECOND[ViewAction.ResultCode.NotNeeded.ordinal()] = 3;
    }
}
