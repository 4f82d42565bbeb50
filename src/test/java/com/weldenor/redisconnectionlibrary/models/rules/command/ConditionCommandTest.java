/*
 * Checks that ConditionCommand parses a condition expression, applies edits and writes it back as
 * JSON.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ConditionCommandTest {

    @Test
    public void conditionIsReadEditedAndWrittenBack() {
        ConditionCommand command = ConditionCommand.fromJSON(
                "{\"name\":\"condition\",\"args\":{\"expression\":{\"cond\":{\"state\":\"temp\",\"comp\":\"NumLess\",\"valueA\":21.5}}}}");
        assertEquals("temp", command.getState());
        assertEquals("NumLess", command.getComparison());
        assertEquals(21.5, command.getValueA().doubleValue(), 0);

        command.setComparision("NumGreater");
        // A valueA read as 21.5 is replaced by the integer 18 and written as 18, not 18.0; the
        // expected string also fixes the key order.
        command.setValueA(18);
        assertEquals("{\"name\":\"condition\",\"args\":{\"expression\":{\"cond\":{\"state\":\"temp\",\"comp\":\"NumGreater\",\"valueA\":18}}}}",
                command.toJSON());
    }

    @Test
    public void expressionWithoutConditionIsWrittenAsNull() {
        ConditionCommand command = ConditionCommand.fromJSON("{\"name\":\"condition\",\"args\":{\"expression\":{}}}");
        // With no cond object in the expression, the getters return null.
        assertNull(command.getState());
        command.setState("light");
        // setState on an expression without a cond object does not create one, so cond is written
        // as null.
        assertEquals("{\"name\":\"condition\",\"args\":{\"expression\":{\"cond\":null}}}", command.toJSON());
    }
}
