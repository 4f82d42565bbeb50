/*
 * Adds fragments exactly as SingleTopRender does, with no behavior of its own.
 */
package nl.symevan.homengti.internal.render;

public class MainRender extends SingleTopRender {
}
