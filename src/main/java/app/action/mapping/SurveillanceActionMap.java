/*
 * Defines a final class whose empty body declares no fields, constructors or methods.
 */
package app.action.mapping;

public final class SurveillanceActionMap
{

}
