package app.voip.call;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stateless mapper, so the single shared INSTANCE can be reused across any number of streams.
 */
public final class ListCommitFunction implements Function<List, List> {
    public static final ListCommitFunction INSTANCE = new ListCommitFunction();

    private ListCommitFunction() {}

    // Hands the list to the manager for in-place processing and passes it on unchanged
    @Override
    public final List apply(List list) throws Exception {
        VoipCallManager.prepareList(list);
        return list;
    }
}
