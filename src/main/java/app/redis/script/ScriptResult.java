/*
 * Holds one script result entry: a name, string arguments and an id. Instances sort by name, and
 * the helpers read arguments by position.
 */
package app.redis.script;

import com.weldenor.commonutilityandroid.utils.StringUtils;

import java.util.Arrays;

public class ScriptResult implements Comparable<ScriptResult> {

    public String name;
    public String[] args;
    public String id;

    @Override
    public int compareTo(ScriptResult o) {
        return this.name.compareTo(o.name);
    }

    public String getArg(int index) {
        // Null when args is null or the index is at or past the end.
        return args != null && index < args.length ? args[index] : null;
    }

    public boolean argEquals(int index, String arg) {
        String argAtIndex = getArg(index);
        return argAtIndex != null && argAtIndex.equals(arg);
    }

    public String joinArgsFrom(int fromIndex) {
        // Joins the arguments from fromIndex to the end with colons, e.g. a, b, c from 1 gives
        // "b:c"; an index past the end gives "".
        return fromIndex < args.length ? StringUtils.join(Arrays.asList(args), ":", fromIndex, args.length) : "";
    }
}
