/*
 * A copy of a scene keeps the required parser version and equals the original; the event bus is
 * set up before the scene is built.
 */
package app.automation.scene;

import static org.junit.Assert.assertEquals;

import events.EventBus;

import org.junit.Test;

public class SceneTest {

    @Test
    public void aCopyEqualsItsScene() {
        EventBus.init();
        Scene scene = new Scene("scene1");
        scene.setName("Evening");
        scene.setRequiredParserVersion("2");

        Scene copy = (Scene) scene.copy();

        assertEquals("2", copy.getRequiredParserVersion());
        assertEquals(scene, copy);
    }
}
