/*
 * Looks up trunk line directory numbers in a JSON response. getTrunkLines takes the trunk_lines
 * list from the first map in status that has one, and findDirectoryNumber scans it for an exact
 * name match.
 */
package app.api.model;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TrunkLineInfo extends JsonMap implements DirectoryLookup {

    public final List getTrunkLines() {
        Object status =get("status");
        if (!(status instanceof List)) {
           return Collections.emptyList();
        }

        for (Object item:(List)status) {
            if (item instanceof Map) {
                Object lines=((Map)item).get("trunk_lines");
                if (lines instanceof List){
                    return (List)lines;
                }
            }
        }
        return Collections.emptyList();

    }

    @Override
    public String findDirectoryNumber(String outgoing) {
        List lines=getTrunkLines();
        Iterator it=lines.iterator();
        while(it.hasNext()) {
            Object item=it.next();
            if (!(item instanceof Map)) {
                continue;
            }
            JsonMap line=new JsonMap((Map)item);
            String name=line.getStringOrEmpty("name");
            String direNum=line.getStringOrEmpty("directoryNumber");
            if (name.isEmpty() || direNum.isEmpty()) {
                continue;
            }
            String outNumber="";
            // The literal text null stands for no number, so a matching line holding it returns an
            // empty string and ends the search at once.
            if (!direNum.equals("null")) {
                outNumber=direNum;
            }
            if (outgoing.equals(name)) {
                return outNumber;
            }
        }
        // Empty string also when no line matches.
        return "";
    }
}
